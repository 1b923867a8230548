/*
 * Collects the details of the main tenant and of any number of additional tenants, on the screen
 * whose header reads "Tenant Details" and "3/7". onCreate first binds views (initialise), then
 * builds the spinners (setFonts), then restores saved answers (DisplayValue) before wiring the
 * click handlers. The gender and relationship taps write to SharedPreferenceHelper straight away.
 * Additional tenants are kept in the addTenant list, edited through one shared form and shown as
 * rebuilt rows by AddTenantViews. NextClick validates, saves every field plus the list as Gson
 * JSON, then moves to PropertyDetails. Back and the left arrow return to LandLordDetails.
 */
package com.prirenor.legaldesk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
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
import com.prirenor.legaldesk.apimodel.AddedTenants;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TenantDetails extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Roboto typeface loaded once in onCreate, then applied by setFonts and to every row that
     * AddTenantViews inflates.
     */
    Typeface tf;
    int dof_wof;
    /**
     * Fields named etTenant*, etIdCardnumber and etBusinessType belong to the main tenant; the
     * etAddt* fields belong to the single form used both to add and to edit an additional tenant.
     */
    EditText etTenantName, etTenantAddressCity, etTenantAddressLocality, etTenantAddressPincode, etTenantFatherName,
            etTenantAge, etTenanthusbName, etTenantAddressLine1, etIdCardnumber, etAddtIdCardnumber, etIssuingAuthority,
            etAddtTenantAge, etAddtIssuingAuthority, etAddtTenantName, etBusinessType;
    /**
     * llAddmore is the additional-tenant form and llDisplayMore holds one inflated row per saved
     * additional tenant; initialise hides all three layouts and the handlers below toggle them
     * together.
     */
    LinearLayout llAddmore, llDisplayMore, llLineView, help_layout;
    TextView dof, wof, btnDone, header, section, help_text, next;
    /**
     * addMoreTenant is the plus/minus icon that opens and closes the additional form; its image
     * tracks addMoreVisible (plus_grey closed, minus_red open).
     */
    ImageView ivMale, ivFemale, addMoreTenant, ivNext, ivPrevious, addIvFemale, addIvMale;
    /**
     * Assigned in setFonts rather than initialise, and shown by DisplayValue only when the purpose
     * of agreement is "Commercial".
     */
    TextInputLayout tilTenantBusinesstype;
    /**
     * spState and spIdtype belong to the main tenant; spIdTypeAdditionalTenant feeds the id type
     * of each additional tenant.
     */
    Spinner spState, spIdtype, spIdTypeAdditionalTenant;

    /**
     * Main tenant title, either "Mr" or "Ms" once DisplayValue or a tap has run; it is persisted
     * only by NextClick.
     */
    String gender = "";
    /**
     * Index into addTenant of the entry being edited, meaningful only while edited is true; being
     * static, the value is shared by every instance of this activity.
     */
    static int editposition = 0;
    /**
     * Ids of the help icons last and currently opened, compared by setHelpTexts to decide whether
     * a tap opens, switches or closes the help panel; static, so shared across instances.
     */
    static int previousOpenId = 0, currentOpenId = 0;
    /**
     * True between tapping a row's edit icon and Done or closing the form; it makes Done overwrite
     * the entry at editposition instead of appending.
     */
    boolean edited = false;
    /**
     * Starts empty and is replaced by the Gson result in DisplayValue when saved JSON exists.
     */
    ArrayList<AddedTenants> addTenant = new ArrayList<>();
    /**
     * True until DisplayValue has applied the saved gender; FemaleSelect checks it to avoid
     * overwriting the saved relationship during that restore.
     */
    boolean firstime_display = true;

    /**
     * Shared by both id type spinners. Index 0 is a placeholder that validate and
     * validateAdditional both reject, so a real id type must be picked.
     */
    private String[] idTypeArray = {"Type of Id Proof", "Aadhaar Card", "PAN Card", "Voter Id",
            "Driving Licence", "Passport",
            "Bank Passbook", "Defence Id", "Government all Departments",
            "Public Sector Undertaking"};

    /**
     * Kept as a field so a row's edit handler can look up the position of the stored id type label
     * and reselect it.
     */
    ArrayAdapter<String> idTypeAddedTenantAdapter;

    /**
     * The call order matters: initialise binds views that setFonts uses, and setFonts assigns
     * tilTenantBusinesstype and the spinners that DisplayValue reads, so DisplayValue must run
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tenant);
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        initialise();
        setFonts();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView) findViewById(R.id.my_document));
        // Restores saved answers, which also runs MaleSelect or FemaleSelect and so writes the
        // relationship and gender keys before any tap.
        DisplayValue();
        addIvMale.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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

        // Done saves the additional form only when validateAdditional passes; on failure the form
        // stays open with its message shown.
        btnDone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (validateAdditional()) {
                    addMoreVisible = false;
                    addMoreTenant.setImageResource(R.mipmap.plus_grey);
                    if (edited) {
                        // The additional tenant's gender is not kept in a field; it is read back
                        // from the key that AddMaleSelect or AddFemaleSelect last wrote.
                        String addgender = SharedPreferenceHelper.getGenericString("SP_TENANT_ADD_GENDER", TenantDetails.this);
                        addTenant
                                .get(editposition)
                                .setAge(getEditText(etAddtTenantAge));
                        addTenant
                                .get(editposition)
                                .setName(getEditText(etAddtTenantName));
                        addTenant
                                .get(editposition)
                                .setGender(addgender);
                        // The spinner's id type label is what gets stored as the entry's issuing
                        // authority, and the edit handler reads it back to reselect the spinner.
                        addTenant
                                .get(editposition)
                                .setissuingAuthority(spIdTypeAdditionalTenant.getSelectedItem().toString());
                        addTenant
                                .get(editposition)
                                .setidCardnumber(getEditText(etAddtIdCardnumber));
                        edited = false;
                        etAddtTenantName.setText("");
                        etAddtTenantAge.setText("");
                        etAddtIdCardnumber.setText("");

                    } else {
                        String addgender = SharedPreferenceHelper.getGenericString("SP_TENANT_ADD_GENDER", TenantDetails.this);
                        // Constructor arguments go in the order age, gender, id number, id type
                        // label, name.
                        addTenant.add(new AddedTenants(getEditText(etAddtTenantAge), addgender
                                , getEditText(etAddtIdCardnumber),
                                spIdTypeAdditionalTenant.getSelectedItem().toString(), getEditText(etAddtTenantName)));

                    }
                    // Closes the form and shows the list; the tv_tenant_details label stays hidden
                    // while entries are listed.
                    llAddmore.setVisibility(View.GONE);
                    llDisplayMore.setVisibility(View.VISIBLE);
                    llLineView.setVisibility(View.GONE);
                    findViewById(R.id.tv_tenant_details).setVisibility(View.GONE);
                    llAddmore.setVisibility(View.GONE);
                    llDisplayMore.setVisibility(View.VISIBLE);
                    llLineView.setVisibility(View.GONE);

                    etAddtIdCardnumber.setText("");
                    etAddtTenantName.setText("");
                    etAddtTenantAge.setText("");


                    // Rebuilding the rows brings back the row hidden during an edit, now showing
                    // the new values, and refreshes each row's captured index.
                    AddTenantViews();
                }


            }
        });

        // Toggles the additional form. Opening resets the form's gender to male; closing clears
        // the inputs and cancels any edit.
        addMoreTenant.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!addMoreVisible) {
                    llAddmore.setVisibility(View.VISIBLE);
                    llDisplayMore.setVisibility(View.GONE);
                    AddMaleSelect();
                    addMoreVisible = true;
                    addMoreTenant.setImageResource(R.mipmap.minus_red);

                    // With entries already saved, the list stays visible above the open form along
                    // with llLineView.
                    if (addTenant.size() > 0) {
                        llDisplayMore.setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_tenant_details).setVisibility(View.GONE);
                        llLineView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Closing hides everything first, then shows the list again only if entries
                    // exist.
                    llAddmore.setVisibility(View.GONE);
                    llDisplayMore.setVisibility(View.GONE);
                    llLineView.setVisibility(View.GONE);
                    if (addTenant.size() > 0) {
                        llDisplayMore.setVisibility(View.VISIBLE);
                        llLineView.setVisibility(View.GONE);
                    }
                    // Closing the form throws away anything typed into it, and any edit: the
                    // edited row shows again.
                    etAddtIdCardnumber.setText("");
                    etAddtTenantAge.setText("");
                    etAddtTenantName.setText("");

                    addMoreVisible = false;
                    addMoreTenant.setImageResource(R.mipmap.plus_grey);
                    edited = false;
                    AddTenantViews();
                }
            }
        });

        // The next text and the right arrow both run NextClick.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NextClick();
            }
        });

        // Posted by onClick with a delay to hide the help text automatically; setHelpTexts removes
        // any pending copy before showing new help.
        runnable = new Runnable() {
            @Override
            public void run() {
                help_text.setVisibility(View.GONE);
                ishelpOpen = false;
            }
        };
    }

    /**
     * Nothing is saved unless validate passes. On success every main-tenant field goes to
     * SharedPreferenceHelper, the additional tenants go as JSON, and the activity replaces itself
     * with PropertyDetails.
     */
    private void NextClick() {
        if (validate()) {
            SharedPreferenceHelper.setTenantAge(etTenantAge.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setTenantName(etTenantName.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setTenantFatherName(etTenantFatherName.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setTenantStreetAddress(etTenantAddressLine1.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setTenantLocality(etTenantAddressLocality.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setTenantCity(etTenantAddressCity.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setTenantState(spState.getSelectedItem().toString(), getApplicationContext());
            SharedPreferenceHelper.setTenantPinCode(etTenantAddressPincode.getText().toString(), getApplicationContext());

            SharedPreferenceHelper.setTenantIdIssueBy(spIdtype.getSelectedItem().toString(), getApplicationContext());
            SharedPreferenceHelper.setTenantIdCardNo(etIdCardnumber.getText().toString(), getApplicationContext());

            SharedPreferenceHelper.setTenantGender(gender, getApplicationContext());
            SharedPreferenceHelper.setGenericString("SP_TENANT_HUSBAND_NAME", getEditText(etTenanthusbName), getApplicationContext());

            // The business type is kept only for a "Commercial" agreement, compared ignoring case;
            // otherwise the key is cleared so an older value cannot carry over.
            if (SharedPreferenceHelper.getPurposeofAgreement(this).equalsIgnoreCase("Commercial")) {
                SharedPreferenceHelper.setGenericString("SP_TENANT_TYPE_OF_BUSINESS", etBusinessType.getText().toString(), this);
            } else {
                SharedPreferenceHelper.setGenericString("SP_TENANT_TYPE_OF_BUSINESS", "", this);
            }


            // These four keys are reset to empty on every successful submit from this screen.
            SharedPreferenceHelper.setGenericString("SP_TENANT_TYPE_OF_BUSINESS1", "", this);
            SharedPreferenceHelper.setGenericString("SP_TENANT_REPRESENTED_BY_NAME", "", this);
            SharedPreferenceHelper.setGenericString("SP_TENANT_COMPANY_NAME", "", this);

            SharedPreferenceHelper.setGenericString("SP_TENANT_COMPANY_GENDER", "", this);
            // With no additional tenants an empty string is stored instead of a JSON array, and
            // DisplayValue skips parsing when it finds an empty value.
            if (addTenant.size() > 0) {
                SharedPreferenceHelper.setGenericString("SP_TENANT_ADD_JSON_STRING", ConverttoJson(), this);
            } else {
                SharedPreferenceHelper.setGenericString("SP_TENANT_ADD_JSON_STRING", "", this);
            }


            // finish() removes this screen from the back stack, so returning here goes through
            // onCreate and DisplayValue again.
            Intent intent = new Intent(this, PropertyDetails.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Besides setting the typeface on every input and label, this builds the three spinners,
     * restores the saved id type and state selections and assigns tilTenantBusinesstype.
     */
    private void setFonts() {
        etBusinessType.setTypeface(tf);
        etIdCardnumber.setTypeface(tf);
        etTenantName.setTypeface(tf);
        etTenanthusbName.setTypeface(tf);
        etTenantAge.setTypeface(tf);
        etTenantAddressCity.setTypeface(tf);
        etTenantAddressLine1.setTypeface(tf);
        etTenantAddressLocality.setTypeface(tf);
        etTenantAddressPincode.setTypeface(tf);
        etTenantFatherName.setTypeface(tf);
        etTenanthusbName.setTypeface(tf);
        etAddtIdCardnumber.setTypeface(tf);
        etAddtTenantAge.setTypeface(tf);
        etAddtTenantName.setTypeface(tf);


        dof.setTypeface(tf);
        wof.setTypeface(tf);

        final TextView tvGender = (TextView) findViewById(R.id.tv_gender);
        TextView tvAddress = (TextView) findViewById(R.id.tv_address);
        TextView tvGenderaddt = (TextView) findViewById(R.id.tv_gender2);
        TextView tvAddmore = (TextView) findViewById(R.id.tv_addmore);
        TextView tvTenantdetails = (TextView) findViewById(R.id.tv_tenant_details2);
        TextView tvAddtTenantDisplay = (TextView) findViewById(R.id.tv_tenant_details);

        final TextInputLayout tilTenantname = (TextInputLayout) findViewById(R.id.ip_name);
        final TextInputLayout tilTenantfather = (TextInputLayout) findViewById(R.id.ip_fname);
        final TextInputLayout tilTenanthusband = (TextInputLayout) findViewById(R.id.ip_husbname);
        final TextInputLayout tilTenantID = (TextInputLayout) findViewById(R.id.ip_idno);
        final TextInputLayout tilTenantIssueBy = (TextInputLayout) findViewById(R.id.ip_issue_by);
        tilTenantBusinesstype = (TextInputLayout) findViewById(R.id.ip_bus_type);
        final TextInputLayout tilTenantstreet = (TextInputLayout) findViewById(R.id.ip_street);
        final TextInputLayout tilTenantpin = (TextInputLayout) findViewById(R.id.ip_pin);
        final TextInputLayout tilTenantage = (TextInputLayout) findViewById(R.id.ip_age);
        final TextInputLayout tilTenantcity = (TextInputLayout) findViewById(R.id.ip_city);
        final TextInputLayout tilTenantlocality = (TextInputLayout) findViewById(R.id.ip_locality);
        final TextInputLayout tilTenantaddtName = (TextInputLayout) findViewById(R.id.ip_name2);
        final TextInputLayout tilTenantaddtAge = (TextInputLayout) findViewById(R.id.ip_age2);
        final TextInputLayout tilTenantaddtID = (TextInputLayout) findViewById(R.id.ip_idno_2);
        final TextInputLayout tilTenantaddtIssueBy = (TextInputLayout) findViewById(R.id.ip_issue_by_2);

        // The spinners are bound here, not in initialise, and must exist before DisplayValue and
        // validate read them.
        spState = (Spinner) findViewById(R.id.sp_state);
        spIdtype = (Spinner) findViewById(R.id.sp_id_type);

        // The additional spinner always starts at the placeholder; the edit handler moves it to
        // the stored id type.
        spIdTypeAdditionalTenant = (Spinner) findViewById(R.id.sp_id_type_additional_tenant);
        idTypeAddedTenantAdapter = new ArrayAdapter<>(getApplicationContext(),
                R.layout.spinner_layout, idTypeArray);
        spIdTypeAdditionalTenant.setAdapter(idTypeAddedTenantAdapter);
        spIdTypeAdditionalTenant.setSelection(0);
        // All three spinners report to onItemSelected, which acts only for spState.
        spIdTypeAdditionalTenant.setOnItemSelectedListener(this);

        ArrayAdapter<String> idTypeAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_layout, idTypeArray);
        spIdtype.setAdapter(idTypeAdapter);

        spIdtype.setSelection(0);
        spIdtype.setOnItemSelectedListener(this);

        // Reselects the saved id type by its label; ArrayAdapter.getPosition looks the label up in
        // idTypeArray.
        String stringIdType = SharedPreferenceHelper.getGenericString("SP_TENANT_ID_ISSUED_BY",getApplicationContext());
        if(stringIdType != "" || !stringIdType.equals("")) {
            int spinnerPosition = idTypeAdapter.getPosition(stringIdType);
            spIdtype.setSelection(spinnerPosition);
        }

        // Built over stateArray, the same array that onItemSelected indexes by position, so the
        // two stay aligned.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.spinner_layout, stateArray);
        spState.setAdapter(adapter);
        spState.setSelection(0);
        spState.setOnItemSelectedListener(this);

        // Reselects the saved state by its label in stateArray.
        String strState = SharedPreferenceHelper.getGenericString("SP_TENANT_STATE",getApplicationContext());
        if(strState != "" || !strState.equals("")) {
            int spinnerPosition = adapter.getPosition(strState);
            spState.setSelection(spinnerPosition);
        }

        tilTenantBusinesstype.setTypeface(tf);
        tilTenantname.setTypeface(tf);
        tilTenantage.setTypeface(tf);
        tilTenantfather.setTypeface(tf);
        tilTenanthusband.setTypeface(tf);
        tilTenantID.setTypeface(tf);
        tilTenantIssueBy.setTypeface(tf);
        tilTenantstreet.setTypeface(tf);
        tilTenantlocality.setTypeface(tf);
        tilTenantcity.setTypeface(tf);
        tilTenantpin.setTypeface(tf);
        tilTenantaddtName.setTypeface(tf);
        tilTenantaddtAge.setTypeface(tf);
        tilTenantaddtID.setTypeface(tf);
        tilTenantaddtIssueBy.setTypeface(tf);

        tvGender.setTypeface(tf);
        tvAddress.setTypeface(tf);
        tvGenderaddt.setTypeface(tf);
        tvAddmore.setTypeface(tf);
        tvTenantdetails.setTypeface(tf);
        tvAddtTenantDisplay.setTypeface(tf);


        header.setTypeface(tf);
        section.setTypeface(tf);
        btnDone.setTypeface(tf);
        help_text.setTypeface(tf);
        next.setTypeface(tf);

    }

    /**
     * Binds the views, fills in the header and step count, registers this activity as click
     * listener for both info icons, wires the arrows and starts with the additional-tenant layouts
     * hidden.
     */
    private void initialise() {
        header = (TextView) findViewById(R.id.tv_header);
        section = (TextView) findViewById(R.id.count);
        next = (TextView) findViewById(R.id.tv_next);

        dof = (TextView) findViewById(R.id.tv_fm_do);
        wof = (TextView) findViewById(R.id.tv_fm_wo);
        btnDone = (TextView) findViewById(R.id.done);
        header.setText("Tenant Details");
        section.setText("3/7");

        // Both info icons go to onClick, which tells them apart by view id.
        findViewById(R.id.info).setOnClickListener(this);
        findViewById(R.id.info2).setOnClickListener(this);
        help_layout = (LinearLayout) findViewById(R.id.help_layout);


        etBusinessType = (EditText) findViewById(R.id.et_tn_business_type);
        help_text = (TextView) findViewById(R.id.help_text);
        etTenantName = (EditText) findViewById(R.id.name);
        etTenantAge = (EditText) findViewById(R.id.et_age);
        etTenantFatherName = (EditText) findViewById(R.id.et_fname);
        etTenanthusbName = (EditText) findViewById(R.id.et_hbname);
        etIdCardnumber = (EditText) findViewById(R.id.et_idno);
        etTenantAddressCity = (EditText) findViewById(R.id.et_city);
        etTenantAddressLine1 = (EditText) findViewById(R.id.et_street);
        etTenantAddressLocality = (EditText) findViewById(R.id.et_locality);
        etTenantAddressPincode = (EditText) findViewById(R.id.et_pin);
        etAddtTenantName = (EditText) findViewById(R.id.name2);
        etAddtTenantAge = (EditText) findViewById(R.id.et_age2);
        etAddtIdCardnumber = (EditText) findViewById(R.id.et_idno_2);
        addMoreTenant = (ImageView) findViewById(R.id.plus);
        addIvMale = (ImageView) findViewById(R.id.iv_male2);
        addIvFemale = (ImageView) findViewById(R.id.iv_female2);

        ivMale = (ImageView) findViewById(R.id.iv_male);
        ivFemale = (ImageView) findViewById(R.id.iv_female);
        llAddmore = (LinearLayout) findViewById(R.id.more_tenant);
        llDisplayMore = (LinearLayout) findViewById(R.id.display_tenant);
        llLineView = (LinearLayout) findViewById(R.id.lv2);
        ivNext = (ImageView) findViewById(R.id.right_arrow);
        ivPrevious = (ImageView) findViewById(R.id.left_arrow);
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NextClick();
            }
        });
        // The left arrow goes back to the landlord screen through gotoClass; nothing typed here is
        // saved on that path.
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoClass(LandLordDetails.class);
            }
        });

        llAddmore.setVisibility(View.GONE);
        llDisplayMore.setVisibility(View.GONE);
        llLineView.setVisibility(View.GONE);

    }


    /**
     * Picks "Mr" for the main tenant, which hides the daughter-of and wife-of choices and the
     * husband field and saves the relationship as "So" at once.
     */
    void MaleSelect() {
        gender = "Mr";
        ivMale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.male_green));
        ivMale.setBackgroundResource(R.drawable.border_select);
        ivFemale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.female_grey));
        ivFemale.setBackgroundResource(R.drawable.border);

        dof.setVisibility(View.GONE);
        wof.setVisibility(View.GONE);
        etTenantFatherName.setVisibility(View.VISIBLE);
        etTenanthusbName.setVisibility(View.GONE);

        /** Setting the Shared preferences*/
        SharedPreferenceHelper.setGenericString("SP_TENANT_SO_WO_DO", "So", this);
        // The gender key is written on tap, separately from the gender field that NextClick saves.
        SharedPreferenceHelper.setGenericString("SP_TENANT_GENDER", "Mr", this);
    }

    /**
     * Picks "Ms" and shows the daughter-of and wife-of choices. This method does not write the
     * gender key itself; DaughterOfSelect or WifeOfSelect does.
     */
    void FemaleSelect() {
        gender = "Ms";
        ivMale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.male_grey));
        ivMale.setBackgroundResource(R.drawable.border);
        ivFemale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.female_green));
        ivFemale.setBackgroundResource(R.drawable.border_select);

        dof.setVisibility(View.VISIBLE);
        wof.setVisibility(View.VISIBLE);
        etTenantFatherName.setVisibility(View.VISIBLE);
        // During the first restore, DaughterOfSelect is skipped. Otherwise it would write "Do" into
        // SP_TENANT_SO_WO_DO before DisplayValue reads a saved "Wo". After that first restore,
        // tapping female defaults to "Do".
        if (!firstime_display) {
            DaughterOfSelect();
            etTenanthusbName.setVisibility(View.GONE);
        }
    }

    /**
     * Affects only the additional form's icons and the SP_TENANT_ADD_GENDER key, which Done reads;
     * the main tenant's gender is left alone.
     */
    void AddMaleSelect() {
        addIvMale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.male_green));
        addIvMale.setBackgroundResource(R.drawable.border_select);
        addIvFemale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.female_grey));
        addIvFemale.setBackgroundResource(R.drawable.border);
        SharedPreferenceHelper.setGenericString("SP_TENANT_ADD_GENDER", "Male", this);
    }

    void AddFemaleSelect() {
        addIvMale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.male_grey));
        addIvMale.setBackgroundResource(R.drawable.border);
        addIvFemale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.female_green));
        addIvFemale.setBackgroundResource(R.drawable.border_select);
        SharedPreferenceHelper.setGenericString("SP_TENANT_ADD_GENDER", "Female", this);
    }

    /**
     * Refills the main form from saved values, applies the saved gender and relationship, then
     * restores and displays the additional tenants from JSON.
     */
    private void DisplayValue() {
        etTenantAge.setText(SharedPreferenceHelper.getTenantAge(getApplicationContext()));
        etTenantName.setText(SharedPreferenceHelper.getTenantName(getApplicationContext()));
        etTenantFatherName.setText(SharedPreferenceHelper
                .getTenantFatherName(getApplicationContext()));
        etTenantAddressLine1.setText(SharedPreferenceHelper
                .getTenantStreetAddress(getApplicationContext()));
        etTenantAddressLocality.setText(SharedPreferenceHelper
                .getTenantLocality(getApplicationContext()));
        etTenantAddressCity.setText(SharedPreferenceHelper
                .getTenantCity(getApplicationContext()));
        etTenantAddressPincode.setText(SharedPreferenceHelper
                .getTenantPinCode(getApplicationContext()));
        etIdCardnumber.setText(SharedPreferenceHelper
                .getTenantIDCard(getApplicationContext()));

        // A value other than "Mr" or "Ms", such as the empty value on a first visit, falls through
        // to the male default.
        gender = SharedPreferenceHelper.getTenantGender(getApplicationContext());
        // The business type input is shown only for a "Commercial" agreement, matching the check
        // in NextClick.
        if (SharedPreferenceHelper.getPurposeofAgreement(this).equalsIgnoreCase("Commercial")) {
            tilTenantBusinesstype.setVisibility(View.VISIBLE);
        } else {
            tilTenantBusinesstype.setVisibility(View.GONE);
        }
        // Trace: saved "Ms" with relationship "Wo" gives FemaleSelect, which skips
        // DaughterOfSelect while firstime_display is true, so the read below still finds "Wo".
        if (gender.equals("Mr")) {

            MaleSelect();
            firstime_display = false;
        } else if (gender.equals("Ms")) {

            FemaleSelect();
            firstime_display = false;
        } else {
            // The male default writes "So", so the relationship checks below match neither branch.
            MaleSelect();
            firstime_display = false;
        }


        // Read only after the gender branch, because MaleSelect may just have overwritten this key
        // with "So".
        String relationship = SharedPreferenceHelper.getGenericString("SP_TENANT_SO_WO_DO", getApplicationContext());
        if (relationship.equals("Wo")) {
            WifeOfSelect();
            etTenanthusbName.setText(SharedPreferenceHelper.getGenericString("SP_TENANT_HUSBAND_NAME", this));
        }
        if (relationship.equals("Do")) {
            DaughterOfSelect();
        }
        // The stored JSON replaces the whole list, and AddTenantViews draws it with fresh indices.
        String addt_details = SharedPreferenceHelper.getGenericString("SP_TENANT_ADD_JSON_STRING", this);
        if (!isNullOrEmpty(addt_details)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<AddedTenants>>() {
            }.getType();
            addTenant = gson.fromJson(addt_details, type);

            llDisplayMore.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_tenant_details).setVisibility(View.GONE);
            AddTenantViews();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one message and
     * focuses that field; result turns true only when every check passes.
     */
    private boolean validate() {
        boolean result = false;
        // Both sides are trimmed, so the placeholder matches whatever spaces surround it in
        // stateArray.
        if (spState.getSelectedItem().toString().trim().equals(" Select State ".trim())) {
            showErrorMessage("Select the State");
        } else if (spIdtype.getSelectedItem().toString().trim().equals("Type of Id Proof".trim())) {
            showErrorMessage("Select the type of Id Proof");

        } else if (isNullOrEmpty(etTenantName)) {
            showErrorMessage("Please Enter Tenant Name");
            etTenantName.requestFocus();
        } else if (isNullOrEmpty(etTenantAge)) {
            showErrorMessage("Please Enter Tenant Age");
            etTenantAge.requestFocus();
        } else if (!isNullOrEmpty(etTenantAge) && !Age(etTenantAge)) {
            showErrorMessage("Age Must be 18 or Above ");
            etTenantAge.requestFocus();
        } else {
            // Whether the husband or the father name is required depends on the saved relationship
            // key, not on which input is visible; "Wo" needs a husband name, and anything else
            // needs a father name.
            if (SharedPreferenceHelper.getGenericString("SP_TENANT_SO_WO_DO", this).equalsIgnoreCase("Wo")) {
                if (isNullOrEmpty(etTenanthusbName)) {
                    showErrorMessage("Enter the Husband Name");
                    etTenanthusbName.requestFocus();
                    return false;
                }
            } else if (isNullOrEmpty(etTenantFatherName)) {
                showErrorMessage("Enter the Father Name");
                etTenantFatherName.requestFocus();
                return false;
            }

            // Address, locality, city and id number are required in that order before the pincode
            // is looked at.
            if (isNullOrEmpty(etTenantAddressLine1)) {
                showErrorMessage("Please Enter Tenant Address");
                etTenantAddressLine1.requestFocus();
            } else if (isNullOrEmpty(etTenantAddressLocality)) {
                showErrorMessage("Please Enter Locality");
                etTenantAddressLocality.requestFocus();
            } else if (isNullOrEmpty(etTenantAddressCity)) {
                showErrorMessage("Please Enter City");
                etTenantAddressCity.requestFocus();
            } else if (isNullOrEmpty(etIdCardnumber)) {
                showErrorMessage("Please Enter Id Card Number");
                etIdCardnumber.requestFocus();
            } else {
                // A filled pincode must pass PinCode; an empty one gets its own message just
                // below, so the pincode is always required.
                if (!isNullOrEmpty(etTenantAddressPincode)) {
                    boolean isPinCodeValid = PinCode(etTenantAddressPincode);
                    if (!isPinCodeValid) {
                        showErrorMessage("PinCode Must be 6 Digit");
                        etTenantAddressPincode.requestFocus();
                        return false;
                    }
                }
                if (isNullOrEmpty(etTenantAddressPincode)) {
                    showErrorMessage("Please Enter PinCode");
                    etTenantAddressPincode.requestFocus();
                } else
                    result = true;
            }
        }
        return result;
    }

    /**
     * Highlights wife-of, saves relationship "Wo" and gender "Ms", and swaps the father field for
     * the husband field, which validate then requires.
     */
    void WifeOfSelect() {
        wof.setBackgroundResource(R.drawable.border_solid_green);
        dof.setBackgroundResource(R.drawable.border);
        dof.setTextColor(ContextCompat.getColor(TenantDetails.this, R.color.before_sel_text));
        wof.setTextColor(ContextCompat.getColor(TenantDetails.this, R.color.white));
        /** Setting the Shared preferences*/
        SharedPreferenceHelper.setGenericString("SP_TENANT_SO_WO_DO", "Wo", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_GENDER", "Ms", this);

        etTenantFatherName.setVisibility(View.GONE);
        etTenanthusbName.setVisibility(View.VISIBLE);


    }

    /**
     * Highlights daughter-of, saves relationship "Do" and gender "Ms", and brings back the father
     * field in place of the husband field.
     */
    void DaughterOfSelect() {
        dof.setBackgroundResource(R.drawable.border_solid_green);
        wof.setBackgroundResource(R.drawable.border);
        dof.setTextColor(ContextCompat.getColor(TenantDetails.this, R.color.white));
        wof.setTextColor(ContextCompat.getColor(TenantDetails.this, R.color.before_sel_text));

        /** Setting the Shared preferences*/
        SharedPreferenceHelper.setGenericString("SP_TENANT_SO_WO_DO", "Do", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_GENDER", "Ms", this);

        etTenanthusbName.setVisibility(View.GONE);
        etTenantFatherName.setVisibility(View.VISIBLE);

    }

    /**
     * True while the additional form is open; the plus icon, Done and a row's edit icon keep it
     * and the icon image in step.
     */
    boolean addMoreVisible;

    /**
     * Rebuilds the whole list from addTenant, so every change to the list must be followed by a
     * call here for the rows and their captured indices to match.
     */
    public void AddTenantViews() {
        // Clearing first stops rows from being duplicated when this is called again after Done,
        // delete or closing the form.
        llDisplayMore.removeAllViews();
        if (addTenant.size() > 0) {

            for (int i = 0; i < addTenant.size(); i++) {
                // Each row's handlers capture the index the row had at build time; a stale index
                // after a list change would edit or delete the wrong entry.
                final int finalI = i;
                // Inflated without a parent and then added to llDisplayMore at the end of the
                // loop.
                LinearLayout rLayout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.additonal_layout, null);
                TextView textView = (TextView) rLayout.findViewById(R.id.display_name);
                ImageView edit = (ImageView) rLayout.findViewById(R.id.img_edit);
                ImageView delete = (ImageView) rLayout.findViewById(R.id.img_minus);
                // A row reads "name, age, gender", e.g. "Ravi, 30, Male".
                textView.setText(addTenant.get(i).getName() + ", " + addTenant.get(i).getAge() + ", " + addTenant.get(i).getGender());
                textView.setTypeface(tf);

                // Opens the form on this entry: sets editposition and edited, fills the inputs,
                // reselects the id type and gender, and keeps the list visible.
                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editposition = finalI;
                        edited = true;
                        addMoreVisible = true;
                        addMoreTenant.setImageResource(R.mipmap.minus_red);
                        llAddmore.setVisibility(View.VISIBLE);
                        llDisplayMore.setVisibility(View.VISIBLE);
                        llLineView.setVisibility(View.VISIBLE);
                        etAddtTenantAge.setText(addTenant.get(editposition).getAge());
                        etAddtTenantName.setText(addTenant.get(editposition).getName());

                        etAddtIdCardnumber.setText(addTenant.get(editposition).getidCardnumber());

                        // The stored label is matched against idTypeArray to move the additional
                        // spinner back to it.
                        String  stringIdTypeAdditionalTenant = addTenant.get(editposition).getissuingAuthority();
                        if(stringIdTypeAdditionalTenant != "" || !stringIdTypeAdditionalTenant.equals("")) {
                            int spinnerPosition = idTypeAddedTenantAdapter.getPosition(stringIdTypeAdditionalTenant);
                            spIdTypeAdditionalTenant.setSelection(spinnerPosition);
                        }

                        // Hides this row while it is being edited. It comes back when Done, or
                        // closing the form, rebuilds the rows.
                        textView.setVisibility(View.GONE);
                        edit.setVisibility(View.GONE);
                        delete.setVisibility(View.GONE);
                        // Any gender other than "Male" selects female in the form.
                        if (addTenant.get(editposition).getGender().equals("Male")) {
                            AddMaleSelect();
                        } else {
                            AddFemaleSelect();
                        }
                    }
                });

                // Example: with three entries and the third being edited (editposition 2),
                // deleting the first shifts editposition to 1, so Done still updates the same
                // person.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rebuilds straight after removing, so the remaining rows get new indices.
                        // Edit mode is dropped only if the removed row was the one being edited; a
                        // row removed above it moves its index up.
                        addTenant.remove(finalI);
                        AddTenantViews();
                        if (finalI == editposition) {
                            edited = false;
                        } else if (finalI < editposition) {
                            editposition--;
                        }
                    }
                });
                // Rows appear in list order, so the index of a row's position matches finalI.
                llDisplayMore.addView(rLayout);
            }
        } else {
            // With no entries left, the list, its line and the label are all hidden.
            llDisplayMore.setVisibility(View.GONE);
            llLineView.setVisibility(View.GONE);
            findViewById(R.id.tv_tenant_details).setVisibility(View.GONE);

        }
    }

    /**
     * Checks name, id type, age, age validity and then id number, stopping at the first failure;
     * only the final branch sets the result to true.
     */
    public boolean validateAdditional() {
        boolean result = false;

        if (isNullOrEmpty(etAddtTenantName)) {
            showMessage("Enter Additional Tenant Name");
            etAddtTenantName.requestFocus();
        } else if (spIdTypeAdditionalTenant.getSelectedItem().toString().trim().equals("Type of Id Proof".trim())) {
            showErrorMessage("Select Type of Id Proof");
        } else if (isNullOrEmpty(etAddtTenantAge)) {
            showMessage("Enter Additional Tenant Age");
            etAddtTenantAge.requestFocus();
        } else if (!isNullOrEmpty(etAddtTenantAge)) {
            boolean isAgeValid = Age(etAddtTenantAge);
            if (!isAgeValid) {
                showErrorMessage("Age Must be 18 or Above ");
                etAddtTenantAge.requestFocus();
                return false;
            } else if (isNullOrEmpty(etAddtIdCardnumber)) {
                showMessage("Enter ID Card Number");
                etAddtIdCardnumber.requestFocus();
            } else
                result = true;
        }
        return result;
    }


    /**
     * Serializes addTenant with the same List<AddedTenants> type token DisplayValue uses to parse
     * it, so a saved list round-trips; the JSON is also printed to standard output.
     */
    private String ConverttoJson() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<AddedTenants>>() {
        }.getType();
        String json = gson.toJson(addTenant, type);
        System.out.println(json);
        return json;
    }

    /**
     * ishelpOpen tracks whether the help panel is showing; the runnable and setHelpTexts change
     * it.
     */
    boolean ishelpOpen = false;
    /**
     * Created only by setHelpText; onClick cancels it when timerStatus shows it has ticked and not
     * yet finished.
     */
    CountDownTimer helpCountDownTimer;
    Runnable runnable;
    boolean timerStatus = false;

    /**
     * Shows msg for up to ten seconds: each one-second tick re-shows the text and sets
     * timerStatus, and onFinish clears it and resets the flag.
     */
    public void setHelpText(final String msg) {

        helpCountDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long l) {
                help_layout.setVisibility(View.VISIBLE);
                help_text.setVisibility(View.VISIBLE);
                help_text.setText(msg);
                timerStatus = true;
            }

            @Override
            public void onFinish() {
                help_text.setText("");
                help_text.setVisibility(View.GONE);
                timerStatus = false;
            }
        }.start();
    }

    /**
     * Each info icon shows its own help through setHelpTexts and schedules the runnable to hide
     * it, 8000 ms for info and 5000 ms for info2.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info:
                // Stops a running help countdown so its ticks cannot bring the text back over the
                // new message.
                if (timerStatus) {
                    helpCountDownTimer.cancel();
                }
                String msg = "Tenant Age: Must be above 18.\n\n" +
                        "Id Number: Ex- Provide Voter ID number, Aadhar number, etc\n\n" +
                        "ID Issued By : Issuing authority name such as Govt. of Delhi, RTO of Assam, Passport Authority of India etc.";
                setHelpTexts(msg, R.id.info);
                // setHelpTexts has already removed any earlier pending hide, so tapping again
                // restarts the delay rather than stacking hides.
                help_text.postDelayed(runnable, 8000);
                break;

            case R.id.info2:
                setHelpTexts("Tenant Address : Do not enter any temporary addresses", R.id.info2);
                help_text.postDelayed(runnable, 5000);
                break;

        }
    }

    /**
     * Saves the state as soon as it is picked, by looking up the position in stateArray;
     * selections on the id type spinners are ignored here.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent != spState)
            return;
        SharedPreferenceHelper.setTenantState(stateArray[position],
                getApplicationContext());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Toggles the help panel. Example: tapping info opens it; tapping info2 keeps it open with the
     * new message; tapping info2 again closes it because the current and previous ids match.
     */
    public void setHelpTexts(String msg, int viewid) {
        currentOpenId = viewid;
        // Cancels any pending auto-hide before the panel is opened, switched or closed.
        help_text.removeCallbacks(runnable);

        // When closed, any tap opens it; when open, only a tap on the same icon closes it.
        if (ishelpOpen) {
            if (currentOpenId == previousOpenId) {
                previousOpenId = currentOpenId;
                ishelpOpen = false;
                findViewById(R.id.help_layout).setVisibility(View.GONE);
                findViewById(R.id.help_text).setVisibility(View.GONE);
                help_text.setText("");
            } else {

                previousOpenId = currentOpenId;
                ishelpOpen = true;
                findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.help_text).setVisibility(View.VISIBLE);
                help_text.setText(msg);
            }
        } else {
            previousOpenId = currentOpenId;
            ishelpOpen = true;
            findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.help_text).setVisibility(View.VISIBLE);
            help_text.setText(msg);
        }
    }

    /**
     * Goes back to the landlord screen and finishes this one. Typed text is not saved, but the
     * gender, relationship and state keys written on earlier taps are kept.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, LandLordDetails.class);
        startActivity(intent);
        finish();
    }
}
