/*
 * Edits the tenant step (labelled 3 of 7) of a document that is passed between screens under the
 * "EDIT_DOC_KEY" extra. onCreate reads the UpdateDocument, binds and styles the views, then fills
 * them from the document. Taps on gender and on D/o or W/o write the salutation and relationship
 * into the document at once, and the state spinner writes its choice the same way. A collapsible
 * sub-form adds, edits and deletes additional tenants in the addTenant list and redraws the rows
 * after each change. Next validates, copies the text fields into the document and hands it to the
 * property step, while Back hands it to the landlord step without copying the text fields.
 */
package com.prirenor.legaldesk.editactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.apimodel.AddedTenants;
import com.prirenor.legaldesk.apimodel.UpdateDocument;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Every listener and validator reads and writes the one document instance, and the sub-form keeps
 * its mode in edited, editposition and addMoreVisible.
 */
public class EditTenantDetails extends BaseActivity implements OnClickListener, OnItemSelectedListener {
    /**
     * Must be set before initialise runs, because initialise reads it to preselect the id-type and
     * state spinners.
     */
    UpdateDocument document;
    EditText etTenantName,
            etTenantAge,
            etTenantFatherName,
            etTenantAddressLocality,
            etTenantAddressLine1,
            etTenanthusbName,
            etTenantAddressCity,
            etBusinessType;
    EditText etIdCardnumber, etTenantAddressPincode, etAddtTenantName, etAddtTenantAge, etAddtIdCardnumber;
    Spinner spIdtype, spIdTypeAdditionalTenant, spState;
    ImageView addIvMale, addIvFemale, ivMale, ivFemale, addMoreTenant, ivNext, ivPrevious;
    LinearLayout llAddmore, llDisplayMore, llLineView;
    TextView dof, wof, btnDone, header, section, helpText;
    /**
     * Holds the salutation: "Mr" after MaleSelect, "Ms" after FemaleSelect, or whatever
     * DisplayValue read. Validation and NextClick read the document, not this field.
     */
    String gender = "";
    int dof_wof;
    TextInputLayout tilTenantBusinesstype;
    /**
     * True while the sub-form holds an existing entry opened through a row's edit icon, so Done
     * overwrites addTenant at editposition instead of appending.
     */
    boolean edited = false;

    LinearLayout help_layout;

    CountDownTimer helpCountDownTimer;
    /**
     * Starts true and is cleared by DisplayValue. FemaleSelect applies the D/o default only once
     * it is false.
     */
    boolean firstime_display = true;
    Typeface tf;
    /**
     * Tracks whether the sub-form is open; the plus icon toggles it and shows a minus icon while
     * it is true.
     */
    boolean addMoreVisible;
    /**
     * Static, so the index is shared by every instance in the process. It has meaning only while
     * edited is true.
     */
    static int editposition = 0;


    /**
     * DisplayValue replaces it with the document's added-tenant list. Rows in llDisplayMore are
     * drawn from it by position, so its order fixes the indices that edit and delete use.
     */
    ArrayList<AddedTenants> addTenant = new ArrayList<>();
    /**
     * True between a help countdown's ticks and its finish, so the info handler knows there is a
     * timer to cancel.
     */
    boolean timerStatus = false;
    ArrayAdapter<String> idTypeAddedTenantAdapter;
    /**
     * True while a help message opened by setHelpTexts is showing; the delayed runnable and the
     * toggle in setHelpTexts clear it.
     */
    boolean ishelpOpen = false;
    Runnable runnable;
    /**
     * Static pair that records which info icon opened the current help text. A second tap on the
     * same icon closes it, and a tap on the other icon swaps the text.
     */
    static int previousOpenId = 0;
    static int currentOpenId = 0;

    /**
     * Backs both id-type spinners. Index 0 is the placeholder that validate and validateAdditional
     * reject, and stored issuing authorities are matched exactly against these strings to restore
     * a selection.
     */
    private String[] idTypeArray = new String[]{
            "Type of Id Proof",
            "Aadhaar Card",
            "PAN Card",
            "Voter Id",
            "Driving Licence",
            "Passport",
            "Bank Passbook",
            "Defence Id",
            "Government all Departments",
            "Public Sector Undertaking"
    };
    TextView next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tenant);
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        // The document is read before initialise because the spinner setup reads it. setFonts uses
        // views bound by initialise, and DisplayValue runs after both so the gender and
        // relationship handlers find their views ready.
        document = (UpdateDocument) getIntent().getSerializableExtra("EDIT_DOC_KEY");
        initialise();
        setFonts();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView) findViewById(R.id.my_document));

        DisplayValue();

        // Hides the help text and marks help as closed. setHelpTexts removes pending posts of this
        // runnable before it shows a new message, so an older delay cannot hide the new text.
        runnable = new Runnable() {
            @Override
            public void run() {
                helpText.setVisibility(View.GONE);
                ishelpOpen = false;
            }
        };

        // The sub-form gender icons change only the icons and the stored preference; they never
        // touch the main tenant's salutation.
        addIvMale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMaleSelect();
            }
        });

        addIvFemale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFemaleSelect();
            }
        });

        ivMale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MaleSelect();
            }
        });

        ivFemale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra DaughterOfSelect makes a fresh female choice default to D/o.
                FemaleSelect();
                DaughterOfSelect();
            }
        });

        dof.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DaughterOfSelect();
            }
        });

        wof.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WifeOfSelect();
            }
        });



        btnDone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done either saves the edited entry in place or appends a new one, then closes
                // the form and redraws the list. The gender comes from shared preferences, where
                // AddMaleSelect and AddFemaleSelect store "Male" or "Female".
                if (validateAdditional()) {
                    addMoreVisible = false;
                    addMoreTenant.setImageResource(R.mipmap.plus_grey);
                    if (edited) {
                        String addgender = SharedPreferenceHelper.getGenericString("SP_TENANT_EDIT_ADD_GENDER", EditTenantDetails.this);

                        // Overwrites only while edited is true. editposition must still point at
                        // the entry loaded into the form, and the delete handler keeps it there by
                        // shifting it.
                        addTenant.get(editposition).setAge(getEditText(etAddtTenantAge));
                        addTenant.get(editposition).setName(getEditText(etAddtTenantName));
                        addTenant.get(editposition).setGender(addgender);
                        addTenant.get(editposition).setissuingAuthority(spIdTypeAdditionalTenant.getSelectedItem().toString());
                        addTenant.get(editposition).setidCardnumber(getEditText(etAddtIdCardnumber));
                        // Resetting edited makes the next Done append again unless another row is
                        // opened for editing.
                        edited = false;
                        etAddtTenantName.setText("");
                        etAddtTenantAge.setText("");

                        etAddtIdCardnumber.setText("");
                    } else {
                        String addgender = SharedPreferenceHelper.getGenericString("SP_TENANT_EDIT_ADD_GENDER", EditTenantDetails.this);
                        // The constructor takes its arguments in the order age, gender, id number,
                        // issuing authority, name. The id-type spinner keeps its current choice
                        // for the next entry.
                        addTenant.add(new AddedTenants(getEditText(etAddtTenantAge), addgender, getEditText(etAddtIdCardnumber), spIdTypeAdditionalTenant.getSelectedItem().toString(), getEditText(etAddtTenantName)));
                    }
                    llAddmore.setVisibility(View.GONE);
                    llDisplayMore.setVisibility(View.VISIBLE);
                    llLineView.setVisibility(View.GONE);
                    // Once the list is shown, the tv_tenant_details label stays hidden.
                    findViewById(R.id.tv_tenant_details).setVisibility(View.GONE);
                    llAddmore.setVisibility(View.GONE);
                    llDisplayMore.setVisibility(View.VISIBLE);
                    llLineView.setVisibility(View.GONE);
                    etAddtIdCardnumber.setText("");
                    etAddtTenantName.setText("");
                    etAddtTenantAge.setText("");
                    AddTenantViews();
                }
            }
        });

        addMoreTenant.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the form resets the sub-form gender to male, which also stores "Male" in
                // preferences, so an entry saved without a gender tap is stored as Male.
                if (!addMoreVisible) {
                    llAddmore.setVisibility(View.VISIBLE);
                    llDisplayMore.setVisibility(View.GONE);
                    AddMaleSelect();
                    addMoreVisible = true;
                    addMoreTenant.setImageResource(R.mipmap.minus_red);

                    // When entries exist, the list stays visible above the form and the divider is
                    // shown between them.
                    if (addTenant.size() > 0) {
                        llDisplayMore.setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_tenant_details).setVisibility(View.GONE);
                        llLineView.setVisibility(View.VISIBLE);

                    }
                } else {
                    llAddmore.setVisibility(View.GONE);
                    llDisplayMore.setVisibility(View.GONE);
                    llLineView.setVisibility(View.GONE);
                    // Closing the form clears its text fields and ends an edit, but an existing
                    // list is still shown.
                    if (addTenant.size() > 0) {
                        llDisplayMore.setVisibility(View.VISIBLE);

                        llLineView.setVisibility(View.GONE);
                    }
                    etAddtIdCardnumber.setText("");
                    etAddtTenantAge.setText("");
                    etAddtTenantName.setText("");
                    edited = false;
                    addMoreVisible = false;
                    addMoreTenant.setImageResource(R.mipmap.plus_grey);
                }
            }
        });
/**
 * Click Action of Next Button
 */
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NextClick();
            }
        });
    }

    /**
     * Does nothing when validate fails, which leaves the user on this step with the error message
     * that validate showed.
     */
    private void NextClick() {
        if (validate()) {
            // Writes every main text field and both spinner choices into the document's field
            // values.
            document.getFIELD_VALUE().setTenantName(etTenantName.getText().toString());
            document.getFIELD_VALUE().setTenantAge(etTenantAge.getText().toString());
            document.getFIELD_VALUE().setIdCardnumber(etIdCardnumber.getText().toString());
            document.getFIELD_VALUE().setIssuingAuthority(spIdtype.getSelectedItem().toString());

            //Tenant Address
            document.getFIELD_VALUE().setTenantAddressLine1(etTenantAddressLine1.getText().toString());
            document.getFIELD_VALUE().setTenantAddressLocality(etTenantAddressLocality.getText().toString());
            document.getFIELD_VALUE().setTenantAddressCity(etTenantAddressCity.getText().toString());
            document.getFIELD_VALUE().setTenantAddressPinCode(etTenantAddressPincode.getText().toString());
            document.getFIELD_VALUE().setTenantAddressState(spState.getSelectedItem().toString());

            // Picks which name box feeds TenantFatherName. Salutation Ms with relationship Wo uses
            // the husband box, and Mr/So or Ms/Do uses the father box. Both relationships share
            // the one stored property.
            if (!document.getFIELD_VALUE().getTenantSalutation().equalsIgnoreCase("Mr")&&!document.getFIELD_VALUE().getTenantRelationship().equalsIgnoreCase("Do")) {

                document.getFIELD_VALUE().setTenantFatherName(etTenanthusbName.getText().toString());
            } else {
                document.getFIELD_VALUE().setTenantFatherName(etTenantFatherName.getText().toString());
            }

            /*
               Use if Commercial/Residential  is selected
             */
            if (document.getFIELD_VALUE().getResidentialORCommercial().equalsIgnoreCase("Commercial")) {
                document.getFIELD_VALUE().setTypeOfbusiness(etBusinessType.getText().toString());
            } else {
                document.getFIELD_VALUE().setTypeOfbusiness("");
            }



        /*
           Serialize the document for logging
         */
            Gson gson = new Gson();
            Type token = new TypeToken<UpdateDocument>() {
            }.getType();
            // The JSON is logged before the company fields below are cleared, so the log shows
            // their earlier values.
            String json = gson.toJson(document, token);
            Log.e("Res", "json " + json);

        /*
          Clear the company fields
         */
            document.getFIELD_VALUE().setTypeOfbusiness1("");
            document.getFIELD_VALUE().setRepresentedBy("");
            document.getFIELD_VALUE().setCompanyName("");

            // finish takes this step off the back stack, and the property step receives the
            // updated document through the same "EDIT_DOC_KEY" extra.
            Intent intent = new Intent(EditTenantDetails.this, EditPropertyDetails.class);

            intent.putExtra("EDIT_DOC_KEY", document);
            startActivity(intent);
            finish();

        }
    }


    private void initialise() {

        header = (TextView) findViewById(R.id.tv_header);
        section = (TextView) findViewById(R.id.count);
        next = (TextView) findViewById(R.id.tv_next);
        dof = (TextView) findViewById(R.id.tv_fm_do);
        wof = (TextView) findViewById(R.id.tv_fm_wo);
        header.setText("Tenant Details");
        // The header text and the step counter are fixed for this screen.
        section.setText("3/7");

/**
 * Help Layout
 */

        findViewById(R.id.info).setOnClickListener(this);
        findViewById(R.id.info2).setOnClickListener(this);
        help_layout = (LinearLayout) findViewById(R.id.help_layout);
        tilTenantBusinesstype = (TextInputLayout) findViewById(R.id.ip_bus_type);
        tilTenantBusinesstype.setTypeface(tf);

        etBusinessType = (EditText) findViewById(R.id.et_tn_business_type);

        helpText = (TextView) findViewById(R.id.help_text);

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
        btnDone = (TextView) findViewById(R.id.done);
        ivMale = (ImageView) findViewById(R.id.iv_male);
        ivFemale = (ImageView) findViewById(R.id.iv_female);
        llAddmore = (LinearLayout) findViewById(R.id.more_tenant);
        llDisplayMore = (LinearLayout) findViewById(R.id.display_tenant);
        llLineView = (LinearLayout) findViewById(R.id.lv2);

        ivNext = (ImageView) findViewById(R.id.right_arrow);
        ivPrevious = (ImageView) findViewById(R.id.left_arrow);

//Id Type Spinner
        spIdtype = (Spinner) findViewById(R.id.sp_id_type);
        ArrayAdapter<String> idTypeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, idTypeArray);
        spIdtype.setAdapter(idTypeAdapter);
        spIdtype.setSelection(0);
        spIdtype.setOnItemSelectedListener(this);
        // Prefixing "" turns a null issuing authority into the string "null", which matches no
        // entry. getPosition then gives -1 and the placeholder at index 0 stays selected. For
        // example, "PAN Card" gives position 2.
        String stringIdType = "" + document.getFIELD_VALUE().getIssuingAuthority();
        Log.e("Issuing authority", stringIdType);
        if (idTypeAdapter.getPosition(stringIdType) >= 0) {
            int spinnerPosition = idTypeAdapter.getPosition(stringIdType);
            spIdtype.setSelection(spinnerPosition);
        }

        // The additional-tenant spinner starts on the placeholder; a row's edit handler later
        // selects the stored issuing authority.
        spIdTypeAdditionalTenant = (Spinner) findViewById(R.id.sp_id_type_additional_tenant);
        idTypeAddedTenantAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_layout, idTypeArray);
        spIdTypeAdditionalTenant.setAdapter(idTypeAddedTenantAdapter);
        spIdTypeAdditionalTenant.setSelection(0);
        spIdTypeAdditionalTenant.setOnItemSelectedListener(this);

        spState = (Spinner) findViewById(R.id.sp_state);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, stateArray);
        spState.setAdapter(adapter);
        spState.setOnItemSelectedListener(this);
        // Uses the same null-to-"null" guard as the id type. An unmatched state leaves the spinner
        // on its default selection.
        String strState = "" + document.getFIELD_VALUE().getTenantAddressState();


        if (adapter.getPosition(strState) >= 0) {
            int spinnerPosition = adapter.getPosition(strState);
            Log.e("state position", "position " + spinnerPosition);
            spState.setSelection(spinnerPosition);
        }


        // The arrow icons repeat the Next button and the Back path.
        ivNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NextClick();
            }
        });

        ivPrevious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BackButtonPressed();
            }
        });

        // Both sub-form panels start hidden, and DisplayValue then shows the list if the document
        // already has additional tenants.
        llAddmore.setVisibility(View.GONE);
        llDisplayMore.setVisibility(View.GONE);
        llLineView.setVisibility(View.GONE);
    }


    /****************
     * MALE FEMALE SELECT
     */

    void MaleSelect() {
        // Writes Mr and So straight into the document, so even a Back press carries this choice to
        // the previous step. The D/o and W/o toggles are hidden because they apply only to Ms.
        gender = "Mr";
        ivMale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.male_green));
        ivMale.setBackgroundResource(R.drawable.border_select);
        ivFemale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.female_grey));
        ivFemale.setBackgroundResource(R.drawable.border);
        dof.setVisibility(View.GONE);
        wof.setVisibility(View.GONE);
        etTenantFatherName.setVisibility(View.VISIBLE);
        etTenanthusbName.setVisibility(View.GONE);
        document.getFIELD_VALUE().setTenantSalutation("Mr");
        document.getFIELD_VALUE().setTenantRelationship("So");

    }

    void FemaleSelect() {
        // Shows the toggles and highlights the female icon. The document's salutation and
        // relationship change only when DaughterOfSelect or WifeOfSelect runs.
        gender = "Ms";
        ivMale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.male_grey));
        ivMale.setBackgroundResource(R.drawable.border);
        ivFemale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.female_green));
        ivFemale.setBackgroundResource(R.drawable.border_select);
        dof.setVisibility(View.VISIBLE);
        wof.setVisibility(View.VISIBLE);
        etTenantFatherName.setVisibility(View.VISIBLE);

        if (!firstime_display) {
            DaughterOfSelect();
            etTenanthusbName.setVisibility(View.GONE);

        }

    }

    /**
     * Additonal Tenant Gender selection
     */
    void AddMaleSelect() {
        // The sub-form gender lives in shared preferences under "SP_TENANT_EDIT_ADD_GENDER" rather
        // than in a field, and the Done handler reads it back from there.
        addIvMale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.male_green));
        addIvMale.setBackgroundResource(R.drawable.border_select);
        addIvFemale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.female_grey));
        addIvFemale.setBackgroundResource(R.drawable.border);
        SharedPreferenceHelper.setGenericString("SP_TENANT_EDIT_ADD_GENDER", "Male", this);

    }

    void AddFemaleSelect() {
        addIvMale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.male_grey));
        addIvMale.setBackgroundResource(R.drawable.border);
        addIvFemale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.female_green));
        addIvFemale.setBackgroundResource(R.drawable.border_select);
        SharedPreferenceHelper.setGenericString("SP_TENANT_EDIT_ADD_GENDER", "Female", this);
    }


    /***
     * Fill the fields with the document's values
     */
    private void DisplayValue() {
        // Fills the text fields first, then restores gender and relationship through the same
        // handlers the taps use, so the document and the views end up in step.
        etTenantAge.setText(document.getFIELD_VALUE().getTenantAge());
        etTenantName.setText(document.getFIELD_VALUE().getTenantName());


        etTenantAddressLine1.setText(document.getFIELD_VALUE().getTenantAddressLine1());
        etTenantAddressLocality.setText(document.getFIELD_VALUE().getTenantAddressLocality());
        etTenantAddressCity.setText(document.getFIELD_VALUE().getTenantAddressCity());
        etTenantAddressPincode.setText(document.getFIELD_VALUE().getTenantAddressPinCode());
        etIdCardnumber.setText(document.getFIELD_VALUE().getIdCardnumber());


        // Commercial documents show the business type box. For any other value it stays hidden and
        // NextClick writes an empty business type.
        if (document.getFIELD_VALUE().getResidentialORCommercial().equalsIgnoreCase("Commercial")) {
            tilTenantBusinesstype.setVisibility(View.VISIBLE);
            etBusinessType.setText(document.getFIELD_VALUE().getTypeOfbusiness());
        } else {
            tilTenantBusinesstype.setVisibility(View.GONE);
        }

        // Every branch below clears firstime_display. Because this runs in onCreate, any later
        // FemaleSelect always falls through to DaughterOfSelect.
        gender = document.getFIELD_VALUE().getTenantSalutation();
        if (!isNullOrEmpty(gender)) {
            if (gender.equalsIgnoreCase("Mr")) {
                etTenantFatherName.setText(document.getFIELD_VALUE().getTenantFatherName());
                MaleSelect();
                firstime_display = false;
            } else if (gender.equalsIgnoreCase("Ms")) {
                // Repeats FemaleSelect's visuals without touching salutation or relationship. The
                // branch that follows sets those through DaughterOfSelect or WifeOfSelect.
                ivMale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.male_grey));
                ivMale.setBackgroundResource(R.drawable.border);
                ivFemale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.female_green));
                ivFemale.setBackgroundResource(R.drawable.border_select);
                dof.setVisibility(View.VISIBLE);
                wof.setVisibility(View.VISIBLE);
                if (!isNullOrEmpty(document.getFIELD_VALUE().getTenantRelationship())) {
                    // Relationship "Do" restores D/o with the father box. Any other non-empty
                    // relationship is treated as W/o, and the stored father name goes into the
                    // husband box, which matches how NextClick saves it.
                    if (document.getFIELD_VALUE().getTenantRelationship().equalsIgnoreCase("Do")) {
                        DaughterOfSelect();
                        firstime_display = false;
                        etTenantFatherName.setText(document.getFIELD_VALUE().getTenantFatherName());
                        etTenanthusbName.setVisibility(View.GONE);
                    } else {
                        WifeOfSelect();
                        firstime_display = false;
                        etTenanthusbName.setText(document.getFIELD_VALUE().getTenantFatherName());
                        etTenantFatherName.setVisibility(View.GONE);

                    }

                } else {
                    // A Ms salutation with no relationship falls back to MaleSelect, which
                    // rewrites the document to Mr and So.
                    MaleSelect();
                    firstime_display = false;
                }
            } else {
                // Any salutation other than Mr or Ms also resets to Mr and So.
                MaleSelect();
                firstime_display = false;
            }

        } else {
            MaleSelect();
            firstime_display = false;
        }

        // Rows are drawn only when the list has entries. An empty list leaves the panels hidden,
        // as initialise set them.
        addTenant = document.getFIELD_VALUE().getAddedTenants();
        if (addTenant.size() != 0) {
            llDisplayMore.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_tenant_details).setVisibility(View.GONE);
            AddTenantViews();
        }
    }

    /**
     * Validate Function
     */
    private boolean validate() {
        // Checks run in a fixed order and stop at the first failure, which shows one message and
        // focuses that field. The order is id type, state, name, age, the age rule, father or
        // husband name, address line, locality, city, id number, then pin code.
        boolean isValid = false;
        /*
          Id Spinner
         */
        if (spIdtype.getSelectedItem().toString().trim().equals("Type of Id Proof")) {
            showErrorMessage("Select the type of Id Proof ");
        }  /*
                   State Spinner
                 */ else if (spState.getSelectedItem().toString().trim().equals(" Select State ".trim())) {
            showErrorMessage("Select the State");
        } else if (isNullOrEmpty(etTenantName)) {
            showErrorMessage("Please Enter Tenant Name");
            etTenantName.requestFocus();

        } else if (isNullOrEmpty(etTenantAge)) {
            showErrorMessage("Please Enter Tenant Age");
            etTenantAge.requestFocus();

        } else if (!isNullOrEmpty(etTenantAge)) {
            boolean isAgeValid = Age(etTenantAge);
            if (!isAgeValid) {
                showErrorMessage("Age Must be 18 or Above ");
                etTenantAge.requestFocus();
            } else {
                // The relationship comes from the document, which the gender handlers keep
                // current. "W/o" or "Wo" requires the husband name, and anything else requires the
                // father name; for example, Mr with So requires the father name.
                String relationship = document.getFIELD_VALUE().getTenantRelationship();
                if (relationship.equalsIgnoreCase("W/o") || relationship.equalsIgnoreCase("Wo")) {
                    if (isNullOrEmpty(etTenanthusbName)) {
                        showErrorMessage("Enter the Husband Name");
                        etTenanthusbName.requestFocus();
                        return isValid;
                    }
                } else {
                    if (isNullOrEmpty(etTenantFatherName)) {
                        showErrorMessage("Enter the Father Name");
                        etTenantFatherName.requestFocus();
                        return isValid;
                    }
                }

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

                    // A filled pin code must pass PinCode, and an empty one falls through to the
                    // "Please Enter PinCode" error below. isValid becomes true only when both
                    // checks pass.
                    if (!isNullOrEmpty(etTenantAddressPincode)) {
                        boolean isPinCodeValid = PinCode(etTenantAddressPincode);
                        if (!isPinCodeValid) {
                            showErrorMessage("PinCode Must be 6 Digit");
                            etTenantAddressPincode.requestFocus();
                            return isValid;
                        }
                    }

                    if (isNullOrEmpty(etTenantAddressPincode)) {
                        showErrorMessage("Please Enter PinCode");
                        etTenantAddressPincode.requestFocus();
                    } else {
                        isValid = true;
                    }

                }
            }
        }
        return isValid;
    }

    /*
    Wife of Select
     */
    void WifeOfSelect() {

        // Highlights W/o, writes Wo and Ms into the document and swaps the father box for the
        // husband box, which NextClick and validate both depend on.
        wof.setBackgroundResource(R.drawable.border_solid_green);
        dof.setBackgroundResource(R.drawable.border);
        dof.setTextColor(ContextCompat.getColor(this, R.color.before_sel_text));
        wof.setTextColor(ContextCompat.getColor(this, R.color.white));
        document.getFIELD_VALUE().setTenantRelationship("Wo");
        document.getFIELD_VALUE().setTenantSalutation("Ms");
        etTenantFatherName.setVisibility(View.GONE);
        etTenanthusbName.setVisibility(View.VISIBLE);


    }

    /*
    Daughter of Select
     */
    void DaughterOfSelect() {
        // Counterpart of WifeOfSelect: writes Do and Ms and shows the father box instead of the
        // husband box.
        dof.setBackgroundResource(R.drawable.border_solid_green);
        wof.setBackgroundResource(R.drawable.border);
        dof.setTextColor(ContextCompat.getColor(this, R.color.white));
        wof.setTextColor(ContextCompat.getColor(this, R.color.before_sel_text));
        document.getFIELD_VALUE().setTenantRelationship("Do");
        document.getFIELD_VALUE().setTenantSalutation("Ms");
        etTenanthusbName.setVisibility(View.GONE);
        etTenantFatherName.setVisibility(View.VISIBLE);

    }


    public void AddTenantViews() {
        // Rebuilds the list from scratch, inflating one row per entry, so each row's captured
        // index matches the list after every change.
        llDisplayMore.removeAllViews();
        if (addTenant.size() > 0) {
            for (int i = 0; i < addTenant.size(); i++) {
                LayoutInflater inflater = (LayoutInflater) this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout mainLayout = (LinearLayout) inflater.inflate(
                        R.layout.additonal_layout, null);
                final TextView name = (TextView) mainLayout
                        .findViewById(R.id.display_name);
                final ImageView edit = (ImageView) mainLayout
                        .findViewById(R.id.img_edit);
                final ImageView delete = (ImageView) mainLayout
                        .findViewById(R.id.img_minus);

                // This local gender hides the activity's field and holds the stored sub-form
                // gender. For example, a row reads "A, 30, Male".
                String gender = addTenant.get(i).getGender();
                name.setText(addTenant.get(i).getName() + ", " + addTenant.get(i).getAge() + ", " + gender);
                name.setTypeface(tf);

                // finalI fixes this row's index for its click handlers. It stays valid only until
                // the next rebuild, which delete triggers straight away.
                final int finalI = i;
                edit.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        editposition = finalI;
                        edited = true;

                        llAddmore.setVisibility(View.VISIBLE);
                        llDisplayMore.setVisibility(View.VISIBLE);
                        llLineView.setVisibility(View.VISIBLE);

                        // Loads the chosen entry into the sub-form fields, and Done later writes
                        // the form back to the same index.
                        etAddtTenantAge.setText(addTenant.get(editposition).getAge());
                        etAddtTenantName.setText(addTenant.get(editposition).getName());
                        etAddtIdCardnumber.setText(addTenant.get(editposition).getidCardnumber());

                        String stringIdTypeAdditionalTenant = addTenant.get(editposition).getissuingAuthority();
                        // The stored issuing authority is looked up in idTypeArray to choose the
                        // spinner position.
                        if (stringIdTypeAdditionalTenant != "" || !stringIdTypeAdditionalTenant.equals("")) {
                            int spinnerPosition = idTypeAddedTenantAdapter.getPosition(stringIdTypeAdditionalTenant);
                            spIdTypeAdditionalTenant.setSelection(spinnerPosition);
                        }


                        // Hides this row while its entry is open in the form, and the next rebuild
                        // brings it back.
                        name.setVisibility(View.GONE);
                        edit.setVisibility(View.GONE);
                        delete.setVisibility(View.GONE);
                        // Only a case-insensitive "Male" selects male, and any other stored value
                        // opens as female. Either call also rewrites the preference that Done
                        // reads.
                        if (addTenant.get(editposition).getGender().equalsIgnoreCase("Male")) {
                            AddMaleSelect();
                        } else {
                            AddFemaleSelect();
                        }
                    }

                });

                delete.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Removes the entry at the captured index, then redraws so the remaining
                        // rows get fresh indices. For example, while editing index 2, deleting row
                        // 0 leaves editposition at 1.
                        addTenant.remove(finalI);

                        AddTenantViews();
                        // Deleting the entry that is open in the form ends edit mode, so Done will
                        // append rather than overwrite; deleting one above it moves its index up.
                        if (finalI == editposition) {
                            edited = false;
                        } else if (finalI < editposition) {
                            editposition--;
                        }

                    }

                });
                llDisplayMore.addView(mainLayout);
            }
        } else {
            // An empty list hides the list panel and the divider.
            llDisplayMore.setVisibility(View.GONE);
            llLineView.setVisibility(View.GONE);
            findViewById(R.id.tv_tenant_details).setVisibility(View.GONE);
        }

    }

    /**
     * Additional Tenant Validation Function
     */
    public boolean validateAdditional() {
        // Uses the same first-failure pattern as validate, for the sub-form: name, age, the age
        // rule, id number, then the id-type placeholder. It returns true only when every check
        // passes.
        boolean isValidinfo = false;
        if (isNullOrEmpty(etAddtTenantName)) {
            showMessage("Enter Additional Tenant Name");
            etAddtTenantName.requestFocus();
        } else if (isNullOrEmpty(etAddtTenantAge)) {
                showMessage("Enter Additional Tenant Age");
                etAddtTenantAge.requestFocus();
            }

        else if (!isNullOrEmpty(etAddtTenantAge)) {
            boolean isAgeValid = Age(etAddtTenantAge);
            if (!isAgeValid) {
                showErrorMessage("Age Must be 18 or Above ");
                etAddtTenantAge.requestFocus();
            } else {
                if (isNullOrEmpty(etAddtIdCardnumber)) {
                    showMessage("Enter ID Card Number");
                    etAddtIdCardnumber.requestFocus();
                } else if (spIdTypeAdditionalTenant.getSelectedItem().toString().trim().equals("Type of Id Proof")) {
                    showErrorMessage("Select Type of Id Proof");
                } else {
                    isValidinfo = true;
                }
            }
        }
        return isValidinfo;
    }

    /**
     * Serializes addTenant with a List<AddedTenants> type token, so Gson writes a JSON array of
     * entries. It prints the array to standard output and returns it.
     */
    private String ConverttoJson() {
        Gson gson = new Gson();

        Type type = new TypeToken<List<AddedTenants>>() {
        }.getType();
        String json = gson.toJson(addTenant, type);
        System.out.println(json);
        return json;
    }

    public void setHelpText(final String msg) {
        // Runs a 10-second countdown with 1-second ticks. Each tick re-shows the help layout and
        // text and sets timerStatus, and onFinish hides and clears the text while help_layout
        // stays visible.
        helpCountDownTimer = new CountDownTimer(10000, 1000) {

            public void onTick(long millisUntilFinished) {
                help_layout.setVisibility(View.VISIBLE);
                helpText.setVisibility(View.VISIBLE);
                helpText.setText(msg);
                timerStatus = true;
            }

            public void onFinish() {
                helpText.setText("");
                helpText.setVisibility(View.GONE);
                timerStatus = false;
            }

        }.start();
    }



    @Override
    public void onClick(View v) {
        // The info icon cancels a running help countdown before it shows its text. Both icons then
        // schedule runnable to hide the text after 5 seconds.
        switch (v.getId()) {

            case R.id.info:

                if (timerStatus) {
                    helpCountDownTimer.cancel();
                }
                setHelpTexts("Tenant Age: Must be above 18\n\nId Number: Ex- Provide Voter ID number, Aadhar number, etc\n\nID Issued By : Issuing authority name such as Govt.of Delhi, RTO of Assam, Passport Authority of India etc.", R.id.info);
                helpText.postDelayed(runnable, 5000);
                break;

            case R.id.info2:
                setHelpTexts("Do not enter any temporary addresses", R.id.info2);
                helpText.postDelayed(runnable, 5000);

                break;
        }

    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // All three spinners share this listener, but only the state spinner writes back. The
        // id-type choices are read directly in validate, NextClick and Done.
        if (parent != spState)
            return;
        // position indexes stateArray because the state adapter was built from that same array.
        document.getFIELD_VALUE().setTenantAddressState(stateArray[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Acts as a toggle per icon. For example, tapping info opens its text, and tapping info again
     * before the 5-second hide closes it. Tapping info2 instead keeps the panel open and swaps in
     * the address message.
     */
    public void setHelpTexts(String msg, int viewid) {
        currentOpenId = viewid;
        // Removing pending hides first means only the delay posted after this call can close the
        // new text.
        helpText.removeCallbacks(runnable);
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

    /**
     * Applies the Roboto typeface to the fields, labels and buttons. It relies on initialise
     * having bound etBusinessType, dof, wof, header, section, btnDone, helpText and next, so it
     * must run after initialise.
     */
    private void setFonts() {


        TextView tvGender, tvAddress, tvGenderaddt, tvAddmore, tvTenantdetails, tvAddtTenantDisplay;
        TextInputLayout tilTenantname, tilTenantage, tilTenantfather, tilTenanthusband, tilTenantID, tilTenantIssueBy, tilTenantstreet, tilTenantpin,
                tilTenantage2, tilTenantcity, tilTenantlocality, tilTenantaddtName, tilTenantaddtAge, tilTenantaddtID, tilTenantaddtIssueBy;

        tvGender = (TextView) findViewById(R.id.tv_gender);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvGenderaddt = (TextView) findViewById(R.id.tv_gender2);
        tvAddmore = (TextView) findViewById(R.id.tv_addmore);
        tvTenantdetails = (TextView) findViewById(R.id.tv_tenant_details2);
        tvAddtTenantDisplay = (TextView) findViewById(R.id.tv_tenant_details);

        tilTenantname = (TextInputLayout) findViewById(R.id.ip_name);
        tilTenantage = (TextInputLayout) findViewById(R.id.ip_age);
        tilTenantfather = (TextInputLayout) findViewById(R.id.ip_fname);
        tilTenanthusband = (TextInputLayout) findViewById(R.id.ip_husbname);
        tilTenantID = (TextInputLayout) findViewById(R.id.ip_idno);
        tilTenantIssueBy = (TextInputLayout) findViewById(R.id.ip_issue_by);
        tilTenantstreet = (TextInputLayout) findViewById(R.id.ip_street);
        tilTenantpin = (TextInputLayout) findViewById(R.id.ip_pin);
        tilTenantage2 = (TextInputLayout) findViewById(R.id.ip_age);
        tilTenantcity = (TextInputLayout) findViewById(R.id.ip_city);
        tilTenantlocality = (TextInputLayout) findViewById(R.id.ip_locality);

        tilTenantaddtName = (TextInputLayout) findViewById(R.id.ip_name2);
        tilTenantaddtAge = (TextInputLayout) findViewById(R.id.ip_age2);
        tilTenantaddtID = (TextInputLayout) findViewById(R.id.ip_idno_2);
        tilTenantaddtIssueBy = (TextInputLayout) findViewById(R.id.ip_issue_by_2);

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
        helpText.setTypeface(tf);
        next.setTypeface(tf);

    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the landlord step is opened with the current
        // document. Text fields are not copied into the document, but choices already written by
        // the gender handlers and the state spinner go along with it.
        super.onBackPressed();
        BackButtonPressed();
    }

    private void BackButtonPressed() {
        // Opens the landlord step with the document under "EDIT_DOC_KEY" and finishes this step;
        // the left arrow also calls this method.
        Intent intent = new Intent(EditTenantDetails.this, EditLandLordDetails.class);
        intent.putExtra("EDIT_DOC_KEY", document);
        startActivity(intent);
        finish();
    }


}
