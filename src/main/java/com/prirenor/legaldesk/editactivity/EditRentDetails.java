/*
 * Edits the rent and deposit step (5/7) of a document. The document arrives as an UpdateDocument
 * in the "EDIT_DOC_KEY" extra, and DisplayValue fills the form from its field values. On Next,
 * validate checks the form and NextClick writes the values back and passes the same object to
 * EditAdditionalterms; Back passes it to EditPropertyDetails. While the form is open, the spinner
 * listeners show or hide the cheque, bank and date fields, write the chosen payment mode straight
 * into the document, and a text watcher keeps the balance equal to deposit minus advance. The
 * monthlyrent flag is set by DisplayValue and read by validate and NextClick, so DisplayValue has
 * to run before either of them.
 */
package com.prirenor.legaldesk.editactivity;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.apimodel.UpdateDocument;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.fragments.DatePickerFragment;
import com.prirenor.legaldesk.util.DepositWatcher;
import com.prirenor.legaldesk.util.NumberTextWatcher;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class EditRentDetails extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, DatePickerFragment.TheListener {
	TextView header,section, next;
	Typeface tf;
	/**
	 * These ids are static, so every instance of this screen shares them. setHelpTexts compares
	 * them to tell a second tap on the same info icon from a tap on a different one.
	 */
	static int previousOpenId=0,currentOpenId=0;
	UpdateDocument document;
	TextInputLayout  chqNoLayout, chqNoLayoutadv;
	ImageView monthly_info,ivNext, ivPrevious,security_dep_info,advance_info, deposit_detail_info;
	EditText etAmountofrent,etChequeDate,etAdvDate, etPercentageIncreaseinRent, etAmountOfmaintenance, etDepositAmount, etChequeDDNum, etBankName,etAdvBankName,etAdvChequeDDNum,etDepositAmountFinal;
	EditText etTokenAdvance;
	TextView helpText,moreOptions;
	LinearLayout help_layout,layoutMonthly;
	ArrayAdapter<Integer> dataAdapter;
	Spinner spDueDate,spModeOfPayment,spAdvPayMode;
	/**
	 * Each position is the day minus one, so setSelection(4) in initialize picks day 5, and
	 * DisplayValue maps a stored day back to its position with getPosition.
	 */
	Integer[] due_date = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31};
	/**
	 * Both payment spinners are built from this one array, and onItemSelected indexes it by the
	 * spinner position, so its order must match the adapters. These strings are also what gets
	 * stored as a mode and what DisplayValue looks up.
	 */
	String[] mode_of_payment = {"Cheque", "Demand Draft", "Online Transfer","Cash"};
	ArrayAdapter<String> adapterPayMode;
	ArrayAdapter<String> adapterAdvMode;
	/**
	 * Only DisplayValue sets this, from the agreement type. validate and NextClick read it to
	 * decide whether the monthly rent fields are checked and saved.
	 */
	boolean monthlyrent=false;
	Runnable runnable;
	/**
	 * timerStatus is changed only by the timer in setHelpText. ishelpOpen follows the panel that
	 * setHelpTexts opens, and runnable clears it.
	 */
	boolean timerStatus=false , ishelpOpen=false ;
	CountDownTimer helpCountDownTimer;
	/**
	 * Every NumberTextWatcher in initialize gets this same format string.
	 */
	String format = "#######";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_rent);
		// Every later step reads this object's field values, so the extra has to carry an
		// UpdateDocument.
		document=(UpdateDocument) getIntent().getSerializableExtra("EDIT_DOC_KEY");
		// initialize ends by calling DisplayValue, so the form is filled and monthlyrent is set
		// before the user can press Next.
		initialize();
		setFonts();
		setHeaderNavigation();
		setupNavigationDrawer();
		setUpRightDrawer();
		setNavigationTextColor((TextView) findViewById(R.id.my_document));
		moreOptions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The label is compared ignoring case, so "More Options" matches. Collapsing
				// clears the advance and the balance text and hides the balance.
				if (moreOptions.getText().toString().equalsIgnoreCase("more options")){
					etTokenAdvance.setVisibility(View.VISIBLE);
					moreOptions.setText("Less Options");
				}
				else {
					moreOptions.setText("More Options");
					etTokenAdvance.setVisibility(View.GONE);
					etTokenAdvance.setText("");
					etDepositAmountFinal.setVisibility(View.GONE);
					etDepositAmountFinal.setText("");
				}
			}
		});

		// The picker gets 1 under "num". returnDate sends a date with id 1 to etAdvDate and any
		// other id to etChequeDate.
		etAdvDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogFragment picker = new DatePickerFragment();
				Bundle bundle=new Bundle();
				bundle.putInt("num",1);
				picker.setArguments(bundle);
				picker.show(getFragmentManager(), "datePicker");
			}
		});
		// The picker gets 2 under "num", which falls into returnDate's else branch and fills the
		// deposit cheque date.
		etChequeDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogFragment picker = new DatePickerFragment();
				Bundle bundle=new Bundle();
				bundle.putInt("num",2);
				picker.setArguments(bundle);
				picker.show(getFragmentManager(), "datePicker");
			}
		});

		// The Next text and the right arrow set up in initialize both go through NextClick, so
		// both have the same validation and save.
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NextClick();
			}
		});
		// onClick posts this 8000 ms after an info tap to hide the help text. setHelpTexts removes
		// any pending copy first, so an earlier post cannot hide a message opened later.
		runnable = new Runnable() {

			@Override
			public void run() {
				helpText.setVisibility(View.GONE);
				ishelpOpen=false;
			}
		};

	}

	/**
	 * Does nothing unless validate returns true. It then copies the form into the document's field
	 * values and clears any group that does not apply: the monthly fields when the agreement is
	 * not monthly, and the cheque, bank and date fields of each payment group whose spinner shows
	 * Cash. Amounts are stored with "₹" removed, so "₹25000" becomes "25000". Finally it starts
	 * EditAdditionalterms with the same document and finishes this activity.
	 */
	private void NextClick() {
		if (validate()) {
			if (!monthlyrent){
				document.getFIELD_VALUE().setDateOfrentpayment("");
				document.getFIELD_VALUE().setAmountOfmaintenance("");
				document.getFIELD_VALUE().setAmountOfrent("");
				document.getFIELD_VALUE().setPercentageIncreaseinRent("");
			}
			else {
				document.getFIELD_VALUE().setDateOfrentpayment(spDueDate.getSelectedItem().toString());
				// Maintenance is optional: if the text is empty once "₹" is stripped, "" is
				// stored. The log line only prints a stored preference value.
				if (isNullOrEmpty(getEditText(etAmountOfmaintenance).replace("₹",""))){
					document.getFIELD_VALUE().setAmountOfmaintenance("");
					Log.e("maintainance fee empty", SharedPreferenceHelper.getGenericString("SP_RENT_MONTHLY_MAINTENANCE_FEE", this));
				}
				else {
					document.getFIELD_VALUE().setAmountOfmaintenance(getEditText(etAmountOfmaintenance).replace("₹",""));
				}
				document.getFIELD_VALUE().setAmountOfrent(getEditText(etAmountofrent).replace("₹",""));
				document.getFIELD_VALUE().setPercentageIncreaseinRent(getEditText(etPercentageIncreaseinRent));

			}

			// The mode is taken from the spinner's displayed text, compared ignoring case, so
			// "Cash" from mode_of_payment matches.
			if (spModeOfPayment.getSelectedItem().toString().equalsIgnoreCase("cash")){
				document.getFIELD_VALUE().setChequeDDonlineNumFinal("");
				document.getFIELD_VALUE().setBankNameFinal("");
				document.getFIELD_VALUE().setDateOfchequeFinal("");
			}
			else {
				document.getFIELD_VALUE().setChequeDDonlineNumFinal(getEditText(etChequeDDNum));
				document.getFIELD_VALUE().setBankNameFinal(getEditText(etBankName));
				document.getFIELD_VALUE().setDateOfchequeFinal(getEditText(etChequeDate));
			}

			if (spAdvPayMode.getSelectedItem().toString().equalsIgnoreCase("cash")){
				document.getFIELD_VALUE().setDateOfchequeAdvance("");
				document.getFIELD_VALUE().setBankNameAdvance("");
				document.getFIELD_VALUE().setChequeDDonlineNumAdvance("");
			}
			else{
				document.getFIELD_VALUE().setDateOfchequeAdvance(getEditText(etAdvDate));
				document.getFIELD_VALUE().setBankNameAdvance(getEditText(etAdvBankName));
				document.getFIELD_VALUE().setChequeDDonlineNumAdvance(getEditText(etAdvChequeDDNum));
			}
			// The deposit is saved with no emptiness check here because validate has already
			// refused an empty deposit.
			document.getFIELD_VALUE().setDepositAmount(getEditText(etDepositAmount).replace("₹",""));
			// An empty advance and an empty balance are both stored as "", not as their raw text.
			if (isNullOrEmpty(getEditText(etTokenAdvance).replace("₹","")))
				document.getFIELD_VALUE().setTokenAdvance("");
			else
				document.getFIELD_VALUE().setTokenAdvance(getEditText(etTokenAdvance).replace("₹",""));

			if (isNullOrEmpty(getEditText(etDepositAmountFinal).replace("₹",""))){
				document.getFIELD_VALUE().setDepositAmountFinal("");
			}else{
				document.getFIELD_VALUE().setDepositAmountFinal(getEditText(etDepositAmountFinal).replace("₹",""));
			}

			document.getFIELD_VALUE().setModeOfPaymentFinal(spModeOfPayment.getSelectedItem().toString());
			document.getFIELD_VALUE().setModeOfPaymentAdvance(spAdvPayMode.getSelectedItem().toString());

			// The JSON string is used only for the log line. The next activity gets the document
			// itself as a Serializable extra.
			Gson gson = new Gson();
			Type token = new TypeToken<UpdateDocument>() {
			}.getType();
			String json = gson.toJson(document, token);
			Log.e("Res", "json " + json);
			Intent intent = new Intent(this, EditAdditionalterms.class);
			intent.putExtra("EDIT_DOC_KEY", document);
			startActivity(intent);
			// Finishing drops this screen, so the next step works from the document carried in the
			// intent.
			finish();
		}
	}


	/**
	 * Binds the views, attaches the watchers and spinner listeners, and fills the spinners with
	 * their defaults. DisplayValue runs last so stored values replace those defaults; for example,
	 * the default due day 5 gives way to a stored "12".
	 */
	private void initialize() {
		header = (TextView) findViewById(R.id.tv_header);
		section= (TextView) findViewById(R.id.count);
		next = (TextView) findViewById(R.id.tv_next);
		help_layout = (LinearLayout) findViewById(R.id.help_layout);
		helpText = (TextView) findViewById(R.id.help_text);
		monthly_info= (ImageView)findViewById(R.id.info1);
		security_dep_info= (ImageView)findViewById(R.id.info2);
		advance_info= (ImageView)findViewById(R.id.info6);
		deposit_detail_info= (ImageView)findViewById(R.id.info3);
		monthly_info.setOnClickListener(this);
		security_dep_info.setOnClickListener(this);
		advance_info.setOnClickListener(this);
		deposit_detail_info.setOnClickListener(this);
		moreOptions=(TextView)findViewById(R.id.more);
		chqNoLayoutadv=(TextInputLayout)findViewById(R.id.ip_adv_cheque);
		chqNoLayout=(TextInputLayout) findViewById(R.id.ip_cheque);
		etAmountofrent=(EditText)findViewById(R.id.et_monthly_rent);
		// Amount fields get the "#######" NumberTextWatcher. The percentage field does not.
		etAmountofrent.addTextChangedListener(new NumberTextWatcher(etAmountofrent,format));
		etAmountOfmaintenance=(EditText)findViewById(R.id.et_monthly_fee);
		etAmountOfmaintenance.addTextChangedListener(new NumberTextWatcher(etAmountOfmaintenance,format));
		etPercentageIncreaseinRent = (EditText)findViewById(R.id.et_rent_renewal);
		etDepositAmount=(EditText)findViewById(R.id.et_security_deposit);
		etDepositAmount.addTextChangedListener(new NumberTextWatcher(etDepositAmount,format));
		etDepositAmountFinal=(EditText)findViewById(R.id.et_balance_payment);
		etDepositAmountFinal.addTextChangedListener(new NumberTextWatcher(etDepositAmountFinal,format));
		etTokenAdvance=(EditText)findViewById(R.id.et_advance_payment);
		etTokenAdvance.addTextChangedListener(new NumberTextWatcher(etTokenAdvance,format));
		etChequeDDNum=(EditText)findViewById(R.id.et_cheque);
		etBankName=(EditText)findViewById(R.id.et_name_bank);
		etChequeDate=(EditText) findViewById(R.id.et_date);

		spDueDate=(Spinner)findViewById(R.id.sp_due_date);
		spModeOfPayment=(Spinner) findViewById(R.id.sp_payment_mode);
		spAdvPayMode=(Spinner) findViewById(R.id.sp_adv_payment_mode);
		etAdvChequeDDNum=(EditText)findViewById(R.id.et_advance_cheque);
		etAdvBankName=(EditText)findViewById(R.id.et_adv_name_bank);
		etAdvDate=(EditText) findViewById(R.id.et_adv_date);
		etChequeDate=(EditText) findViewById(R.id.et_date);

		layoutMonthly=(LinearLayout)findViewById(R.id.ly_monthly_rent);

		// The balance is read-only here. Only the advance and deposit watchers fill it.
		etDepositAmountFinal.setKeyListener(null);

		// The advance field carries two watchers: the NumberTextWatcher added above, and this one
		// that derives the balance. A DepositWatcher derives it again when the deposit changes.
		etTokenAdvance.addTextChangedListener(advanceWatch);
		etDepositAmount.addTextChangedListener(new DepositWatcher(etTokenAdvance, etDepositAmountFinal));
		// One listener serves all three spinners and tells them apart by id in onItemSelected. It
		// is attached before the adapters and selections below are set.
		spDueDate.setOnItemSelectedListener(this);
		spModeOfPayment.setOnItemSelectedListener(this);
		spAdvPayMode.setOnItemSelectedListener(this);

		dataAdapter=new ArrayAdapter<>(this,R.layout.spinner_layout,due_date);
		dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
		spDueDate.setAdapter(dataAdapter);
		// Index 4 of due_date is day 5, which is the default when the document has no stored due
		// day.
		spDueDate.setSelection(4);

		adapterPayMode=new ArrayAdapter<>(this,R.layout.spinner_layout,mode_of_payment);
		adapterPayMode.setDropDownViewResource(R.layout.spinner_layout);
		spModeOfPayment.setAdapter(adapterPayMode);
		// Index 0 is "Cheque", so both payment groups start on Cheque with their number, bank and
		// date fields visible.
		spModeOfPayment.setSelection(0);

		adapterAdvMode=new ArrayAdapter<>(this,R.layout.spinner_layout,mode_of_payment);
		adapterAdvMode.setDropDownViewResource(R.layout.spinner_layout);
		spAdvPayMode.setAdapter(adapterAdvMode);
		spAdvPayMode.setSelection(0);

		header.setText("Rent Details");
		// This is the position shown in the step counter of the edit flow.
		section.setText("5/7");
		ivNext = (ImageView) findViewById(R.id.right_arrow);
		ivPrevious = (ImageView) findViewById(R.id.left_arrow);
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

		// The two date fields cannot be typed into or focused. A tap opens the picker through the
		// click listeners set in onCreate, and returnDate writes the chosen text.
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
	 * Applies Roboto-Regular from the app assets to the inputs, headers and TextInputLayouts. It
	 * runs after initialize because it uses the fields bound there.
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
		TextView tvMonthlyHeader = (TextView)findViewById(R.id.tv_address);
		TextView tvSecurityDepositHeader = (TextView)findViewById(R.id.tv_security_deposit_details);
		TextView tvDepositPayDetail = (TextView)findViewById(R.id.tv_security_payment);
		TextView tvAdvPayDetail = (TextView)findViewById(R.id.tv_advance_payment);
		TextView tvRentDueHeader = (TextView)findViewById(R.id.tv_due_date);
		TextView tvAdvModePayHeader = (TextView)findViewById(R.id.tv_adv_mode_pay);
		TextView tvSecurityModeHeader = (TextView)findViewById(R.id.tv_mode_pay);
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
	 * Fills the form from the document. An agreement type equal to "monthlyrental", ignoring case,
	 * shows the monthly section and sets monthlyrent; any other type hides it. The deposit and
	 * advance groups are then restored separately, each showing or hiding its own cheque, bank and
	 * date fields by its stored mode.
	 */
	private void DisplayValue(){
		if(document.getFIELD_VALUE().getTypeOfAgreement().equalsIgnoreCase("monthlyrental"))
		{
			monthlyrent=true;
			layoutMonthly.setVisibility(View.VISIBLE);
			if(!isNullOrEmpty(document.getFIELD_VALUE().getAmountOfrent())){
				etAmountofrent.setText(document.getFIELD_VALUE().getAmountOfrent());
			}
			String increasePt = document.getFIELD_VALUE().getPercentageIncreaseinRent();
			if(isNullOrEmpty(increasePt)){
				// A missing increase percentage is shown as "0", so validate's emptiness check
				// passes for such documents unless the user clears the field.
				etPercentageIncreaseinRent.setText("0");
			}
			else
				etPercentageIncreaseinRent.setText(increasePt);

			etAmountOfmaintenance.setText(document.getFIELD_VALUE().getAmountOfmaintenance());
			String rentdueon = document.getFIELD_VALUE().getDateOfrentpayment();

			if(!isNullOrEmpty(rentdueon)){
				// The stored day is parsed as an int and looked up in the adapter; for example,
				// "12" gives position 11.
				int pos = dataAdapter.getPosition(Integer.parseInt(rentdueon));
				spDueDate.setSelection(pos);
			}
		}
		else{
			monthlyrent=false;
			layoutMonthly.setVisibility(View.GONE);
		}

		String depositAmount = document.getFIELD_VALUE().getDepositAmount();

		// With no stored deposit, the deposit-side fields and the advance are cleared and the
		// spinner keeps its Cheque default.
		if(isNullOrEmpty(depositAmount)) {
			etDepositAmount.setText("");
			etBankName.setText("");
			etChequeDDNum.setText("");
			etChequeDate.setText("");
			etTokenAdvance.setText("");
		}
		else {
			etDepositAmount.setText(depositAmount);
			String strModeOfdepPay = document.getFIELD_VALUE().getModeOfPaymentFinal();

			// The stored mode is looked up by exact text among the mode_of_payment entries used by
			// the adapter.
			int spinnerPosition = adapterPayMode.getPosition(strModeOfdepPay);
			spModeOfPayment.setSelection(spinnerPosition);

			// Visibility is set here as well as in onItemSelected. The text "dd no" gets the DD
			// hint, the same as "Demand Draft".
			if (strModeOfdepPay.equalsIgnoreCase("cash")) {
				etBankName.setVisibility(View.GONE);
				etChequeDDNum.setVisibility(View.GONE);
				etChequeDate.setVisibility(View.GONE);
			} else {
				etBankName.setVisibility(View.VISIBLE);
				etChequeDDNum.setVisibility(View.VISIBLE);
				etChequeDate.setVisibility(View.VISIBLE);

				if (strModeOfdepPay.equalsIgnoreCase("Online Transfer")) {
					chqNoLayout.setHint("Online Transfer Ref No");
					etChequeDDNum.setText(document.getFIELD_VALUE().getChequeDDonlineNumFinal());
					etBankName.setText(document.getFIELD_VALUE().getBankNameFinal());
					etChequeDate.setText(document.getFIELD_VALUE().getDateOfchequeFinal());
				} else if (strModeOfdepPay.equalsIgnoreCase("dd no") || strModeOfdepPay.equalsIgnoreCase("Demand Draft")) {
					chqNoLayout.setHint("DD No");
					etChequeDDNum.setText(document.getFIELD_VALUE().getChequeDDonlineNumFinal());
					etBankName.setText(document.getFIELD_VALUE().getBankNameFinal());
					etChequeDate.setText(document.getFIELD_VALUE().getDateOfchequeFinal());
				} else if (strModeOfdepPay.equalsIgnoreCase("Cheque")){
					chqNoLayout.setHint("Cheque No");
					etChequeDDNum.setText(document.getFIELD_VALUE().getChequeDDonlineNumFinal());
					etBankName.setText(document.getFIELD_VALUE().getBankNameFinal());
					etChequeDate.setText(document.getFIELD_VALUE().getDateOfchequeFinal());
				}
			}

		}
		String advAmount = document.getFIELD_VALUE().getTokenAdvance();

		// With no advance (empty, or the text "null" a residential submit sends), the balance field
		// stays hidden.
		if(isNullOrEmpty(advAmount) || advAmount.equals("null")) {
			etTokenAdvance.setText("");
			etDepositAmountFinal.setVisibility(View.GONE);
		}
		else {
			etTokenAdvance.setText(advAmount);
			String advModeOfPayment = document.getFIELD_VALUE().getModeOfPaymentAdvance();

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

				// The date and bank name are restored only when they are non-empty, so empty
				// stored values leave those fields untouched.
				if (!isNullOrEmpty(document.getFIELD_VALUE().getDateOfchequeAdvance())){
					etAdvDate.setText(document.getFIELD_VALUE().getDateOfchequeAdvance());
				}
				if (!isNullOrEmpty(document.getFIELD_VALUE().getBankNameAdvance()))
				{
					etAdvBankName.setText(document.getFIELD_VALUE().getBankNameAdvance());
				}
				if (advModeOfPayment.equalsIgnoreCase("Online Transfer")) {
					etAdvChequeDDNum.setText(document.getFIELD_VALUE().getChequeDDonlineNumAdvance());
					chqNoLayoutadv.setHint("Online Transfer Ref No");
				} else if (advModeOfPayment.equalsIgnoreCase("dd no") || advModeOfPayment.equalsIgnoreCase("dd") || advModeOfPayment.equalsIgnoreCase("Demand Draft")) {
					etAdvChequeDDNum.setText(document.getFIELD_VALUE().getChequeDDonlineNumAdvance());
					chqNoLayoutadv.setHint("DD No");
				} else if (advModeOfPayment.equalsIgnoreCase("Cheque")) {
					etAdvChequeDDNum.setText(document.getFIELD_VALUE().getChequeDDonlineNumAdvance());
					chqNoLayoutadv.setHint("Cheque No");
				}
			}

		}
	}
	/**
	 * Checks run in a fixed order and stop at the first failure, which shows a message, focuses
	 * the field and returns false. The order is: the monthly percentage and then the rent (only
	 * when monthlyrent is set); the deposit; the deposit date, number and bank for any mode but
	 * Cash; and, when the advance is above zero and not Cash, its date, number and bank.
	 */
	public boolean validate(){
		boolean valid = true;

		if (monthlyrent) {


			if (isNullOrEmpty(etPercentageIncreaseinRent)) {
				showMessage("Enter Rent Increase upon renewal ");
				etPercentageIncreaseinRent.requestFocus();
				valid = false;
				return valid;
			}
			if (isNullOrEmpty(etAmountofrent)) {
				showMessage("Enter Rent Amount ");
				etAmountofrent.requestFocus();
				valid = false;
				return valid;
			}
		}
		if (isNullOrEmpty(etDepositAmount)) {
			showMessage("Enter Security Deposit amount ");
			etDepositAmount.requestFocus();
			valid = false;
			return valid;
		}
		// Reads the deposit mode through the item at the selected position, which is the same
		// string NextClick later reads with getSelectedItem.
		String value=spModeOfPayment.getItemAtPosition(spModeOfPayment.getSelectedItemPosition()).toString();
		if (!value.equalsIgnoreCase("cash")) {
			if (isNullOrEmpty(etChequeDate)) {
				showMessage("Enter the Date");
				etChequeDate.requestFocus();
				valid = false;
				return valid;
			}
			if (isNullOrEmpty(etChequeDDNum)) {
				showMessage("Enter Reference Number ");
				etChequeDDNum.requestFocus();
				valid = false;
				return valid;
			}
			if (isNullOrEmpty(etBankName)) {
				showMessage("Enter Bank Name");
				etBankName.requestFocus();
				valid = false;
				return valid;
			}
		}

			// The advance is parsed after "₹" is removed, so "₹5000" gives 5000. An empty field
			// counts as 0, and both empty and 0 skip every advance check.
			String strToken=etTokenAdvance.getText().toString().replace("₹","");
			Integer advanceAmount = 0;
			if (!isNullOrEmpty(strToken))
				advanceAmount = Integer.parseInt(strToken);
			if (advanceAmount > 0) {
				String value_adv=spAdvPayMode.getItemAtPosition(spAdvPayMode.getSelectedItemPosition()).toString();
				if (!value_adv.equalsIgnoreCase("cash")) {
					if (isNullOrEmpty(etAdvDate)) {
						showMessage("Enter the Date of Advance Payment");
						etAdvDate.requestFocus();
						valid = false;
						return valid;
					}
					// The missing-number message depends on the advance mode: Cheque, then Online
					// Transfer, and any other non-cash mode gets the DD wording.
					if (isNullOrEmpty(etAdvChequeDDNum)) {
						if (spAdvPayMode.getSelectedItem().toString().equalsIgnoreCase("Cheque")){
							showMessage("Enter Cheque Number for Advance Payment ");
							etAdvChequeDDNum.requestFocus();
							valid = false;
							return valid;
						}
						else if (spAdvPayMode.getSelectedItem().toString().equalsIgnoreCase("Online Transfer")){
							showMessage("Enter Reference Number for Advance Payment ");
							etAdvChequeDDNum.requestFocus();
							valid = false;
							return valid;
						}
						else{
							showMessage("Enter DD Number for Advance Payment ");
							etAdvChequeDDNum.requestFocus();
							valid = false;
							return valid;
						}
					}
					if (isNullOrEmpty(etAdvBankName)) {
						showMessage("Enter Bank Name of Advance Payment");
						etAdvBankName.requestFocus();
						valid = false;
						return valid;
					}
				}
			}

		return valid;
	}

	/**
	 * Recomputes the balance as deposit minus advance each time the advance text changes, for
	 * example 50000 - 10000 = 40000. Editing the deposit afterwards recomputes it in DepositWatcher.
	 * With an empty deposit the balance is shown as 0 - advance, for example -10000.
	 */
	TextWatcher advanceWatch =new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		// Non-empty advance text shows the balance field and ly_advance_deposit. If the advance
		// exceeds the deposit, for example 60000 against 50000, a toast is shown and the advance
		// is cleared. Clearing it calls this method again with empty text, which hides the balance
		// and the layout.
		@Override
		public void onTextChanged(CharSequence s, int i, int i1, int i2) {

			if (s.toString().replace("₹","").length()>=1){
				Integer intToken = Integer.parseInt(s.toString().replace("₹",""));

				etDepositAmountFinal.setVisibility(View.VISIBLE);
				findViewById(R.id.ly_advance_deposit).setVisibility(View.VISIBLE);
				String strDeposit=etDepositAmount.getText().toString().replace("₹","");
				// The key listener is reset on every change, so the balance stays read-only even
				// after it is shown again.
				etDepositAmountFinal.setKeyListener(null);
				if (isNullOrEmpty(strDeposit)) {
					etDepositAmountFinal.setText("" + (0 - intToken));
				}else{
				if (intToken > Integer.parseInt(strDeposit)){
					Toast.makeText(EditRentDetails.this,"Advance amount cannot be greater than Deposit amount",Toast.LENGTH_SHORT).show();
					etTokenAdvance.setText("");
				}
					else
					etDepositAmountFinal.setText("" + (Integer.parseInt(strDeposit) - intToken));
				}
			}
			else{
				etDepositAmountFinal.setVisibility(View.GONE);
				findViewById(R.id.ly_advance_deposit).setVisibility(View.GONE);
			}

		}

		@Override
		public void afterTextChanged(Editable editable) {

		}
	};

	/**
	 * The selected position indexes mode_of_payment, which is valid because both payment adapters
	 * are built from that array. The chosen mode is written into the document straight away, so it
	 * is carried along even when the user goes Back without pressing Next. Selecting a due day
	 * does nothing here; NextClick reads the day from the spinner.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {

			case R.id.sp_due_date:
				break;

			case R.id.sp_adv_payment_mode:
				String sp_adv_value= mode_of_payment[position];
				if (sp_adv_value.equalsIgnoreCase("Cash")) {
					etAdvChequeDDNum.setVisibility(View.GONE);
					etAdvBankName.setVisibility(View.GONE);
					etAdvDate.setVisibility(View.GONE);
					document.getFIELD_VALUE().setModeOfPaymentAdvance("Cash");
				} else if (sp_adv_value.equalsIgnoreCase("Online Transfer")) {
					etAdvChequeDDNum.setVisibility(View.VISIBLE);
					etAdvBankName.setVisibility(View.VISIBLE);
					chqNoLayoutadv.setHint("Online Transfer Ref No");
					etAdvDate.setVisibility(View.VISIBLE);
					document.getFIELD_VALUE().setModeOfPaymentAdvance("Online Transfer");
				} else if (sp_adv_value.equalsIgnoreCase("dd")  || sp_adv_value.equalsIgnoreCase("Demand Draft")) {
					etAdvChequeDDNum.setVisibility(View.VISIBLE);
					etAdvBankName.setVisibility(View.VISIBLE);
					chqNoLayoutadv.setHint("DD No");
					etAdvDate.setVisibility(View.VISIBLE);
					document.getFIELD_VALUE().setModeOfPaymentAdvance("Demand Draft");
				} else if (sp_adv_value.equalsIgnoreCase("Cheque")) {
					etAdvChequeDDNum.setVisibility(View.VISIBLE);
					etAdvBankName.setVisibility(View.VISIBLE);
					chqNoLayoutadv.setHint("Cheque No");
					etAdvDate.setVisibility(View.VISIBLE);
					document.getFIELD_VALUE().setModeOfPaymentAdvance("Cheque");
				}
				break;

			case R.id.sp_payment_mode:
				String value= mode_of_payment[position];
				if (value.equalsIgnoreCase("cash")) {
					etChequeDDNum.setVisibility(View.GONE);
					etBankName.setVisibility(View.GONE);
					etChequeDate.setVisibility(View.GONE);
					document.getFIELD_VALUE().setModeOfPaymentFinal("Cash");
				} else if (value.equalsIgnoreCase("Online Transfer")) {
					etChequeDDNum.setVisibility(View.VISIBLE);
					etBankName.setVisibility(View.VISIBLE);
					chqNoLayout.setHint("Online Transfer Ref No");
					etChequeDate.setVisibility(View.VISIBLE);
					document.getFIELD_VALUE().setModeOfPaymentFinal("Online Transfer");
				} else if (value.equalsIgnoreCase("dd") || value.equalsIgnoreCase("Demand Draft")) {
					etChequeDDNum.setVisibility(View.VISIBLE);
					etBankName.setVisibility(View.VISIBLE);
					chqNoLayout.setHint("DD No");
					etChequeDate.setVisibility(View.VISIBLE);
					document.getFIELD_VALUE().setModeOfPaymentFinal("Demand Draft");
				} else if (value.equalsIgnoreCase("cheque")) {
					etChequeDDNum.setVisibility(View.VISIBLE);
					etBankName.setVisibility(View.VISIBLE);
					chqNoLayout.setHint("Cheque No");
					etChequeDate.setVisibility(View.VISIBLE);
					document.getFIELD_VALUE().setModeOfPaymentFinal("Cheque");
				}
				break;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Called with the picked date. An id of 1 fills the advance date, and any other id fills the
	 * deposit cheque date.
	 */
	@Override
	public void returnDate(String date, int id) {
		if (id==1)
			etAdvDate.setText(date);
		else
			etChequeDate.setText(date);
	}


	/**
	 * Starts a 10-second timer that ticks every second. Each tick shows the panel and the message
	 * again and sets timerStatus, and onFinish clears the text, hides the panel and resets
	 * timerStatus. Each call creates and starts a new timer.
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
	 * Handles the info icons. For info2 and info1, the help text is shown or toggled through
	 * setHelpTexts, and runnable is posted to hide helpText 8000 ms later.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.info2:
				setHelpTexts("Advance Amount: Also called booking amount or token advance\n" +
						"Balance Amount : Amount to be paid at the time of signing agreement. Exclude advance payment made, if any\n\n" +
						"If there is no security deposit involved, enter 0 to remove this entire clause form the agreement. If you wish to enter the details later, leave it blank.", R.id.info2);

				helpText.postDelayed(runnable, 8000);
				break;
			case R.id.info1:
				setHelpTexts("Monthly Maintenance Fee: Any monthly expenses such as association dues, waste disposal etc.\n\nRent increase upon renewal (in % : On extension of this lease, what is the percentage increase in monthly rent\n", R.id.info1);
				helpText.postDelayed(runnable, 8000);
				break;

		}
	}
	/**
	 * Toggles the help panel for the given icon id. If the panel is open and the same id is tapped
	 * again, it closes and the text is cleared; otherwise it shows msg. For example: tapping info1
	 * opens it, tapping info2 swaps the message, and tapping info2 again closes it. Pending hide
	 * callbacks are removed first so they cannot close the panel just opened.
	 */
	public void setHelpTexts(String msg, int viewid) {
		currentOpenId=viewid;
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
	 * The superclass handling runs first, and then BackButtonPressed opens the previous step with
	 * the document.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		BackButtonPressed();
	}

	/**
	 * Opens EditPropertyDetails with the current document and finishes this screen. The document
	 * includes any modes already written by onItemSelected, but none of the text fields, because
	 * only NextClick copies those.
	 */
	private void BackButtonPressed() {
		Intent intent = new Intent(this, EditPropertyDetails.class);
		intent.putExtra("EDIT_DOC_KEY", document);
		startActivity(intent);
		finish();
	}
}
