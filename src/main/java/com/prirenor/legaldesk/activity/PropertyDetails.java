/*
 * Collects step 4 of 7 of an agreement form: the rented property's address, state, area, flat or
 * building number, room and parking counts, and, for commercial use, whether subletting is
 * allowed. onCreate calls initViews, which wires listeners, restores saved values through Display
 * and SharedPreferenceHelper, and shows the commercial or residential sections based on the stored
 * purpose of agreement. Values pass between form steps through SharedPreferenceHelper keys such as
 * SP_PROPERTY_AREA and SP_PROPERTY_SUB_LETTING. NextClick runs validate, writes the fields back
 * and opens RentDetails. The back arrow and the back button go to TenantCommercial or
 * TenantDetails, depending on the stored tenant type and purpose.
 */
package com.prirenor.legaldesk.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;

/**
 * Acts as click listener for the counters, the info icon and the sublet options, and as selection
 * listener for the state spinner. Its selection callbacks do nothing, so the chosen state is only
 * read when NextClick saves it.
 */
public class PropertyDetails extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    ImageView ivNext;
    ImageView ivPrevious;
    TextView header;
    TextView section;
    Spinner spState;
    EditText propertyStreetAddress;
    EditText propertyAddressLocality;
    EditText buildingNumber;
    EditText propertyAddressCity;

    EditText propertyAddressPinCode;
    CheckBox cbSameAddress;
    EditText area;
    /**
     * Set true on each tick of the countdown in setHelpText and false when that countdown
     * finishes.
     */
    boolean timerStatus = false;
    TextView next;
    TextView noofBedrooms;
    TextView noofBathrooms;
    TextView noofBalconies;
    TextView noofCars;
    /**
     * Each plus or minus icon changes the matching counter TextView through onClick, and info2
     * toggles the help text.
     */
    ImageView plusBedrooms, plusBathrooms, plusBalconies, plusCars, minusBedrooms, minusBathrooms, minusBalconies, minusCars,info2;
    Typeface tf;
    RelativeLayout ltBedroom, ltBathroom, ltBalcony,ltParkSlot;
    TextView tvSublettingAllowed, tvSublettingNotAllowed;
    LinearLayout help_layout,subletLayout;
    TextView helpText;
    /**
     * Created and started only by setHelpText, which runs a 10-second display separate from the
     * 3-second hide done by runnable.
     */
    CountDownTimer helpCountDownTimer;
    /**
     * Hides the help text and marks it closed; onClick posts it with a 3000 ms delay after each
     * info tap.
     */
    Runnable runnable;
    /**
     * Because these ids are static, they are shared by every instance of this activity in the
     * process, not reset per screen.
     */
    static int previousOpenId = 0;
    static int currentOpenId = 0;
    /**
     * Tells setHelpTexts whether a tap should close the help or open and replace it; runnable also
     * clears it when the help auto-hides.
     */
    boolean ishelpOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_property);
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        // initViews must run before setFonts, because setFonts uses the fields that initViews
        // assigns and would otherwise dereference nulls.
        initViews();
        setFonts();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView)findViewById(R.id.my_document));
        // Built after initViews so that helpText is already assigned when the delayed hide runs on
        // a later info tap.
        runnable = new Runnable() {
            public void run() {
                helpText.setVisibility(View.GONE);
                ishelpOpen = false;
            }
        };
    }

    /**
     * Applies the Roboto typeface loaded in onCreate to the fields and to title labels and input
     * layouts that are looked up here and not kept as fields.
     */
    private void setFonts() {
        header.setTypeface(tf);
        section.setTypeface(tf);
        next.setTypeface(tf);
        noofBedrooms.setTypeface(tf);
        noofBathrooms.setTypeface(tf);
        noofBalconies.setTypeface(tf);
        noofCars.setTypeface(tf);
        tvSublettingAllowed.setTypeface(tf);
        tvSublettingNotAllowed.setTypeface(tf);
        propertyStreetAddress.setTypeface(tf);
        propertyAddressLocality.setTypeface(tf);
        propertyAddressCity.setTypeface(tf);
        propertyAddressPinCode.setTypeface(tf);
        area.setTypeface(tf);
        buildingNumber.setTypeface(tf);

        TextView tvNoofBedrooms = (TextView) findViewById(R.id.tv_no_of_bedrooms_title);
        TextView tvNoofBathrooms = (TextView) findViewById(R.id.tv_no_of_bathrooms_title);
        TextView tvNoofBalconies = (TextView) findViewById(R.id.tv_balcony_title);
        TextView tvNoofCars = (TextView) findViewById(R.id.tv_no_of_car_slots_title);
        TextInputLayout tilBuilding = (TextInputLayout) findViewById(R.id.ip_buil_no);
        TextInputLayout tilArea = (TextInputLayout) findViewById(R.id.ip_area);
        TextView tvSubletHeading = (TextView) findViewById(R.id.tv_sublet_heading);
        TextView tvAdressSameAsLandlord = (TextView) findViewById(R.id.tv_same_as_landlord);
        TextView tvAddress = (TextView) findViewById(R.id.tv_address);
        tvNoofBedrooms.setTypeface(tf);
        tvNoofBathrooms.setTypeface(tf);
        tvNoofBalconies.setTypeface(tf);
        tvNoofCars.setTypeface(tf);
        tilBuilding.setTypeface(tf);
        tilArea.setTypeface(tf);
        TextInputLayout tilPropertystreet = (TextInputLayout) findViewById(R.id.ip_street);
        TextInputLayout tilPropertypin = (TextInputLayout) findViewById(R.id.ip_pin);
        TextInputLayout tilPropertycity = (TextInputLayout) findViewById(R.id.ip_city);
        TextInputLayout tilPropertylocality = (TextInputLayout) findViewById(R.id.ip_locality);
        tvAddress.setTypeface(tf);
        tilPropertystreet.setTypeface(tf);
        tilPropertypin.setTypeface(tf);
        tilPropertycity.setTypeface(tf);
        tilPropertylocality.setTypeface(tf);
        tvSubletHeading.setTypeface(tf);
        tvAdressSameAsLandlord.setTypeface(tf);
    }

    /**
     * Binds views, attaches listeners, fills the state spinner, restores saved input, and picks
     * the commercial or residential layout. Display runs partway through, after all listeners and
     * the adapter exist.
     */
    private void initViews() {
        tvSublettingAllowed = (TextView) findViewById(R.id.tv_sub_allow);
        tvSublettingNotAllowed = (TextView) findViewById(R.id.tv_sub_no_allow);

        cbSameAddress = (CheckBox) findViewById(R.id.cb_same_address);
        subletLayout = (LinearLayout)findViewById(R.id.lay_sublet);
        help_layout=(LinearLayout)findViewById(R.id.help_layout);
        helpText=(TextView)findViewById(R.id.help_text);

        info2=(ImageView)findViewById(R.id.info2);
        info2.setOnClickListener(this);

        // Gives the spinner focus so the screen opens focused on the state picker rather than on
        // one of the text fields.
        spState=(Spinner)findViewById(R.id.sp_state);
        spState.setFocusable(true);
        spState.setFocusableInTouchMode(true);
        spState.requestFocus();

        propertyStreetAddress = (EditText) findViewById(R.id.et_street);
        propertyAddressLocality = (EditText) findViewById(R.id.et_locality);
        propertyAddressCity = (EditText) findViewById(R.id.et_city);
        propertyAddressPinCode = (EditText) findViewById(R.id.et_pin);
        area = (EditText) findViewById(R.id.et_area);
        buildingNumber = (EditText) findViewById(R.id.et_building_no);
        noofBedrooms = (TextView) findViewById(R.id.tv_no_of_bedrooms);
        noofBathrooms = (TextView) findViewById(R.id.tv_no_of_bathrooms);
        noofBalconies = (TextView) findViewById(R.id.tv_no_of_balconies);
        noofCars = (TextView) findViewById(R.id.tv_no_of_car_slots);
        plusBedrooms = (ImageView) findViewById(R.id.plus_bedrooms);
        plusBathrooms = (ImageView) findViewById(R.id.plus_bathrooms);
        plusBalconies = (ImageView) findViewById(R.id.plus_balconies);
        plusCars = (ImageView) findViewById(R.id.plus_cars);
        minusBedrooms = (ImageView) findViewById(R.id.minus_bedrooms);
        minusBathrooms = (ImageView) findViewById(R.id.minus_bathrooms);
        minusBalconies = (ImageView) findViewById(R.id.minus_balconies);
        minusCars = (ImageView) findViewById(R.id.minus_cars);

        header = (TextView) findViewById(R.id.tv_header);

        section = (TextView) findViewById(R.id.count);
        next = (TextView) findViewById(R.id.tv_next);
        help_layout=(LinearLayout)findViewById(R.id.help_layout);
        helpText=(TextView)findViewById(R.id.help_text);

        ltBalcony = (RelativeLayout) findViewById(R.id.ly_balcony);
        ltBedroom = (RelativeLayout) findViewById(R.id.ly_bedrooms);
        ltBathroom = (RelativeLayout) findViewById(R.id.ly_bathroom);
        ltParkSlot = (RelativeLayout) findViewById(R.id.park_slots);

        plusBedrooms.setOnClickListener(this);
        plusBathrooms.setOnClickListener(this);
        plusBalconies.setOnClickListener(this);
        plusCars.setOnClickListener(this);
        minusBedrooms.setOnClickListener(this);
        minusBathrooms.setOnClickListener(this);
        minusBalconies.setOnClickListener(this);
        minusCars.setOnClickListener(this);
        tvSublettingAllowed.setOnClickListener(this);
        tvSublettingNotAllowed.setOnClickListener(this);
        spState.setFocusable(true);
        spState.setFocusableInTouchMode(true);
        spState.requestFocus();


        // The state list adapter uses a custom item layout. validate treats an item whose trimmed
        // text is "Select State" as no choice made.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, stateArray);
        spState.setAdapter(adapter);
        spState.setSelection(0);
        spState.setOnItemSelectedListener(this);
        // Restores a state saved on an earlier visit by matching the stored name against the
        // adapter's items.
        String strState = SharedPreferenceHelper.getGenericString("SP_PROPERTY_STATE", getApplicationContext());
        if(strState != "" || !strState.equals("")) {
            int spinnerPosition = adapter.getPosition(strState);
            spState.setSelection(spinnerPosition);
        }

        header.setText("Property Details");
        section.setText("4/7");

        ivNext = (ImageView) findViewById(R.id.right_arrow);
        ivPrevious = (ImageView) findViewById(R.id.left_arrow);
        // The arrow icon and the Next text both lead to NextClick, so validation and saving happen
        // the same way from either.
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextClick();
            }
        });
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a company tenant with a commercial purpose (both compared ignoring case)
                // goes back to TenantCommercial. For example, company with residential goes to
                // TenantDetails.
                String agreement_tenant = SharedPreferenceHelper.getGenericString("SP_TENANT_IS", PropertyDetails.this);
                String agreement_purpose = SharedPreferenceHelper.getGenericString("PURPOSE_OF_AGREEMENT", PropertyDetails.this);
                if (agreement_tenant.equalsIgnoreCase("company") && agreement_purpose.equalsIgnoreCase("commercial")) {
                    gotoClass(TenantCommercial.class);
                } else
                    gotoClass(TenantDetails.class);
            }
        });

        // Checking the box copies the landlord's street, locality, city, state and pin code into
        // the property fields. Unchecking clears the four text fields but leaves the spinner on
        // whatever state it shows.
        cbSameAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    propertyStreetAddress.setText(SharedPreferenceHelper.getLandLordStreetAddress(PropertyDetails.this));
                    propertyAddressLocality.setText(SharedPreferenceHelper.getLandLordLocality(PropertyDetails.this));
                    propertyAddressCity.setText(SharedPreferenceHelper.getLandLordCity(PropertyDetails.this));

                    // Uses the same lookup as the saved property state above, but with the
                    // landlord's stored state name.
                    String strState = SharedPreferenceHelper.getGenericString("SP_LANDLORD_STATE", getApplicationContext());
                    if(strState != "" || !strState.equals("")) {
                        int spinnerPosition = adapter.getPosition(strState);
                        spState.setSelection(spinnerPosition);
                    }
                    propertyAddressPinCode.setText(SharedPreferenceHelper.getLandLordPinCode(PropertyDetails.this));

                } else {
                    propertyStreetAddress.setText("");
                    propertyAddressLocality.setText("");
                    propertyAddressCity.setText("");
                    propertyAddressPinCode.setText("");
                }
            }
        });

        // Display fills the fields first; the block below then sets section visibility again and
        // restores the sublet highlight, which Display does not touch.
        Display();
        if (SharedPreferenceHelper.getPurposeofAgreement(this).equalsIgnoreCase("Commercial")) {
            subletLayout.setVisibility(View.VISIBLE);
            buildingNumber.setVisibility(View.VISIBLE);
            findViewById(R.id.ip_buil_no).setVisibility(View.VISIBLE);

            ltBalcony.setVisibility(View.GONE);
            ltBedroom.setVisibility(View.GONE);
            ltBathroom.setVisibility(View.GONE);
            ltParkSlot.setVisibility(View.VISIBLE);
            // A stored "Yes" (any case) highlights the allowed option; any other value shows not
            // allowed. An empty value is also saved as "No", so later steps and NextClick always
            // find a value.
            String sublet_status = SharedPreferenceHelper.getGenericString("SP_PROPERTY_SUB_LETTING", this);
            if (!isNullOrEmpty(sublet_status)) {
                if (sublet_status.equalsIgnoreCase("Yes")) {
                    AfterSelection(tvSublettingAllowed, R.mipmap.sublet_green, tvSublettingNotAllowed, R.mipmap.no_sublet_grey);
                } else {
                    AfterSelection(tvSublettingNotAllowed, R.mipmap.no_sublet, tvSublettingAllowed, R.mipmap.sublet_grey);
                }
            } else {
                AfterSelection(tvSublettingNotAllowed, R.mipmap.no_sublet, tvSublettingAllowed, R.mipmap.sublet_grey);
                SharedPreferenceHelper.setGenericString("SP_PROPERTY_SUB_LETTING", "No", this);
            }

        } else {
            subletLayout.setVisibility(View.GONE);
            if (SharedPreferenceHelper.getTypeOfProperty(this).equalsIgnoreCase("Apartment")) {
                buildingNumber.setVisibility(View.VISIBLE);
            }else{
                SharedPreferenceHelper.setGenericString("SP_PROPERTY_FLAT_NUM","",this);
                buildingNumber.setVisibility(View.GONE);
            }
        }
        // Runs after the erase above, so a non-apartment residential property never gets an old
        // flat number back.
        buildingNumber.setText(SharedPreferenceHelper.getGenericString("SP_PROPERTY_FLAT_NUM", this));
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextClick();
            }
        });
    }

    /**
     * Nothing is stored unless validate passes. All fields are saved first; for commercial use the
     * bedroom, bathroom and balcony counts are then blanked, the car count kept, and the sublet
     * value normalised to exactly "Yes" or "No". A stored "yes" becomes "Yes", and any other
     * non-empty value becomes "No". For other purposes the sublet value is blanked.
     */
    private void NextClick() {
        if (validate()) {
            SharedPreferenceHelper.setPropertyStreetAddress(propertyStreetAddress.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setPropertyLocality(propertyAddressLocality.getText().toString(), getApplicationContext());
            SharedPreferenceHelper.setPropertyCity(propertyAddressCity.getText().toString(), getApplicationContext());
            // Saves the spinner item's display text, which is the form initViews matches against
            // the adapter when the screen reopens.
            SharedPreferenceHelper.setPropertyState(spState.getSelectedItem().toString(), getApplicationContext());
            SharedPreferenceHelper.setPropertyPinCode(propertyAddressPinCode.getText().toString(), getApplicationContext());

            SharedPreferenceHelper.setGenericString("SP_PROPERTY_AREA", area.getText().toString(), this);
            SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BEDROOMS", noofBedrooms.getText().toString(), this);
            SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BATHROOMS", noofBathrooms.getText().toString(), this);
            SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BALCONIES", noofBalconies.getText().toString(), this);
            SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_CARS", noofCars.getText().toString(), this);
            SharedPreferenceHelper.setGenericString("SP_PROPERTY_FLAT_NUM", buildingNumber.getText().toString(), this);
            if(SharedPreferenceHelper.getPurposeofAgreement(this).equalsIgnoreCase("commercial")){
                SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BEDROOMS", "", this);
                SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BATHROOMS", "", this);
                SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BALCONIES", "", this);
                SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_CARS", noofCars.getText().toString(), this);

                String sublet_status = SharedPreferenceHelper.getGenericString("SP_PROPERTY_SUB_LETTING", this);
                if(isNullOrEmpty(sublet_status)){
                    SharedPreferenceHelper.setGenericString("SP_PROPERTY_SUB_LETTING", "No", this);
                }else{
                    if(sublet_status.equalsIgnoreCase("Yes")){
                        SharedPreferenceHelper.setGenericString("SP_PROPERTY_SUB_LETTING", "Yes", this);
                    }else{
                        SharedPreferenceHelper.setGenericString("SP_PROPERTY_SUB_LETTING", "No", this);
                    }
                }
            }else{
                // Residential agreements carry no sublet choice, so any value left from an earlier
                // commercial pass is cleared.
                SharedPreferenceHelper.setGenericString("SP_PROPERTY_SUB_LETTING", "", this);
            }
            Intent intent = new Intent(this, RentDetails.class);

            // finish() removes this screen from the task, so RentDetails takes its place instead
            // of sitting on top of it.
            finish();
            startActivity(intent);
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. Counter taps only change the on-screen number, which
        // is stored when NextClick succeeds. Sublet taps save their choice right away.
        switch (v.getId()) {
            case R.id.info2:
                // setHelpTexts cancels any pending hide before it toggles, so each tap starts a
                // fresh 3-second window. For example, a tap at 0 s shows the text and runnable
                // hides it at 3 s; a second tap at 1 s closes it at once.
                setHelpTexts("Clearly mention floor number if any.",R.id.info2);

                helpText.postDelayed(runnable, 3000);
                break;
            case R.id.plus_bedrooms:
                setNumberPlus(noofBedrooms);
                break;

            case R.id.minus_bedrooms:
                setNumberMinus(noofBedrooms);
                break;

            case R.id.plus_bathrooms:
                setNumberPlus(noofBathrooms);
                break;

            case R.id.minus_bathrooms:
                setNumberMinus(noofBathrooms);
                break;

            case R.id.plus_balconies:
                setNumberPlus(noofBalconies);
                break;

            case R.id.minus_balconies:
                setNumberMinus(noofBalconies);
                break;
            case R.id.plus_cars:
                setNumberPlus(noofCars);
                break;
            case R.id.minus_cars:
                setNumberMinus(noofCars);
                break;
            // Stores "Yes" immediately, so the choice survives even if the user leaves without
            // pressing Next; initViews reads it back to set the highlight.
            case R.id.tv_sub_allow:
                AfterSelection(tvSublettingAllowed, R.mipmap.sublet_green, tvSublettingNotAllowed, R.mipmap.no_sublet_grey);
                SharedPreferenceHelper.setGenericString("SP_PROPERTY_SUB_LETTING", "Yes", this);
                break;
            case R.id.tv_sub_no_allow:
                AfterSelection(tvSublettingNotAllowed, R.mipmap.no_sublet, tvSublettingAllowed, R.mipmap.sublet_grey);
                SharedPreferenceHelper.setGenericString("SP_PROPERTY_SUB_LETTING", "No", this);
                break;

        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing its message and
     * focusing that field. It returns true only when every check passes. After the pin code passes
     * PinCode, it checks area, then the flat number for an apartment, then the building number for
     * a commercial purpose.
     */
    public boolean validate() {
        boolean isvalid = false;
        // Both sides are trimmed, so a placeholder item with surrounding spaces still compares
        // equal to "Select State".
        if (spState.getSelectedItem().toString().trim().equalsIgnoreCase(" Select State ".trim())) {
            showErrorMessage("Select the State");
        } else if (isNullOrEmpty(propertyStreetAddress)) {
            showErrorMessage("Please Enter Street Address");
            propertyStreetAddress.requestFocus();
        } else if (isNullOrEmpty(propertyAddressLocality)) {
            showErrorMessage("Please Enter Locality");
            propertyAddressLocality.requestFocus();
        }else if (isNullOrEmpty(propertyAddressCity)) {
            showErrorMessage("Please Enter City");
            propertyAddressCity.requestFocus();
        } else if (isNullOrEmpty(propertyAddressPinCode)) {
            showErrorMessage("Please Enter Pincode");
            propertyAddressPinCode.requestFocus();
        } else if (!isNullOrEmpty(propertyAddressPinCode)) {
            // PinCode decides the format; the message shown on failure asks for 6 digits.
            boolean isPinCodeValid = PinCode(propertyAddressPinCode);
            if (!isPinCodeValid) {
                showErrorMessage("PinCode Must be 6 Digit");
                propertyAddressPinCode.requestFocus();
            } else if (isNullOrEmpty(area)) {
                showErrorMessage("Please Enter Area in Sq. Feet");
                area.requestFocus();
            } else if (SharedPreferenceHelper.getTypeOfProperty(this).equalsIgnoreCase("Apartment") && (isNullOrEmpty(buildingNumber))) {
                showErrorMessage("Please Enter Flat Number");
                buildingNumber.requestFocus();

            } else if (SharedPreferenceHelper.getPurposeofAgreement(this).equalsIgnoreCase("Commercial") && (isNullOrEmpty(buildingNumber))) {
                showErrorMessage("Please Enter Building Number");
                buildingNumber.requestFocus();
            }
            else {
                isvalid = true;
            }
        }
        return isvalid;
    }

    /**
     * Marks click as chosen, with the selected border, the selected text colour and after_select
     * as its top icon. non_click is reset to the plain border, the unselected colour and
     * before_select. Together the two calls make the pair act like a two-way toggle.
     */
    private void AfterSelection(TextView click, int after_select, TextView non_click, int before_select) {

        // View.setBackground exists only from API 16 (Jelly Bean), so older devices take the
        // setBackgroundDrawable branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            click.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_select));
            click.setTextColor(getResources().getColor(R.color.after_sel_text));
            click.setCompoundDrawablesWithIntrinsicBounds(0, after_select, 0, 0);
            non_click.setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
            non_click.setTextColor(getResources().getColor(R.color.before_sel_text));
            non_click.setCompoundDrawablesWithIntrinsicBounds(0, before_select, 0, 0);
        } else {
            click.setBackground(getResources().getDrawable(R.drawable.border_select));
            click.setTextColor(getResources().getColor(R.color.after_sel_text));
            click.setCompoundDrawablesWithIntrinsicBounds(0, after_select, 0, 0);
            non_click.setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
            non_click.setTextColor(getResources().getColor(R.color.before_sel_text));
            non_click.setCompoundDrawablesWithIntrinsicBounds(0, before_select, 0, 0);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Loads saved values into the form. For commercial use it sets the hint to "Building Number",
     * erases the stored room counts and defaults a missing car count to "0" both on screen and in
     * storage. For residential use each missing count shows "0" on screen only, and storage is
     * left unchanged until NextClick.
     */
    public void Display() {

        String purpose_of_rent = SharedPreferenceHelper.getPurposeofAgreement(this);
        area.setText(SharedPreferenceHelper.getGenericString("SP_PROPERTY_AREA", this));
        if (isNullOrEmpty(area)) {
            area.setText("");
        }
        if (purpose_of_rent.equalsIgnoreCase("Commercial")) {
            subletLayout.setVisibility(View.VISIBLE);
            buildingNumber.setVisibility(View.VISIBLE);
            TextInputLayout build = (TextInputLayout) findViewById(R.id.ip_buil_no);
            build.setVisibility(View.VISIBLE);
            build.setHint("Building Number");
            ltBalcony.setVisibility(View.GONE);
            ltBedroom.setVisibility(View.GONE);
            ltBathroom.setVisibility(View.GONE);
            ltParkSlot.setVisibility(View.VISIBLE);
            findViewById(R.id.ip_buil_no).setVisibility(View.VISIBLE);
            // These counts have no meaning for commercial property, so they are erased here as
            // well as on save, which keeps earlier residential input from reaching later steps.
            SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BEDROOMS", "", this);
            SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BATHROOMS", "", this);
            SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BALCONIES", "", this);
            if(isNullOrEmpty(SharedPreferenceHelper.getGenericString("SP_PROPERTY_NUM_CARS",this))) {
                noofCars.setText("0");
                SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_CARS", "0", this);
            }else{
                noofCars.setText(SharedPreferenceHelper.getGenericString("SP_PROPERTY_NUM_CARS", this));
            }
        } else {
            subletLayout.setVisibility(View.GONE);
            if(isNullOrEmpty(SharedPreferenceHelper.getGenericString("SP_PROPERTY_NUM_BEDROOMS",this))) {
                noofBedrooms.setText("0");
            }else{
                noofBedrooms.setText(SharedPreferenceHelper.getGenericString("SP_PROPERTY_NUM_BEDROOMS", this));
            }
            if(isNullOrEmpty(SharedPreferenceHelper.getGenericString("SP_PROPERTY_NUM_BATHROOMS",this))) {
                noofBathrooms.setText("0");
            }else{
                noofBathrooms.setText(SharedPreferenceHelper.getGenericString("SP_PROPERTY_NUM_BATHROOMS", this));
            }
            if(isNullOrEmpty(SharedPreferenceHelper.getGenericString("SP_PROPERTY_NUM_BALCONIES",this))) {
                noofBalconies.setText("0");
            }else{
                noofBalconies.setText(SharedPreferenceHelper.getGenericString("SP_PROPERTY_NUM_BALCONIES", this));
            }
            if(isNullOrEmpty(SharedPreferenceHelper.getGenericString("SP_PROPERTY_NUM_CARS",this))) {
                noofCars.setText("0");
            }else{
                noofCars.setText(SharedPreferenceHelper.getGenericString("SP_PROPERTY_NUM_CARS", this));
            }
        }

        // The address fields are filled last and in both modes, from the keys written by
        // NextClick's property setters.
        propertyStreetAddress.setText(SharedPreferenceHelper.getGenericString("SP_PROPERTY_STREET_ADDRESS", this));
        propertyAddressLocality.setText(SharedPreferenceHelper.getGenericString("SP_PROPERTY_LOCALITY", this));
        propertyAddressCity.setText(SharedPreferenceHelper.getGenericString("SP_PROPERTY_CITY", this));
        propertyAddressPinCode.setText(SharedPreferenceHelper.getGenericString("SP_PROPERTY_PIN_CODE", this));
    }
    public void setHelpText(String msg) {



        // Counts down 10000 ms in 1000 ms steps. Each tick re-shows the help views and message, so
        // about ten ticks keep them visible, and onFinish clears and hides the text.
        helpCountDownTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {

                findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.help_text).setVisibility(View.VISIBLE);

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
    // Tapping the same info icon again hides the help text; another icon replaces it
    public void setHelpTexts(String msg,int viewid){
        // Without this removal, a hide posted by an earlier tap could fire shortly after the help
        // is reopened and close it early.
        helpText.removeCallbacks(runnable);
        currentOpenId=viewid;
        if(ishelpOpen) {

            // Same icon while the help is open closes it; previousOpenId stays equal, so the next
            // tap finds ishelpOpen false and opens again.
            if (currentOpenId==previousOpenId) {
                previousOpenId=currentOpenId;
                ishelpOpen = false;
                findViewById(R.id.help_layout).setVisibility(View.GONE);
                findViewById(R.id.help_text).setVisibility(View.GONE);
                helpText.setText("");

            }
            else{
                // A different icon while the help is open keeps it open and swaps in the new
                // message, recording this icon as the last one opened.
                previousOpenId=currentOpenId;
                ishelpOpen=true;
                findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.help_text).setVisibility(View.VISIBLE);
                helpText.setText(msg);
            }
        }
        else {
            // When the help is closed, any tap opens it with msg and records the icon.
            previousOpenId=currentOpenId;
            ishelpOpen=true;
            findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.help_text).setVisibility(View.VISIBLE);
            helpText.setText(msg);
        }

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, it sends the user to the earlier step using the same
        // tenant-type and purpose rule as the previous arrow.
        super.onBackPressed();
        String agreement_tenant = SharedPreferenceHelper.getGenericString("SP_TENANT_IS", this);
        String agreement_purpose = SharedPreferenceHelper.getGenericString("PURPOSE_OF_AGREEMENT", this);
        if(agreement_tenant.equalsIgnoreCase("company") && agreement_purpose.equalsIgnoreCase("commercial")) {
            gotoClass(TenantCommercial.class);
        }else
            gotoClass(TenantDetails.class);
    }
}
