/*
 * Exercises editing of saved rental agreements. The full-flow tests save a document with
 * submit_doc as a new user, open it from MyDocuments into EditHome, and walk every edit screen
 * with Next. They then submit through update_doc and reopen the document to read the FIELD_VALUE
 * that EditHome received in its intent. The single-screen tests skip the server: edit builds an
 * UpdateDocument with Gson from a JSON fragment, starts one screen with it under EDIT_DOC_KEY, and
 * reads the UpdateDocument that screen hands to the next or previous one. Request bodies are Gson
 * JsonObjects converted to org.json for TestSupport.post, and setUp and tearDown switch real
 * spinner selection on for each test.
 */
package com.prirenor.legaldesk;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prirenor.legaldesk.activity.MyDocuments;
import com.prirenor.legaldesk.activity.ProceedToPayment;
import com.prirenor.legaldesk.apimodel.UpdateDocument;
import com.prirenor.legaldesk.editactivity.EditAdditionalterms;
import com.prirenor.legaldesk.editactivity.EditAgreementDetails;
import com.prirenor.legaldesk.editactivity.EditHome;
import com.prirenor.legaldesk.editactivity.EditLandLordDetails;
import com.prirenor.legaldesk.editactivity.EditListOfUtilitiesCommercial;
import com.prirenor.legaldesk.editactivity.EditListofUtilitiesResidential;
import com.prirenor.legaldesk.editactivity.EditPropertyDetails;
import com.prirenor.legaldesk.editactivity.EditRentDetails;
import com.prirenor.legaldesk.editactivity.EditTenantCommercial;
import com.prirenor.legaldesk.editactivity.EditTenantDetails;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Editing a saved document from My documents through every edit screen, residential and
 * commercial with a company tenant; opening it again shows the changed values.
 */
@RunWith(RobolectricTestRunner.class)
public class EditJobsTest {

    /**
     * Spinners tell their listener of a selection on layout, as on a device, not at once inside
     * setSelection (Robolectric's default), which EditHome's onCreate is not written for.
     */
    @Before
    public void setUp() {
        // Comes first so the server is ready before any test saves a document.
        TestSupport.start();
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        // Cleared after each test so the spinner behaviour does not carry into other test classes
        // run in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Bridges Gson and org.json by passing the JSON text across in both directions, since
     * TestSupport.post takes and returns org.json objects.
     */
    private static JsonObject post(String endpoint, JsonObject body) throws Exception {
        return JsonParser.parseString(TestSupport.post(endpoint, new JSONObject(body.toString())).toString()).getAsJsonObject();
    }

    /**
     * Reads the arguments as key, value pairs, so object("a", "1", "b", "2") gives
     * {"a":"1","b":"2"}. Every value is stored as a JSON string, which makes "null" the four
     * letters rather than JSON null. An odd count throws ArrayIndexOutOfBoundsException on the
     * last key.
     */
    private static JsonObject object(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    /**
     * Registers and logs in a new user, saves the pages with submit_doc as the wizard does, and
     * leaves the user logged in on this device. Returns the document's id.
     */
    private static String saveDocument(JsonObject... pages) throws Exception {
        String uid = TestSupport.newUser();
        JsonObject form = new JsonObject();
        // Pages are numbered from 1, so the first argument becomes page1, as the wizard names
        // them.
        for (int i = 0; i < pages.length; i++) {
            form.add("page" + (i + 1), pages[i]);
        }
        JsonObject body = new JsonObject();
        body.add("META_DATA", object("UID", uid, "TID", "14"));
        body.add("FORM_DATA", form);
        // getAsString also accepts a numeric DID and returns it as text.
        return post("submit_doc", body).getAsJsonObject("DID").get("DID").getAsString();
    }

    /** My documents, Edit on the only row: get_doc_data, then EditHome. */
    private static EditHome openEdit() {
        MyDocuments myDocuments = TestSupport.launch(MyDocuments.class);
        // Lets MyDocuments load the user's documents before the list is read.
        TestSupport.idle();
        ListView list = (ListView) myDocuments.findViewById(R.id.lv_mydocs);
        // Row 0 is the right one because each saveDocument registers a fresh user owning just that
        // document.
        list.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        // Waits for the get_doc_data reply, after which EditHome is started.
        TestSupport.idle();
        return TestSupport.next(myDocuments, EditHome.class);
    }

    private static JsonObject fields(Activity editHome) {
        Intent intent = editHome.getIntent();
        // The FIELD_VALUE extra is a JSON string whose top level holds another FIELD_VALUE object;
        // the inner one carries the document's fields.
        return JsonParser.parseString(intent.getStringExtra("FIELD_VALUE")).getAsJsonObject().getAsJsonObject("FIELD_VALUE");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the last screen's Next: update_doc, get_delivery_data, then ProceedToPayment. */
    private static void submit(Activity utilities, String did) {
        // Tapping Next on the utilities screen triggers update_doc, then get_delivery_data, and
        // idle lets both finish.
        TestSupport.click(utilities, R.id.tv_next);
        TestSupport.idle();
        assertEquals("Document Edited Successfully", ShadowToast.getTextOfLatestToast());
        // ProceedToPayment must carry the same document id, so the edit updated the saved
        // document.
        assertEquals(did, TestSupport.next(utilities, ProceedToPayment.class).getIntent().getStringExtra("docId"));
    }

    @Test
    public void editResidentialDocument() throws Exception {
        // Values such as "null" are sent as text, as the wizard stores them; later edits are
        // checked against these originals.
        String did = saveDocument(
                object("landlordOrTenant", "Landlord", "residentialORCommercial", "Residential", "typeOfAgreement", "MonthlyRental",
                        "typeOfpropertyRes", "IndependentHouse", "typeOfpropertyCom", "null", "companyOrProprietorCom", "null",
                        "numberOfmonthsyearsChoose", "Months", "numberOfmonthsyears", "11", "startingdateofagreement", "01/07/2024"),
                object("landlordName", "Anil Rao", "landlordAge", "52", "landlordAddressCity", "Bengaluru", "landlordAddressCountry", "India",
                        "landlordAddressLine1", "12 MG Road", "landlordAddressLocality", "Ashok Nagar", "landlordAddressPinCode", "560001",
                        "landlordAddressState", "Karnataka", "landlordRelationship", "So", "landlordSalutation", "Mr",
                        "landlordFatherName", "Mohan Rao", "AddedLandlords", "[]"),
                object("tenantName", "Priya Shah", "tenantAge", "29", "tenantAddressLine1", "4 Lake View", "tenantAddressLocality", "Kormangala",
                        "tenantAddressCity", "Bengaluru", "tenantAddressState", "Karnataka", "tenantAddressCountry", "India",
                        "tenantAddressPinCode", "560034", "tenantSalutation", "Ms", "tenantRelationship", "Do", "tenantFatherName", "Raj Shah",
                        "AddedTenants", "[]", "idCardnumber", "ABCDE1234F", "issuingAuthority", "PAN Card", "typeOfbusiness", "null",
                        "representedBy", "", "companyName", "", "companyAddressLine1", "", "companyAddressLocality", "",
                        "companyAddressCity", "", "companyAddressState", "", "companyAddressCountry", "India", "companyAddressPinCode", "",
                        "typeOfbusiness1", "null"),
                object("flatNumber", "null", "addressOftheRentalpremiseCity", "Bengaluru", "addressOftheRentalpremiseCountry", "India",
                        "addressOftheRentalpremiseLine1", "7 Church Street", "addressOftheRentalpremiseLocality", "Shanthala Nagar",
                        "addressOftheRentalpremisePinCode", "560025", "addressOftheRentalpremiseState", "Karnataka", "areaSqFt", "1200",
                        "numberOfbedrooms", "2", "numberOfbathroms", "2", "balcony", "1", "carParking", "1", "sublet", "null",
                        "placeOfAgreement", "Bengaluru", "dateOfExecutingagreement", "25/06/2024"),
                object("amountOfrent", "18000", "dateOfrentpayment", "5", "amountOfmaintenance", "null", "percentageIncreaseinRent", "5",
                        "depositAmount", "100000", "tokenAdvance", "null", "depositAmountFinal", "null", "modeOfPaymentAdvance", "Cheque",
                        "chequeDDonlineNumAdvance", "null", "dateOfchequeAdvance", "null", "bankNameAdvance", "null",
                        "modeOfPaymentFinal", "Cash", "chequeDDonlineNumFinal", "null", "dateOfchequeFinal", "null", "bankNameFinal", "null"),
                object("petclause", "DonotInclude", "paintingClause", "Include", "vegetarianClause", "DonotInclude",
                        "lockinPeriodCheck", "Include", "lockinPeriod", "2", "noticePeriodCheck", "DonotInclude", "noticePeriod", "null",
                        "nonPaymentTermination", "Include", "overstay", "Include", "refundFailure", "DonotInclude",
                        "latePayment", "DonotInclude", "finePerDay", "null"),
                object("C1Cabins", "null", "C1Cubicles", "null", "C1ManagerChairs", "null", "C1OfficeChairs", "null", "C1Sofa", "null",
                        "C1Tables", "null", "C1VisitorChairs", "null", "C1Workstations", "null", "C2Cot", "2", "C2CrockeryShelf", "null",
                        "C2CurtainRods", "null", "C2DiningTable", "1", "C2TVshelf", "null", "C2Curtains", "null", "C2Wardrobe", "2",
                        "C2Sofa", "1", "C3AirConditioner", "null", "C3Dishwasher", "null", "C3GasStove", "1", "C3Geyser", "2",
                        "C3Refrigerator", "null", "C3TV", "null", "C3WaterPurifier", "null", "C3WashingMachine", "null", "C4Bulbs", "null",
                        "C4CeilingFans", "3", "C4CFLBulbs", "null", "C4Chimney", "null", "C4ExhaustFans", "null",
                        "C4FancyLights", "null", "C4Tubelights", "4", "C4WashBasin", "null"));

        EditHome home = openEdit();
        TestSupport.click(home, R.id.tv_start_doc);
        EditAgreementDetails agreement = TestSupport.next(home, EditAgreementDetails.class);
        // Changes the place of agreement; the saved check expects placeOfAgreement to become this
        // value.
        TestSupport.type(agreement, R.id.place, "Mysuru");
        TestSupport.click(agreement, R.id.tv_next);
        EditLandLordDetails landlord = TestSupport.next(agreement, EditLandLordDetails.class);
        assertEquals("Anil Rao", text(landlord, R.id.name));
        TestSupport.type(landlord, R.id.name, "Anil Kumar Rao");
        TestSupport.click(landlord, R.id.tv_next);
        EditTenantDetails tenant = TestSupport.next(landlord, EditTenantDetails.class);
        TestSupport.type(tenant, R.id.et_pin, "560095");
        TestSupport.click(tenant, R.id.tv_next);
        EditPropertyDetails property = TestSupport.next(tenant, EditPropertyDetails.class);
        // Bedrooms go from the saved 2 to 3.
        TestSupport.click(property, R.id.plus_bedrooms);
        TestSupport.click(property, R.id.tv_next);
        EditRentDetails rent = TestSupport.next(property, EditRentDetails.class);
        TestSupport.type(rent, R.id.et_monthly_rent, "21500");
        // The rent field shows a rupee prefix, but the saved amountOfrent holds only the digits.
        assertEquals("₹21500", text(rent, R.id.et_monthly_rent));
        // An advance without its date is refused; clearing the advance lets Next pass and leaves
        // the deposit at its saved 100000.
        TestSupport.type(rent, R.id.et_advance_payment, "20000");
        TestSupport.click(rent, R.id.tv_next);
        assertEquals("Enter the Date of Advance Payment", TestSupport.dialogMessage());
        TestSupport.type(rent, R.id.et_advance_payment, "");
        TestSupport.click(rent, R.id.tv_next);
        EditAdditionalterms terms = TestSupport.next(rent, EditAdditionalterms.class);
        // Including the notice clause makes its period field count, so the period typed next is
        // saved with noticePeriodCheck set to Include.
        TestSupport.click(terms, R.id.tv_notice_in);
        TestSupport.type(terms, R.id.et_notice, "2");
        TestSupport.click(terms, R.id.tv_next);
        EditListofUtilitiesResidential utilities = TestSupport.next(terms, EditListofUtilitiesResidential.class);
        // Ceiling fans go from 3 to 4.
        TestSupport.click(utilities, R.id.plus_fans);
        submit(utilities, did);

        // Reopening through My documents reads back what update_doc stored, not the screens' own
        // state.
        JsonObject saved = fields(openEdit());
        assertEquals("Mysuru", saved.get("placeOfAgreement").getAsString());
        assertEquals("Anil Kumar Rao", saved.get("landlordName").getAsString());
        assertEquals("560095", saved.get("tenantAddressPinCode").getAsString());
        assertEquals("3", saved.get("numberOfbedrooms").getAsString());
        assertEquals("21500", saved.get("amountOfrent").getAsString());
        assertEquals("100000", saved.get("depositAmount").getAsString());
        assertEquals("Include", saved.get("noticePeriodCheck").getAsString());
        assertEquals("2", saved.get("noticePeriod").getAsString());
        assertEquals("4", saved.get("C4CeilingFans").getAsString());
        // A field no screen touched must survive the round trip unchanged.
        assertEquals("Landlord", saved.get("landlordOrTenant").getAsString());
    }

    /** An edit screen opened on a document of the given FIELD_VALUE members (residential). */
    private static <T extends Activity> T edit(Class<T> screen, String fields) {
        // The given members are spliced after a fixed residential type and an empty
        // company-or-proprietor choice, so fields must be comma-separated JSON members without
        // braces.
        UpdateDocument document = new Gson().fromJson("{\"status\":\"success\",\"FIELD_VALUE\":{"
                + "\"residentialORCommercial\":\"Residential\",\"companyOrProprietorCom\":\"\"," + fields + "}}", UpdateDocument.class);
        // The document goes in as a Serializable extra, the same way the screens pass it to each
        // other.
        return Robolectric.buildActivity(screen, new Intent().putExtra("EDIT_DOC_KEY", document)).setup().get();
    }

    /** Taps an icon (img_edit or img_minus) on a row of an additional landlords or tenants list. */
    private static void tapRow(Activity screen, int listId, int row, int iconId) {
        ((ViewGroup) screen.findViewById(listId)).getChildAt(row).findViewById(iconId).performClick();
        // Lets the row's click handling and any list refresh finish before the next tap.
        TestSupport.idle();
    }

    /**
     * On a list of additional landlords or tenants, Ravi then Uma: edits Uma (age 41) after
     * deleting Ravi's row above hers; then edits her row again, closes and reopens the form, which
     * ends the edit, and types a new one, Kiran, 30, for Done to add.
     */
    private static void editRowsAndAddOne(Activity screen, int listId) {
        // Opens the second row for editing and then deletes the first row while that edit is open,
        // so the edited entry moves up to row 0 and must still be the one changed.
        tapRow(screen, listId, 1, R.id.img_edit);
        tapRow(screen, listId, 0, R.id.img_minus);
        TestSupport.type(screen, R.id.et_age2, "41");
        TestSupport.click(screen, R.id.done);
        // Starts a fresh edit of the remaining row, which the plus taps then end without changing
        // it.
        tapRow(screen, listId, 0, R.id.img_edit);
        TestSupport.click(screen, R.id.plus);
        TestSupport.click(screen, R.id.plus);
        TestSupport.click(screen, R.id.plus);
        // Fills the form for a new entry, which the caller's Done adds after the edited row.
        TestSupport.type(screen, R.id.name2, "Kiran");
        TestSupport.type(screen, R.id.et_age2, "30");
    }

    @Test
    public void editAdditionalLandlords() {
        // Two additional landlords start the list; after the edits the first must be gone, the
        // second aged 41, and a new one appended.
        EditLandLordDetails landlord = edit(EditLandLordDetails.class, "\"landlordName\":\"Anil Rao\",\"landlordAge\":\"52\","
                + "\"landlordAddressLine1\":\"12 MG Road\",\"landlordAddressLocality\":\"Ashok Nagar\",\"landlordAddressCity\":\"Bengaluru\","
                + "\"landlordAddressPinCode\":\"560001\",\"landlordAddressState\":\"Karnataka\",\"landlordSalutation\":\"Mr\",\"landlordFatherName\":\"Mohan Rao\","
                + "\"AddedLandlords\":[{\"name\":\"Ravi\",\"age\":\"45\",\"gender\":\"Male\"},{\"name\":\"Uma\",\"age\":\"40\",\"gender\":\"Female\"}],"
                + "\"AddedTenants\":[]");
        editRowsAndAddOne(landlord, R.id.display_landlord);
        TestSupport.click(landlord, R.id.done);
        TestSupport.click(landlord, R.id.tv_next);
        // The screen passes its updated document on to EditTenantDetails, which is where the list
        // is read.
        UpdateDocument next = (UpdateDocument) TestSupport.next(landlord, EditTenantDetails.class).getIntent().getSerializableExtra("EDIT_DOC_KEY");
        assertEquals(2, next.getFIELD_VALUE().getAddedLandlords().size());
        assertEquals("Uma 41", next.getFIELD_VALUE().getAddedLandlords().get(0).getName() + " " + next.getFIELD_VALUE().getAddedLandlords().get(0).getAge());
        assertEquals("Kiran", next.getFIELD_VALUE().getAddedLandlords().get(1).getName());
    }

    @Test
    public void editAdditionalTenantsAndKeepTheTenantsState() {
        EditTenantDetails tenant = edit(EditTenantDetails.class, "\"tenantName\":\"Priya Shah\",\"tenantAge\":\"29\","
                + "\"tenantAddressLine1\":\"4 Lake View\",\"tenantAddressLocality\":\"Kormangala\",\"tenantAddressCity\":\"Bengaluru\","
                + "\"tenantAddressPinCode\":\"560034\",\"tenantAddressState\":\"Karnataka\",\"tenantSalutation\":\"Mr\",\"tenantFatherName\":\"Raj Shah\","
                + "\"idCardnumber\":\"ABCDE1234F\",\"issuingAuthority\":\"PAN Card\",\"AddedLandlords\":[],\"AddedTenants\":["
                + "{\"name\":\"Ravi\",\"age\":\"45\",\"gender\":\"Male\",\"idCardnumber\":\"V1\",\"issuingAuthority\":\"Voter Id\"},"
                + "{\"name\":\"Uma\",\"age\":\"40\",\"gender\":\"Female\",\"idCardnumber\":\"P2\",\"issuingAuthority\":\"Passport\"}]");
        editRowsAndAddOne(tenant, R.id.display_tenant);
        // Tenant rows also need an id number, so one is typed for the new entry before Done.
        TestSupport.type(tenant, R.id.et_idno_2, "K3");
        TestSupport.click(tenant, R.id.done);
        // Choosing an ID type leaves the tenant's state as it is.
        ((Spinner) tenant.findViewById(R.id.sp_id_type)).setSelection(1);
        TestSupport.idle();
        // Going back with the left arrow also hands the updated document to EditLandLordDetails.
        TestSupport.click(tenant, R.id.left_arrow);
        UpdateDocument back = (UpdateDocument) TestSupport.next(tenant, EditLandLordDetails.class).getIntent().getSerializableExtra("EDIT_DOC_KEY");
        // The tenant's address state must stay at its original value even after the ID type
        // changed.
        assertEquals("Karnataka", back.getFIELD_VALUE().getTenantAddressState());
        assertEquals(2, back.getFIELD_VALUE().getAddedTenants().size());
        assertEquals("Uma 41", back.getFIELD_VALUE().getAddedTenants().get(0).getName() + " " + back.getFIELD_VALUE().getAddedTenants().get(0).getAge());
        assertEquals("Kiran", back.getFIELD_VALUE().getAddedTenants().get(1).getName());
    }

    /** Rent details: a deposit changed after the advance gives the balance saved on Next. */
    @Test
    public void rentDetailsRecomputeTheBalanceForAChangedDeposit() {
        // The deposit is 100000 with a token advance of 20000, so the balance shown is 100000 -
        // 20000 = 80000.
        EditRentDetails rent = edit(EditRentDetails.class, "\"typeOfAgreement\":\"MonthlyRental\","
                + "\"amountOfrent\":\"18000\",\"dateOfrentpayment\":\"5\",\"depositAmount\":\"100000\","
                + "\"modeOfPaymentFinal\":\"Cash\",\"tokenAdvance\":\"20000\",\"modeOfPaymentAdvance\":\"Cash\","
                + "\"AddedLandlords\":[],\"AddedTenants\":[]");
        assertEquals("₹80000", text(rent, R.id.et_balance_payment));
        // With the deposit at 50000 the balance becomes 50000 - 20000 = 30000, saved as
        // depositAmountFinal on Next.
        TestSupport.type(rent, R.id.et_security_deposit, "50000");
        TestSupport.click(rent, R.id.tv_next);
        UpdateDocument next = (UpdateDocument) TestSupport.next(rent, EditAdditionalterms.class)
                .getIntent().getSerializableExtra("EDIT_DOC_KEY");
        assertEquals("50000", next.getFIELD_VALUE().getDepositAmount());
        assertEquals("30000", next.getFIELD_VALUE().getDepositAmountFinal());
    }

    @Test
    public void editCommercialDocumentWithCompanyTenant() throws Exception {
        // A commercial document with the tenant as a company: the tenant page fills the company
        // fields and leaves the personal ones empty, so the company tenant screen is used.
        String did = saveDocument(
                object("landlordOrTenant", "Tenant", "residentialORCommercial", "Commercial", "typeOfAgreement", "MonthlyRental",
                        "typeOfpropertyRes", "", "typeOfpropertyCom", "Office", "companyOrProprietorCom", "Company",
                        "numberOfmonthsyearsChoose", "Months", "numberOfmonthsyears", "11", "startingdateofagreement", "01/08/2024"),
                object("landlordName", "Meena Iyer", "landlordAge", "60", "landlordAddressCity", "Kochi", "landlordAddressCountry", "India",
                        "landlordAddressLine1", "3 Marine Drive", "landlordAddressLocality", "Ernakulam", "landlordAddressPinCode", "682031",
                        "landlordAddressState", "Kerala", "landlordRelationship", "Wo", "landlordSalutation", "Ms",
                        "landlordFatherName", "Suresh Iyer", "AddedLandlords", "[]"),
                object("representedBy", "Kiran Das", "typeOfbusiness1", "Software", "companyName", "Acme Pvt Ltd",
                        "companyAddressLine1", "9 Connaught Place", "companyAddressLocality", "Central", "companyAddressCity", "New Delhi",
                        "companyAddressState", "Delhi", "companyAddressCountry", "India", "companyAddressPinCode", "110001",
                        "tenantName", "", "tenantAge", "", "tenantAddressLine1", "", "tenantAddressLocality", "", "tenantAddressCity", "",
                        "tenantAddressState", "", "tenantAddressCountry", "", "tenantAddressPinCode", "", "tenantFatherName", "",
                        "tenantSalutation", "Mr", "tenantRelationship", "", "AddedTenants", "[]", "idCardnumber", "",
                        "issuingAuthority", "", "typeOfbusiness", ""),
                object("flatNumber", "B-4", "addressOftheRentalpremiseCity", "Bengaluru", "addressOftheRentalpremiseCountry", "India",
                        "addressOftheRentalpremiseLine1", "21 Residency Road", "addressOftheRentalpremiseLocality", "Richmond Town",
                        "addressOftheRentalpremisePinCode", "560025", "addressOftheRentalpremiseState", "Karnataka", "areaSqFt", "900",
                        "numberOfbedrooms", "", "numberOfbathroms", "", "balcony", "", "carParking", "2", "sublet", "No",
                        "placeOfAgreement", "Bengaluru", "dateOfExecutingagreement", "20/07/2024"),
                object("amountOfrent", "45000", "dateOfrentpayment", "10", "amountOfmaintenance", "", "percentageIncreaseinRent", "10",
                        "depositAmount", "300000", "tokenAdvance", "", "depositAmountFinal", "", "modeOfPaymentAdvance", "Cash",
                        "chequeDDonlineNumAdvance", "", "dateOfchequeAdvance", "", "bankNameAdvance", "",
                        "modeOfPaymentFinal", "Cash", "chequeDDonlineNumFinal", "", "dateOfchequeFinal", "", "bankNameFinal", ""),
                object("petclause", "", "paintingClause", "Include", "vegetarianClause", "", "lockinPeriodCheck", "Include",
                        "lockinPeriod", "3", "noticePeriodCheck", "Include", "noticePeriod", "2", "nonPaymentTermination", "Include",
                        "overstay", "Include", "refundFailure", "DonotInclude", "latePayment", "DonotInclude", "finePerDay", ""),
                object("C1Cabins", "2", "C1Cubicles", "0", "C1ManagerChairs", "2", "C1OfficeChairs", "10", "C1Sofa", "1",
                        "C1Tables", "4", "C1VisitorChairs", "4", "C1Workstations", "12", "C2Cot", "", "C2CrockeryShelf", "",
                        "C2CurtainRods", "", "C2DiningTable", "4", "C2TVshelf", "", "C2Curtains", "", "C2Wardrobe", "", "C2Sofa", "",
                        "C3AirConditioner", "3", "C3Dishwasher", "", "C3GasStove", "", "C3Geyser", "", "C3Refrigerator", "1", "C3TV", "",
                        "C3WaterPurifier", "1", "C3WashingMachine", "", "C4Bulbs", "", "C4CeilingFans", "6", "C4CFLBulbs", "",
                        "C4Chimney", "", "C4ExhaustFans", "", "C4FancyLights", "", "C4Tubelights", "10", "C4WashBasin", "2"));

        EditHome home = openEdit();
        // EditHome preselects the rental premise's state, not the landlord's.
        assertEquals("Karnataka", ((Spinner) home.findViewById(R.id.sp_state)).getSelectedItem());
        TestSupport.click(home, R.id.tv_start_doc);
        EditAgreementDetails agreement = TestSupport.next(home, EditAgreementDetails.class);
        TestSupport.click(agreement, R.id.tv_next);
        EditLandLordDetails landlord = TestSupport.next(agreement, EditLandLordDetails.class);
        TestSupport.click(landlord, R.id.tv_next);
        EditTenantCommercial company = TestSupport.next(landlord, EditTenantCommercial.class);
        assertEquals("Acme Pvt Ltd", text(company, R.id.et_company_name));
        TestSupport.type(company, R.id.et_company_name, "Acme Systems Pvt Ltd");
        TestSupport.type(company, R.id.et_pin, "110002");
        // Tapping the female icon makes the saved tenantSalutation "Ms".
        TestSupport.click(company, R.id.iv_female);
        TestSupport.click(company, R.id.tv_next);
        // The company tenant screen finishes itself when it moves on.
        assertTrue(company.isFinishing());
        EditPropertyDetails property = TestSupport.next(company, EditPropertyDetails.class);
        assertEquals("2", text(property, R.id.tv_no_of_car_slots));
        // Car slots go from the saved 2 to 3.
        TestSupport.click(property, R.id.plus_cars);
        // Ticking same address makes the premise take the landlord's address, so the saved premise
        // line, pin and state become the landlord's.
        TestSupport.click(property, R.id.cb_same_address);
        TestSupport.click(property, R.id.tv_next);
        EditRentDetails rent = TestSupport.next(property, EditRentDetails.class);
        TestSupport.type(rent, R.id.et_monthly_rent, "48000");
        TestSupport.click(rent, R.id.tv_next);
        EditAdditionalterms terms = TestSupport.next(rent, EditAdditionalterms.class);
        // Excluding the lock-in saves lockinPeriodCheck as DonotInclude.
        TestSupport.click(terms, R.id.tv_lock_not);
        TestSupport.click(terms, R.id.tv_next);
        EditListOfUtilitiesCommercial utilities = TestSupport.next(terms, EditListOfUtilitiesCommercial.class);
        // Workstations go from 12 to 13.
        TestSupport.click(utilities, R.id.plus_wokstation);
        submit(utilities, did);

        JsonObject saved = fields(openEdit());
        assertEquals("Acme Systems Pvt Ltd", saved.get("companyName").getAsString());
        assertEquals("110002", saved.get("companyAddressPinCode").getAsString());
        assertEquals("Delhi", saved.get("companyAddressState").getAsString());
        assertEquals("Ms", saved.get("tenantSalutation").getAsString());
        assertEquals("3", saved.get("carParking").getAsString());
        assertEquals("3 Marine Drive", saved.get("addressOftheRentalpremiseLine1").getAsString());
        assertEquals("682031", saved.get("addressOftheRentalpremisePinCode").getAsString());
        assertEquals("Kerala", saved.get("addressOftheRentalpremiseState").getAsString());
        assertEquals("48000", saved.get("amountOfrent").getAsString());
        assertEquals("DonotInclude", saved.get("lockinPeriodCheck").getAsString());
        assertEquals("13", saved.get("C1Workstations").getAsString());
    }

    /** A commercial document saved with no company-or-proprietor choice opens and asks for one. */
    @Test
    public void editCommercialDocumentWithoutTenantType() throws Exception {
        // Only two pages are saved and companyOrProprietorCom is left out of the first, so a
        // commercial document has no tenant type.
        saveDocument(object("landlordOrTenant", "Landlord", "residentialORCommercial", "Commercial", "typeOfAgreement", "MonthlyRental",
                "typeOfpropertyRes", "", "typeOfpropertyCom", "Shop", "numberOfmonthsyearsChoose", "Months",
                "numberOfmonthsyears", "11", "startingdateofagreement", "01/09/2024"),
                object("addressOftheRentalpremiseState", "Goa", "placeOfAgreement", "Panaji", "dateOfExecutingagreement", "25/08/2024"));

        EditHome home = openEdit();
        // The premise state from page 2 still preselects the state spinner.
        assertEquals("Goa", ((Spinner) home.findViewById(R.id.sp_state)).getSelectedItem());
        TestSupport.click(home, R.id.tv_start_doc);
        EditAgreementDetails agreement = TestSupport.next(home, EditAgreementDetails.class);
        TestSupport.click(agreement, R.id.tv_next);
        // Next on the agreement screen is refused until a tenant type is chosen.
        assertEquals("Please Select Tenant is a Company or Proprietor", TestSupport.dialogMessage());
    }

    @Test
    public void monthlyAdditionalTermsAskForTheirPeriodsAndKeepAnExcludedNotice() {
        EditAdditionalterms terms = edit(EditAdditionalterms.class, "\"typeOfAgreement\":\"MonthlyRental\","
                + "\"lockinPeriodCheck\":\"DonotInclude\",\"noticePeriodCheck\":\"DonotInclude\","
                + "\"latePayment\":\"DonotInclude\",\"AddedLandlords\":[],\"AddedTenants\":[]");
        // The help text shows the last info icon tapped, so only the rent non-payment text is
        // expected.
        TestSupport.click(terms, R.id.info_penalty);
        TestSupport.click(terms, R.id.info_rent_non_payment);
        assertEquals("If the tenant fails to pay rent continuously for two months owner can terminate the lease",
                ((TextView) terms.findViewById(R.id.help_text)).getText().toString());
        // Including the lock-in with an empty period is refused with a dialog, and so is including
        // late payment with no fine.
        TestSupport.click(terms, R.id.tv_lockin);
        TestSupport.type(terms, R.id.et_lockin, "");
        TestSupport.click(terms, R.id.tv_next);
        assertEquals("Enter the LockIn Period Time", TestSupport.dialogMessage());
        TestSupport.type(terms, R.id.et_lockin, "3");
        TestSupport.click(terms, R.id.tv_late_payment_in);
        TestSupport.type(terms, R.id.et_late, "");
        TestSupport.click(terms, R.id.tv_next);
        assertEquals("Enter Fine Per Day", TestSupport.dialogMessage());
        TestSupport.type(terms, R.id.et_late, "100");
        // Including and then excluding the notice leaves it excluded, and the excluded state is
        // what gets saved.
        TestSupport.click(terms, R.id.tv_notice_in);
        TestSupport.click(terms, R.id.tv_notice_not);
        TestSupport.click(terms, R.id.tv_next);
        // A residential document moves on to the residential utilities screen, and the document it
        // receives holds the checked values.
        UpdateDocument next = (UpdateDocument) TestSupport.next(terms, EditListofUtilitiesResidential.class)
                .getIntent().getSerializableExtra("EDIT_DOC_KEY");
        assertEquals("DonotInclude", next.getFIELD_VALUE().getNoticePeriodCheck());
        assertEquals("3", next.getFIELD_VALUE().getLockinPeriod());
        assertEquals("100", next.getFIELD_VALUE().getFinePerDay());
    }
}
