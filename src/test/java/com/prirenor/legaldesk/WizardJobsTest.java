/*
 * Drives the agreement wizard end to end: Home picks landlord and state, then AgreementDetails,
 * LandLordDetails, a tenant screen, PropertyDetails, RentDetails, Additionalterms and a utilities
 * list. Tapping Next on the last screen submits the document and opens ProceedToPayment. Each
 * screen's first validation message is checked by tapping Next before it is filled in. The
 * submitted document is then fetched back from the server with the new user's id and the document
 * id passed to ProceedToPayment. The helpers find views by id and go from screen to screen through
 * TestSupport.next, so each step depends on the one before it having started the next activity.
 */
package com.prirenor.legaldesk;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirenor.legaldesk.activity.AgreementDetails;
import com.prirenor.legaldesk.activity.Additionalterms;
import com.prirenor.legaldesk.activity.HomeActivity;
import com.prirenor.legaldesk.activity.LandLordDetails;
import com.prirenor.legaldesk.activity.ListOfUtilitiesCommercial;
import com.prirenor.legaldesk.activity.ListofUtilitiesResidential;
import com.prirenor.legaldesk.activity.ProceedToPayment;
import com.prirenor.legaldesk.activity.PropertyDetails;
import com.prirenor.legaldesk.activity.RentDetails;
import com.prirenor.legaldesk.activity.TenantCommercial;
import com.prirenor.legaldesk.activity.TenantDetails;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.prirenor.legaldesk.TestSupport.click;
import static com.prirenor.legaldesk.TestSupport.dialogMessage;
import static com.prirenor.legaldesk.TestSupport.next;
import static com.prirenor.legaldesk.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A new agreement from Home through the wizard's screens to /submit_doc, checked
 * against what the stand-in server then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardJobsTest {

    /**
     * Id of the user registered in setUp. submitted needs it to read the document back.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        uid = TestSupport.newUser();
    }

    /**
     * Selects the first spinner entry whose text, trimmed, equals item. The idle afterwards lets
     * the selection listener run. It throws AssertionError when no entry matches.
     */
    static void select(Activity screen, int spinnerId, String item) {
        Spinner spinner = (Spinner) screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().trim().equals(item)) {
                spinner.setSelection(i);
                TestSupport.idle();
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** Taps a date field and sets the date in the picker it opens. */
    static void pickDate(Activity screen, int fieldId, int year, int month, int day) {
        click(screen, fieldId);
        // The date field is expected to open a DatePickerDialog, which becomes the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months here start at zero, so month 0 is January and reaches the server as 01.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    /** Next on a screen not filled in yet shows the message of its first check. */
    static void firstCheck(Activity screen, String message) {
        // Used while required fields are still empty, so the validation dialog appears and no next
        // screen starts.
        click(screen, R.id.tv_next);
        assertEquals(message, dialogMessage());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String selected(Activity screen, int spinnerId) {
        return ((Spinner) screen.findViewById(spinnerId)).getSelectedItem().toString();
    }

    static TextView row(Activity screen, int listId, int index) {
        // Reads the display_name label inside the child row at index in a list container.
        return (TextView) ((ViewGroup) screen.findViewById(listId)).getChildAt(index).findViewById(R.id.display_name);
    }

    static void tapRow(Activity screen, int listId, int index, int iconId) {
        ((ViewGroup) screen.findViewById(listId)).getChildAt(index).findViewById(iconId).performClick();
        TestSupport.idle();
    }

    /** The document the stand-in holds for the id ProceedToPayment was given. */
    JSONObject submitted(ProceedToPayment payment) throws Exception {
        // ProceedToPayment receives the new document's id as the "docId" extra.
        String did = payment.getIntent().getStringExtra("docId");
        // Reads the stored field values back through get_doc_data with the document id, the user
        // id and template id "14".
        return TestSupport.post("get_doc_data", new JSONObject().put("DID", did).put("UID", uid).put("TID", "14")).getJSONObject("FIELD_VALUE");
    }

    static AgreementDetails fromHome(String state) {
        HomeActivity home = TestSupport.launch(HomeActivity.class);
        // Chooses the landlord side, which the submitted document records as landlordOrTenant
        // "Landlord".
        click(home, R.id.tv_landlord);
        select(home, R.id.sp_state, state);
        click(home, R.id.tv_start_doc);
        return next(home, AgreementDetails.class);
    }

    /**
     * Fills every field the landlord screen checks, ending with its state spinner.
     */
    static void fillLandlord(Activity landlord) {
        type(landlord, R.id.name, "Ravi Kumar");
        type(landlord, R.id.et_age, "52");
        type(landlord, R.id.et_fname, "Mohan Kumar");
        type(landlord, R.id.et_street, "12 MG Road");
        type(landlord, R.id.et_locality, "Indiranagar");
        type(landlord, R.id.et_city, "Bengaluru");
        type(landlord, R.id.et_pin, "560038");
        select(landlord, R.id.sp_state, "Karnataka");
    }

    static void fillTenantDetails(Activity tenant) {
        // The tenant screen checks the state first, so it is chosen before the text fields.
        select(tenant, R.id.sp_state, "Kerala");
        select(tenant, R.id.sp_id_type, "PAN Card");
        type(tenant, R.id.name, "Anil Menon");
        type(tenant, R.id.et_age, "30");
        type(tenant, R.id.et_fname, "Gopal Menon");
        type(tenant, R.id.et_street, "4 Beach Road");
        type(tenant, R.id.et_locality, "Fort");
        type(tenant, R.id.et_city, "Kochi");
        type(tenant, R.id.et_pin, "682001");
        type(tenant, R.id.et_idno, "ABCDE1234F");
    }

    @Test
    public void residentialAgreementIsSubmitted() throws Exception {
        AgreementDetails agreement = fromHome("Karnataka");
        // Nothing is chosen yet, so the purpose check fails first.
        firstCheck(agreement, "Please Select Purpose of Renting, Residential or Commercial");
        click(agreement, R.id.tv_res);
        click(agreement, R.id.tv_monthly);
        click(agreement, R.id.tv_apartment);
        // The starting date must reach the server as the day, the month (month 0 sent as 01) and
        // the year, joined by slashes.
        pickDate(agreement, R.id.start_date, 2025, 0, 15);
        type(agreement, R.id.place, "Bengaluru");
        click(agreement, R.id.tv_next);

        LandLordDetails landlord = next(agreement, LandLordDetails.class);
        firstCheck(landlord, "Please Enter LandLord Name");
        // The info icon shows the age rule in help_text.
        click(landlord, R.id.info);
        assertEquals("LandLord Age: Must be above 18", text(landlord, R.id.help_text));
        fillLandlord(landlord);
        // Adds two extra landlords through the plus form. Each one becomes a row in
        // display_landlord.
        for (String[] extra : new String[][]{{"Sita", "40"}, {"Gita", "38"}}) {
            click(landlord, R.id.plus);
            type(landlord, R.id.name2, extra[0]);
            type(landlord, R.id.et_age2, extra[1]);
            click(landlord, R.id.done);
        }
        // Editing row 0 reopens the form with that row's data; Done then updates the row in place.
        tapRow(landlord, R.id.display_landlord, 0, R.id.img_edit);
        type(landlord, R.id.name2, "Sita Rao");
        click(landlord, R.id.iv_female2);
        click(landlord, R.id.done);
        // Removing the second row leaves only the edited one, so the list has one child.
        tapRow(landlord, R.id.display_landlord, 1, R.id.img_minus);
        assertEquals(1, ((ViewGroup) landlord.findViewById(R.id.display_landlord)).getChildCount());
        // Rows read "name, age, gender"; the female icon tapped during the edit gives "Female".
        assertEquals("Sita Rao, 40, Female", row(landlord, R.id.display_landlord, 0).getText().toString());
        click(landlord, R.id.tv_next);

        TenantDetails tenant = next(landlord, TenantDetails.class);
        firstCheck(tenant, "Select the State");
        fillTenantDetails(tenant);
        click(tenant, R.id.plus);
        type(tenant, R.id.name2, "Latha Menon");
        select(tenant, R.id.sp_id_type_additional_tenant, "Voter Id");
        type(tenant, R.id.et_age2, "28");
        type(tenant, R.id.et_idno_2, "KL0123456");
        click(tenant, R.id.iv_female2);
        click(tenant, R.id.done);
        click(tenant, R.id.tv_next);

        PropertyDetails property = next(tenant, PropertyDetails.class);
        firstCheck(property, "Please Enter Street Address");
        // Uses the landlord's address as the property address, which is why
        // addressOftheRentalpremiseLine1 matches the landlord's street.
        click(property, R.id.cb_same_address);
        type(property, R.id.et_area, "1200");
        type(property, R.id.et_building_no, "B-402");
        // Two taps on plus raise the bedroom count from zero to 2.
        click(property, R.id.plus_bedrooms);
        click(property, R.id.plus_bedrooms);
        click(property, R.id.tv_next);

        // Previous shows the earlier steps as they were left.
        RentDetails rent = next(property, RentDetails.class);
        // The back arrow starts the previous screen again, and it must show the values it held
        // when it was left.
        click(rent, R.id.left_arrow);
        property = next(rent, PropertyDetails.class);
        assertEquals("B-402", text(property, R.id.et_building_no));
        click(property, R.id.left_arrow);
        tenant = next(property, TenantDetails.class);
        assertEquals("Kerala", selected(tenant, R.id.sp_state));
        click(tenant, R.id.tv_next);
        property = next(tenant, PropertyDetails.class);
        // Returns to RentDetails by going forward again from the reopened PropertyDetails.
        click(property, R.id.tv_next);

        rent = next(property, RentDetails.class);
        // The trailing space is part of the rent check's message.
        firstCheck(rent, "Enter Rent Amount ");
        type(rent, R.id.et_monthly_rent, "15000");
        // The rent field shows a ₹ prefix, but the server receives the plain number "15000".
        assertEquals("₹15000", text(rent, R.id.et_monthly_rent));
        type(rent, R.id.et_security_deposit, "50000");
        pickDate(rent, R.id.et_date, 2025, 0, 10);
        type(rent, R.id.et_cheque, "004512");
        type(rent, R.id.et_name_bank, "Canara Bank");
        // More shows the advance fields and the balance.
        click(rent, R.id.more);
        select(rent, R.id.sp_adv_payment_mode, "Cash");
        type(rent, R.id.et_advance_payment, "10000");
        // The balance is the deposit minus the advance: 50000 − 10000 = 40000.
        assertEquals("₹40000", text(rent, R.id.et_balance_payment));
        click(rent, R.id.tv_next);

        Additionalterms terms = next(rent, Additionalterms.class);
        click(terms, R.id.info_overstay_by_tanant);
        click(terms, R.id.info_deposit_non_refund);
        assertEquals("If the landlord fails to refund the deposit, the tenant can continue to stay without paying rent.",
                text(terms, R.id.help_text));
        // The lock-in field is cleared so that its check fails first.
        type(terms, R.id.et_lockin, "");
        firstCheck(terms, "Enter the LockIn Period Time");
        type(terms, R.id.et_lockin, "3");
        click(terms, R.id.tv_next);

        ListofUtilitiesResidential utilities = next(terms, ListofUtilitiesResidential.class);
        click(utilities, R.id.plus_sofa);
        click(utilities, R.id.plus_sofa);
        click(utilities, R.id.plus_fans);
        click(utilities, R.id.tv_next);
        // Lets the submit request's reply be delivered, which starts ProceedToPayment.
        TestSupport.idle();

        JSONObject doc = submitted(next(utilities, ProceedToPayment.class));
        assertEquals("Landlord", doc.getString("landlordOrTenant"));
        assertEquals("Residential", doc.getString("residentialORCommercial"));
        assertEquals("MonthlyRental", doc.getString("typeOfAgreement"));
        assertEquals("Apartment", doc.getString("typeOfpropertyRes"));
        assertEquals("15/01/2025", doc.getString("startingdateofagreement"));
        // For a monthly rental with no period entered, the test expects the period to arrive as
        // 11.
        assertEquals("11", doc.getString("numberOfmonthsyears"));
        assertEquals("Ravi Kumar", doc.getString("landlordName"));
        JSONArray landlords = doc.getJSONArray("AddedLandlords");
        assertEquals(1, landlords.length());
        assertEquals("Sita Rao", landlords.getJSONObject(0).getString("name"));
        assertEquals("Female", landlords.getJSONObject(0).getString("gender"));
        assertEquals("Anil Menon", doc.getString("tenantName"));
        assertEquals("PAN Card", doc.getString("issuingAuthority"));
        assertEquals("Latha Menon", doc.getJSONArray("AddedTenants").getJSONObject(0).getString("name"));
        assertEquals("Voter Id", doc.getJSONArray("AddedTenants").getJSONObject(0).getString("issuingAuthority"));
        assertEquals("12 MG Road", doc.getString("addressOftheRentalpremiseLine1"));
        assertEquals("Karnataka", doc.getString("addressOftheRentalpremiseState"));
        assertEquals("B-402", doc.getString("flatNumber"));
        // The two plus taps give 2 bedrooms, the two sofa taps give C2Sofa "2", and the one fans
        // tap gives C4CeilingFans "1".
        assertEquals("2", doc.getString("numberOfbedrooms"));
        assertEquals("15000", doc.getString("amountOfrent"));
        assertEquals("50000", doc.getString("depositAmount"));
        assertEquals("10/01/2025", doc.getString("dateOfchequeFinal"));
        assertEquals("10000", doc.getString("tokenAdvance"));
        // depositAmountFinal carries the 40000 balance, not the full deposit.
        assertEquals("40000", doc.getString("depositAmountFinal"));
        assertEquals("3", doc.getString("lockinPeriod"));
        assertEquals("2", doc.getString("C2Sofa"));
        assertEquals("1", doc.getString("C4CeilingFans"));
    }

    /**
     * A commercial long-term lease of a shop, with a company tenant (TenantCommercial) or a
     * proprietor (TenantDetails with the business type), submitted from ListOfUtilitiesCommercial.
     */
    JSONObject commercial(String tenantIs) throws Exception {
        // Delhi is chosen on Home here, and the test expects the rental premise state to arrive as
        // Delhi.
        AgreementDetails agreement = fromHome("Delhi");
        click(agreement, R.id.tv_commercial);
        click(agreement, R.id.tv_longterm);
        // A tap on the preset years unit clears it, and it no longer shows as chosen.
        click(agreement, R.id.tv_year);
        // With no unit chosen, the month-or-year check fails first.
        firstCheck(agreement, "Please Select Month or Year");
        assertEquals(ContextCompat.getColor(agreement, R.color.before_sel_text),
                ((TextView) agreement.findViewById(R.id.tv_year)).getCurrentTextColor());
        // The second tap chooses years again, which arrives as numberOfmonthsyearsChoose "Years".
        click(agreement, R.id.tv_year);
        click(agreement, R.id.tv_shop);
        // The tenant kind decides whether TenantCommercial or TenantDetails comes after the
        // landlord screen.
        click(agreement, tenantIs.equals("Company") ? R.id.tv_tenant_company : R.id.tv_tenant_proprietor);
        pickDate(agreement, R.id.start_date, 2025, 5, 1);
        type(agreement, R.id.place, "New Delhi");
        click(agreement, R.id.tv_next);

        LandLordDetails landlord = next(agreement, LandLordDetails.class);
        fillLandlord(landlord);
        click(landlord, R.id.tv_next);

        Activity tenant;
        if (tenantIs.equals("Company")) {
            tenant = next(landlord, TenantCommercial.class);
            firstCheck(tenant, "Select the State");
            select(tenant, R.id.sp_state, "Delhi");
            type(tenant, R.id.et_tn_business_type, "Retail");
            type(tenant, R.id.et_company_name, "Acme Traders Pvt Ltd");
            type(tenant, R.id.et_rep_by, "Neha Gupta");
            // The female icon sets the company representative's salutation, which arrives as "Ms".
            click(tenant, R.id.iv_female);
            type(tenant, R.id.et_street, "7 Nehru Place");
            type(tenant, R.id.et_locality, "Kalkaji");
            type(tenant, R.id.et_city, "New Delhi");
            type(tenant, R.id.et_pin, "110019");
        } else {
            tenant = next(landlord, TenantDetails.class);
            fillTenantDetails(tenant);
            // For a proprietor, TenantDetails also shows a business-type field, which arrives as
            // typeOfbusiness.
            type(tenant, R.id.et_tn_business_type, "Bakery");
        }
        click(tenant, R.id.tv_next);

        PropertyDetails property = next(tenant, PropertyDetails.class);
        type(property, R.id.et_street, "22 Connaught Place");
        type(property, R.id.et_locality, "Central");
        type(property, R.id.et_city, "New Delhi");
        type(property, R.id.et_pin, "110001");
        type(property, R.id.et_area, "400");
        // Every other field is filled, so only the building-number check fails.
        firstCheck(property, "Please Enter Building Number");
        type(property, R.id.et_building_no, "Block A");
        // One plus tap gives carParking "1". The sublet option arrives as sublet "Yes".
        click(property, R.id.plus_cars);
        click(property, R.id.tv_sub_allow);
        click(property, R.id.tv_next);

        RentDetails rent = next(property, RentDetails.class);
        // No rent amount is entered on this path, and the check that fails first is the deposit
        // check.
        firstCheck(rent, "Enter Security Deposit amount ");
        type(rent, R.id.et_security_deposit, "200000");
        select(rent, R.id.sp_payment_mode, "Cash");
        click(rent, R.id.tv_next);

        Additionalterms terms = next(rent, Additionalterms.class);
        // The notice field is cleared so that its check fails first.
        type(terms, R.id.et_notice, "");
        firstCheck(terms, "Enter the Notice Period");
        type(terms, R.id.et_notice, "2");
        click(terms, R.id.tv_next);

        ListOfUtilitiesCommercial utilities = next(terms, ListOfUtilitiesCommercial.class);
        click(utilities, R.id.plus_wokstation);
        click(utilities, R.id.plus_ac);
        click(utilities, R.id.plus_tables);
        click(utilities, R.id.tv_next);
        TestSupport.idle();
        ProceedToPayment payment = next(utilities, ProceedToPayment.class);
        // The last dialog shown must be closed once the submit is done and payment opens.
        assertFalse("a dialog is left over the submit", ShadowDialog.getLatestDialog().isShowing());
        return submitted(payment);
    }

    @Test
    public void commercialAgreementWithCompanyIsSubmitted() throws Exception {
        JSONObject doc = commercial("Company");
        assertEquals("Commercial", doc.getString("residentialORCommercial"));
        assertEquals("LongTermLease", doc.getString("typeOfAgreement"));
        assertEquals("Years", doc.getString("numberOfmonthsyearsChoose"));
        assertEquals("3", doc.getString("numberOfmonthsyears"));
        assertEquals("Shop", doc.getString("typeOfpropertyCom"));
        assertEquals("Company", doc.getString("companyOrProprietorCom"));
        assertEquals("Acme Traders Pvt Ltd", doc.getString("companyName"));
        assertEquals("Neha Gupta", doc.getString("representedBy"));
        assertEquals("Ms", doc.getString("tenantSalutation"));
        assertEquals("Retail", doc.getString("typeOfbusiness1"));
        assertEquals("Delhi", doc.getString("companyAddressState"));
        assertEquals("Delhi", doc.getString("addressOftheRentalpremiseState"));
        assertEquals("Block A", doc.getString("flatNumber"));
        assertEquals("Yes", doc.getString("sublet"));
        assertEquals("1", doc.getString("carParking"));
        assertEquals("200000", doc.getString("depositAmount"));
        assertEquals("2", doc.getString("noticePeriod"));
        assertEquals("1", doc.getString("C1Workstations"));
        assertEquals("1", doc.getString("C3AirConditioner"));
        assertEquals("1", doc.getString("C1Tables"));
        // A residential-only utility that was never set arrives as an empty string.
        assertEquals("", doc.getString("C2DiningTable"));
    }

    @Test
    public void commercialAgreementWithProprietorIsSubmitted() throws Exception {
        JSONObject doc = commercial("Proprietor");
        assertEquals("Proprietor", doc.getString("companyOrProprietorCom"));
        assertEquals("Shop", doc.getString("typeOfpropertyCom"));
        assertEquals("Anil Menon", doc.getString("tenantName"));
        assertEquals("Bakery", doc.getString("typeOfbusiness"));
        // A proprietor has no company, so companyName arrives empty.
        assertEquals("", doc.getString("companyName"));
        assertEquals("1", doc.getString("C1Workstations"));
    }

    /**
     * An advance above the deposit is refused, and no balance is left showing; Less Options drops
     * the advance and keeps the deposit.
     */
    @Test
    public void advanceAboveTheDepositIsRefused() {
        RentDetails rent = TestSupport.launch(RentDetails.class);
        type(rent, R.id.et_security_deposit, "5000");
        click(rent, R.id.more);
        type(rent, R.id.et_advance_payment, "6000");
        // An advance of 6000 against a 5000 deposit is refused with a toast.
        assertEquals("Advance amount cannot be greater than Deposit amount", ShadowToast.getTextOfLatestToast());
        // The refused advance is cleared, and the balance field is hidden.
        assertEquals("", text(rent, R.id.et_advance_payment));
        assertEquals(View.GONE, rent.findViewById(R.id.et_balance_payment).getVisibility());
        type(rent, R.id.et_advance_payment, "2000");
        // Changing the deposit after the advance recomputes the balance: 8000 − 2000 = 6000.
        type(rent, R.id.et_security_deposit, "8000");
        assertEquals("₹6000", text(rent, R.id.et_balance_payment));
        // A second tap on more (Less Options) clears the advance but keeps the deposit as it was.
        click(rent, R.id.more);
        assertEquals("", text(rent, R.id.et_advance_payment));
        assertEquals("₹8000", text(rent, R.id.et_security_deposit));
    }

    /** Opens the form for an extra landlord or tenant, fills it in and taps Done. */
    static void addExtra(Activity screen, String name) {
        click(screen, R.id.plus);
        type(screen, R.id.name2, name);
        type(screen, R.id.et_age2, "30");
        // The extra-tenant form also asks for an id type and an id number, so those are filled
        // only on TenantDetails.
        if (screen instanceof TenantDetails) {
            select(screen, R.id.sp_id_type_additional_tenant, "Voter Id");
            type(screen, R.id.et_idno_2, "KL0123456");
        }
        click(screen, R.id.done);
    }

    /**
     * Extra landlords and tenants: deleting a row above the one being edited, or closing the form
     * during an edit, leaves Done to change the right row or add a new one.
     */
    @Test
    public void extraLandlordsAndTenantsKeepTheirRows() {
        for (Activity screen : new Activity[]{TestSupport.launch(LandLordDetails.class), TestSupport.launch(TenantDetails.class)}) {
            // Extra rows are listed in display_tenant on TenantDetails and in display_landlord on
            // LandLordDetails.
            int list = screen instanceof TenantDetails ? R.id.display_tenant : R.id.display_landlord;
            for (String name : new String[]{"Asha", "Bina", "Chitra"}) {
                addExtra(screen, name);
            }
            // Opens the third row for editing, then deletes row 0, so the row being edited moves
            // from index 2 to index 1.
            tapRow(screen, list, 2, R.id.img_edit);
            tapRow(screen, list, 0, R.id.img_minus);
            type(screen, R.id.name2, "Chitra Rao");
            // Done must rename that moved row: the rows become Bina and Chitra Rao.
            click(screen, R.id.done);
            click(screen, R.id.plus);
            // Plus opens a blank form, then row 0 is opened for edit, then plus again closes the
            // form in the middle of that edit.
            tapRow(screen, list, 0, R.id.img_edit);
            click(screen, R.id.plus);
            // After the edit is abandoned, row 0 must be visible again.
            assertEquals(View.VISIBLE, row(screen, list, 0).getVisibility());
            // Done after the abandoned edit must add a new row rather than overwrite row 0, which
            // gives three rows.
            addExtra(screen, "Devi");
            assertEquals(3, ((ViewGroup) screen.findViewById(list)).getChildCount());
            // No gender icon is tapped for these rows, so each one reads "Male".
            assertEquals("Bina, 30, Male", row(screen, list, 0).getText().toString());
            assertEquals("Chitra Rao, 30, Male", row(screen, list, 1).getText().toString());
            assertEquals("Devi, 30, Male", row(screen, list, 2).getText().toString());
        }
    }
}
