/*
 * Robolectric tests open MyDocuments for a new user and check its list and the actions behind each
 * row. Documents are set up beforehand through TestSupport.newUser, CheckoutJobsTest.submitDoc and
 * pay(), which posts straight to the server API, so the screen loads real data when opened. row()
 * populates the ListView so its child views exist, tap() clicks a view inside a row and idles, and
 * confirm() presses the positive button of the latest framework AlertDialog. Most row actions are
 * reached only after tv_imore opens the row's panel, and several tests check both the unpaid and
 * the paid path of the same action.
 */
package com.prirenor.legaldesk;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirenor.legaldesk.activity.CheckoutOne;
import com.prirenor.legaldesk.activity.MyDocuments;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import static com.prirenor.legaldesk.CheckoutJobsTest.submitDoc;
import static com.prirenor.legaldesk.TestSupport.newUser;
import static com.prirenor.legaldesk.TestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My documents lists the user's documents from the stand-in server, and pays, downloads,
 * copies, deletes and shares them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDocumentsJobsTest {

    @Before
    public void setUp() {
        TestSupport.start();
    }

    /** Pays for a document without delivery through the stand-in's API, as checkout and PaySuccess do. */
    private static void pay(String uid, String did) throws Exception {
        // Two calls are needed: the checkout data fixes no delivery and Kerala as tax state, then
        // the payment record marks the document paid; the amount 99 is what the order details
        // later show as handling and total.
        post("getcheckoutData", new JSONObject().put("docId", did).put("delivery_allowed", "false").put("tax_state", "Kerala"));
        // System.nanoTime keeps each payment id distinct across payments in one run.
        post("submit_payment_details", new JSONObject().put("razorpay_payment_id", "pay_" + System.nanoTime()).put("amt", "99")
                .put("doc_id", did).put("delivery", "NO").put("UID", uid).put("tax_state", "Kerala"));
    }

    private static MyDocuments open() {
        MyDocuments docs = TestSupport.launch(MyDocuments.class);
        TestSupport.idle();
        return docs;
    }

    private static View row(MyDocuments docs, int position) {
        ListView list = (ListView) docs.findViewById(R.id.lv_mydocs);
        // Robolectric does not lay out a ListView on its own, so items are populated before a
        // child is taken by position; the tests call row again after each tap instead of holding
        // on to an earlier view.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        TestSupport.idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    @Test
    public void listShowsEachDocumentAndItsPanels() throws Exception {
        // A user with no documents sees the no-document view.
        newUser();
        MyDocuments docs = open();
        assertEquals(View.VISIBLE, docs.findViewById(R.id.no_doc_found).getVisibility());

        String uid = newUser();
        String unpaid = submitDoc(uid, "Kerala");
        String paid = submitDoc(uid, "Kerala");
        pay(uid, paid);
        docs = open();
        assertEquals(View.GONE, docs.findViewById(R.id.no_doc_found).getVisibility());
        assertEquals(2, ((ListView) docs.findViewById(R.id.lv_mydocs)).getAdapter().getCount());
        // The paid document was submitted second yet appears at position 0, so the list shows the
        // newest document first.
        assertEquals("Doc ID: " + paid, text(row(docs, 0), R.id.tv_doc_id));
        assertEquals("Status: Complete", text(row(docs, 0), R.id.tv_doc_status));
        assertEquals("Doc ID: " + unpaid, text(row(docs, 1), R.id.tv_doc_id));
        assertEquals("Status: Payment Pending", text(row(docs, 1), R.id.tv_doc_status));

        // tv_imore opens the row's panel; the instruction and what-next buttons are tapped only
        // after it.
        tap(row(docs, 1), R.id.tv_imore);
        tap(row(docs, 1), R.id.tv_instruction);
        // Instructions for an unpaid document give a toast instead of opening a panel.
        assertEquals("Will be Enabled After Payment", ShadowToast.getTextOfLatestToast());
        tap(row(docs, 1), R.id.tv_what_next);
        assertTrue(text(row(docs, 1), R.id.doc_display_html).startsWith("Pay for the document to download it"));

        tap(row(docs, 0), R.id.tv_imore);
        tap(row(docs, 0), R.id.tv_instruction);
        assertTrue(text(row(docs, 0), R.id.doc_display_html).startsWith("Download the agreement and print it on stamp paper (or e-stamp paper) of Kerala."));
        tap(row(docs, 0), R.id.tv_order_details);
        assertTrue(text(row(docs, 0), R.id.doc_display_html).contains("Tax payer state: Kerala"));
        assertTrue(text(row(docs, 0), R.id.doc_display_html).contains("\nHandling: ₹ 99\nTotal: ₹ 99\n"));
        // A second tap on order details hides the detail panel again.
        tap(row(docs, 0), R.id.tv_order_details);
        assertEquals(View.GONE, row(docs, 0).findViewById(R.id.ll_detail_display).getVisibility());
    }

    @Test
    public void payNowOpensCheckout() throws Exception {
        String uid = newUser();
        String did = submitDoc(uid, "Karnataka");
        MyDocuments docs = open();
        tap(row(docs, 0), R.id.tv_doc_paynow);
        CheckoutOne one = TestSupport.next(docs, CheckoutOne.class);
        assertEquals("Doc ID: " + did, ((TextView) one.findViewById(R.id.count)).getText().toString());
        // Checkout for this Karnataka document offers three stamp amounts.
        assertEquals(3, ((Spinner) one.findViewById(R.id.sp_stamp_amount)).getCount());
    }

    @Test
    public void downloadHandsThePdfAddressToDownloadManager() throws Exception {
        String uid = newUser();
        String paid = submitDoc(uid, "Kerala");
        pay(uid, paid);
        submitDoc(uid, "Kerala");
        // The controller is kept so the test can destroy the screen later and check that its
        // download receiver is gone.
        ActivityController<MyDocuments> screen = Robolectric.buildActivity(MyDocuments.class).setup();
        TestSupport.idle();
        MyDocuments docs = screen.get();
        tap(row(docs, 0), R.id.tv_imore);
        // Row 0 is the unpaid document submitted last, so download is refused with a toast.
        tap(row(docs, 0), R.id.tv_download);
        assertEquals("Will be Enabled After Payment", ShadowToast.getTextOfLatestToast());

        tap(row(docs, 1), R.id.tv_imore);
        // Each pass picks the second format in the choice dialog and confirms it, so
        // DownloadManager should hold two requests.
        for (int n = 0; n < 2; n++) {
            tap(row(docs, 1), R.id.tv_download);
            AlertDialog format = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(format).clickOnItem(1);
            format.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.idle();
        }

        DownloadManager manager = (DownloadManager) docs.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(2, shadowOf(manager).getRequestCount());
        String uri = shadowOf(shadowOf(manager).getRequest(0)).getUri().toString();
        // The URI given to DownloadManager is fetched and parsed with PDFBox to show that it
        // serves this document's PDF in the e-stamp format.
        try (InputStream in = new URL(uri).openStream(); PDDocument pdf = Loader.loadPDF(in.readAllBytes())) {
            String text = new PDFTextStripper().getText(pdf);
            assertTrue(text, text.contains("Doc ID: " + paid));
            assertTrue(text, text.contains("For printing on e-stamp paper"));
        }

        // The finished download is told once, and leaving the screen stops listening for downloads.
        shadowOf(shadowOf(manager).getRequest(1)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The completion broadcast carries id 1, and request 1 is marked successful just before
        // it.
        docs.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        TestSupport.idle();
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(docs).getNextStartedActivity().getAction());
        // Only one activity is started for the completed download.
        assertEquals(null, shadowOf(docs).getNextStartedActivity());
        screen.destroy();
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).size());
    }

    @Test
    public void copyAddsADocumentAfterConfirmation() throws Exception {
        String uid = newUser();
        submitDoc(uid, "Kerala");
        MyDocuments docs = open();
        tap(row(docs, 0), R.id.tv_imore);
        tap(row(docs, 0), R.id.iv_replica);
        // Copying waits for confirmation, so the list still has one document before confirm runs.
        assertEquals(1, ((ListView) docs.findViewById(R.id.lv_mydocs)).getAdapter().getCount());
        confirm();

        // The new document id is read from the toast and must be the first row after the list
        // reloads.
        String copy = ShadowToast.getTextOfLatestToast().replace("Document Copied. New Doc ID ", "");
        assertEquals(2, ((ListView) docs.findViewById(R.id.lv_mydocs)).getAdapter().getCount());
        assertEquals("Doc ID: " + copy, text(row(docs, 0), R.id.tv_doc_id));
    }

    @Test
    public void deleteRemovesTheDocumentAfterConfirmation() throws Exception {
        String uid = newUser();
        String kept = submitDoc(uid, "Kerala");
        submitDoc(uid, "Kerala");
        MyDocuments docs = open();
        tap(row(docs, 0), R.id.tv_imore);
        // Row 0 is the newer document, so the one submitted first is what remains.
        tap(row(docs, 0), R.id.iv_delete_doc);
        confirm();

        assertEquals("Document Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ListView) docs.findViewById(R.id.lv_mydocs)).getAdapter().getCount());
        assertEquals("Doc ID: " + kept, text(row(docs, 0), R.id.tv_doc_id));
    }

    @Test
    public void shareMailsAPaidDocument() throws Exception {
        String uid = newUser();
        String did = submitDoc(uid, "Kerala");
        pay(uid, did);
        MyDocuments docs = open();
        tap(row(docs, 0), R.id.tv_imore);
        tap(row(docs, 0), R.id.iv_share);
        // Share uses the support AlertDialog with its own input view, unlike the framework dialog
        // that confirm() expects.
        android.support.v7.app.AlertDialog share = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) share.findViewById(R.id.input)).setText("not-an-address");
        share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // An invalid address is reported in a dialog, and the test reopens share for the valid
        // attempt.
        assertEquals("Please Enter valid Email ID", TestSupport.dialogMessage());

        // A nanoTime-based address makes the server log line unique to this test.
        String friend = "friend" + System.nanoTime() + "@example.com";
        tap(row(docs, 0), R.id.iv_share);
        share = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) share.findViewById(R.id.input)).setText(friend);
        share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("Document Shared Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.serverLog().stream().anyMatch(line -> line.contains("MAIL to " + friend) && line.contains("Doc ID " + did)));
    }
}
