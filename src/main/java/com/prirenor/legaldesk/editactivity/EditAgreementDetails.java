/*
 * Android screen for the agreement-details step of editing a rental deed. onCreate parses a JSON
 * extra into an UpdateDocument kept in the document field and builds the views. DisplaySavedValues
 * restores the screen from it, and each tile tap then writes its choice straight into document's
 * FIELD_VALUE object. The Next arrow or Next text validates the form, copies the typed fields into
 * document and opens EditLandLordDetails with the object attached. The Previous arrow and Back
 * serialise document back to JSON and open EditHome under the same extra key that onCreate reads.
 */
package com.prirenor.legaldesk.editactivity;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.apimodel.UpdateDocument;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.fragments.DatePickerFragment;
import com.prirenor.legaldesk.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Views are found once in intialiseViews and shared by every handler. Several choices (unit flag,
 * open help id) sit in static fields, so they outlive this instance and are shared with any other
 * instance of the class.
 */
public class EditAgreementDetails extends BaseActivity implements View.OnClickListener,DatePickerFragment.TheListener {
    /**
     * Posted on helpText with a 5000 ms delay by the info icons; it hides the help text and clears
     * ishelpOpen so the next tap opens help again.
     */
    Runnable runnable;
    /**
     * Assigned only by setHelpText, which keeps the help panel shown for ten seconds.
     */
    CountDownTimer helpCountDownTimer;
    TextView tvPlaceTitle,tvDateTitle,tvAgreementTitle,tvPurposeTitle,tvPropertyTitle,tvPropertyComTitle,tvPropertyTenantIs;
    TextView header,section,next;
    ImageView startDate_info,place_info;
    /**
     * Last help or hint message built by a handler before it is shown.
     */
    String helpMessage;
    TextView residential,Commercial,monthlyRental,longtermlease,house,apartment,room,shop,office,company,proprietor,numberOfmonths,numberOfyears;
    EditText startDate,etduration,executionDate,placeOfExecution;
    TextInputLayout ipLayoutExecutionDate,ipLayoutPlace,ipLayoutDuration,ipLayoutStartdate;
    /**
     * Set while setHelpText's countdown is running and cleared in its onFinish.
     */
    boolean timerStatus = false;
    LinearLayout help_layout,lyResTypeOfPpt,lyComTypePpt,lyTenantIs;
    TextView helpText;
    ImageView ivNext,ivPrevious;
    DatePickerDialog.OnDateSetListener date;
    Typeface tf;
    /**
     * True while the help text is shown by setHelpTexts; setHelpTexts reads it to decide whether a
     * tap opens, switches or closes the help.
     */
    boolean ishelpOpen = false;
    /**
     * Id of the info icon whose help was shown last; setHelpTexts compares it with currentOpenId
     * so a second tap on the same icon closes the help.
     */
    static int previousOpenId = 0;
    static int currentOpenId = 0;
    /**
     * Duration unit in effect: 1 means months, 2 means years, 0 before any choice. The duration
     * watcher reads it to pick the label to update.
     */
    static int intnumberOfmonthsyearsChoose=0;
    /**
     * Holds every value this screen edits; handlers write into its FIELD_VALUE object and it is
     * passed on unchanged in structure to the next or previous screen.
     */
    UpdateDocument document;
    /**
     * Copies of saved values read by DisplaySavedValues to decide which tiles to highlight.
     */
    String typeOfAgreement,typeOfpropertyRes,residentialORCommercial,companyOrProprietorCom,typeOfpropertyCom;
    View includeView;
    RelativeLayout rllayout;

    /**
     * The JSON must be parsed before the view setup block, because intialiseViews calls
     * DisplaySavedValues and installs handlers that all read document.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_agreement);
        // Extras sent by EditHome through GoPrevious use the key FIELD_VALUE; the same key is read
        // here.
        Bundle bundle=getIntent().getExtras();
        Log.e("EditRes","res "+bundle.getString("FIELD_VALUE"));

        try {
            Gson gson = new Gson();
            // A parse failure is only printed, not rethrown, so execution goes on with document
            // left at whatever it held before (null on a fresh instance).
            document = gson.fromJson(bundle.getString("FIELD_VALUE"), UpdateDocument.class);

        }catch (Exception e){
            e.printStackTrace();
        }
        {
            // Views must be looked up first; setFonts and the navigation setup below use the
            // fields this call fills.
            intialiseViews();
            setFonts();
            setHeaderNavigation();
            setupNavigationDrawer();
            setUpRightDrawer();
            setNavigationTextColor((TextView)findViewById(R.id.my_document));
            Log.e("typAgt","agt "+document.getFIELD_VALUE().getTypeOfAgreement());
            Log.e("typPPt","ppt "+document.getFIELD_VALUE().getTypeOfpropertyRes());
            Log.e("typPur","typPur "+document.getFIELD_VALUE().getResidentialORCommercial());
            Log.e("etStart","etStart "+document.getFIELD_VALUE().getStartingdateofagreement());
            Log.e("etDur","etDur "+document.getFIELD_VALUE().getNumberOfmonthsyears());
            Log.e("etDurChoode","etDurChoode "+document.getFIELD_VALUE().getNumberOfmonthsyears());
            Log.e("place","place "+document.getFIELD_VALUE().getPlaceOfAgreement());
            Log.e("exe","exe "+document.getFIELD_VALUE().getDateOfExecutingagreement());
            Log.e("comTenant","comTenant "+document.getFIELD_VALUE().getTypeOfpropertyCom());
            Log.e("compro","compro "+document.getFIELD_VALUE().getCompanyOrProprietorCom());
        }

         // Built after the views exist; it is only used once an info icon is tapped, so creating
         // it last is enough.
         runnable = new Runnable() {
            @Override
            public void run() {
                helpText.setVisibility(View.GONE);
                ishelpOpen = false;

            }
        };


    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Applies one Roboto face, loaded from assets, to every title, tile, field and input layout;
     * it needs intialiseViews to have run first, or the fields are still null.
     */
    void setFonts(){
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        header.setTypeface(tf);
        section.setTypeface(tf);
        next.setTypeface(tf);
        house.setTypeface(tf);
        apartment.setTypeface(tf);
        room.setTypeface(tf);
        shop.setTypeface(tf);
        office.setTypeface(tf);
        company.setTypeface(tf);
        proprietor.setTypeface(tf);
        residential.setTypeface(tf);
        Commercial.setTypeface(tf);
        monthlyRental.setTypeface(tf);
        longtermlease.setTypeface(tf);
        executionDate.setTypeface(tf);
        placeOfExecution.setTypeface(tf);
        startDate.setTypeface(tf);
        numberOfmonths.setTypeface(tf);
        numberOfyears.setTypeface(tf);
        etduration.setTypeface(tf);
        tvPlaceTitle.setTypeface(tf);
        tvDateTitle.setTypeface(tf);
        tvAgreementTitle.setTypeface(tf);
        tvPurposeTitle.setTypeface(tf);
        tvPropertyTitle.setTypeface(tf);
        ipLayoutStartdate.setTypeface(tf);
        ipLayoutDuration.setTypeface(tf);
        ipLayoutPlace.setTypeface(tf);
        ipLayoutExecutionDate.setTypeface(tf);
        tvPropertyTenantIs.setTypeface(tf);
        tvPropertyComTitle.setTypeface(tf);
    }

    /**
     * Binds every view, makes both date fields picker-only, sets the step header, attaches the
     * duration watcher, restores saved values and then wires each tap handler.
     */
    private void intialiseViews(){
        ipLayoutStartdate =(TextInputLayout) findViewById(R.id.st_date);
        ipLayoutDuration =(TextInputLayout) findViewById(R.id.st_duration);
        ipLayoutPlace =(TextInputLayout) findViewById(R.id.place_agreement);
        ipLayoutExecutionDate =(TextInputLayout) findViewById(R.id.date_exe);
        tvPurposeTitle =(TextView) findViewById(R.id.tv_purpose);
        tvAgreementTitle =(TextView) findViewById(R.id.tv_agreement);
        tvPropertyTitle =(TextView) findViewById(R.id.tv_property);
        tvDateTitle =(TextView) findViewById(R.id.tv_start_doc);
        tvPlaceTitle =(TextView) findViewById(R.id.tv_header);
        tvPropertyComTitle =(TextView) findViewById(R.id.tv_property_com);
        tvPropertyTenantIs =(TextView) findViewById(R.id.tv_tenant_is);


        // The same view as tvPlaceTitle, so both fields style the same heading.
        header = (TextView) findViewById(R.id.tv_header);
        section = (TextView) findViewById(R.id.count);
        next = (TextView) findViewById(R.id.tv_next);
        help_layout = (LinearLayout) findViewById(R.id.help_layout);
        helpText = (TextView) findViewById(R.id.help_text);
        place_info = (ImageView)findViewById(R.id.info2);
        startDate_info = (ImageView)findViewById(R.id.info);
        residential =(TextView) findViewById(R.id.tv_res);
        Commercial =(TextView) findViewById(R.id.tv_commercial);
        monthlyRental =(TextView) findViewById(R.id.tv_monthly);
        longtermlease =(TextView) findViewById(R.id.tv_longterm);
        house =(TextView) findViewById(R.id.tv_house);
        room =(TextView) findViewById(R.id.tv_room);
        apartment =(TextView) findViewById(R.id.tv_apartment);
        office =(TextView) findViewById(R.id.tv_office);
        shop =(TextView) findViewById(R.id.tv_shop);
        proprietor =(TextView) findViewById(R.id.tv_tenant_proprietor);
        company =(TextView) findViewById(R.id.tv_tenant_company);
        numberOfmonths =(TextView) findViewById(R.id.tv_months);
        numberOfyears =(TextView) findViewById(R.id.tv_year);
        ivNext =(ImageView) findViewById(R.id.right_arrow);
        ivPrevious =(ImageView) findViewById(R.id.left_arrow);
        startDate =(EditText) findViewById(R.id.start_date);
        etduration =(EditText) findViewById(R.id.duration);
        executionDate =(EditText) findViewById(R.id.execute_date);
        placeOfExecution =(EditText) findViewById(R.id.place);
        lyComTypePpt = (LinearLayout)findViewById(R.id.ll_com_options);
        lyTenantIs = (LinearLayout)findViewById(R.id.ll_com_tenant_is);
        lyResTypeOfPpt = (LinearLayout)findViewById(R.id.ll_res_property);
        includeView = findViewById(R.id.include2);
        rllayout = (RelativeLayout) findViewById(R.id.ly_include);

        // Both date fields take no keyboard input or focus, so their text can only come from the
        // picker through returnDate.
        startDate.setInputType(InputType.TYPE_NULL);
        executionDate.setInputType(InputType.TYPE_NULL);
        startDate.setKeyListener(null);
        startDate.setCursorVisible(false);
        startDate.setPressed(false);
        startDate.setFocusable(false);
        executionDate.setKeyListener(null);
        executionDate.setCursorVisible(false);
        executionDate.setPressed(false);
        executionDate.setFocusable(false);

        header.setText("Agreement Details");
        // Fixed step counter shown on the header.
        section.setText("1/7");
        // Keeps the unit label singular or plural in step with the typed duration.
        etduration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value =s.toString();

                // An empty field leaves the labels as they are.
                if(value!=null&&!value.equals("")){
                    // Non-numeric text would make parseInt throw here.
                    int input =Integer.parseInt(value);
                    // Plural labels apply only above one, e.g. 3 in a long-term lease with years
                    // chosen sets "Years"; a value of 1 or less sets both labels singular whatever
                    // the agreement type.
                    if(input>1){
                        // The agreement type is read from document, not from the tiles, so the
                        // tile handlers must store it before setting the duration text for the
                        // label to match.
                        if(document.getFIELD_VALUE().getTypeOfAgreement().equalsIgnoreCase("MonthlyRental")) {
                            numberOfmonths.setText("Months");
                        }
                        else if (document.getFIELD_VALUE().getTypeOfAgreement().equalsIgnoreCase("LongTermLease")) {
                            // For a long-term lease the unit flag picks which of the two labels
                            // gets the plural form.
                            if (intnumberOfmonthsyearsChoose == 1) {
                              numberOfmonths.setText("Months");
                            } else if (intnumberOfmonthsyearsChoose == 2) {
                                numberOfyears.setText("Years");
                            }
                        }
                    }
                    else{


                        numberOfyears.setText("Year");
                        numberOfmonths.setText("Month");
                    }
                }


            }
        });

        // Called after the watcher is attached, so filling in the saved duration also sets the
        // unit labels.
        DisplaySavedValues();
        // When the keyboard's Done or Next action fires on the duration field, this shows a
        // registration hint for monthly rentals and then moves focus to the place field.
        etduration.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                {
                    boolean handled = false;
                    // Any other IME action returns false, so the system keeps its default
                    // handling.
                    if ((actionId == EditorInfo.IME_ACTION_DONE)||(actionId == EditorInfo.IME_ACTION_NEXT)) {


                        if(document.getFIELD_VALUE().getTypeOfAgreement().equalsIgnoreCase("MonthlyRental")){
                            if(etduration.getText().toString()!=null && !etduration.getText().toString().equals("")) {
                                int value = Integer.parseInt(etduration.getText().toString());
                                // More than 11 months gives the mandatory-registration message;
                                // for example 12 does, while 11 or less gives the recommendation
                                // instead.
                                if (value>11) {

                                    helpMessage = "It is mandatory to register the lease deed with the registrar office.";
                                    showMessage(helpMessage);


                                } else {
                                    helpMessage = "We recommended that you register the deed at Sub-Registrar office.";
                                    showMessage(helpMessage);

                                }

                            }

                        }




                        // Focus moves on for both actions and for both agreement types, after any
                        // message.
                        placeOfExecution.requestFocus();
                        handled = true;
                    }
                    return handled;

                }
            }
        });

        // The arrow and the Next text both run NextClick; the arrow also logs the document first.
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Doc ","Doc "+document.getFIELD_VALUE().toString());
               NextClick();
            }
        });

        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoPrevious();
            }
        });

        // Shows the start-date help, then hides it after five seconds unless another tap cancels
        // the pending hide first.
        startDate_info.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        helpMessage = "It is the date on which the term of the lease starts. It can be a past date.";
                        setHelpTexts(helpMessage, view.getId());
                        // setHelpTexts removes any earlier pending hide before this one is posted,
                        // so only the latest tap's timer stays.
                        helpText.postDelayed(runnable, 5000);
                    }
                });
        place_info.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // One message covers both the place and the execution date fields.
                        helpMessage = "Place of Agreement: City where the Renral Property is situated" +
                                "\nDate Of Execution: The date of creating this rental deed.This cannot be a past date.This can be different from the day of lease commencement.";
                        setHelpTexts(helpMessage, view.getId());
                        helpText.postDelayed(runnable, 5000);
                    }
                });

        next.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       NextClick();

                    }
                }
        );


        // Shows the residential panel, stores the purpose, clears the two commercial-only choices
        // and defaults the property type to house.
        residential.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ResidentialClick();
                        document.getFIELD_VALUE().setResidentialORCommercial("Residential");
                        document.getFIELD_VALUE().setTypeOfpropertyCom("");
                        document.getFIELD_VALUE().setCompanyOrProprietorCom("");
                        AfterSelection(residential,R.mipmap.residential_green,Commercial,R.mipmap.commercial_grey);
                        ResidentialSelect();

                    }
                }
        );
        // Shows the commercial panel and clears the residential property type; CommercialSelect
        // then defaults to shop and proprietor, overwriting any earlier commercial choice.
        Commercial.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommercialClick();
                        AfterSelection(Commercial,R.mipmap.commercial_green,residential,R.mipmap.residential_grey);
                        document.getFIELD_VALUE().setResidentialORCommercial("Commercial");
                        document.getFIELD_VALUE().setTypeOfpropertyRes("");
                        CommercialSelect();

                    }
                }
        );
        // Monthly rental fixes the unit to months: the years tile is hidden and the duration
        // becomes 11. The watcher fires on setText before setTypeOfAgreement runs, so it reads the
        // previously stored agreement type.
        monthlyRental.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        numberOfyears.setVisibility(View.GONE);
                        etduration.setText("11");
                        numberOfmonths.setText("Months");
                        intnumberOfmonthsyearsChoose = 1;
                        numberOfmonths.setBackgroundResource(R.drawable.border_solid_green);
                        numberOfmonths.setTextColor(Color.WHITE);
                        document.getFIELD_VALUE().setTypeOfAgreement("MonthlyRental");
                        document.getFIELD_VALUE().setNumberOfmonthsyears("11");
                        document.getFIELD_VALUE().setNumberOfmonthsyearsChoose("Months");


                        AfterSelection(monthlyRental,R.mipmap.monthly_rental_green,longtermlease,R.mipmap.long_term_lease_grey);


                    }
                }
        );
        // Long-term lease defaults to 3 years. The unit flag is set to 2 before the duration text
        // changes, so the watcher sees the years unit when it runs.
        longtermlease.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intnumberOfmonthsyearsChoose = 2;
                        numberOfyears.setVisibility(View.VISIBLE);
                        etduration.setText("3");
                        numberOfyears.setText("Years");
                        numberOfmonths.setBackgroundResource(R.drawable.border);
                        numberOfyears.setBackgroundResource(R.drawable.border_solid_green);
                        numberOfyears.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                        numberOfmonths.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
                        AfterSelection(longtermlease,R.mipmap.long_term_lease_green,monthlyRental,R.mipmap.monthly_rental_grey);
                        document.getFIELD_VALUE().setTypeOfAgreement("LongTermLease");
                        document.getFIELD_VALUE().setNumberOfmonthsyears("3");
                        document.getFIELD_VALUE().setNumberOfmonthsyearsChoose("Years");


                    }
                }
        );
        // AfterSelection pairs one chosen tile with one other, so a three-way group needs two
        // calls; the second one re-applies the same chosen style.
        house.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AfterSelection(house,R.mipmap.house_green,apartment,R.mipmap.apartment_grey);
                        AfterSelection(house,R.mipmap.house_green,room,R.mipmap.room_grey);
                        document.getFIELD_VALUE().setTypeOfpropertyRes("IndependentHouse");

                    }
                }
        );
        apartment.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AfterSelection(apartment,R.mipmap.apartment_green,house,R.mipmap.house_grey);
                        AfterSelection(apartment,R.mipmap.apartment_green,room,R.mipmap.room_grey);
                        document.getFIELD_VALUE().setTypeOfpropertyRes("Apartment");

                    }
                }
        );
        room.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AfterSelection(room,R.mipmap.room_green,house,R.mipmap.house_grey);
                        AfterSelection(room,R.mipmap.room_green,apartment,R.mipmap.apartment_grey);
                        document.getFIELD_VALUE().setTypeOfpropertyRes("Room");

                    }
                }
        );
        // The shop and office tiles form a two-way group, so one call styles both.
        shop.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AfterSelection(shop,R.mipmap.shop_green,office,R.mipmap.office_grey);
                        document.getFIELD_VALUE().setTypeOfpropertyCom("Shop");

                    }
                }
        );
        office.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AfterSelection(office,R.mipmap.office_green,shop,R.mipmap.shop_grey);
                        // Stored in lower case, unlike the other choices; DisplaySavedValues
                        // treats anything other than "Shop" as office, so the restore still
                        // highlights office.
                        document.getFIELD_VALUE().setTypeOfpropertyCom("office");

                    }
                }
        );
        company.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AfterSelection(company,R.mipmap.company_green,proprietor,R.mipmap.proprietor_grey);
                        document.getFIELD_VALUE().setCompanyOrProprietorCom("Company");

                    }
                }
        );
        proprietor.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AfterSelection(proprietor,R.mipmap.proprietor_green,company,R.mipmap.company_grey);
                        document.getFIELD_VALUE().setCompanyOrProprietorCom("Proprietor");

                    }
                }
        );

        // Opens the shared date picker, tagged with 1 so returnDate writes the result into the
        // start date field.
        startDate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        DialogFragment picker = new DatePickerFragment();
                        Bundle args = new Bundle();
                        args.putInt("num", 1);
                        picker.setArguments(args);
                        picker.show(getFragmentManager(), "datePicker");
                    }
                }
        );
        // Tagged with 22 so the picked date goes to the execution date field.
        executionDate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        DialogFragment picker = new DatePickerFragment();
                        Bundle args = new Bundle();
                        args.putInt("num", 22);
                        picker.setArguments(args);
                        picker.show(getFragmentManager(), "datePicker");
                    }
                }
        );
        numberOfyears.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every tap makes years the unit, with the tile styling and the 3-year
                        // default below.
                        intnumberOfmonthsyearsChoose = 2;
                        numberOfmonths.setBackgroundResource(R.drawable.border);
                        numberOfyears.setBackgroundResource(R.drawable.border_solid_green);
                        numberOfyears.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                        numberOfmonths.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
                        etduration.setText("3");
                        document.getFIELD_VALUE().setNumberOfmonthsyears("3");
                        document.getFIELD_VALUE().setNumberOfmonthsyearsChoose("Years");


                    }
                }
        );


        // Every tap makes months the unit and resets the duration to 11. The flag and document are
        // updated before the text, so the watcher labels the new unit.
        numberOfmonths.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intnumberOfmonthsyearsChoose = 1;

                        numberOfyears.setBackgroundResource(R.drawable.border);
                        numberOfmonths.setBackgroundResource(R.drawable.border_solid_green);
                        numberOfmonths.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                        numberOfyears.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
                        document.getFIELD_VALUE().setNumberOfmonthsyears("11");
                        document.getFIELD_VALUE().setNumberOfmonthsyearsChoose("Months");
                        etduration.setText("11");

                    }
                }
        );


    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void DisplaySavedValues() {

        // This only restores the screen: it highlights tiles and fills fields but never writes to
        // the document. The static unit flag is set from the saved unit before the duration is
        // filled in, so the watcher labels the unit the document holds.
        Log.e("residentialORCommercial",""+document.getFIELD_VALUE().getResidentialORCommercial());
        residentialORCommercial =document.getFIELD_VALUE().getResidentialORCommercial();
        typeOfAgreement = document.getFIELD_VALUE().getTypeOfAgreement();

        // When the purpose is empty nothing is restored, including the four text fields below, so
        // a new document opens blank.
        if(!Utility.isNullOrEmpty(residentialORCommercial)) {
            if (residentialORCommercial.equalsIgnoreCase("Residential")) {
                AfterSelection(residential,R.mipmap.residential_green,Commercial,R.mipmap.commercial_grey);
                ResidentialClick();
                typeOfpropertyRes = document.getFIELD_VALUE().getTypeOfpropertyRes();
                // Any saved agreement type other than MonthlyRental restores the long-term tile
                // and shows the years tile.
                if(typeOfAgreement.equalsIgnoreCase("MonthlyRental")){
                    AfterSelection(monthlyRental,R.mipmap.monthly_rental_green,longtermlease,R.mipmap.long_term_lease_grey);
                    numberOfyears.setVisibility(View.GONE);
                    numberOfmonths.setBackgroundResource(R.drawable.border_solid_green);
                }else{
                    AfterSelection(longtermlease,R.mipmap.long_term_lease_green,monthlyRental,R.mipmap.monthly_rental_grey);
                    numberOfyears.setVisibility(View.VISIBLE);

                }
                // A saved property type matching none of the three leaves all three residential
                // tiles in their layout state.
                if(typeOfpropertyRes.equalsIgnoreCase("IndependentHouse")){
                    AfterSelection(house,R.mipmap.house_green,apartment,R.mipmap.apartment_grey);
                    AfterSelection(house,R.mipmap.house_green,room,R.mipmap.room_grey);
                }
                else if(typeOfpropertyRes.equalsIgnoreCase("Apartment")){
                    AfterSelection(apartment,R.mipmap.apartment_green,house,R.mipmap.house_grey);
                    AfterSelection(apartment,R.mipmap.apartment_green,room,R.mipmap.room_grey);
                }
                else if(typeOfpropertyRes.equalsIgnoreCase("Room")){
                    AfterSelection(room,R.mipmap.room_green,house,R.mipmap.house_grey);
                    AfterSelection(room,R.mipmap.room_green,apartment,R.mipmap.apartment_grey);
                }
            }
            else{
                AfterSelection(Commercial,R.mipmap.commercial_green,residential,R.mipmap.residential_grey);
                CommercialClick();
                if(typeOfAgreement.equalsIgnoreCase("MonthlyRental")){
                    AfterSelection(monthlyRental,R.mipmap.monthly_rental_green,longtermlease,R.mipmap.long_term_lease_grey);
                    numberOfyears.setVisibility(View.GONE);
                    numberOfmonths.setBackgroundResource(R.drawable.border_solid_green);
                }else{
                    AfterSelection(longtermlease,R.mipmap.long_term_lease_green,monthlyRental,R.mipmap.monthly_rental_grey);
                    numberOfyears.setVisibility(View.VISIBLE);

                }
                 companyOrProprietorCom = document.getFIELD_VALUE().getCompanyOrProprietorCom();
                // Only "Company" selects the company tile; any other value, including empty or
                // none, highlights proprietor.
                if("Company".equalsIgnoreCase(companyOrProprietorCom)){
                    AfterSelection(company,R.mipmap.company_green,proprietor,R.mipmap.proprietor_grey);

                }else{
                    AfterSelection(proprietor,R.mipmap.proprietor_green,company,R.mipmap.company_grey);
                }
                 typeOfpropertyCom = document.getFIELD_VALUE().getTypeOfpropertyCom();
                // Any value other than Shop, including empty, highlights office.
                if(typeOfpropertyCom.equalsIgnoreCase("Shop")){
                    AfterSelection(shop,R.mipmap.shop_green,office,R.mipmap.office_grey);

                }else{
                    AfterSelection(office,R.mipmap.office_green,shop,R.mipmap.shop_grey);
                }

            }

            // Any saved unit other than Months, including empty, maps to years (2).
            intnumberOfmonthsyearsChoose = document.getFIELD_VALUE().getNumberOfmonthsyearsChoose().equalsIgnoreCase("Months") ? 1 : 2;
            startDate.setText(document.getFIELD_VALUE().getStartingdateofagreement());
            etduration.setText(document.getFIELD_VALUE().getNumberOfmonthsyears());
            placeOfExecution.setText(document.getFIELD_VALUE().getPlaceOfAgreement());
            executionDate.setText(document.getFIELD_VALUE().getDateOfExecutingagreement());

            // Re-styles the unit tiles after the monthly branch above, so a saved months unit on a
            // long-term lease still shows months as chosen.
            if(document.getFIELD_VALUE().getNumberOfmonthsyearsChoose().equalsIgnoreCase("Months")){
                numberOfyears.setBackgroundResource(R.drawable.border);
                numberOfmonths.setBackgroundResource(R.drawable.border_solid_green);
                numberOfmonths.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                numberOfyears.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
            }
            else{
                numberOfmonths.setBackgroundResource(R.drawable.border);
                numberOfyears.setBackgroundResource(R.drawable.border_solid_green);
                numberOfyears.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                numberOfmonths.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));

            }
        }
    }

    /**
     * Styles click as the chosen tile (select border, selected text colour, after_select icon
     * above the text) and non_click as unchosen with before_select. It only touches the two views
     * passed in.
     */
    private void AfterSelection(TextView click ,int after_select,TextView non_click,int before_select) {

            click.setBackgroundResource(R.drawable.border_select);
            click.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.after_sel_text));
            click.setCompoundDrawablesWithIntrinsicBounds(0, after_select, 0, 0);

            non_click.setBackgroundResource(R.drawable.border);
            non_click.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
            non_click.setCompoundDrawablesWithIntrinsicBounds(0, before_select, 0, 0);
    }



    /**
     * Interface method with no body; every view on this screen gets its own anonymous listener
     * instead.
     */
    @Override
    public void onClick(View v) {


    }

    // id 1 comes from the start date picker, 22 from the execution date picker
    @Override
    public void returnDate(String date, int id) {
        // Any other id is ignored.
        if (id==1){
            startDate.setText(date);

        }else if (id==22){
            executionDate.setText(date);

        }
    }
    /**
     * Checks the common fields in order and stops at the first failure, showing just that message.
     * Only the exact text "0" counts as zero, so "00" passes this check. Purpose is read from
     * document because it comes from tiles, not a text field.
     */
    private boolean validate() {
        boolean valid=false;

        if((etduration.getText().toString()).equals("0")){
            showErrorMessage("Duration couldn't be Zero");
            etduration.setFocusable(true);
        }
        else if(isNullOrEmpty(etduration)){

            showErrorMessage("Please Enter Duration");
            etduration.setFocusable(true);}

        else if(isNullOrEmpty(startDate)) {
            showErrorMessage("Please Enter Start Date");
        }else if(isNullOrEmpty(placeOfExecution)) {
            showErrorMessage("Please Enter Place of Agreement");
            placeOfExecution.setFocusable(true);
        }
         else if(isNullOrEmpty(executionDate)){
          showErrorMessage("Please Enter Date of Execution");
            executionDate.setFocusable(true);}
        else if(isNullOrEmpty(document.getFIELD_VALUE().getResidentialORCommercial())){
            showErrorMessage("Please Select purpose of Renting");

        } else{

            valid=true;}
        return valid;
    }

    /**
     * Commercial-only checks run after validate, in this order: property type, agreement type,
     * tenant kind.
     */
    private boolean validateCommercial() {
        boolean valid=false;

        if(isNullOrEmpty(document.getFIELD_VALUE().getTypeOfpropertyCom())) {
            showErrorMessage("Please Select Type of Property Shop or Office");
        }
        else if(isNullOrEmpty(document.getFIELD_VALUE().getTypeOfAgreement())){
            showErrorMessage("Please Select Type of Agreement");}

        else if(isNullOrEmpty(document.getFIELD_VALUE().getCompanyOrProprietorCom())){
            showErrorMessage("Please Select Tenant is a Company or Proprietor");

        } else{

            valid=true;}
        return valid;
    }

    /**
     * Residential checks need only the property type and agreement type.
     */
    private boolean validateResidential() {
        boolean valid=false;

        if(isNullOrEmpty(document.getFIELD_VALUE().getTypeOfpropertyRes())) {
            showErrorMessage("Please Select Type of Property, House, Apartment, Room");
        }
        else if(isNullOrEmpty(document.getFIELD_VALUE().getTypeOfAgreement())){
            showErrorMessage("Please Select Type of Agreement");}

        else{

            valid=true;}
        return valid;
    }

/**
 * Shows only the residential property row and hides both commercial rows.
 */
void ResidentialClick(){
    lyComTypePpt.setVisibility(View.GONE);
    lyTenantIs.setVisibility(View.GONE);
    lyResTypeOfPpt.setVisibility(View.VISIBLE);
}
    /**
     * The inverse of ResidentialClick: both commercial rows shown, the residential row hidden.
     */
    void CommercialClick(){
        lyComTypePpt.setVisibility(View.VISIBLE);
        lyTenantIs.setVisibility(View.VISIBLE);
        lyResTypeOfPpt.setVisibility(View.GONE);
    }
    /**
     * Default commercial choices applied after a purpose tap: shop and proprietor, both styled and
     * stored.
     */
    void CommercialSelect(){
        AfterSelection(shop,R.mipmap.shop_green,office,R.mipmap.office_grey);
        document.getFIELD_VALUE().setTypeOfpropertyCom("Shop");
        AfterSelection(proprietor,R.mipmap.proprietor_green,company,R.mipmap.company_grey);
        document.getFIELD_VALUE().setCompanyOrProprietorCom("Proprietor");

    }
    /**
     * Default residential choice after a purpose tap: house, styled against both other tiles and
     * stored.
     */
    void ResidentialSelect(){
        AfterSelection(house,R.mipmap.house_green,apartment,R.mipmap.apartment_grey);
        AfterSelection(house,R.mipmap.house_green,room,R.mipmap.room_grey);
        document.getFIELD_VALUE().setTypeOfpropertyRes("IndependentHouse");
    }

    /**
     * Runs a ten-second countdown with one-second ticks; each tick re-shows the help panel and
     * message, and onFinish clears and hides only the text view, not help_layout.
     */
    public void setHelpText(final String msg) {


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

    /**
     * Writes the four text fields into document only after validate passes. The JSON logged first
     * is built before that copy, so it shows the earlier values. It then opens EditLandLordDetails
     * and finishes this screen, so Back there does not return here.
     */
    public void NextClick(){
        if(validate()){
            Gson gson =new Gson();
            Type type = new TypeToken<UpdateDocument>(){}.getType();
            String json = gson.toJson(document,type);
            Log.e("Res","json "+json);
            document.getFIELD_VALUE().setPlaceOfAgreement(placeOfExecution.getText().toString());

            document.getFIELD_VALUE().setDateOfExecutingagreement(executionDate.getText().toString());
            document.getFIELD_VALUE().setStartingdateofagreement(startDate.getText().toString());
            document.getFIELD_VALUE().setNumberOfmonthsyears(etduration.getText().toString());
            // Branches on the stored purpose: Residential runs the residential checks, and any
            // other value runs the commercial ones.
            if(document.getFIELD_VALUE().getResidentialORCommercial().equalsIgnoreCase("Residential")){
                if(validateResidential()){
                    Intent intent = new Intent(EditAgreementDetails.this, EditLandLordDetails.class);
                    intent.putExtra("EDIT_DOC_KEY", document);
                    startActivity(intent);
                    finish();
                }

            }else{
                if(validateCommercial()){
                    Intent intent = new Intent(EditAgreementDetails.this, EditLandLordDetails.class);
                    intent.putExtra("EDIT_DOC_KEY", document);
                    startActivity(intent);
                    finish();
                }

            }
        }
    }

    /**
     * Toggles the help panel per icon. Tapping the icon already open closes it. Tapping a
     * different icon while open, or any icon while closed, shows its message. For example, tapping
     * startDate_info and then place_info switches the text, and a second place_info tap hides it.
     */
    public void setHelpTexts(final String msg, final int viewid) {
        currentOpenId = viewid;
        // Cancels the pending five-second hide so an older timer cannot hide the help that this
        // tap opens.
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
     * Runs the default back handling and then GoPrevious, which starts EditHome with the
     * serialised document.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GoPrevious();
    }

    /**
     * Serialises document with Gson and hands it to EditHome under the FIELD_VALUE key that
     * onCreate parses. Text fields are copied into document only by NextClick, so typed values
     * that were not yet submitted are not carried back.
     */
    private void GoPrevious() {

        Gson gson =new Gson();
        Type type = new TypeToken<UpdateDocument>(){}.getType();
        String json = gson.toJson(document,type);
        Intent intent = new Intent(EditAgreementDetails.this, EditHome.class);
        Bundle bundle =new Bundle();
        bundle.putString("FIELD_VALUE",json);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

}
