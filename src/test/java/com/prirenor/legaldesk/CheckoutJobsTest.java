/*
 * Drives the payment wizard end to end under Robolectric. Each test registers a user, posts a
 * residential agreement with submitDoc, and opens ProceedToPayment with the delivery data the
 * server returns. It then steps through the checkout screens by clicking Next and taking the
 * activity each screen started with TestSupport.next. Results are read from the HTML that
 * CheckoutThree loads into its WebView and, after a payment, from the isPaid flag in the user's
 * loadDashboard rows. The property's state picks the branch: the Karnataka documents here get the
 * delivery address form, while the Kerala ones get no stamp paper Yes/No and go straight from
 * CheckoutOne to CheckoutThree.
 */
package com.prirenor.legaldesk;

import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirenor.legaldesk.activity.CheckoutOne;
import com.prirenor.legaldesk.activity.CheckoutThree;
import com.prirenor.legaldesk.activity.CheckoutTwo;
import com.prirenor.legaldesk.activity.MyDocuments;
import com.prirenor.legaldesk.activity.PaySuccess;
import com.prirenor.legaldesk.activity.PaySuccessOne;
import com.prirenor.legaldesk.activity.ProceedToPayment;
import com.prirenor.legaldesk.fragments.CheckoutFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From a submitted document through ProceedToPayment, CheckoutOne, CheckoutTwo and
 * CheckoutThree to PaySuccess, against the stand-in server and the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    @Before
    public void setUp() {
        // Runs before every test because each helper below reaches the server through
        // TestSupport.post.
        TestSupport.start();
    }

    /** Submits a residential agreement shaped as ListofUtilitiesResidential sends it; returns the DID. */
    static String submitDoc(String uid, String propertyState) throws Exception {
        // Both landlordAddressState and addressOftheRentalpremiseState take propertyState, and
        // that state decides later whether CheckoutOne offers delivery; AddedLandlords and
        // AddedTenants go as the text "[]", not as JSON arrays.
        JSONObject form = new JSONObject()
                .put("page1", new JSONObject().put("landlordOrTenant", "Landlord").put("residentialORCommercial", "Residential")
                        .put("typeOfAgreement", "MonthlyRental").put("numberOfmonthsyears", "11").put("startingdateofagreement", "01/01/2027"))
                .put("page2", new JSONObject().put("landlordName", "Ravi Kumar").put("landlordAddressState", propertyState).put("AddedLandlords", "[]"))
                .put("page3", new JSONObject().put("tenantName", "Asha Rao").put("AddedTenants", "[]"))
                .put("page4", new JSONObject().put("addressOftheRentalpremiseLine1", "12 Lake Road").put("addressOftheRentalpremiseState", propertyState))
                .put("page5", new JSONObject().put("amountOfrent", "15000").put("depositAmount", "50000"));
        // The UID ties the document to the new user, so loadDashboard for that user lists it.
        JSONObject reply = TestSupport.post("submit_doc", new JSONObject()
                .put("META_DATA", new JSONObject().put("UID", uid).put("TID", "14")).put("FORM_DATA", form));
        // The reply nests the id as DID.DID; it is turned into text because intents carry it as a
        // string and paid compares it with getString("doc_id").
        return Integer.toString(reply.getJSONObject("DID").getInt("DID"));
    }

    /** ProceedToPayment as the wizard opens it after /submit_doc and /get_delivery_data. */
    static ProceedToPayment proceedToPayment(String uid, String did) throws Exception {
        // The whole delivery reply travels as CHECK_OUT_RESPONSE, and callingclass names the
        // residential wizard, so ProceedToPayment starts as it does after a real submission.
        JSONObject delivery = TestSupport.post("get_delivery_data", new JSONObject().put("UID", uid).put("DID", did));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProceedToPayment.class)
                .putExtra("UID", uid).putExtra("docId", did)
                .putExtra("CHECK_OUT_RESPONSE", delivery.toString()).putExtra("callingclass", "AgentListofUtilitiesResidential");
        // setup() runs create, start and resume, so the views are laid out and clickable when the
        // test gets the activity.
        return Robolectric.buildActivity(ProceedToPayment.class, intent).setup().get();
    }

    /**
     * Scans the user's dashboard rows for the one whose doc_id equals did and answers true only
     * when its isPaid is the text "1". If no row matches it throws rather than returning false, so
     * a document missing from the dashboard can't pass as unpaid.
     */
    static boolean paid(String uid, String did) throws Exception {
        JSONArray rows = TestSupport.post("loadDashboard", new JSONObject().put("usrid", uid)).getJSONArray("Data");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("doc_id").equals(did)) {
                return rows.getJSONObject(i).getString("isPaid").equals("1");
            }
        }
        throw new AssertionError("no document " + did);
    }

    /**
     * Matches items by toString and selects the first equal one; an item the adapter lacks fails
     * the test instead of silently leaving the default selection.
     */
    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    private static String summary(CheckoutThree three) {
        // getLastLoadData returns what was last passed to loadData, so this is the summary HTML as
        // CheckoutThree rendered it, entities and tags included.
        return shadowOf((WebView) three.findViewById(R.id.webview)).getLastLoadData().data;
    }

    private static long paymentsSubmitted() throws Exception {
        // Counts server log lines for the payment submission; comparing the count before and after
        // recreating activities shows whether they posted again.
        return TestSupport.serverLog().stream().filter(line -> line.contains("POST submit_payment_details")).count();
    }

    /** CheckoutOne without delivery (no stamp paper service in the property's state: no Yes/No) → CheckoutThree. */
    private static CheckoutThree noDeliveryCheckout(String uid, String did) throws Exception {
        // Shared by the two billing tests: a Kerala document, so the stamp option is hidden and
        // only the tax payer state has to be chosen before Next.
        ProceedToPayment proceed = proceedToPayment(uid, did);
        TestSupport.click(proceed, R.id.tv_next);
        CheckoutOne one = TestSupport.next(proceed, CheckoutOne.class);
        assertEquals(View.GONE, one.findViewById(R.id.ll_ask_stamp_option).getVisibility());
        select((Spinner) one.findViewById(R.id.sp_tax_state), "Kerala");
        TestSupport.click(one, R.id.tv_next);
        return TestSupport.next(one, CheckoutThree.class);
    }

    /**
     * Both buttons of ProceedToPayment: My documents leads to MyDocuments, Next to CheckoutOne
     * showing the document id.
     */
    @Test
    public void proceedToPaymentOpensCheckoutOrMyDocuments() throws Exception {
        String uid = TestSupport.newUser();
        String did = submitDoc(uid, "Karnataka");
        ProceedToPayment proceed = proceedToPayment(uid, did);
        TestSupport.click(proceed, R.id.tv_my_docs);
        TestSupport.next(proceed, MyDocuments.class);

        // A new ProceedToPayment is built because the first one has already started MyDocuments.
        proceed = proceedToPayment(uid, did);
        TestSupport.click(proceed, R.id.tv_next);
        CheckoutOne one = TestSupport.next(proceed, CheckoutOne.class);
        assertEquals("Doc ID: " + did, ((TextView) one.findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void noDeliveryShowsOrderSummaryAndTotal() throws Exception {
        String uid = TestSupport.newUser();
        String did = submitDoc(uid, "Karnataka");
        ProceedToPayment proceed = proceedToPayment(uid, did);
        TestSupport.click(proceed, R.id.tv_next);
        CheckoutOne one = TestSupport.next(proceed, CheckoutOne.class);
        // Answering No swaps the delivery address form for the tax payer state picker.
        TestSupport.click(one, R.id.tv_no);
        assertEquals(View.VISIBLE, one.findViewById(R.id.tax_state).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.ll_delivery_address).getVisibility());

        TestSupport.click(one, R.id.tv_next);
        // Next with no tax state is refused with a dialog, and the test stays on CheckoutOne.
        assertEquals("Select the State", TestSupport.dialogMessage());

        select((Spinner) one.findViewById(R.id.sp_tax_state), "Kerala");
        TestSupport.click(one, R.id.tv_next);
        CheckoutThree three = TestSupport.next(one, CheckoutThree.class);
        assertTrue(summary(three), summary(three).contains("Tax payer state: Kerala"));
        // The summary is HTML, so the rupee sign appears as the entity &#8377;; 99 is the whole
        // total when nothing is delivered.
        assertTrue(summary(three), summary(three).contains("<b>Total: &#8377; 99</b>"));
    }

    /**
     * Validation on CheckoutOne runs in order: name first, then the 6-digit pin, then the state,
     * each stopping Next with its own dialog.
     */
    @Test
    public void deliveryChoosesShippingAndShowsNewTotal() throws Exception {
        String uid = TestSupport.newUser();
        String did = submitDoc(uid, "Karnataka");
        ProceedToPayment proceed = proceedToPayment(uid, did);
        TestSupport.click(proceed, R.id.tv_next);
        CheckoutOne one = TestSupport.next(proceed, CheckoutOne.class);
        assertEquals(View.VISIBLE, one.findViewById(R.id.ll_delivery_address).getVisibility());

        TestSupport.click(one, R.id.tv_next);
        assertEquals("Enter the Name", TestSupport.dialogMessage());
        TestSupport.type(one, R.id.et_name, "Asha Rao");
        TestSupport.type(one, R.id.et_street, "12 Lake Road");
        TestSupport.type(one, R.id.et_city, "Bengaluru");
        // A 4-digit pin gets past the empty-field checks and trips the length rule.
        TestSupport.type(one, R.id.et_pin, "5600");
        TestSupport.type(one, R.id.et_phone, "9876543210");
        TestSupport.click(one, R.id.tv_next);
        assertEquals("PinCode Must be 6 Digit", TestSupport.dialogMessage());
        TestSupport.type(one, R.id.et_pin, "560001");
        TestSupport.click(one, R.id.tv_next);
        assertEquals("Select the State", TestSupport.dialogMessage());

        // The stamp amount items begin with the rupee sign and a space, so the text must match
        // exactly.
        select((Spinner) one.findViewById(R.id.sp_stamp_amount), "\u20B9 200");
        select((Spinner) one.findViewById(R.id.sp_state), "Karnataka");
        TestSupport.click(one, R.id.tv_next);
        CheckoutTwo two = TestSupport.next(one, CheckoutTwo.class);
        RadioButton sameDay = (RadioButton) two.findViewById(R.id.rd_same);
        // Next day delivery is preselected; the same day option carries an expected date in
        // dd/MM/yyyy form.
        assertTrue(((RadioButton) two.findViewById(R.id.rd_next)).isChecked());
        assertTrue(sameDay.getText().toString(), sameDay.getText().toString().matches("Same Day Delivery. Expected Delivery Date \\d\\d/\\d\\d/\\d{4}"));

        sameDay.performClick();
        TestSupport.click(two, R.id.tv_next);
        CheckoutThree three = TestSupport.next(two, CheckoutThree.class);
        // stamp paper 200 + same day delivery 250 + handling 99
        assertTrue(summary(three), summary(three).contains("Same Day Delivery"));
        assertTrue(summary(three), summary(three).contains("<b>Total: &#8377; 549</b>"));
    }

    /**
     * Builds CheckoutThree directly from a crafted order_details reply: Data holds the summary
     * HTML in Base64 and total_amt a total with paise. The test checks that the HTML is shown
     * exactly as decoded and that PaySuccess reports 499.50 unrounded.
     */
    @Test
    public void totalWithPaiseIsShownAndPaid() throws Exception {
        String uid = TestSupport.newUser();
        String did = submitDoc(uid, "Kerala");
        String order = "<b>Total: &#8377; 499.50</b>";
        JSONObject reply = new JSONObject().put("status", "Success").put("total_amt", "499.50")
                .put("Data", Base64.encodeToString(order.getBytes("UTF-8"), Base64.DEFAULT));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutThree.class)
                .putExtra("order_details", reply.toString()).putExtra("docId", did).putExtra("UID", uid)
                .putExtra("delivery", "NO").putExtra("tax_state", "Kerala").putExtra("callingclass", "CheckoutOne");
        CheckoutThree three = Robolectric.buildActivity(CheckoutThree.class, intent).setup().get();
        assertEquals(order, summary(three));

        // Tapping pay adds the checkout fragment under the tag "razorpay_checkout"; calling its
        // onSuccess with a payment id made unique by nanoTime takes the place of the payment
        // sheet.
        TestSupport.click(three, R.id.tv_next);
        ((CheckoutFragment) three.getFragmentManager().findFragmentByTag("razorpay_checkout")).onSuccess("pay_" + System.nanoTime());
        PaySuccess pay = TestSupport.next(three, PaySuccess.class);
        assertEquals("Amount Paid : 499.50", ((TextView) pay.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void billingAnswersUnpaid() throws Exception {
        String uid = TestSupport.newUser();
        String did = submitDoc(uid, "Kerala");
        CheckoutThree three = noDeliveryCheckout(uid, did);
        TestSupport.click(three, R.id.tv_next);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Payments can't be made here.", TestSupport.dialogMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the dialog's button run before the started activity is read.
        TestSupport.idle();

        PaySuccess pay = TestSupport.next(three, PaySuccess.class);
        assertEquals("Payment is Not Succeded. Payment cancelled",
                ((TextView) pay.findViewById(R.id.tv_thank_message)).getText().toString());
        assertEquals(false, paid(uid, did));
    }

    @Test
    public void paymentMadeToSucceedMarksTheDocumentPaid() throws Exception {
        String uid = TestSupport.newUser();
        String did = submitDoc(uid, "Kerala");
        CheckoutThree three = noDeliveryCheckout(uid, did);
        TestSupport.click(three, R.id.tv_next);
        CheckoutFragment checkout = (CheckoutFragment) three.getFragmentManager().findFragmentByTag("razorpay_checkout");
        checkout.onSuccess("pay_" + System.nanoTime());

        // The intent is peeked here so the same extras can build fresh confirmation screens
        // further down.
        Intent result = shadowOf(three).peekNextStartedActivity();
        PaySuccess pay = TestSupport.next(three, PaySuccess.class);
        assertEquals("Order No    : " + did, ((TextView) pay.findViewById(R.id.order_id)).getText().toString());
        // 99 is the no-delivery total, the same as in noDeliveryShowsOrderSummaryAndTotal.
        assertEquals("Amount Paid : 99", ((TextView) pay.findViewById(R.id.tv_amount)).getText().toString());
        assertTrue(paid(uid, did));

        // A confirmation screen made anew (the device turned) submits the payment no second time.
        ActivityController<PaySuccess> turned = Robolectric.buildActivity(PaySuccess.class, result).setup();
        // PaySuccessOne gets PaySuccess's extras with only the target class changed.
        ActivityController<PaySuccessOne> one = Robolectric.buildActivity(PaySuccessOne.class,
                new Intent(result).setClass(RuntimeEnvironment.getApplication(), PaySuccessOne.class)).setup();
        // Idling before counting makes any submission from the first creation part of the
        // baseline, so only what the recreations post would change the count.
        TestSupport.idle();
        long submitted = paymentsSubmitted();
        turned.recreate();
        one.recreate();
        TestSupport.idle();
        assertEquals(submitted, paymentsSubmitted());

        // The new user owns one document, so row 0 of My documents is the one just paid.
        TestSupport.click(pay, R.id.tv_my_docs);
        MyDocuments docs = TestSupport.next(pay, MyDocuments.class);
        ListView list = (ListView) docs.findViewById(R.id.lv_mydocs);
        // populateItems makes the ListView create its row views, which getChildAt needs.
        shadowOf(list).populateItems();
        View row = list.getChildAt(0);
        assertEquals("Status: Complete", ((TextView) row.findViewById(R.id.tv_doc_status)).getText().toString());
        // A complete document hides its Pay now link.
        assertEquals(View.GONE, row.findViewById(R.id.tv_doc_paynow).getVisibility());
    }
}
