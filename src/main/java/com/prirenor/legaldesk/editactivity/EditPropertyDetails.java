/*
 * Edits the rental-premises section of an UpdateDocument passed in the intent under EDIT_DOC_KEY,
 * on the fourth of seven screens. onCreate reads the document and builds the views. Display then
 * copies stored values into them: the room counters for residential use, or the sublet choice and
 * building number for commercial use. Counter taps, sublet taps and the landlord-address checkbox
 * change the fields, and sublet taps and Display also write straight into the document. NextClick
 * runs validate, copies the fields into the same document and passes it to EditRentDetails; the
 * back arrow and back key send it to one of two tenant screens, and both paths finish this
 * activity.
 */
package com.prirenor.legaldesk.editactivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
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
import com.prirenor.legaldesk.apimodel.UpdateDocument;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Serves as the click listener for the counters, the sublet options and the help icon, and as the
 * spinner's selection listener, whose two callbacks do nothing.
 */
public class EditPropertyDetails extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    TextView noofBedrooms, noofBathrooms, noofBalconies, noofCars, next;
    ImageView ivNext, ivPrevious, minusBalconies, minusBedrooms, minusBathrooms, minusCars, plusBedrooms, plusBathrooms, plusBalconies, plusCars;
    EditText  propertyStreetAddress, propertyAddressLocality, propertyAddressCity, propertyAddressPinCode, area, buildingNumber;
    Spinner spState;
    RelativeLayout ltBalcony, ltBedroom, ltParkSlot, ltBathroom;
    ArrayAdapter<String> adapter;
    CheckBox cbSameAddress;

    LinearLayout help_layout,subletLayout;
    TextView helpText;
    ImageView info2;
    /**
     * True while a help text opened by setHelpTexts is shown; the delayed runnable sets it back to
     * false when it hides the text.
     */
    boolean ishelpOpen = false;
    Runnable runnable;
    /**
     * Static, so shared by every instance of this activity; setHelpTexts compares the icon being
     * handled now with the one whose hint was opened last to decide whether a tap closes or swaps
     * the hint.
     */
    static int previousOpenId=0,currentOpenId=0;
    TextView tvSublettingAllowed,tvSublettingNotAllowed;
    Typeface tf;
    TextView header,section;
    /**
     * Every screen action reads or writes this document's FIELD_VALUE, and the same object is put
     * into the intent for the next or previous screen.
     */
    UpdateDocument document;
    /**
     * The document must be read before initViews, which reads the stored state and calls Display;
     * the hide runnable is built after the views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_property);
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        // The cast expects the extra under EDIT_DOC_KEY to be an UpdateDocument, the same key both
        // navigation paths use when they start other screens.
        document = (UpdateDocument) getIntent().getSerializableExtra("EDIT_DOC_KEY");
        initViews();
        setFonts();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView) findViewById(R.id.my_document));

        // Hides only the help text view and clears the open flag. It is posted 5000 ms after each
        // help tap, and setHelpTexts cancels any pending post first, so only the latest tap's
        // timer runs.
        runnable = new Runnable() {
            @Override
            public void run() {
                helpText.setVisibility(View.GONE);
                ishelpOpen=false;
            }
        };
    }

    /**
     * Looks up the views, wires the listeners, fills the state spinner and selects the stored
     * premises state, then calls Display to fill the remaining fields; the arrow, checkbox and
     * next-button listeners are set here as well.
     */
    private void initViews() {
        tvSublettingAllowed = (TextView) findViewById(R.id.tv_sub_allow);
        tvSublettingNotAllowed = (TextView) findViewById(R.id.tv_sub_no_allow);
        cbSameAddress = (CheckBox) findViewById(R.id.cb_same_address);
        subletLayout = (LinearLayout)findViewById(R.id.lay_sublet);
        help_layout = (LinearLayout) findViewById(R.id.help_layout);
        helpText = (TextView) findViewById(R.id.help_text);
        info2 = (ImageView) findViewById(R.id.info2);
        info2.setOnClickListener(this);
        spState = (Spinner) findViewById(R.id.sp_state);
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
        header = (TextView)findViewById(R.id.tv_header);
        section = (TextView)findViewById(R.id.count);
        next = (TextView) findViewById(R.id.tv_next);
        help_layout = (LinearLayout) findViewById(R.id.help_layout);
        helpText = (TextView) findViewById(R.id.help_text);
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

        // The spinner lists the entries of stateArray; getPosition below returns an entry's index,
        // or -1 when the stored state is not among them.
        adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, stateArray);
        spState.setAdapter(adapter);
        spState.setOnItemSelectedListener(this);
        String strState=document.getFIELD_VALUE().getAddressOftheRentalpremiseState();
        Log.e("stateset in home page",""+strState);
        // When the stored state is not in the list, the spinner keeps its first entry, and
        // NextClick will save that entry.
        if (adapter.getPosition(strState) >= 0){
            int spinnerPosition = adapter.getPosition(strState);
            //set the default according to value
            spState.setSelection(spinnerPosition);
        }

        // Fixed title, with a step text that shows this screen as the fourth of seven.
        header.setText("Property Details");
        section.setText("4/7");
        ivNext = (ImageView) findViewById(R.id.right_arrow);
        ivPrevious = (ImageView) findViewById(R.id.left_arrow);
        // The right arrow and the next text both go through NextClick, so they share its
        // validation and navigation.
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NextClick();
            }
        });

        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
BackButtonPressed();
            }
        });

        // Checking the box copies the landlord address, state included, into the fields.
        // Unchecking clears the four text fields and leaves the spinner on its current state.
        cbSameAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    propertyStreetAddress.setText(document.getFIELD_VALUE().getLandlordAddressLine1());
                    propertyAddressLocality.setText(document.getFIELD_VALUE().getLandlordAddressLocality());
                    propertyAddressCity.setText(document.getFIELD_VALUE().getLandlordAddressCity());
                    String strState=document.getFIELD_VALUE().getLandlordAddressState();
                    if (adapter.getPosition(strState) >= 0){
                        int spinnerPosition = adapter.getPosition(strState);
                        //set the default according to value
                        spState.setSelection(spinnerPosition);
                    }
                    propertyAddressPinCode.setText(document.getFIELD_VALUE().getLandlordAddressPinCode());
                } else {
                    propertyStreetAddress.setText("");
                    propertyAddressLocality.setText("");
                    propertyAddressCity.setText("");
                    propertyAddressPinCode.setText("");
                }
            }
        });

       // Display runs after the checkbox listener is set; filling the text fields does not change
       // the checkbox, so no landlord address is copied here.
       Display();

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NextClick();
            }
        });
    }

    /**
     * On a failed validate, only validate's message and focus change. On success, writes the
     * address and the spinner's current state into the document, then the counts for the chosen
     * use, then starts EditRentDetails with the updated document and finishes, so this screen does
     * not stay on the back stack.
     */
    private void NextClick() {
        if (validate()) {
            document.getFIELD_VALUE().setAddressOftheRentalpremiseLocality(propertyAddressLocality.getText().toString());
            document.getFIELD_VALUE().setAddressOftheRentalpremiseCity(propertyAddressCity.getText().toString());
            document.getFIELD_VALUE().setAddressOftheRentalpremiseLine1(propertyStreetAddress.getText().toString());
            // Saves whichever entry the spinner shows, including its first entry when no stored
            // state matched.
            document.getFIELD_VALUE().setAddressOftheRentalpremiseState(spState.getSelectedItem().toString());
            document.getFIELD_VALUE().setAddressOftheRentalpremisePinCode(propertyAddressPinCode.getText().toString());
            // For commercial use the building number is kept in the flat-number field. Sublet is
            // not changed in this branch, so the value set by a sublet tap or by Display stays.
            if (document.getFIELD_VALUE().getResidentialORCommercial().equalsIgnoreCase("Commercial")) {
                // Car parking is the only counter shown for commercial premises.
                document.getFIELD_VALUE().setCarParking(noofCars.getText().toString());
                document.getFIELD_VALUE().setAreaSqFt(area.getText().toString());
                document.getFIELD_VALUE().setNumberOfbedrooms("");
                document.getFIELD_VALUE().setNumberOfbathroms("");
                document.getFIELD_VALUE().setBalcony("");
                document.getFIELD_VALUE().setFlatNumber(buildingNumber.getText().toString());
            } else {
                document.getFIELD_VALUE().setAreaSqFt(area.getText().toString());
                document.getFIELD_VALUE().setNumberOfbedrooms(noofBedrooms.getText().toString());
                document.getFIELD_VALUE().setNumberOfbathroms(noofBathrooms.getText().toString());
                document.getFIELD_VALUE().setBalcony(noofBalconies.getText().toString());
                document.getFIELD_VALUE().setCarParking(noofCars.getText().toString());
                // Only apartments keep a flat number; any other residential type gets it cleared,
                // matching the field Display hides for them.
                if (document.getFIELD_VALUE().getTypeOfpropertyRes().equalsIgnoreCase("Apartment")) {
                    document.getFIELD_VALUE().setFlatNumber(buildingNumber.getText().toString());
                } else {
                    document.getFIELD_VALUE().setFlatNumber("");
                }
                // Residential premises carry no sublet choice, so it is cleared even if it was set
                // earlier.
                document.getFIELD_VALUE().setSublet("");
            }

            // The JSON string is only written to the log; the document is passed on by the intent
            // below, not as this string.
            Gson gson = new Gson();
            Type type = new TypeToken<UpdateDocument>() {
            }.getType();
            String json = gson.toJson(document, type);
            Log.e("Res", "json " + json);

            // The same UpdateDocument travels as a Serializable extra under EDIT_DOC_KEY, the key
            // this screen's onCreate also reads.
            Intent intent = new Intent(EditPropertyDetails.this, EditRentDetails.class);
            intent.putExtra("EDIT_DOC_KEY", document);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Dispatches by view id. The help icon shows its hint, and the plus and minus icons change
     * their counter through setNumberPlus and setNumberMinus. The two sublet labels restyle the
     * pair and set Sublet in the document at once, before any validation.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.info2:
                setHelpTexts("Clearly mention floor number if any.",R.id.info2);
                // Schedules the hint to hide after 5000 ms; if this tap closed the hint instead,
                // the runnable still runs later and only hides the already hidden text and clears
                // the flag.
                helpText.postDelayed(runnable, 5000);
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
            // Allowed gets the green icon and the other option is greyed, and the document gets
            // "Yes"; the not-allowed case below does the reverse and stores "No".
            case R.id.tv_sub_allow:
                AfterSelection(tvSublettingAllowed,R.mipmap.sublet_green,tvSublettingNotAllowed,R.mipmap.no_sublet_grey);
                document.getFIELD_VALUE().setSublet("Yes");
                break;
            case R.id.tv_sub_no_allow:
                AfterSelection(tvSublettingNotAllowed,R.mipmap.no_sublet,tvSublettingAllowed,R.mipmap.sublet_grey);
                document.getFIELD_VALUE().setSublet("No");
                break;
        }
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one message and
     * focusing that field; it returns true only when no check fails. For example, with street and
     * locality filled but city and pincode empty, only "Please Enter City" is shown.
     */
    public boolean validate() {

        boolean valid = false;

        if (isNullOrEmpty(propertyStreetAddress)) {
            showErrorMessage("Please Enter Street Address");
            propertyStreetAddress.requestFocus();
        } else if (isNullOrEmpty(propertyAddressLocality)) {
            showErrorMessage("Please Enter Locality");
            propertyAddressLocality.requestFocus();
        } else if (isNullOrEmpty(propertyAddressCity)) {
            showErrorMessage("Please Enter City");
            propertyAddressCity.requestFocus();
        } else if (isNullOrEmpty(propertyAddressPinCode)) {
            showErrorMessage("Please Enter Pincode");
            propertyAddressPinCode.requestFocus();
        } else if (!isNullOrEmpty(propertyAddressPinCode)) {
            boolean isPinCodeValid = PinCode(propertyAddressPinCode);
            if (!isPinCodeValid) {
                showErrorMessage("PinCode Must be 6 Digit");
                propertyAddressPinCode.requestFocus();
            } else if (isNullOrEmpty(area)) {
                showErrorMessage("Please Enter Area in Sq. Feet");
                area.requestFocus();
            } else if (document.getFIELD_VALUE().getResidentialORCommercial().equalsIgnoreCase("Residential") && document.getFIELD_VALUE().getTypeOfpropertyRes().equalsIgnoreCase("Apartment") && isNullOrEmpty(buildingNumber)) {
                showErrorMessage("Please Enter Flat Number");
                buildingNumber.requestFocus();
            } else if (document.getFIELD_VALUE().getResidentialORCommercial().equalsIgnoreCase("Commercial") && isNullOrEmpty(buildingNumber)) {
                showErrorMessage("Please Enter Building Number");
                buildingNumber.requestFocus();
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Marks one label of a pair as chosen. The clicked label gets the selected border, the
     * selected text colour and the after_select icon above its text, and the other gets the plain
     * border, the unselected colour and the before_select icon. Both labels are restyled on each
     * call, so afterwards the pair shows a single choice.
     */
    private void AfterSelection(TextView click,int after_select, TextView non_click,int before_select) {
        click.setBackgroundResource(R.drawable.border_select);
        click.setTextColor(ContextCompat.getColor(this, R.color.after_sel_text));
        click.setCompoundDrawablesWithIntrinsicBounds(0, after_select, 0, 0);
        non_click.setBackgroundResource(R.drawable.border);
        non_click.setTextColor(ContextCompat.getColor(this, R.color.before_sel_text));
        non_click.setCompoundDrawablesWithIntrinsicBounds(0, before_select, 0, 0);
    }

    /**
     * Fills the views from the document and adjusts the document for the chosen use. Commercial
     * shows the sublet choice, the building number and only the car counter; any other value shows
     * all four counters, with the flat number only for apartments. The address fields are filled
     * last in both cases.
     */
    public void Display() {
        String purpose_of_rent=document.getFIELD_VALUE().getResidentialORCommercial();
        if (isNullOrEmpty(document.getFIELD_VALUE().getAreaSqFt())) {
            area.setText("");
        } else {
            area.setText(document.getFIELD_VALUE().getAreaSqFt());
        }
        // Any value other than "Commercial", ignoring case, is handled as residential.
        if (purpose_of_rent.equalsIgnoreCase("Commercial")) {

            subletLayout.setVisibility(View.VISIBLE);

            buildingNumber.setVisibility(View.VISIBLE);
            // The same input layout holds the flat number for apartments; for commercial use its
            // hint becomes Building Number, and the value still comes from the flat-number field.
            TextInputLayout build=(TextInputLayout)findViewById(R.id.ip_buil_no);
            build.setVisibility(View.VISIBLE);
            build.setHint("Building Number");
            ltBalcony.setVisibility(View.GONE);
            ltBedroom.setVisibility(View.GONE);
            ltBathroom.setVisibility(View.GONE);
            ltParkSlot.setVisibility(View.VISIBLE);
            findViewById(R.id.ip_buil_no).setVisibility(View.VISIBLE);

            // For commercial use, the room counts are cleared in the document immediately, even if
            // the user never presses next. The car counter shows the stored value, "0" when empty.
            noofCars.setText(isNullOrEmpty(document.getFIELD_VALUE().getCarParking()) ? "0" : document.getFIELD_VALUE().getCarParking());
            document.getFIELD_VALUE().setNumberOfbedrooms("");
            document.getFIELD_VALUE().setNumberOfbathroms("");
            document.getFIELD_VALUE().setBalcony("");
            String sublet_status = document.getFIELD_VALUE().getSublet();

                if (isNullOrEmpty(document.getFIELD_VALUE().getFlatNumber())) {
                    buildingNumber.setText("");
                } else {
                    buildingNumber.setText(document.getFIELD_VALUE().getFlatNumber());
                }
            // A stored "Yes" keeps allowed selected; any other value, or none, selects not allowed
            // and stores "No". A commercial document therefore leaves Display with Sublet set to
            // "Yes" or "No", so NextClick saves a choice even without a tap.
            if (!isNullOrEmpty(sublet_status)) {
                if (sublet_status.equalsIgnoreCase("Yes")) {
                    AfterSelection(tvSublettingAllowed, R.mipmap.sublet_green, tvSublettingNotAllowed, R.mipmap.no_sublet_grey);
                } else {
                    AfterSelection(tvSublettingNotAllowed, R.mipmap.no_sublet, tvSublettingAllowed, R.mipmap.sublet_grey);
                    document.getFIELD_VALUE().setSublet("No");
                }
            } else {
                AfterSelection(tvSublettingNotAllowed, R.mipmap.no_sublet, tvSublettingAllowed, R.mipmap.sublet_grey);
                document.getFIELD_VALUE().setSublet("No");
            }

        } else {
            // Residential use hides the sublet layout, clears Sublet in the document and shows all
            // four counters.
            subletLayout.setVisibility(View.GONE);
            ltBalcony.setVisibility(View.VISIBLE);
            ltBedroom.setVisibility(View.VISIBLE);
            ltBathroom.setVisibility(View.VISIBLE);
            ltParkSlot.setVisibility(View.VISIBLE);
            document.getFIELD_VALUE().setSublet("");
            // For any non-apartment type the field is hidden and the stored flat number is cleared
            // at once, not only when next is pressed.
            if (document.getFIELD_VALUE().getTypeOfpropertyRes().equalsIgnoreCase("Apartment")) {

                buildingNumber.setVisibility(View.VISIBLE);
                if (isNullOrEmpty(document.getFIELD_VALUE().getFlatNumber())) {
                    buildingNumber.setText("");
                } else {
                    buildingNumber.setText(document.getFIELD_VALUE().getFlatNumber());
                }
            } else {
                document.getFIELD_VALUE().setFlatNumber("");
                buildingNumber.setVisibility(View.GONE);
            }
            // Each counter shows its stored value, or "0" when the value is empty, so the plus and
            // minus taps start from a number.
            if (isNullOrEmpty(document.getFIELD_VALUE().getNumberOfbedrooms())) {
                noofBedrooms.setText("0");
            } else {
                noofBedrooms.setText(document.getFIELD_VALUE().getNumberOfbedrooms());
            }
            if (isNullOrEmpty(document.getFIELD_VALUE().getNumberOfbathroms())) {
                noofBathrooms.setText("0");
            } else {
                noofBathrooms.setText(document.getFIELD_VALUE().getNumberOfbathroms());
            }
            if (isNullOrEmpty(document.getFIELD_VALUE().getBalcony())) {
                noofBalconies.setText("0");
            } else {
                noofBalconies.setText(document.getFIELD_VALUE().getBalcony());
            }
            if (isNullOrEmpty(document.getFIELD_VALUE().getCarParking())) {
                noofCars.setText("0");
            } else {
                noofCars.setText(document.getFIELD_VALUE().getCarParking());
            }
        }
        // These fields are filled from the stored premises address for both uses, not from the
        // landlord address that the checkbox copies.
        propertyStreetAddress.setText(document.getFIELD_VALUE().getAddressOftheRentalpremiseLine1());
        propertyAddressLocality.setText(document.getFIELD_VALUE().getAddressOftheRentalpremiseLocality());
        propertyAddressPinCode.setText(document.getFIELD_VALUE().getAddressOftheRentalpremisePinCode());
        propertyAddressCity.setText(document.getFIELD_VALUE().getAddressOftheRentalpremiseCity());
    }


    /**
     * Selection changes are not acted on here; the chosen state is read from the spinner only when
     * NextClick saves.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Toggles the shared help panel. A tap on the icon whose hint is open closes it, a tap on
     * another icon while the panel is open swaps in that icon's message, and any tap while it is
     * closed opens it. For example, with the hint closed, a tap on info2 opens it, and a second
     * tap on info2 before the 5000 ms timer fires closes it and clears the text.
     */
    public void setHelpTexts(String msg,int viewid){

        currentOpenId = viewid;
        // Cancels the hide timer from an earlier tap, so an older timer cannot hide a message that
        // was just shown.
        helpText.removeCallbacks(runnable);
        if(ishelpOpen){
            if(currentOpenId == previousOpenId){
                previousOpenId=currentOpenId;

                ishelpOpen=false;
                // Closing by a repeated tap hides both the layout and the text, while the timed
                // runnable hides only the text.
                findViewById(R.id.help_layout).setVisibility(View.GONE);
                findViewById(R.id.help_text).setVisibility(View.GONE);

                helpText.setText("");

            }
            else
            {
                previousOpenId=currentOpenId;
                ishelpOpen=true;
                findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.help_text).setVisibility(View.VISIBLE);

                helpText.setText(msg);
            }
        }
        else
        {
            previousOpenId=currentOpenId;
            ishelpOpen=true;
            findViewById(R.id.help_layout).setVisibility(View.VISIBLE);

            findViewById(R.id.help_text).setVisibility(View.VISIBLE);

            helpText.setText(msg);
        }
    }
    /**
     * Applies the Roboto typeface loaded in onCreate to the header, counters, options and input
     * fields, and to the titles and input layouts looked up only here. It must run after
     * initViews, because it uses the fields that method assigns.
     */
    private void setFonts(){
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
        TextView tvNoofBedrooms=(TextView)findViewById(R.id.tv_no_of_bedrooms_title);
        TextView tvNoofBathrooms=(TextView)findViewById(R.id.tv_no_of_bathrooms_title);
        TextView tvNoofBalconies=(TextView)findViewById(R.id.tv_balcony_title);
        TextView tvNoofCars=(TextView)findViewById(R.id.tv_no_of_car_slots_title);
        TextInputLayout tilBuilding=(TextInputLayout)findViewById(R.id.ip_buil_no);
        TextInputLayout tilArea=(TextInputLayout)findViewById(R.id.ip_area);
        TextView tvSubletHeading = (TextView)findViewById(R.id.tv_sublet_heading);
        TextView tvAdressSameAsLandlord=(TextView)findViewById(R.id.tv_same_as_landlord);
        TextView tvAddress=(TextView)findViewById(R.id.tv_address);
        tvNoofBedrooms.setTypeface(tf);
        tvNoofBathrooms.setTypeface(tf);
        tvNoofBalconies.setTypeface(tf);
        tvNoofCars.setTypeface(tf);
        tilBuilding.setTypeface(tf);
        tilArea.setTypeface(tf);
        TextInputLayout tilPropertystreet=(TextInputLayout)findViewById(R.id.ip_street);
        TextInputLayout tilPropertypin=(TextInputLayout)findViewById(R.id.ip_pin);
        TextInputLayout tilPropertycity=(TextInputLayout)findViewById(R.id.ip_city);
        TextInputLayout tilPropertylocality=(TextInputLayout)findViewById(R.id.ip_locality);
        tvAddress.setTypeface(tf);
        tilPropertystreet.setTypeface(tf);
        tilPropertypin.setTypeface(tf);
        tilPropertycity.setTypeface(tf);
        tilPropertylocality.setTypeface(tf);
        tvSubletHeading.setTypeface(tf);
        tvAdressSameAsLandlord.setTypeface(tf);
    }

    /**
     * Lets the base class handle the back key first, then runs the same navigation as the left
     * arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackButtonPressed();
    }
    /**
     * Returns to the tenant screen that matches the stored tenant type: "Company", ignoring case,
     * opens EditTenantCommercial, and any other value, or an empty one, opens EditTenantDetails.
     * The document goes along with the changes made by Display and sublet taps, but typed address
     * and counts are not saved, since only NextClick copies them.
     */
    private void BackButtonPressed(){
        String tenantType=document.getFIELD_VALUE().getCompanyOrProprietorCom();
        if (!isNullOrEmpty(tenantType)) {
            if (tenantType.equalsIgnoreCase("Company")) {
                Intent intent = new Intent(EditPropertyDetails.this, EditTenantCommercial.class);
                intent.putExtra("EDIT_DOC_KEY", document);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(EditPropertyDetails.this, EditTenantDetails.class);
                intent.putExtra("EDIT_DOC_KEY", document);
                startActivity(intent);
                finish();
            }
        }else{
            Intent intent = new Intent(EditPropertyDetails.this, EditTenantDetails.class);
            intent.putExtra("EDIT_DOC_KEY", document);
            startActivity(intent);
            finish();

        }

    }
}
