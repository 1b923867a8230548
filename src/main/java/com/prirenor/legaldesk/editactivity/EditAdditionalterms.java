/*
 * Edits the additional-terms step of an agreement that arrives as a serialized UpdateDocument
 * under the intent extra "EDIT_DOC_KEY". onCreate builds the screen, and initialize reads the
 * document's clause values to set each Include/Exclude pair, filling in defaults and writing
 * normalized values back for missing ones. Each later click restyles the pair through
 * AfterSelection and writes the matching document field, while info icons show timed help through
 * setHelpTexts and a shared hide runnable. Next validates, copies the three text boxes into the
 * document, blanks clauses that do not apply, and hands the document to a residential or
 * commercial utilities screen. Back returns the document to EditRentDetails.
 */
package com.prirenor.legaldesk.editactivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.apimodel.UpdateDocument;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Acts as its own click listener for the info icons and the Include/Exclude buttons; the two
 * arrows and the next label get separate anonymous listeners in onCreate.
 */
public class EditAdditionalterms extends BaseActivity implements View.OnClickListener {
    /**
     * The two values this screen writes for a chosen clause; reads compare against them with
     * equalsIgnoreCase, so a stored "include" also counts as included.
     */
    static String no = "DonotInclude";
    static String yes = "Include";
    /**
     * Static, so the last info icon id shown stays set across every instance of this activity in
     * the process; setHelpTexts compares it with currentOpenId to tell a repeat click on the same
     * icon from a click on another.
     */
    static int previousOpenId = 0;
    /**
     * Set to the clicked icon id at the start of each setHelpTexts call.
     */
    static int currentOpenId = 0;
    TextView header, next, section, helpText;
    UpdateDocument document;
    CountDownTimer helpCountDownTimer;
    boolean timerStatus = false;
    /**
     * True while help text is showing; setHelpTexts reads it to choose between opening and
     * closing, and the hide runnable resets it to false.
     */
    boolean ishelpOpen = false;
    ImageView ivNext, ivPrevious, info_penalty, info_paint, info_lockin;
    EditText etLockIn, etLatePay, etNotice;
    TextInputLayout ipLockIn, ipLatePay, ipNotice;
    ImageView info_deposit_non_refund, info_rent_non_payment, info_late_payment_fine, info_pet, info_veg, info_notice, info_overstay_by_tanant;
    LinearLayout help_layout, llPaints, llVeg, llPets, llNonPayment;
    LinearLayout llLockIn, llLatePay;
    TextView tvNoticeInclude, tvNoticeExclude;
    TextView tvPaintInclude, tvPetsInclude, tvVegInclude;
    TextView tvPaintExclude, tvPetsExclude, tvVegExclude;
    TextView tvRentNoPayInclude, tvRentNoPayExclude, tvRentNoPayHeader;
    TextView tvDepositExclude, tvDepositInclude;
    TextView tvLockInInclude, tvLockInExclude;
    TextView tvLatePayInclude, tvLatePayExclude, tvLatePayHeader;
    TextView tvInclude, tvExclude;
    TextView tvOverstayInclude, tvOverstayExclude;
    /**
     * Roboto typeface loaded in onCreate; setFonts needs it assigned before it runs.
     */
    Typeface tf;
    /**
     * Hides the help text after a delay; onClick posts it and setHelpTexts removes any pending
     * copy first, so only the latest delay takes effect.
     */
    Runnable runnable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_additional_terms);

        // The whole screen works on this one object; initializeView reads it at once through
        // initialize, so a missing extra leaves document null and the first getFIELD_VALUE call
        // throws.
        document = (UpdateDocument) getIntent().getSerializableExtra("EDIT_DOC_KEY");


        // Loaded before initializeView and setFonts, which apply it to the views they find.
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");


        // initializeView must run before setFonts, because setFonts uses the view fields it
        // assigns.
        initializeView();
        setFonts();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView) findViewById(R.id.my_document));

        // The right arrow and the next label both lead to NextClick, so either one moves forward
        // only when validate passes.
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextClick();
            }
        });
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackButtonPressed();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextClick();
            }
        });
        // Hides the help text once its display time has passed
        runnable = new Runnable() {
            public void run() {
                // Only the text view is hidden here; help_layout keeps whatever visibility
                // setHelpTexts last gave it.
                helpText.setVisibility(View.GONE);
                ishelpOpen = false;
            }
        };

    }

    /**
     * Runs validate, then writes the lock-in, fine and notice boxes into the document before the
     * agreement type decides which values are blanked. Because the copy happens first, the
     * blanking below wins: for a "longtermlease" agreement with lock-in text "2", LockinPeriod
     * ends up "" rather than "2".
     */
    private void NextClick() {
        if (validate()) {
            document.getFIELD_VALUE().setFinePerDay(etLatePay.getText().toString());
            document.getFIELD_VALUE().setLockinPeriod(etLockIn.getText().toString());
            document.getFIELD_VALUE().setNoticePeriod(etNotice.getText().toString());
            // Any value other than "commercial" (ignoring case) takes the residential branch, and
            // a null value throws here.
            if (document.getFIELD_VALUE().getResidentialORCommercial().equalsIgnoreCase("commercial")) {

                // Commercial agreements drop the pet and vegetarian clauses here, whatever was
                // stored for them earlier.
                document.getFIELD_VALUE().setPetclause("");
                document.getFIELD_VALUE().setVegetarianClause("");
                // Long-term leases keep no lock-in, late-payment or non-payment terms; the match
                // ignores case, so "LongTermLease" is cleared as well.
                if (document.getFIELD_VALUE().getTypeOfAgreement().equalsIgnoreCase("longtermlease")) {
                    document.getFIELD_VALUE().setLockinPeriod("");
                    document.getFIELD_VALUE().setLockinPeriodCheck("");
                    document.getFIELD_VALUE().setLatePayment("");
                    document.getFIELD_VALUE().setFinePerDay("");
                    document.getFIELD_VALUE().setNonPaymentTermination("");
                }
                // Serializes the whole document with Gson only to log it at error level under the
                // tag "Res"; the JSON string is not passed on.
                Gson gson = new Gson();
                Type type = new TypeToken<UpdateDocument>() {
                }.getType();
                String json = gson.toJson(document, type);
                Log.e("Res", "json " + json);


                // The same document object goes out as the extra, and finish removes this screen
                // so the next one replaces it in the back stack.
                Intent intent = new Intent(this, EditListOfUtilitiesCommercial.class);
                intent.putExtra("EDIT_DOC_KEY", document);
                startActivity(intent);
                finish();


            } else {
                // Residential agreements keep pet and vegetarian clauses but clear the same
                // long-term fields as the commercial branch.
                if (document.getFIELD_VALUE().getTypeOfAgreement().equalsIgnoreCase("longtermlease")) {
                    document.getFIELD_VALUE().setLockinPeriod("");
                    document.getFIELD_VALUE().setLockinPeriodCheck("");
                    document.getFIELD_VALUE().setLatePayment("");
                    document.getFIELD_VALUE().setFinePerDay("");
                    document.getFIELD_VALUE().setNonPaymentTermination("");
                }
                Gson gson = new Gson();
                Type type = new TypeToken<UpdateDocument>() {
                }.getType();
                String json = gson.toJson(document, type);
                Log.e("Res", "json " + json);


                Intent intent = new Intent(this, EditListofUtilitiesResidential.class);
                intent.putExtra("EDIT_DOC_KEY", document);
                startActivity(intent);
                finish();

            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then BackButtonPressed starts the rent-details
        // screen with the current document, so choices made here travel back with it.
        super.onBackPressed();
        BackButtonPressed();
    }

    /**
     * Shared by the left arrow and the system back key; the document is passed without validate,
     * so partly filled values go back as they are.
     */
    private void BackButtonPressed() {
        Intent intent = new Intent(this, EditRentDetails.class);
        intent.putExtra("EDIT_DOC_KEY", document);
        startActivity(intent);
        finish();
    }

    /**
     * Initialize view and textview variables
     */
    private void initializeView() {

        // Looks up each view by id; every field used by setFonts, initialize and onClick must be
        // assigned here first.
        header = (TextView) findViewById(R.id.tv_header);
        next = (TextView) findViewById(R.id.tv_next);
        section = (TextView) findViewById(R.id.count);
        help_layout = (LinearLayout) findViewById(R.id.help_layout);
        helpText = (TextView) findViewById(R.id.help_text);
        etLockIn = (EditText) findViewById(R.id.et_lockin);
        etLatePay = (EditText) findViewById(R.id.et_late);
        etNotice = (EditText) findViewById(R.id.et_notice);

        ivNext = (ImageView) findViewById(R.id.right_arrow);
        ivPrevious = (ImageView) findViewById(R.id.left_arrow);

        ipLockIn = (TextInputLayout) findViewById(R.id.ip_lockin);
        ipLatePay = (TextInputLayout) findViewById(R.id.ip_late);
        ipNotice = (TextInputLayout) findViewById(R.id.ip_notice);

        llPaints = (LinearLayout) findViewById(R.id.ll_paint);
        llPets = (LinearLayout) findViewById(R.id.ll_pets);
        llVeg = (LinearLayout) findViewById(R.id.ll_veg);
        llLockIn = (LinearLayout) findViewById(R.id.ll_lockin);
        llLatePay = (LinearLayout) findViewById(R.id.ll_latePay);
        llNonPayment = (LinearLayout) findViewById(R.id.ll_nonpayment);

        tvPaintExclude = (TextView) findViewById(R.id.tv_paint_ex);
        tvPaintInclude = (TextView) findViewById(R.id.tv_paint_in);

        tvVegExclude = (TextView) findViewById(R.id.tv_veg_ex);
        tvVegInclude = (TextView) findViewById(R.id.tv_veg_in);

        tvPetsExclude = (TextView) findViewById(R.id.tv_pets_not);
        tvPetsInclude = (TextView) findViewById(R.id.tv_pets_allow);

        tvNoticeExclude = (TextView) findViewById(R.id.tv_notice_not);
        tvNoticeInclude = (TextView) findViewById(R.id.tv_notice_in);

        tvRentNoPayExclude = (TextView) findViewById(R.id.tv_nonpayment_ex);
        tvRentNoPayInclude = (TextView) findViewById(R.id.tv_nonpayment_in);
        tvRentNoPayHeader = (TextView) findViewById(R.id.tv_rent_payment);

        tvDepositExclude = (TextView) findViewById(R.id.tv_deposit_ex);
        tvDepositInclude = (TextView) findViewById(R.id.tv_deposit_in);

        tvLockInExclude = (TextView) findViewById(R.id.tv_lock_not);
        tvLockInInclude = (TextView) findViewById(R.id.tv_lockin);

        tvLatePayExclude = (TextView) findViewById(R.id.tv_late_payment_ex);
        tvLatePayInclude = (TextView) findViewById(R.id.tv_late_payment_in);
        tvLatePayHeader = (TextView) findViewById(R.id.tv_late_payment);

        tvOverstayExclude = (TextView) findViewById(R.id.tv_overstay_ex);
        tvOverstayInclude = (TextView) findViewById(R.id.tv_overstay_in);


        info_penalty = (ImageView) findViewById(R.id.info_penalty);
        info_rent_non_payment = (ImageView) findViewById(R.id.info_rent_non_payment);
        info_overstay_by_tanant = (ImageView) findViewById(R.id.info_overstay_by_tanant);
        info_deposit_non_refund = (ImageView) findViewById(R.id.info_deposit_non_refund);
        info_late_payment_fine = (ImageView) findViewById(R.id.info_late_payment_fine);
        info_lockin = (ImageView) findViewById(R.id.info_lockin);
        info_paint = (ImageView) findViewById(R.id.info_paint);
        info_veg = (ImageView) findViewById(R.id.info_veg);
        info_notice = (ImageView) findViewById(R.id.info_notice);
        info_pet = (ImageView) findViewById(R.id.info_pet);


        // The step label is fixed at six of seven.
        header.setText("Additional Terms");
        section.setText("6/7");

        // initialize needs all the views found above and sets every pair from the document before
        // the listeners below are attached.
        initialize();

        // The info icons and the Include/Exclude buttons all route to onClick in this class.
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


        // The late-fine and non-payment info icons are hidden for any type other than
        // "MonthlyRental", matching the rows that LongTermFeature hides for those types.
        if (!document.getFIELD_VALUE().getTypeOfAgreement().equalsIgnoreCase("MonthlyRental")) {
            findViewById(R.id.info_late_payment_fine).setVisibility(View.GONE);
            findViewById(R.id.info_rent_non_payment).setVisibility(View.GONE);
        }
    }


    /**
     * OnClickListener methods for All Options
     *
     * @param view the clicked view
     */
    @Override
    public void onClick(View view) {

        // Each case either shows help for an info icon or records one Include/Exclude choice; a
        // choice case restyles the pair with AfterSelection and writes "Include" or "DonotInclude"
        // to the matching document field, and some also show, fill or clear a text box.
        switch (view.getId()) {

            /**
             * OnClickListener method for HelpText
             */
            case R.id.info_pet: {
                setHelpTexts("Pet : Is the tenant allowed to keep pets in the house?", R.id.info_pet);
                // setHelpTexts has just removed any pending hide, so this starts a fresh 5000 ms
                // timer counted from this click.
                helpText.postDelayed(runnable, 5000);
                break;
            }
            // Choosing a pet option writes the pet clause directly; paint, vegetarian,
            // non-payment, overstay and deposit follow the same pattern below.
            case R.id.tv_pets_allow: {
                AfterSelection(tvPetsInclude, tvPetsExclude, yes);
                document.getFIELD_VALUE().setPetclause(yes);
                break;
            }
            case R.id.tv_pets_not: {
                AfterSelection(tvPetsExclude, tvPetsInclude, no);
                document.getFIELD_VALUE().setPetclause(no);
                break;
            }

            case R.id.info_paint: {
                setHelpTexts("Paint : Landlord will get the house painted now," +
                        " and the tenant does the same while vacating", R.id.info_paint);
                helpText.postDelayed(runnable, 5000);
                break;
            }
            case R.id.tv_paint_in: {
                AfterSelection(tvPaintInclude, tvPaintExclude, yes);
                document.getFIELD_VALUE().setPaintingClause(yes);
                break;
            }
            case R.id.tv_paint_ex: {
                AfterSelection(tvPaintExclude, tvPaintInclude, no);
                document.getFIELD_VALUE().setPaintingClause(no);
                break;
            }

            case R.id.info_veg: {
                setHelpTexts("Veg : This clause is discriminatory and is generally not recommended!", R.id.info_veg);
                helpText.postDelayed(runnable, 5000);
                break;
            }
            case R.id.tv_veg_in: {
                AfterSelection(tvVegInclude, tvVegExclude, yes);
                document.getFIELD_VALUE().setVegetarianClause(yes);
                break;
            }
            case R.id.tv_veg_ex: {
                AfterSelection(tvVegExclude, tvVegInclude, no);
                document.getFIELD_VALUE().setVegetarianClause(no);
                break;
            }

            case R.id.info_lockin: {
                ipLockIn.setVisibility(View.VISIBLE);
                setHelpTexts("Lock In : Period during which both parties cannot terminate the agreement.", R.id.info_lockin);

                helpText.postDelayed(runnable, 5000);
                break;
            }
            // Including lock-in shows the box and puts "2" in both the box and the document,
            // replacing any period entered earlier.
            case R.id.tv_lockin: {
                AfterSelection(tvLockInInclude, tvLockInExclude, yes);
                document.getFIELD_VALUE().setLockinPeriodCheck(yes);
                ipLockIn.setVisibility(View.VISIBLE);
                etLockIn.setVisibility(View.VISIBLE);
                etLockIn.setText("2");
                document.getFIELD_VALUE().setLockinPeriod("2");
                break;

            }
            case R.id.tv_lock_not: {
                // Excluding lock-in hides the box and blanks the period in both places, so
                // NextClick copies an empty lock-in.
                AfterSelection(tvLockInExclude, tvLockInInclude, no);
                document.getFIELD_VALUE().setLockinPeriodCheck(no);
                ipLockIn.setVisibility(View.GONE);
                etLockIn.setVisibility(View.GONE);
                etLockIn.setText("");
                document.getFIELD_VALUE().setLockinPeriod("");
                break;

            }


            case R.id.info_notice: {
                setHelpTexts(" Notice period : If either party wants to terminate the agreement before end date, " +
                        "what is the notice period in months?", R.id.info_notice);
                helpText.postDelayed(runnable, 5000);
                break;
            }
            case R.id.tv_notice_in: {
                // Including notice fills the box with "1" but sets only the check value; NextClick
                // later copies the box text into the notice period.
                AfterSelection(tvNoticeInclude, tvNoticeExclude, yes);
                ipNotice.setVisibility(View.VISIBLE);
                etNotice.setVisibility(View.VISIBLE);
                etNotice.setText("1");
                document.getFIELD_VALUE().setNoticePeriodCheck(yes);
                break;

            }
            case R.id.tv_notice_not: {
                AfterSelection(tvNoticeExclude, tvNoticeInclude, no);
                // Excluding clears the field, so NextClick copies an empty notice period.
                etNotice.setVisibility(View.GONE);
                ipNotice.setVisibility(View.GONE);
                etNotice.setText("");
                document.getFIELD_VALUE().setNoticePeriodCheck(no);
                break;

            }
            case R.id.info_penalty: {
                // The combined penalty help lists the late-fine and non-payment terms only for
                // monthly rentals and stays up longer: 12000 ms for the long text, 10000 ms for
                // the shorter one.
                if (document.getFIELD_VALUE().getTypeOfAgreement().equalsIgnoreCase("MonthlyRental")) {
                    setHelpTexts("Rent Non Payment : If the tenant fails to pay rent continuously for two months " +
                            "owner can terminate the lease\n\nOverStay By Tenant : If the Tenant stays beyond the termination " +
                            "period without agreement, tenant will pay double the rent every month, till vacating.\n\n" +
                            "Deposit Non Refund : If the landlord fails to refund the deposit, the tenant can continue to " +
                            "stay without paying rent.\n\nLate payment Fine : Penalty per day\n" +
                            "Penalty Per Day : If the tenant makes late payment, will there be a fine charged per day?", R.id.info_penalty);

                    helpText.postDelayed(runnable, 12000);
                } else {
                    setHelpTexts("OverStay By Tenant : If the Tenant stays beyond the termination " +
                            "period without agreement, tenant will pay double the rent every month, till vacating.\n\n" +
                            "Deposit Non Refund : If the landlord fails to refund the deposit, the tenant can continue " +
                            "to stay without paying rent."
                            , R.id.info_penalty);

                    helpText.postDelayed(runnable, 10000);
                }
                break;
            }

            /**
             * Rent Non Payment
             */
            case R.id.info_rent_non_payment: {
                setHelpTexts("If the tenant fails to pay rent continuously for two months owner can terminate the lease", R.id.info_rent_non_payment);
                helpText.postDelayed(runnable, 5000);
                break;
            }

            case R.id.tv_nonpayment_in: {
                AfterSelection(tvRentNoPayInclude, tvRentNoPayExclude, yes);
                document.getFIELD_VALUE().setNonPaymentTermination(yes);
                break;
            }

            case R.id.tv_nonpayment_ex: {
                AfterSelection(tvRentNoPayExclude, tvRentNoPayInclude, no);
                document.getFIELD_VALUE().setNonPaymentTermination(no);
                break;
            }


            /**
             * OverStay
             */
            case R.id.info_overstay_by_tanant: {
                setHelpTexts("If the Tenant stays beyond the termination period without agreement, tenant" +
                        " will pay double the rent every month, till vacating.", R.id.info_overstay_by_tanant);
                helpText.postDelayed(runnable, 5000);
                break;
            }

            case R.id.tv_overstay_in: {
                AfterSelection(tvOverstayInclude, tvOverstayExclude, yes);
                document.getFIELD_VALUE().setOverstay(yes);
                break;
            }

            case R.id.tv_overstay_ex: {
                AfterSelection(tvOverstayExclude, tvOverstayInclude, no);
                document.getFIELD_VALUE().setOverstay(no);
                break;
            }

            /**
             * Deposit
             */
            case R.id.info_deposit_non_refund: {
                setHelpTexts("If the landlord fails to refund the deposit, " +
                        "the tenant can continue to stay without paying rent.", R.id.info_deposit_non_refund);
                helpText.postDelayed(runnable, 5000);
                break;
            }
            case R.id.tv_deposit_in: {
                AfterSelection(tvDepositInclude, tvDepositExclude, yes);
                document.getFIELD_VALUE().setRefundFailure(yes);
                break;
            }

            case R.id.tv_deposit_ex: {
                AfterSelection(tvDepositExclude, tvDepositInclude, no);
                document.getFIELD_VALUE().setRefundFailure(no);
                break;
            }

            /**
             * Late Payment
             */

            case R.id.info_late_payment_fine: {
                setHelpTexts("Penalty Per Day : If the tenant makes late payment, will there be a fine charged per day?", R.id.info_late_payment_fine);
                helpText.postDelayed(runnable, 5000);
                break;
            }
            case R.id.tv_late_payment_in: {
                // Including the fine shows its box and writes a default of "50" to both the box
                // and the document, replacing any amount entered earlier.
                AfterSelection(tvLatePayInclude, tvLatePayExclude, yes);
                ipLatePay.setVisibility(View.VISIBLE);
                etLatePay.setText("50");
                document.getFIELD_VALUE().setFinePerDay("50");
                document.getFIELD_VALUE().setLatePayment(yes);
                break;
            }

            case R.id.tv_late_payment_ex: {
                AfterSelection(tvLatePayExclude, tvLatePayInclude, no);
                // Excluding clears the field, so NextClick copies an empty fine.
                ipLatePay.setVisibility(View.GONE);
                etLatePay.setText("");
                document.getFIELD_VALUE().setFinePerDay("");
                document.getFIELD_VALUE().setLatePayment(no);
                break;

            }


        }
    }

    /**
     * Restyles an Include/Exclude pair: click gets the selected border and text colour, non_click
     * the plain ones. The top icons depend on value, because click is the Include button when
     * value is yes and the Exclude button otherwise. For example, AfterSelection(tvVegExclude,
     * tvVegInclude, no) gives tvVegExclude the green exclude icon and tvVegInclude the grey
     * include icon.
     */
    private void AfterSelection(TextView click, TextView non_click, String value) {
        click.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_select));
        click.setTextColor(getResources().getColor(R.color.after_sel_text));
        non_click.setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
        non_click.setTextColor(getResources().getColor(R.color.before_sel_text));

        if (value.equalsIgnoreCase(yes)) {
            click.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.include_green, 0, 0);
            non_click.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.exclude_grey, 0, 0);
        } else {
            click.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.exclude_green, 0, 0);
            non_click.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.include_grey, 0, 0);
        }
    }


    /**
     * Sets every pair from the stored document when the screen opens and writes normalized values
     * back for missing ones. Only "Residential" (ignoring case) shows the pet and vegetarian rows;
     * any other value takes the commercial path. The calls share one document, so their order
     * decides which write lands last.
     */
    void initialize() {

        if (document.getFIELD_VALUE().getResidentialORCommercial().equalsIgnoreCase("Residential")) {
            String typeofAgree = document.getFIELD_VALUE().getTypeOfAgreement();
            String strVeg = document.getFIELD_VALUE().getVegetarianClause();
            String strPets = document.getFIELD_VALUE().getPetclause();
            // strPaint is read before MonthAndLongterm runs, which matters: MonthAndLongterm turns
            // an empty paint clause into Include, and the check below still sees the original
            // empty value and resets it to DonotInclude. So a new residential document ends with
            // paint excluded, while a new commercial one keeps it included.
            String strPaint = document.getFIELD_VALUE().getPaintingClause();

            llPets.setVisibility(View.VISIBLE);
            llVeg.setVisibility(View.VISIBLE);
            llPaints.setVisibility(View.VISIBLE);

            MonthAndLongterm();


            // A missing vegetarian value is stored as DonotInclude; any non-empty value other than
            // DonotInclude shows as included and is kept as stored.
            if (isNullOrEmpty(strVeg)) {
                AfterSelection(tvVegExclude, tvVegInclude, no);
                document.getFIELD_VALUE().setVegetarianClause(no);
            } else {
                if (strVeg.equalsIgnoreCase(no)) {
                    AfterSelection(tvVegExclude, tvVegInclude, no);
                } else {
                    AfterSelection(tvVegInclude, tvVegExclude, yes);
                }
            }

            // A missing pet value shows as excluded but is left empty in the document, unlike the
            // vegetarian and paint cases.
            if (isNullOrEmpty(strPets)) {
                AfterSelection(tvPetsExclude, tvPetsInclude, no);
            } else {
                if (strPets.equalsIgnoreCase(yes)) {
                    AfterSelection(tvPetsInclude, tvPetsExclude, yes);
                } else {
                    AfterSelection(tvPetsExclude, tvPetsInclude, no);
                }
            }
            if (isNullOrEmpty(strPaint)) {
                AfterSelection(tvPaintExclude, tvPaintInclude, no);
                document.getFIELD_VALUE().setPaintingClause(no);
            } else {
                if (strPaint.equalsIgnoreCase(yes)) {
                    AfterSelection(tvPaintInclude, tvPaintExclude, yes);
                } else {
                    AfterSelection(tvPaintExclude, tvPaintInclude, no);
                }
            }
            // LongTermFeature hides the pet row again, so residential long-term agreements end up
            // showing only the vegetarian and paint rows of the three made visible above.
            if (typeofAgree.equalsIgnoreCase("MonthlyRental")) {
                MonthlyFeatures();
            } else {
                LongTermFeature();
            }

        } else {
            String typeofAgree = document.getFIELD_VALUE().getTypeOfAgreement();

            llVeg.setVisibility(View.GONE);
            llPets.setVisibility(View.GONE);
            llPaints.setVisibility(View.VISIBLE);
            // For commercial agreements the monthly or long-term step and MonthAndLongterm touch
            // different fields and views, so their order here does not change the result.
            if (typeofAgree.equalsIgnoreCase("MonthlyRental")) {
                MonthlyFeatures();
                MonthAndLongterm();
            } else {
                MonthAndLongterm();
                LongTermFeature();
            }
        }

    }

    /**
     * Normalizes the four clauses shared by every agreement type. Paint defaults to Include when
     * empty; notice, overstay and deposit default to DonotInclude. Only an exact DonotInclude
     * excludes paint or notice, while only Include turns on overstay or deposit, so an unknown
     * stored value such as "x" includes paint but excludes overstay.
     */
    private void MonthAndLongterm() {
        // Paint, notice, overstay and deposit refund apply to both agreement types
        String strNotice = document.getFIELD_VALUE().getNoticePeriodCheck();
        String strDpRefund = document.getFIELD_VALUE().getRefundFailure();
        String strOverStay = document.getFIELD_VALUE().getOverstay();
        String strPaint = document.getFIELD_VALUE().getPaintingClause();


        if (!isNullOrEmpty(strPaint)) {
            if (strPaint.equalsIgnoreCase(no)) {
                AfterSelection(tvPaintExclude, tvPaintInclude, no);
            } else {
                AfterSelection(tvPaintInclude, tvPaintExclude, yes);
                document.getFIELD_VALUE().setPaintingClause(yes);

            }
        } else {
            AfterSelection(tvPaintInclude, tvPaintExclude, yes);
            document.getFIELD_VALUE().setPaintingClause(yes);
        }

        // Any non-empty notice value other than "DonotInclude" is treated as included and
        // rewritten to "Include".
        if (!isNullOrEmpty(strNotice)) {
            if (strNotice.equalsIgnoreCase(no)) {
                AfterSelection(tvNoticeExclude, tvNoticeInclude, no);
                // Excluding notice also blanks the stored period, so no earlier period is saved
                // with an excluded clause.
                ipNotice.setVisibility(View.GONE);
                etNotice.setText("");
                document.getFIELD_VALUE().setNoticePeriod("");
                document.getFIELD_VALUE().setNoticePeriodCheck(no);
            } else {
                AfterSelection(tvNoticeInclude, tvNoticeExclude, yes);
                document.getFIELD_VALUE().setNoticePeriodCheck(yes);
                ipNotice.setVisibility(View.VISIBLE);
                // An included notice with no stored period leaves the box empty for the user to
                // fill; validate checks that box before Next proceeds.
                if (isNullOrEmpty(document.getFIELD_VALUE().getNoticePeriod())) {
                    etNotice.setText("");
                    document.getFIELD_VALUE().setNoticePeriod("");
                } else {
                    etNotice.setText(document.getFIELD_VALUE().getNoticePeriod());
                }
            }
        } else {
            AfterSelection(tvNoticeExclude, tvNoticeInclude, no);
            ipNotice.setVisibility(View.GONE);
            etNotice.setText("");
            document.getFIELD_VALUE().setNoticePeriod("");
            document.getFIELD_VALUE().setNoticePeriodCheck(no);
        }


        // Overstay and deposit keep a stored Include as it is; anything else is rewritten to
        // DonotInclude.
        if (!isNullOrEmpty(strOverStay)) {
            if (strOverStay.equalsIgnoreCase(yes)) {
                AfterSelection(tvOverstayInclude, tvOverstayExclude, yes);
            } else {
                AfterSelection(tvOverstayExclude, tvOverstayInclude, no);
                document.getFIELD_VALUE().setOverstay(no);
            }
        } else {
            AfterSelection(tvOverstayExclude, tvOverstayInclude, no);
            document.getFIELD_VALUE().setOverstay(no);
        }
        if (!isNullOrEmpty(strDpRefund)) {
            if (strDpRefund.equalsIgnoreCase(yes)) {
                AfterSelection(tvDepositInclude, tvDepositExclude, yes);
            } else {
                AfterSelection(tvDepositExclude, tvDepositInclude, no);
                document.getFIELD_VALUE().setRefundFailure(no);
            }
        } else {
            AfterSelection(tvDepositExclude, tvDepositInclude, no);
            document.getFIELD_VALUE().setRefundFailure(no);
        }


    }

    /**
     * Shows the monthly-only rows and sets lock-in, late fine and non-payment from the document.
     * It runs only when the type matches "MonthlyRental", the same test validate uses, and
     * together with MonthAndLongterm it leaves a non-null check value in each field validate reads
     * for that type.
     */
    private void MonthlyFeatures() {

        llLockIn.setVisibility(View.VISIBLE);
        llLatePay.setVisibility(View.VISIBLE);
        tvLatePayHeader.setVisibility(View.VISIBLE);

        //lockin,Late payment

        String strLockIn = document.getFIELD_VALUE().getLockinPeriodCheck();
        String strLatePay = document.getFIELD_VALUE().getLatePayment();
        String strRentNoPay = document.getFIELD_VALUE().getNonPaymentTermination();

        llNonPayment.setVisibility(View.VISIBLE);
        tvRentNoPayHeader.setVisibility(View.VISIBLE);

        llLockIn.setVisibility(View.VISIBLE);
        ipLockIn.setVisibility(View.VISIBLE);
        ipLatePay.setVisibility(View.VISIBLE);

        // Any non-empty lock-in check other than DonotInclude counts as included but is not
        // rewritten to Include; an included lock-in with no period gets "1" in both box and
        // document, so check "yes" with period "" becomes period "1".
        if (!isNullOrEmpty(strLockIn)) {
            if (strLockIn.equalsIgnoreCase(no)) {
                AfterSelection(tvLockInExclude, tvLockInInclude, no);
                ipLockIn.setVisibility(View.GONE);
                etLockIn.setText("");
                document.getFIELD_VALUE().setLockinPeriodCheck(no);
                document.getFIELD_VALUE().setLockinPeriod("");
            } else {
                AfterSelection(tvLockInInclude, tvLockInExclude, yes);
                ipLockIn.setVisibility(View.VISIBLE);
                if (isNullOrEmpty(document.getFIELD_VALUE().getLockinPeriod())) {
                    etLockIn.setText("1");
                    document.getFIELD_VALUE().setLockinPeriod("1");
                } else {
                    etLockIn.setText(document.getFIELD_VALUE().getLockinPeriod());
                }
            }
        } else {
            // A missing check hides the box and stores DonotInclude with a blank period.
            AfterSelection(tvLockInExclude, tvLockInInclude, no);
            ipLockIn.setVisibility(View.GONE);
            etLockIn.setText("");
            document.getFIELD_VALUE().setLockinPeriodCheck(no);
            document.getFIELD_VALUE().setLockinPeriod("");

        }


        // Only Include turns the fine on. An empty fine then shows "50" in the box without storing
        // it; NextClick copies the box into FinePerDay later, so "50" reaches the document only on
        // Next.
        if (!isNullOrEmpty(strLatePay)) {

            if (strLatePay.equalsIgnoreCase(yes)) {
                AfterSelection(tvLatePayInclude, tvLatePayExclude, yes);
                ipLatePay.setVisibility(View.VISIBLE);
                if (isNullOrEmpty(document.getFIELD_VALUE().getFinePerDay())) {
                    etLatePay.setText("50");
                } else {
                    etLatePay.setText(document.getFIELD_VALUE().getFinePerDay());
                }
            } else {
                // Other non-empty values clear the fine but keep their LatePayment value as
                // stored; only an empty value is rewritten to DonotInclude below.
                AfterSelection(tvLatePayExclude, tvLatePayInclude, no);
                ipLatePay.setVisibility(View.GONE);
                etLatePay.setText("");
                document.getFIELD_VALUE().setFinePerDay("");

            }
        } else {
            AfterSelection(tvLatePayExclude, tvLatePayInclude, no);
            ipLatePay.setVisibility(View.GONE);
            etLatePay.setText("");
            document.getFIELD_VALUE().setFinePerDay("");
            document.getFIELD_VALUE().setLatePayment(no);
        }

        // The non-payment row stays visible in every branch; only Include is kept, and anything
        // else becomes DonotInclude.
        if (!isNullOrEmpty(strRentNoPay)) {
            if (strRentNoPay.equalsIgnoreCase(yes)) {
                AfterSelection(tvRentNoPayInclude, tvRentNoPayExclude, yes);
                tvRentNoPayHeader.setVisibility(View.VISIBLE);
                llNonPayment.setVisibility(View.VISIBLE);
            } else {
                AfterSelection(tvRentNoPayExclude, tvRentNoPayInclude, no);
                tvRentNoPayHeader.setVisibility(View.VISIBLE);
                llNonPayment.setVisibility(View.VISIBLE);
                document.getFIELD_VALUE().setNonPaymentTermination(no);

            }

        } else {
            AfterSelection(tvRentNoPayExclude, tvRentNoPayInclude, no);
            tvRentNoPayHeader.setVisibility(View.VISIBLE);
            llNonPayment.setVisibility(View.VISIBLE);
            document.getFIELD_VALUE().setNonPaymentTermination(no);

        }
    }


    /**
     * Hides the monthly-only rows and the pet row, and blanks the five monthly fields in the
     * document. validate never reads these blanks, since its monthly branch needs the
     * "MonthlyRental" type, and NextClick blanks the same fields again for "longtermlease".
     */
    private void LongTermFeature() {

        llLockIn.setVisibility(View.GONE);
        llLatePay.setVisibility(View.GONE);
        tvLatePayHeader.setVisibility(View.GONE);

        //lockin,Late payment
        llNonPayment.setVisibility(View.GONE);
        tvRentNoPayHeader.setVisibility(View.GONE);

        ipLatePay.setVisibility(View.GONE);
        llPets.setVisibility(View.GONE);

        document.getFIELD_VALUE().setLockinPeriodCheck("");
        document.getFIELD_VALUE().setLockinPeriod("");
        document.getFIELD_VALUE().setLatePayment("");
        document.getFIELD_VALUE().setFinePerDay("");
        document.getFIELD_VALUE().setNonPaymentTermination("");

    }

    /**
     * The first branch runs only when the type equals "MonthlyRental", ignoring case. Every other type
     * checks only that an included notice has a period. Each check value is read with
     * equalsIgnoreCase, so a null check value throws.
     */
    public boolean validate() {

        // Only lock-in, notice and fine are checked, each only when its clause is included; the
        // first empty box shows a message, takes focus and stops NextClick.
        if (document.getFIELD_VALUE().getTypeOfAgreement().equalsIgnoreCase("MonthlyRental")) {
            String strlockIn = document.getFIELD_VALUE().getLockinPeriodCheck();
            // These checks depend on initialize having stored non-null check values; for this type
            // MonthlyFeatures and MonthAndLongterm do that.
            if (strlockIn.equalsIgnoreCase(yes)) {
                if (isNullOrEmpty(etLockIn)) {
                    showMessage("Enter the LockIn Period Time");
                    etLockIn.requestFocus();
                    return false;
                }
            }
            String strnotice = document.getFIELD_VALUE().getNoticePeriodCheck();

            if (strnotice.equalsIgnoreCase(yes)) {
                if (isNullOrEmpty(etNotice)) {
                    showMessage("Enter the Notice Period");
                    etNotice.requestFocus();
                    return false;
                }
            }

            String strFine = document.getFIELD_VALUE().getLatePayment();

            if (strFine.equalsIgnoreCase(yes)) {
                if (isNullOrEmpty(etLatePay)) {
                    showMessage("Enter Fine Per Day");
                    etLatePay.requestFocus();
                    return false;
                }
            }
        } else {
            String strnotice = document.getFIELD_VALUE().getNoticePeriodCheck();

            if (strnotice.equalsIgnoreCase(yes)) {
                if (isNullOrEmpty(etNotice)) {
                    showMessage("Enter the Notice Period");
                    etNotice.requestFocus();
                    return false;
                }
            }

        }

        // Reached when every included clause checked here has a value; NextClick then saves and
        // moves on.
        return true;
    }

    /**
     * Shows msg for the info icon viewid, or closes the help when that icon's help is already
     * open. Any pending hide is removed first in both branches, so the delay posted after this
     * call counts from this click. Example: the pet icon at 0 s opens its help, the paint icon at
     * 3 s swaps the text and the hide lands at 8 s; clicking the pet icon twice instead closes it
     * on the second click.
     */
    public void setHelpTexts(String msg, int viewid) {
        currentOpenId = viewid;
        if (currentOpenId != previousOpenId) {
            helpText.removeCallbacks(runnable);

        } else
            helpText.removeCallbacks(runnable);
        // Clicking the same info icon again while its help is open closes it
        if (ishelpOpen) {
            // previousOpenId is already equal at this point. Closing leaves it set, so the next
            // click on the same icon reopens the help.
            if (currentOpenId == previousOpenId) {
                previousOpenId = currentOpenId;
                ishelpOpen = false;
                findViewById(R.id.help_layout).setVisibility(View.GONE);
                findViewById(R.id.help_text).setVisibility(View.GONE);
                helpText.setText("");
            } else {
                // A different icon while help is open swaps the text and keeps the help open.
                previousOpenId = currentOpenId;
                ishelpOpen = true;
                findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.help_text).setVisibility(View.VISIBLE);
                helpText.setText(msg);

            }
        } else {
            // With no help open, any icon, including the last one shown, opens its text.
            previousOpenId = currentOpenId;
            ishelpOpen = true;
            findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.help_text).setVisibility(View.VISIBLE);
            helpText.setText(msg);
        }
    }

    /**
     * Setting Font for Particular Text View and Edit Text View
     */
    private void setFonts() {
        // Applies the Roboto typeface from onCreate to every field view and to the section headers
        // looked up below.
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


        // These headers have no fields, so they are looked up only here to receive the typeface.
        TextView tvPets = (TextView) findViewById(R.id.tv_pets);
        TextView tvVegHeader = (TextView) findViewById(R.id.tv_veg);
        TextView tvDepositNoRefundHeader = (TextView) findViewById(R.id.tv_deposit);
        TextView tvPaintHeader = (TextView) findViewById(R.id.tv_paint);
        TextView tvLockInHeader = (TextView) findViewById(R.id.tv_lock);
        TextView tvNoticeHeader = (TextView) findViewById(R.id.tv_notice);
        TextView tvOverStayTenantHeader = (TextView) findViewById(R.id.tv_over_stay);
        TextView tvPenaltyHeader = (TextView) findViewById(R.id.tv_penalty);


        tvPets.setTypeface(tf);
        tvPaintHeader.setTypeface(tf);
        tvLockInHeader.setTypeface(tf);
        tvNoticeHeader.setTypeface(tf);
        tvOverStayTenantHeader.setTypeface(tf);
        tvDepositNoRefundHeader.setTypeface(tf);
        tvVegHeader.setTypeface(tf);
        tvPenaltyHeader.setTypeface(tf);

    }
}
