/*
 * Shows the last step of editing a commercial rental document: a count for each item of furniture,
 * each appliance and each fitting, with plus and minus buttons and a shared help panel. onCreate
 * takes the UpdateDocument passed under EDIT_DOC_KEY, binds the views and fills each count from
 * the document, showing "0" where the document has none. The right arrow or the next text copies
 * the counts back into that document, builds the full seven-page FORM_DATA and posts it to
 * UPDATE_DOC. A successful update starts a checkout-details request, and that response goes to
 * ProceedToPayment after many stored preference keys are blanked. Back hands the document to
 * EditAdditionalterms.
 */
package com.prirenor.legaldesk.editactivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.activity.ProceedToPayment;
import com.prirenor.legaldesk.apimodel.UpdateDocument;
import com.prirenor.legaldesk.async.callback.AsyncCallBackInterface;
import com.prirenor.legaldesk.async.controller.LegaldeskApiAsyncTasks;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.EndPoint;
import com.prirenor.legaldesk.util.Constants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is the click listener for every count and info button and the callback for both
 * network requests. The arrows and the next text have their own anonymous listeners, which end in
 * NextClick or BackButtonPressed.
 */
public class EditListOfUtilitiesCommercial extends BaseActivity implements View.OnClickListener, AsyncCallBackInterface {

    /**
     * Top-bar views: header gets the page title, section gets the step label "7/7", and next is a
     * second way, besides the right arrow, to start NextClick.
     */
    TextView header;
    TextView section;
    TextView next;
    /**
     * The Roboto Regular face, loaded once from assets in setFonts and applied there to every
     * count, label and heading view.
     */
    Typeface tf;
    /**
     * Holds the page objects built in SendData. It is replaced with a new object on each send, so
     * nothing from an earlier attempt carries over into the request.
     */
    JSONObject formData = null;
    /**
     * The right arrow starts NextClick; the left arrow returns to EditAdditionalterms through
     * BackButtonPressed.
     */
    ImageView ivNext, ivPrevious;
    /**
     * Set from the stored DID preference when UPDATE_DOC succeeds, and passed on as docId when the
     * checkout reply arrives. The second callback therefore depends on the first having run and
     * set this field.
     */
    String did;
    Bundle bundle;
    /**
     * The help message view; setHelpTexts writes the message into it, and the delayed runnable
     * hides it.
     */
    TextView helpText;
    /**
     * The document being edited, received from the previous screen and the only source of form
     * data here. SetValuesToViews reads counts from it, GetValuesFromViews writes them back,
     * SendData serializes all its fields, and BackButtonPressed hands the same object on.
     */
    UpdateDocument document;
    LinearLayout help_layout;
    CountDownTimer helpCountDownTimer;
    boolean timerStatus = false;

    /**
     * Count displays, one per item, 24 in all. Each changes only through its own plus and minus
     * buttons in onClick, and each maps to one C1, C3 or C4 field of the document. No view here
     * maps to a C2 field.
     */
    TextView
            noofSofa,
            noofWorkstation,
            noofCubicles,
            noofCabins,
            noofTables,
            noofVchairs,
            noofOchairs,
            noofMchairs,
            noofGeyser,
            noofAirConditioner,
            noofWaterPurifier,
            noofGasStove,
            noofFans,
            noofBulbs,
            noofTubes,
            noofFancyLights,
            noofCFL,
            noofChimney,
            noofExhaustFans,
            noofWashBasin,
            noofDishWasher,
            noofWashingMachines,
            noofTvs,
            noofRefregirator;

    /**
     * Hides the help text after a delay. It is created in onCreate and posted only from the
     * info-button cases in onClick.
     */
    Runnable runnable;
    /**
     * True while help text is showing. setHelpTexts combines it with previousOpenId to choose
     * between opening the panel, switching its text and closing it.
     */
    boolean ishelpOpen = false;

    /**
     * The order here matters. document must be read before SetValuesToViews, and initViews must
     * bind the view fields before setFonts and SetValuesToViews use them, or those calls throw
     * NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_utilities_commercial);
        // The previous screen must pass the document under this key. Without it document is null,
        // and SetValuesToViews throws on its first getFIELD_VALUE call.
        document = (UpdateDocument) getIntent().getSerializableExtra("EDIT_DOC_KEY");
        initViews();
        setFonts();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        // Fills the 24 counts from the document before the user can touch any button, so plus and
        // minus start from the stored values.
        SetValuesToViews();
        setNavigationTextColor((TextView) findViewById(R.id.my_document));

        // The runnable is built after the views are filled. It is posted only on info-button taps,
        // and those cannot arrive before onCreate returns.
        runnable = new Runnable() {
            @Override
            public void run() {
                // Only the text view is hidden; help_layout keeps its visibility. Clearing
                // ishelpOpen means the next info tap goes through the closed branch of
                // setHelpTexts and opens help again, even on the same id.
                helpText.setVisibility(View.GONE);
                ishelpOpen = false;
            }
        };


    }

    /**
     * The right arrow and the next text both end here. All the work, including copying the counts
     * out of the views, happens in SendData.
     */
    private void NextClick() {
        SendData();
    }


    /**
     * All 48 plus and minus buttons and the three info buttons share this listener. Each plus or
     * minus id maps to exactly one count view, which goes to setNumberPlus or setNumberMinus; for
     * example, plus_ac changes noofAirConditioner.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.plus_sofa:
                setNumberPlus(noofSofa);
                break;
            case R.id.plus_cubicles:
                setNumberPlus(noofCubicles);
                break;
            case R.id.plus_cabins:
                setNumberPlus(noofCabins);
                break;
            case R.id.plus_tables:
                setNumberPlus(noofTables);
                break;
            case R.id.plus_vchairs:
                setNumberPlus(noofVchairs);
                break;
            case R.id.plus_mchairs:
                setNumberPlus(noofMchairs);
                break;
            case R.id.plus_ochairs:
                setNumberPlus(noofOchairs);
                break;
            case R.id.plus_wokstation:
                setNumberPlus(noofWorkstation);
                break;
            case R.id.plus_geysers:
                setNumberPlus(noofGeyser);
                break;
            case R.id.plus_ac:
                setNumberPlus(noofAirConditioner);
                break;
            case R.id.plus_water_purifier:
                setNumberPlus(noofWaterPurifier);
                break;
            case R.id.plus_gas_stove:
                setNumberPlus(noofGasStove);
                break;
            case R.id.plus_fans:
                setNumberPlus(noofFans);
                break;
            case R.id.plus_bulbs:
                setNumberPlus(noofBulbs);
                break;
            case R.id.plus_tubes:
                setNumberPlus(noofTubes);
                break;
            case R.id.plus_fancy_lights:
                setNumberPlus(noofFancyLights);
                break;
            case R.id.plus_cfl:
                setNumberPlus(noofCFL);
                break;
            case R.id.plus_chimney:
                setNumberPlus(noofChimney);
                break;
            case R.id.plus_exhaust:
                setNumberPlus(noofExhaustFans);
                break;
            case R.id.plus_wash_basin:
                setNumberPlus(noofWashBasin);
                break;
            case R.id.plus_refregirator:
                setNumberPlus(noofRefregirator);
                break;
            case R.id.plus_dish_washer:
                setNumberPlus(noofDishWasher);
                break;
            case R.id.plus_washing_machine:
                setNumberPlus(noofWashingMachines);
                break;
            case R.id.plus_television:
                setNumberPlus(noofTvs);
                break;

            // The minus cases mirror the plus cases one for one: each button id maps to the same
            // count view as its plus partner.
            case R.id.minus_sofa:
                setNumberMinus(noofSofa);
                break;
            case R.id.minus_cubicles:
                setNumberMinus(noofCubicles);
                break;
            case R.id.minus_cabins:
                setNumberMinus(noofCabins);
                break;
            case R.id.minus_tables:
                setNumberMinus(noofTables);
                break;
            case R.id.minus_vchairs:
                setNumberMinus(noofVchairs);
                break;
            case R.id.minus_mchairs:
                setNumberMinus(noofMchairs);
                break;
            case R.id.minus_ochairs:
                setNumberMinus(noofOchairs);
                break;
            case R.id.minus_wokstation:
                setNumberMinus(noofWorkstation);
                break;
            case R.id.minus_geysers:
                setNumberMinus(noofGeyser);
                break;
            case R.id.minus_ac:
                setNumberMinus(noofAirConditioner);
                break;
            case R.id.minus_water_purifier:
                setNumberMinus(noofWaterPurifier);
                break;
            case R.id.minus_gas_stove:
                setNumberMinus(noofGasStove);
                break;
            case R.id.minus_fans:
                setNumberMinus(noofFans);
                break;
            case R.id.minus_bulbs:
                setNumberMinus(noofBulbs);
                break;
            case R.id.minus_tubes:
                setNumberMinus(noofTubes);
                break;
            case R.id.minus_fancy_lights:
                setNumberMinus(noofFancyLights);
                break;
            case R.id.minus_cfl:
                setNumberMinus(noofCFL);
                break;
            case R.id.minus_chimney:
                setNumberMinus(noofChimney);
                break;
            case R.id.minus_exhaust:
                setNumberMinus(noofExhaustFans);
                break;
            case R.id.minus_wash_basin:
                setNumberMinus(noofWashBasin);
                break;
            case R.id.minus_refregirator:
                setNumberMinus(noofRefregirator);
                break;
            case R.id.minus_dish_washer:
                setNumberMinus(noofDishWasher);
                break;
            case R.id.minus_washing_machine:
                setNumberMinus(noofWashingMachines);
                break;
            case R.id.minus_television:
                setNumberMinus(noofTvs);
                break;
            // The three info buttons show the same message and differ only in the id passed.
            // setHelpTexts compares that id with the last one to tell a repeat tap from a switch.
            case R.id.info3:
                setHelpTexts("Are any of these utilities included in the Rental premise? If so please provide the number for each unit", R.id.info3);
                // Posted after setHelpTexts, which has already removed any pending copy, so the
                // 8000 ms hide timer restarts on each tap. It is also posted when the tap closed
                // the panel; the runnable then only hides text that is already hidden.
                helpText.postDelayed(runnable, 8000);
                break;
            case R.id.info2:
                setHelpTexts("Are any of these utilities included in the Rental premise? If so please provide the number for each unit", R.id.info2);
                helpText.postDelayed(runnable, 8000);
                break;
            case R.id.info1:
                setHelpTexts("Are any of these utilities included in the Rental premise? If so please provide the number for each unit", R.id.info1);
                helpText.postDelayed(runnable, 8000);
                break;
        }

    }

    /**
     * Handles both requests, which run in a chain: UPDATE_DOC success starts
     * GET_CHECK_OUT_DETAILS_ONE, and that success opens ProceedToPayment. A non-200 code from
     * either request goes to showMessage, and the chain stops at that point.
     */
    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        super.asyncCallBackFunction(result, apiUrl);

        // Logs the raw response body before the status check, so failed replies are logged too.
        Log.e("RES", "RES " + result.getResponse());

        // Both branches need a 200. A 200 for any other URL falls through and does nothing here.
        if (result.getResponseCode() == Constants.HTTP_OK_200) {

            if (apiUrl.equalsIgnoreCase(EndPoint.UPDATE_DOC)) {
                // If building the checkout request throws, the empty catch swallows the error. The
                // success toast has already shown, no checkout request goes out, and this screen
                // stays open.
                try {
                    showToast("", "Document Edited Successfully");
                    // The id comes from the DID preference, the same key SendData wrote into
                    // META_DATA. It is kept in the field so the checkout callback can pass it on.
                    did = SharedPreferenceHelper.getGenericString("DID", this);
                    Log.e("Updated doc Id", did);
                    JSONObject request = new JSONObject();
                    // The checkout request carries only the user id and the document id, not any
                    // form data.
                    request.put("UID", SharedPreferenceHelper.getGenericString("SP_USERID", getApplicationContext()));
                    request.put("DID", did);
                    // This activity is passed as the callback, so the reply comes back into this
                    // same method with apiUrl GET_CHECK_OUT_DETAILS_ONE.
                    new LegaldeskApiAsyncTasks(EndPoint.GET_CHECK_OUT_DETAILS_ONE, request, this).execute();
                } catch (Exception e) {
                }
            } else if (apiUrl.equalsIgnoreCase(EndPoint.GET_CHECK_OUT_DETAILS_ONE)) {
                // A new local Bundle, separate from the bundle field.
                Bundle bundle = new Bundle();
                bundle.putString("UID", SharedPreferenceHelper.getGenericString("SP_USERID", this));
                bundle.putString("docId", did);
                // The checkout response is passed on as the raw response string, without being
                // parsed here.
                bundle.putString("CHECK_OUT_RESPONSE", result.getResponse());
                // Names this screen in the extras as the caller of ProceedToPayment.
                bundle.putString("callingclass", "EditListOfUtilitiesCommercial");

                Intent intent = new Intent(this, ProceedToPayment.class);
                intent.putExtras(bundle);
                // The preferences are cleared only after the bundle values have been read, so
                // those values are not affected. DID and SP_USERID are not among the keys cleared.
                ClearPreferences();
                startActivity(intent);
                // finish takes this screen off the back stack once payment starts.
                finish();
            }

        } else {
            // Covers a non-200 code from either request. did and the preferences stay as they
            // were.
            showMessage(result.getError());
        }

    }


    /**
     * Builds the update request in four steps. It copies the view counts into document, fills
     * META_DATA from preferences, builds the seven page objects from document, then posts them.
     * Any exception while the pages are built aborts the whole send.
     */
    private void SendData() {
        // Must run first. page7 below reads the counts from document; without this call the server
        // would receive the values loaded in onCreate rather than the edited ones.
        GetValuesFromViews();
        JSONObject object = new JSONObject();
        JSONObject metaData = new JSONObject();
        try {
            // Both ids come from stored preferences, not from document, so earlier screens must
            // have set them before this runs.
            metaData.put("UID", SharedPreferenceHelper.getGenericString("SP_USERID", this));
            metaData.put("TID", "14");
            metaData.put("DID", SharedPreferenceHelper.getGenericString("DID", this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            formData = new JSONObject();

            // Add Data To Send First Page
            JSONObject page1 = new JSONObject();
            // getSelectOwner returns an int, and 1, 2 and 3 map to the three role labels. Any
            // other value, such as the 0 that ClearPreferences writes, leaves landlordOrTenant out
            // of page1.
            int type_of_owner = SharedPreferenceHelper.getSelectOwner(getApplicationContext());
            if (type_of_owner == 1) {
                page1.put("landlordOrTenant", "Landlord");
            } else if (type_of_owner == 2) {
                page1.put("landlordOrTenant", "Tenant");
            } else if (type_of_owner == 3) {
                page1.put("landlordOrTenant", "Agent");
            }
            // The rest of page1 copies document fields unchanged. Both typeOfpropertyRes and
            // typeOfpropertyCom are sent, whichever kind the document is.
            page1.put("residentialORCommercial", document.getFIELD_VALUE().getResidentialORCommercial());
            page1.put("typeOfAgreement", document.getFIELD_VALUE().getTypeOfAgreement());
            page1.put("typeOfpropertyRes", document.getFIELD_VALUE().getTypeOfpropertyRes());
            page1.put("typeOfpropertyCom", document.getFIELD_VALUE().getTypeOfpropertyCom());
            page1.put("companyOrProprietorCom", document.getFIELD_VALUE().getCompanyOrProprietorCom());
            page1.put("numberOfmonthsyearsChoose", document.getFIELD_VALUE().getNumberOfmonthsyearsChoose());
            page1.put("numberOfmonthsyears", document.getFIELD_VALUE().getNumberOfmonthsyears());
            page1.put("startingdateofagreement", document.getFIELD_VALUE().getStartingdateofagreement());



            // Add Data To Send Data Second Page
            JSONObject page2 = new JSONObject();
            // page2 holds the primary landlord. Extra landlords are attached near the end as
            // AddedLandlords, after the Gson conversion.
            page2.put("landlordName", document.getFIELD_VALUE().getLandlordName());
            page2.put("landlordFatherName", document.getFIELD_VALUE().getLandlordFatherName());
            page2.put("landlordAge", document.getFIELD_VALUE().getLandlordAge());
            page2.put("landlordAddressCity", document.getFIELD_VALUE().getLandlordAddressCity());   // Landlord city value
            // Country is fixed to India rather than read from document. The other country keys are
            // fixed the same way, except tenantAddressCountry in the company branch, which is
            // blank.
            page2.put("landlordAddressCountry", "India");   // Landlord Country value
            page2.put("landlordAddressLine1", document.getFIELD_VALUE().getLandlordAddressLine1());   // Landlord Street address
            page2.put("landlordAddressLocality", document.getFIELD_VALUE().getLandlordAddressLocality());     // Landlord Locality Value
            page2.put("landlordAddressPinCode", document.getFIELD_VALUE().getLandlordAddressPinCode());
            page2.put("landlordAddressState", document.getFIELD_VALUE().getLandlordAddressState());
            page2.put("landlordSalutation", document.getFIELD_VALUE().getLandlordSalutation());
            page2.put("landlordRelationship", document.getFIELD_VALUE().getLandlordRelationship());

            JSONObject page3 = new JSONObject();
            // Exactly one of the two groups, company or tenant, gets real values. The other
            // group's keys are still sent, as empty strings, so the server always receives the
            // same set of keys. If getCompanyOrProprietorCom() returns null, this throws and the
            // catch below sends nothing.
            if (document.getFIELD_VALUE().getCompanyOrProprietorCom().equalsIgnoreCase("Company")) {
                page3.put("representedBy", document.getFIELD_VALUE().getRepresentedBy());
                page3.put("companyName", document.getFIELD_VALUE().getCompanyName());
                page3.put("companyAddressLine1", document.getFIELD_VALUE().getCompanyAddressLine1());     // Company Address Street
                page3.put("companyAddressLocality", document.getFIELD_VALUE().getCompanyAddressLocality());   // Company Address Locality
                page3.put("companyAddressCity", document.getFIELD_VALUE().getCompanyAddressCity());      // Company city
                page3.put("companyAddressState", document.getFIELD_VALUE().getCompanyAddressState());    // Company state
                page3.put("companyAddressCountry", "India");
                page3.put("companyAddressPinCode", document.getFIELD_VALUE().getCompanyAddressPinCode());
                page3.put("typeOfbusiness1", document.getFIELD_VALUE().getTypeOfbusiness1());

                // Put Remaining Values As Blank
                page3.put("tenantName", "");
                page3.put("tenantAge", "");
                page3.put("tenantAddressLine1", "");
                page3.put("tenantAddressLocality", "");
                page3.put("tenantAddressCity", "");
                page3.put("tenantAddressState", "");
                page3.put("tenantAddressCountry", "");
                page3.put("tenantAddressPinCode", "");
                page3.put("tenantFatherName", "");
                // Unlike the other tenant keys in this branch, tenantSalutation keeps the
                // document's value instead of a blank.
                page3.put("tenantSalutation", document.getFIELD_VALUE().getTenantSalutation());
                page3.put("tenantRelationship", "");
                page3.put("idCardnumber", "");
                page3.put("issuingAuthority", "");
                page3.put("typeOfbusiness", "");
            } else {
                // This branch runs for any value other than "Company" (compared without regard to
                // case), for example "Proprietor". The tenant's own details fill the tenant keys.
                page3.put("tenantName", document.getFIELD_VALUE().getTenantName());
                page3.put("tenantAge", document.getFIELD_VALUE().getTenantAge());
                page3.put("tenantAddressLine1", document.getFIELD_VALUE().getTenantAddressLine1());
                page3.put("tenantAddressLocality", document.getFIELD_VALUE().getTenantAddressLocality());
                page3.put("tenantAddressCity", document.getFIELD_VALUE().getTenantAddressCity());
                page3.put("tenantAddressState", document.getFIELD_VALUE().getTenantAddressState());
                page3.put("tenantAddressCountry", "India");
                page3.put("tenantAddressPinCode", document.getFIELD_VALUE().getTenantAddressPinCode());
                page3.put("tenantFatherName", document.getFIELD_VALUE().getTenantFatherName());
                page3.put("tenantSalutation", document.getFIELD_VALUE().getTenantSalutation());
                page3.put("tenantRelationship", document.getFIELD_VALUE().getTenantRelationship());
                page3.put("idCardnumber", document.getFIELD_VALUE().getIdCardnumber());
                page3.put("issuingAuthority", document.getFIELD_VALUE().getIssuingAuthority());
                // typeOfbusiness is filled in this branch and typeOfbusiness1 in the company
                // branch, so each branch sends exactly one of the two.
                page3.put("typeOfbusiness", document.getFIELD_VALUE().getTypeOfbusiness());

                page3.put("representedBy", "");
                page3.put("companyName", "");
                page3.put("companyAddressLine1", "");
                page3.put("companyAddressLocality", "");
                page3.put("companyAddressCity", "");
                page3.put("companyAddressState", "");
                // In this branch companyAddressCountry stays India while the other company keys
                // are blank.
                page3.put("companyAddressCountry", "India");
                page3.put("companyAddressPinCode", "");
                page3.put("typeOfbusiness1", "");
            }

            // Add Data for Page 7 Commercial List of Utilities
            JSONObject page7 = new JSONObject();
            // page7 carries the utilities counts as strings, straight from document.
            // GetValuesFromViews has just refreshed the C1, C3 and C4 values from the views.
            page7.put("C1Cabins", document.getFIELD_VALUE().getC1Cabins());
            page7.put("C1Cubicles", document.getFIELD_VALUE().getC1Cubicles());
            page7.put("C1ManagerChairs", document.getFIELD_VALUE().getC1ManagerChairs());
            page7.put("C1OfficeChairs", document.getFIELD_VALUE().getC1OfficeChairs());
            page7.put("C1Sofa", document.getFIELD_VALUE().getC1Sofa());
            page7.put("C1Tables", document.getFIELD_VALUE().getC1Tables());
            page7.put("C1VisitorChairs", document.getFIELD_VALUE().getC1VisitorChairs());
            page7.put("C1Workstations", document.getFIELD_VALUE().getC1Workstations());

            // All eight C2 values are "0" at this point, because GetValuesFromViews set them so on
            // this screen.
            page7.put("C2Cot", document.getFIELD_VALUE().getC2Cot());
            page7.put("C2CrockeryShelf", document.getFIELD_VALUE().getC2CrockeryShelf());
            page7.put("C2CurtainRods", document.getFIELD_VALUE().getC2CurtainRods());
            page7.put("C2DiningTable", document.getFIELD_VALUE().getC2DiningTable());
            page7.put("C2TVshelf", document.getFIELD_VALUE().getC2TVshelf());
            page7.put("C2Curtains", document.getFIELD_VALUE().getC2Curtains());
            page7.put("C2Wardrobe", document.getFIELD_VALUE().getC2Wardrobe());
            page7.put("C2Sofa", document.getFIELD_VALUE().getC2Sofa());

            // The C3 keys hold appliance counts, taken from the appliance views.
            page7.put("C3AirConditioner", document.getFIELD_VALUE().getC3AirConditioner());
            page7.put("C3Dishwasher", document.getFIELD_VALUE().getC3Dishwasher());
            page7.put("C3GasStove", document.getFIELD_VALUE().getC3GasStove());
            page7.put("C3Geyser", document.getFIELD_VALUE().getC3Geyser());
            page7.put("C3Refrigerator", document.getFIELD_VALUE().getC3Refrigerator());
            page7.put("C3TV", document.getFIELD_VALUE().getC3TV());
            page7.put("C3WaterPurifier", document.getFIELD_VALUE().getC3WaterPurifier());
            page7.put("C3WashingMachine", document.getFIELD_VALUE().getC3WashingMachine());

            // The C4 keys hold fitting counts, such as fans, lights and wash basins.
            page7.put("C4Bulbs", document.getFIELD_VALUE().getC4Bulbs());
            page7.put("C4CeilingFans", document.getFIELD_VALUE().getC4CeilingFans());
            page7.put("C4CFLBulbs", document.getFIELD_VALUE().getC4CFLBulbs());
            page7.put("C4Chimney", document.getFIELD_VALUE().getC4Chimney());
            page7.put("C4ExhaustFans", document.getFIELD_VALUE().getC4ExhaustFans());
            page7.put("C4FancyLights", document.getFIELD_VALUE().getC4FancyLights());
            page7.put("C4Tubelights", document.getFIELD_VALUE().getC4Tubelights());
            page7.put("C4WashBasin", document.getFIELD_VALUE().getC4WashBasin());


            // Add Data To Send Fourth Page
            JSONObject page4 = new JSONObject();
            // page4 describes the premises. Bedroom and bathroom counts are sent for this
            // commercial screen as well, taken unchanged from document.
            page4.put("flatNumber", document.getFIELD_VALUE().getFlatNumber());
            page4.put("addressOftheRentalpremiseCity", document.getFIELD_VALUE().getAddressOftheRentalpremiseCity());
            page4.put("addressOftheRentalpremiseCountry", "India");
            page4.put("addressOftheRentalpremiseLine1", document.getFIELD_VALUE().getAddressOftheRentalpremiseLine1());
            page4.put("addressOftheRentalpremiseLocality", document.getFIELD_VALUE().getAddressOftheRentalpremiseLocality());
            page4.put("addressOftheRentalpremisePinCode", document.getFIELD_VALUE().getAddressOftheRentalpremisePinCode());
            page4.put("addressOftheRentalpremiseState", document.getFIELD_VALUE().getAddressOftheRentalpremiseState());
            page4.put("areaSqFt", document.getFIELD_VALUE().getAreaSqFt());
            page4.put("numberOfbedrooms", document.getFIELD_VALUE().getNumberOfbedrooms());
            page4.put("numberOfbathroms", document.getFIELD_VALUE().getNumberOfbathroms());
            page4.put("balcony", document.getFIELD_VALUE().getBalcony());
            page4.put("carParking", document.getFIELD_VALUE().getCarParking());
            page4.put("sublet", document.getFIELD_VALUE().getSublet());
            page4.put("placeOfAgreement", document.getFIELD_VALUE().getPlaceOfAgreement());
            page4.put("dateOfExecutingagreement", document.getFIELD_VALUE().getDateOfExecutingagreement());


            // Add Data To Send Fifth Page
            JSONObject page5 = new JSONObject();
            // page5 copies each amount, date and payment-mode field as stored, with no formatting
            // or checks, for both the advance and the final payment.
            page5.put("amountOfrent", document.getFIELD_VALUE().getAmountOfrent());
            page5.put("dateOfrentpayment", document.getFIELD_VALUE().getDateOfrentpayment());
            page5.put("amountOfmaintenance", document.getFIELD_VALUE().getAmountOfmaintenance());
            page5.put("percentageIncreaseinRent", document.getFIELD_VALUE().getPercentageIncreaseinRent());
            page5.put("depositAmount", document.getFIELD_VALUE().getDepositAmount());
            page5.put("tokenAdvance", document.getFIELD_VALUE().getTokenAdvance());
            page5.put("depositAmountFinal", document.getFIELD_VALUE().getDepositAmountFinal());
            page5.put("modeOfPaymentAdvance", document.getFIELD_VALUE().getModeOfPaymentAdvance());
            page5.put("chequeDDonlineNumAdvance", document.getFIELD_VALUE().getChequeDDonlineNumAdvance());
            page5.put("dateOfchequeAdvance", document.getFIELD_VALUE().getDateOfchequeAdvance());
            page5.put("bankNameAdvance", document.getFIELD_VALUE().getBankNameAdvance());  //Advance
            page5.put("modeOfPaymentFinal", document.getFIELD_VALUE().getModeOfPaymentFinal());
            page5.put("chequeDDonlineNumFinal", document.getFIELD_VALUE().getChequeDDonlineNumFinal());
            page5.put("dateOfchequeFinal", document.getFIELD_VALUE().getDateOfchequeFinal());
            page5.put("bankNameAdvance", document.getFIELD_VALUE().getBankNameAdvance());
            page5.put("bankNameFinal", document.getFIELD_VALUE().getBankNameFinal()); //final


            // Add Data To Send Six Page
            JSONObject page6 = new JSONObject();
            // page6 sends each clause flag next to its value, for example lockinPeriodCheck beside
            // lockinPeriod, exactly as the earlier screens stored them.
            page6.put("petclause", document.getFIELD_VALUE().getPetclause());
            page6.put("paintingClause", document.getFIELD_VALUE().getPaintingClause());
            page6.put("vegetarianClause", document.getFIELD_VALUE().getVegetarianClause());
            page6.put("lockinPeriodCheck", document.getFIELD_VALUE().getLockinPeriodCheck());
            page6.put("lockinPeriod", document.getFIELD_VALUE().getLockinPeriod());
            page6.put("noticePeriodCheck", document.getFIELD_VALUE().getNoticePeriodCheck());
            page6.put("noticePeriod", document.getFIELD_VALUE().getNoticePeriod());
            page6.put("nonPaymentTermination", document.getFIELD_VALUE().getNonPaymentTermination());
            page6.put("overstay", document.getFIELD_VALUE().getOverstay());
            page6.put("refundFailure", document.getFIELD_VALUE().getRefundFailure());
            page6.put("latePayment", document.getFIELD_VALUE().getLatePayment());
            page6.put("finePerDay", document.getFIELD_VALUE().getFinePerDay());

            // Adding tenants and landlords in Commercial
            Gson gson = new GsonBuilder().create();
            // Gson's toJsonTree turns a null list into JsonNull, and getAsJsonArray then throws
            // IllegalStateException. The catch below stops the build at this point and sends
            // nothing.
            JsonArray addedTenants = gson.toJsonTree(document.getFIELD_VALUE().getAddedTenants()).getAsJsonArray();
            JsonArray addedLandlords = gson.toJsonTree(document.getFIELD_VALUE().getAddedLandlords()).getAsJsonArray();

            page3.put("AddedTenants", addedTenants);
            page2.put("AddedLandlords", addedLandlords);

            // formData was reset to a new empty object at the top of this try. If anything above
            // throws, these puts never run and the catch below returns before sending.
            formData.put("page1", page1);
            // page7 is put before page3 here; each page stays under its own key whatever the order
            // of the puts.
            formData.put("page2", page2);
            formData.put("page7", page7);
            formData.put("page3", page3);
            formData.put("page4", page4);
            formData.put("page5", page5);
            formData.put("page6", page6);


        } catch (Exception e) {
            // An incomplete FORM_DATA would overwrite the saved document, so nothing is sent.
            e.printStackTrace();
            // The user sees the error and stays on this screen. The edited counts are already in
            // document, so pressing next again rebuilds the whole request from them.
            showErrorMessage("Document could not be updated");
            return;
        }


        try {

            // The request is assembled only once formData is complete. A JSONException here is
            // printed, and the request still goes out with whatever was added.
            object.put("META_DATA", metaData);
            object.put("FORM_DATA", formData);
            Log.e("SUBMIT FORM", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("submitting details", object.toString());
        // The request runs asynchronously with this activity as the callback, and the reply
        // arrives in asyncCallBackFunction with apiUrl UPDATE_DOC.
        new LegaldeskApiAsyncTasks(EndPoint.UPDATE_DOC, object, this).execute();

    }



    /**
     * Makes a count view show a number after loading. A view left empty, for example by a null
     * field from document (a TextView shows null as empty text), becomes "0". A non-empty string
     * is left exactly as the document had it.
     */
    private void SetTvToZeroIfEmpty(TextView textView) {
        if (isNullOrEmpty(textView)) {
            textView.setText("0");
        }
        if (textView.getText().toString() == null || textView.getText().toString().length() == 0) {
            textView.setText("0");
        }

    }

    // integer values to store current and previous opened help id
    static int previousOpenId = 0;
    /**
     * Static, so the last opened id is shared by every instance of this activity and kept for as
     * long as the process lives. ishelpOpen belongs to each instance, so a new screen starts in
     * the closed branch whatever id is stored here.
     */
    static int currentOpenId = 0;

    /**
     * Three outcomes, traced with ids A and B. When help is closed, tapping A opens it with A's
     * text. When it is open on A, tapping A again closes it and clears the text. When it is open
     * on A, tapping B keeps it open and swaps in B's text. The caller then posts the runnable, so
     * open help hides 8000 ms later.
     */
    public void setHelpTexts(String msg, int viewid) {
        currentOpenId = viewid;
        // Cancels a pending auto-hide, so a timer from an earlier tap cannot close the panel that
        // this tap opens or switches.
        helpText.removeCallbacks(runnable);
        if (ishelpOpen) {
            // if previous and present id is same
            if (currentOpenId == previousOpenId) {
                // Tapping the same id twice closes help. previousOpenId keeps the same id, so the next
                // tap on it opens the panel again through the closed branch.
                previousOpenId = currentOpenId;
                ishelpOpen = false;
                // The views are looked up by id on each call rather than through the help_layout
                // and helpText fields. initViews bound those fields to these same ids.
                findViewById(R.id.help_layout).setVisibility(View.GONE);
                findViewById(R.id.help_text).setVisibility(View.GONE);
                helpText.setText("");
            } else {
                // Switching stores the new id, so a second tap on B then closes the panel.
                previousOpenId = currentOpenId;
                ishelpOpen = true;
                findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.help_text).setVisibility(View.VISIBLE);
                helpText.setText(msg);
            }
        } else {
            // if help is not open
            previousOpenId = currentOpenId;
            // Opening from closed always records the id, which is what lets the next tap on the
            // same button close the panel.
            ishelpOpen = true;
            findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.help_text).setVisibility(View.VISIBLE);
            helpText.setText(msg);
        }

    }

    /**
     * Copies the 24 on-screen counts into document as strings and zeroes the eight C2 fields. The
     * text is copied as the views show it; no parsing or range check happens here. Only SendData
     * calls this.
     */
    private void GetValuesFromViews() {
        // No view on this screen maps to a C2 field, so each is overwritten with "0" and any value
        // the document arrived with is lost.
        document.getFIELD_VALUE().setC2Sofa("0");
        document.getFIELD_VALUE().setC2Wardrobe("0");
        document.getFIELD_VALUE().setC2CrockeryShelf("0");
        document.getFIELD_VALUE().setC2TVshelf("0");
        document.getFIELD_VALUE().setC2CurtainRods("0");
        document.getFIELD_VALUE().setC2Curtains("0");
        document.getFIELD_VALUE().setC2Cot("0");
        document.getFIELD_VALUE().setC2DiningTable("0");

        // Each C1 setter takes the matching furniture view, for example noofVchairs to
        // setC1VisitorChairs; the pairing must match SetValuesToViews, or a count would move to
        // another item on save.
        document.getFIELD_VALUE().setC1Sofa(noofSofa.getText().toString());
        document.getFIELD_VALUE().setC1Workstations(noofWorkstation.getText().toString());
        document.getFIELD_VALUE().setC1Cubicles(noofCubicles.getText().toString());
        document.getFIELD_VALUE().setC1Cabins(noofCabins.getText().toString());
        document.getFIELD_VALUE().setC1Tables(noofTables.getText().toString());
        document.getFIELD_VALUE().setC1VisitorChairs(noofVchairs.getText().toString());
        document.getFIELD_VALUE().setC1ManagerChairs(noofMchairs.getText().toString());
        document.getFIELD_VALUE().setC1OfficeChairs(noofOchairs.getText().toString());

        // The C3 appliances come next, then the C4 fittings at the end, following the same
        // view-to-field pairs that SetValuesToViews uses.
        document.getFIELD_VALUE().setC3Geyser(noofGeyser.getText().toString());
        document.getFIELD_VALUE().setC3AirConditioner(noofAirConditioner.getText().toString());
        document.getFIELD_VALUE().setC3WaterPurifier(noofWaterPurifier.getText().toString());
        document.getFIELD_VALUE().setC3GasStove(noofGasStove.getText().toString());
        document.getFIELD_VALUE().setC3Refrigerator(noofRefregirator.getText().toString());
        document.getFIELD_VALUE().setC3Dishwasher(noofDishWasher.getText().toString());
        document.getFIELD_VALUE().setC3WashingMachine(noofWashingMachines.getText().toString());
        document.getFIELD_VALUE().setC3TV(noofTvs.getText().toString());

        document.getFIELD_VALUE().setC4CeilingFans(noofFans.getText().toString());
        document.getFIELD_VALUE().setC4Bulbs(noofBulbs.getText().toString());
        document.getFIELD_VALUE().setC4Tubelights(noofTubes.getText().toString());
        document.getFIELD_VALUE().setC4FancyLights(noofFancyLights.getText().toString());
        document.getFIELD_VALUE().setC4CFLBulbs(noofCFL.getText().toString());
        document.getFIELD_VALUE().setC4Chimney(noofChimney.getText().toString());
        document.getFIELD_VALUE().setC4ExhaustFans(noofExhaustFans.getText().toString());
        document.getFIELD_VALUE().setC4WashBasin(noofWashBasin.getText().toString());

    }

    /**
     * Runs once, from onCreate. Each view is filled from its document field and then passed
     * through SetTvToZeroIfEmpty; for example, a document with no sofa count shows 0 rather than a
     * blank box.
     */
    private void SetValuesToViews() {
        noofSofa.setText(document.getFIELD_VALUE().getC1Sofa());
        SetTvToZeroIfEmpty(noofSofa);
        noofWorkstation.setText(document.getFIELD_VALUE().getC1Workstations());
        SetTvToZeroIfEmpty(noofWorkstation);
        noofCubicles.setText(document.getFIELD_VALUE().getC1Cubicles());
        SetTvToZeroIfEmpty(noofCubicles);
        noofCabins.setText(document.getFIELD_VALUE().getC1Cabins());
        SetTvToZeroIfEmpty(noofCabins);
        noofTables.setText(document.getFIELD_VALUE().getC1Tables());
        SetTvToZeroIfEmpty(noofTables);
        noofVchairs.setText(document.getFIELD_VALUE().getC1VisitorChairs());
        SetTvToZeroIfEmpty(noofVchairs);
        noofMchairs.setText(document.getFIELD_VALUE().getC1ManagerChairs());
        SetTvToZeroIfEmpty(noofMchairs);
        noofOchairs.setText(document.getFIELD_VALUE().getC1OfficeChairs());
        SetTvToZeroIfEmpty(noofOchairs);

        // The appliance views load from the C3 fields, using the pairs that GetValuesFromViews
        // writes back.
        noofGeyser.setText(document.getFIELD_VALUE().getC3Geyser());
        SetTvToZeroIfEmpty(noofGeyser);
        noofAirConditioner.setText(document.getFIELD_VALUE().getC3AirConditioner());
        SetTvToZeroIfEmpty(noofAirConditioner);
        noofWaterPurifier.setText(document.getFIELD_VALUE().getC3WaterPurifier());
        SetTvToZeroIfEmpty(noofWaterPurifier);
        noofGasStove.setText(document.getFIELD_VALUE().getC3GasStove());
        SetTvToZeroIfEmpty(noofGasStove);
        noofRefregirator.setText(document.getFIELD_VALUE().getC3Refrigerator());
        SetTvToZeroIfEmpty(noofRefregirator);
        noofDishWasher.setText(document.getFIELD_VALUE().getC3Dishwasher());
        SetTvToZeroIfEmpty(noofDishWasher);
        noofWashingMachines.setText(document.getFIELD_VALUE().getC3WashingMachine());
        SetTvToZeroIfEmpty(noofWashingMachines);
        noofTvs.setText(document.getFIELD_VALUE().getC3TV());
        SetTvToZeroIfEmpty(noofTvs);

        // The fitting views load from the C4 fields, the last group.
        noofFans.setText(document.getFIELD_VALUE().getC4CeilingFans());
        SetTvToZeroIfEmpty(noofFans);
        noofBulbs.setText(document.getFIELD_VALUE().getC4Bulbs());
        SetTvToZeroIfEmpty(noofBulbs);
        noofTubes.setText(document.getFIELD_VALUE().getC4Tubelights());
        SetTvToZeroIfEmpty(noofTubes);
        noofFancyLights.setText(document.getFIELD_VALUE().getC4FancyLights());
        SetTvToZeroIfEmpty(noofFancyLights);
        noofCFL.setText(document.getFIELD_VALUE().getC4CFLBulbs());
        SetTvToZeroIfEmpty(noofCFL);
        noofChimney.setText(document.getFIELD_VALUE().getC4Chimney());
        SetTvToZeroIfEmpty(noofChimney);
        noofExhaustFans.setText(document.getFIELD_VALUE().getC4ExhaustFans());
        SetTvToZeroIfEmpty(noofExhaustFans);
        noofWashBasin.setText(document.getFIELD_VALUE().getC4WashBasin());
        SetTvToZeroIfEmpty(noofWashBasin);


    }


    /**
     * Applies one typeface to the 24 count views, the three top-bar views, the three section
     * headings and the 24 item labels. It relies on initViews having bound the count and top-bar
     * fields; the headings and labels are looked up locally and are not kept.
     */
    private void setFonts() {

        // createFromAsset throws if the font file is missing from assets, and that would stop
        // onCreate.
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");

        noofSofa.setTypeface(tf);
        noofWorkstation.setTypeface(tf);
        noofCubicles.setTypeface(tf);
        noofCabins.setTypeface(tf);
        noofTables.setTypeface(tf);
        noofVchairs.setTypeface(tf);
        noofMchairs.setTypeface(tf);
        noofOchairs.setTypeface(tf);
        noofGeyser.setTypeface(tf);
        noofAirConditioner.setTypeface(tf);
        noofWaterPurifier.setTypeface(tf);
        noofGasStove.setTypeface(tf);
        noofFans.setTypeface(tf);
        noofBulbs.setTypeface(tf);
        noofTubes.setTypeface(tf);
        noofFancyLights.setTypeface(tf);
        noofCFL.setTypeface(tf);
        noofChimney.setTypeface(tf);
        noofExhaustFans.setTypeface(tf);
        noofWashBasin.setTypeface(tf);
        noofDishWasher.setTypeface(tf);
        noofWashingMachines.setTypeface(tf);
        noofTvs.setTypeface(tf);
        noofRefregirator.setTypeface(tf);

        header.setTypeface(tf);
        section.setTypeface(tf);
        next.setTypeface(tf);

        // setting typeface
        TextView tvHeaderFittings, tvHeaderAppliance, tvHeaderFurniture;

        // The section headings are looked up here only to set their font; nothing else in this
        // class refers to them.
        tvHeaderFittings = (TextView) findViewById(R.id.tv_fittings);
        tvHeaderAppliance = (TextView) findViewById(R.id.tv_appliance);
        tvHeaderFurniture = (TextView) findViewById(R.id.tv_furniture);
        tvHeaderAppliance.setTypeface(tf);
        tvHeaderFittings.setTypeface(tf);
        tvHeaderFurniture.setTypeface(tf);
        TextView
                tvNoOfSofa,
                tvNoOfWorkstation,
                tvNoOfCubicles,
                tvNoOfCabins,
                tvNoOfTables,
                tvNoOfVchairs,
                tvNoOfOchairs,
                tvNoOfMchairs,
                tvNoOfGeyser,
                tvNoOfAirConditioner,
                tvNoOfWaterPurifier,
                tvNoOfGasStove,
                tvNoOfFans,
                tvNoOfBulbs,
                tvNoOfTubes,
                tvNoOfFancyLights,
                tvNoOfCFL,
                tvNoOfChimney,
                tvNoOfExhaustFans,
                tvNoOfWashBasin,
                tvNoOfDishWasher,
                tvNoOfWashingMachines,
                tvNoOfTvs,
                tvNoOfRefregirator;
        // Each label id is its count view's id with a _desc suffix, for example tv_sofa_desc
        // beside tv_sofa.
        tvNoOfSofa = ((TextView) findViewById(R.id.tv_sofa_desc));
        tvNoOfWorkstation = ((TextView) findViewById(R.id.tv_wokstation_desc));
        tvNoOfCubicles = ((TextView) findViewById(R.id.tv_cubilcles_desc));
        tvNoOfCabins = ((TextView) findViewById(R.id.tv_cabins_desc));
        tvNoOfTables = ((TextView) findViewById(R.id.tv_tables_desc));
        tvNoOfVchairs = ((TextView) findViewById(R.id.tv_vchairs_desc));
        tvNoOfOchairs = ((TextView) findViewById(R.id.tv_ochairs_desc));
        tvNoOfMchairs = ((TextView) findViewById(R.id.tv_mchairs_desc));
        tvNoOfGeyser = ((TextView) findViewById(R.id.tv_geysers_desc));
        tvNoOfAirConditioner = ((TextView) findViewById(R.id.tv_ac_desc));
        tvNoOfWaterPurifier = ((TextView) findViewById(R.id.tv_water_purifier_desc));
        tvNoOfGasStove = ((TextView) findViewById(R.id.tv_gas_stove_desc));
        tvNoOfFans = ((TextView) findViewById(R.id.tv_fans_desc));
        tvNoOfBulbs = ((TextView) findViewById(R.id.tv_bulbs_desc));
        tvNoOfTubes = ((TextView) findViewById(R.id.tv_tubes_desc));
        tvNoOfFancyLights = ((TextView) findViewById(R.id.tv_fancy_lights_desc));
        tvNoOfCFL = ((TextView) findViewById(R.id.tv_cfl_desc));
        tvNoOfChimney = ((TextView) findViewById(R.id.tv_chimney_desc));
        tvNoOfExhaustFans = ((TextView) findViewById(R.id.tv_exhaust_desc));
        tvNoOfWashBasin = ((TextView) findViewById(R.id.tv_wash_basin_desc));
        tvNoOfDishWasher = ((TextView) findViewById(R.id.tv_dish_washer_desc));
        tvNoOfWashingMachines = ((TextView) findViewById(R.id.tv_washing_machine_desc));
        tvNoOfTvs = ((TextView) findViewById(R.id.tv_television_desc));
        tvNoOfRefregirator = ((TextView) findViewById(R.id.tv_refregirator_desc));
        tvNoOfSofa.setTypeface(tf);
        tvNoOfWorkstation.setTypeface(tf);
        tvNoOfCubicles.setTypeface(tf);
        tvNoOfWashBasin.setTypeface(tf);
        tvNoOfCabins.setTypeface(tf);
        tvNoOfTables.setTypeface(tf);
        tvNoOfVchairs.setTypeface(tf);
        tvNoOfMchairs.setTypeface(tf);
        tvNoOfOchairs.setTypeface(tf);
        tvNoOfGeyser.setTypeface(tf);
        tvNoOfAirConditioner.setTypeface(tf);
        tvNoOfWaterPurifier.setTypeface(tf);
        tvNoOfGasStove.setTypeface(tf);
        tvNoOfFans.setTypeface(tf);
        tvNoOfBulbs.setTypeface(tf);
        tvNoOfTubes.setTypeface(tf);
        tvNoOfFancyLights.setTypeface(tf);
        tvNoOfCFL.setTypeface(tf);
        tvNoOfChimney.setTypeface(tf);
        tvNoOfExhaustFans.setTypeface(tf);
        tvNoOfDishWasher.setTypeface(tf);
        tvNoOfWashingMachines.setTypeface(tf);
        tvNoOfTvs.setTypeface(tf);
        tvNoOfRefregirator.setTypeface(tf);


    }


    /**
     * Binds every view field and registers the listeners. The 48 plus and minus buttons and the
     * three info buttons use this activity's onClick, while the two arrows and the next text get
     * their own listeners.
     */
    private void initViews() {

        // top bar
        header = (TextView) findViewById(R.id.tv_header);
        section = (TextView) findViewById(R.id.count);
        next = (TextView) findViewById(R.id.tv_next);
        help_layout = (LinearLayout) findViewById(R.id.help_layout);
        // helpText must be bound before any info tap, because setHelpTexts and the runnable both
        // use it.
        helpText = (TextView) findViewById(R.id.help_text);
        // Each count view bound here is read by SetValuesToViews, GetValuesFromViews and setFonts,
        // so a missing id in the layout would make all three throw.
        noofSofa = (TextView) findViewById(R.id.tv_sofa);
        noofWorkstation = (TextView) findViewById(R.id.tv_wokstation);
        noofCubicles = (TextView) findViewById(R.id.tv_cubilcles);
        noofCabins = (TextView) findViewById(R.id.tv_cabins);
        noofTables = (TextView) findViewById(R.id.tv_tables);
        noofVchairs = (TextView) findViewById(R.id.tv_vchairs);
        noofOchairs = (TextView) findViewById(R.id.tv_ochairs);
        noofMchairs = (TextView) findViewById(R.id.tv_mchairs);
        noofGeyser = (TextView) findViewById(R.id.tv_geysers);
        noofAirConditioner = (TextView) findViewById(R.id.tv_ac);
        noofWaterPurifier = (TextView) findViewById(R.id.tv_water_purifier);
        noofGasStove = (TextView) findViewById(R.id.tv_gas_stove);
        noofFans = (TextView) findViewById(R.id.tv_fans);
        noofBulbs = (TextView) findViewById(R.id.tv_bulbs);
        noofTubes = (TextView) findViewById(R.id.tv_tubes);
        noofFancyLights = (TextView) findViewById(R.id.tv_fancy_lights);
        noofCFL = (TextView) findViewById(R.id.tv_cfl);
        noofChimney = (TextView) findViewById(R.id.tv_chimney);
        noofExhaustFans = (TextView) findViewById(R.id.tv_exhaust);
        noofWashBasin = (TextView) findViewById(R.id.tv_wash_basin);
        noofDishWasher = (TextView) findViewById(R.id.tv_dish_washer);
        noofWashingMachines = (TextView) findViewById(R.id.tv_washing_machine);
        noofTvs = (TextView) findViewById(R.id.tv_television);
        noofRefregirator = (TextView) findViewById(R.id.tv_refregirator);
        // Every button registered here needs a matching case in onClick; a button added here
        // without one would do nothing when tapped.
        findViewById(R.id.plus_sofa).setOnClickListener(this);
        findViewById(R.id.plus_cubicles).setOnClickListener(this);
        findViewById(R.id.plus_cabins).setOnClickListener(this);
        findViewById(R.id.plus_tables).setOnClickListener(this);
        findViewById(R.id.plus_vchairs).setOnClickListener(this);
        findViewById(R.id.plus_mchairs).setOnClickListener(this);
        findViewById(R.id.plus_ochairs).setOnClickListener(this);
        findViewById(R.id.plus_wokstation).setOnClickListener(this);
        findViewById(R.id.plus_geysers).setOnClickListener(this);
        findViewById(R.id.plus_ac).setOnClickListener(this);
        findViewById(R.id.plus_water_purifier).setOnClickListener(this);
        findViewById(R.id.plus_gas_stove).setOnClickListener(this);
        findViewById(R.id.plus_fans).setOnClickListener(this);
        findViewById(R.id.plus_bulbs).setOnClickListener(this);
        findViewById(R.id.plus_cfl).setOnClickListener(this);
        findViewById(R.id.plus_fancy_lights).setOnClickListener(this);
        findViewById(R.id.plus_tubes).setOnClickListener(this);
        findViewById(R.id.plus_chimney).setOnClickListener(this);
        findViewById(R.id.plus_exhaust).setOnClickListener(this);
        findViewById(R.id.plus_wash_basin).setOnClickListener(this);
        findViewById(R.id.plus_refregirator).setOnClickListener(this);
        findViewById(R.id.plus_dish_washer).setOnClickListener(this);
        findViewById(R.id.plus_washing_machine).setOnClickListener(this);
        findViewById(R.id.plus_television).setOnClickListener(this);
        findViewById(R.id.minus_sofa).setOnClickListener(this);
        findViewById(R.id.minus_vchairs).setOnClickListener(this);
        findViewById(R.id.minus_mchairs).setOnClickListener(this);
        findViewById(R.id.minus_ochairs).setOnClickListener(this);
        findViewById(R.id.minus_wokstation).setOnClickListener(this);
        findViewById(R.id.minus_cubicles).setOnClickListener(this);
        findViewById(R.id.minus_cabins).setOnClickListener(this);
        findViewById(R.id.minus_tables).setOnClickListener(this);
        findViewById(R.id.minus_geysers).setOnClickListener(this);
        findViewById(R.id.minus_ac).setOnClickListener(this);
        findViewById(R.id.minus_water_purifier).setOnClickListener(this);
        findViewById(R.id.minus_gas_stove).setOnClickListener(this);
        findViewById(R.id.minus_fans).setOnClickListener(this);
        findViewById(R.id.minus_bulbs).setOnClickListener(this);
        findViewById(R.id.minus_cfl).setOnClickListener(this);
        findViewById(R.id.minus_fancy_lights).setOnClickListener(this);
        findViewById(R.id.minus_tubes).setOnClickListener(this);
        findViewById(R.id.minus_chimney).setOnClickListener(this);
        findViewById(R.id.minus_exhaust).setOnClickListener(this);
        findViewById(R.id.minus_wash_basin).setOnClickListener(this);
        findViewById(R.id.minus_refregirator).setOnClickListener(this);
        findViewById(R.id.minus_dish_washer).setOnClickListener(this);
        findViewById(R.id.minus_washing_machine).setOnClickListener(this);
        findViewById(R.id.minus_television).setOnClickListener(this);
        // All three info buttons are registered; they show the same message but are told apart by
        // id in setHelpTexts.
        findViewById(R.id.info3).setOnClickListener(this);
        findViewById(R.id.info2).setOnClickListener(this);
        findViewById(R.id.info1).setOnClickListener(this);

        ivNext = (ImageView) findViewById(R.id.right_arrow);
        ivPrevious = (ImageView) findViewById(R.id.left_arrow);
        header = (TextView) findViewById(R.id.tv_header);
        section = (TextView) findViewById(R.id.count);
        next = (TextView) findViewById(R.id.tv_next);
        // Set without any condition: this screen is always shown as step 7 of 7.
        header.setText("List of Utilities");
        section.setText("7/7");
        ivNext = (ImageView) findViewById(R.id.right_arrow);
        ivPrevious = (ImageView) findViewById(R.id.left_arrow);
        // The right arrow and the next text run the same NextClick action.
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NextClick();
            }
        });
        // The left arrow calls BackButtonPressed directly, so super.onBackPressed does not run on
        // this path.
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackButtonPressed();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextClick();
            }
        });

    }


    /**
     * Runs just before ProceedToPayment starts. It resets the owner selection to 0 and writes
     * empty strings to the stored keys of every form page, from property type and parties through
     * rent to terms. DID and SP_USERID are not touched, so the ids used by the requests keep their
     * values.
     */
    private void ClearPreferences() {
        // 0 matches none of the three role codes that SendData checks.
        SharedPreferenceHelper.selectOwner(0, getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_SOFA1", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WORKSTATIONS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CUBICLES", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CABINS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TABLES", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_VCHAIRS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_OCHAIRS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_MCHAIRS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_AC", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WATER_PURIFIER", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_GAS_STOVE", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_FANS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_BULBS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TUBS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_FANCY_LIGHTS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CFL", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CHIMNEY", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_EXAUST", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WASH_BASIN", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_REFREGIRATOR", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WASHING_MACHINE", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_DISH_WASHER", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TV", "", this);
        // Keys for wardrobe, crockery, curtains, cot and dining are cleared as well, though this
        // screen has no views for them.
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WARDROBE", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CROCKERY", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TV_SHELF", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CURTAINS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CURTAIN_ROD", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_SOFA", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_COT", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_DINING", "", this);
        SharedPreferenceHelper.setGenericString("PURPOSE_OF_AGREEMENT", "", this);
        SharedPreferenceHelper.setGenericString("TYPE_OF_AGREEMENT", "", this);
        SharedPreferenceHelper.setGenericString("PROPERTY_TYPE", "", this);
        SharedPreferenceHelper.setGenericString("SP_AGREE_COMMERCIAL_PROP_TYPE", "", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_IS", "", this);

        // Agreement period, dates and place keys, then the landlord's details.
        SharedPreferenceHelper.setGenericString("MONTH_YEAR", "", this);
        SharedPreferenceHelper.setGenericString("ST_DATE", "", this);
        SharedPreferenceHelper.setGenericString("SP_PLACE", "", this);
        SharedPreferenceHelper.setGenericString("SP_DATE_EXECUTION", "", this);
        SharedPreferenceHelper.setGenericString("SP_MON_YEAR", "", this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_NAME", "", this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_FATHER_NAME", "", this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_HUSBAND_NAME", "", this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_AGE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_GENDER", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_WO_DO", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_CITY", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_STREET_ADDRESS", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_LOCALITY", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_PIN_CODE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_STATE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_ADD_JSON_STRING", "", getApplicationContext());

        // Tenant keys, including the company representative and business-type keys, are cleared
        // together.
        SharedPreferenceHelper.setGenericString("SP_TENANT_NAME", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_AGE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_FATHER_NAME", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_SO_WO_DO", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_GENDER", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_HUSBAND_NAME", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_ADD_GENDER", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_ADD_JSON_STRING", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_ID_CARD_NUMBER", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_ID_ISSUED_BY", "", getApplicationContext());

        SharedPreferenceHelper.setGenericString("SP_TENANT_ADDRESS_LINE1", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_CITY", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_STATE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_PIN_CODE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_LOCALITY", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_TYPE_OF_BUSINESS", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_REPRESENTED_BY_NAME", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_TYPE_OF_BUSINESS1", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TENANT_ADD_JSON_STRING", "", getApplicationContext());

        SharedPreferenceHelper.setGenericString("SP_PROPERTY_FLAT_NUM", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_CITY", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_STREET_ADDRESS", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_LOCALITY", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_PIN_CODE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_STATE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_AREA", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BEDROOMS", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BATHROOMS", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BALCONIES", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_CARS", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_SUB_LETTING", "", getApplicationContext());

        // Rent and payment keys for both the advance and the final amount.
        SharedPreferenceHelper.setGenericString("SP_RENT_MONTHLY_RENT", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_RENT_RENT_DUE_ON", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_RENT_MONTHLY_MAINTENANCE_FEE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_RENT_RENT_INCREASE_UPON_RENEWAL", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_RENT_SECURITY_DEPOSIT_AMOUNT", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_RENT_BALANCE_AMOUNT", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_RENT_ADVANCE_PAYMENT", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_RENT_MODE_OF_PAYMENT_FOR_TOKEN_ADVANCE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_RENT_CHEQUE_NO_ADVANCE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_RENT_DATE_FOR_ADVANCE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_RENT_NAME_OF_THE_BANK_FOR_ADVANCE_PAYMENT", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_RENT_MODE_OF_PAYMENT_FOR_FINAL_AMOUNT", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_RENT_CHEQUE_NO_FOR_FINAL_AMOUNT", "", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_DATE_FOR_FINAL_AMOUNT", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_RENT_NAME_OF_THE_BANK_FOR_FINAL_AMOUNT", "", getApplicationContext());

        // Terms keys: each clause flag and its value are cleared as a pair.
        SharedPreferenceHelper.setGenericString("SP_TERMS_PETS", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TERMS_PAINT", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TERMS_VEG", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TERMS_LOCKIN", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TERMS_LOCKIN_VALUE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TERMS_NOTICE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TERMS_NOTICE_VALUE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TERMS_RENT_NON_PAYMENT", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TERMS_OVERSTAY", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TERMS_DEPOSIT_NON_REFUND", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TERMS_LATE_PAY_FINE", "", getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_TERMS_LATE_PAY_FINE_VALUE", "", getApplicationContext());


    }

    /**
     * The system back key first lets the base class handle back, then opens EditAdditionalterms
     * the same way the left arrow does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackButtonPressed();
    }

    /**
     * Passes the same document object back. Only SendData calls GetValuesFromViews, so count
     * changes made on this screen but not yet sent are not copied into the document handed back.
     */
    private void BackButtonPressed() {
        Intent intent = new Intent(this, EditAdditionalterms.class);
        intent.putExtra("EDIT_DOC_KEY", document);
        startActivity(intent);
        // finish removes this screen, so the earlier step opens as a new activity instead of being
        // taken from the back stack.
        finish();
    }
}
