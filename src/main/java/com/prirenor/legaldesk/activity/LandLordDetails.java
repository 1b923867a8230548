/*
 * Second step of a seven-step form: it collects the main landlord's name, age, gender,
 * relationship, father or husband name and address, plus a list of additional landlords, and saves
 * everything to shared preferences before moving on. onCreate looks up the views, restores earlier
 * answers and wires the click handlers; address fields are autofilled from a stored
 * current_address JSON when no locality was saved. Gender and wife-of/daughter-of taps write their
 * choice to preferences at once, and validate later reads the relationship back from there, so
 * those preferences act as state shared between handlers. Additional landlords live in the
 * in-memory addLords list. They are entered through one add form toggled by the plus icon, drawn
 * as rows by AddLandLordViews, and saved as a Gson JSON array when Next passes validation.
 */
package com.prirenor.legaldesk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.apimodel.AddedLandlords;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the two info icons and as its own item-selected listener for
 * the state spinner.
 */
public class LandLordDetails extends BaseActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener {

    TextView  header,section,next,wof,dof,btnDone;
    LinearLayout llAddmore,llDisplayMore,llLineView,help_layout;
    EditText landlordName,landlordAge,landlordFatherName,landlordAddressLine1,landlordAddressLocality,landlordAddressCity,landlordAddressPinCode,addlandlordName,addlandlordAge,landlordhusbName;
    ImageView ivMale,ivFemale,ivNext,ivPrevious,addMoreLandLord,addIvMale,addIvFemale;
    /**
     * In-memory list of additional landlords. DisplayValue replaces it wholesale with the parsed
     * saved JSON, Done and the row delete icons change it, and ConverttoJson serializes it when
     * Next succeeds.
     */
    ArrayList<AddedLandlords> addLords = new ArrayList<>();
    /**
     * gender holds "Mr" or "Ms" once MaleSelect or FemaleSelect has run, and it is the value
     * NextClick saves. currentState is the state name read from the autofill JSON; it stays empty
     * when that JSON does not supply one.
     */
    String gender = "",currentState="";
    Typeface tf;
    /**
     * edited means Done overwrites the row at editposition instead of appending. addMoreVisible
     * mirrors whether the add form is open and drives the plus/minus toggle. firstime_display is
     * true only while DisplayValue restores the gender. timerStatus tracks the setHelpText
     * countdown. ishelpOpen tracks whether an info-icon message is showing.
     */
    boolean edited = false, addMoreVisible=false,firstime_display=true,timerStatus=false,ishelpOpen=false;
    /**
     * Static, so one index is shared by every instance of this activity in the process; it only
     * has meaning while edited is true.
     */
    static int editposition = 0;
    Spinner spState;
    ArrayAdapter<String> adapter;
    TextView helpText;
    CountDownTimer helpCountDownTimer;
    /**
     * Static ids of the info icon whose message is showing and of the one just tapped;
     * setHelpTexts compares them to decide whether a tap closes the message or swaps it.
     */
    static int previousOpenId=0,currentOpenId=0;
    /**
     * Auto-hide task for info-icon messages; it is assigned at the end of onCreate and only posted
     * from info taps, which come later.
     */
    Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_landlord);
        tf = Typeface.createFromAsset(getAssets(),"Roboto-Regular.ttf");
        // initialise has to run first: setFonts, DisplayValue and the listeners below all use the
        // views it looks up, and DisplayValue needs the spinner adapter it creates.
        initialise();
        setFonts();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        // Besides restoring saved answers, DisplayValue ends the first-display phase by clearing
        // firstime_display, which changes how later female taps behave.
        DisplayValue();
        setNavigationTextColor((TextView)findViewById(R.id.my_document));

        addIvMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Additional-landlord gender taps only change the add-form icons and the
                // SP_LANDLORD_ADD_GENDER preference, which Done reads when the entry is saved.
                AddMaleSelect();
            }
        });
        addIvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFemaleSelect();
            }
        });
        ivMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaleSelect();
            }
        });
        ivFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FemaleSelect();
            }
        });

        dof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DaughterOfSelect();
            }
        });
        wof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WifeOfSelect();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done saves only when the additional name and age pass validateAdditional;
                // otherwise the form stays open with the message shown.
                if(validateAdditional())
                {
                    addMoreVisible = false;
                    addMoreLandLord.setImageResource(R.mipmap.plus_grey);
                    // With edited set by a row's edit icon, the entry at editposition is
                    // overwritten in place; otherwise a new AddedLandlords is appended. Example:
                    // editing the second row sets editposition to 1, so Done rewrites
                    // addLords.get(1).
                    if(edited)
                    {
                        String addgender = SharedPreferenceHelper.getGenericString("SP_LANDLORD_ADD_GENDER",LandLordDetails.this);
                        addLords.get(editposition).setAge(getEditText(addlandlordAge));
                        addLords.get(editposition).setName(getEditText(addlandlordName));
                        addLords.get(editposition).setGender(addgender);
                        edited = false;
                    }
                    else
                    {
                        String addgender = SharedPreferenceHelper.getGenericString("SP_LANDLORD_ADD_GENDER",LandLordDetails.this);
                        addLords.add(new AddedLandlords(getEditText(addlandlordAge),addgender,getEditText(addlandlordName)));
                    }
                    // After saving, the form closes, the list area shows, the fields are emptied
                    // for the next entry, and the rows are rebuilt from addLords so the new or
                    // changed entry appears.
                    llAddmore.setVisibility(View.GONE);
                    llDisplayMore.setVisibility(View.VISIBLE);
                    llLineView.setVisibility(View.GONE);
                    findViewById(R.id.tv_landlord_details).setVisibility(View.GONE);
                    addlandlordName.setText("");
                    addlandlordAge.setText("");
                    AddLandLordViews();
                }
            }
        });
        addMoreLandLord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the form is closed, the plus icon opens it with male preselected and turns
                // into a red minus.
                if(!addMoreVisible) {
                    llAddmore.setVisibility(View.VISIBLE);
                    llDisplayMore.setVisibility(View.GONE);
                    AddMaleSelect();
                    addMoreVisible = true;
                    addMoreLandLord.setImageResource(R.mipmap.minus_red);
                    // If entries already exist, their rows and the separator line stay visible
                    // above the open form.
                    if (addLords.size() > 0) {
                        llDisplayMore.setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_landlord_details).setVisibility(View.GONE);
                        llLineView.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    llAddmore.setVisibility(View.GONE);
                    llDisplayMore.setVisibility(View.GONE);
                    llLineView.setVisibility(View.GONE);
                    // Closing the form keeps the existing list visible and discards any half-typed
                    // name and age, and any edit: the edited row shows again.
                    if (addLords.size() > 0) {
                        llDisplayMore.setVisibility(View.VISIBLE);
                        llLineView.setVisibility(View.GONE);
                    }
                    addlandlordAge.setText("");
                    addlandlordName.setText("");
                    addMoreVisible = false;
                    addMoreLandLord.setImageResource(R.mipmap.plus_grey);
                    edited = false;
                    AddLandLordViews();
                }
            }
        });
        // The Next label and the right arrow share NextClick, so both go through the same
        // validation and saving.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NextClick();
            }
        });
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NextClick();
            }
        });

        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike NextClick, this handler neither validates nor saves the fields before
                // leaving for the agreement details step.
                gotoClass(AgreementDetails.class);
            }
        });

        // Hides only the help text view (help_layout keeps its visibility) and marks help closed,
        // so the next tap on either icon opens a message again.
        runnable = new Runnable() {
            @Override
            public void run() {
                helpText.setVisibility(View.GONE);
                ishelpOpen = false;
            }
        };
    }

    /**
     * Nothing is saved unless validate passes. On success, every main-landlord field, the
     * spinner's state, the gender and the husband name go to preferences, and this screen is
     * replaced by the next step.
     */
    void NextClick()
    {
        if(validate()) {
            SharedPreferenceHelper.setLandLordAge(landlordAge.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setLandLordName(landlordName.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setLandlordFatherName(landlordFatherName.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setLandLordStreetAddress(landlordAddressLine1.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setLandLordLocality(landlordAddressLocality.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setLandLordCity(landlordAddressCity.getText().toString(),getApplicationContext());
            SharedPreferenceHelper.setLandLordPinCode(landlordAddressPinCode.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setGenericString("SP_LANDLORD_STATE", spState.getSelectedItem().toString(),LandLordDetails.this);
            SharedPreferenceHelper.setLandLordGender(gender,getApplicationContext());
            SharedPreferenceHelper.setGenericString("SP_LANDLORD_HUSBAND_NAME",getEditText(landlordhusbName),getApplicationContext());
            if(addLords.size()>0)
            {
                // ConverttoJson is stored whether or not the list has entries; an empty list
                // serializes as "[]", which Gson reads back as an empty list in DisplayValue.
                SharedPreferenceHelper.setGenericString("SP_LANDLORD_ADD_JSON_STRING",ConverttoJson(),LandLordDetails.this);
            }
            else {
                SharedPreferenceHelper.setGenericString("SP_LANDLORD_ADD_JSON_STRING",ConverttoJson(),LandLordDetails.this);
            }
            // The route depends on answers from earlier steps. Only a tenant of "company" together
            // with a purpose of "commercial", both compared ignoring case, leads to
            // TenantCommercial; every other combination goes to TenantDetails.
            String agreement_tenant = SharedPreferenceHelper.getGenericString("SP_TENANT_IS",LandLordDetails.this);
            String agreement_purpose = SharedPreferenceHelper.getGenericString("PURPOSE_OF_AGREEMENT",this);
            if(agreement_tenant.equalsIgnoreCase("company")&&agreement_purpose.equalsIgnoreCase("commercial"))
            {
                Intent i = new Intent(LandLordDetails.this, TenantCommercial.class);
                startActivity(i);
                // finish takes this step off the back stack, so Back on the next screen does not
                // land here through the stack.
                finish();
            }
            else{
                Intent intent = new Intent(LandLordDetails.this,TenantDetails.class);
                startActivity(intent);
                finish();
            }

        }
    }
    /**
     * Looks up every view, hides the additional-landlord panels until DisplayValue or a tap shows
     * them, and sets up the state spinner before anything reads it.
     */
    void initialise()
    {
        header = (TextView)findViewById(R.id.tv_header);
        section = (TextView)findViewById(R.id.count);
        next = (TextView)findViewById(R.id.tv_next);
        btnDone = (TextView)findViewById(R.id.done);
        help_layout = (LinearLayout)findViewById(R.id.help_layout);
        helpText = (TextView) findViewById(R.id.help_text);
        dof = (TextView)findViewById(R.id.tv_fm_do) ;
        wof = (TextView)findViewById(R.id.tv_fm_wo);
        landlordName = (EditText)findViewById(R.id.name);
        landlordAge = (EditText)findViewById(R.id.et_age);
        ivMale = (ImageView) findViewById(R.id.iv_male);
        ivFemale = (ImageView) findViewById(R.id.iv_female);
        landlordFatherName = (EditText) findViewById(R.id.et_fname);
        landlordhusbName = (EditText) findViewById(R.id.et_hbname);
        landlordAddressLine1 = (EditText) findViewById(R.id.et_street);
        landlordAddressLocality = (EditText) findViewById(R.id.et_locality);
        landlordAddressCity = (EditText) findViewById(R.id.et_city);
        landlordAddressPinCode = (EditText) findViewById(R.id.et_pin);
        addMoreLandLord = (ImageView) findViewById(R.id.plus);
        addIvMale = (ImageView) findViewById(R.id.iv_male2);
        addIvFemale = (ImageView) findViewById(R.id.iv_female2);
        addlandlordName = (EditText) findViewById(R.id.name2);
        addlandlordAge = (EditText) findViewById(R.id.et_age2);
        ivNext = (ImageView) findViewById(R.id.right_arrow);
        ivPrevious = (ImageView) findViewById(R.id.left_arrow);
        spState = (Spinner) findViewById(R.id.sp_state);

        llAddmore  = (LinearLayout)findViewById(R.id.more_landlord);
        llDisplayMore = (LinearLayout)findViewById(R.id.display_landlord);
        llLineView = (LinearLayout)findViewById(R.id.lv2);
        // Both info icons route to this activity's onClick, which tells them apart by view id.
        findViewById(R.id.info).setOnClickListener(this);
        findViewById(R.id.info2).setOnClickListener(this);

        llAddmore.setVisibility(View.GONE);
        llDisplayMore.setVisibility(View.GONE);
        llLineView.setVisibility(View.GONE);

        // stateArray supplies the spinner entries, and onItemSelected indexes the same array, so
        // adapter positions and array indexes line up.
        adapter = new ArrayAdapter<String>(LandLordDetails.this,R.layout.spinner_layout,stateArray);
        spState.setAdapter(adapter);
        spState.setSelection(0);
        spState.setOnItemSelectedListener(this);
        // A previously saved state name is looked up with getPosition and selected in place of the
        // default first entry.
        String strState = SharedPreferenceHelper.getGenericString("SP_LANDLORD_STATE",getApplicationContext());
        if(strState !="" || !strState.equals(""))
        {
            int spinnerPosition = adapter.getPosition(strState);
            spState.setSelection(spinnerPosition);
        }
        header.setText("Landlord Details");
        // Step counter showing this screen's place in the seven-step flow.
        section.setText("2/7");
    }

    //set font style
    public void setFonts() {
        // Applies the Roboto typeface loaded in onCreate to the text fields, labels and hint
        // wrappers; tf has to be loaded before this runs.
        next.setTypeface(tf);
        header.setTypeface(tf);
        landlordhusbName.setTypeface(tf);
        landlordAge.setTypeface(tf);
        landlordFatherName.setTypeface(tf);
        landlordAddressCity.setTypeface(tf);
        landlordAddressLine1.setTypeface(tf);
        landlordAddressLocality.setTypeface(tf);
        landlordAddressPinCode.setTypeface(tf);
        landlordName.setTypeface(tf);
        btnDone.setTypeface(tf);
        addlandlordName.setTypeface(tf);
        addlandlordAge.setTypeface(tf);
        dof.setTypeface(tf);
        wof.setTypeface(tf);
        addlandlordAge.setTypeface(tf);
        section.setTypeface(tf);
        helpText.setTypeface(tf);

        //TextInputLayout
        TextInputLayout tnlAge = (TextInputLayout) findViewById(R.id.ip_age) ;
        TextInputLayout tnlName = (TextInputLayout) findViewById(R.id.ip_name) ;
        TextInputLayout tnlFname = (TextInputLayout) findViewById(R.id.ip_fname) ;
        TextInputLayout tnlHusbname = (TextInputLayout) findViewById(R.id.ip__hbname) ;
        TextInputLayout tnlStreet = (TextInputLayout) findViewById(R.id.ip_street) ;
        TextInputLayout tnlLocality = (TextInputLayout) findViewById(R.id.ip_locality) ;
        TextInputLayout tnlCity = (TextInputLayout) findViewById(R.id.ip_city) ;
        TextInputLayout tnlPin= (TextInputLayout) findViewById(R.id.ip_pin) ;
        TextInputLayout tnlLandlordAddtName = (TextInputLayout) findViewById(R.id.ip_name2) ;
        TextInputLayout tnlLandlordAddtAge = (TextInputLayout) findViewById(R.id.ip_age2) ;

        //Textview
        TextView tvAddress = (TextView) findViewById(R.id.tv_address) ;
        TextView tvGender = (TextView) findViewById(R.id.tv_gender) ;
        TextView tvAddmore = (TextView) findViewById(R.id.tv_addmore) ;
        TextView tvLandlorddetails = (TextView) findViewById(R.id.tv_landlord_details2) ;
        TextView tvGenderAddt = (TextView) findViewById(R.id.tv_gender2) ;
        TextView tvAddtLandlordDisplay = (TextView) findViewById(R.id.tv_landlord_details) ;

        tvAddress.setTypeface(tf);
        tvGender.setTypeface(tf);
        tvAddmore.setTypeface(tf);
        tvLandlorddetails.setTypeface(tf);
        tvGenderAddt.setTypeface(tf);
        tvAddtLandlordDisplay.setTypeface(tf);
        tnlAge.setTypeface(tf);
        tnlCity.setTypeface(tf);
        tnlFname.setTypeface(tf);
        tnlHusbname.setTypeface(tf);
        tnlLandlordAddtAge.setTypeface(tf);
        tnlLandlordAddtName.setTypeface(tf);
        tnlLocality.setTypeface(tf);
        tnlName.setTypeface(tf);
        tnlPin.setTypeface(tf);
        tnlStreet.setTypeface(tf);
    }

    //Set User Value when Layout is initialising
    private void DisplayValue()
    {
        // Fills the main fields from their saved values; gender keeps the saved code so the
        // selection below can redraw the matching icon.
        landlordAge.setText(SharedPreferenceHelper.getLandLordAge(getApplicationContext()));
        landlordName.setText(SharedPreferenceHelper.getLandLordName(getApplicationContext()));
        landlordFatherName.setText(SharedPreferenceHelper.getLandLordFatherName(getApplicationContext()));
        landlordAddressLine1.setText(SharedPreferenceHelper.getLandLordStreetAddress(getApplicationContext()));
        landlordAddressLocality.setText(SharedPreferenceHelper.getLandLordLocality(getApplicationContext()));
        landlordAddressCity.setText(SharedPreferenceHelper.getLandLordCity(getApplicationContext()));
        landlordAddressPinCode.setText(SharedPreferenceHelper.getLandLordPinCode(getApplicationContext()));
        gender  = SharedPreferenceHelper.getLandLordGender(getApplicationContext());

        /*auto fill address field*/
        if(SharedPreferenceHelper.getLandLordLocality(getApplicationContext()).equals(""))
        {
            // Autofill runs only when no locality was saved, and then overwrites locality, city
            // and pin with values from the current_address JSON, even if a city or pin was saved.
            JSONObject currentAddress = null;
            try {
                // Keys are read in the order area, city, pincode, state. A JSONException from bad
                // JSON or a missing key stops the remaining reads, and fields already set keep
                // their new text. Example: JSON with area and city but no pincode fills locality
                // and city, keeps the saved pin and leaves currentState unchanged.
                currentAddress = new JSONObject(SharedPreferenceHelper.getGenericString("current_address", LandLordDetails.this));
                landlordAddressLocality.setText(currentAddress.getString("area"));
                landlordAddressCity.setText(currentAddress.getString("city"));
                landlordAddressPinCode.setText(currentAddress.getString("pincode"));
                currentState = currentAddress.getString("state");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // getPosition returns -1 for a name that is not in the adapter, so an empty or unknown
            // state leaves the spinner where initialise put it.
            if(adapter.getPosition(currentState) >= 0)
            {
                int spinnerPosition = adapter.getPosition(currentState);
                spState.setSelection(spinnerPosition);
            }
        }


         //Set Landlord gender
        if (gender.equalsIgnoreCase("Mr"))
        {
            // Any gender other than "Ms" (ignoring case), including none saved, is redrawn as
            // male. MaleSelect also writes "So" as the relationship, so the wife-of/daughter-of
            // restore below finds nothing to do.
            MaleSelect();
            firstime_display = false;
        }
        else if (gender.equalsIgnoreCase("Ms")) {
            // firstime_display is still true while FemaleSelect runs here, so it does not force
            // daughter-of and the saved relationship survives for the restore below. The flag is
            // cleared right after, so later female taps do reset to daughter-of.
            FemaleSelect();
            firstime_display = false;
        }
        else {
            MaleSelect();
            firstime_display = false;
        }

        //Restore the stored wife-of / daughter-of selection and husband name
        String relationship = SharedPreferenceHelper.getGenericString("SP_LANDLORD_WO_DO",getApplicationContext());
        // The comparison is exact and case-sensitive, and only the wife-of case brings back the
        // husband name.
        if(relationship.equals("Wo"))
        {
            WifeOfSelect();
            landlordhusbName.setText(SharedPreferenceHelper.getGenericString("SP_LANDLORD_HUSBAND_NAME",LandLordDetails.this));
        }
        if(relationship.equals("Do"))
        {
            DaughterOfSelect();
        }

        //set Additional Landlord details
        String addt_details = SharedPreferenceHelper.getGenericString("SP_LANDLORD_ADD_JSON_STRING",LandLordDetails.this);
        // A saved JSON string replaces addLords with the parsed list. For "[]" the list is empty,
        // and AddLandLordViews hides the list area again.
        if(!isNullOrEmpty(addt_details))
        {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<AddedLandlords>>(){}.getType();
            addLords = gson.fromJson(addt_details, type);
            llDisplayMore.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_landlord_details).setVisibility(View.GONE);
            AddLandLordViews();
        }

    }

    // Validate the input fields
    private boolean validate()
    {
        // Checks run in a fixed order and stop at the first failure, which shows one message and
        // focuses its field; result becomes true only when every check passes. Example: with both
        // name and age empty, only the name message appears.
        boolean result = false;
        if(isNullOrEmpty(landlordName))
        {
            showErrorMessage("Please Enter LandLord Name");
            landlordName.requestFocus();
        }
        else if(isNullOrEmpty(landlordAge))
        {
            showErrorMessage("Please Enter LandLord Age");
            landlordAge.requestFocus();
        }
        else if(!isNullOrEmpty(landlordAge)&&!Age(landlordAge))
        {
            showErrorMessage("Age Must be 18 or Above ");
            landlordAge.requestFocus();
        }
        else if(isNullOrEmpty(landlordAddressLine1))
        {
            showErrorMessage("Please Enter LandLord Address");
            landlordAddressLine1.requestFocus();
        }
        else if(isNullOrEmpty(landlordAddressLocality))
        {
            showErrorMessage("Please Enter Locality");
            landlordAddressLocality.requestFocus();
        }
        else if(isNullOrEmpty(landlordAddressCity))
        {
            showErrorMessage("Please Enter City");
            landlordAddressCity.requestFocus();
        }
        else if(isNullOrEmpty(landlordAddressPinCode))
        {
            showErrorMessage("Please Enter PinCode");
            landlordAddressPinCode.requestFocus();
        }
        else if(!isNullOrEmpty(landlordAddressPinCode)&&!PinCode(landlordAddressPinCode))
        {
            showErrorMessage("PinCode Must be 6 Digit");
            landlordAddressPinCode.requestFocus();
        }
        else if(isNullOrEmpty(gender))
        {
            showErrorMessage("Please Enter LandLord Name");
            landlordAddressPinCode.requestFocus();
        }
        else if(SharedPreferenceHelper.getGenericString("SP_LANDLORD_WO_DO",LandLordDetails.this).equalsIgnoreCase("Wo"))
        {
            // The relationship is read from preferences rather than the views because the gender
            // and relationship taps write it immediately. Only wife-of adds the husband-name
            // requirement, before the same state check.
            if(isNullOrEmpty(landlordhusbName))
            {
                showErrorMessage("Enter the Husband Name");
                landlordhusbName.requestFocus();
            }
            else if(spState.getSelectedItem().toString().trim().equals(" Select State ".trim()))
            {
                showErrorMessage("Select the State");
            }
            else {
                result = true;
            }
        }
        else  if(spState.getSelectedItem().toString().trim().equals(" Select State ".trim()))
        {
            // The selection is trimmed and compared with "Select State", so the placeholder entry
            // counts as no state chosen.
            showErrorMessage("Select the State");
        }
        else {
            result = true;
        }
        return result;
    }

    //set male for landlord
    void MaleSelect()
    {
        // Marks the male icon, hides the wife-of/daughter-of buttons and the husband name, shows
        // the father name, and records "So" as the relationship so validate skips the husband
        // check.
        gender = "Mr";
        ivMale.setImageDrawable(getResources().getDrawable(R.mipmap.male_green));
        ivMale.setBackgroundResource(R.drawable.border_select);
        ivFemale.setImageDrawable(getResources().getDrawable(R.mipmap.female_grey));
        ivFemale.setBackgroundResource(R.drawable.border);
        dof.setVisibility(View.GONE);
        wof.setVisibility(View.GONE);
        landlordFatherName.setVisibility(View.VISIBLE);
        landlordhusbName.setVisibility(View.GONE);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_WO_DO","So",LandLordDetails.this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_GENDER","Mr",LandLordDetails.this);
    }

    //set female gender for landlord
    void FemaleSelect()
    {
        gender = "Ms";
        ivMale.setImageDrawable(getResources().getDrawable(R.mipmap.male_grey));
        ivMale.setBackgroundResource(R.drawable.border);
        ivFemale.setImageDrawable(getResources().getDrawable(R.mipmap.female_green));
        ivFemale.setBackgroundResource(R.drawable.border_select);
        dof.setVisibility(View.VISIBLE);
        wof.setVisibility(View.VISIBLE);
        landlordFatherName.setVisibility(View.VISIBLE);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_GENDER","Ms",LandLordDetails.this);

        // Outside the first restore, choosing female resets the relationship to daughter-of, so an
        // earlier wife-of choice has to be picked again.
        if(!firstime_display)
        {
            DaughterOfSelect();
            landlordhusbName.setVisibility(View.GONE);
        }
    }

    //set Additional landlord male
    void AddMaleSelect()
    {
        // The add form uses the codes "Male" and "Female", unlike the "Mr" and "Ms" used for the
        // main landlord; AddLandLordViews and the edit icon compare against "Male".
        addIvMale.setImageDrawable(getResources().getDrawable(R.mipmap.male_green));
        addIvMale.setBackgroundResource(R.drawable.border_select);
        addIvFemale.setImageDrawable(getResources().getDrawable(R.mipmap.female_grey));
        addIvFemale.setBackgroundResource(R.drawable.border);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_ADD_GENDER","Male",LandLordDetails.this);
    }

    //set Additional landlord female
    void AddFemaleSelect()
    {
        addIvMale.setImageDrawable(getResources().getDrawable(R.mipmap.male_grey));
        addIvMale.setBackgroundResource(R.drawable.border);
        addIvFemale.setImageDrawable(getResources().getDrawable(R.mipmap.female_green));
        addIvFemale.setBackgroundResource(R.drawable.border_select);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_ADD_GENDER","Female",LandLordDetails.this);
    }

    //set wife-of and show husband name
    void WifeOfSelect()
    {
        // Writes both the relationship and "Ms" to preferences but leaves the gender field
        // unchanged; NextClick saves that field through setLandLordGender.
        wof.setBackgroundResource(R.drawable.border_solid_green);
        dof.setBackgroundResource(R.drawable.border);
        dof.setTextColor(getResources().getColor(R.color.before_sel_text));
        wof.setTextColor(getResources().getColor(R.color.white));
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_WO_DO","Wo",LandLordDetails.this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_GENDER","Ms",LandLordDetails.this);
        landlordFatherName.setVisibility(View.GONE);
        landlordhusbName.setVisibility(View.VISIBLE);
    }

    //set daughter-of and show father name
    void DaughterOfSelect()
    {
        // Like WifeOfSelect, it writes "Ms" to preferences without touching the gender field; it
        // also hides the husband name so the father name is the one asked for.
        dof.setBackgroundResource(R.drawable.border_solid_green);
        wof.setBackgroundResource(R.drawable.border);
        dof.setTextColor(getResources().getColor(R.color.white));
        wof.setTextColor(getResources().getColor(R.color.before_sel_text));
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_WO_DO","Do",LandLordDetails.this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_GENDER","Ms",LandLordDetails.this);

        landlordhusbName.setVisibility(View.GONE);
        landlordFatherName.setVisibility(View.VISIBLE);
    }

    //Check validation for additional landlord
    public boolean validateAdditional()
    {
        // Uses validate's first-failure order for the add form: name, then empty age, then the age
        // check. Empty fields use showMessage, while a failed age check uses showErrorMessage.
        boolean result = false;
        if(isNullOrEmpty(addlandlordName))
        {
            showMessage("Enter Additional LandLord Name");
            addlandlordName.requestFocus();
        }
        else if(isNullOrEmpty(addlandlordAge))
        {
            showMessage("Enter Additional LandLord Age");
            addlandlordAge.requestFocus();
        }
        else if(!isNullOrEmpty(addlandlordAge)&&!Age(addlandlordAge))
        {
            showErrorMessage("Age Must be 18 or Above ");
            addlandlordAge.requestFocus();
        }

        else{
            result =  true;
        }
        return result;
    }

    //set Additional landlord value
    public void AddLandLordViews() {
        // Rebuilds every row from addLords from scratch, so a row hidden for editing reappears and
        // each row's captured index matches its list position again.
        llDisplayMore.removeAllViews();
        if(addLords.size()>0)
        {
            for (int i=0;i<addLords.size();i++)
            {

                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout view = (LinearLayout) vi.inflate(R.layout.additonal_layout, null);
                final TextView textView = (TextView) view.findViewById(R.id.display_name);
                final ImageView edit = (ImageView) view.findViewById(R.id.img_edit);
                final ImageView delete = (ImageView) view.findViewById(R.id.img_minus);
                textView.setTypeface(tf);
                // Each row shows name, age and gender joined by commas, for example "name, 45,
                // Female".
                textView.setText(addLords.get(i).getName()+", "+ addLords.get(i).getAge()+", "+ addLords.get(i).getGender());
                // finalI freezes the loop index for the two listeners; it stays in step with the
                // list because every change to addLords is followed by a rebuild.
                final int finalI = i;
                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Loads this row into the add form and sets edited so Done overwrites this
                        // index. Only this row's views are hidden; the other rows stay listed.
                        editposition = finalI;
                        edited = true;
                        addMoreVisible = true;
                        addMoreLandLord.setImageResource(R.mipmap.minus_red);
                        llAddmore.setVisibility(View.VISIBLE);
                        llDisplayMore.setVisibility(View.VISIBLE);
                        llLineView.setVisibility(View.VISIBLE);
                        addlandlordAge.setText(addLords.get(editposition).getAge());
                        addlandlordName.setText(addLords.get(editposition).getName());
                        String gend = addLords.get(editposition).getGender();
                        textView.setVisibility(View.GONE);
                        edit.setVisibility(View.GONE);
                        delete.setVisibility(View.GONE);
                        // Any stored gender other than exactly "Male" opens the form with female
                        // selected.
                        if(gend.equals("Male"))
                        {
                            AddMaleSelect();
                        }
                        else {
                            AddFemaleSelect();
                        }
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is removed by the index captured when the rows were built, then
                        // the rows are rebuilt. The edit state is dropped only if the deleted row
                        // was the one being edited; a row deleted above it moves its index up.
                        addLords.remove(finalI);
                        AddLandLordViews();
                        if(finalI==editposition)
                        {
                            edited = false;
                        }
                        else if(finalI<editposition)
                        {
                            editposition--;
                        }
                    }
                });
                llDisplayMore.addView(view);
            }
        }
        else{
            // With no entries left, the list area, the separator line and the list label are all
            // hidden.
            llDisplayMore.setVisibility(View.GONE);
            llLineView.setVisibility(View.GONE);
            findViewById(R.id.tv_landlord_details).setVisibility(View.GONE);
        }
    }

    //Convert to JSOn array which is stored in shared preferences
    private String ConverttoJson()
    {
        // The TypeToken keeps the generic List<AddedLandlords> type, so Gson writes one JSON
        // object per entry inside an array; the string is also printed to standard output.
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<List<AddedLandlords>>(){}.getType();
        String json = gson.toJson(addLords,type);
        System.out.println(json);
        return  json;
    }

    //override method of On Click listener
    @Override
    public void onClick(View v) {
        // Each info icon has its own fixed hint. setHelpTexts first cancels any pending auto-hide,
        // then a new hide is posted 5000 ms out, so the hint disappears five seconds after the
        // latest tap.
        switch (v.getId())
        {
            case R.id.info:
                String helpMessage= "LandLord Age: Must be above 18";
                setHelpTexts(helpMessage,R.id.info);
                helpText.postDelayed(runnable,5000);
                break;
            case R.id.info2:
                String helptextAddress = "Mention House/Building No./Floor No. if any.";
                setHelpTexts(helptextAddress,R.id.info2);
                helpText.postDelayed(runnable,5000);
                break;
        }
    }
    //override method of On Item Selected listener
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Runs for every selection, including the spinner's initial one and the restored one, and
        // saves the state name through setLandLordState; NextClick saves it again under
        // SP_LANDLORD_STATE.
        SharedPreferenceHelper.setLandLordState(stateArray[position],getApplicationContext());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    //this method is used to set help text
    public void setHelpText(final String msg)
    {
        // Counts down 10 seconds with a tick about every second. Each tick re-shows the help views
        // and the message. The finish clears the text and hides only the text view, and
        // timerStatus is true from the first tick until then.
        helpCountDownTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.help_text).setVisibility(View.VISIBLE);
                helpText.setText(msg);
                timerStatus = true;
            }
            public void onFinish()
            {
                helpText.setText("");
                helpText.setVisibility(View.GONE);
                timerStatus = false;

            }
        }.start();
    }

    public void setHelpTexts(final String msg,int viewid)
    {
        // Cancelling the pending hide first keeps an earlier tap's runnable from closing the
        // message opened by this tap.
        helpText.removeCallbacks(runnable);
        currentOpenId = viewid;

        // Tapping the same icon while its message is open closes it, tapping the other icon swaps
        // in its message, and with nothing open any tap opens one. Example: info, then info2,
        // shows the address hint; a second tap on info2 hides it.
        if(ishelpOpen) {
            if (currentOpenId == previousOpenId) {
                previousOpenId = currentOpenId;
                ishelpOpen = false;
                findViewById(R.id.help_layout).setVisibility(View.GONE);
                findViewById(R.id.help_text).setVisibility(View.GONE);
                helpText.setText("");
            } else {
                previousOpenId = currentOpenId;
                ishelpOpen = true;
                findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.help_text).setVisibility(View.VISIBLE);
                helpText.setText(msg);
            }
        }

        else {
            previousOpenId = currentOpenId;
            ishelpOpen = true;
            findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.help_text).setVisibility(View.VISIBLE);
            helpText.setText(msg);
        }
    }
    private void clearAutofilledAddress()
    {
        // Empties the three fields that autofill sets and moves the state spinner back to its
        // first entry.
        landlordAddressLocality.setText("");
        landlordAddressCity.setText("");
        landlordAddressPinCode.setText("");
        spState.setSelection(0);

    }
    //override method of onBackPressed
    @Override
    public void onBackPressed()
    {
        // super finishes this screen; the agreement details step is then started explicitly, the
        // same destination as the previous arrow.
        super.onBackPressed();
        Intent intent = new Intent(LandLordDetails.this,AgreementDetails.class);
        startActivity(intent);
        finish();
    }
}
