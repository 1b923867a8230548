/*
 * Runs the "Additional Terms" step (6 of 7) of an agreement wizard, where each clause is set to
 * Include or Exclude by tapping one of a pair of labels. Shared preferences hold all state:
 * initialize reads the stored purpose and type of agreement plus each clause choice, decides which
 * rows show, and redraws the toggles, while every tap writes its choice back at once through
 * AfterSelection. Info icons share one help panel, opened and closed by setHelpTexts and hidden
 * again by a delayed Runnable. Next validates the number fields, stores them, blanks keys that do
 * not apply, and opens the commercial or residential utilities screen.
 */
package com.prirenor.legaldesk.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;

/**
 * One onClick switch serves every info icon and Include/Exclude label, all registered in
 * initializeView; the arrows and the Next text use their own anonymous listeners instead.
 */
public class Additionalterms extends BaseActivity implements View.OnClickListener {
    Typeface tf;
    /**
     * These are the exact strings written to preferences for each clause and compared ignoring
     * case on reload, so changing either one changes which stored choices match.
     */
    static String no = "DonotInclude";
    static String yes = "Include";
    TextView section;
    TextView header;
    TextView next;
    EditText etLockIn, etLatePay, etNotice;
    TextInputLayout ipLockIn, ipLatePay, ipNotice;
    ImageView info_penalty, info_rent_non_payment, info_overstay_by_tanant, info_deposit_non_refund, info_late_payment_fine, info_lockin, info_paint, info_veg, info_notice, info_pet;
    LinearLayout help_layout;
    TextView helpText;
    CountDownTimer helpCountDownTimer;
    boolean timerStatus = false;
    /**
     * Static, so the id of the last help icon outlives this activity instance; setHelpTexts
     * compares it with the new id to decide between closing and switching the panel.
     */
    static int previousOpenId = 0;
    static int currentOpenId = 0;
    /**
     * True while the help panel is shown; setHelpTexts reads it to decide whether a tap on the
     * same icon should close the panel, and the hide Runnable clears it.
     */
    boolean ishelpOpen = false;
    /**
     * Posted with a delay after each help tap; it hides only the help text view and marks help as
     * closed, so the next tap on any icon opens the panel again.
     */
    Runnable runnable;
    /**
     * Each clause has an Include label and an Exclude label; which one is selected shows only
     * through its background, colour and top icon, while the choice itself lives in shared
     * preferences.
     */
    TextView tvPetsInclude, tvPetsExclude, tvVegExclude, tvVegInclude, tvPaintInclude, tvPaintExclude, tvNoticeInclude, tvNoticeExclude, tvDepositInclude, tvDepositExclude,
            tvRentNoPayHeader, tvRentNoPayInclude, tvRentNoPayExclude, tvExclude, tvInclude, tvLockInInclude, tvLockInExclude, tvLatePayExclude, tvLatePayInclude, tvLatePayHeader, tvOverstayInclude, tvOverstayExclude;
    /**
     * Whole clause rows that initialize, MonthlyFeatures and LongTermFeature show or hide
     * according to the purpose and type of agreement.
     */
    LinearLayout llVeg, llLockIn, llPets, llPaints, llLatePay, llNonPayment;
    ImageView ivNext, ivPrevious;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_additional_terms);

        // The Roboto typeface is loaded from assets before the views are set up, because setFonts
        // applies this single instance to every label and field.
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        // initializeView must run first, since setFonts and the drawer setup use the view fields
        // it assigns; initializeView also calls initialize, which applies the stored choices to
        // the toggles.
        initializeView();
        setFonts();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView) findViewById(R.id.my_document));
        // Built after initializeView, yet before any help tap can post it, because onClick passes
        // this instance to postDelayed.
        runnable = new Runnable() {
            @Override
            public void run() {
                helpText.setVisibility(View.GONE);
                ishelpOpen = false;
            }
        };


        // The right arrow and the Next text both call NextClick, so they validate and save the
        // same way.
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NextClick();
            }
        });

        // The left arrow goes back to the rent details step without validating or saving the
        // number fields; clause choices are already saved on each tap.
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoClass(RentDetails.class);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NextClick();
            }
        });

    }

    /**
     * Does nothing when validate fails, since validate has already shown the message and moved
     * focus to the blank field.
     */
    private void NextClick() {
        if (validate()) {
            // The three field texts are stored before the branches, so for a long-term lease the
            // lock-in and late-fine values written here are blanked again a few lines below.
            setSpString("SP_TERMS_LATE_PAY_FINE_VALUE", etLatePay.getText().toString());
            setSpString("SP_TERMS_LOCKIN_VALUE", etLockIn.getText().toString());
            setSpString("SP_TERMS_NOTICE_VALUE", etNotice.getText().toString());

            // Commercial agreements hide the pets and veg rows, so their stored choices are
            // blanked rather than carried into the next screen.
            if (getSpString("PURPOSE_OF_AGREEMENT").equalsIgnoreCase("Commercial")) {
                setSpString("SP_TERMS_PETS", "");
                setSpString("SP_TERMS_VEG", "");
                // Only a type equal to "longtermlease", ignoring case, clears the monthly-only
                // keys here; any other non-monthly type keeps whatever LongTermFeature left in
                // them.
                if (getSpString("TYPE_OF_AGREEMENT").equalsIgnoreCase("longtermlease")) {
                    setSpString("SP_TERMS_LOCKIN", "");
                    setSpString("SP_TERMS_LOCKIN_VALUE", "");
                    setSpString("SP_TERMS_LATE_PAY_FINE", "");
                    setSpString("SP_TERMS_LATE_PAY_FINE_VALUE", "");
                    setSpString("SP_TERMS_RENT_NON_PAYMENT", "");
                }
                // finish removes this screen from the back stack, so Back on the utilities screen
                // does not return here.
                Intent intent = new Intent(Additionalterms.this, ListOfUtilitiesCommercial.class);
                startActivity(intent);
                finish();
            } else {
                if (getSpString("TYPE_OF_AGREEMENT").equalsIgnoreCase("longtermlease")) {
                    setSpString("SP_TERMS_LOCKIN", "");
                    setSpString("SP_TERMS_LOCKIN_VALUE", "");
                    setSpString("SP_TERMS_LATE_PAY_FINE", "");
                    setSpString("SP_TERMS_LATE_PAY_FINE_VALUE", "");
                    setSpString("SP_TERMS_RENT_NON_PAYMENT", "");

                }
                Intent intent = new Intent(Additionalterms.this, ListofUtilitiesResidential.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Every field used here is assigned in initializeView, so it must run after that call; the
     * clause headers have no fields and are looked up locally.
     */
    private void setFonts() {
        header.setTypeface(tf);
        next.setTypeface(tf);
        section.setTypeface(tf);
        helpText.setTypeface(tf);
        etLockIn.setTypeface(tf);
        etLatePay.setTypeface(tf);
        etNotice.setTypeface(tf);
        ipLockIn.setTypeface(tf);
        ipLatePay.setTypeface(tf);
        ipNotice.setTypeface(tf);
        tvPaintExclude.setTypeface(tf);
        tvPaintInclude.setTypeface(tf);
        tvVegExclude.setTypeface(tf);
        tvVegInclude.setTypeface(tf);
        tvPetsInclude.setTypeface(tf);
        tvPetsExclude.setTypeface(tf);
        tvNoticeInclude.setTypeface(tf);
        tvNoticeExclude.setTypeface(tf);
        tvRentNoPayExclude.setTypeface(tf);
        tvRentNoPayInclude.setTypeface(tf);
        tvRentNoPayHeader.setTypeface(tf);
        tvDepositExclude.setTypeface(tf);
        tvDepositInclude.setTypeface(tf);
        tvLockInExclude.setTypeface(tf);
        tvLockInInclude.setTypeface(tf);
        tvLatePayExclude.setTypeface(tf);
        tvLatePayInclude.setTypeface(tf);
        tvLatePayHeader.setTypeface(tf);
        tvOverstayExclude.setTypeface(tf);
        tvOverstayInclude.setTypeface(tf);
        TextView tvPets = ((TextView) findViewById(R.id.tv_pets));
        TextView tvVegHeader = ((TextView) findViewById(R.id.tv_veg));
        TextView tvDepositNoRefundHeader = ((TextView) findViewById(R.id.tv_deposit));
        TextView tvPaintHeader = ((TextView) findViewById(R.id.tv_paint));
        TextView tvLockInHeader = ((TextView) findViewById(R.id.tv_lock));
        TextView tvNoticeHeader = ((TextView) findViewById(R.id.tv_notice));


        TextView tvOverStayTenantHeader = ((TextView) findViewById(R.id.tv_over_stay));
        TextView tvPenaltyHeader = ((TextView) findViewById(R.id.tv_penalty));
        tvPets.setTypeface(tf);
        tvPaintHeader.setTypeface(tf);
        tvLockInHeader.setTypeface(tf);
        tvNoticeHeader.setTypeface(tf);
        tvOverStayTenantHeader.setTypeface(tf);
        tvDepositNoRefundHeader.setTypeface(tf);
        tvVegHeader.setTypeface(tf);
        tvPenaltyHeader.setTypeface(tf);


    }

    // init view.
    private void initializeView() {
        header = ((TextView) findViewById(R.id.tv_header));
        next = ((TextView) findViewById(R.id.tv_next));
        section = ((TextView) findViewById(R.id.count));
        help_layout = ((LinearLayout) findViewById(R.id.help_layout));
        helpText = ((TextView) findViewById(R.id.help_text));
        etLockIn = ((EditText) findViewById(R.id.et_lockin));
        etLatePay = ((EditText) findViewById(R.id.et_late));
        etNotice = ((EditText) findViewById(R.id.et_notice));
        ivNext = ((ImageView) findViewById(R.id.right_arrow));
        ivPrevious = ((ImageView) findViewById(R.id.left_arrow));
        ipLockIn = ((TextInputLayout) findViewById(R.id.ip_lockin));
        ipLatePay = ((TextInputLayout) findViewById(R.id.ip_late));
        ipNotice = ((TextInputLayout) findViewById(R.id.ip_notice));

        llPets = ((LinearLayout) findViewById(R.id.ll_pets));
        llPaints = ((LinearLayout) findViewById(R.id.ll_paint));
        llVeg = ((LinearLayout) findViewById(R.id.ll_veg));
        llLockIn = ((LinearLayout) findViewById(R.id.ll_lockin));
        llLatePay = ((LinearLayout) findViewById(R.id.ll_latePay));
        llNonPayment = ((LinearLayout) findViewById(R.id.ll_nonpayment));
        tvPaintExclude = ((TextView) findViewById(R.id.tv_paint_ex));
        tvPaintInclude = ((TextView) findViewById(R.id.tv_paint_in));
        tvVegExclude = ((TextView) findViewById(R.id.tv_veg_ex));
        tvVegInclude = ((TextView) findViewById(R.id.tv_veg_in));
        tvPetsExclude = ((TextView) findViewById(R.id.tv_pets_not));
        tvPetsInclude = ((TextView) findViewById(R.id.tv_pets_allow));
        tvNoticeExclude = ((TextView) findViewById(R.id.tv_notice_not));
        tvNoticeInclude = ((TextView) findViewById(R.id.tv_notice_in));
        tvRentNoPayExclude = ((TextView) findViewById(R.id.tv_nonpayment_ex));
        tvRentNoPayInclude = ((TextView) findViewById(R.id.tv_nonpayment_in));
        tvRentNoPayHeader = ((TextView) findViewById(R.id.tv_rent_payment));
        tvDepositExclude = ((TextView) findViewById(R.id.tv_deposit_ex));
        tvDepositInclude = ((TextView) findViewById(R.id.tv_deposit_in));
        tvLockInExclude = ((TextView) findViewById(R.id.tv_lock_not));
        tvLockInInclude = ((TextView) findViewById(R.id.tv_lockin));
        tvLatePayExclude = ((TextView) findViewById(R.id.tv_late_payment_ex));
        tvLatePayInclude = ((TextView) findViewById(R.id.tv_late_payment_in));
        tvLatePayHeader = ((TextView) findViewById(R.id.tv_late_payment));
        tvOverstayExclude = ((TextView) findViewById(R.id.tv_overstay_ex));
        tvOverstayInclude = ((TextView) findViewById(R.id.tv_overstay_in));

        info_penalty = ((ImageView) findViewById(R.id.info_penalty));
        info_rent_non_payment = ((ImageView) findViewById(R.id.info_rent_non_payment));
        info_overstay_by_tanant = ((ImageView) findViewById(R.id.info_overstay_by_tanant));
        info_deposit_non_refund = ((ImageView) findViewById(R.id.info_deposit_non_refund));
        info_late_payment_fine = ((ImageView) findViewById(R.id.info_late_payment_fine));
        info_lockin = ((ImageView) findViewById(R.id.info_lockin));
        info_paint = ((ImageView) findViewById(R.id.info_paint));
        info_veg = ((ImageView) findViewById(R.id.info_veg));
        info_notice = ((ImageView) findViewById(R.id.info_notice));
        info_pet = ((ImageView) findViewById(R.id.info_pet));


        // Header title and step counter are fixed text; "6/7" places this screen second to last in
        // the wizard.
        header.setText("Additional Terms");
        section.setText("6/7");
        // initialize runs only after every row, field and label above has been found, because it
        // changes their visibility and selection straight away.
        initialize();
        // Every info icon and toggle label sends its clicks to this activity's onClick, which
        // tells them apart by view id.
        info_penalty.setOnClickListener(this);
        info_deposit_non_refund.setOnClickListener(this);
        info_late_payment_fine.setOnClickListener(this);
        info_overstay_by_tanant.setOnClickListener(this);
        info_rent_non_payment.setOnClickListener(this);
        info_pet.setOnClickListener(this);
        info_paint.setOnClickListener(this);
        info_notice.setOnClickListener(this);
        info_lockin.setOnClickListener(this);
        info_veg.setOnClickListener(this);

        tvPetsInclude.setOnClickListener(this);
        tvPetsExclude.setOnClickListener(this);
        tvPaintInclude.setOnClickListener(this);
        tvPaintExclude.setOnClickListener(this);
        tvLockInExclude.setOnClickListener(this);
        tvLockInInclude.setOnClickListener(this);
        tvNoticeExclude.setOnClickListener(this);
        tvNoticeInclude.setOnClickListener(this);
        tvRentNoPayExclude.setOnClickListener(this);
        tvRentNoPayInclude.setOnClickListener(this);


        tvRentNoPayHeader.setOnClickListener(this);
        tvOverstayExclude.setOnClickListener(this);
        tvOverstayInclude.setOnClickListener(this);
        tvLatePayExclude.setOnClickListener(this);
        tvLatePayInclude.setOnClickListener(this);
        tvLatePayHeader.setOnClickListener(this);


        tvDepositExclude.setOnClickListener(this);
        tvDepositInclude.setOnClickListener(this);
        tvVegExclude.setOnClickListener(this);
        tvVegInclude.setOnClickListener(this);
        // The late-fine and rent non-payment rows only apply to monthly rentals, so for any other
        // type their info icons are hidden to match LongTermFeature hiding the rows.
        if(!getSpString("TYPE_OF_AGREEMENT").equalsIgnoreCase("MonthlyRental")){
            findViewById(R.id.info_late_payment_fine).setVisibility(View.GONE);
            findViewById(R.id.info_rent_non_payment).setVisibility(View.GONE);
        }
    }

    /**
     * Each info case shows its text and then posts the hide Runnable; each toggle case calls
     * AfterSelection with the tapped label first, and some also show or hide and prefill the
     * matching number field.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info_pet:
                setHelpTexts("Pet : Is the tenant allowed to keep pets in the house?", R.id.info_pet);
                // After 5000 ms the Runnable hides the text, unless another help tap first cancels
                // it through removeCallbacks in setHelpTexts.
                helpText.postDelayed(runnable, 5000);
                break;
            case R.id.tv_pets_allow:
                AfterSelection(tvPetsInclude, tvPetsExclude, "SP_TERMS_PETS", yes);
                break;
            case R.id.tv_pets_not:
                AfterSelection(tvPetsExclude, tvPetsInclude, "SP_TERMS_PETS", no);
                break;
            case R.id.info_paint:
                setHelpTexts("Paint : Landlord will get the house painted now, and the tenant does the same while vacating", R.id.info_paint);
                helpText.postDelayed(runnable, 5000);
                break;
            case R.id.tv_paint_in:
                AfterSelection(tvPaintInclude, tvPaintExclude, "SP_TERMS_PAINT", yes);
                break;
            case R.id.tv_paint_ex:
                AfterSelection(tvPaintExclude, tvPaintInclude, "SP_TERMS_PAINT", no);
                break;
            case R.id.info_veg:
                setHelpTexts("Veg : This clause is discriminatory and is generally not recommended!", R.id.info_veg);
                helpText.postDelayed(runnable, 5000);
                break;
            case R.id.tv_veg_in:
                AfterSelection(tvVegInclude, tvVegExclude, "SP_TERMS_VEG", yes);
                break;
            case R.id.tv_veg_ex:
                AfterSelection(tvVegExclude, tvVegInclude, "SP_TERMS_VEG", no);
                break;
            case R.id.info_lockin:
                ipLockIn.setVisibility(View.VISIBLE);
                setHelpTexts("Lock In : Period during which both parties cannot terminate the agreement.", R.id.info_lockin);
                helpText.postDelayed(runnable, 5000);
                break;
            case R.id.tv_lockin:
                AfterSelection(tvLockInInclude, tvLockInExclude, "SP_TERMS_LOCKIN", yes);
                // Tapping Include prefills the lock-in field with "2", while a first load in
                // MonthlyFeatures prefills "1"; the field text is only stored when Next is
                // pressed.
                ipLockIn.setVisibility(View.VISIBLE);
                etLockIn.setVisibility(View.VISIBLE);
                etLockIn.setText("2");
                break;
            case R.id.tv_lock_not:
                AfterSelection(tvLockInExclude, tvLockInInclude, "SP_TERMS_LOCKIN", no);
                ipLockIn.setVisibility(View.GONE);
                etLockIn.setVisibility(View.GONE);
                etLockIn.setText("");
                break;
            case R.id.info_notice:
                setHelpTexts(" Notice period : If either party wants to terminate the agreement before end date, what is the notice period in months?", R.id.info_notice);
                // The notice text is longer, so it stays up for 8000 ms rather than the usual
                // 5000.
                helpText.postDelayed(runnable, 8000);
                break;
            case R.id.tv_notice_in:
                AfterSelection(tvNoticeInclude, tvNoticeExclude, "SP_TERMS_NOTICE", yes);
                ipNotice.setVisibility(View.VISIBLE);
                etNotice.setVisibility(View.VISIBLE);
                etNotice.setText("1");
                break;
            case R.id.tv_notice_not:
                AfterSelection(tvNoticeExclude, tvNoticeInclude, "SP_TERMS_NOTICE", no);
                etNotice.setVisibility(View.GONE);
                ipNotice.setVisibility(View.GONE);
                etNotice.setText("");
                break;
            case R.id.info_penalty:
                // For a monthly rental the penalty help lists four clauses and stays up for 12000
                // ms; for any other type it lists only overstay and deposit, matching the rows
                // LongTermFeature leaves visible.
                if (getSpString("TYPE_OF_AGREEMENT").equalsIgnoreCase("MonthlyRental")) {
                    setHelpTexts("Rent Non Payment : If the tenant fails to pay rent continuously for two months owner can terminate the lease\n\n" +
                            "OverStay By Tenant : If the Tenant stays beyond the termination period without agreement, tenant will pay double the rent every month, till vacating.\n\n" +
                            "Deposit Non Refund : If the landlord fails to refund the deposit, the tenant can continue to stay without paying rent.\n\n" +
                            "Late payment Fine : Penalty per day\nPenalty Per Day : If the tenant makes late payment, will there be a fine charged per day?", R.id.info_penalty);
                    helpText.postDelayed(runnable, 12000);
                } else {
                    setHelpTexts("OverStay By Tenant : If the Tenant stays beyond the termination period without agreement, tenant will pay double the rent every month, till vacating.\n\n" +
                                    "Deposit Non Refund : If the landlord fails to refund the deposit, the tenant can continue to stay without paying rent.",
                            R.id.info_penalty);
                    helpText.postDelayed(runnable, 8000);
                }
                break;
            case R.id.info_rent_non_payment:
                // Non-monthly types hide this icon in initializeView, and this check also makes a
                // tap do nothing for them.
                if (getSpString("TYPE_OF_AGREEMENT").equalsIgnoreCase("MonthlyRental")) {
                    setHelpTexts("If the tenant fails to pay rent continuously for two months owner can terminate the lease", R.id.info_rent_non_payment);
                    helpText.postDelayed(runnable, 5000);
                }
                break;
            case R.id.tv_nonpayment_in:
                AfterSelection(tvRentNoPayInclude, tvRentNoPayExclude, "SP_TERMS_RENT_NON_PAYMENT", yes);
                break;
            case R.id.tv_nonpayment_ex:
                AfterSelection(tvRentNoPayExclude, tvRentNoPayInclude, "SP_TERMS_RENT_NON_PAYMENT", no);
                break;
            case R.id.info_overstay_by_tanant:
                setHelpTexts("If the Tenant stays beyond the termination period without agreement, tenant will pay double the rent every month, till vacating.", R.id.info_overstay_by_tanant);
                helpText.postDelayed(runnable, 5000);
                break;

            case R.id.tv_overstay_in:
                AfterSelection(tvOverstayInclude, tvOverstayExclude, "SP_TERMS_OVERSTAY", yes);
                break;
            case R.id.tv_overstay_ex:
                AfterSelection(tvOverstayExclude, tvOverstayInclude, "SP_TERMS_OVERSTAY", no);
                break;
            case R.id.info_deposit_non_refund:
                setHelpTexts("If the landlord fails to refund the deposit, the tenant can continue to stay without paying rent.", R.id.info_deposit_non_refund);
                helpText.postDelayed(runnable, 5000);
                break;
            case R.id.tv_deposit_in:
                AfterSelection(tvDepositInclude, tvDepositExclude, "SP_TERMS_DEPOSIT_NON_REFUND", yes);
                break;
            case R.id.tv_deposit_ex:
                AfterSelection(tvDepositExclude, tvDepositInclude, "SP_TERMS_DEPOSIT_NON_REFUND", no);
                break;
            case R.id.info_late_payment_fine:
                setHelpTexts("Penalty Per Day : If the tenant makes late payment, will there be a fine charged per day?", R.id.info_late_payment_fine);
                helpText.postDelayed(runnable, 5000);
                break;
            case R.id.tv_late_payment_in:
                AfterSelection(tvLatePayInclude, tvLatePayExclude, "SP_TERMS_LATE_PAY_FINE", yes);
                ipLatePay.setVisibility(View.VISIBLE);
                etLatePay.setText("50");
                // Unlike lock-in and notice, the fine value is stored at once, so "50" is already
                // in preferences even if the user leaves with the previous arrow.
                setSpString("SP_TERMS_LATE_PAY_FINE_VALUE", etLatePay.getText().toString());
                break;
            // Excluding the fine blanks the saved value and the field immediately, so Next saves
            // it empty.
            case R.id.tv_late_payment_ex:
                AfterSelection(tvLatePayExclude, tvLatePayInclude, "SP_TERMS_LATE_PAY_FINE", no);
                ipLatePay.setVisibility(View.GONE);
                setSpString("SP_TERMS_LATE_PAY_FINE_VALUE", "");
                etLatePay.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the tapped label and resets its partner, then stores the choice under spKey;
     * value is only compared with yes, so anything other than "Include" (ignoring case) is stored
     * as "DonotInclude".
     */
    private void AfterSelection(TextView click, TextView non_click, String spKey, String value) {
        click.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_select));
        click.setTextColor(getResources().getColor(R.color.after_sel_text));
        non_click.setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
        non_click.setTextColor(getResources().getColor(R.color.before_sel_text));
        // The top icons follow the stored choice: Include shows a green include icon on the tapped
        // label and a grey exclude icon on the other, and Exclude shows the reverse pair.
        if (value.equalsIgnoreCase(yes)) {
            SharedPreferenceHelper.setGenericString(spKey, yes, this);
            click.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.include_green, 0, 0);
            non_click.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.exclude_grey, 0, 0);
        } else {
            SharedPreferenceHelper.setGenericString(spKey, no, this);
            click.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.exclude_green, 0, 0);
            non_click.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.include_grey, 0, 0);
        }
    }

    /**
     * Any purpose other than "Residential" (ignoring case) takes the commercial branch;
     * AfterSelection writes each restored choice back, so defaults chosen here are saved on the
     * first visit.
     */
    void initialize() {
        if (getSpString("PURPOSE_OF_AGREEMENT").equalsIgnoreCase("Residential")) {
            String typeofAgree = SharedPreferenceHelper.getGenericString("TYPE_OF_AGREEMENT", this);
            String strVeg = SharedPreferenceHelper.getGenericString("SP_TERMS_VEG", this);
            String strPets = SharedPreferenceHelper.getGenericString("SP_TERMS_PETS", this);
            String strPaints = SharedPreferenceHelper.getGenericString("SP_TERMS_PAINT", this);
            llPets.setVisibility(View.VISIBLE);
            llVeg.setVisibility(View.VISIBLE);
            llPaints.setVisibility(View.VISIBLE);
            // MonthAndLongterm restores paint, notice, overstay and deposit; paint is restored
            // again below with the same rule, which gives the same result.
            MonthAndLongterm();
            // Veg and paint are Include unless "DonotInclude" is stored, so a blank value opens as
            // Include and is saved that way.
            if (strVeg.equalsIgnoreCase(no)) {
                AfterSelection(tvVegExclude, tvVegInclude, "SP_TERMS_VEG", no);
            } else {
                AfterSelection(tvVegInclude, tvVegExclude, "SP_TERMS_VEG", yes);
            }

            if (strPaints.equalsIgnoreCase(no)) {
                AfterSelection(tvPaintExclude, tvPaintInclude, "SP_TERMS_PAINT", no);
            } else {
                AfterSelection(tvPaintInclude, tvPaintExclude, "SP_TERMS_PAINT", yes);
            }

            // Pets works the other way: only a stored "Include" selects Include, and any other
            // value, blank included, opens as Exclude.
            if (strPets.equalsIgnoreCase(Additionalterms.yes)) {
                AfterSelection(tvPetsInclude, tvPetsExclude, "SP_TERMS_PETS", yes);
            } else {
                AfterSelection(tvPetsExclude, tvPetsInclude, "SP_TERMS_PETS", no);
            }
            // Only "monthlyrental" (ignoring case) shows the monthly rows; every other type,
            // including a blank one, goes through LongTermFeature, which clears the monthly keys.
            if (typeofAgree.equalsIgnoreCase("monthlyrental")) {
                MonthlyFeatures();
            } else {
                LongTermFeature();
            }
        } else { //commercial
            String typeofAgree = SharedPreferenceHelper.getGenericString("TYPE_OF_AGREEMENT", this);


            // Commercial agreements hide veg and pets but keep the paint row visible.
            llVeg.setVisibility(View.GONE);
            llPets.setVisibility(View.GONE);
            llPaints.setVisibility(View.VISIBLE);


            // A commercial monthly rental runs only MonthlyFeatures, so its notice, overstay,
            // deposit and paint toggles keep their layout look and are not restored from
            // preferences here.
            if (typeofAgree.equalsIgnoreCase("monthlyrental")) {
                MonthlyFeatures();
            } else {
                MonthAndLongterm();
                LongTermFeature();
            }
        }
    }

    /**
     * The two wrappers pass this activity as the context for each preferences read and write.
     */
    private String getSpString(String name) {

        return SharedPreferenceHelper.getGenericString(name, this);
    }

    private void setSpString(String name, String value) {

        SharedPreferenceHelper.setGenericString(name, value, this);
    }

    /**
     * Restores the clauses shared by monthly and long-term agreements: paint and notice open as
     * Include unless "DonotInclude" is stored, while overstay and deposit open as Exclude unless
     * "Include" is stored.
     */
    private void MonthAndLongterm() {
        String strNotice = SharedPreferenceHelper.getGenericString("SP_TERMS_NOTICE", this);
        String strDpRefund = SharedPreferenceHelper.getGenericString("SP_TERMS_DEPOSIT_NON_REFUND", this);
        String strOverStay = SharedPreferenceHelper.getGenericString("SP_TERMS_OVERSTAY", this);
        String strPaint = SharedPreferenceHelper.getGenericString("SP_TERMS_PAINT", this);

        if (strPaint.equalsIgnoreCase(no)) {
            AfterSelection(tvPaintExclude, tvPaintInclude, "SP_TERMS_PAINT", no);
        } else {
            AfterSelection(tvPaintInclude, tvPaintExclude, "SP_TERMS_PAINT", yes);
        }
        // Excluding notice also blanks its stored value; with Include and a blank stored value,
        // the field and preference both become "1", so a first visit saves a one-month notice.
        if (strNotice.equalsIgnoreCase(no)) {
            AfterSelection(tvNoticeExclude, tvNoticeInclude, "SP_TERMS_NOTICE", no);
            ipNotice.setVisibility(View.GONE);
            etNotice.setText("");
            setSpString("SP_TERMS_NOTICE_VALUE","");
        } else {
            AfterSelection(tvNoticeInclude, tvNoticeExclude, "SP_TERMS_NOTICE", yes);
            ipNotice.setVisibility(View.VISIBLE);
            if(getSpString("SP_TERMS_NOTICE_VALUE").equals("")){
                etNotice.setText("1");
                setSpString("SP_TERMS_NOTICE_VALUE","1");
            }else{
                etNotice.setText(getSpString("SP_TERMS_NOTICE_VALUE"));
            }

        }
        if (strOverStay.equalsIgnoreCase(yes)) {
            AfterSelection(tvOverstayInclude, tvOverstayExclude, "SP_TERMS_OVERSTAY", yes);
        } else {
            AfterSelection(tvOverstayExclude, tvOverstayInclude, "SP_TERMS_OVERSTAY", no);
        }
        if (strDpRefund.equalsIgnoreCase(yes)) {
            AfterSelection(tvDepositInclude, tvDepositExclude, "SP_TERMS_DEPOSIT_NON_REFUND", yes);
        } else {
            AfterSelection(tvDepositExclude, tvDepositInclude, "SP_TERMS_DEPOSIT_NON_REFUND", no);
        }
    }

    /**
     * Shows all monthly rows first, then restores lock-in, late fine and rent non-payment; only
     * the number fields are hidden again, since both rent non-payment branches keep that row
     * visible.
     */
    private void MonthlyFeatures() {
        llLockIn.setVisibility(View.VISIBLE);
        ipLockIn.setVisibility(View.VISIBLE);
        llLatePay.setVisibility(View.VISIBLE);
        ipLatePay.setVisibility(View.VISIBLE);
        tvLatePayHeader.setVisibility(View.VISIBLE);
        llNonPayment.setVisibility(View.VISIBLE);
        tvRentNoPayHeader.setVisibility(View.VISIBLE);
        String strLockIn = SharedPreferenceHelper.getGenericString("SP_TERMS_LOCKIN", this);
        String strLatePay = SharedPreferenceHelper.getGenericString("SP_TERMS_LATE_PAY_FINE", this);
        String strRentNoPay = SharedPreferenceHelper.getGenericString("SP_TERMS_RENT_NON_PAYMENT", this);
        // Lock-in follows the notice rule: only "DonotInclude" excludes it and blanks the value,
        // and any other value selects Include with "1" stored when no value exists.
        if (strLockIn.equalsIgnoreCase(no)) {
            AfterSelection(tvLockInExclude, tvLockInInclude, "SP_TERMS_LOCKIN", no);
            ipLockIn.setVisibility(View.GONE);
            etLockIn.setText("");
            setSpString("SP_TERMS_LOCKIN_VALUE","");
        } else {
            AfterSelection(tvLockInInclude, tvLockInExclude, "SP_TERMS_LOCKIN", yes);
            ipLockIn.setVisibility(View.VISIBLE);
            if(getSpString("SP_TERMS_LOCKIN_VALUE").equals("")){
                etLockIn.setText("1");
                setSpString("SP_TERMS_LOCKIN_VALUE","1");
            }else{
                etLockIn.setText(getSpString("SP_TERMS_LOCKIN_VALUE"));
            }
        }
        // Late fine needs an explicit "Include"; with a blank stored value the field shows "50"
        // but the preference stays blank until NextClick saves the field text.
        if (strLatePay.equalsIgnoreCase(yes)) {
            AfterSelection(tvLatePayInclude, tvLatePayExclude, "SP_TERMS_LATE_PAY_FINE", yes);
            ipLatePay.setVisibility(View.VISIBLE);
            if(getSpString("SP_TERMS_LATE_PAY_FINE_VALUE").equals("")){
                etLatePay.setText("50");
            }else{
                etLatePay.setText(getSpString("SP_TERMS_LATE_PAY_FINE_VALUE"));
            }
        } else {
            AfterSelection(tvLatePayExclude, tvLatePayInclude, "SP_TERMS_LATE_PAY_FINE", no);
            ipLatePay.setVisibility(View.GONE);
            etLatePay.setText("");
            setSpString("SP_TERMS_LATE_PAY_FINE_VALUE","");
        }
        if (strRentNoPay.equalsIgnoreCase(yes)) {
            AfterSelection(tvRentNoPayInclude, tvRentNoPayExclude, "SP_TERMS_RENT_NON_PAYMENT", yes);
            tvRentNoPayHeader.setVisibility(View.VISIBLE);
            llNonPayment.setVisibility(View.VISIBLE);
        } else {
            AfterSelection(tvRentNoPayExclude, tvRentNoPayInclude, "SP_TERMS_RENT_NON_PAYMENT", no);
            tvRentNoPayHeader.setVisibility(View.VISIBLE);
            llNonPayment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the lock-in, late-fine and rent non-payment rows and blanks their five keys, so
     * choices made under a monthly type do not survive a switch to another type.
     */
    private void LongTermFeature() {
        llLockIn.setVisibility(View.GONE);
        llLatePay.setVisibility(View.GONE);
        tvLatePayHeader.setVisibility(View.GONE);
        llNonPayment.setVisibility(View.GONE);
        tvRentNoPayHeader.setVisibility(View.GONE);
        ipLatePay.setVisibility(View.GONE);
        setSpString("SP_TERMS_LOCKIN", "");
        setSpString("SP_TERMS_LOCKIN_VALUE", "");
        setSpString("SP_TERMS_LATE_PAY_FINE", "");
        setSpString("SP_TERMS_LATE_PAY_FINE_VALUE", "");
        setSpString("SP_TERMS_RENT_NON_PAYMENT", "");
    }

    /**
     * Checks only that a field is non-empty when its term is set to Include. Numbers and ranges
     * are not checked. The lock-in and late-fine fields are checked only when the stored type
     * equals "MonthlyRental" ignoring case. Any other type checks the notice field alone.
     */
    public boolean validate() {
        // Example: type "MonthlyRental", lock-in "Include" and an empty lock-in field shows "Enter
        // the LockIn Period Time", focuses that field and returns before notice or the fine are
        // checked.
        if (SharedPreferenceHelper.getGenericString("TYPE_OF_AGREEMENT", this).equalsIgnoreCase("MonthlyRental")) {
            String strlockIn = getSpString("SP_TERMS_LOCKIN");
            if (strlockIn.equalsIgnoreCase(yes)) {
                if (isNullOrEmpty(etLockIn)) {

                    showMessage("Enter the LockIn Period Time");
                    etLockIn.requestFocus();
                    return false;
                }
            }
            String strnotice = getSpString("SP_TERMS_NOTICE");
            if (strnotice.equalsIgnoreCase(yes)) {
                if (isNullOrEmpty(etNotice)) {

                    showMessage("Enter the Notice Period");
                    etNotice.requestFocus();
                    return false;
                }
            }
            String strFine = getSpString("SP_TERMS_LATE_PAY_FINE");
            if (strFine.equalsIgnoreCase(yes)) {
                if (isNullOrEmpty(etLatePay)) {

                    showMessage("Enter Fine Per Day");
                    etLatePay.requestFocus();
                    return false;
                }
            }
        } else {
            // Lock-in and fine are not checked here because LongTermFeature has already hidden
            // those rows and blanked their keys.
            String strnotice = getSpString("SP_TERMS_NOTICE");
            if (strnotice.equalsIgnoreCase(yes)) {
                if (isNullOrEmpty(etNotice)) {

                    showMessage("Enter the Notice Period");
                    etNotice.requestFocus();
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Each call cancels any pending hide and stores id as the latest icon; a second tap on the
     * same icon while open closes the panel, and a tap on a different icon swaps in its text.
     */
    public void setHelpTexts(String msg, int id) {
        // Cancelling first keeps an earlier timer from hiding the text the caller is about to
        // show; the caller posts a fresh Runnable afterwards.
        helpText.removeCallbacks(runnable);
        currentOpenId = id;
        // Example: tap pets (opens, previous = pets), tap veg (text swaps, previous = veg), tap
        // veg again (closes). After the Runnable fires ishelpOpen is false, so tapping veg reopens
        // it.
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
     * Back runs the default handling and then opens rent details explicitly, so it leads to the
     * same screen as the left arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent backIntent = new Intent(this, RentDetails.class);
        startActivity(backIntent);
        finish();
    }
}
