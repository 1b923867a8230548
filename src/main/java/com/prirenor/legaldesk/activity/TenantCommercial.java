/*
 * Collects a commercial tenant's details (company name, representative, business type, title and
 * address with state) as step 3 of 7 of a document form. onCreate binds the views, applies fonts
 * and restores earlier answers from SharedPreferenceHelper, so revisiting the step shows what was
 * entered before. The Next text and the right arrow both run NextClick. It validates the fields in
 * a fixed order, writes the answers back to preferences, blanks the individual-tenant keys and
 * opens PropertyDetails. The left arrow and the back button lead to LandLordDetails. A toggleable
 * help panel is tracked through two static ids.
 */
package com.prirenor.legaldesk.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;

public class TenantCommercial extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * These ids are static, so they are shared by every instance of this activity; setHelpTexts
     * compares them to decide whether a tap closes the help panel or swaps its text.
     */
    static int previousOpenId = 0;
    static int currentOpenId = 0;
    TextView helpText, header, section, next;
    ImageView ivMale, ivFemale;
    /**
     * Once onCreate has run this holds "Mr" or "Ms", because DisplayValue ends in MaleSelect or
     * FemaleSelect on every path; NextClick stores it with setTenantGender.
     */
    String gender = "";
    Typeface tf;
    EditText etRepresentedBy, etBusinessType, etCompanyName, etTenantAddressLine1, etTenantAddressLocality, etTenantAddressCity, etTenantAddressPincode;
    LinearLayout help_layout;
    ImageView ivPrevious;
    ImageView ivNext;
    boolean timerStatus = false;
    CountDownTimer helpCountDownTimer;
    Spinner spState;
    /**
     * Works with previousOpenId in setHelpTexts: the panel closes only when it is open and the
     * same view id is passed again.
     */
    boolean ishelpOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tenant_com);
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        // Order matters here: initialise binds the views that setFonts and DisplayValue use, so
        // running either of them first would dereference unset fields.
        initialise();
        setFonts();
        DisplayValue();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView) findViewById(R.id.my_document));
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

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextClick();
            }
        });
    }

    /**
     * Nothing is saved and no screen is opened unless validate passes; on failure validate has
     * already shown a message and focused the offending field.
     */
    private void NextClick() {
        if (validate()) {
            SharedPreferenceHelper.setGenericString("SP_TENANT_COMPANY_NAME", etCompanyName.getText().toString(), getApplication());
            SharedPreferenceHelper.setGenericString("SP_TENANT_REPRESENTED_BY_NAME", etRepresentedBy.getText().toString(), getApplication());
            SharedPreferenceHelper.setGenericString("SP_TENANT_TYPE_OF_BUSINESS1", etBusinessType.getText().toString(), getApplication());
            // The individual-tenant keys (name, gender, relation, father's name, ID card, issuer,
            // age, address JSON) are set to empty strings, so after this step only the company
            // answers remain stored for the tenant.
            SharedPreferenceHelper.setGenericString("SP_TENANT_NAME", "", this);
            SharedPreferenceHelper.setGenericString("SP_TENANT_GENDER", "", this);
            SharedPreferenceHelper.setGenericString("SP_TENANT_SO_WO_DO", "", this);
            SharedPreferenceHelper.setGenericString("SP_TENANT_FATHER_NAME", "", this);
            SharedPreferenceHelper.setGenericString("SP_TENANT_ID_CARD_NUMBER", "", this);
            SharedPreferenceHelper.setGenericString("SP_TENANT_ID_ISSUED_BY", "", this);
            SharedPreferenceHelper.setGenericString("SP_TENANT_AGE", "", this);
            SharedPreferenceHelper.setGenericString("SP_TENANT_ADD_JSON_STRING", "", this);
            // Address parts use dedicated setters rather than generic keys; DisplayValue reads
            // them back through the matching getters.
            SharedPreferenceHelper.setTenantStreetAddress(etTenantAddressLine1.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setTenantLocality(etTenantAddressLocality.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setTenantCity(etTenantAddressCity.getText().toString(), getApplicationContext());
            // What is stored is the spinner's display text, not its position.
            SharedPreferenceHelper.setTenantState(spState.getSelectedItem().toString(), getApplicationContext());
            SharedPreferenceHelper.setTenantPinCode(etTenantAddressPincode.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setTenantGender(gender, getApplicationContext());
            Intent intent = new Intent(TenantCommercial.this, PropertyDetails.class);
            startActivity(intent);
            // Closing this activity after starting PropertyDetails keeps only one form step open
            // at a time.
            finish();
        }
    }

    /**
     * Besides binding views, this sets the header and the "3/7" step counter, fills spState from
     * stateArray, restores the stored state, and wires the arrow buttons.
     */
    void initialise() {
        header = (TextView) findViewById(R.id.tv_header);
        section = (TextView) findViewById(R.id.count);
        next = (TextView) findViewById(R.id.tv_next);
        help_layout = (LinearLayout) findViewById(R.id.help_layout);
        helpText = (TextView) findViewById(R.id.help_text);
        header.setText("Tenant Details");
        section.setText("3/7");
        etRepresentedBy = (EditText) findViewById(R.id.et_rep_by);
        etBusinessType = (EditText) findViewById(R.id.et_tn_business_type);
        etTenantAddressCity = (EditText) findViewById(R.id.et_city);
        etTenantAddressLine1 = (EditText) findViewById(R.id.et_street);
        etTenantAddressLocality = (EditText) findViewById(R.id.et_locality);
        etTenantAddressPincode = (EditText) findViewById(R.id.et_pin);
        etCompanyName = (EditText) findViewById(R.id.et_company_name);
        ivMale = (ImageView) findViewById(R.id.iv_male);
        ivFemale = (ImageView) findViewById(R.id.iv_female);
        ivNext = (ImageView) findViewById(R.id.right_arrow);
        ivPrevious = (ImageView) findViewById(R.id.left_arrow);
        spState = (Spinner) findViewById(R.id.sp_state);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(TenantCommercial.this, R.layout.spinner_layout, stateArray);
        spState.setAdapter(adapter);
        // Position 0 is selected before any stored state is applied, so a first visit starts on
        // the first list entry.
        spState.setSelection(0);
        spState.setOnItemSelectedListener(this);
        String strState = SharedPreferenceHelper.getGenericString("SP_TENANT_STATE", getApplicationContext());
        if (strState != "" || !strState.equals("")) {
            // ArrayAdapter.getPosition returns the index of the first item equal to strState, or
            // -1 if none matches; for example, a stored value equal to the third entry selects
            // position 2.
            int spinnerPosition = adapter.getPosition(strState);
            spState.setSelection(spinnerPosition);
        }
        // The right arrow runs the same NextClick as the Next text, so both paths validate and
        // save.
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextClick();
            }
        });

        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back with the left arrow does not save what has been typed on this screen.
                gotoClass(LandLordDetails.class);
            }
        });


    }

    /**
     * Applies the Roboto typeface to the edit fields, the header texts and the TextInputLayouts,
     * whose floating hint labels are set separately from the EditText inside them.
     */
    private void setFonts() {
        etBusinessType.setTypeface(tf);
        etTenantAddressCity.setTypeface(tf);
        etTenantAddressLocality.setTypeface(tf);
        etTenantAddressPincode.setTypeface(tf);
        etTenantAddressLine1.setTypeface(tf);
        etCompanyName.setTypeface(tf);
        etRepresentedBy.setTypeface(tf);
        header.setTypeface(tf);
        helpText.setTypeface(tf);
        section.setTypeface(tf);
        next.setTypeface(tf);
        TextView tvGender = (TextView) findViewById(R.id.tv_gender);
        TextView tvAddress = (TextView) findViewById(R.id.tv_address);
        TextInputLayout tilRepresentedBy = (TextInputLayout) findViewById(R.id.ip_rep_by);
        TextInputLayout tilTenantcompany = (TextInputLayout) findViewById(R.id.ip_tn_company);
        TextInputLayout tilTenantBusinesstype = (TextInputLayout) findViewById(R.id.ip_bus_type);
        TextInputLayout tilTenantstreet = (TextInputLayout) findViewById(R.id.ip_street);
        TextInputLayout tilTenantpin = (TextInputLayout) findViewById(R.id.ip_pin);
        TextInputLayout tilTenantcity = (TextInputLayout) findViewById(R.id.ip_city);
        TextInputLayout tilTenantlocality = (TextInputLayout) findViewById(R.id.ip_locality);

        tilRepresentedBy.setTypeface(tf);
        tilTenantcompany.setTypeface(tf);
        tilTenantBusinesstype.setTypeface(tf);
        tilTenantstreet.setTypeface(tf);
        tilTenantlocality.setTypeface(tf);
        tilTenantcity.setTypeface(tf);
        tilTenantpin.setTypeface(tf);
        tvGender.setTypeface(tf);
        tvAddress.setTypeface(tf);
    }

    /**
     * Highlights the male icon (green image, selected border), resets the female icon to grey, and
     * writes "Mr" to SP_TENANT_COMPANY_GENDER at once, before NextClick runs.
     */
    void MaleSelect() {
        gender = "Mr";
        ivMale.setImageDrawable(ContextCompat.getDrawable(TenantCommercial.this, R.mipmap.male_green));
        ivMale.setBackgroundResource(R.drawable.border_select);
        ivFemale.setImageDrawable(ContextCompat.getDrawable(TenantCommercial.this, R.mipmap.female_grey));
        ivFemale.setBackgroundResource(R.drawable.border);
        SharedPreferenceHelper.setGenericString("SP_TENANT_COMPANY_GENDER", "Mr", this);
    }

    /**
     * Mirror of MaleSelect: highlights the female icon, greys the male icon, and writes "Ms" at
     * once.
     */
    void FemaleSelect() {
        gender = "Ms";
        ivMale.setImageDrawable(ContextCompat.getDrawable(TenantCommercial.this, R.mipmap.male_grey));
        ivMale.setBackgroundResource(R.drawable.border);
        ivFemale.setImageDrawable(ContextCompat.getDrawable(TenantCommercial.this, R.mipmap.female_green));
        ivFemale.setBackgroundResource(R.drawable.border_select);
        SharedPreferenceHelper.setGenericString("SP_TENANT_COMPANY_GENDER", "Ms", this);
    }

    /**
     * Refills the fields from preferences, then restores the title choice from
     * SP_TENANT_COMPANY_GENDER so that exactly one icon is highlighted.
     */
    private void DisplayValue() {
        etRepresentedBy.setText(SharedPreferenceHelper.getGenericString("SP_TENANT_REPRESENTED_BY_NAME", this.getApplicationContext()));
        etCompanyName.setText(SharedPreferenceHelper.getGenericString("SP_TENANT_COMPANY_NAME", this.getApplicationContext()));
        etBusinessType.setText(SharedPreferenceHelper.getGenericString("SP_TENANT_TYPE_OF_BUSINESS1", this.getApplicationContext()));
        etTenantAddressLine1.setText(SharedPreferenceHelper.getTenantStreetAddress(getApplicationContext()));
        etTenantAddressLocality.setText(SharedPreferenceHelper.getTenantLocality(getApplicationContext()));
        etTenantAddressCity.setText(SharedPreferenceHelper.getTenantCity(getApplicationContext()));
        etTenantAddressPincode.setText(SharedPreferenceHelper.getTenantPinCode(getApplicationContext()));
        gender = SharedPreferenceHelper.getGenericString("SP_TENANT_COMPANY_GENDER", this);
        // Stored "Ms" selects female; stored "Mr", an empty value or any other text such as "Mrs"
        // selects male, and MaleSelect then writes "Mr" back to preferences.
        if (!isNullOrEmpty(gender)) {
            if (gender.equals("Mr")) {
                MaleSelect();
            } else if (gender.equals("Ms")) {
                FemaleSelect();
            } else {
                MaleSelect();
            }
        } else {
            MaleSelect();
        }

    }

    /**
     * Checks run in this order: state, business type, company name, represented by, street,
     * locality, city. The first failure shows its message, focuses that field and returns false.
     * Pincode and title are not among the checks.
     */
    private boolean validate() {

        // Both sides are trimmed, so the placeholder is matched regardless of surrounding spaces;
        // " Select State " compares as "Select State".
        if ((spState.getSelectedItem().toString().trim().equals(" Select State ".trim()))) {
            showErrorMessage("Select the State");
            return false;
        } else if (isNullOrEmpty(etBusinessType)) {
            showErrorMessage("Please Enter Business Type");
            etBusinessType.requestFocus();
            return false;
        } else if (isNullOrEmpty(etCompanyName)) {
            showErrorMessage("Please Enter Company Name");
            etCompanyName.requestFocus();
            return false;
        } else if (isNullOrEmpty(etRepresentedBy)) {
            showErrorMessage("Enter Represented By");
            etRepresentedBy.requestFocus();
            return false;
        } else if (isNullOrEmpty(etTenantAddressLine1)) {
            showErrorMessage("Please Enter Tenant Address");
            etTenantAddressLine1.requestFocus();
            return false;
        } else if (isNullOrEmpty(etTenantAddressLocality)) {
            showErrorMessage("Please Enter Locality");
            etTenantAddressLocality.requestFocus();
            return false;
        } else if (isNullOrEmpty(etTenantAddressCity)) {
            showErrorMessage("Please Enter City");
            etTenantAddressCity.requestFocus();
            return false;
        } else
            return true;

    }

    /**
     * Selection changes need no handling; validate and NextClick read spState.getSelectedItem()
     * directly.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Trace: opening help for view A shows A's text; passing A again hides the panel and clears
     * the text; passing B while A's help is open replaces the text and keeps the panel visible.
     */
    public void setHelpTexts(String msg, int viewid) {
        currentOpenId = viewid;
        if (ishelpOpen) {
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

        } else {
            previousOpenId = currentOpenId;
            ishelpOpen = true;
            findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.help_text).setVisibility(View.VISIBLE);
            helpText.setText(msg);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the inherited back handling, LandLordDetails is opened explicitly and this screen
        // is finished, as with the left arrow.
        Intent intent = new Intent(TenantCommercial.this, LandLordDetails.class);
        startActivity(intent);
        finish();
    }
}
