/*
 * Runs the last step of a multi-page rental-agreement form: a screen of plus and minus counters
 * for furniture, appliances and fittings, with info icons that toggle a help text. On Next the
 * counter texts are written to shared preferences. NewResponseFormat then reads every stored
 * answer from all pages back through getSp and builds a page1 to page7 JSON payload, which it
 * posts to the form-submit endpoint. asyncCallBackFunction chains the returned document id into a
 * checkout-details request and passes that response to ProceedToPayment. ClearPreferences wipes
 * the stored answers only after the checkout request succeeds, so a failed submit keeps them.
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
 * Handles two kinds of events through the same object: taps on counters and info icons through
 * onClick, and network results through asyncCallBackFunction. The did field links the first
 * network result to the second.
 */
public class ListofUtilitiesResidential extends BaseActivity implements View.OnClickListener, AsyncCallBackInterface {

    /**
     * Font loaded once in setFonts and applied to every label on the screen.
     */
    Typeface tf;
    LinearLayout help_layout;
    /**
     * Only setHelpText assigns this timer. timerStatus records whether it is running, so the info3
     * handler can cancel it without touching a timer that was never created.
     */
    CountDownTimer helpCountDownTimer;
    /**
     * ishelpOpen tracks whether setHelpTexts currently shows the help panel. The delayed runnable
     * resets it to false when it hides the text.
     */
    boolean timerStatus = false, ishelpOpen = false;
    TextView header, section, next, helpText;
    ImageView ivNext, ivPrevious;
    /**
     * These ids are static, so they are shared by every instance of this screen and survive when
     * the screen is recreated. A new instance compares its first info tap against the id left by
     * the last one.
     */
    static int previousOpenId = 0;
    static int currentOpenId = 0;

    /**
     * Hides the help text after the delay passed to postDelayed in onClick. It hides only
     * help_text and not help_layout, and clears ishelpOpen so the next info tap opens the help
     * again.
     */
    Runnable runnable;
    /**
     * Counter views. Their displayed text is the value that NextClick stores, so the number in the
     * view is the only copy of each count until Next is pressed.
     */
    TextView noofSofa,noofWardrobe,noofCrockeryShelf,noofAirConditioner,noofWaterPurifier,noofGasStove;
    TextView noofBulbs,noofTubes,noofFancyLights,noofCFL,noofChimney,noofExhaustFans;
    TextView noofWashBasin,noofRefregirator,noofDishWasher,noofWashingMachines,noofTvs;

    TextView noofTVshelf,noofCurtains,noofCurtainRods,noofCot,noofDiningTable;
    TextView noofGeyser,noofFans;
    /**
     * Document id taken from the submit response. It must stay set between the submit callback and
     * the checkout callback, because the second one puts it in the Bundle as docId.
     */
    String did = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the calls below matters. initViews must assign the view fields before
        // setFonts reads them, or setFonts throws a NullPointerException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_utilities_recidential);
        initViews();
        setFonts();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView) findViewById(R.id.my_document));

        // The runnable is created after initViews, so helpText is already bound by the time any
        // posted run executes.
        runnable = new Runnable() {

            @Override
            public void run() {
                helpText.setVisibility(View.GONE);
                ishelpOpen = false;
            }
        };

    }

    private void setFonts() {
        // Loads Roboto-Regular.ttf from the app's assets folder. If the file is absent, the call
        // throws and the screen fails to open.
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        header.setTypeface(tf);
        section.setTypeface(tf);
        next.setTypeface(tf);
        helpText.setTypeface(tf);
        noofSofa.setTypeface(tf);
        noofWardrobe.setTypeface(tf);
        noofCrockeryShelf.setTypeface(tf);
        noofTVshelf.setTypeface(tf);
        noofCurtains.setTypeface(tf);
        noofCurtainRods.setTypeface(tf);
        noofCot.setTypeface(tf);
        noofDiningTable.setTypeface(tf);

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


        // The section headers and item description labels are looked up here as locals, not kept
        // as fields, because only their font is ever changed.
        TextView tvHeaderFittings = (TextView) findViewById(R.id.tv_fittings);
        TextView tvHeaderAppliance = (TextView) findViewById(R.id.tv_appliance);
        TextView tvHeaderFurniture = (TextView) findViewById(R.id.furniture);
        tvHeaderAppliance.setTypeface(tf);
        tvHeaderFittings.setTypeface(tf);
        tvHeaderFurniture.setTypeface(tf);

        TextView tvNoOfSofa = (TextView) findViewById(R.id.tv_sofa_desc);
        TextView tvNoOfWardrobe = (TextView) findViewById(R.id.tv_wardrobe_desc);
        TextView tvNoOfCrockeryShelf = (TextView) findViewById(R.id.tv_crockery_desc);
        TextView tvNoOfTVshelf = (TextView) findViewById(R.id.tv_tv_shelf_desc);
        TextView tvNoOfCurtains = (TextView) findViewById(R.id.tv_curtains_desc);
        TextView tvNoOfCurtainRods = (TextView) findViewById(R.id.tv_curtain_rods_desc);
        TextView tvNoOfCot = (TextView) findViewById(R.id.cot_desc);
        TextView tvNoOfDiningTable = (TextView) findViewById(R.id.tv_dining_desc);

        TextView tvNoOfGeyser = (TextView) findViewById(R.id.tv_geysers_desc);
        TextView tvNoOfAirConditioner  = (TextView) findViewById(R.id.tv_ac_desc);;
        TextView tvNoOfWaterPurifier = (TextView) findViewById(R.id.tv_water_purifier_desc);
        TextView tvNoOfGasStove = (TextView) findViewById(R.id.tv_gas_stove_desc);
        TextView tvNoOfFans = (TextView) findViewById(R.id.tv_fans_desc);

        TextView tvNoOfBulbs = (TextView) findViewById(R.id.tv_bulbs_desc);
        TextView tvNoOfTubes = (TextView) findViewById(R.id.tv_tubes_desc);
        TextView tvNoOfFancyLights = (TextView) findViewById(R.id.tv_fancy_lights_desc);
        TextView tvNoOfCFL = (TextView) findViewById(R.id.tv_cfl_desc);
        TextView tvNoOfChimney = (TextView) findViewById(R.id.tv_chimney_desc);
        TextView tvNoOfExhaustFans = (TextView) findViewById(R.id.tv_exhaust_desc);
        TextView tvNoOfWashBasin = (TextView) findViewById(R.id.tv_wash_basin_desc);
        TextView tvNoOfDishWasher = (TextView) findViewById(R.id.tv_dish_washer_desc);
        TextView tvNoOfWashingMachines = (TextView) findViewById(R.id.tv_washing_machine_desc);
        TextView tvNoOfTvs = (TextView) findViewById(R.id.tv_television_desc);
        TextView tvNoOfRefregirator = (TextView) findViewById(R.id.tv_refregirator_desc);


        tvNoOfSofa.setTypeface(tf);
        tvNoOfWardrobe.setTypeface(tf);
        tvNoOfCrockeryShelf.setTypeface(tf);
        tvNoOfTVshelf.setTypeface(tf);
        tvNoOfCurtains.setTypeface(tf);
        tvNoOfCurtainRods.setTypeface(tf);
        tvNoOfCot.setTypeface(tf);
        tvNoOfDiningTable.setTypeface(tf);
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
        tvNoOfWashBasin.setTypeface(tf);
        tvNoOfDishWasher.setTypeface(tf);
        tvNoOfWashingMachines.setTypeface(tf);
        tvNoOfTvs.setTypeface(tf);
        tvNoOfRefregirator.setTypeface(tf);
    }


    /**
     * Binds every view and wires the listeners. All plus, minus and info buttons route to this
     * class's onClick, while the arrows and the Next text get their own anonymous listeners.
     */
    private void initViews() {
        help_layout = (LinearLayout) findViewById(R.id.help_layout);
        helpText = (TextView) findViewById(R.id.help_text);

        noofSofa = (TextView) findViewById(R.id.tv_sofa);
        noofWardrobe = (TextView) findViewById(R.id.tv_wardrobe);
        noofCrockeryShelf = (TextView) findViewById(R.id.tv_crockery);
        noofTVshelf = (TextView) findViewById(R.id.tv_tv_shelf);
        noofCurtains = (TextView) findViewById(R.id.tv_curtains);
        noofCurtainRods = (TextView) findViewById(R.id.tv_curtain_rods);
        noofCot = (TextView) findViewById(R.id.tv_cot);
        noofDiningTable = (TextView) findViewById(R.id.tv_dining);

        noofGeyser = (TextView) findViewById(R.id.tv_geysers);
        noofAirConditioner = (TextView) findViewById(R.id.tv_ac);
        noofWaterPurifier = (TextView) findViewById(R.id.tv_water_purifier);;
        noofGasStove = (TextView) findViewById(R.id.tv_gas_stove);
        noofFans = (TextView) findViewById(R.id.tv_fans);

        noofBulbs = (TextView) findViewById(R.id.tv_bulbs);
        noofTubes = (TextView) findViewById(R.id.tv_tubes);
        noofFancyLights = (TextView) findViewById(R.id.tv_fancy_lights);
        noofCFL = (TextView) findViewById(R.id.tv_cfl);
        noofChimney = (TextView) findViewById(R.id.tv_chimney);
        noofExhaustFans = (TextView) findViewById(R.id.tv_exhaust);
        noofWashBasin = (TextView) findViewById(R.id.tv_wash_basin) ;
        noofDishWasher = (TextView) findViewById(R.id.tv_dish_washer);
        noofWashingMachines = (TextView) findViewById(R.id.tv_washing_machine);
        noofTvs = (TextView) findViewById(R.id.tv_television);
        noofRefregirator = (TextView) findViewById(R.id.tv_refregirator);

        // Each plus and minus id registered here needs a matching case in onClick. Otherwise the
        // tap is silently ignored, because the switch has no default branch.
        findViewById(R.id.plus_sofa).setOnClickListener(this);
        findViewById(R.id.plus_wardrobe).setOnClickListener(this);
        findViewById(R.id.plus_crockery).setOnClickListener(this);
        findViewById(R.id.plus_curtains).setOnClickListener(this);
        findViewById(R.id.plus_curtain_rod).setOnClickListener(this);
        findViewById(R.id.plus_cot).setOnClickListener(this);
        findViewById(R.id.plus_dining).setOnClickListener(this);

        findViewById(R.id.plus_geysers).setOnClickListener(this);
        findViewById(R.id.plus_ac).setOnClickListener(this);
        findViewById(R.id.plus_water_purifier).setOnClickListener(this);
        findViewById(R.id.plus_gas_stove).setOnClickListener(this);
        // plus_tv and minus_tv drive the TV shelf counter, not the television counter. The
        // television counter uses plus_television and minus_television.
        findViewById(R.id.plus_tv).setOnClickListener(this);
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

        findViewById(R.id.minus_sofa).setOnClickListener(this);
        findViewById(R.id.minus_wardrobe).setOnClickListener(this);
        findViewById(R.id.minus_crockery).setOnClickListener(this);
        findViewById(R.id.minus_curtains).setOnClickListener(this);
        findViewById(R.id.minus_curtain_rod).setOnClickListener(this);
        findViewById(R.id.minus_cot).setOnClickListener(this);
        findViewById(R.id.minus_dining).setOnClickListener(this);

        findViewById(R.id.minus_geysers).setOnClickListener(this);
        findViewById(R.id.minus_ac).setOnClickListener(this);
        findViewById(R.id.minus_water_purifier).setOnClickListener(this);
        findViewById(R.id.minus_gas_stove).setOnClickListener(this);
        findViewById(R.id.minus_tv).setOnClickListener(this);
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


        // The three info icons all show the same message. onClick only varies the auto-hide delay
        // and, for info3, the timer cancel.
        findViewById(R.id.info3).setOnClickListener(this);
        findViewById(R.id.info2).setOnClickListener(this);
        findViewById(R.id.info1).setOnClickListener(this);

        header = (TextView) findViewById(R.id.tv_header);

        section = (TextView) findViewById(R.id.count);
        next = (TextView) findViewById(R.id.tv_next);

        // Shows "7/7" as this screen's position in the flow. Its counters end up in the page7
        // object of the submitted payload.
        header.setText("List of Utilities");
        section.setText("7/7");

        ivNext = (ImageView) findViewById(R.id.right_arrow);
        ivPrevious = (ImageView) findViewById(R.id.left_arrow);

        // The right arrow and the Next text, registered below, both call NextClick, so either one
        // saves the counts and starts the submission.
        ivNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NextClick();
            }
        });
        // Goes back to the Additionalterms page without saving the current counts. Values changed
        // on this screen are lost unless Next was pressed first.
        ivPrevious.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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
     * Saves each counter's text under its SP_LIST_UTILITIES key and then calls NewResponseFormat.
     * The save has to come first, because the payload reads the counts from preferences, not from
     * the views.
     */
    private void NextClick() {

        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_SOFA", noofSofa.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WARDROBE", noofWardrobe.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CROCKERY", noofCrockeryShelf.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TV_SHELF", noofTVshelf.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CURTAINS", noofCurtains.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CURTAIN_ROD", noofCurtainRods.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_COT", noofCot.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_GEYSERS", noofGeyser.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_AC", noofAirConditioner.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WATER_PURIFIER", noofWaterPurifier.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_GAS_STOVE", noofGasStove.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_DINING", noofDiningTable.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_FANS", noofFans.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_BULBS", noofBulbs.getText().toString(), this);
        // The key spellings here, TUBS and EXAUST, must match the ones NewResponseFormat reads
        // back and ClearPreferences resets. Renaming one without the others makes the value come
        // through as "null".
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TUBS", noofTubes.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_FANCY_LIGHTS", noofFancyLights.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CFL", noofCFL.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CHIMNEY", noofChimney.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_EXAUST", noofExhaustFans.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WASH_BASIN", noofWashBasin.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_REFREGIRATOR", noofRefregirator.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WASHING_MACHINE", noofWashingMachines.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_DISH_WASHER", noofDishWasher.getText().toString(), this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TV", noofTvs.getText().toString(), this);

        // Blanks the commercial-premise counters. For a residential agreement, getSp then turns
        // each of them into the string "null" in page7's C1 fields instead of sending stale counts
        // from an earlier commercial run.
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WORKSTATIONS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CUBICLES", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CABINS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TABLES", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_SOFA1", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_VCHAIRS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_OCHAIRS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_MCHAIRS", "", this);

        // Submits the request asynchronously. The screen stays open until asyncCallBackFunction
        // handles the response.
        NewResponseFormat();

    }



    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Each plus/minus pair hands its counter TextView to
        // the shared setNumberPlus or setNumberMinus helper, which owns the counting rules.
        switch (v.getId()) {
            case R.id.plus_sofa:
                setNumberPlus(noofSofa);
                break;
            case R.id.minus_sofa:
                setNumberMinus(noofSofa);
                break;
            case R.id.plus_wardrobe:
                setNumberPlus(noofWardrobe);
                break;
            case R.id.minus_wardrobe:
                setNumberMinus(noofWardrobe);
                break;
            case R.id.plus_crockery:
                setNumberPlus(noofCrockeryShelf);
                break;
            case R.id.minus_crockery:
                setNumberMinus(noofCrockeryShelf);
                break;
            case R.id.plus_tv:
                setNumberPlus(noofTVshelf);
                break;
            case R.id.minus_tv:
                setNumberMinus(noofTVshelf);
                break;
            case R.id.plus_curtains:
                setNumberPlus(noofCurtains);
                break;
            case R.id.minus_curtains:
                setNumberMinus(noofCurtains);
                break;
            case R.id.plus_curtain_rod:
                setNumberPlus(noofCurtainRods);
                break;
            case R.id.minus_curtain_rod:
                setNumberMinus(noofCurtainRods);
                break;
            case R.id.plus_cot:
                setNumberPlus(noofCot);
                break;
            case R.id.minus_cot:
                setNumberMinus(noofCot);
                break;
            case R.id.plus_dining:
                setNumberPlus(noofDiningTable);
                break;
            case R.id.minus_dining:
                setNumberMinus(noofDiningTable);
                break;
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

            // info1 hides the help after 8000 ms, and info2 and info3 after 5000 ms. The toggle in
            // setHelpTexts runs first, so a second tap on the same icon closes the panel at once.
            case R.id.info1:
                setHelpTexts("Are any of these utilities included in the Rental premise? If so please provide the number for each unit", R.id.info1);
                helpText.postDelayed(runnable, 8000);
                break;
            case R.id.info2:
                setHelpTexts("Are any of these utilities included in the Rental premise? If so please provide the number for each unit", R.id.info2);
                helpText.postDelayed(runnable, 5000);
                break;
            case R.id.info3:
                // Stops the countdown started by setHelpText before the toggle runs, so its onTick
                // calls cannot show the old message again over the new state.
                if (timerStatus) {
                    helpCountDownTimer.cancel();
                }
                setHelpTexts("Are any of these utilities included in the Rental premise? If so please provide the number for each unit", R.id.info3);
                helpText.postDelayed(runnable, 5000);
                break;
        }

    }

    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        super.asyncCallBackFunction(result, apiUrl);
        Log.e("RES", "RES " + result.getResponse());
        if (result.getResponseCode() == Constants.HTTP_OK_200) {
            if (apiUrl.equalsIgnoreCase(EndPoint.SUBMIT_FORM)) {
                try {
                    JSONObject response = new JSONObject(result.getResponse());
                    // If status is anything but "success", no branch runs, so nothing is shown and
                    // the screen stays as it is. A malformed body lands in the catch and is only
                    // printed.
                    if (response.getString("status").equalsIgnoreCase("success")) {

                        // The id is nested: the "DID" field is itself an object holding an integer
                        // "DID". For example, a "DID" object whose "DID" value is 1234 gives did =
                        // "1234". A plain number there would throw a ClassCastException, which the
                        // JSONException catch does not handle.
                        did = Integer.toString(((JSONObject) response.get("DID")).getInt("DID"));

                        showToast(" ", "Created Successfully " + did);
                        // Builds the checkout request from the stored user id and the just-parsed
                        // did, so this step can only follow a successful submit.
                        JSONObject request = new JSONObject();
                        request.put("UID", SharedPreferenceHelper.getGenericString("SP_USERID", getApplicationContext()));
                        request.put("DID", did);
                        (new LegaldeskApiAsyncTasks(EndPoint.GET_CHECK_OUT_DETAILS_ONE, request, this)).execute();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else if (apiUrl.equalsIgnoreCase(EndPoint.GET_CHECK_OUT_DETAILS_ONE)) {

                Log.e("/get_delivery_data", result.getResponse());

                // Passes the user id, document id and raw checkout response to ProceedToPayment.
                // The callingclass extra carries the fixed name "AgentListofUtilitiesResidential".
                Bundle bundle=new Bundle();
                bundle.putString("UID", SharedPreferenceHelper.getGenericString("SP_USERID",this));
                bundle.putString("docId",did);
                bundle.putString("CHECK_OUT_RESPONSE", result.getResponse());
                bundle.putString("callingclass","AgentListofUtilitiesResidential");

                Intent intent = new Intent(ListofUtilitiesResidential.this, ProceedToPayment.class);
                intent.putExtras(bundle);
                // Preferences are cleared only here, after both calls have succeeded. finish then
                // removes this screen, so going back from payment does not return to the emptied
                // form.
                ClearPreferences();
                startActivity(intent);
                finish();
            }


        } else {
            // A non-200 response from either endpoint ends here. The stored answers stay
            // untouched, so the user can retry.
            showMessage(result.getError());
        }
    }




    /**
     * Shows msg for about ten seconds. The timer runs 10000 ms with 1000 ms ticks, and each tick
     * re-shows the layout and text and sets timerStatus. onFinish blanks and hides the text and
     * clears timerStatus.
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
     * Toggles the help panel for the icon viewid. If help is open and the same icon is tapped
     * again, it closes. If a different icon is tapped, it switches to msg. If help is closed, it
     * opens. Either way, previousOpenId records the icon just handled for the next comparison.
     */
    public void setHelpTexts(String msg, int viewid) {
        currentOpenId = viewid;
        if (ishelpOpen) {
            // Example: tapping info1 opens the help. Tapping info1 again finds currentOpenId ==
            // previousOpenId and closes it. Tapping info2 instead keeps the panel open and records
            // info2.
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
     * Reads a preference and replaces a null or empty value with JSONObject.NULL.toString(), which
     * is the literal string "null". Every unanswered field in the payload therefore arrives as
     * "null" rather than as an empty string or a JSON null.
     */
    private String getSp(String key)
    {
        // Reads the preference twice: once for the emptiness test and once for the returned value.
        return isNullOrEmpty(SharedPreferenceHelper.getGenericString(key,ListofUtilitiesResidential.this)) ? JSONObject.NULL.toString() : SharedPreferenceHelper.getGenericString(key, ListofUtilitiesResidential.this);
    }


    /**
     * Kept as a field, but it is rebuilt on every call of NewResponseFormat before it is read.
     */
    JSONObject formData=null;
    /**
     * Builds the submission. META_DATA holds the user id and a fixed TID of "14". FORM_DATA holds
     * seven page objects filled from preferences saved by this and earlier screens. The request is
     * sent even if building part of the payload failed.
     */
    private void NewResponseFormat() {

        JSONObject object = new JSONObject();
        JSONObject metaData = new JSONObject();
        try {
            metaData.put("UID", SharedPreferenceHelper.getGenericString("SP_USERID", this));
            metaData.put("TID", "14");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try
        {
            formData = new JSONObject();
            JSONObject page1 = new JSONObject();
            // Maps the stored owner type to a label: 1 gives Landlord, 2 gives Tenant, 3 gives
            // Agent. Any other value, including the 0 set by ClearPreferences, leaves
            // landlordOrTenant out of page1.
            int type_of_owner = SharedPreferenceHelper.getSelectOwner(getApplicationContext());
            if (type_of_owner == 1)
            {
                page1.put("landlordOrTenant","Landlord");
            }
            else if(type_of_owner==2)
            {
                page1.put("landlordOrTenant","Tenant");
            }
            else if(type_of_owner==3)
            {
                page1.put("landlordOrTenant","Agent");
            }
            page1.put("residentialORCommercial",getSp("PURPOSE_OF_AGREEMENT"));

            page1.put("typeOfAgreement",getSp("TYPE_OF_AGREEMENT"));
            page1.put("typeOfpropertyRes",getSp("PROPERTY_TYPE"));
            page1.put("typeOfpropertyCom", getSp("SP_AGREE_COMMERCIAL_PROP_TYPE"));
            page1.put("companyOrProprietorCom", getSp("SP_TENANT_IS"));
            // Only the exact value "1", ignoring case, selects Months. An unset MONTH_YEAR becomes
            // "null" through getSp and therefore selects Years.
            if (getSp("MONTH_YEAR").equalsIgnoreCase("1"))
            {
                page1.put("numberOfmonthsyearsChoose","Months");
            }
            else
            {
                page1.put("numberOfmonthsyearsChoose","Years");
            }

            page1.put("numberOfmonthsyears",getSp("SP_DURATION"));
            page1.put("startingdateofagreement",getSp("ST_DATE"));

            JSONObject page2 = new JSONObject();
            page2.put("landlordName",getSp("SP_LANDLORD_NAME"));
            page2.put("landlordAge",getSp("SP_LANDLORD_AGE"));
            page2.put("landlordAddressCity",getSp("SP_LANDLORD_CITY"));
            page2.put("landlordAddressCountry","India");
            page2.put("landlordAddressLine1",getSp("SP_LANDLORD_STREET_ADDRESS"));
            page2.put("landlordAddressLocality",getSp("SP_LANDLORD_LOCALITY"));
            page2.put("landlordAddressPinCode",getSp("SP_LANDLORD_PIN_CODE"));
            page2.put("landlordAddressState",getSp("SP_LANDLORD_STATE"));
            page2.put("landlordRelationship",getSp("SP_LANDLORD_WO_DO"));
            // Any gender value other than "mr", including an unset one that getSp returns as
            // "null", yields the salutation Ms.
            if (getSp("SP_LANDLORD_GENDER").equalsIgnoreCase("mr") ) {
                page2.put("landlordSalutation", "Mr");
            }
            else
            {
                page2.put("landlordSalutation", "Ms");
            }
            // For a "Wo" relationship the husband's name is sent under landlordFatherName. Every
            // other value, including an unset one, sends the father's name.
            if (getSp("SP_LANDLORD_WO_DO").equalsIgnoreCase("Wo")) {
                page2.put("landlordFatherName", (getSp("SP_LANDLORD_HUSBAND_NAME")));
            }
            else
            {
                page2.put("landlordFatherName", (getSp("SP_LANDLORD_FATHER_NAME")));
            }
            if (isNullOrEmpty(getSp("SP_LANDLORD_ADD_JSON_STRING")))
            {
                page2.put("AddedLandlords","[]");
            }
            else
            {
                // The regex "\\\\" matches one literal backslash, so escaped quotes in the stored
                // landlord list are unescaped. For example, [{\"n\":\"A\"}] becomes [{"n":"A"}].
                // The tenant list below is sent without this replacement.
                page2.put("AddedLandlords",getSp("SP_LANDLORD_ADD_JSON_STRING").replaceAll("\\\\",""));
            }

            JSONObject page3 = new JSONObject();
            page3.put("tenantName",getSp("SP_TENANT_NAME"));
            page3.put("tenantAge",getSp("SP_TENANT_AGE"));
            page3.put("tenantAddressLine1",getSp("SP_TENANT_ADDRESS_LINE1"));
            page3.put("tenantAddressLocality",getSp("SP_TENANT_LOCALITY"));
            page3.put("tenantAddressCity",getSp("SP_TENANT_CITY"));
            page3.put("tenantAddressState",getSp("SP_TENANT_STATE"));
            page3.put("tenantAddressCountry","India");
            page3.put("tenantAddressPinCode",getSp("SP_TENANT_PIN_CODE"));
            // When a tenant gender is stored, this fills salutation, relationship and the
            // father-or-husband name with the same rules as for the landlord. Otherwise those
            // three fields are sent as empty strings.
            if (!isNullOrEmpty(getSp("SP_TENANT_GENDER"))) {
                if (getSp("SP_TENANT_GENDER").equalsIgnoreCase("mr"))
                    page3.put("tenantSalutation", "Mr");
                else
                    page3.put("tenantSalutation", "Ms");

                page3.put("tenantRelationship", getSp("SP_TENANT_SO_WO_DO"));
                if (getSp("SP_TENANT_SO_WO_DO").equalsIgnoreCase("Wo")) {
                    page3.put("tenantFatherName", getSp("SP_TENANT_HUSBAND_NAME"));
                } else {
                    page3.put("tenantFatherName", getSp("SP_TENANT_FATHER_NAME"));
                }
            }
            else
            {

                page3.put("tenantFatherName", "");
                page3.put("tenantRelationship", "");
                page3.put("tenantSalutation", "");
            }

            if (isNullOrEmpty(getSp("SP_TENANT_ADD_JSON_STRING")))
            {
                page3.put("AddedTenants","[]");
            }
            else
            {
                page3.put("AddedTenants",getSp("SP_TENANT_ADD_JSON_STRING"));
            }
            page3.put("idCardnumber", getSp("SP_TENANT_ID_CARD_NUMBER") );
            page3.put("issuingAuthority",getSp("SP_TENANT_ID_ISSUED_BY"));
            page3.put("typeOfbusiness", getSp("SP_TENANT_TYPE_OF_BUSINESS"));
            // The company fields of page3 are always sent blank, with the country fixed to India.
            // Only typeOfbusiness and typeOfbusiness1 come from stored answers.
            page3.put("representedBy","");
            page3.put("companyName","");
            page3.put("companyAddressLine1","");
            page3.put("companyAddressLocality","");
            page3.put("companyAddressCity","");
            page3.put("companyAddressState","");
            page3.put("companyAddressCountry","India");
            page3.put("companyAddressPinCode","");
            page3.put("typeOfbusiness1",getSp("SP_TENANT_TYPE_OF_BUSINESS1"));


            // page7 groups the counters: C1 commercial items, which NextClick always blanks, C2
            // furniture, C3 appliances and C4 fittings. Each value is the counter text saved by
            // NextClick, or "null" if empty.
            JSONObject page7 = new JSONObject();


            page7.put("C1Cabins",getSp("SP_LIST_UTILITIES_NUM_CABINS"));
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
            page7.put("C4ExhaustFans", getSp("SP_LIST_UTILITIES_NUM_EXAUST"));
            page7.put("C4FancyLights", getSp("SP_LIST_UTILITIES_NUM_FANCY_LIGHTS"));
            page7.put("C4Tubelights", getSp("SP_LIST_UTILITIES_NUM_TUBS"));
            page7.put("C4WashBasin", getSp("SP_LIST_UTILITIES_NUM_WASH_BASIN"));




            // Property details saved on earlier pages, sent as page4. Each unset field becomes
            // "null".
            JSONObject  page4 = new JSONObject();
            page4.put("flatNumber", getSp("SP_PROPERTY_FLAT_NUM") );
            page4.put("addressOftheRentalpremiseCity",getSp("SP_PROPERTY_CITY"));
            page4.put("addressOftheRentalpremiseCountry","India");
            page4.put("addressOftheRentalpremiseLine1",getSp("SP_PROPERTY_STREET_ADDRESS"));
            page4.put("addressOftheRentalpremiseLocality",getSp("SP_PROPERTY_LOCALITY"));
            page4.put("addressOftheRentalpremisePinCode",getSp("SP_PROPERTY_PIN_CODE"));
            page4.put("addressOftheRentalpremiseState",getSp("SP_PROPERTY_STATE"));
            page4.put("areaSqFt",getSp("SP_PROPERTY_AREA"));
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
            // Maintenance fee and token advance fall back to an empty string when isNullOrEmpty
            // holds for the value getSp returned.
            if (isNullOrEmpty(getSp("SP_RENT_MONTHLY_MAINTENANCE_FEE"))) {
                page5.put("amountOfmaintenance","");
            }
            else {
                page5.put("amountOfmaintenance", getSp("SP_RENT_MONTHLY_MAINTENANCE_FEE"));
            }
            page5.put("percentageIncreaseinRent", getSp("SP_RENT_RENT_INCREASE_UPON_RENEWAL"));
            page5.put("depositAmount", getSp("SP_RENT_SECURITY_DEPOSIT_AMOUNT"));

            if (isNullOrEmpty(getSp("SP_RENT_ADVANCE_PAYMENT"))) {
                page5.put("tokenAdvance", "");
            } else {
                page5.put("tokenAdvance", getSp("SP_RENT_ADVANCE_PAYMENT"));
            }
            if (isNullOrEmpty(getSp("SP_RENT_BALANCE_AMOUNT"))) {
                page5.put("depositAmountFinal", getSp("SP_RENT_BALANCE_AMOUNT"));
            } else {
                page5.put("depositAmountFinal", getSp("SP_RENT_BALANCE_AMOUNT"));
            }

            page5.put("modeOfPaymentAdvance",getSp("SP_RENT_MODE_OF_PAYMENT_FOR_TOKEN_ADVANCE"));
            page5.put("chequeDDonlineNumAdvance",getSp("SP_RENT_CHEQUE_NO_ADVANCE"));
            page5.put("dateOfchequeAdvance", getSp("SP_RENT_DATE_FOR_ADVANCE"));
            page5.put("bankNameAdvance", getSp("SP_RENT_NAME_OF_THE_BANK_FOR_ADVANCE_PAYMENT"));
            page5.put("modeOfPaymentFinal", getSp("SP_RENT_MODE_OF_PAYMENT_FOR_FINAL_AMOUNT"));
            page5.put("chequeDDonlineNumFinal", getSp("SP_RENT_CHEQUE_NO_FOR_FINAL_AMOUNT"));
            page5.put("dateOfchequeFinal",getSp("SP_RENT_DATE_FOR_FINAL_AMOUNT"));
            page5.put("bankNameFinal",getSp("SP_RENT_NAME_OF_THE_BANK_FOR_FINAL_AMOUNT"));



            // Agreement clauses and their values from the terms page, each read the same way
            // through getSp.
            JSONObject page6 = new JSONObject();
            page6.put("petclause",getSp("SP_TERMS_PETS"));
            page6.put("paintingClause",getSp("SP_TERMS_PAINT"));
            page6.put("vegetarianClause",getSp("SP_TERMS_VEG"));
            page6.put("lockinPeriodCheck",getSp("SP_TERMS_LOCKIN"));
            page6.put("lockinPeriod",getSp("SP_TERMS_LOCKIN_VALUE"));
            page6.put("noticePeriodCheck",getSp("SP_TERMS_NOTICE"));
            page6.put("noticePeriod",getSp("SP_TERMS_NOTICE_VALUE"));
            page6.put("nonPaymentTermination", getSp("SP_TERMS_RENT_NON_PAYMENT"));
            page6.put("overstay", getSp("SP_TERMS_OVERSTAY"));
            page6.put("refundFailure", getSp("SP_TERMS_DEPOSIT_NON_REFUND"));
            page6.put("latePayment", getSp("SP_TERMS_LATE_PAY_FINE"));
            page6.put("finePerDay", getSp("SP_TERMS_LATE_PAY_FINE_VALUE"));


            // The pages are attached only after all of them are built. If any put above throws,
            // the catch leaves formData as an empty object and that object is still submitted.
            formData.put("page1", page1);
            formData.put("page2", page2);
            formData.put("page3", page3);
            formData.put("page4", page4);
            formData.put("page5", page5);
            formData.put("page6", page6);
            formData.put("page7", page7);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // If formData is null here, object.put removes the FORM_DATA key instead of storing a
            // null. That happens only if the constructor on the formData line was never reached.
            object.put("META_DATA", metaData);
            object.put("FORM_DATA", formData);
            Log.e("SUBMIT FORM",object.toString());
            Log.e("SUBMIT FORM",object.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        (new LegaldeskApiAsyncTasks(EndPoint.SUBMIT_FORM, object, this)).execute();

    }
    /**
     * Resets the owner type to 0 and sets every form answer key from all pages to an empty string,
     * so the next agreement starts blank and getSp reports each key as "null". A key added
     * elsewhere in the flow must also be reset here, or its value carries over into the next
     * submission.
     */
    private void ClearPreferences() {
        SharedPreferenceHelper.selectOwner(0,getApplicationContext());
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_SOFA1", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WORKSTATIONS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CUBICLES", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CABINS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TABLES", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_VCHAIRS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_OCHAIRS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_MCHAIRS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_AC", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WATER_PURIFIER", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_GAS_STOVE", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_FANS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_BULBS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TUBS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_FANCY_LIGHTS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CFL", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CHIMNEY", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_EXAUST", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WASH_BASIN", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_REFREGIRATOR", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WASHING_MACHINE", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_DISH_WASHER", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TV", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_WARDROBE", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CROCKERY", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_TV_SHELF", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CURTAINS", "", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_CURTAIN_ROD","", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_SOFA","",this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_COT","", this);
        SharedPreferenceHelper.setGenericString("SP_LIST_UTILITIES_NUM_DINING","", this);
        SharedPreferenceHelper.setGenericString("PURPOSE_OF_AGREEMENT","", this);
        SharedPreferenceHelper.setGenericString("TYPE_OF_AGREEMENT","", this);
        SharedPreferenceHelper.setGenericString("PROPERTY_TYPE","", this);
        SharedPreferenceHelper.setGenericString("SP_AGREE_COMMERCIAL_PROP_TYPE","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_IS","", this);
        SharedPreferenceHelper.setGenericString("MONTH_YEAR","",this);
        SharedPreferenceHelper.setGenericString("ST_DATE","", this);
        SharedPreferenceHelper.setGenericString("SP_PLACE","", this);
        SharedPreferenceHelper.setGenericString("SP_DATE_EXECUTION","", this);
        SharedPreferenceHelper.setGenericString("SP_MON_YEAR","", this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_NAME" ,"",  this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_FATHER_NAME","",  this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_HUSBAND_NAME","",  this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_AGE","",  this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_GENDER","", this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_WO_DO","", this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_CITY","", this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_STREET_ADDRESS","", this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_LOCALITY","", this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_PIN_CODE","", this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_STATE","", this);
        SharedPreferenceHelper.setGenericString("SP_LANDLORD_ADD_JSON_STRING","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_NAME" ,"",  this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_AGE","",  this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_FATHER_NAME","",  this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_SO_WO_DO","",  this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_GENDER","",  this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_HUSBAND_NAME","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_ADD_GENDER","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_ADD_JSON_STRING","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_ID_CARD_NUMBER","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_ID_ISSUED_BY","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_ADDRESS_LINE1","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_CITY","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_STATE","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_PIN_CODE","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_LOCALITY","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_TYPE_OF_BUSINESS","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_COMPANY_GENDER","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_TYPE_OF_BUSINESS1","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_REPRESENTED_BY_NAME","", this);
        // SP_TENANT_TYPE_OF_BUSINESS and SP_TENANT_ADD_JSON_STRING are each set twice. The repeat
        // writes the same empty value again.
        SharedPreferenceHelper.setGenericString("SP_TENANT_TYPE_OF_BUSINESS","", this);
        SharedPreferenceHelper.setGenericString("SP_TENANT_ADD_JSON_STRING","", this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_FLAT_NUM","", this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_CITY","", this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_STREET_ADDRESS","", this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_LOCALITY","", this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_PIN_CODE","", this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_STATE","", this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_AREA","", this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BEDROOMS","", this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BATHROOMS","", this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_BALCONIES","", this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_NUM_CARS","", this);
        SharedPreferenceHelper.setGenericString("SP_PROPERTY_SUB_LETTING","", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_MONTHLY_RENT","", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_RENT_DUE_ON","", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_MONTHLY_MAINTENANCE_FEE","", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_RENT_INCREASE_UPON_RENEWAL","", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_SECURITY_DEPOSIT_AMOUNT","", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_BALANCE_AMOUNT","", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_ADVANCE_PAYMENT","", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_MODE_OF_PAYMENT_FOR_TOKEN_ADVANCE","", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_CHEQUE_NO_ADVANCE","", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_DATE_FOR_ADVANCE","", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_NAME_OF_THE_BANK_FOR_ADVANCE_PAYMENT","", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_MODE_OF_PAYMENT_FOR_FINAL_AMOUNT","", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_CHEQUE_NO_FOR_FINAL_AMOUNT","", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_DATE_FOR_FINAL_AMOUNT","", this);
        SharedPreferenceHelper.setGenericString("SP_RENT_NAME_OF_THE_BANK_FOR_FINAL_AMOUNT","", this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_PETS","", this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_PAINT","", this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_VEG","", this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_LOCKIN","", this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_LOCKIN_VALUE","", this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_NOTICE","", this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_NOTICE_VALUE","", this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_RENT_NON_PAYMENT","", this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_OVERSTAY","", this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_DEPOSIT_NON_REFUND","", this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_LATE_PAY_FINE","", this);
        SharedPreferenceHelper.setGenericString("SP_TERMS_LATE_PAY_FINE_VALUE","", this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(ListofUtilitiesResidential.this , Additionalterms.class));
        finish();
    }
}
