/*
 * Collects the first of seven steps of a rental agreement: purpose (residential or commercial),
 * agreement type (monthly rental or long-term lease), property type, commercial tenant kind,
 * duration with a month or year unit, start date, place and execution date. Each tap on a choice
 * updates an int code field, restyles the options and saves the choice to SharedPreferenceHelper
 * at once. Typed and picked text is saved only by NextClick, after validate and then
 * validateResidential or validateCommercial pass. On creation DisplaySavedValues reads the saved
 * preferences back into both the views and the code fields, so the step reopens with earlier
 * choices. A help panel is toggled by the info icons and hidden again by a delayed runnable.
 */
package com.prirenor.legaldesk.activity;

import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.fragments.DatePickerFragment;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.prirenor.legaldesk.util.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Acts as the DatePickerFragment listener so that picked dates come back through returnDate.
 */
public class AgreementDetails extends BaseActivity implements View.OnClickListener,DatePickerFragment.TheListener{

	/**
	 * startDate and executionDate are filled only from the date picker; etduration and
	 * placeOfExecution take typed text.
	 */
	EditText startDate,executionDate,etduration,placeOfExecution;
	TextView tvPlaceTitle,tvDateTitle,tvPurposeTitle,tvAgreementTitle,tvPropertyTitle,tvPropertyComTitle,tvPropertyTenantIs;
	TextView header, section, next;
	TextView residential, Commercial, monthlyRental, longtermlease,house,room,apartment,office,shop,proprietor,company,numberOfmonths, numberOfyears;
	View includeView; LinearLayout lyComTypePpt, lyTenantIs, lyResTypeOfPpt;
	DatePickerDialog.OnDateSetListener date;
	ImageView ivNext, ivPrevious,startDate_info,place_info;
	/**
	 * Selection codes, where 0 means nothing chosen: purpose 11 = residential, 12 = commercial;
	 * agreement 21 = monthly rental, 22 = long-term lease; residential property 31 = house, 32 =
	 * apartment, 33 = room. validate and the two detailed validators read these codes, not the
	 * views.
	 */
	int intResidentialORCommercial = 0, intTypeOfAgreement = 0, inttypeOfpropertyRes = 0,inttypeOfpropertyCom = 0;
	/**
	 * Commercial property 1 = shop, 2 = office; tenant 1 = company, 2 = proprietor; duration unit
	 * 0 = none, 1 = months, 2 = years. Each new instance of this activity starts them at 0, and
	 * DisplaySavedValues sets them only when a saved value is present.
	 */
	int intcompanyOrProprietorCom = 0, intnumberOfmonthsyearsChoose = 0,previousOpenId = 0,currentOpenId=0;
	Typeface tf;
	/**
	 * Created and started only by setHelpText; place_info cancels it when timerStatus is true.
	 */
	CountDownTimer helpCountDownTimer;
    LinearLayout help_layout;
    TextView helpText;
	final int[] height = new int[1];
    RelativeLayout rllayout;
	/**
	 * timerStatus is true between a countdown tick and onFinish. ishelpOpen records whether
	 * setHelpTexts last left the panel open, and the runnable sets it back to false.
	 */
	boolean timerStatus = false,ishelpOpen = false;
    TextInputLayout ipLayoutDuration, ipLayoutPlace,ipLayoutStartdate,ipLayoutExecutionDate;
	String helpMessage;

	/**
	 * Posted on helpText with a 5000 ms delay by each info click, and removed at the start of
	 * setHelpTexts so the delay restarts.
	 */
	Runnable runnable;
	
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The layout must be set before intialiseViews, because every findViewById there searches it.
	setContentView(R.layout.layout_agreement);
	intialiseViews();
	// setFonts uses the view fields, so it has to run after intialiseViews has assigned them.
	setFonts();
    setHeaderNavigation();
    setupNavigationDrawer();
    setUpRightDrawer();
    setNavigationTextColor((TextView)findViewById(R.id.my_document));
    // Assigned after the listeners are attached, but they only post it when tapped, which happens
    // after onCreate returns. It hides helpText and marks the panel closed.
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
void setFonts(){
	// Loads the font from assets once and applies the same Typeface to every label, field and
	// input layout below.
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
 * Looks up all views, then wires the duration watcher and editor action, makes the date fields
 * picker-only, restores saved values, and only after that attaches the click listeners.
 */
private void intialiseViews() {
	ipLayoutStartdate = (TextInputLayout) findViewById(R.id.st_date);
	ipLayoutDuration = (TextInputLayout) findViewById(R.id.st_duration);
	ipLayoutPlace = (TextInputLayout) findViewById(R.id.place_agreement);
	ipLayoutExecutionDate = (TextInputLayout) findViewById(R.id.date_exe);
	tvPurposeTitle = (TextView) findViewById(R.id.tv_purpose);
	tvAgreementTitle = (TextView) findViewById(R.id.tv_agreement);
	tvPropertyTitle = (TextView) findViewById(R.id.tv_property);
	tvDateTitle = (TextView) findViewById(R.id.tv_start_doc);
	// tvPlaceTitle and header both use R.id.tv_header, so they are one view, and header's
	// "Agreement Details" text replaces whatever that view held.
	tvPlaceTitle = (TextView) findViewById(R.id.tv_header);
	tvPropertyComTitle = (TextView) findViewById(R.id.tv_property_com);
	tvPropertyTenantIs = (TextView) findViewById(R.id.tv_tenant_is);
	header = (TextView) findViewById(R.id.tv_header);
	section = (TextView) findViewById(R.id.count);
	next = (TextView) findViewById(R.id.tv_next);
    help_layout = (LinearLayout)findViewById(R.id.help_layout);
	helpText = (TextView)findViewById(R.id.help_text);
	place_info = (ImageView)findViewById(R.id.info2);
	startDate_info = (ImageView)findViewById(R.id.info);
    residential = (TextView) findViewById(R.id.tv_res);
	Commercial = (TextView) findViewById(R.id.tv_commercial);
	monthlyRental = (TextView) findViewById(R.id.tv_monthly);
	longtermlease = (TextView) findViewById(R.id.tv_longterm);
	
	house = (TextView) findViewById(R.id.tv_house);
	room = (TextView) findViewById(R.id.tv_room);
	apartment = (TextView) findViewById(R.id.tv_apartment);
	
	office = (TextView) findViewById(R.id.tv_office);
    shop = (TextView) findViewById(R.id.tv_shop);
	
	proprietor = (TextView) findViewById(R.id.tv_tenant_proprietor);
	company = (TextView) findViewById(R.id.tv_tenant_company);
	
	numberOfmonths = (TextView) findViewById(R.id.tv_months);
	numberOfyears = (TextView) findViewById(R.id.tv_year);
	
	
	ivNext = (ImageView) findViewById(R.id.right_arrow);
	ivPrevious = (ImageView) findViewById(R.id.left_arrow);
	
	startDate = (EditText) findViewById(R.id.start_date); 
	etduration = (EditText) findViewById(R.id.duration);
	// Adjusts the unit labels to singular or plural as the duration changes. It also runs when
	// code calls etduration.setText, including during DisplaySavedValues and the agreement-type
	// taps.
	etduration.addTextChangedListener(new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}
		@Override
		public void afterTextChanged(Editable s) {
			String value = s.toString();
			// Empty text, for example after a type is deselected and the field cleared, leaves the
			// labels as they are.
			if(value!=null && !value.equals("")){
				int input = Integer.parseInt(value);
			// Values above 1 give plural labels. For long-term lease only the label of the chosen
			// unit changes; with no unit chosen (0) nothing changes, and with no agreement type
			// nothing changes either.
			if (input > 1) {
				if (intTypeOfAgreement == 22) {
					if (intnumberOfmonthsyearsChoose == 1) {
						numberOfmonths.setText("Months");
					} else if (intnumberOfmonthsyearsChoose == 2) {
						numberOfyears.setText("Years");
					}
				} else if (intTypeOfAgreement == 21) {
					numberOfmonths.setText("Months");

				}

			} else {
				// A value of 0 or 1 resets both labels to singular, for example "1" gives "Month"
				// and "Year".
				numberOfyears.setText("Year");
				numberOfmonths.setText("Month");

			}
		}
		}
	});
	// This listener refers to placeOfExecution, which is assigned later in this method. That works
	// because the listener only runs after setup is done.
	etduration.setOnEditorActionListener(new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean handled = false;
			// Only the Done and Next keyboard actions are handled, and both move on to the place
			// field. Other actions return false, so default handling goes on.
			if ((actionId == EditorInfo.IME_ACTION_DONE)	|| (actionId == EditorInfo.IME_ACTION_NEXT)) {
				if(etduration.getText().toString()!=null && !etduration.getText().toString().equals("")){
				// Monthly rental counts in months: "12" gives the mandatory-registration message,
				// while "11" or less gives the recommendation.
				if (intTypeOfAgreement == 21) {
					if (Integer.parseInt(etduration.getText().toString()) > 11) {
						helpMessage = "It is mandatory to register the lease deed with the registrar office.";
						showMessage(helpMessage);
					} else {
						helpMessage = "We recommended that you register the deed at Sub-Registrar office.";
						showMessage(helpMessage);
					}
				} else if (intTypeOfAgreement == 22) {
					// A long-term lease in months uses the same 11-month threshold as monthly
					// rental.
					if (intnumberOfmonthsyearsChoose == 1) {
						if (Integer.parseInt(etduration.getText().toString()) > 11) {
							helpMessage = "It is mandatory to register the lease deed with the registrar office.";
							showMessage(helpMessage);
						} else {
							helpMessage = "We recommended that you register the deed at Sub-Registrar office.";
							showMessage(helpMessage);
						}
					} else if (intnumberOfmonthsyearsChoose == 2) {
						// In years, any value of 1 or more gives the mandatory message. With no
						// unit chosen no message is shown.
						if (Integer.parseInt(etduration.getText().toString()) >= 1) {
							helpMessage = "It is mandatory to register the lease deed with the Registrar office.";
							showMessage(helpMessage);
						}
					}
				}
				}
				// Returning true consumes the action, so focus goes to placeOfExecution rather
				// than wherever the keyboard would send it.
				handled = true;
				placeOfExecution.requestFocus();
			}
			return handled;
		}
	});
	executionDate =  (EditText) findViewById(R.id.execute_date);
	placeOfExecution = (EditText) findViewById(R.id.place);
	lyComTypePpt = (LinearLayout) findViewById(R.id.ll_com_options);
	lyTenantIs = (LinearLayout) findViewById(R.id.ll_com_tenant_is);
	lyResTypeOfPpt = (LinearLayout) findViewById(R.id.ll_res_property);
	includeView=findViewById(R.id.include2);
	rllayout = (RelativeLayout) findViewById(R.id.ly_include);
	
	// Date fields take no typed input; they are filled from the date picker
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
	// This screen is step one of seven.
	section.setText("1/7");
	// Runs before any click listener is attached, but after the duration watcher, so restoring the
	// duration relabels the units.
	DisplaySavedValues();
	ivNext.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			NextClick();
		}
	});
	ivPrevious.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
					// The back arrow leaves the wizard for HomeActivity, which is the same target
					// as the system back button.
					gotoClass(HomeActivity.class);
		}
	});
	startDate_info.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			helpMessage = "It is the date on which the term of the lease starts. It can be a past date.";
            // setHelpTexts decides whether this tap opens, switches or closes the panel. The
            // delayed runnable then hides the text after five seconds either way.
            setHelpTexts(helpMessage,v.getId());
            helpText.postDelayed(runnable, 5000);
		}
	});
	place_info.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String placeinfo = "Place of Agreement: City where the Renral Property is situated" + "\n\n" + 
			"Date Of Execution: The date of creating this rental deed." + 
			"This cannot be a past date." +
			"This can be different from the day of lease commencement.";
			helpMessage = placeinfo;
			// A help countdown that is still running is stopped, so it cannot redisplay its own
			// message over this one.
			if(timerStatus)
				helpCountDownTimer.cancel();
            setHelpTexts(helpMessage,v.getId());
            helpText.postDelayed(runnable, 5000);
		}
	});
	next.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			NextClick();
		}
	});
	
	residential.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The residential option groups are shown even when this tap deselects residential,
			// because ResidentialClick runs before the toggle.
			ResidentialClick();
			// A second tap on the chosen purpose clears it and stores an empty string; otherwise
			// residential is chosen and commercial is greyed.
			if (intResidentialORCommercial == 11) {
				intResidentialORCommercial = 0;
				NoneSelection(residential, R.mipmap.residential_grey);
				SharedPreferenceHelper.setPurposeOfAgreement("", getApplicationContext());
			} else {
				intResidentialORCommercial = 11;
				AfterSelection(residential, R.mipmap.residential_green, Commercial, R.mipmap.commercial_grey);
				SharedPreferenceHelper.setPurposeOfAgreement("Residential", getApplicationContext());
			}
		}
	});
	Commercial.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			CommercialClick();
			if (intResidentialORCommercial == 12) {
				intResidentialORCommercial = 0;
				NoneSelection(Commercial, R.mipmap.commercial_grey);
				SharedPreferenceHelper.setPurposeOfAgreement("", getApplicationContext());
			} else {
				intResidentialORCommercial = 12;
				AfterSelection(Commercial, R.mipmap.commercial_green, residential, R.mipmap.residential_grey);
				SharedPreferenceHelper.setPurposeOfAgreement("Commercial",getApplicationContext());
			}
		}
	});
	
	monthlyRental.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
		    // These steps run on both branches: years are hidden, the duration becomes 11 and the
		    // months label is reset. The watcher sees the old agreement type at this point, so the
		    // label is set explicitly.
		    numberOfyears.setVisibility(View.GONE);
			etduration.setText("11");	
			numberOfmonths.setText("Months");
			// Deselecting clears the duration but still leaves months chosen and stores "1" as the
			// unit.
			if (intTypeOfAgreement == 21){
				intTypeOfAgreement = 0;
				etduration.setText("");
				NoneSelection(monthlyRental, R.mipmap.monthly_rental_grey);
				SharedPreferenceHelper.setTypeOfAgreement("", getApplicationContext());
				intnumberOfmonthsyearsChoose = 1;
				numberOfmonths.setBackgroundResource(R.drawable.border_solid_green);
				SharedPreferenceHelper.setAgreeMentMonthYear("1", getApplicationContext());
				numberOfmonths.setTextColor(Color.WHITE);
			}
			else{
				etduration.setText("11");	
				numberOfmonths.setText("Months");
				// Selecting monthly rental always means 11 months, with months as the only unit on
				// view.
				intTypeOfAgreement = 21;
				AfterSelection(monthlyRental, R.mipmap.monthly_rental_green, longtermlease, R.mipmap.long_term_lease_grey);
				SharedPreferenceHelper.setTypeOfAgreement("MonthlyRental",getApplicationContext());
				intnumberOfmonthsyearsChoose = 1;
				numberOfmonths.setBackgroundResource(R.drawable.border_solid_green);
				numberOfmonths.setTextColor(Color.WHITE);
				SharedPreferenceHelper.setAgreeMentMonthYear("1", getApplicationContext());
			}
		}
	});
	longtermlease.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
		// The years option is shown on both branches, including when this tap deselects the lease.
		numberOfyears.setVisibility(View.VISIBLE);
			// Deselecting clears the type and the duration but keeps years highlighted and stored
			// as "2"; intnumberOfmonthsyearsChoose is not changed here.
			if (intTypeOfAgreement == 22){
				intTypeOfAgreement = 0;
				NoneSelection(longtermlease, R.mipmap.long_term_lease_grey);
				SharedPreferenceHelper.setTypeOfAgreement("", getApplicationContext());
				etduration.setText("");	
				numberOfmonths.setBackgroundResource(R.drawable.border);
				numberOfyears.setBackgroundResource(R.drawable.border_solid_green);
				SharedPreferenceHelper.setAgreeMentMonthYear("2", getApplicationContext());
				numberOfyears.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
				numberOfmonths.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
			}
			else{
				intTypeOfAgreement = 22;
				AfterSelection(longtermlease, R.mipmap.long_term_lease_green, monthlyRental, R.mipmap.monthly_rental_grey);
				SharedPreferenceHelper.setTypeOfAgreement("LongTermLease", getApplicationContext());
				// Long-term lease defaults to 3 years. The watcher runs before the unit is set to
				// 2, so the years label is set explicitly on the next line.
				etduration.setText("3");	
				numberOfyears.setText("Years");
				intnumberOfmonthsyearsChoose = 2;
				numberOfmonths.setBackgroundResource(R.drawable.border);
				numberOfyears.setBackgroundResource(R.drawable.border_solid_green);
				SharedPreferenceHelper.setAgreeMentMonthYear("2", getApplicationContext());
				numberOfyears.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
				numberOfmonths.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
			}
			
		}
	});
							
	house.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (inttypeOfpropertyRes == 31) {
				inttypeOfpropertyRes = 0;
				NoneSelection(house, R.mipmap.house_grey);
				SharedPreferenceHelper.setTypeOfProperty("", getApplicationContext());
			} else {
				inttypeOfpropertyRes = 31;
				AfterSelection(house, R.mipmap.house_green, apartment, R.mipmap.apartment_grey);
				// AfterSelection highlights one view and greys one other, so two calls are needed
				// to grey both of the other residential options. The chosen view is styled twice,
				// with the same result each time.
				AfterSelection(house, R.mipmap.house_green, room, R.mipmap.room_grey);
				SharedPreferenceHelper.setTypeOfProperty("IndependentHouse",getApplicationContext());
			}
		}
	});
	apartment.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (inttypeOfpropertyRes == 32) {
				inttypeOfpropertyRes = 0;
				NoneSelection(apartment, R.mipmap.apartment_grey);
				SharedPreferenceHelper.setTypeOfProperty("", getApplicationContext());
			} else {
				inttypeOfpropertyRes = 32;
				AfterSelection(apartment, R.mipmap.apartment_green, house, R.mipmap.house_grey);
				AfterSelection(apartment, R.mipmap.apartment_green, room, R.mipmap.room_grey);
				SharedPreferenceHelper.setTypeOfProperty("Apartment",getApplicationContext());
			}
		}
	});
	room.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (inttypeOfpropertyRes == 33){
				inttypeOfpropertyRes = 0;
				NoneSelection(room,R.mipmap.room_grey);
				SharedPreferenceHelper.setTypeOfProperty("",getApplicationContext());
			}
			else{
				inttypeOfpropertyRes = 33;
				AfterSelection(room, R.mipmap.room_green, house, R.mipmap.house_grey);
				AfterSelection(room, R.mipmap.room_green, apartment, R.mipmap.apartment_grey);
				SharedPreferenceHelper.setTypeOfProperty("Room",getApplicationContext());
			}
		}
	});
	
	shop.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (inttypeOfpropertyCom == 1) {
				inttypeOfpropertyCom = 0;
				NoneSelection(shop, R.mipmap.shop_grey);
				// Commercial property type and tenant are stored under generic keys. NextClick
				// clears both of these keys when the purpose is residential.
				SharedPreferenceHelper.setGenericString("SP_AGREE_COMMERCIAL_PROP_TYPE", "", AgreementDetails.this);
			} else {
				inttypeOfpropertyCom = 1;
				AfterSelection(shop, R.mipmap.shop_green, office, R.mipmap.office_grey);
				SharedPreferenceHelper.setGenericString("SP_AGREE_COMMERCIAL_PROP_TYPE", "Shop", AgreementDetails.this);
			}
		}
	});
	office.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (inttypeOfpropertyCom == 2) {
				inttypeOfpropertyCom = 0;
				NoneSelection(office, R.mipmap.office_grey);
				SharedPreferenceHelper.setGenericString("SP_AGREE_COMMERCIAL_PROP_TYPE", "", AgreementDetails.this);
			} else {
				inttypeOfpropertyCom = 2;
				AfterSelection(office, R.mipmap.office_green, shop, R.mipmap.shop_grey);
				SharedPreferenceHelper.setGenericString("SP_AGREE_COMMERCIAL_PROP_TYPE", "Office", AgreementDetails.this);
			}
		}
	});
	company.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (intcompanyOrProprietorCom == 1) {
				intcompanyOrProprietorCom = 0;
				NoneSelection(company, R.mipmap.company_grey);
				SharedPreferenceHelper.setGenericString("SP_TENANT_IS", "", AgreementDetails.this);
			} else {
				intcompanyOrProprietorCom = 1;
				AfterSelection(company, R.mipmap.company_green, proprietor,	R.mipmap.proprietor_grey);
				SharedPreferenceHelper.setGenericString("SP_TENANT_IS", "Company", AgreementDetails.this);
			}
		}
	});
	proprietor.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (intcompanyOrProprietorCom == 2) {
				intcompanyOrProprietorCom = 0;
				NoneSelection(proprietor, R.mipmap.proprietor_grey);
				SharedPreferenceHelper.setGenericString("SP_TENANT_IS", "", AgreementDetails.this);
			} else {
				intcompanyOrProprietorCom = 2;
				AfterSelection(proprietor, R.mipmap.proprietor_green, company, R.mipmap.company_grey);
				SharedPreferenceHelper.setGenericString("SP_TENANT_IS", "Proprietor", AgreementDetails.this);
			}
		}
	});
	
	startDate.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			DialogFragment picker = new DatePickerFragment();
            Bundle args = new Bundle();
            // "num" tells the picker which field asked; returnDate gets it back as id 1 and fills
            // startDate.
            args.putInt("num",1);
            picker.setArguments(args);
			picker.show(getFragmentManager(), "datePicker");
		}
	});

	executionDate.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			DialogFragment picker = new DatePickerFragment();
            Bundle args = new Bundle();
            // Id 22 routes the picked date to executionDate in returnDate; the two ids must stay
            // distinct.
            args.putInt("num",22);
            picker.setArguments(args);
			picker.show(getFragmentManager(), "datePicker");
		}
	});
	
	numberOfyears.setOnClickListener(new OnClickListener() {		
		// 0 and 1 select years and store "2". 2 clears the unit and stores "", as months does.
		@Override
		public void onClick(View v) {
			
			if (intnumberOfmonthsyearsChoose == 0) {
				intnumberOfmonthsyearsChoose = 2;
				numberOfmonths.setBackgroundResource(R.drawable.border);
				numberOfyears.setBackgroundResource(R.drawable.border_solid_green);
				SharedPreferenceHelper.setAgreeMentMonthYear("2", getApplicationContext());
				numberOfyears.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
				numberOfmonths.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
			}
			else if (intnumberOfmonthsyearsChoose == 2) {
				intnumberOfmonthsyearsChoose = 0;
				numberOfmonths.setBackgroundResource(R.drawable.border);
				numberOfyears.setBackgroundResource(R.drawable.border);
				SharedPreferenceHelper.setAgreeMentMonthYear("", getApplicationContext());
				numberOfyears.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
				numberOfmonths.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
				
				}
			else if (intnumberOfmonthsyearsChoose == 1) {
				intnumberOfmonthsyearsChoose = 2;
				numberOfmonths.setBackgroundResource(R.drawable.border);
				numberOfyears.setBackgroundResource(R.drawable.border_solid_green);
				SharedPreferenceHelper.setAgreeMentMonthYear("2", getApplicationContext());
				numberOfyears.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
				numberOfmonths.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
				
				}
		}
	});
	
	
	numberOfmonths.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// With monthly rental, months cannot be toggled off: each tap reselects it, stores "1"
			// and hides years.
			if (intTypeOfAgreement == 21){
				intnumberOfmonthsyearsChoose = 1;
				numberOfmonths.setBackgroundResource(R.drawable.border_solid_green);
				SharedPreferenceHelper.setAgreeMentMonthYear("1", getApplicationContext());
				numberOfyears.setVisibility(View.GONE);
			}
			else{
				numberOfyears.setVisibility(View.VISIBLE);
			// Otherwise the months option cycles the same way as years: none → months, months →
			// none (stored as ""), years → months.
			if (intnumberOfmonthsyearsChoose == 0) {
				intnumberOfmonthsyearsChoose = 1;
				numberOfmonths.setBackgroundResource(R.drawable.border_solid_green);
				numberOfyears.setBackgroundResource(R.drawable.border);
				SharedPreferenceHelper.setAgreeMentMonthYear("1", getApplicationContext());
				numberOfmonths.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
				numberOfyears.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
				}
			else if (intnumberOfmonthsyearsChoose == 1) {
				intnumberOfmonthsyearsChoose = 0;
				numberOfmonths.setBackgroundResource(R.drawable.border);
				numberOfyears.setBackgroundResource(R.drawable.border);
				SharedPreferenceHelper.setAgreeMentMonthYear("", getApplicationContext());
				numberOfmonths.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
				numberOfyears.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
				
				} else if (intnumberOfmonthsyearsChoose == 2) {
					intnumberOfmonthsyearsChoose = 1;
					numberOfmonths
							.setBackgroundResource(R.drawable.border_solid_green);
					numberOfyears.setBackgroundResource(R.drawable.border);
					SharedPreferenceHelper.setAgreeMentMonthYear("1",
							getApplicationContext());
					numberOfmonths.setTextColor(ContextCompat.getColor(
							getApplicationContext(), R.color.white));
					numberOfyears.setTextColor(ContextCompat.getColor(
							getApplicationContext(), R.color.before_sel_text));

				}
			}
		}
	});
}
/**
 * Restores each saved choice into its code field and styles. An empty or missing preference leaves
 * the code at its initial 0 and the views unstyled.
 */
private void DisplaySavedValues() {
    String residentialORCommercial = SharedPreferenceHelper.getPurposeofAgreement(getApplicationContext());
    String typeOfpropertyCom = SharedPreferenceHelper.getGenericString("SP_AGREE_COMMERCIAL_PROP_TYPE", AgreementDetails.this);
    String companyOrProprietorCom =	SharedPreferenceHelper.getGenericString("SP_TENANT_IS", AgreementDetails.this);

	if (!Utility.isNullOrEmpty(companyOrProprietorCom)) {
		if (companyOrProprietorCom.equalsIgnoreCase("Company")) {
			AfterSelection(company, R.mipmap.company_green, proprietor, R.mipmap.proprietor_grey);
			intcompanyOrProprietorCom = 1;
		} else {
			AfterSelection(proprietor, R.mipmap.proprietor_green, company, R.mipmap.company_grey);
			intcompanyOrProprietorCom = 2;
		}
	}

	if (!Utility.isNullOrEmpty(typeOfpropertyCom)) {
		if (typeOfpropertyCom.equalsIgnoreCase("Shop")) {
			AfterSelection(shop, R.mipmap.shop_green, office,R.mipmap.office_grey);
			inttypeOfpropertyCom = 1;
		} else {
			AfterSelection(office, R.mipmap.office_green, shop,R.mipmap.shop_grey);
			inttypeOfpropertyCom = 2;
		}
	}
	if (!Utility.isNullOrEmpty(residentialORCommercial)) {

		if (residentialORCommercial.equalsIgnoreCase("Residential")) {
			AfterSelection(residential, R.mipmap.residential_green,Commercial, R.mipmap.commercial_grey);
			intResidentialORCommercial = 11;
			// Restoring the purpose also shows the matching option groups; with no saved purpose,
			// the groups keep their layout visibility.
			ResidentialClick();
		} else {
			AfterSelection(Commercial, R.mipmap.commercial_green,residential, R.mipmap.residential_grey);
			intResidentialORCommercial = 12;
			CommercialClick();
		}

	}

	String typeOfAgreement = SharedPreferenceHelper
			.getTypeofAgreement(getApplication());

	// Only the exact names "MonthlyRental" and "LongTermLease", ignoring case, are recognised; any
	// other value leaves the type at 0 and both options unstyled.
	if (!Utility.isNullOrEmpty(typeOfAgreement)) {

		if (typeOfAgreement.equalsIgnoreCase("MonthlyRental")) {
			intTypeOfAgreement = 21;
			AfterSelection(monthlyRental, R.mipmap.monthly_rental_green,longtermlease, R.mipmap.long_term_lease_grey);
            numberOfyears.setVisibility(View.GONE);
		} else if (typeOfAgreement.equalsIgnoreCase("LongTermLease")) {
			intTypeOfAgreement = 22;
			AfterSelection(longtermlease, R.mipmap.long_term_lease_green,monthlyRental, R.mipmap.monthly_rental_grey);
            numberOfyears.setVisibility(View.VISIBLE);
		}
	}

	String typeOfpropertyRes = SharedPreferenceHelper
			.getTypeOfProperty(getApplication());

	if (!Utility.isNullOrEmpty(typeOfpropertyRes)) {

		if (typeOfpropertyRes.equalsIgnoreCase("IndependentHouse")) {
			inttypeOfpropertyRes = 31;
			AfterSelection(house, R.mipmap.house_green, apartment,R.mipmap.apartment_grey);
			AfterSelection(house, R.mipmap.house_green, room,R.mipmap.room_grey);

		} else if (typeOfpropertyRes.equalsIgnoreCase("Apartment")) {
			inttypeOfpropertyRes = 32;
			AfterSelection(apartment, R.mipmap.apartment_green, house,R.mipmap.house_grey);
			AfterSelection(apartment, R.mipmap.apartment_green, room,R.mipmap.room_grey);
		} else if (typeOfpropertyRes.equalsIgnoreCase("Room")) {
			inttypeOfpropertyRes = 33;
			AfterSelection(room, R.mipmap.room_green, house, R.mipmap.house_grey);
			AfterSelection(room, R.mipmap.room_green, apartment,R.mipmap.apartment_grey);
		}

	}

	String startingdateofagreement = SharedPreferenceHelper.getAgreementStartDate(getApplicationContext());
	if(!Utility.isNullOrEmpty(startingdateofagreement)){
		startDate.setText(startingdateofagreement);
	}
	
	String duration = SharedPreferenceHelper.getAgreementDuration(getApplicationContext());
	
	if(!Utility.isNullOrEmpty(duration)){
		// The agreement type is already restored at this point, so the watcher relabels. A saved
		// "5" under monthly rental gives "Months", while under long-term lease nothing changes,
		// because the unit is still 0.
		etduration.setText(duration);
	}


	String agreement_place = SharedPreferenceHelper.getAgreementPlace(getApplicationContext());
	if(!Utility.isNullOrEmpty(agreement_place)){
		placeOfExecution.setText(agreement_place);
	}
	
	String strExecutiondate = SharedPreferenceHelper.getExecutionDate(getApplicationContext());
	if(!Utility.isNullOrEmpty(strExecutiondate)){
		executionDate.setText(strExecutiondate);
	}
	else {
		// With no saved execution date, the field shows today's date as day/month/four-digit year
		// with slashes, so a fresh form always has an execution date.
		final Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		executionDate.setText(df.format(c.getTime()));
	}
	
	String numberOfmonthsyearsChoose = SharedPreferenceHelper.getAgreeMentMonthYear(getApplication());
	if (!Utility.isNullOrEmpty(numberOfmonthsyearsChoose)) {
		
	// "1" highlights months. "2" highlights years and leaves the months styling from the layout.
	// Any other value leaves the unit at 0.
	if(numberOfmonthsyearsChoose.equalsIgnoreCase("1")){
		intnumberOfmonthsyearsChoose = 1;
		numberOfmonths.setBackgroundResource(R.drawable.border_solid_green);
		numberOfyears.setBackgroundResource(R.drawable.border);
		numberOfmonths.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
	}
	else if(numberOfmonthsyearsChoose.equalsIgnoreCase("2")){
		intnumberOfmonthsyearsChoose = 2;
		numberOfyears.setBackgroundResource(R.drawable.border_solid_green);
		numberOfyears.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
	}
	}
	SharedPreferenceHelper.getAgreementStartDate(getApplicationContext());

}

/**
 * Styles click as selected with its green icon on top, and resets non_click to the plain border,
 * unselected text colour and grey icon. It styles views only and does not change any code field or
 * preference.
 */
private void AfterSelection(TextView click, int after_select,TextView non_click, int before_select) {
	click.setBackgroundResource(R.drawable.border_select);
	click.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.after_sel_text));
	click.setCompoundDrawablesWithIntrinsicBounds(0, after_select, 0, 0);

	non_click.setBackgroundResource(R.drawable.border);
	non_click.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
	non_click.setCompoundDrawablesWithIntrinsicBounds(0, before_select, 0,0);
}

/**
 * Resets a single option to the unselected style with the given grey icon.
 */
private void NoneSelection(TextView click, int none_select) {
	click.setBackgroundResource(R.drawable.border);
	click.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.before_sel_text));
	click.setCompoundDrawablesWithIntrinsicBounds(0, none_select, 0, 0);
}

	/**
	 * Ids other than 1 and 22 are ignored, so a picker opened with any other "num" changes
	 * nothing.
	 */
	@Override
	public void returnDate(String date, int id) {
	 if(id ==1)
		 startDate.setText(date);
		else if(id ==22)
		 executionDate.setText(date);
	}

	/**
	 * Every view in this screen has its own listener, so the activity-level handler does nothing.
	 */
	@Override
	public void onClick(View v) {

	}

/**
 * Checks only the two choices that both paths need, and shows the first missing one. NextClick
 * runs the path-specific validator only after this returns true.
 */
private boolean validate() {
	boolean valid = false;
	// Purpose of Agreement Validation in any case
	// (Commercial or Residential)is compulsory
	if (intResidentialORCommercial == 0) {
		showErrorMessage("Please Select Purpose of Renting, Residential or Commercial");
	} else {
		if (intTypeOfAgreement == 0) {
			showErrorMessage("Please Select Type of Agreement, Monthly Rental or Long Term Lease ");
		} else {
			valid = true;
		}
	}
	return valid;
}

/**
 * Checks fields in a fixed order and reports only the first failure: unit, property type, tenant,
 * duration, start date, place and execution date.
 */
private boolean validateCommercial() {
	boolean valid = false;
	// validate has already required type 21 or 22, so in practice the unit is always required
	// here.
	if ((intTypeOfAgreement == 22 || intTypeOfAgreement == 21)
			&& intnumberOfmonthsyearsChoose == 0) {
		showErrorMessage("Please Select Month or Year");
	} else {
		if (inttypeOfpropertyCom == 0) {
			showErrorMessage("Please Select Type of Property, Shop or Office");
		} else if (intcompanyOrProprietorCom == 0) {
			showErrorMessage("Please Select Type of Tenant Company or Proprietor");
		} else if (isNullOrEmpty(etduration)) {
			showErrorMessage("Please Enter Duration");
			etduration.setFocusable(true);
		}
		else if (etduration.getText().toString().equals("0")) {
			showErrorMessage("Duration couldn't be Zero");
			etduration.setFocusable(true);
		} else if (isNullOrEmpty(startDate)) {
			showErrorMessage("Please Enter Start Date");
			startDate.setFocusable(true);
		} else if (isNullOrEmpty(placeOfExecution)) {
			showErrorMessage("Please Enter Place of Agreement");
			placeOfExecution.setFocusable(true);
		} else if (isNullOrEmpty(executionDate)) {
			showErrorMessage("Please Enter Date of execution");
			executionDate.setFocusable(true);
		} else {
			valid = true;
		}
	}
	return valid;
}
	/**
	 * Same duration and date checks as the commercial path, but it requires a residential property
	 * type first and has no tenant check.
	 */
	private boolean validateResidential() {
		boolean valid = false;
		if (inttypeOfpropertyRes == 0) {
			showErrorMessage("Please Select Type of Property, House, Apartment, Room");
		} else if (intnumberOfmonthsyearsChoose == 0) {
			showErrorMessage("Please Select Month or Year");
		} else if (isNullOrEmpty(etduration)) {
			showErrorMessage("Please Enter Duration");
		} else if (etduration.getText().toString().equals("0")) {
			showErrorMessage("Duration couldn't be Zero");
		} else if (isNullOrEmpty(startDate)) {
			showErrorMessage("Please Enter Start Date");
		} else if (isNullOrEmpty(placeOfExecution)) {
			showErrorMessage("Please Enter Place of Agreement");
			placeOfExecution.setFocusable(true);
		} else if (isNullOrEmpty(executionDate)) {
			showErrorMessage("Please Enter Date of execution");
			executionDate.setFocusable(true);
		} else {
			valid = true;
		}
		return valid;
	}
/**
 * Shows only the residential property group and hides both commercial groups; CommercialClick does
 * the reverse.
 */
void ResidentialClick() {
	lyComTypePpt.setVisibility(View.GONE);
	lyTenantIs.setVisibility(View.GONE);
	lyResTypeOfPpt.setVisibility(View.VISIBLE);
}

void CommercialClick() {
	lyComTypePpt.setVisibility(View.VISIBLE);
	lyTenantIs.setVisibility(View.VISIBLE);
	lyResTypeOfPpt.setVisibility(View.GONE);
}

/**
 * Runs for ten seconds with one-second ticks. Each tick shows the panel and sets the message, and
 * onFinish clears and hides the text and resets timerStatus.
 */
public void setHelpText(final String msg) {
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
 * Choice codes are saved when they are tapped, so only the four text fields are written here, and
 * only after validation. The activity then opens LandLordDetails and finishes, so back does not
 * return to this instance.
 */
public void NextClick(){
		if (validate()) {
			if (intResidentialORCommercial == 11) {
				if(validateResidential()) {
					SharedPreferenceHelper.setAgreementPlace(
							placeOfExecution.getText().toString(),
							getApplicationContext());
					SharedPreferenceHelper.setAgreementDuration(etduration
							.getText().toString(), getApplicationContext());
					SharedPreferenceHelper.setAgreementStartDate(startDate
							.getText().toString(), getApplicationContext());
					SharedPreferenceHelper.setExecutionDate(executionDate
							.getText().toString(), getApplicationContext());
					// Clears the commercial-only choices so that they are not carried forward with
					// a residential agreement.
					SharedPreferenceHelper.setGenericString("SP_AGREE_COMMERCIAL_PROP_TYPE", 
							"", this);
					SharedPreferenceHelper.setGenericString("SP_TENANT_IS", "",
							this);
					Intent intent = new Intent(this, LandLordDetails.class);
					startActivity(intent);
					finish();
				}

			}

			else if (intResidentialORCommercial == 12) {
					 if (validateCommercial()) {
						SharedPreferenceHelper.setAgreementPlace(
								placeOfExecution.getText().toString(),
								getApplicationContext());
						SharedPreferenceHelper
								.setAgreementDuration(etduration
										.getText().toString(),
										getApplicationContext());
						SharedPreferenceHelper.setAgreementStartDate(startDate
								.getText().toString(), getApplicationContext());
						SharedPreferenceHelper.setExecutionDate(executionDate
								.getText().toString(), getApplicationContext());
						// The commercial path clears a different key, "PROPERTY_TYPE", and keeps
						// the commercial type and tenant keys it saved.
						SharedPreferenceHelper.setGenericString("PROPERTY_TYPE","",this);
						Intent intent = new Intent(this, LandLordDetails.class);
						startActivity(intent);
						finish();

					}
			}
		}
}
/**
 * Toggles the help panel per info icon. A tap on the same icon while it is open closes it, a tap
 * on a different icon switches the message, and any tap while it is closed opens it. For example,
 * start-date info then place info shows the place text; tapping place info again closes it.
 */
public void setHelpTexts(final String msg,final int viewid) {
    // Removing the pending hide first means a new tap restarts the five-second delay rather than
    // inheriting an older one.
    helpText.removeCallbacks(runnable);
    currentOpenId = viewid;
    if(ishelpOpen)
    {
        if(currentOpenId ==  previousOpenId){
            previousOpenId = currentOpenId;
            ishelpOpen = false;
            findViewById(R.id.help_layout).setVisibility(View.GONE);
            findViewById(R.id.help_text).setVisibility(View.GONE);
            helpText.setText("");
        }
        else{
            previousOpenId = currentOpenId;
            ishelpOpen = true;
            findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.help_text).setVisibility(View.VISIBLE);
            helpText.setText(msg);
        }
    }
    else{
        previousOpenId = currentOpenId;
        ishelpOpen = true;
        findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.help_text).setVisibility(View.VISIBLE);
        helpText.setText(msg);
    }
}

/**
 * After the default back handling this opens HomeActivity and finishes, so back always lands on
 * the home screen.
 */
@Override
public void onBackPressed() {
    super.onBackPressed();
    Intent intent = new Intent(this, HomeActivity.class);
    startActivity(intent);
    finish();
}
}
