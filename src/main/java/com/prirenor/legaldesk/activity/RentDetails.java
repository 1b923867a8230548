/*
 * Handles the rent and security-deposit step of an agreement form, shown as step 5 of 7. It
 * restores earlier answers from SharedPreferenceHelper and saves them back before moving on.
 * initialize wires the views, input watchers and spinners, then calls DisplayValue to refill the
 * fields; because the watchers are already attached, restored amounts pass through them. The
 * monthlyrent flag, set by DisplayValue from the agreement type, decides whether validate and
 * NextClick handle the monthly rent section. Next runs validate, then NextClick stores every field
 * and opens Additionalterms; Previous and Back open PropertyDetails.
 */
package com.prirenor.legaldesk.activity;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.fragments.DatePickerFragment;
import com.prirenor.legaldesk.util.DepositWatcher;
import com.prirenor.legaldesk.util.NumberTextWatcher;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;

/**
 * One instance serves as listener for the info-icon clicks, the selections of all three spinners
 * and the date picker's result.
 */
public class RentDetails extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, DatePickerFragment.TheListener {
	TextView header, section, next, moreOptions;
	ImageView ivNext, ivPrevious;
	Typeface tf;
	/**
	 * These hold the reference-number hint, which changes between "Cheque No", "DD No" and "Online
	 * Transfer Ref No" to follow the selected payment mode.
	 */
	TextInputLayout chqNoLayout,chqNoLayoutadv;
	Runnable runnable;
	EditText etPercentageIncreaseinRent, etAmountofrent,
			etAmountOfmaintenance, etDepositAmount, etTokenAdvance,
			etDepositAmountFinal, etChequeDDNum, etBankName, etChequeDate,
			etAdvChequeDDNum, etAdvBankName, etAdvDate;

	TextView helpText;
	LinearLayout help_layout;
	ImageView monthly_info, security_dep_info, advance_info, deposit_detail_info;
	Spinner spDueDate, spAdvPayMode, spModeOfPayment;
	/**
	 * Day-of-month choices 1 to 31 for the due-date spinner; index 4 holds 5, the default chosen
	 * in initialize.
	 */
	Integer due_date[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
			16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31 };
	ArrayAdapter<Integer> dataAdapter;
	ArrayAdapter<String> adapterPayMode, adapterAdvMode;
	/**
	 * Both payment-mode adapters are built from this array in this order, so onItemSelected can
	 * index it directly with a spinner position.
	 */
	String[] mode_of_payment = { "Cheque", "Demand Draft", "Online Transfer",
			"Cash" };
	LinearLayout layoutMonthly;
	/**
	 * Set by DisplayValue from the agreement type; validate and NextClick read it to check and
	 * save the monthly fields, or to blank them.
	 */
	boolean monthlyrent = false;
	/**
	 * Set true on each tick of setHelpText's timer and false when that timer finishes.
	 */
	boolean timerStatus = false;
	/**
	 * Static, so the last opened help icon id is shared by every instance of this screen;
	 * setHelpTexts compares it with currentOpenId to decide whether a tap closes the help.
	 */
	static int previousOpenId = 0;
	static int currentOpenId = 0;
	/**
	 * True while help opened by setHelpTexts is showing; setHelpTexts and the delayed runnable
	 * reset it.
	 */
	boolean ishelpOpen = false;
	CountDownTimer helpCountDownTimer;
	String format = "#######";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_rent);
		initialize();
		setFonts();
		setHeaderNavigation();
		setupNavigationDrawer();
		setUpRightDrawer();
		setNavigationTextColor((TextView) findViewById(R.id.my_document));
		// Hides only the help text view, not help_layout, and marks help as closed; onClick posts
		// it 8 seconds after showing a message.
		runnable = new Runnable() {
			@Override
			public void run() {
				helpText.setVisibility(View.GONE);
				ishelpOpen = false;
			}
		};
		moreOptions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toggle keys off the label itself: "more options" in any case reveals the
				// advance field and switches the label to "Less Options"; any other label hides
				// the field.
				if(moreOptions.getText().toString().equalsIgnoreCase("more options")){
					etTokenAdvance.setVisibility(View.VISIBLE);
					moreOptions.setText("Less Options");
				}else {
					moreOptions.setText("More Options");
					etTokenAdvance.setVisibility(View.GONE);
					// Clearing the advance fires advanceWatch, which hides the balance; the
					// balance is cleared too. The deposit stays.
					etTokenAdvance.setText("");
					etDepositAmountFinal.setVisibility(View.GONE);
					etDepositAmountFinal.setText("");
				}
			}
		});

		// Both date fields refuse typing, so a tap opens the picker; the "num" argument tells
		// returnDate which field to fill, 1 meaning the advance date.
		etAdvDate.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				DialogFragment newFragment = new DatePickerFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("num", 1);
				newFragment.setArguments(bundle);
				newFragment.show(getFragmentManager(), "datePicker");
			}
		});
		etChequeDate.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				DialogFragment newFragment = new DatePickerFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("num", 2);
				newFragment.setArguments(bundle);
				newFragment.show(getFragmentManager(), "datePicker");
			}
		});
		// The Next text and the right arrow set up in initialize both lead to NextClick.
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NextClick();
			}
		});
	}

	/**
	 * Saves only after validate passes. Amounts are stored without the "₹" sign and without any
	 * ".00", so "₹12000.00" is saved as "12000"; DisplayValue puts the sign back on reload.
	 * Calling finish after starting Additionalterms takes this screen off the back stack.
	 */
	private void NextClick() {
		if (!validate())
			return;
		else {
			// Non-monthly agreements get the four monthly keys blanked rather than left holding
			// earlier values.
			if (!monthlyrent) {
				SharedPreferenceHelper.setGenericString("SP_RENT_RENT_DUE_ON",
						"", RentDetails.this);
				SharedPreferenceHelper.setGenericString(
						"SP_RENT_MONTHLY_MAINTENANCE_FEE", "",
						RentDetails.this);
				SharedPreferenceHelper.setGenericString("SP_RENT_MONTHLY_RENT",
						"", RentDetails.this);
				SharedPreferenceHelper.setGenericString(
						"SP_RENT_RENT_INCREASE_UPON_RENEWAL", "",
						RentDetails.this);
			} else {
				// The due date is stored as the spinner's text, for example "5" for the default
				// selection.
				SharedPreferenceHelper
						.setGenericString(
								"SP_RENT_RENT_DUE_ON",
								spDueDate.getSelectedItem().toString(),
								RentDetails.this);
				SharedPreferenceHelper.setGenericString(
						"SP_RENT_MONTHLY_MAINTENANCE_FEE",
						getEditText(etAmountOfmaintenance).replace("₹", "").replace(".00",""),
						RentDetails.this);
				SharedPreferenceHelper.setGenericString("SP_RENT_MONTHLY_RENT",
						getEditText(etAmountofrent).replace("₹", "").replace(".00",""),
						RentDetails.this);
				// The percentage is stored as typed, without stripping.
				SharedPreferenceHelper.setGenericString(
						"SP_RENT_RENT_INCREASE_UPON_RENEWAL",
						getEditText(etPercentageIncreaseinRent),
						RentDetails.this);
			}

			// Deposit, balance and advance are written for every agreement type, stripped the same
			// way as the rent amounts.
			SharedPreferenceHelper.setGenericString(
					"SP_RENT_SECURITY_DEPOSIT_AMOUNT",
					getEditText(etDepositAmount).replace("₹", "").replace(".00",""), RentDetails.this);
			SharedPreferenceHelper.setGenericString("SP_RENT_BALANCE_AMOUNT",
					getEditText(etDepositAmountFinal).replace("₹", "").replace(".00",""), RentDetails.this);
			SharedPreferenceHelper.setGenericString("SP_RENT_ADVANCE_PAYMENT",
					getEditText(etTokenAdvance).replace("₹", "").replace(".00",""), RentDetails.this);
			SharedPreferenceHelper.setGenericString(
					"SP_RENT_DATE_FOR_FINAL_AMOUNT",
					getEditText(etChequeDate), RentDetails.this);
			SharedPreferenceHelper.setGenericString(
					"SP_RENT_MODE_OF_PAYMENT_FOR_FINAL_AMOUNT", spModeOfPayment
							.getSelectedItem().toString(), RentDetails.this);
			SharedPreferenceHelper.setGenericString(
					"SP_RENT_NAME_OF_THE_BANK_FOR_FINAL_AMOUNT",
					getEditText(etBankName), RentDetails.this);
			SharedPreferenceHelper.setGenericString(
					"SP_RENT_CHEQUE_NO_FOR_FINAL_AMOUNT",
					getEditText(etChequeDDNum), RentDetails.this);
			// Modes are stored as spinner text such as "Cheque", which DisplayValue later finds
			// again with getPosition.
			SharedPreferenceHelper.setGenericString(
					"SP_RENT_MODE_OF_PAYMENT_FOR_TOKEN_ADVANCE", spAdvPayMode
							.getSelectedItem().toString(), RentDetails.this);
			SharedPreferenceHelper.setGenericString(
					"SP_RENT_NAME_OF_THE_BANK_FOR_ADVANCE_PAYMENT",
					getEditText(etAdvBankName), RentDetails.this);
			SharedPreferenceHelper.setGenericString(
					"SP_RENT_CHEQUE_NO_ADVANCE",
					getEditText(etAdvChequeDDNum), RentDetails.this);
			SharedPreferenceHelper.setGenericString("SP_RENT_DATE_FOR_ADVANCE",
					getEditText(etAdvDate), RentDetails.this);
			Intent intent = new Intent(this, Additionalterms.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Looks up views and attaches listeners and adapters before DisplayValue runs at the end. That
	 * order lets restored text pass through the watchers and lets saved modes be found in the
	 * adapters.
	 */
	private void initialize() {
		header = (TextView) findViewById(R.id.tv_header);
		section = (TextView) findViewById(R.id.count);
		next = (TextView) findViewById(R.id.tv_next);
		help_layout = (LinearLayout) findViewById(R.id.help_layout);
		helpText = (TextView) findViewById(R.id.help_text);
		monthly_info = (ImageView) findViewById(R.id.info1);
		security_dep_info = (ImageView) findViewById(R.id.info2);
		advance_info = (ImageView) findViewById(R.id.info6);
		deposit_detail_info = (ImageView) findViewById(R.id.info3);
		monthly_info.setOnClickListener(this);
		security_dep_info.setOnClickListener(this);
		advance_info.setOnClickListener(this);
		deposit_detail_info.setOnClickListener(this);
		moreOptions = (TextView) findViewById(R.id.more);
		chqNoLayoutadv = (TextInputLayout) findViewById(R.id.ip_adv_cheque);
		chqNoLayout = (TextInputLayout) findViewById(R.id.ip_cheque);
		etAmountofrent = (EditText) findViewById(R.id.et_monthly_rent);
		// Each amount field gets a NumberTextWatcher with the shared format; the percentage field
		// gets none.
		etAmountofrent.addTextChangedListener(new NumberTextWatcher(etAmountofrent,format));
		etAmountOfmaintenance = (EditText) findViewById(R.id.et_monthly_fee);
		etAmountOfmaintenance.addTextChangedListener(new NumberTextWatcher(etAmountOfmaintenance,format));
		etPercentageIncreaseinRent = (EditText) findViewById(R.id.et_rent_renewal);
		etDepositAmount = (EditText) findViewById(R.id.et_security_deposit);
		etDepositAmount.addTextChangedListener(new NumberTextWatcher(etDepositAmount,format));
		etDepositAmountFinal = (EditText) findViewById(R.id.et_balance_payment);
		etDepositAmountFinal.addTextChangedListener(new NumberTextWatcher(etDepositAmountFinal,format));
		etTokenAdvance = (EditText) findViewById(R.id.et_advance_payment);
		etTokenAdvance.addTextChangedListener(new NumberTextWatcher(etTokenAdvance,format));
		etChequeDDNum = (EditText) findViewById(R.id.et_cheque);
		etBankName = (EditText) findViewById(R.id.et_name_bank);
		etChequeDate = (EditText) findViewById(R.id.et_date);
		spDueDate = (Spinner) findViewById(R.id.sp_due_date);
		spModeOfPayment = (Spinner) findViewById(R.id.sp_payment_mode);
		spAdvPayMode = (Spinner) findViewById(R.id.sp_adv_payment_mode);
		etAdvChequeDDNum = (EditText) findViewById(R.id.et_advance_cheque);
		etAdvBankName = (EditText) findViewById(R.id.et_adv_name_bank);
		etAdvDate = (EditText) findViewById(R.id.et_adv_date);
		layoutMonthly = (LinearLayout) findViewById(R.id.ly_monthly_rent);

		// The balance is derived from deposit and advance by advanceWatch, so it is made
		// read-only.
		etDepositAmountFinal.setKeyListener(null);
		// advanceWatch is a field initializer, so it already exists when this runs during onCreate.
		etTokenAdvance.addTextChangedListener(advanceWatch);
		// The deposit field is also watched, with the advance and balance fields handed to
		// DepositWatcher.
		etDepositAmount.addTextChangedListener(new DepositWatcher(etTokenAdvance, etDepositAmountFinal));
		spDueDate.setOnItemSelectedListener(this);
		spModeOfPayment.setOnItemSelectedListener(this);
		spAdvPayMode.setOnItemSelectedListener(this);
		dataAdapter = new ArrayAdapter<Integer>(this,
				R.layout.spinner_layout, due_date);
		dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
		spDueDate.setAdapter(dataAdapter);
		// Index 4 selects day 5 as the default due date; DisplayValue never restores this spinner.
		spDueDate.setSelection(4);
		adapterPayMode = new ArrayAdapter<String>(this,
				R.layout.spinner_layout, mode_of_payment);
		adapterPayMode.setDropDownViewResource(R.layout.spinner_layout);
		spModeOfPayment.setAdapter(adapterPayMode);
		// Index 0 is "Cheque", so both payment modes start as Cheque until DisplayValue selects a
		// saved one.
		spModeOfPayment.setSelection(0);
		adapterAdvMode = new ArrayAdapter<String>(this, R.layout.spinner_layout,
				mode_of_payment);
		adapterAdvMode.setDropDownViewResource(R.layout.spinner_layout);
		spAdvPayMode.setAdapter(adapterAdvMode);
		spAdvPayMode.setSelection(0);
		header.setText("Rent Details");
		section.setText("5/7");
		ivNext = (ImageView) findViewById(R.id.right_arrow);
		ivPrevious = (ImageView) findViewById(R.id.left_arrow);

		ivNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NextClick();
			}
		});

		ivPrevious.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoClass(PropertyDetails.class);
			}
		});

		// With no key listener and no focus the field cannot be typed into, so taps reach the
		// click listener set in onCreate, which opens the date picker.
		etAdvDate.setKeyListener(null);
		etAdvDate.setCursorVisible(false);
		etAdvDate.setPressed(false);
		etAdvDate.setFocusable(false);

		etChequeDate.setKeyListener(null);
		etChequeDate.setCursorVisible(false);
		etChequeDate.setPressed(false);
		etChequeDate.setFocusable(false);
		DisplayValue();
	}

	/**
	 * Loads Roboto-Regular from assets once and applies it to the inputs, the section labels and
	 * each TextInputLayout, so the floating hints use the same typeface.
	 */
	private void setFonts() {
		tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");

		etAmountofrent.setTypeface(tf);
		etAmountOfmaintenance.setTypeface(tf);
		etPercentageIncreaseinRent.setTypeface(tf);
		etDepositAmount.setTypeface(tf);
		etTokenAdvance.setTypeface(tf);
		etDepositAmountFinal.setTypeface(tf);
		etChequeDDNum.setTypeface(tf);
		etBankName.setTypeface(tf);
		etChequeDate.setTypeface(tf);
		etAdvChequeDDNum.setTypeface(tf);
		etAdvBankName.setTypeface(tf);
		etAdvDate.setTypeface(tf);
		header.setTypeface(tf);
		section.setTypeface(tf);
		next.setTypeface(tf);
		moreOptions.setTypeface(tf);

		TextView tvMonthlyHeader = (TextView) findViewById(R.id.tv_address);
		TextView tvSecurityDepositHeader = (TextView) findViewById(R.id.tv_security_deposit_details);
		TextView tvDepositPayDetail = (TextView) findViewById(R.id.tv_security_payment);
		TextView tvAdvPayDetail = (TextView) findViewById(R.id.tv_advance_payment);
		TextView tvRentDueHeader = (TextView) findViewById(R.id.tv_due_date);
		TextView tvAdvModePayHeader = (TextView) findViewById(R.id.tv_adv_mode_pay);
		TextView tvSecurityModeHeader = (TextView) findViewById(R.id.tv_mode_pay);

		tvMonthlyHeader.setTypeface(tf);
		tvSecurityDepositHeader.setTypeface(tf);
		tvDepositPayDetail.setTypeface(tf);
		tvAdvPayDetail.setTypeface(tf);
		tvRentDueHeader.setTypeface(tf);
		tvAdvModePayHeader.setTypeface(tf);
		tvSecurityModeHeader.setTypeface(tf);

		TextInputLayout tilAmountofrent = (TextInputLayout) findViewById(R.id.ip_monthly_rent);
		TextInputLayout tilAmountOfmaintenance = (TextInputLayout) findViewById(R.id.ip_monthly_fee);
		TextInputLayout tilPercentageIncreaseinRent = (TextInputLayout) findViewById(R.id.ip_rent_renewal);
		TextInputLayout tilDepositAmount = (TextInputLayout) findViewById(R.id.ip_security_deposit);
		TextInputLayout tilTokenAdvance = (TextInputLayout) findViewById(R.id.ip_advance_payment);
		TextInputLayout tilDepositAmountFinal = (TextInputLayout) findViewById(R.id.ip_balance_payment);
		TextInputLayout tilChequeDDNum = (TextInputLayout) findViewById(R.id.ip_cheque);
		TextInputLayout tilBankName = (TextInputLayout) findViewById(R.id.ip_name_bank);
		TextInputLayout tilChequeDate = (TextInputLayout) findViewById(R.id.ip_date);
		TextInputLayout tilAdvChequeDDNum = (TextInputLayout) findViewById(R.id.ip_adv_cheque);
		TextInputLayout tilAdvBankName = (TextInputLayout) findViewById(R.id.ip_adv_name_bank);
		TextInputLayout tilAdvChequeDate = (TextInputLayout) findViewById(R.id.ip_adv_date);

		tilAmountofrent.setTypeface(tf);
		tilAmountOfmaintenance.setTypeface(tf);
		tilPercentageIncreaseinRent.setTypeface(tf);
		tilDepositAmount.setTypeface(tf);
		tilTokenAdvance.setTypeface(tf);
		tilDepositAmountFinal.setTypeface(tf);
		tilChequeDDNum.setTypeface(tf);
		tilBankName.setTypeface(tf);
		tilChequeDate.setTypeface(tf);
		tilAdvChequeDDNum.setTypeface(tf);
		tilAdvBankName.setTypeface(tf);
		tilAdvChequeDate.setTypeface(tf);
	}

	/**
	 * Refills the form from saved preferences. The monthly section shows only when the agreement
	 * type equals "monthlyrental" ignoring case, and this also sets monthlyrent. The deposit is
	 * restored before the advance, so advanceWatch can already read the deposit when the advance
	 * text arrives.
	 */
	private void DisplayValue() {
		if (SharedPreferenceHelper.getTypeofAgreement(this)
				.equalsIgnoreCase("monthlyrental")) { // monthly rent types
			monthlyrent = true;
			layoutMonthly.setVisibility(View.VISIBLE);
			// A saved amount is shown with a "₹" prefix; an empty one is shown as is.
			if (isNullOrEmpty(SharedPreferenceHelper.getGenericString(
					"SP_RENT_MONTHLY_RENT", this)))
				etAmountofrent.setText(SharedPreferenceHelper.getGenericString(
						"SP_RENT_MONTHLY_RENT", this));
			else
				etAmountofrent
						.setText("₹"
								+ SharedPreferenceHelper.getGenericString(
								"SP_RENT_MONTHLY_RENT", this));

			String increasePt = SharedPreferenceHelper.getGenericString(
					"SP_RENT_RENT_INCREASE_UPON_RENEWAL", this);
			// A missing percentage is shown as "0".
			if (isNullOrEmpty(increasePt)) {
				etPercentageIncreaseinRent.setText("0");
			} else {
				etPercentageIncreaseinRent.setText(increasePt);
			}

			etAmountOfmaintenance
					.setText("₹"
							+ SharedPreferenceHelper.getGenericString(
									"SP_RENT_MONTHLY_MAINTENANCE_FEE", this));
		} else {
			monthlyrent = false;
			layoutMonthly.setVisibility(View.GONE);
		}

		String depositAmount = SharedPreferenceHelper.getGenericString(
				"SP_RENT_SECURITY_DEPOSIT_AMOUNT", this);
		// With no saved deposit, the deposit payment fields and the advance start blank. Otherwise
		// the saved payment mode selects the spinner entry and decides which fields appear.
		if (isNullOrEmpty(depositAmount)) {
			etDepositAmount.setText("");
			etBankName.setText("");
			etChequeDDNum.setText("");
			etChequeDate.setText("");
			etTokenAdvance.setText("");
		} else {

			if (isNullOrEmpty(depositAmount)) {
				etDepositAmount.setText(depositAmount);
			} else {
				etDepositAmount.setText("₹" + depositAmount);
			}

			String strModeOfdepPay = SharedPreferenceHelper.getGenericString(
					"SP_RENT_MODE_OF_PAYMENT_FOR_FINAL_AMOUNT", this);
			// getPosition finds the saved mode text among the adapter entries, so the spinner
			// returns to the mode that NextClick stored.
			int spinnerPosition = adapterPayMode
					.getPosition(strModeOfdepPay);
			spModeOfPayment.setSelection(spinnerPosition);
			// Cash hides bank, reference and date. Every other mode shows them, sets the reference
			// hint for that mode and refills the three saved values.
			if (strModeOfdepPay.equalsIgnoreCase("Cash")) {
				etBankName.setVisibility(View.GONE);
				etChequeDDNum.setVisibility(View.GONE);
				etChequeDate.setVisibility(View.GONE);
			} else {
				etBankName.setVisibility(View.VISIBLE);
				etChequeDDNum.setVisibility(View.VISIBLE);
				etChequeDate.setVisibility(View.VISIBLE);
				// Each non-cash branch sets its own hint on chqNoLayout and then reads the same
				// three keys; the Demand Draft branch also matches the text "dd no".
				if (strModeOfdepPay.equalsIgnoreCase("Online Transfer")) {
					etChequeDDNum.setVisibility(View.VISIBLE);
					etBankName.setVisibility(View.VISIBLE);
					chqNoLayout.setHint("Online Transfer Ref No");

					etChequeDDNum.setText(SharedPreferenceHelper
							.getGenericString(
									"SP_RENT_CHEQUE_NO_FOR_FINAL_AMOUNT", this));
					etBankName.setText(SharedPreferenceHelper.getGenericString(
							"SP_RENT_NAME_OF_THE_BANK_FOR_FINAL_AMOUNT", this));
					etChequeDate.setText(SharedPreferenceHelper
							.getGenericString("SP_RENT_DATE_FOR_FINAL_AMOUNT",
									this));
				} else if (strModeOfdepPay.equalsIgnoreCase("dd no")
						|| strModeOfdepPay.equalsIgnoreCase("Demand Draft")) {
					etChequeDDNum.setVisibility(View.VISIBLE);
					etBankName.setVisibility(View.VISIBLE);
					etChequeDDNum.setHint("");
					chqNoLayout.setHint("DD No");

					etChequeDDNum.setText(SharedPreferenceHelper
							.getGenericString(
									"SP_RENT_CHEQUE_NO_FOR_FINAL_AMOUNT", this));
					etBankName.setText(SharedPreferenceHelper.getGenericString(
							"SP_RENT_NAME_OF_THE_BANK_FOR_FINAL_AMOUNT", this));
					etChequeDate.setText(SharedPreferenceHelper
							.getGenericString("SP_RENT_DATE_FOR_FINAL_AMOUNT",
									this));
				} else if (strModeOfdepPay.equalsIgnoreCase("Cheque")) {
					etChequeDDNum.setVisibility(View.VISIBLE);
					etBankName.setVisibility(View.VISIBLE);
					etChequeDDNum.setHint("");
					chqNoLayout.setHint("Cheque No");
					etChequeDDNum.setText(SharedPreferenceHelper
							.getGenericString(
									"SP_RENT_CHEQUE_NO_FOR_FINAL_AMOUNT", this));
					etBankName.setText(SharedPreferenceHelper.getGenericString(
							"SP_RENT_NAME_OF_THE_BANK_FOR_FINAL_AMOUNT", this));
					etChequeDate.setText(SharedPreferenceHelper
							.getGenericString("SP_RENT_DATE_FOR_FINAL_AMOUNT",
									this));
				}
			}
		}
		String advAmount = SharedPreferenceHelper.getGenericString(
				"SP_RENT_ADVANCE_PAYMENT", this);
		// With no saved advance the balance field is hidden. Otherwise the advance section is
		// restored like the deposit, using the advance keys and chqNoLayoutadv.
		if (isNullOrEmpty(advAmount)) {
			etTokenAdvance.setText("");
			etDepositAmountFinal.setVisibility(View.GONE);
		} else {
			if (isNullOrEmpty(advAmount)) {
				etTokenAdvance.setText(advAmount);
			} else {
				etTokenAdvance.setText("₹" + advAmount);
			}

			String advModeOfPayment = SharedPreferenceHelper
					.getGenericString(
							"SP_RENT_MODE_OF_PAYMENT_FOR_TOKEN_ADVANCE", this);
			int spinnerPosition = adapterAdvMode.getPosition(advModeOfPayment);
			spAdvPayMode.setSelection(spinnerPosition);
			if (advModeOfPayment.equalsIgnoreCase("Cash")) {
				etAdvBankName.setVisibility(View.GONE);
				etAdvDate.setVisibility(View.GONE);
				etAdvChequeDDNum.setVisibility(View.GONE);
			} else {
				etAdvBankName.setVisibility(View.VISIBLE);
				etAdvDate.setVisibility(View.VISIBLE);
				etAdvChequeDDNum.setVisibility(View.VISIBLE);
				if (advModeOfPayment.equalsIgnoreCase("Online Transfer")) {
					etAdvDate.setText(SharedPreferenceHelper.getGenericString(
							"SP_RENT_DATE_FOR_ADVANCE", this));
					etAdvChequeDDNum.setText(SharedPreferenceHelper
							.getGenericString("SP_RENT_CHEQUE_NO_ADVANCE", this));
					etAdvBankName
							.setText(SharedPreferenceHelper
									.getGenericString(
											"SP_RENT_NAME_OF_THE_BANK_FOR_ADVANCE_PAYMENT",
											this));
					chqNoLayoutadv.setHint("Online Transfer Ref No");
				} else if (advModeOfPayment.equalsIgnoreCase("dd no") || advModeOfPayment.equalsIgnoreCase("dd")
						|| advModeOfPayment.equalsIgnoreCase("Demand Draft")) {
					etAdvDate.setText(SharedPreferenceHelper.getGenericString(
							"SP_RENT_DATE_FOR_ADVANCE", this));
					etAdvChequeDDNum.setText(SharedPreferenceHelper
							.getGenericString("SP_RENT_CHEQUE_NO_ADVANCE", this));
					etAdvBankName
							.setText(SharedPreferenceHelper
									.getGenericString(
											"SP_RENT_NAME_OF_THE_BANK_FOR_ADVANCE_PAYMENT",
											this));
					chqNoLayoutadv.setHint("DD No");
				} else if (advModeOfPayment.equalsIgnoreCase("Cheque")) {
					etAdvDate.setText(SharedPreferenceHelper.getGenericString(
							"SP_RENT_DATE_FOR_ADVANCE", this));
					etAdvChequeDDNum.setText(SharedPreferenceHelper
							.getGenericString("SP_RENT_CHEQUE_NO_ADVANCE", this));
					etAdvBankName
							.setText(SharedPreferenceHelper
									.getGenericString(
											"SP_RENT_NAME_OF_THE_BANK_FOR_ADVANCE_PAYMENT",
											this));
					chqNoLayoutadv.setHint("Cheque No");
				}
			}
		}

	}

	/**
	 * Checks fields in screen order and stops at the first gap, showing a message and focusing
	 * that field. Monthly agreements need the increase percentage and the rent. Every agreement
	 * needs a deposit, and a non-cash deposit needs date, reference and bank. Advance details are
	 * needed only when the advance is above 0 and its mode is not cash; an empty advance counts as
	 * 0.
	 */
	public boolean validate() {
		boolean result = false;
		if (monthlyrent) {
			if (isNullOrEmpty(etPercentageIncreaseinRent)) {
				showMessage("Enter Rent Increase upon renewal ");
				etPercentageIncreaseinRent.requestFocus();
				return false;
			}
			if (isNullOrEmpty(etAmountofrent)) {
				showMessage("Enter Rent Amount ");
				etAmountofrent.requestFocus();
				return false;
			}
		}
		// An empty deposit shows a message and falls through to return result, which is still
		// false.
		if (isNullOrEmpty(etDepositAmount)) {
			showMessage("Enter Security Deposit amount ");
			etDepositAmount.requestFocus();
		} else {
			String modeofPaymentSecurity = spModeOfPayment.getItemAtPosition(
					spModeOfPayment.getSelectedItemPosition()).toString();
			if (!modeofPaymentSecurity.equalsIgnoreCase("cash")) {
				if (isNullOrEmpty(etChequeDate)) {
					showMessage("Enter the Date");
					etChequeDate.requestFocus();
					return false;
				}
				if (isNullOrEmpty(etChequeDDNum)) {
					showMessage("Enter Reference Number ");
					etChequeDDNum.requestFocus();
					return false;
				}

				if (isNullOrEmpty(etBankName)) {
					showMessage("Enter Bank Name");
					etBankName.requestFocus();
					return false;
				}
			}
			// The sign and ".00" are removed before parsing, so "₹2500.00" becomes 2500 and
			// requires advance details unless its mode is cash.
			String strToken = etTokenAdvance.getText().toString().replace("₹", "").replace(".00","");
			int advanceAmount = 0;
			if (!isNullOrEmpty(strToken))
				advanceAmount = Integer.parseInt(strToken);
			if (advanceAmount > 0) {

				String modeofPaymentAdvance = spAdvPayMode.getItemAtPosition(
						spAdvPayMode.getSelectedItemPosition()).toString();
				// Cash needs no further advance details.
				if (modeofPaymentAdvance.equalsIgnoreCase("cash")) {
				} else {
					if (isNullOrEmpty(etAdvDate)) {
						showMessage("Enter the Date");
						etAdvDate.requestFocus();
						return false;
					}
					if (isNullOrEmpty(etAdvChequeDDNum)) {
						showMessage("Enter Reference Number ");
						etAdvChequeDDNum.requestFocus();
						return false;
					}
					if (isNullOrEmpty(etAdvBankName)) {
						showMessage("Enter Bank Name");
						etAdvBankName.requestFocus();
						return false;
					}
				}
			}
			result = true;
		}
		return result;
	}

	/**
	 * Reacts to each spinner by its view id. For the two payment-mode spinners the position
	 * indexes mode_of_payment. Cash hides the bank, reference and date fields and blanks their
	 * saved keys at once; other modes show the fields and set the reference hint. This also runs
	 * for selections made in code, such as those DisplayValue restores.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		// NextClick reads the due date straight from the spinner, so a selection here changes
		// nothing else.
		case R.id.sp_due_date:
			int sp_due_value = due_date[position];
			break;

		case R.id.sp_adv_payment_mode:
			String sp_adv_value = mode_of_payment[position];
			if (sp_adv_value.equalsIgnoreCase("Cash")) {
				etAdvChequeDDNum.setVisibility(View.GONE);
				etAdvBankName.setVisibility(View.GONE);
				etAdvDate.setVisibility(View.GONE);
				SharedPreferenceHelper.setGenericString(
						"SP_RENT_CHEQUE_NO_ADVANCE", "", RentDetails.this);
				SharedPreferenceHelper.setGenericString(
						"SP_RENT_NAME_OF_THE_BANK_FOR_ADVANCE_PAYMENT", "",
						RentDetails.this);
				SharedPreferenceHelper.setGenericString(
						"SP_RENT_DATE_FOR_ADVANCE", "", RentDetails.this);
			} else {
				if (sp_adv_value.equalsIgnoreCase("Online Transfer")) {
					etAdvChequeDDNum.setVisibility(View.VISIBLE);
					etAdvBankName.setVisibility(View.VISIBLE);
					chqNoLayoutadv.setHint("Online Transfer Ref No");
					etAdvDate.setVisibility(View.VISIBLE);
				} else if (sp_adv_value.equalsIgnoreCase("dd")
						|| sp_adv_value.equalsIgnoreCase("dd no")
						|| sp_adv_value.equalsIgnoreCase("Demand Draft")) {
					etAdvChequeDDNum.setVisibility(View.VISIBLE);
					etAdvBankName.setVisibility(View.VISIBLE);
					chqNoLayoutadv.setHint("DD No");
					etAdvDate.setVisibility(View.VISIBLE);
				} else if (sp_adv_value.equalsIgnoreCase("Cheque")) {
					etAdvChequeDDNum.setVisibility(View.VISIBLE);
					etAdvBankName.setVisibility(View.VISIBLE);
					chqNoLayoutadv.setHint("Cheque No");
					etAdvDate.setVisibility(View.VISIBLE);
				}
			}
			break;
		case R.id.sp_payment_mode:
			String value = mode_of_payment[position];
			if (value.equalsIgnoreCase("cash")) {
				etChequeDDNum.setVisibility(View.GONE);
				etBankName.setVisibility(View.GONE);
				etChequeDate.setVisibility(View.GONE);
				SharedPreferenceHelper.setGenericString(
						"SP_RENT_CHEQUE_NO_FOR_FINAL_AMOUNT", "",
						RentDetails.this);
				SharedPreferenceHelper.setGenericString(
						"SP_RENT_NAME_OF_THE_BANK_FOR_FINAL_AMOUNT", "",
						RentDetails.this);
				SharedPreferenceHelper.setGenericString(
						"SP_RENT_DATE_FOR_FINAL_AMOUNT", "", RentDetails.this);
			} else {

				if (value.equalsIgnoreCase("Online Transfer")) {
					etChequeDDNum.setVisibility(View.VISIBLE);
					etBankName.setVisibility(View.VISIBLE);
					chqNoLayout.setHint("Online Transfer Ref No");
					etChequeDate.setVisibility(View.VISIBLE);
				} else if (value.equalsIgnoreCase("dd")
						|| value.equalsIgnoreCase("dd no")
						|| value.equalsIgnoreCase("Demand Draft")) {
					etChequeDDNum.setVisibility(View.VISIBLE);
					etBankName.setVisibility(View.VISIBLE);
					chqNoLayout.setHint("DD No");
					etChequeDate.setVisibility(View.VISIBLE);
				} else if (value.equalsIgnoreCase("Cheque")) {
					etChequeDDNum.setVisibility(View.VISIBLE);
					etBankName.setVisibility(View.VISIBLE);
					chqNoLayout.setHint("Cheque No");
					etChequeDate.setVisibility(View.VISIBLE);
				}
			}

			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Receives the chosen date. An id of 1 fills the advance date and any other id fills the
	 * deposit date, to match the "num" values 1 and 2 set in onCreate.
	 */
	@Override
	public void returnDate(String date, int id) {
		if (id == 1)
			etAdvDate.setText(date);
		else
			etChequeDate.setText(date);

	}

	/**
	 * Shows msg for 10 seconds with a CountDownTimer. Each one-second tick shows the help views
	 * again and sets timerStatus; onFinish clears and hides them and resets timerStatus. Each call
	 * starts a new timer and overwrites helpCountDownTimer.
	 */
	public void setHelpText(final String msg) {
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
				help_layout.setVisibility(View.GONE);
				timerStatus = false;
			}
		}.start();
	}

	/**
	 * Only info1 and info2 have help messages; info3 and info6 are registered in initialize but
	 * reach default and do nothing. Each message shown is set to hide after 8 seconds through
	 * runnable.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.info1:
			String monthlyMsg = "Monthly Maintenance Fee: Any monthly expenses such as association dues, waste disposal etc.\n\n"
					+ "Rent increase upon renewal (in %): On extension of this lease, what is the percentage increase in monthly rent\n";
			setHelpTexts(monthlyMsg, R.id.info1);
			helpText.postDelayed(runnable, 8000);
			break;

		case R.id.info2:
			String depositMsg = "Advance Amount: Also called booking amount or token advance\n"
					+ "Balance Amount : Amount to be paid at the time of signing agreement. Exclude advance payment made, if any\n\n"
					+ "If there is no security deposit involved, enter 0 to remove this entire clause form the agreement. If you wish to enter the details later, leave it blank.";
			setHelpTexts(depositMsg, R.id.info2);
			helpText.postDelayed(runnable, 8000);
			break;
		default:
			break;
		}
	}

	/**
	 * Cancels any pending hide first, then toggles by icon. If help is open and the same icon is
	 * tapped again, help closes. A different icon, or a closed panel, shows msg and records
	 * viewid. Example: info1 then info1 closes the help; info1 then info2 switches to the deposit
	 * text.
	 */
	public void setHelpTexts(String msg, int viewid) {
		currentOpenId = viewid;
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
	 * After the default handling in super, Back opens PropertyDetails and finishes this screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(RentDetails.this, PropertyDetails.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Recomputes the balance as deposit minus advance on each edit of the advance, reading both
	 * with "₹" removed. Example: deposit "₹50000" and advance "₹10000" give a balance of "40000".
	 * With no deposit the balance is negative, so an advance of 5000 gives "-5000".
	 */
	TextWatcher advanceWatch = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			String input = s.toString().replace("₹","");
			// An empty advance hides the balance field and its layout.
			if (input.length() >= 1) {

				int intToken = Integer.parseInt(input);
				etDepositAmountFinal.setVisibility(View.VISIBLE);
				findViewById(R.id.ly_advance_deposit).setVisibility(
						View.VISIBLE);
				String strDeposit = etDepositAmount.getText().toString().replace("₹", "");
				etDepositAmountFinal.setKeyListener(null);
				if (isNullOrEmpty(strDeposit)) {
					etDepositAmountFinal
							.setText("" + (0 - intToken));
				} else if (intToken > Integer.parseInt(strDeposit)) {
					// An advance above the deposit is rejected by clearing it, with a toast; the
					// balance then follows the empty-advance path below.
					etTokenAdvance.setText("");
					Toast.makeText(RentDetails.this,
							"Advance amount cannot be greater than Deposit amount",
							Toast.LENGTH_SHORT).show();
				} else {
					etDepositAmountFinal.setText(""
							+ (Integer.parseInt(strDeposit) - intToken));
				}
			} else {
				etDepositAmountFinal.setVisibility(View.GONE);
				findViewById(R.id.ly_advance_deposit).setVisibility(View.GONE);
			}
		}
	};
}
