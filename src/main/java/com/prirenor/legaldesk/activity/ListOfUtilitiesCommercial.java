/*
 * Runs the seventh and last step of a commercial rental agreement form, where the user sets counts
 * of furniture, appliances and fittings with plus and minus buttons. Moving forward saves those
 * counts to shared preferences and submits the whole agreement. NextClick stores the counters,
 * then NewResponseFormat reads every answer from shared preferences, including those written by
 * earlier screens, into META_DATA and FORM_DATA objects and posts them to SUBMIT_FORM.
 * asyncCallBackFunction takes the new document id from that reply into did and requests checkout
 * details; the second reply opens ProceedToPayment after ClearPreferences blanks the saved
 * answers. Three info icons share one help panel that setHelpTexts toggles and a delayed runnable
 * hides again.
 */
package com.prirenor.legaldesk.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.async.callback.AsyncCallBackInterface;
import com.prirenor.legaldesk.async.controller.LegaldeskApiAsyncTasks;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.EndPoint;
import com.prirenor.legaldesk.util.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for every counter and info button and as the callback for both
 * network calls, so onClick dispatches on view id and asyncCallBackFunction dispatches on the
 * endpoint string.
 */
public class ListOfUtilitiesCommercial extends BaseActivity implements View.OnClickListener, AsyncCallBackInterface {
    /**
     * One TextView per item count. Its text is what setNumberPlus or setNumberMinus receives, and
     * NextClick stores that displayed string unchanged. header, section and next are the step
     * title, the step position and the forward link.
     */
    TextView header, section, next, noofSofa, noofWorkstation, noofCubicles, noofCabins, noofTables, noofVchairs,
            noofChimney, noofOchairs, noofMchairs, noofGeyser, noofAirConditioner, noofWaterPurifier, noofGasStove,
            noofRefregirator, noofWashingMachines, noofDishWasher, noofTvs, noofFans, noofBulbs,
            noofTubes, noofFancyLights, noofCFL, noofExhaustFans, noofWashBasin;
    /**
     * A single Typeface loaded in setFonts and shared by every text view it styles.
     */
    Typeface tf;
    ImageView ivNext;
    ImageView ivPrevious;
    /**
     * Replaced by a new object on each NewResponseFormat call and sent as FORM_DATA, so it only
     * ever holds the pages of the latest submission attempt.
     */
    JSONObject formData = null;
    /**
     * helpCountDownTimer and timerStatus are touched only by setHelpText; timerStatus is true from
     * the first tick until onFinish.
     */
    CountDownTimer helpCountDownTimer;
    boolean timerStatus = false;
    /**
     * Created in onCreate, posted with an 8000 ms delay by each info tap, and removed again at the
     * start of setHelpTexts.
     */
    Runnable runnable;
    /**
     * help_layout and helpText make up the help panel. setHelpTexts shows both and its closing tap
     * hides both, while the delayed runnable and setHelpText's onFinish hide only helpText.
     */
    LinearLayout help_layout;
    TextView helpText;
    /**
     * True while the panel shows text opened by setHelpTexts; cleared by a closing tap or by the
     * runnable.
     */
    boolean ishelpOpen = false;
    /**
     * Empty until a SUBMIT_FORM reply reports success. The checkout-details request is sent only
     * after it is set, and that reply's handler copies it into the payment bundle as docId.
     */
    String did = "";

    /**
     * Static, so the last opened info icon id outlives this activity instance. A new instance
     * starts with ishelpOpen false, so its first tap takes the closed branch of setHelpTexts and
     * overwrites previousOpenId before it is ever compared.
     */
    static int previousOpenId = 0;
    static int currentOpenId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, because findViewById searches this layout
        // and returns null for every lookup without it.
        setContentView(R.layout.layout_utilities_commercial);

        initViews();
        // Must run after initViews, since setFonts calls setTypeface on the fields initViews
        // assigns; swapping the two calls would throw on the first counter.
        setFonts();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView) findViewById(R.id.my_document));


        // Built after initViews, but info taps can only be handled once onCreate has returned, so
        // the runnable exists by the time onClick posts it. It hides only helpText and marks the
        // panel closed, so the next tap on any icon reopens it.
        runnable = new Runnable() {
            @Override
            public void run() {
                helpText.setVisibility(View.GONE);
                ishelpOpen = false;
            }
        };
    }

    /**
     * Binds the counter views, registers this activity for every plus, minus and info button,
     * fills the step header and wires the forward and back controls.
     */
    private void initViews() {
        header = (TextView)findViewById(R.id.tv_header);
        section = (TextView)findViewById(R.id.count);
        next = (TextView)findViewById(R.id.tv_next);
        help_layout = (LinearLayout) findViewById(R.id.help_layout);
        helpText = (TextView) findViewById(R.id.help_text);

        // Binds the 24 count views. The ids must match layout_utilities_commercial exactly,
        // spellings such as tv_wokstation, tv_cubilcles and tv_refregirator included.
        noofSofa = (TextView)findViewById(R.id.tv_sofa);
        noofWorkstation = (TextView)findViewById(R.id.tv_wokstation);
        noofCubicles = (TextView)findViewById(R.id.tv_cubilcles);
        noofCabins = (TextView)findViewById(R.id.tv_cabins);
        noofTables = (TextView)findViewById(R.id.tv_tables);
        noofVchairs = (TextView)findViewById(R.id.tv_vchairs);
        noofOchairs = (TextView)findViewById(R.id.tv_ochairs);
        noofMchairs = (TextView)findViewById(R.id.tv_mchairs);
        noofGeyser = (TextView)findViewById(R.id.tv_geysers);
        noofAirConditioner = (TextView)findViewById(R.id.tv_ac);
        noofWaterPurifier = (TextView)findViewById(R.id.tv_water_purifier);
        noofGasStove = (TextView)findViewById(R.id.tv_gas_stove);
        noofFans = (TextView)findViewById(R.id.tv_fans);
        noofBulbs = (TextView)findViewById(R.id.tv_bulbs);
        noofTubes = (TextView)findViewById(R.id.tv_tubes);
        noofFancyLights = (TextView)findViewById(R.id.tv_fancy_lights);
        noofCFL = (TextView)findViewById(R.id.tv_cfl);
        noofChimney =(TextView) findViewById(R.id.tv_chimney);
        noofExhaustFans = (TextView)findViewById(R.id.tv_exhaust);
        noofWashBasin = (TextView)findViewById(R.id.tv_wash_basin);
        noofDishWasher = (TextView)findViewById(R.id.tv_dish_washer);
        noofWashingMachines = (TextView)findViewById(R.id.tv_washing_machine);
        noofTvs = (TextView)findViewById(R.id.tv_television);
        noofRefregirator = (TextView)findViewById(R.id.tv_refregirator);

        // Each of the 24 plus buttons routes to onClick, which maps its id to one counter. A
        // button registered here without a matching case in onClick does nothing when tapped.
        findViewById(R.id.plus_sofa).setOnClickListener(this);
        findViewById(R.id.plus_cubicles).setOnClickListener(this);
        findViewById(R.id.plus_cabins).setOnClickListener(this);
        findViewById(R.id.plus_tables).setOnClickListener(this);
        findViewById(R.id.plus_vchairs).setOnClickListener(this);
        findViewById(R.id.plus_mchairs).setOnClickListener(this);
        findViewById(R.id.plus_ochairs).setOnClickListener(this);
        findViewById(R.id.plus_wokstation).setOnClickListener(this);
        findViewById(R.id.plus_geysers).setOnClickListener(this);
        findViewById(R.id.plus_ac).setOnClickListener(this);
        findViewById(R.id.plus_water_purifier).setOnClickListener(this);
        findViewById(R.id.plus_gas_stove).setOnClickListener(this);
        findViewById(R.id.plus_fans).setOnClickListener(this);
        findViewById(R.id.plus_bulbs).setOnClickListener(this);
        findViewById(R.id.plus_cfl).setOnClickListener(this);
        findViewById(R.id.plus_fancy_lights).setOnClickListener(this);
        findViewById(R.id.plus_tubes).setOnClickListener(this);
        findViewById(R.id.plus_chimney).setOnClickListener(this);
        findViewById(R.id.plus_exhaust).setOnClickListener(this);
        findViewById(R.id.plus_wash_basin).setOnClickListener(this);
        findViewById(R.id.plus_refregirator).setOnClickListener(this);
        findViewById(R.id.plus_dish_washer).setOnClickListener(this);
        findViewById(R.id.plus_washing_machine).setOnClickListener(this);
        findViewById(R.id.plus_television).setOnClickListener(this);

        // The 24 minus buttons follow the same rule. Each must pass the same counter as its plus
        // partner, or the two buttons would change different items.
        findViewById(R.id.minus_sofa).setOnClickListener(this);
        findViewById(R.id.minus_vchairs).setOnClickListener(this);
        findViewById(R.id.minus_mchairs).setOnClickListener(this);
        findViewById(R.id.minus_ochairs).setOnClickListener(this);
        findViewById(R.id.minus_wokstation).setOnClickListener(this);
        findViewById(R.id.minus_cubicles).setOnClickListener(this);
        findViewById(R.id.minus_cabins).setOnClickListener(this);
        findViewById(R.id.minus_tables).setOnClickListener(this);
        findViewById(R.id.minus_geysers).setOnClickListener(this);
        findViewById(R.id.minus_ac).setOnClickListener(this);
        findViewById(R.id.minus_water_purifier).setOnClickListener(this);
        findViewById(R.id.minus_gas_stove).setOnClickListener(this);
        findViewById(R.id.minus_fans).setOnClickListener(this);
        findViewById(R.id.minus_bulbs).setOnClickListener(this);
        findViewById(R.id.minus_cfl).setOnClickListener(this);
        findViewById(R.id.minus_fancy_lights).setOnClickListener(this);
        findViewById(R.id.minus_tubes).setOnClickListener(this);
        findViewById(R.id.minus_chimney).setOnClickListener(this);
        findViewById(R.id.minus_exhaust).setOnClickListener(this);
        findViewById(R.id.minus_wash_basin).setOnClickListener(this);
        findViewById(R.id.minus_refregirator).setOnClickListener(this);
        findViewById(R.id.minus_dish_washer).setOnClickListener(this);
        findViewById(R.id.minus_washing_machine).setOnClickListener(this);
        findViewById(R.id.minus_television).setOnClickListener(this);

        // The three info icons share the handling in onClick; each passes its own id so
        // setHelpTexts can tell which icon is open.
        findViewById(R.id.info3).setOnClickListener(this);
        findViewById(R.id.info2).setOnClickListener(this);
        findViewById(R.id.info1).setOnClickListener(this);

        ivNext = (ImageView)findViewById(R.id.right_arrow);
        ivPrevious = (ImageView)findViewById(R.id.left_arrow);
        header = (TextView)findViewById(R.id.tv_header);
        section = (TextView)findViewById(R.id.count);
        next = (TextView)findViewById(R.id.tv_next);
        // Fixed title and step position; this screen is always shown as step 7 of 7.
        header.setText("List of Utilities");
        section.setText("7/7");
        ivNext = (ImageView)findViewById(R.id.right_arrow);
        ivPrevious = (ImageView)findViewById(R.id.left_arrow);

        // Both the right arrow and the next text call NextClick, so either one starts the
        // save-and-submit sequence.
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextClick();
            }
        });

        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left arrow hands Additionalterms.class to gotoClass without calling
                // NextClick, so counts changed here are not written to preferences on this path.
                gotoClass(Additionalterms.class);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextClick();
            }
        });
    }

    /**
     * Copies each counter's displayed text into its preference key, then blanks the eight
     * furniture keys this screen has no counters for, then builds and sends the request.
     * NewResponseFormat reads only preferences and never the views, so these writes must come
     * first; calling it alone would submit whatever counts an earlier run left behind.
     */
    private void NextClick(){
        // The sofa counter goes to SP_LIST_UTILITIES_NUM_SOFA1, which is read as C1Sofa.
        // SP_LIST_UTILITIES_NUM_SOFA is a separate key that is blanked below and read as C2Sofa.
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_SOFA1",noofSofa.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WORKSTATIONS",noofWorkstation.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CUBICLES",noofCubicles.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CABINS",noofCabins.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TABLES",noofTables.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_VCHAIRS",noofVchairs.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_OCHAIRS",noofOchairs.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_MCHAIRS",noofMchairs.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_GEYSERS",noofGeyser.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_AC",noofAirConditioner.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WATER_PURIFIER",noofWaterPurifier.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_GAS_STOVE",noofGasStove.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_FANS",noofFans.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_BULBS",noofBulbs.getText().toString(),ListOfUtilitiesCommercial.this);
        // Key spellings such as NUM_TUBS, NUM_EXAUST and NUM_REFREGIRATOR must match the reads in
        // NewResponseFormat and the blanks in ClearPreferences letter for letter. A change in one
        // place only would send an empty or stale value under the matching JSON field.
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TUBS",noofTubes.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_FANCY_LIGHTS",noofFancyLights.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CFL",noofCFL.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CHIMNEY",noofChimney.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_EXAUST",noofExhaustFans.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WASH_BASIN",noofWashBasin.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_REFREGIRATOR",noofRefregirator.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WASHING_MACHINE",noofWashingMachines.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_DISH_WASHER",noofDishWasher.getText().toString(),ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TV",noofTvs.getText().toString(),ListOfUtilitiesCommercial.this);

        // Writing empty strings here keeps a value that another screen stored earlier in the same
        // session from being submitted with this commercial agreement.
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WARDROBE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CROCKERY","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TV_SHELF","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CURTAINS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CURTAIN_ROD","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_SOFA","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_COT","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_DINING","",ListOfUtilitiesCommercial.this);

        // this is passed as the callback, so the server reply is handled later by
        // asyncCallBackFunction and not here.
        NewResponseFormat();
    }

    /**
     * Dispatches on the clicked view's id. Only the plus, minus and info ids registered in
     * initViews reach this method; any other id matches no case and has no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // All three info icons show the same question. Passing the icon's own id lets
            // setHelpTexts tell a repeat tap, which closes the panel, from a tap on another icon,
            // which swaps the text.
            case R.id.info2:
                setHelpTexts("Are any of these utilities included in the Rental " +
                        "premise? If so please provide the number for each unit",R.id.info2);
                // Posted even when the tap has just closed the panel; the run then hides an
                // already hidden view. Because setHelpTexts removes any pending post first, each
                // tap restarts the full 8000 ms wait.
                helpText.postDelayed(runnable, 8000);
                break;
            case R.id.info3:
                setHelpTexts("Are any of these utilities included in the Rental " +
                        "premise? If so please provide the number for each unit",R.id.info3);
                helpText.postDelayed(runnable, 8000);
                break;

            // Fitting counters: each case passes the one counter view that belongs to the tapped
            // button.
            case R.id.plus_fans:
                setNumberPlus(noofFans);
                break;
            case R.id.minus_fans:
                setNumberMinus(noofFans);
                break;
            case R.id.plus_bulbs:
                setNumberPlus(noofBulbs);
                break;
            case R.id.minus_bulbs:
                setNumberMinus(noofBulbs);
                break;
            case R.id.plus_tubes:
                setNumberPlus(noofTubes);
                break;
            case R.id.minus_tubes:
                setNumberMinus(noofTubes);
                break;
            case R.id.plus_fancy_lights:
                setNumberPlus(noofFancyLights);
                break;
            case R.id.minus_fancy_lights:
                setNumberMinus(noofFancyLights);
                break;
            case R.id.plus_cfl:
                setNumberPlus(noofCFL);
                break;
            case R.id.minus_cfl:
                setNumberMinus(noofCFL);
                break;
            case R.id.plus_chimney:
                setNumberPlus(noofChimney);
                break;
            case R.id.minus_chimney:
                setNumberMinus(noofChimney);
                break;
            case R.id.plus_exhaust:
                setNumberPlus(noofExhaustFans);
                break;
            case R.id.minus_exhaust:
                setNumberMinus(noofExhaustFans);
                break;
            case R.id.plus_wash_basin:
                setNumberPlus(noofWashBasin);
                break;
            case R.id.minus_wash_basin:
                setNumberMinus(noofWashBasin);
                break;
            // Appliance counters follow the same one-view-per-button pattern as the fittings
            // above.
            case R.id.plus_geysers:
                setNumberPlus(noofGeyser);
                break;
            case R.id.minus_geysers:
                setNumberMinus(noofGeyser);
                break;
            case R.id.plus_ac:
                setNumberPlus(noofAirConditioner);
                break;
            case R.id.minus_ac:
                setNumberMinus(noofAirConditioner);
                break;
            case R.id.plus_water_purifier:
                setNumberPlus(noofWaterPurifier);
                break;
            case R.id.minus_water_purifier:
                setNumberMinus(noofWaterPurifier);
                break;
            case R.id.plus_gas_stove:
                setNumberPlus(noofGasStove);
                break;
            case R.id.minus_gas_stove:
                setNumberMinus(noofGasStove);
                break;
            case R.id.plus_refregirator:
                setNumberPlus(noofRefregirator);
                break;
            case R.id.minus_refregirator:
                setNumberMinus(noofRefregirator);
                break;
            case R.id.plus_dish_washer:
                setNumberPlus(noofDishWasher);
                break;
            case R.id.minus_dish_washer:
                setNumberMinus(noofDishWasher);
                break;
            case R.id.plus_washing_machine:
                setNumberPlus(noofWashingMachines);
                break;
            case R.id.minus_washing_machine:
                setNumberMinus(noofWashingMachines);
                break;
            case R.id.plus_television:
                setNumberPlus(noofTvs);
                break;
            case R.id.minus_television:
                setNumberMinus(noofTvs);
                break;
            // Case order inside a switch has no effect, so info1 behaves exactly like info2 and
            // info3 despite its position.
            case R.id.info1:
                setHelpTexts("Are any of these utilities included in the Rental " +
                        "premise? If so please provide the number for each unit",R.id.info1);
                helpText.postDelayed(runnable, 8000);
                break;

            // Office furniture counters, stored under the C1 keys of page7 after NextClick.
            case R.id.plus_wokstation:
                setNumberPlus(noofWorkstation);
                break;
            case R.id.minus_wokstation:
                setNumberMinus(noofWorkstation);
                break;
            case R.id.plus_cubicles:
                setNumberPlus(noofCubicles);
                break;
            case R.id.minus_cubicles:
                setNumberMinus(noofCubicles);
                break;
            case R.id.plus_cabins:
                setNumberPlus(noofCabins);
                break;
            case R.id.minus_cabins:
                setNumberMinus(noofCabins);
                break;
            case R.id.plus_tables:
                setNumberPlus(noofTables);
                break;
            case R.id.minus_tables:
                setNumberMinus(noofTables);
                break;
            case R.id.plus_sofa:
                setNumberPlus(noofSofa);
                break;
            case R.id.minus_sofa:
                setNumberMinus(noofSofa);
                break;
            case R.id.plus_vchairs:
                setNumberPlus(noofVchairs);
                break;
            case R.id.minus_vchairs:
                setNumberMinus(noofVchairs);
                break;
            case R.id.plus_mchairs:
                setNumberPlus(noofMchairs);
                break;
            case R.id.minus_mchairs:
                setNumberMinus(noofMchairs);
                break;
            case R.id.plus_ochairs:
                setNumberPlus(noofOchairs);
                break;
            case R.id.minus_ochairs:
                setNumberMinus(noofOchairs);
                break;
        }

    }

    /**
     * Loads the regular font from the app's assets once and applies that one Typeface to the
     * counters, the header, step and next texts, the three group headings and each item label.
     * Typeface.createFromAsset throws when the asset is missing, which would end onCreate.
     */
    private void setFonts() {
        tf = Typeface.createFromAsset(this.getAssets(), "Roboto-Regular.ttf");
        noofSofa.setTypeface(tf);
        noofWorkstation.setTypeface(tf);
        noofCubicles.setTypeface(tf);
        noofCabins.setTypeface(tf);
        noofTables.setTypeface(tf);
        noofVchairs.setTypeface(tf);
        noofMchairs.setTypeface(tf);
        noofOchairs.setTypeface(tf);
        noofGeyser.setTypeface(tf);
        noofAirConditioner.setTypeface(tf);
        noofWaterPurifier.setTypeface(tf);
        noofGasStove.setTypeface(tf);
        noofFans.setTypeface(tf);
        noofBulbs.setTypeface(tf);
        noofTubes.setTypeface(tf);
        noofFancyLights.setTypeface(tf);
        noofCFL.setTypeface(tf);
        noofChimney.setTypeface(tf);
        noofExhaustFans.setTypeface(tf);
        noofWashBasin.setTypeface(tf);
        noofDishWasher.setTypeface(tf);
        noofWashingMachines.setTypeface(tf);
        noofTvs.setTypeface(tf);
        noofRefregirator.setTypeface(tf);

        header.setTypeface(tf);
        section.setTypeface(tf);
        next.setTypeface(tf);

        // Group headings and item labels are looked up only here and kept in locals, because
        // nothing in this class changes them after the font is set.
        TextView tvHeaderFittings = (TextView) findViewById(R.id.tv_fittings);
        TextView tvHeaderAppliance = (TextView) findViewById(R.id.tv_appliance);
        TextView tvHeaderFurniture = (TextView) findViewById(R.id.tv_furniture);

        tvHeaderAppliance.setTypeface(tf);
        tvHeaderFittings.setTypeface(tf);
        tvHeaderFurniture.setTypeface(tf);

        // Each label id is the counter id with a _desc suffix. findViewById returns null for an id
        // missing from the layout, and the setTypeface call below would then throw.
        TextView tvNoOfSofa = (TextView) findViewById(R.id.tv_sofa_desc);
        TextView tvNoOfWorkstation = (TextView) findViewById(R.id.tv_wokstation_desc);
        TextView tvNoOfCubicles = (TextView) findViewById(R.id.tv_cubilcles_desc);
        TextView tvNoOfCabins = (TextView) findViewById(R.id.tv_cabins_desc);
        TextView tvNoOfTables = (TextView) findViewById(R.id.tv_tables_desc);
        TextView tvNoOfVchairs = (TextView) findViewById(R.id.tv_vchairs_desc);
        TextView tvNoOfOchairs = (TextView) findViewById(R.id.tv_ochairs_desc);
        TextView tvNoOfMchairs = (TextView) findViewById(R.id.tv_mchairs_desc);
        TextView tvNoOfGeyser = (TextView) findViewById(R.id.tv_geysers_desc);
        TextView tvNoOfAirConditioner = (TextView) findViewById(R.id.tv_ac_desc);
        TextView tvNoOfWaterPurifier = (TextView) findViewById(R.id.tv_water_purifier_desc);
        TextView tvNoOfGasStove = (TextView) findViewById(R.id.tv_gas_stove_desc);
        TextView tvNoOfFans = (TextView) findViewById(R.id.tv_fans_desc);
        TextView tvNoOfBulbs = (TextView) findViewById(R.id.tv_bulbs_desc);
        TextView tvNoOfTubes = (TextView) findViewById(R.id.tv_tubes_desc);
        TextView tvNoOfFancyLights = (TextView) findViewById(R.id.tv_fancy_lights_desc);
        TextView tvNoOfCFL = (TextView) findViewById(R.id.tv_cfl_desc);
        TextView tvNoOfChimney =(TextView) findViewById(R.id.tv_chimney_desc);
        TextView tvNoOfExhaustFans = (TextView) findViewById(R.id.tv_exhaust_desc);
        TextView tvNoOfWashBasin = (TextView) findViewById(R.id.tv_wash_basin_desc);
        TextView tvNoOfDishWasher = (TextView) findViewById(R.id.tv_dish_washer_desc);
        TextView tvNoOfWashingMachines = (TextView) findViewById(R.id.tv_washing_machine_desc);
        TextView tvNoOfTvs = (TextView) findViewById(R.id.tv_television_desc);
        TextView tvNoOfRefregirator = (TextView) findViewById(R.id.tv_refregirator_desc);

        tvNoOfSofa.setTypeface(tf);
        tvNoOfWorkstation.setTypeface(tf);
        tvNoOfCubicles.setTypeface(tf);
        tvNoOfWashBasin.setTypeface(tf);
        tvNoOfCabins.setTypeface(tf);
        tvNoOfTables.setTypeface(tf);
        tvNoOfVchairs.setTypeface(tf);
        tvNoOfMchairs.setTypeface(tf);
        tvNoOfOchairs.setTypeface(tf);
        tvNoOfGeyser.setTypeface(tf);
        tvNoOfAirConditioner.setTypeface(tf);
        tvNoOfWaterPurifier.setTypeface(tf);
        tvNoOfGasStove.setTypeface(tf);
        tvNoOfFans.setTypeface(tf);
        tvNoOfBulbs.setTypeface(tf);
        tvNoOfTubes.setTypeface(tf);
        tvNoOfFancyLights.setTypeface(tf);
        tvNoOfCFL.setTypeface(tf);
        tvNoOfChimney.setTypeface(tf);
        tvNoOfExhaustFans.setTypeface(tf);
        tvNoOfDishWasher.setTypeface(tf);
        tvNoOfWashingMachines.setTypeface(tf);
        tvNoOfTvs.setTypeface(tf);
        tvNoOfRefregirator.setTypeface(tf);
    }


    /**
     * Assembles the whole agreement from shared preferences into an object with META_DATA and
     * FORM_DATA, where FORM_DATA holds page1 to page7, and sends it to SUBMIT_FORM. Each of the
     * three try blocks catches on its own, so a failure while filling the pages still lets the
     * request go out.
     */
    private void NewResponseFormat(){
        JSONObject object = new JSONObject();
        JSONObject metaData = new JSONObject();
        try {
            // UID comes from SP_USERID, which ClearPreferences leaves untouched; TID is sent as
            // the fixed string "14".
            metaData.put("UID", SharedPreferenceHelper.getGenericString("SP_USERID",ListOfUtilitiesCommercial.this));
            metaData.put("TID","14");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {

            // formData is replaced here, before any page is built, so the previous attempt's pages
            // can never be resent.
            formData = new JSONObject();
            JSONObject page1 = new JSONObject();

            // Owner type 1, 2 or 3 maps to Landlord, Tenant or Agent. Any other value, including
            // the 0 that ClearPreferences stores, leaves landlordOrTenant out of page1 entirely.
            int type_of_owner = SharedPreferenceHelper.getSelectOwner(getApplicationContext());
            if(type_of_owner == 1)
                page1.put("landlordOrTenant","Landlord");
            else if(type_of_owner == 2)
                page1.put("landlordOrTenant","Tenant");
            else if(type_of_owner == 3)
                page1.put("landlordOrTenant","Agent");

            // The residential and the commercial property-type keys are both sent whichever
            // purpose was chosen; the unused one carries whatever its preference holds.
            page1.put("residentialORCommercial",getSp("PURPOSE_OF_AGREEMENT"));

            page1.put("typeOfAgreement",getSp("TYPE_OF_AGREEMENT"));
            page1.put("typeOfpropertyRes",getSp("PROPERTY_TYPE"));

            page1.put("typeOfpropertyCom",getSp("SP_AGREE_COMMERCIAL_PROP_TYPE"));
            page1.put("companyOrProprietorCom",getSp("SP_TENANT_IS"));
            // MONTH_YEAR equal to "1" in any case selects Months. Every other value, empty
            // included, selects Years, and SP_DURATION is sent unchanged as the count.
            if(getSp("MONTH_YEAR").equalsIgnoreCase("1")){
                page1.put("numberOfmonthsyearsChoose", "Months");
            } else {
                page1.put("numberOfmonthsyearsChoose", "Years");
            }
            page1.put("numberOfmonthsyears",getSp("SP_DURATION"));
            page1.put("startingdateofagreement",getSp("ST_DATE"));

            JSONObject page2 = new JSONObject();
            // page2 describes the landlord from the landlord screen's preferences, with the
            // country fixed to India.
            page2.put("landlordName",getSp("SP_LANDLORD_NAME"));
            page2.put("landlordAge",getSp("SP_LANDLORD_AGE"));
            page2.put("landlordAddressCity",getSp("SP_LANDLORD_CITY"));
            page2.put("landlordAddressCountry","India");
            page2.put("landlordAddressLine1",getSp("SP_LANDLORD_STREET_ADDRESS"));
            page2.put("landlordAddressLocality",getSp("SP_LANDLORD_LOCALITY"));
            page2.put("landlordAddressPinCode",getSp("SP_LANDLORD_PIN_CODE"));
            page2.put("landlordAddressState",getSp("SP_LANDLORD_STATE"));
            page2.put("landlordRelationship",getSp("SP_LANDLORD_WO_DO"));
            // Only a stored gender of "mr" in any case gives Mr; anything else, an empty value
            // included, gives Ms.
            if(getSp("SP_LANDLORD_GENDER").equalsIgnoreCase("mr")){
                page2.put("landlordSalutation", "Mr");
            } else {
                page2.put("landlordSalutation", "Ms");
            }
            // With relationship "Wo" the husband's name fills landlordFatherName; with any other
            // relationship the father's name does, so only one of the two preferences is sent.
            if(getSp("SP_LANDLORD_WO_DO").equalsIgnoreCase("Wo")){
                page2.put("landlordFatherName",getSp("SP_LANDLORD_HUSBAND_NAME"));
            } else {
                page2.put("landlordFatherName",getSp("SP_LANDLORD_FATHER_NAME"));
            }
            // Extra landlords are kept as JSON text in preferences. JSONObject.put with a String
            // stores it as a string value, so the serialized request carries it in quotes with
            // escaped characters, not as a nested array; the "[]" default is likewise a
            // two-character string.
            if(isNullOrEmpty(getSp("SP_LANDLORD_ADD_JSON_STRING"))) {
                page2.put("AddedLandlords","[]");
            } else {
                page2.put("AddedLandlords",getSp("SP_LANDLORD_ADD_JSON_STRING"));
            }

            JSONObject page3 = new JSONObject();
            // SP_TENANT_IS equal to "Company" in any case fills the company block and blanks the
            // individual one; any other value does the reverse. Both branches write the same keys,
            // except that an individual with an empty SP_TENANT_GENDER gets no tenantSalutation,
            // tenantRelationship or tenantFatherName.
            if(getSp("SP_TENANT_IS").equalsIgnoreCase("Company")){
                page3.put("representedBy",getSp("SP_TENANT_REPRESENTED_BY_NAME"));
                page3.put("typeOfbusiness1",getSp("SP_TENANT_TYPE_OF_BUSINESS1"));
                page3.put("companyName",getSp("SP_TENANT_COMPANY_NAME"));
                page3.put("companyAddressLine1",getSp("SP_TENANT_ADDRESS_LINE1"));
                page3.put("companyAddressLocality",getSp("SP_TENANT_LOCALITY"));
                page3.put("companyAddressCity",getSp("SP_TENANT_CITY"));
                page3.put("companyAddressState",getSp("SP_TENANT_STATE"));
                // The company branch sends companyAddressCountry as "India" and
                // tenantAddressCountry empty, while the individual branch sends both as "India".
                page3.put("companyAddressCountry","India");
                page3.put("companyAddressPinCode",getSp("SP_TENANT_PIN_CODE"));
                page3.put("tenantName","");
                page3.put("tenantAge","");
                page3.put("tenantAddressLine1","");
                page3.put("tenantAddressLocality","");
                page3.put("tenantAddressCity","");
                page3.put("tenantAddressState","");
                page3.put("tenantAddressCountry","");
                page3.put("tenantAddressPinCode","");
                page3.put("tenantFatherName","");
                // Here tenantSalutation is the raw SP_TENANT_COMPANY_GENDER value, not mapped to
                // Mr or Ms as in the individual branch.
                page3.put("tenantSalutation",getSp("SP_TENANT_COMPANY_GENDER"));
                page3.put("tenantRelationship","");
                page3.put("AddedTenants", "[]");
                page3.put("idCardnumber","");
                page3.put("issuingAuthority","");
                page3.put("typeOfbusiness","");
            } else {
                page3.put("tenantName",getSp("SP_TENANT_NAME"));
                page3.put("tenantAge",getSp("SP_TENANT_AGE"));
                page3.put("tenantAddressLine1",getSp("SP_TENANT_ADDRESS_LINE1"));
                page3.put("tenantAddressLocality",getSp("SP_TENANT_LOCALITY"));
                page3.put("tenantAddressCity",getSp("SP_TENANT_CITY"));
                page3.put("tenantAddressState",getSp("SP_TENANT_STATE"));
                page3.put("tenantAddressCountry","India");
                page3.put("tenantAddressPinCode",getSp("SP_TENANT_PIN_CODE"));
                // Salutation, relationship and father's name are written only when a gender was
                // stored; otherwise the three keys are absent rather than empty.
                if(!isNullOrEmpty(getSp("SP_TENANT_GENDER")))
                {
                    if(getSp("SP_TENANT_GENDER").equalsIgnoreCase("mr")){
                        page3.put("tenantSalutation", "Mr");
                    } else {
                        page3.put("tenantSalutation", "Ms");
                    }
                    page3.put("tenantRelationship",getSp("SP_TENANT_SO_WO_DO"));
                    // Same rule as for the landlord: "Wo" sends the husband's name as
                    // tenantFatherName, any other relationship sends the father's name.
                    if(getSp("SP_TENANT_SO_WO_DO").equalsIgnoreCase("Wo")){
                        page3.put("tenantFatherName",getSp("SP_TENANT_HUSBAND_NAME"));
                    } else {
                        page3.put("tenantFatherName",getSp("SP_TENANT_FATHER_NAME"));
                    }
                }
                // Extra tenants follow the landlord rule: the stored JSON text or the string "[]",
                // both put as string values.
                if(isNullOrEmpty(getSp("SP_TENANT_ADD_JSON_STRING"))) {
                    page3.put("AddedTenants","[]");
                } else {
                    page3.put("AddedTenants",getSp("SP_TENANT_ADD_JSON_STRING"));
                }
                page3.put("idCardnumber",getSp("SP_TENANT_ID_CARD_NUMBER"));
                page3.put("issuingAuthority",getSp("SP_TENANT_ID_ISSUED_BY"));
                page3.put("typeOfbusiness",getSp("SP_TENANT_TYPE_OF_BUSINESS"));
                page3.put("representedBy","");
                page3.put("companyName","");
                page3.put("companyAddressLine1","");
                page3.put("companyAddressLocality","");
                page3.put("companyAddressCity","");
                page3.put("companyAddressState","");
                page3.put("companyAddressCountry","India");
                page3.put("companyAddressPinCode","");
                // typeOfbusiness1 is read from preferences in both branches, unlike the other
                // company fields, which the individual branch sends as empty strings.
                page3.put("typeOfbusiness1",getSp("SP_TENANT_TYPE_OF_BUSINESS1"));
            }

            // C1, C3 and C4 values come from the counters this screen stored in NextClick. C2
            // values read keys that NextClick blanks.
            JSONObject page7 = new JSONObject();
            // Values go out as the counter text exactly as NextClick stored it, so a counter
            // showing 3 is sent as the string "3", not as a number.
            page7.put("C1Cabins", getSp("SP_LIST_UTILITIES_NUM_CABINS"));
            page7.put("C1Cubicles",getSp("SP_LIST_UTILITIES_NUM_CUBICLES"));
            page7.put("C1ManagerChairs",getSp("SP_LIST_UTILITIES_NUM_MCHAIRS"));
            page7.put("C1OfficeChairs",getSp("SP_LIST_UTILITIES_NUM_OCHAIRS"));
            page7.put("C1Sofa",getSp("SP_LIST_UTILITIES_NUM_SOFA1"));
            page7.put("C1Tables",getSp("SP_LIST_UTILITIES_NUM_TABLES"));
            page7.put("C1VisitorChairs",getSp("SP_LIST_UTILITIES_NUM_VCHAIRS"));
            page7.put("C1Workstations",getSp("SP_LIST_UTILITIES_NUM_WORKSTATIONS"));
            page7.put("C2Cot",getSp("SP_LIST_UTILITIES_NUM_COT"));
            page7.put("C2CrockeryShelf",getSp("SP_LIST_UTILITIES_NUM_CROCKERY"));
            page7.put("C2CurtainRods",getSp("SP_LIST_UTILITIES_NUM_CURTAIN_ROD"));
            page7.put("C2DiningTable",getSp("SP_LIST_UTILITIES_NUM_DINING"));
            page7.put("C2TVshelf",getSp("SP_LIST_UTILITIES_NUM_TV_SHELF"));
            page7.put("C2Curtains",getSp("SP_LIST_UTILITIES_NUM_CURTAINS"));
            page7.put("C2Wardrobe",getSp("SP_LIST_UTILITIES_NUM_WARDROBE"));
            page7.put("C2Sofa",getSp("SP_LIST_UTILITIES_NUM_SOFA"));
            page7.put("C3AirConditioner",getSp("SP_LIST_UTILITIES_NUM_AC"));
            page7.put("C3Dishwasher",getSp("SP_LIST_UTILITIES_NUM_DISH_WASHER"));
            page7.put("C3GasStove",getSp("SP_LIST_UTILITIES_NUM_GAS_STOVE"));
            page7.put("C3Geyser",getSp("SP_LIST_UTILITIES_NUM_GEYSERS"));
            page7.put("C3Refrigerator",getSp("SP_LIST_UTILITIES_NUM_REFREGIRATOR"));
            page7.put("C3TV",getSp("SP_LIST_UTILITIES_NUM_TV"));
            page7.put("C3WaterPurifier",getSp("SP_LIST_UTILITIES_NUM_WATER_PURIFIER"));
            page7.put("C3WashingMachine",getSp("SP_LIST_UTILITIES_NUM_WASHING_MACHINE"));
            page7.put("C4Bulbs",getSp("SP_LIST_UTILITIES_NUM_BULBS"));
            page7.put("C4CeilingFans",getSp("SP_LIST_UTILITIES_NUM_FANS"));
            page7.put("C4CFLBulbs",getSp("SP_LIST_UTILITIES_NUM_CFL"));
            page7.put("C4Chimney",getSp("SP_LIST_UTILITIES_NUM_CHIMNEY"));
            page7.put("C4ExhaustFans",getSp("SP_LIST_UTILITIES_NUM_EXAUST"));
            page7.put("C4FancyLights",getSp("SP_LIST_UTILITIES_NUM_FANCY_LIGHTS"));
            page7.put("C4Tubelights",getSp("SP_LIST_UTILITIES_NUM_TUBS"));
            page7.put("C4WashBasin",getSp("SP_LIST_UTILITIES_NUM_WASH_BASIN"));

            // page4 is built after page7 in code, but the key each page is put under at the end
            // decides where it appears in formData.
            JSONObject page4 = new JSONObject();
            page4.put("flatNumber",getSp("SP_PROPERTY_FLAT_NUM"));
            page4.put("addressOftheRentalpremiseCity",getSp("SP_PROPERTY_CITY"));
            page4.put("addressOftheRentalpremiseCountry", "India");
            page4.put("addressOftheRentalpremiseLine1",getSp("SP_PROPERTY_STREET_ADDRESS"));
            page4.put("addressOftheRentalpremiseLocality",getSp("SP_PROPERTY_LOCALITY"));
            page4.put("addressOftheRentalpremisePinCode",getSp("SP_PROPERTY_PIN_CODE"));
            page4.put("addressOftheRentalpremiseState",getSp("SP_PROPERTY_STATE"));
            page4.put("areaSqFt",getSp("SP_PROPERTY_AREA"));
            // Bedroom, bathroom and balcony counts are sent for a commercial agreement too,
            // carrying whatever the property screen stored.
            page4.put("numberOfbedrooms",getSp("SP_PROPERTY_NUM_BEDROOMS"));
            page4.put("numberOfbathroms",getSp("SP_PROPERTY_NUM_BATHROOMS"));
            page4.put("balcony",getSp("SP_PROPERTY_NUM_BALCONIES"));
            page4.put("carParking",getSp("SP_PROPERTY_NUM_CARS"));
            page4.put("sublet",getSp("SP_PROPERTY_SUB_LETTING"));
            page4.put("placeOfAgreement",getSp("SP_PLACE"));
            page4.put("dateOfExecutingagreement",getSp("SP_DATE_EXECUTION"));

            JSONObject page5 = new JSONObject();
            page5.put("amountOfrent",getSp("SP_RENT_MONTHLY_RENT"));
            page5.put("dateOfrentpayment",getSp("SP_RENT_RENT_DUE_ON"));
            // When isNullOrEmpty reports the maintenance fee as absent, an explicit empty string
            // is sent, so amountOfmaintenance is present in every request; tokenAdvance below
            // follows the same rule.
            if(isNullOrEmpty(getSp("SP_RENT_MONTHLY_MAINTENANCE_FEE"))){
                page5.put("amountOfmaintenance","");
            } else {
                page5.put("amountOfmaintenance",getSp("SP_RENT_MONTHLY_MAINTENANCE_FEE"));
            }
            page5.put("percentageIncreaseinRent",getSp("SP_RENT_RENT_INCREASE_UPON_RENEWAL"));
            page5.put("depositAmount",getSp("SP_RENT_SECURITY_DEPOSIT_AMOUNT"));
            if(isNullOrEmpty(getSp("SP_RENT_ADVANCE_PAYMENT"))) {
                page5.put("tokenAdvance", "");
            } else {
                page5.put("tokenAdvance", getSp("SP_RENT_ADVANCE_PAYMENT"));
            }
            if(isNullOrEmpty(getSp("SP_RENT_BALANCE_AMOUNT")))
                page5.put("depositAmountFinal",getSp("SP_RENT_BALANCE_AMOUNT"));
            else
                page5.put("depositAmountFinal",getSp("SP_RENT_BALANCE_AMOUNT"));
            // Cheque, date and bank details for the advance and the final amount are sent as
            // stored, whichever mode of payment was chosen.
            page5.put("modeOfPaymentAdvance",getSp("SP_RENT_MODE_OF_PAYMENT_FOR_TOKEN_ADVANCE"));
            page5.put("chequeDDonlineNumAdvance",getSp("SP_RENT_CHEQUE_NO_ADVANCE"));
            page5.put("dateOfchequeAdvance",getSp("SP_RENT_DATE_FOR_ADVANCE"));
            page5.put("bankNameAdvance",getSp("SP_RENT_NAME_OF_THE_BANK_FOR_ADVANCE_PAYMENT"));
            page5.put("modeOfPaymentFinal",getSp("SP_RENT_MODE_OF_PAYMENT_FOR_FINAL_AMOUNT"));
            page5.put("chequeDDonlineNumFinal",getSp("SP_RENT_CHEQUE_NO_FOR_FINAL_AMOUNT"));
            page5.put("dateOfchequeFinal",getSp("SP_RENT_DATE_FOR_FINAL_AMOUNT"));
            page5.put("bankNameFinal",getSp("SP_RENT_NAME_OF_THE_BANK_FOR_FINAL_AMOUNT"));

            JSONObject page6 = new JSONObject();
            // Terms go out in flag and value pairs, for example lockinPeriodCheck with
            // lockinPeriod, straight from the terms screen's preferences; no check ties a value to
            // its flag.
            page6.put("petclause",getSp("SP_TERMS_PETS"));
            page6.put("paintingClause", getSp("SP_TERMS_PAINT"));
            page6.put("vegetarianClause", getSp("SP_TERMS_VEG"));
            page6.put("lockinPeriodCheck", getSp("SP_TERMS_LOCKIN"));
            page6.put("lockinPeriod", getSp("SP_TERMS_LOCKIN_VALUE"));
            page6.put("noticePeriodCheck", getSp("SP_TERMS_NOTICE"));
            page6.put("noticePeriod", getSp("SP_TERMS_NOTICE_VALUE"));
            page6.put("nonPaymentTermination", getSp("SP_TERMS_RENT_NON_PAYMENT"));
            page6.put("overstay", getSp("SP_TERMS_OVERSTAY"));
            page6.put("refundFailure", getSp("SP_TERMS_DEPOSIT_NON_REFUND"));
            page6.put("latePayment", getSp("SP_TERMS_LATE_PAY_FINE"));
            page6.put("finePerDay", getSp("SP_TERMS_LATE_PAY_FINE_VALUE"));

            // The seven pages are attached only after every one has been built, so an exception
            // inside this block leaves formData as the empty object created above when it is sent.
            formData.put("page1",page1);
            formData.put("page2",page2);
            formData.put("page3",page3);
            formData.put("page4",page4);
            formData.put("page5",page5);
            formData.put("page6",page6);
            formData.put("page7",page7);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            object.put("META_DATA",metaData);
            object.put("FORM_DATA",formData);
            // Log.e writes the full request, personal details from the earlier screens included,
            // to the log at error level before it is sent.
            Log.e("COMMERCIAL SUBMIT FORM",object.toString());

            // The reply arrives in asyncCallBackFunction with apiUrl equal to
            // EndPoint.SUBMIT_FORM.
            new LegaldeskApiAsyncTasks(EndPoint.SUBMIT_FORM, object, this).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shorthand for a preference string read in this activity's context; every value placed into
     * the request goes through it.
     */
    private String getSp(String key) {
        return SharedPreferenceHelper.getGenericString(key, ListOfUtilitiesCommercial.this);
    }


    /**
     * Handles both replies of the submit sequence: SUBMIT_FORM first, then
     * GET_CHECK_OUT_DETAILS_ONE, which is requested only from inside the first branch. The base
     * handler runs first for every reply.
     */
    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        super.asyncCallBackFunction(result, apiUrl);

        // Replies with any code other than 200 skip every branch here, so no message, toast or
        // navigation follows from this method.
        if (result.getResponseCode()==Constants.HTTP_OK_200){
            Log.e("Response", "Response "+result.getResponse());
            if(apiUrl.equalsIgnoreCase(EndPoint.SUBMIT_FORM)){
                try {
                    // The reply is read as a status string plus a DID object holding an int DID; a
                    // reply whose inner DID is 57 sets did to "57". A missing key or a DID that is
                    // not an object throws JSONException, which is printed and leaves the user on
                    // this screen.
                    JSONObject response = new JSONObject(result.getResponse());
                    // Any status other than success is silent: no toast and no checkout request.
                    if(response.getString("status").equalsIgnoreCase("success")){
                        did = Integer.toString(((JSONObject)response.get("DID")).getInt("DID"));
                        showToast(" ", "Submitted Successfully "+did);
                        JSONObject request = new JSONObject();
                        request.put("UID", SharedPreferenceHelper.getGenericString("SP_USERID", getApplicationContext()));
                        request.put("DID", did);
                        // The checkout request goes out only after did is set, which the next
                        // branch relies on when it builds the bundle.
                        new LegaldeskApiAsyncTasks(EndPoint.GET_CHECK_OUT_DETAILS_ONE, request,this).execute();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if(apiUrl.equalsIgnoreCase(EndPoint.GET_CHECK_OUT_DETAILS_ONE)){
                // The raw checkout body is forwarded unparsed as CHECK_OUT_RESPONSE, along with
                // the UID, the did from the submit step as docId and a fixed callingclass tag for
                // the payment screen.
                Bundle bundle = new Bundle();
                bundle.putString("UID", SharedPreferenceHelper.getGenericString("SP_USERID", ListOfUtilitiesCommercial.this));
                bundle.putString("docId", did);
                bundle.putString("CHECK_OUT_RESPONSE", result.getResponse());
                bundle.putString("callingclass", "AgentListOfUtilitiesCommercial");
                Intent i = new Intent(ListOfUtilitiesCommercial.this, ProceedToPayment.class);
                i.putExtras(bundle);
                // ClearPreferences runs before startActivity and finish, so the saved agreement
                // answers are already blank when the payment screen starts.
                ClearPreferences();
                startActivity(i);
                finish();
            } else {
                // A 200 reply for any other endpoint is reported through showMessage with the
                // result's error text.
                showMessage(result.getError());
            }

        }
    }

    /**
     * Shows msg through a CountDownTimer of 10000 ms with 1000 ms ticks. Every tick re-applies
     * visibility and text, and onFinish clears and hides the text view. The info icons on this
     * screen go through setHelpTexts instead, which toggles and relies on the posted runnable.
     */
    public void setHelpText(final String msg) {
        helpCountDownTimer = new CountDownTimer(10 * 1000, 1000) {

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
     * Toggles the help panel. A tap on the icon that opened it closes it. A tap on a different
     * icon while it is open swaps the text. A tap on any icon while it is closed opens it.
     * previousOpenId always ends up equal to viewid.
     */
    public void setHelpTexts(final String msg, int viewid) {
        // currentOpenId is set before the comparison, so the check below compares this tap's icon
        // with the icon of the previous opening tap.
        currentOpenId = viewid;
        // Cancels a pending auto-hide from an earlier tap; onClick posts a fresh one after this
        // returns, so a hide scheduled for an old tap cannot close the new text early.
        helpText.removeCallbacks(runnable);
        if(ishelpOpen) {
            // Example: tapping info1 while closed opens the panel with previousOpenId set to
            // info1. Tapping info2 then takes the else branch and swaps the text. Tapping info2
            // again matches and closes it.
            if(currentOpenId == previousOpenId) {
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
            // Closed panel: opens with msg whichever icon was tapped before, because
            // previousOpenId is overwritten without being compared.
            previousOpenId = currentOpenId;
            ishelpOpen = true;
            findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.help_text).setVisibility(View.VISIBLE);
            helpText.setText(msg);
        }
    }

    /**
     * Resets the saved agreement after a successful submission by storing owner type 0 and an
     * empty string under each listed key. Keys read by NewResponseFormat but not listed here,
     * SP_USERID among them, keep their values for the next agreement.
     */
    private void ClearPreferences()
    {
        // Owner type 0 matches none of the cases in NewResponseFormat, so landlordOrTenant stays
        // out of page1 until an owner is chosen again.
        SharedPreferenceHelper.selectOwner(0,getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_SOFA1","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WORKSTATIONS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CUBICLES","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CABINS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TABLES","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_VCHAIRS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_OCHAIRS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_MCHAIRS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_AC","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WATER_PURIFIER","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_GAS_STOVE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_FANS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_BULBS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TUBS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_FANCY_LIGHTS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CFL","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CHIMNEY","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_EXAUST","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WASH_BASIN","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_REFREGIRATOR","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WASHING_MACHINE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_DISH_WASHER","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TV","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WARDROBE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CROCKERY","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TV_SHELF","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CURTAINS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CURTAIN_ROD","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_SOFA","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_COT","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_DINING","",ListOfUtilitiesCommercial.this);
        // A blank MONTH_YEAR makes the next build choose Years unless the duration screen stores
        // "1" again.
        SharedPreferenceHelper.setGenericString("PURPOSE_OF_AGREEMENT","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("TYPE_OF_AGREEMENT","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("PROPERTY_TYPE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_AGREE_COMMERCIAL_PROP_TYPE","",ListOfUtilitiesCommercial.this);
        // A blank SP_TENANT_IS sends the next page3 down the individual branch.
        SharedPreferenceHelper.setGenericString("SP_TENANT_IS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("MONTH_YEAR","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("ST_DATE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_PLACE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_DATE_EXECUTION","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_MON_YEAR","",ListOfUtilitiesCommercial.this);

        SharedPreferenceHelper.setGenericString("SP_LANDLORD_NAME","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_FATHER_NAME","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_HUSBAND_NAME","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_AGE","",ListOfUtilitiesCommercial.this);
        // A blank gender and relationship send the landlord as Ms with the father's name until new
        // values are stored, following the rules in NewResponseFormat.
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_GENDER","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_WO_DO","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_CITY","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_STREET_ADDRESS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_LOCALITY","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_PIN_CODE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_STATE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_ADD_JSON_STRING","",ListOfUtilitiesCommercial.this);

        SharedPreferenceHelper.setGenericString("SP_TENANT_NAME","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_AGE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_FATHER_NAME","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_SO_WO_DO","",ListOfUtilitiesCommercial.this);
        // A blank SP_TENANT_GENDER makes an individual tenant's next page3 omit tenantSalutation,
        // tenantRelationship and tenantFatherName.
        SharedPreferenceHelper.setGenericString("SP_TENANT_GENDER","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_HUSBAND_NAME","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_ADD_GENDER","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_ADD_JSON_STRING","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_ID_CARD_NUMBER","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_ID_ISSUED_BY","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_ADDRESS_LINE1","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_CITY","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_STATE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_PIN_CODE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_LOCALITY","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_TYPE_OF_BUSINESS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_REPRESENTED_BY_NAME","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_TYPE_OF_BUSINESS1","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_ADD_JSON_STRING","",ListOfUtilitiesCommercial.this);

        SharedPreferenceHelper.setGenericString("SP_PROPERTY_FLAT_NUM","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_CITY","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_STREET_ADDRESS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_LOCALITY","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_PIN_CODE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_STATE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_AREA","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BEDROOMS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BATHROOMS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BALCONIES","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_CARS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_SUB_LETTING","",ListOfUtilitiesCommercial.this);

        // Blank rent values make the next build send empty strings for the rent, maintenance and
        // advance fields, with the explicit fallbacks in page5 giving the same result.
        SharedPreferenceHelper.setGenericString("SP_RENT_MONTHLY_RENT","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_RENT_RENT_DUE_ON","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_RENT_MONTHLY_MAINTENANCE_FEE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_RENT_RENT_INCREASE_UPON_RENEWAL","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_RENT_SECURITY_DEPOSIT_AMOUNT","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_RENT_BALANCE_AMOUNT","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_RENT_ADVANCE_PAYMENT","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_RENT_MODE_OF_PAYMENT_FOR_TOKEN_ADVANCE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_RENT_CHEQUE_NO_ADVANCE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_RENT_DATE_FOR_ADVANCE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_RENT_NAME_OF_THE_BANK_FOR_ADVANCE_PAYMENT","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_RENT_MODE_OF_PAYMENT_FOR_FINAL_AMOUNT","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_RENT_CHEQUE_NO_FOR_FINAL_AMOUNT","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_RENT_DATE_FOR_FINAL_AMOUNT","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_RENT_NAME_OF_THE_BANK_FOR_FINAL_AMOUNT","",ListOfUtilitiesCommercial.this);

        SharedPreferenceHelper.setGenericString("SP_TERMS_PETS","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_PAINT","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_VEG","",ListOfUtilitiesCommercial.this);

        SharedPreferenceHelper.setGenericString("SP_TERMS_LOCKIN","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_LOCKIN_VALUE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_NOTICE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_NOTICE_VALUE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_RENT_NON_PAYMENT","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_OVERSTAY","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_DEPOSIT_NON_REFUND","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_LATE_PAY_FINE","",ListOfUtilitiesCommercial.this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_LATE_PAY_FINE_VALUE","",ListOfUtilitiesCommercial.this);
    }

    /**
     * Runs the inherited back handling, then starts Additionalterms and finishes, so back leads to
     * the previous step of the form. As with the left arrow, the counts on screen are not written
     * to preferences on this path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(ListOfUtilitiesCommercial.this, Additionalterms.class);
        startActivity(i);
        finish();
    }
}
