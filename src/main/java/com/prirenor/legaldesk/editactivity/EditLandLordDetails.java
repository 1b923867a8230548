/*
 * Edits the landlord step ("2/7") of a document passed in as the serializable extra
 * "EDIT_DOC_KEY". onCreate reads that document before initialise, which binds the views and the
 * state spinner. DisplayValue then fills the form from it. The gender and relationship selectors
 * write the salutation and relationship straight into the document's FIELD_VALUE as they are
 * tapped. Extra landlords live in addLords, are edited through a small sub-form, and are shown as
 * rebuilt rows. Next validates, copies the form back, and forwards the document to one of two
 * tenant screens; back and the previous arrow send it as JSON to EditAgreementDetails.
 */
package com.prirenor.legaldesk.editactivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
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
import com.prirenor.legaldesk.apimodel.UpdateDocument;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the two help icons and as the item-selected listener for the
 * state spinner.
 */
public class EditLandLordDetails extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Index into addLords of the additional landlord being edited; it only means something while
     * edited is true, and the delete handler keeps it aligned when rows above it are removed.
     * Being static, it is shared by every instance of this activity.
     */
    static int editposition = 0;
    /**
     * Ids of the help icons, used by setHelpTexts to tell a repeat tap from a tap on the other
     * icon; static, so they persist across instances.
     */
    static int previousOpenId = 0;
    static int currentOpenId = 0;
    /**
     * Assigned only by setHelpText.
     */
    CountDownTimer helpCountDownTimer;
    /**
     * Replaced in DisplayValue by the document's list of added landlords, and written back to the
     * document by NextClick.
     */
    ArrayList<AddedLandlords> addLords = new ArrayList<>();
    /**
     * Holds "Mr" or "Ms", matching the last of MaleSelect and FemaleSelect that ran.
     */
    String gender = "";
    /**
     * edited makes Done overwrite addLords[editposition] instead of appending; addMoreVisible
     * tracks whether the sub-form is open; firstime_display stays true until DisplayValue has
     * applied the stored salutation; ishelpOpen tracks whether help text is showing.
     */
    boolean edited = false, addMoreVisible = false, firstime_display = true, timerStatus = false, ishelpOpen = false;
    Typeface tf;
    /**
     * Hides the help text; help taps post it with a five-second delay.
     */
    Runnable runnable;
    /**
     * Changed in place by the selector methods and by NextClick, then handed to the next screen.
     */
    UpdateDocument document;
    TextView next, header, section, btnDone, helpText, dof, wof;
    LinearLayout llAddmore, llDisplayMore, help_layout, llLineView;
    ImageView addMoreLandLord, ivMale, ivFemale, addIvMale, addIvFemale, ivNext, ivPrevious;
    EditText landlordName, landlordAge, landlordFatherName, landlordhusbName, landlordAddressLine1, landlordAddressLocality,
            landlordAddressCity, landlordAddressPinCode, addlandlordName, addlandlordAge;
    Spinner spState;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_landlord);
        // Loaded before setFonts, which applies it to every labelled view.
        tf = Typeface.createFromAsset(this.getAssets(), "Roboto-Regular.ttf");
        // Must be read before initialise, because initialise looks up the stored state in this
        // document.
        document = (UpdateDocument) getIntent().getSerializableExtra("EDIT_DOC_KEY");
        // initialise binds the views and creates the adapter, so it must run before setFonts and
        // DisplayValue, which use them.
        initialise();
        setFonts();
        DisplayValue();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        // Created after the views are bound; it only runs after a help icon has been tapped.
        runnable = new Runnable() {
            @Override
            public void run() {
                helpText.setVisibility(View.GONE);
                ishelpOpen = false;
            }
        };
    }

    /**
     * Does nothing unless validate passes. Otherwise it copies every form field into the document
     * and picks the next screen from the agreement purpose and the tenant type.
     */
    void NextClick() {
        if (validate()) {
            document.getFIELD_VALUE().setLandlordAge(landlordAge.getText().toString());
            document.getFIELD_VALUE().setLandlordName(landlordName.getText().toString());
            document.getFIELD_VALUE().setLandlordFatherName(landlordFatherName.getText().toString());
            document.getFIELD_VALUE().setLandlordAddressLine1(landlordAddressLine1.getText().toString());
            document.getFIELD_VALUE().setLandlordAddressLocality(landlordAddressLocality.getText().toString());
            document.getFIELD_VALUE().setLandlordAddressCity(landlordAddressCity.getText().toString());
            document.getFIELD_VALUE().setLandlordAddressPinCode(landlordAddressPinCode.getText().toString());
            // Stores the spinner's selected state name as text.
            document.getFIELD_VALUE().setLandlordAddressState(spState.getSelectedItem().toString());

            // for "wife of" the husband's name is stored in the father-name field
            if (document.getFIELD_VALUE().getLandlordRelationship().equals("W/o") || document.getFIELD_VALUE().getLandlordRelationship().equals("Wo")) {
                document.getFIELD_VALUE().setLandlordFatherName(landlordhusbName.getText().toString());
            } else {
                document.getFIELD_VALUE().setLandlordFatherName(landlordFatherName.getText().toString());

            }
            // Both branches store addLords, so the document receives the list even when it is
            // empty.
            if (addLords.size() > 0) {
                document.getFIELD_VALUE().setAddedLandlords(addLords);
            } else {
                document.getFIELD_VALUE().setAddedLandlords(addLords);
            }
            // These two values decide the next screen.
            String tenantType = document.getFIELD_VALUE().getCompanyOrProprietorCom();
            String agreement_purpose = document.getFIELD_VALUE().getResidentialORCommercial();
            Gson gson = new Gson();
            java.lang.reflect.Type type1 = new TypeToken<UpdateDocument>() {
            }.getType();
            // This JSON is only logged; the document itself travels in the intent.
            String json = gson.toJson(document, type1);
            Log.e("Res", "json " + json);
            // Both comparisons ignore case. For example, "Commercial" with "Company" opens
            // EditTenantCommercial, while "commercial" with "proprietor", or any residential
            // purpose, opens EditTenantDetails.
            if (agreement_purpose.equalsIgnoreCase("commercial") && tenantType.equalsIgnoreCase("company")) {
                Intent i = new Intent(EditLandLordDetails.this, EditTenantCommercial.class);
                i.putExtra("EDIT_DOC_KEY", document);
                startActivity(i);
                // Finishing here takes this screen off the back stack, so returning to it means
                // opening it again with the updated document.
                finish();
            } else {
                Intent i = new Intent(EditLandLordDetails.this, EditTenantDetails.class);
                i.putExtra("EDIT_DOC_KEY", document);
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * Called once from onCreate while firstime_display is still true. That flag lets FemaleSelect
     * show the stored relationship instead of resetting it to "Do".
     */
    private void DisplayValue() {
        landlordAge.setText(document.getFIELD_VALUE().getLandlordAge());
        landlordName.setText(document.getFIELD_VALUE().getLandlordName());
        landlordFatherName.setText(document.getFIELD_VALUE().getLandlordFatherName());
        landlordAddressLine1.setText(document.getFIELD_VALUE().getLandlordAddressLine1());
        landlordAddressLocality.setText(document.getFIELD_VALUE().getLandlordAddressLocality());
        landlordAddressCity.setText(document.getFIELD_VALUE().getLandlordAddressCity());
        landlordAddressPinCode.setText(document.getFIELD_VALUE().getLandlordAddressPinCode());
        String strState = document.getFIELD_VALUE().getLandlordAddressState();
        // ArrayAdapter.getPosition returns -1 for a name that is not in the list, so an unknown or
        // missing state leaves the spinner where initialise put it.
        if (adapter.getPosition(strState) >= 0) {
            int spinnerPosition = adapter.getPosition(strState);
            Log.e("state position", "position " + spinnerPosition);
            spState.setSelection(spinnerPosition);
        }
        // Salutation mapping: "Mr" in any case selects male, "Ms" in any case selects female, and
        // any other value or an empty value selects male. MaleSelect writes "Mr" and "So" back, so
        // an unknown salutation is normalised to those.
        gender = document.getFIELD_VALUE().getLandlordSalutation();
        Log.e("gender", "gend " + gender);

        if (!isNullOrEmpty(gender)) {
            if (gender.equalsIgnoreCase("Mr")) {
                landlordFatherName.setText(document.getFIELD_VALUE().getLandlordFatherName());
                MaleSelect();
                firstime_display = false;

            } else if (gender.equalsIgnoreCase("Ms")) {
                // firstime_display is still true at this point, so FemaleSelect leaves the stored
                // relationship untouched; clearing the flag afterwards makes later taps on female
                // default to "Do".
                FemaleSelect();
                firstime_display = false;

            } else {
                MaleSelect();
                firstime_display = false;
            }

        } else {
            MaleSelect();
            firstime_display = false;
        }
        // Read after the salutation step. For a male landlord MaleSelect has already rewritten
        // this to "So", so neither branch below matches and the wife-of and daughter-of fields
        // stay hidden.
        String relationship = document.getFIELD_VALUE().getLandlordRelationship();

        if (!isNullOrEmpty(relationship)) {
            // Both the slash and no-slash spellings are accepted. WifeOfSelect and DaughterOfSelect
            // write the "Wo"/"Do" forms.
            if (relationship.equals("W/o") || relationship.equals("Wo")) {

                WifeOfSelect();
                // The husband's name is stored in the father-name field, so it is shown from
                // there.
                landlordhusbName.setText(document.getFIELD_VALUE().getLandlordFatherName());
                landlordFatherName.setVisibility(View.GONE);
            }
            if (relationship.equals("D/o") || relationship.equals("Do")) {
                DaughterOfSelect();
                landlordFatherName.setText(document.getFIELD_VALUE().getLandlordFatherName());
                landlordhusbName.setVisibility(View.GONE);
            }

        }
        // From here on addLords refers to the list taken from the document.
        addLords = document.getFIELD_VALUE().getAddedLandlords();
        // When extra landlords exist, the list container is shown and its label hidden before the
        // rows are built.
        if (addLords.size() != 0) {
            llDisplayMore.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_landlord_details).setVisibility(View.GONE);
            AddLandLordViews();

        }


    }

    /**
     * Checks run in a fixed order. The first failure shows its message, focuses its field and
     * returns false. For example, with both name and age empty, only the name message appears.
     */
    private boolean validate() {
        boolean valid = false;
        String relationship;
        if (isNullOrEmpty(landlordName)) {
            showErrorMessage("Please Enter LandLord Name");
            landlordName.requestFocus();
        } else if (isNullOrEmpty(landlordAge)) {
            showErrorMessage("Please Enter LandLord Age");
            landlordAge.requestFocus();
        } else if (!isNullOrEmpty(landlordAge) && !Age(landlordAge)) {
            showErrorMessage("Age Must be 18 or Above ");
            landlordAge.requestFocus();
        } else if (isNullOrEmpty(landlordAddressLine1)) {
            showErrorMessage("Please Enter LandLord Address");
            landlordAddressLine1.requestFocus();
        } else if (isNullOrEmpty(landlordAddressLocality)) {
            showErrorMessage("Please Enter Locality");
            landlordAddressLocality.requestFocus();
        } else if (isNullOrEmpty(landlordAddressCity)) {
            showErrorMessage("Please Enter City");
            landlordAddressCity.requestFocus();
        } else if (isNullOrEmpty(landlordAddressPinCode)) {
            showErrorMessage("Please Enter PinCode");
            landlordAddressPinCode.requestFocus();
        } else {
            // The pin format is checked only after every required field is filled, and a failure
            // there returns at once.
            if (!isNullOrEmpty(landlordAddressPinCode)) {
                boolean pinValid = PinCode(landlordAddressPinCode);
                if (!pinValid) {
                    showErrorMessage("PinCode Must be 6 Digit");
                    landlordAddressPinCode.requestFocus();
                    return valid;
                }
            }
            // The husband's name is required only for the wife-of relationship, in either spelling
            // and in any case. Every other relationship passes at this point.
            relationship = document.getFIELD_VALUE().getLandlordRelationship();
            if (relationship.equalsIgnoreCase("W/o") || relationship.equalsIgnoreCase("Wo")) {
                if (isNullOrEmpty(landlordhusbName)) {
                    showErrorMessage("Enter the Husband Name");
                    landlordhusbName.requestFocus();
                } else {
                    valid = true;
                }
            } else {
                valid = true;

            }
        }

        return valid;
    }

    /**
     * Highlights the male icon and hides both relationship buttons and the husband field. It also
     * writes "Mr" and "So" into the document immediately, before any validation.
     */
    void MaleSelect() {
        gender = "Mr";
        ivMale.setImageDrawable(ContextCompat.getDrawable(EditLandLordDetails.this, R.mipmap.male_green));
        ivMale.setBackgroundResource(R.drawable.border_select);
        ivFemale.setImageDrawable(ContextCompat.getDrawable(EditLandLordDetails.this, R.mipmap.female_grey));
        ivFemale.setBackgroundResource(R.drawable.border);
        dof.setVisibility(View.GONE);
        wof.setVisibility(View.GONE);
        landlordFatherName.setVisibility(View.VISIBLE);
        landlordhusbName.setVisibility(View.GONE);
        document.getFIELD_VALUE().setLandlordSalutation("Mr");
        document.getFIELD_VALUE().setLandlordRelationship("So");
    }

    /**
     * Does not set a salutation itself. "Ms" is written by DaughterOfSelect or WifeOfSelect. After the
     * first display, choosing female defaults the relationship to "Do".
     */
    void FemaleSelect() {
        // Shows the daughter-of and wife-of buttons, since only a female landlord can choose
        // between them.
        gender = "Ms";
        ivMale.setImageDrawable(ContextCompat.getDrawable(EditLandLordDetails.this, R.mipmap.male_grey));
        ivMale.setBackgroundResource(R.drawable.border);
        ivFemale.setImageDrawable(ContextCompat.getDrawable(EditLandLordDetails.this, R.mipmap.female_green));
        ivFemale.setBackgroundResource(R.drawable.border_select);
        dof.setVisibility(View.VISIBLE);
        wof.setVisibility(View.VISIBLE);
        landlordFatherName.setVisibility(View.VISIBLE);
        if (!firstime_display) {
            DaughterOfSelect();
            landlordhusbName.setVisibility(View.GONE);
        }
    }

    /**
     * Applies to the additional-landlord sub-form. The choice is kept in shared preferences under
     * "SP_LANDLORD_EDIT_ADD_GENDER" rather than in a field, and Done reads it back from there.
     */
    void AddMaleSelect() {

        addIvMale.setImageDrawable(ContextCompat.getDrawable(EditLandLordDetails.this, R.mipmap.male_green));
        addIvMale.setBackgroundResource(R.drawable.border_select);
        addIvFemale.setImageDrawable(ContextCompat.getDrawable(EditLandLordDetails.this, R.mipmap.female_grey));
        addIvFemale.setBackgroundResource(R.drawable.border);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_EDIT_ADD_GENDER", "Male", EditLandLordDetails.this);

    }

    /**
     * Same preference key as AddMaleSelect with the value "Female". Done uses whichever of the two
     * ran last.
     */
    void AddFemaleSelect() {

        addIvMale.setImageDrawable(ContextCompat.getDrawable(EditLandLordDetails.this, R.mipmap.male_grey));
        addIvMale.setBackgroundResource(R.drawable.border);
        addIvFemale.setImageDrawable(ContextCompat.getDrawable(EditLandLordDetails.this, R.mipmap.female_green));
        addIvFemale.setBackgroundResource(R.drawable.border_select);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_EDIT_ADD_GENDER", "Female", EditLandLordDetails.this);

    }

    /**
     * Writes "Wo" and "Ms" into the document and swaps the father-name field for the husband-name
     * field, which validate then requires.
     */
    void WifeOfSelect() {
        wof.setBackgroundResource(R.drawable.border_solid_green);
        dof.setBackgroundResource(R.drawable.border);
        dof.setTextColor(ContextCompat.getColor(EditLandLordDetails.this, R.color.before_sel_text));
        wof.setTextColor(ContextCompat.getColor(EditLandLordDetails.this, R.color.white));
        document.getFIELD_VALUE().setLandlordRelationship("Wo");
        document.getFIELD_VALUE().setLandlordSalutation("Ms");
        landlordFatherName.setVisibility(View.GONE);
        landlordhusbName.setVisibility(View.VISIBLE);
    }

    /**
     * Writes "Do" and "Ms" into the document and shows the father-name field instead of the
     * husband field.
     */
    void DaughterOfSelect() {
        dof.setBackgroundResource(R.drawable.border_solid_green);
        wof.setBackgroundResource(R.drawable.border);
        dof.setTextColor(ContextCompat.getColor(EditLandLordDetails.this, R.color.white));
        wof.setTextColor(ContextCompat.getColor(EditLandLordDetails.this, R.color.before_sel_text));
        document.getFIELD_VALUE().setLandlordRelationship("Do");
        document.getFIELD_VALUE().setLandlordSalutation("Ms");
        landlordhusbName.setVisibility(View.GONE);
        landlordFatherName.setVisibility(View.VISIBLE);
    }

    /**
     * Checks the sub-form only: name, then age, then the age rule. The first failure shows its
     * message and focuses that field.
     */
    public boolean validateAdditional() {
        boolean valid = false;
        if (isNullOrEmpty(addlandlordName)) {
            showMessage( "Enter Additional LandLord Name");
            addlandlordName.requestFocus();
        } else if (isNullOrEmpty(addlandlordAge)) {
            showMessage("Enter Additional LandLord Age");
            addlandlordAge.requestFocus();
        } else {
            if (!isNullOrEmpty(addlandlordAge) && !Age(addlandlordAge)) {
                showErrorMessage("Age Must be 18 or Above ");
                addlandlordAge.requestFocus();
            } else {
                valid = true;
            }

        }
        return valid;
    }

    /**
     * Rebuilds every row from scratch, so each row's captured index always matches its current
     * position in addLords. Each row shows name, age and gender joined by ", ". With an empty list
     * the container, divider and label are hidden instead.
     */
    public void AddLandLordViews() {
        llDisplayMore.removeAllViews();
        if (addLords.size() > 0) {
            for (int i = 0; i < addLords.size(); i++) {
                LinearLayout view;
                view = (LinearLayout) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.additonal_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.display_name);
                ImageView edit = (ImageView) view.findViewById(R.id.img_edit);
                ImageView delete = (ImageView) view.findViewById(R.id.img_minus);
                textView.setTypeface(tf);
                String gender = addLords.get(i).getGender();
                textView.setText(addLords.get(i).getName() + ", " + addLords.get(i).getAge() + ", " + gender);
                // Each row's listeners capture their own position.
                final int finalI = i;
                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Loads the entry into the sub-form and hides this row while it is being
                        // edited. Done then writes the changes back at editposition.
                        editposition = finalI;
                        edited = true;
                        llAddmore.setVisibility(View.VISIBLE);
                        llDisplayMore.setVisibility(View.VISIBLE);
                        llLineView.setVisibility(View.VISIBLE);
                        addlandlordAge.setText(addLords.get(editposition).getAge());
                        addlandlordName.setText(addLords.get(editposition).getName());
                        String gend = addLords.get(editposition).getGender();
                        textView.setVisibility(View.GONE);
                        edit.setVisibility(View.GONE);
                        delete.setVisibility(View.GONE);
                        // Any gender other than exactly "Male" is shown as female.
                        if (gend.equals("Male")) {
                            AddMaleSelect();
                        } else {
                            AddFemaleSelect();
                        }
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is rebuilt right after the removal, so the remaining rows get
                        // fresh indices.
                        addLords.remove(finalI);
                        AddLandLordViews();
                        // If the deleted row is the one being edited, edit mode is dropped, so
                        // Done adds a new entry instead of overwriting another one; a row deleted
                        // above it moves the edited entry's index up by one.
                        if (finalI == editposition) {
                            edited = false;
                        } else if (finalI < editposition) {
                            // Example: while entry 2 is being edited, deleting entry 0 shifts it
                            // to index 1, and editposition follows it.
                            editposition--;
                        }

                    }
                });
                llDisplayMore.addView(view);
            }
        } else {
            llDisplayMore.setVisibility(View.GONE);
            llLineView.setVisibility(View.GONE);
            findViewById(R.id.tv_landlord_details).setVisibility(View.GONE);
        }

    }

    /**
     * Serializes addLords with Gson as a list of AddedLandlords, prints it and returns the JSON.
     */
    private String ConverttoJson() {
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<List<AddedLandlords>>() {
        }.getType();
        String json = gson.toJson(addLords, type);
        System.out.println(json);

        return json;
    }

    /**
     * Builds one string per added landlord from String.valueOf, in list order; the JSON it
     * computes is discarded.
     */
    private String[] ConverttoStringArray() {
        String addMoreLandlord[];
        ConverttoJson();
        addMoreLandlord = new String[addLords.size()];
        for (int m = 0; m < addLords.size(); m++) {
            addMoreLandlord[m] = String.valueOf(addLords.get(m));
        }
        return addMoreLandlord;
    }

    @Override
    public void onClick(View v) {
        // Each help tap toggles the text through setHelpTexts and then schedules the hide.
        // setHelpTexts first cancels any earlier hide, so only the latest tap's five-second timer
        // remains.
        switch (v.getId()) {
            case R.id.info:
                String helpMessage = "LandLord Age :  Must be above 18";
                setHelpTexts(helpMessage, R.id.info);
                helpText.postDelayed(runnable, 5000);

                break;
            case R.id.info2:
                String helptextAddress = "Mention House/Building No./Floor No. if any.";
                setHelpTexts(helptextAddress, R.id.info2);
                helpText.postDelayed(runnable, 5000);

                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Saves the chosen state name to preferences. position indexes stateArray, the same array
        // the adapter shows, and this also fires when setSelection changes the spinner.
        SharedPreferenceHelper.setLandLordState(stateArray[position], getApplicationContext());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void setHelpText(final String msg) {
        // Shows msg for ten seconds, reapplying visibility and text on each one-second tick, then
        // clears and hides it. This path is separate from the runnable used by the help icons.
        helpCountDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.help_text).setVisibility(View.VISIBLE);
                helpText.setText(msg);
                timerStatus = true;
            }

            @Override
            public void onFinish() {
                helpText.setText("");
                helpText.setVisibility(View.GONE);
                timerStatus = false;
            }
        }.start();
    }

    /**
     * Acts as a toggle. Tapping the same icon while its text is open closes it, and tapping a
     * different icon swaps the text in. previousOpenId records which icon owns the open text.
     */
    public void setHelpTexts(final String msg, int viewid) {
        currentOpenId = viewid;
        // Cancels any pending hide first, so an earlier timer cannot close text that is about to
        // be shown again. Example: tap info to open it, tap info2 to swap the text, tap info2
        // again to close it.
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
     * Binds views, sets up the state adapter and registers every click listener. The sub-form, the
     * list and the divider start hidden until DisplayValue or the plus button reveals them.
     */
    void initialise() {
        header = (TextView) findViewById(R.id.tv_header);
        section = (TextView) findViewById(R.id.count);
        next = (TextView) findViewById(R.id.tv_next);
        btnDone = (TextView) findViewById(R.id.done);
        help_layout = (LinearLayout) findViewById(R.id.help_layout);
        helpText = (TextView) findViewById(R.id.help_text);
        dof = (TextView) findViewById(R.id.tv_fm_do);
        wof = (TextView) findViewById(R.id.tv_fm_wo);
        landlordName = (EditText) findViewById(R.id.name);
        landlordAge = (EditText) findViewById(R.id.et_age);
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
        llAddmore = (LinearLayout) findViewById(R.id.more_landlord);
        llDisplayMore = (LinearLayout) findViewById(R.id.display_landlord);
        llLineView = (LinearLayout) findViewById(R.id.lv2);
        findViewById(R.id.info).setOnClickListener(this);
        findViewById(R.id.info2).setOnClickListener(this);
        llAddmore.setVisibility(View.GONE);
        llDisplayMore.setVisibility(View.GONE);
        llLineView.setVisibility(View.GONE);
        // The adapter is built over stateArray; DisplayValue later uses it to find the stored
        // state's position.
        adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, stateArray);
        spState.setAdapter(adapter);
        spState.setSelection(0);
        spState.setOnItemSelectedListener(this);
        // Selects the document's stored state when the adapter contains it; otherwise the first
        // entry stays selected.
        String strState = document.getFIELD_VALUE().getLandlordAddressState();
        if (adapter.getPosition(strState) >= 0) {
            int spinnerPosition = adapter.getPosition(strState);
            spState.setSelection(spinnerPosition);
        }
        // The header and the step counter are fixed for this screen.
        header.setText("Landlord Details");
        section.setText("2/7");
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
        // If the sub-form passes validation, Done either updates the entry at editposition or
        // appends a new one. It then closes and clears the sub-form and rebuilds the rows.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateAdditional()) {
                    addMoreVisible = false;
                    addMoreLandLord.setImageResource(R.mipmap.plus_grey);
                    if (edited) {
                        // The gender is read back from the preference that the last AddMaleSelect
                        // or AddFemaleSelect wrote.
                        String addgender = SharedPreferenceHelper.getGenericString("SP_LANDLORD_EDIT_ADD_GENDER", EditLandLordDetails.this);
                        addLords.get(editposition).setAge(getEditText(addlandlordAge));
                        addLords.get(editposition).setName(getEditText(addlandlordName));
                        addLords.get(editposition).setGender(addgender);
                        edited = false;
                    } else {
                        String addgender = SharedPreferenceHelper.getGenericString("SP_LANDLORD_EDIT_ADD_GENDER", EditLandLordDetails.this);
                        // The constructor arguments are in the order age, gender, name.
                        addLords.add(new AddedLandlords(getEditText(addlandlordAge), addgender, getEditText(addlandlordName)));
                    }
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
        // The plus button toggles the sub-form, and its icon switches to minus while the form is
        // open. The existing list stays visible in both states whenever it has entries.
        addMoreLandLord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!addMoreVisible) {
                    llAddmore.setVisibility(View.VISIBLE);
                    llDisplayMore.setVisibility(View.GONE);
                    // A new additional landlord defaults to male, which also writes "Male" to the
                    // preference that Done reads.
                    AddMaleSelect();
                    addMoreVisible = true;
                    addMoreLandLord.setImageResource(R.mipmap.minus_red);
                    if (addLords.size() > 0) {
                        llDisplayMore.setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_landlord_details).setVisibility(View.GONE);
                        llLineView.setVisibility(View.VISIBLE);
                    }
                } else {
                    llAddmore.setVisibility(View.GONE);
                    llDisplayMore.setVisibility(View.GONE);
                    llLineView.setVisibility(View.GONE);
                    if (addLords.size() > 0) {
                        llDisplayMore.setVisibility(View.VISIBLE);
                        llLineView.setVisibility(View.GONE);
                    }

                    // Closing the form discards whatever was typed in it, and ends an edit.
                    addlandlordAge.setText("");
                    addlandlordName.setText("");
                    edited = false;
                    addMoreVisible = false;
                    addMoreLandLord.setImageResource(R.mipmap.plus_grey);
                }
            }
        });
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
        // Goes back with the document as a JSON string under "FIELD_VALUE", not as the
        // serializable "EDIT_DOC_KEY" that NextClick uses. The form's text fields are not copied
        // in first; only values the selector methods already wrote are carried.
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<UpdateDocument>() {
                }.getType();
                String json = gson.toJson(document, type);
                Intent intent = new Intent(EditLandLordDetails.this, EditAgreementDetails.class);
                Bundle b = new Bundle();
                b.putString("FIELD_VALUE", json);
                intent.putExtras(b);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Needs the fields bound by initialise, and looks up the remaining labels and input layouts by
     * id here.
     */
    public void setFonts() {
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
        TextInputLayout tnlAge = (TextInputLayout) findViewById(R.id.ip_age);
        TextInputLayout tnlName = (TextInputLayout) findViewById(R.id.ip_name);
        TextInputLayout tnlFname = (TextInputLayout) findViewById(R.id.ip_fname);
        TextInputLayout tnlHusbname = (TextInputLayout) findViewById(R.id.ip__hbname);
        TextInputLayout tnlStreet = (TextInputLayout) findViewById(R.id.ip_street);
        TextInputLayout tnlLocality = (TextInputLayout) findViewById(R.id.ip_locality);
        TextInputLayout tnlCity = (TextInputLayout) findViewById(R.id.ip_city);
        TextInputLayout tnlPin = (TextInputLayout) findViewById(R.id.ip_pin);
        TextInputLayout tnlLandlordAddtName = (TextInputLayout) findViewById(R.id.ip_name2);
        TextInputLayout tnlLandlordAddtAge = (TextInputLayout) findViewById(R.id.ip_age2);
        TextView tvAddress = (TextView) findViewById(R.id.tv_address);
        TextView tvGender = (TextView) findViewById(R.id.tv_gender);
        TextView tvAddmore = (TextView) findViewById(R.id.tv_addmore);
        TextView tvLandlorddetails = (TextView) findViewById(R.id.tv_landlord_details2);
        TextView tvGenderAddt = (TextView) findViewById(R.id.tv_gender2);
        TextView tvAddtLandlordDisplay = (TextView) findViewById(R.id.tv_landlord_details);
        tvAddress.setTypeface(tf);
        tvGender.setTypeface(tf);
        tvLandlorddetails.setTypeface(tf);
        tvGenderAddt.setTypeface(tf);
        tvAddtLandlordDisplay.setTypeface(tf);
        tvAddmore.setTypeface(tf);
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<UpdateDocument>() {
        }.getType();
        String json = gson.toJson(document, type);
        Intent intent = new Intent(EditLandLordDetails.this, EditAgreementDetails.class);
        Bundle b = new Bundle();
        b.putString("FIELD_VALUE", json);
        intent.putExtras(b);
        startActivity(intent);
        finish();
    }
}
