/*
 * Lets the user edit the counts of furniture, appliances and fittings on a residential rental
 * document, then saves the whole document to the server and moves on to payment. onCreate takes
 * the UpdateDocument passed under "EDIT_DOC_KEY", binds the count TextViews and fills them from
 * the document's FIELD_VALUE, showing blanks as "0". The plus and minus buttons change the counts
 * on screen. Next runs SendData, which copies the counts back into the document, builds a
 * META_DATA and a seven-page FORM_DATA JSON body, and posts it to UPDATE_DOC. A 200 reply triggers
 * GET_CHECK_OUT_DETAILS_ONE, and a 200 reply to that opens ProceedToPayment; back returns to
 * EditAdditionalterms with the same document.
 */
package com.prirenor.legaldesk.editactivity;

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
import com.prirenor.legaldesk.activity.ProceedToPayment;
import com.prirenor.legaldesk.apimodel.UpdateDocument;
import com.prirenor.legaldesk.async.callback.AsyncCallBackInterface;
import com.prirenor.legaldesk.async.controller.LegaldeskApiAsyncTasks;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.EndPoint;
import com.prirenor.legaldesk.util.Constants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for every count and help button, and as the callback for the
 * LegaldeskApiAsyncTasks it starts, so both server replies come back through asyncCallBackFunction
 * on this instance.
 */
public class EditListofUtilitiesResidential extends BaseActivity implements
		View.OnClickListener, AsyncCallBackInterface {

	/**
	 * Twenty-four count views in three groups of eight (furniture C2, appliances C3, fittings C4).
	 * Each count lives only in its view's text until GetValuesFromViews copies it into the
	 * document, so any edit made after that copy is not sent.
	 */
	TextView noofSofa, noofWardrobe, noofCrockeryShelf, noofTVshelf,
			noofCurtains, noofCurtainRods, noofCot, noofDiningTable,
			noofGeyser, noofAirConditioner, noofWaterPurifier, noofGasStove,
			noofFans, noofBulbs, noofTubes, noofFancyLights, noofCFL,
			noofChimney, noofExhaustFans, noofWashBasin, noofDishWasher,
			noofWashingMachines, noofTvs, noofRefregirator;
	/**
	 * Screen title, step counter and the "next" text, all set and given the font in initViews and
	 * setFonts.
	 */
	TextView header, section, next;
	/**
	 * Header arrows: right saves through NextClick, left goes back without saving.
	 */
	ImageView ivPrevious, ivNext;

	/**
	 * Document being edited, read from the intent in onCreate. It is changed in place by
	 * GetValuesFromViews, read by SendData, and handed unchanged to EditAdditionalterms on back.
	 */
	UpdateDocument document;

	/**
	 * Bound in initViews; the help methods look the same id up again with findViewById, so they
	 * work on the same view either way.
	 */
	LinearLayout help_layout;
	TextView helpText;
	/**
	 * Created only by setHelpText. While it runs, timerStatus is true, and the info3 branch of
	 * onClick cancels it before changing the help text.
	 */
	CountDownTimer helpCountDownTimer;

	Typeface tf;
	/**
	 * Auto-hide task for the help text, created at the end of onCreate and posted 8000 ms after
	 * each info tap.
	 */
	Runnable runnable;

	/**
	 * True from the first onTick of helpCountDownTimer until its onFinish, so info3 knows whether
	 * there is a running timer to cancel.
	 */
	boolean timerStatus = false;
	/**
	 * Whether setHelpTexts last left the help visible. setHelpTexts uses it to decide whether a
	 * tap opens or closes the help, and the runnable clears it.
	 */
	boolean ishelpOpen = false;
	/**
	 * Id of the info button that last opened the help. It is static, so it is shared by every
	 * instance of this screen and keeps its value after the activity finishes, for as long as the
	 * process lives.
	 */
	static int previousOpenId = 0;
	/**
	 * Id of the info button tapped most recently. Like previousOpenId it is static and shared
	 * across instances.
	 */
	static int currentOpenId = 0;

	/**
	 * Document id, read from the "DID" preference in SendData. The async callback reuses it for
	 * the checkout request and for the payment bundle, so it must be set before either reply
	 * arrives.
	 */
	String did;
	/**
	 * FORM_DATA body, rebuilt from scratch on every SendData call; it holds pages only after every
	 * page has been built.
	 */
	JSONObject formData = null;

	/**
	 * The order of calls matters: document must be read before SetValuesToViews, and initViews
	 * must bind the fields before setFonts and SetValuesToViews dereference them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_utilities_recidential);
		// getSerializableExtra returns null when the extra is absent, and SetValuesToViews then
		// dereferences document, so every caller must supply "EDIT_DOC_KEY".
		document = (UpdateDocument) getIntent().getSerializableExtra(
				"EDIT_DOC_KEY");
		initViews();
		setFonts();
		setHeaderNavigation();
		setupNavigationDrawer();
		setUpRightDrawer();
		SetValuesToViews();

		setNavigationTextColor((TextView) findViewById(R.id.my_document));

		// Created after initViews so helpText is bound. It hides only help_text, not help_layout,
		// and clears ishelpOpen so the next info tap opens the help again instead of closing it.
		runnable = new Runnable() {

			@Override
			public void run() {

				helpText.setVisibility(View.GONE);
				ishelpOpen = false;

			}
		};
	}

	/**
	 * The right arrow and the "next" text both call this, so a save always goes through the same
	 * path.
	 */
	private void NextClick() {
		SendData();
	}

	/**
	 * Dispatches on the clicked view's id. The three info ids show the same help message through
	 * setHelpTexts; each plus or minus id passes its matching count view to setNumberPlus or
	 * setNumberMinus. An id registered in initViews with no case here falls to default and does
	 * nothing.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.info1:
			setHelpTexts(
					"Are any of these utilities included in the Rental premise? If so please provide the number for each unit",
					R.id.info1);
			// setHelpTexts has already removed any pending runnable, so only the latest tap's 8000
			// ms hide is queued. For example, taps at 0 s and 5 s hide the text at 13 s, not 8 s.
			helpText.postDelayed(runnable, 8000);

			break;
		case R.id.info2:
			setHelpTexts(
					"Are any of these utilities included in the Rental premise? If so please provide the number for each unit",
					R.id.info2);
			helpText.postDelayed(runnable, 8000);
			break;

		case R.id.info3:
			// Only this branch stops a running setHelpText countdown, so its onTick cannot make
			// the layout visible again after the toggle below has closed it.
			if (timerStatus) {
				helpCountDownTimer.cancel();
			}
			setHelpTexts(
					"Are any of these utilities included in the Rental premise? If so please provide the number for each unit",
					R.id.info3);
			helpText.postDelayed(runnable, 8000);
			break;

		// Each plus/minus pair must name the same view. plus_tv and minus_tv drive noofTVshelf,
		// while plus_television and minus_television drive noofTvs.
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

		// These ids belong to the TV shelf count, not the television appliance, which uses the
		// television ids further up.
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

		default:
			break;
		}
	}

	/**
	 * Receives the replies from both requests this screen starts and tells them apart by apiUrl,
	 * compared ignoring case. super runs first so the base activity's handling comes before the
	 * chaining below.
	 */
	@Override
	public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
		super.asyncCallBackFunction(result, apiUrl);
		Log.e("RES", "RES " + result.getResponse());

		// Any status other than 200 goes to showMessage with the error text for either endpoint,
		// and the chain stops there.
		if (result.getResponseCode() == Constants.HTTP_OK_200) {
			Log.e("Response", did);
			if (apiUrl
					.equalsIgnoreCase(EndPoint.UPDATE_DOC)) {
				try {
					showToast("", "Document Edited Successfully");
					// The checkout request carries the user id from the "SP_USERID" preference and
					// the same did that SendData just used in META_DATA.
					JSONObject request = new JSONObject();
					request.put("UID", SharedPreferenceHelper
							.getGenericString("SP_USERID",
									getApplicationContext()));
					request.put("DID", did);

					// Its reply comes back into this method and takes the
					// GET_CHECK_OUT_DETAILS_ONE branch below.
					new LegaldeskApiAsyncTasks(
							EndPoint.GET_CHECK_OUT_DETAILS_ONE,
							request, this).execute();

				} catch (Exception e) {
					// A failure while building the request is only printed. The success toast has
					// already been shown, and the user stays on this screen with no checkout
					// request sent.
					e.printStackTrace();
				}

			} else if (apiUrl
					.equalsIgnoreCase(EndPoint.GET_CHECK_OUT_DETAILS_ONE)) {

				// ProceedToPayment receives the user id, the document id, the raw checkout reply
				// body as a string, and a "callingclass" marker naming this screen.
				Bundle bundle = new Bundle();
				bundle.putString("UID", SharedPreferenceHelper
						.getGenericString("SP_USERID", this));
				bundle.putString("docId", did);
				bundle.putString("CHECK_OUT_RESPONSE", result.getResponse());
				bundle.putString("callingclass",
						"EditListofUtilitiesResidential");

				Intent intent = new Intent(this, ProceedToPayment.class);
				intent.putExtras(bundle);
				// Blanks every stored form value and resets the owner type before the payment
				// screen starts, so a later new document begins empty.
				ClearPreferences();
				startActivity(intent);
				ClearPreferences();
				// Finishing removes this screen from the back stack, so back from payment does not
				// return to this step.
				finish();

			}
		} else {
			showMessage(result.getError());
		}
	}

	/**
	 * Starts a 10000 ms countdown with 1000 ms ticks, about ten ticks in all. Each tick makes the
	 * help layout and text visible again and rewrites msg. onFinish clears and hides only
	 * help_text and resets timerStatus.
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
	 * Toggles the help panel. Tapping the same info button while the help is open closes it;
	 * tapping a different one while open, or any one while closed, shows msg. For example, info1
	 * opens it, info1 again closes it, and info1 then info2 keeps it open with the text for info2.
	 */
	public void setHelpTexts(String msg, int viewid) {
		currentOpenId = viewid;
		// Drops any pending auto-hide so it cannot close the text the user has just opened.
		helpText.removeCallbacks(runnable);
		if (ishelpOpen) {
			if (currentOpenId == previousOpenId) {
				previousOpenId = currentOpenId;
				// Closing branch: both views are hidden and the text is emptied, so reopening
				// always starts from a blank panel.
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
			// First open, or an open after the runnable cleared ishelpOpen: the tapped id is
			// recorded so that a second tap on it closes the help.
			previousOpenId = currentOpenId;
			ishelpOpen = true;
			findViewById(R.id.help_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.help_text).setVisibility(View.VISIBLE);
			helpText.setText(msg);
		}
	}

	/**
	 * Copies the 24 on-screen counts into FIELD_VALUE as the exact strings displayed, with no
	 * parsing. It must run before SendData reads the C2 to C4 getters, or the old values would be
	 * sent.
	 */
	private void GetValuesFromViews() {

		document.getFIELD_VALUE().setC2Sofa(noofSofa.getText().toString());
		document.getFIELD_VALUE().setC2Wardrobe(
				noofWardrobe.getText().toString());
		document.getFIELD_VALUE().setC2CrockeryShelf(
				noofCrockeryShelf.getText().toString());
		document.getFIELD_VALUE().setC2TVshelf(
				noofTVshelf.getText().toString());
		document.getFIELD_VALUE().setC2CurtainRods(
				noofCurtainRods.getText().toString());
		document.getFIELD_VALUE().setC2Curtains(
				noofCurtains.getText().toString());
		document.getFIELD_VALUE().setC2Cot(noofCot.getText().toString());
		document.getFIELD_VALUE().setC2DiningTable(
				noofDiningTable.getText().toString());

		document.getFIELD_VALUE()
				.setC3Geyser(noofGeyser.getText().toString());
		document.getFIELD_VALUE().setC3AirConditioner(
				noofAirConditioner.getText().toString());
		document.getFIELD_VALUE().setC3WaterPurifier(
				noofWaterPurifier.getText().toString());
		document.getFIELD_VALUE().setC3GasStove(
				noofGasStove.getText().toString());
		document.getFIELD_VALUE().setC3Refrigerator(
				noofRefregirator.getText().toString());
		document.getFIELD_VALUE().setC3Dishwasher(
				noofDishWasher.getText().toString());
		document.getFIELD_VALUE().setC3WashingMachine(
				noofWashingMachines.getText().toString());
		document.getFIELD_VALUE().setC3TV(noofTvs.getText().toString());

		// The fittings counts map to the C4 setters: fans to ceiling fans, tubes to tubelights and
		// CFL to CFL bulbs.
		document.getFIELD_VALUE().setC4CeilingFans(
				noofFans.getText().toString());
		document.getFIELD_VALUE().setC4Bulbs(noofBulbs.getText().toString());
		document.getFIELD_VALUE().setC4Tubelights(noofTubes.getText().toString());
		document.getFIELD_VALUE().setC4FancyLights(
				noofFancyLights.getText().toString());
		document.getFIELD_VALUE().setC4CFLBulbs(noofCFL.getText().toString());
		document.getFIELD_VALUE().setC4Chimney(noofChimney.getText().toString());
		document.getFIELD_VALUE().setC4ExhaustFans(
				noofExhaustFans.getText().toString());
		document.getFIELD_VALUE().setC4WashBasin(
				noofWashBasin.getText().toString());

		// commercial utilities are not entered on this screen
		document.getFIELD_VALUE().setC1Sofa("0");
		document.getFIELD_VALUE().setC1Workstations("0");
		document.getFIELD_VALUE().setC1Cubicles("0");
		document.getFIELD_VALUE().setC1Cabins("0");
		document.getFIELD_VALUE().setC1Tables("0");
		document.getFIELD_VALUE().setC1VisitorChairs("0");
		document.getFIELD_VALUE().setC1ManagerChairs("0");
		document.getFIELD_VALUE().setC1OfficeChairs("0");
	}

	/**
	 * Fills each count from its FIELD_VALUE getter and then normalises it. A null getter makes
	 * setText show empty text, and both that case and the literal "null" become "0". For example,
	 * null shows "0", "null" shows "0", and "3" stays "3".
	 */
	private void SetValuesToViews() {
		noofSofa.setText(document.getFIELD_VALUE().getC2Sofa());
		SetTvToZeroIfEmpty(noofSofa);
		noofWardrobe.setText(document.getFIELD_VALUE().getC2Wardrobe());
		SetTvToZeroIfEmpty(noofWardrobe);
		noofCrockeryShelf.setText(document.getFIELD_VALUE()
				.getC2CrockeryShelf());
		SetTvToZeroIfEmpty(noofCrockeryShelf);
		noofTVshelf.setText(document.getFIELD_VALUE().getC2TVshelf());
		SetTvToZeroIfEmpty(noofTVshelf);
		noofCurtains.setText(document.getFIELD_VALUE().getC2Curtains());
		SetTvToZeroIfEmpty(noofCurtains);
		noofCurtainRods.setText(document.getFIELD_VALUE().getC2CurtainRods());
		SetTvToZeroIfEmpty(noofCurtainRods);
		noofCot.setText(document.getFIELD_VALUE().getC2Cot());
		SetTvToZeroIfEmpty(noofCot);
		noofDiningTable.setText(document.getFIELD_VALUE().getC2DiningTable());
		SetTvToZeroIfEmpty(noofDiningTable);
		noofGeyser.setText(document.getFIELD_VALUE().getC3Geyser());
		SetTvToZeroIfEmpty(noofGeyser);
		noofAirConditioner.setText(document.getFIELD_VALUE()
				.getC3AirConditioner());
		SetTvToZeroIfEmpty(noofAirConditioner);
		noofWaterPurifier.setText(document.getFIELD_VALUE()
				.getC3WaterPurifier());
		SetTvToZeroIfEmpty(noofWaterPurifier);
		noofGasStove.setText(document.getFIELD_VALUE().getC3GasStove());
		SetTvToZeroIfEmpty(noofGasStove);
		// The refrigerator view takes C3Refrigerator, as GetValuesFromViews writes it back.
		noofRefregirator.setText(document.getFIELD_VALUE().getC3Refrigerator());
		SetTvToZeroIfEmpty(noofRefregirator);
		noofDishWasher.setText(document.getFIELD_VALUE().getC3Dishwasher());
		SetTvToZeroIfEmpty(noofDishWasher);
		noofWashingMachines.setText(document.getFIELD_VALUE()
				.getC3WashingMachine());
		SetTvToZeroIfEmpty(noofWashingMachines);
		noofTvs.setText(document.getFIELD_VALUE().getC3TV());
		SetTvToZeroIfEmpty(noofTvs);
		noofFans.setText(document.getFIELD_VALUE().getC4CeilingFans());
		SetTvToZeroIfEmpty(noofFans);
		noofBulbs.setText(document.getFIELD_VALUE().getC4Bulbs());
		SetTvToZeroIfEmpty(noofBulbs);
		noofTubes.setText(document.getFIELD_VALUE().getC4Tubelights());
		SetTvToZeroIfEmpty(noofTubes);
		noofFancyLights.setText(document.getFIELD_VALUE().getC4FancyLights());
		SetTvToZeroIfEmpty(noofFancyLights);
		noofCFL.setText(document.getFIELD_VALUE().getC4CFLBulbs());
		SetTvToZeroIfEmpty(noofCFL);
		noofChimney.setText(document.getFIELD_VALUE().getC4Chimney());
		SetTvToZeroIfEmpty(noofChimney);
		noofExhaustFans.setText(document.getFIELD_VALUE().getC4ExhaustFans());
		SetTvToZeroIfEmpty(noofExhaustFans);
		noofWashBasin.setText(document.getFIELD_VALUE().getC4WashBasin());
		SetTvToZeroIfEmpty(noofWashBasin);
	}

	/**
	 * Builds the full update request and posts it. The counts are copied into the document first;
	 * then META_DATA, then the seven pages, then the top-level object is assembled and sent to
	 * UPDATE_DOC. The reply arrives in asyncCallBackFunction.
	 */
	private void SendData() {

		GetValuesFromViews();

		JSONObject object = new JSONObject();

		JSONObject metaData = new JSONObject();

		// The document id comes from the "DID" preference, not from the document object. The same
		// value goes into META_DATA and into the field the callback later reads.
		did = SharedPreferenceHelper.getGenericString("DID", this);

		Log.e("Updating doc Id", did);
		try {
			metaData.put("UID", SharedPreferenceHelper.getGenericString(
					"SP_USERID", this));
			// The constant "14" is sent as TID on every save from this screen.
			metaData.put("TID", "14");
			metaData.put("DID", SharedPreferenceHelper.getGenericString(
					"DID", this));
		} catch (JSONException e1) {
			// A failure while filling META_DATA is only printed, and the request is still built
			// and sent with whatever keys were added.
			e1.printStackTrace();
		}

		try {
			formData = new JSONObject();

			JSONObject page1 = new JSONObject();

			// The stored owner type maps 1 to "Landlord", 2 to "Tenant" and 3 to "Agent". Any
			// other value, such as the 0 that ClearPreferences writes, leaves landlordOrTenant out
			// of page1.
			int type_of_owner = SharedPreferenceHelper
					.getSelectOwner(getApplicationContext());

			if (type_of_owner == 1) {
				page1.put("landlordOrTenant", "Landlord");
			} else if (type_of_owner == 2) {
				page1.put("landlordOrTenant", "Tenant");
			} else if (type_of_owner == 3) {
				page1.put("landlordOrTenant", "Agent");
			}

			// The rest of page1 copies the agreement settings from the document unchanged; this
			// screen never edits them.
			page1.put("residentialORCommercial",
					document.getFIELD_VALUE().getResidentialORCommercial());
			page1.put("typeOfAgreement", document.getFIELD_VALUE()
					.getTypeOfAgreement());
			page1.put("typeOfpropertyRes", document.getFIELD_VALUE()
					.getTypeOfpropertyRes());
			page1.put("typeOfpropertyCom", document.getFIELD_VALUE()
					.getTypeOfpropertyCom());
			page1.put("companyOrProprietorCom", document.getFIELD_VALUE()
					.getCompanyOrProprietorCom());
			page1.put("numberOfmonthsyearsChoose", document.getFIELD_VALUE()
					.getNumberOfmonthsyearsChoose());
			page1.put("numberOfmonthsyears", document.getFIELD_VALUE()
					.getNumberOfmonthsyears());
			page1.put("startingdateofagreement", document.getFIELD_VALUE()
					.getStartingdateofagreement());

			JSONObject page2 = new JSONObject();

			// page2 carries the landlord's details. The country is always sent as the constant
			// "India", as for the tenant, company and premise addresses.
			page2.put("landlordName", document.getFIELD_VALUE()
					.getLandlordName());
			page2.put("landlordFatherName", document.getFIELD_VALUE()
					.getLandlordFatherName());
			page2.put("landlordAge", document.getFIELD_VALUE().getLandlordAge());
			page2.put("landlordAddressCity", document.getFIELD_VALUE()
					.getLandlordAddressCity());
			page2.put("landlordAddressCountry", "India");
			page2.put("landlordAddressLine1", document.getFIELD_VALUE()
					.getLandlordAddressLine1());
			page2.put("landlordAddressLocality", document.getFIELD_VALUE()
					.getLandlordAddressLocality());
			page2.put("landlordAddressPinCode", document.getFIELD_VALUE()
					.getLandlordAddressPinCode());
			page2.put("landlordAddressState", document.getFIELD_VALUE()
					.getLandlordAddressState());
			page2.put("landlordSalutation",document.getFIELD_VALUE().getLandlordSalutation());
			page2.put("landlordRelationship",document.getFIELD_VALUE().getLandlordRelationship());

			JSONObject page3 = new JSONObject();
			// page3 carries the tenant's details and ID card fields from the document, plus the
			// AddedTenants array attached further down.
			page3.put("tenantName", document.getFIELD_VALUE().getTenantName());
			page3.put("tenantAge", document.getFIELD_VALUE().getTenantAge());
			page3.put("tenantAddressLine1", document.getFIELD_VALUE()
					.getTenantAddressLine1());
			page3.put("tenantAddressLocality", document.getFIELD_VALUE()
					.getTenantAddressLocality());
			page3.put("tenantAddressCity", document.getFIELD_VALUE()
					.getTenantAddressCity());
			page3.put("tenantAddressState", document.getFIELD_VALUE()
					.getTenantAddressState());
			page3.put("tenantAddressCountry", "India");
			page3.put("tenantAddressPinCode", document.getFIELD_VALUE()
					.getTenantAddressPinCode());
			page3.put("tenantFatherName", document.getFIELD_VALUE()
					.getTenantFatherName());
			page3.put("tenantSalutation",document.getFIELD_VALUE().getTenantSalutation());
			page3.put("tenantRelationship",document.getFIELD_VALUE().getTenantRelationship());
			page3.put("idCardnumber", document.getFIELD_VALUE()
					.getIdCardnumber());
			page3.put("issuingAuthority", document.getFIELD_VALUE()
					.getIssuingAuthority());

			// company fields are sent empty for residential documents
			page3.put("typeOfbusiness", "");
			page3.put("representedBy", "");
			page3.put("typeOfbusiness1", "");
			page3.put("companyName", "");
			page3.put("companyAddressLine1", "");
			page3.put("companyAddressLocality", "");
			page3.put("companyAddressCity", "");
			page3.put("companyAddressState", "");
			page3.put("companyAddressCountry", "India");
			page3.put("companyAddressPinCode", "");

			// page7 holds every utility count: the C1 commercial keys, which GetValuesFromViews
			// has just set to "0", and the C2 to C4 values copied from the views.
			JSONObject page7 = new JSONObject();
			page7.put("C1Cabins", document.getFIELD_VALUE().getC1Cabins());
			page7.put("C1Cubicles", document.getFIELD_VALUE().getC1Cubicles());
			page7.put("C1ManagerChairs", document.getFIELD_VALUE()
					.getC1ManagerChairs());
			page7.put("C1OfficeChairs", document.getFIELD_VALUE()
					.getC1OfficeChairs());
			page7.put("C1Sofa", document.getFIELD_VALUE().getC1Sofa());
			page7.put("C1Tables", document.getFIELD_VALUE().getC1Tables());
			page7.put("C1VisitorChairs", document.getFIELD_VALUE()
					.getC1Cubicles());
			page7.put("C1Workstations", document.getFIELD_VALUE()
					.getC1Workstations());
			page7.put("C2Cot", document.getFIELD_VALUE().getC2Cot());
			page7.put("C2CrockeryShelf", document.getFIELD_VALUE()
					.getC2CrockeryShelf());
			page7.put("C2CurtainRods", document.getFIELD_VALUE()
					.getC2CurtainRods());
			page7.put("C2DiningTable", document.getFIELD_VALUE()
					.getC2DiningTable());
			page7.put("C2TVshelf", document.getFIELD_VALUE().getC2TVshelf());
			page7.put("C2Curtains", document.getFIELD_VALUE().getC2Curtains());
			page7.put("C2Wardrobe", document.getFIELD_VALUE().getC2Wardrobe());
			page7.put("C2Sofa", document.getFIELD_VALUE().getC2Sofa());
			page7.put("C3AirConditioner", document.getFIELD_VALUE()
					.getC3AirConditioner());
			page7.put("C3Dishwasher", document.getFIELD_VALUE()
					.getC3Dishwasher());
			page7.put("C3GasStove", document.getFIELD_VALUE().getC3GasStove());
			page7.put("C3Geyser", document.getFIELD_VALUE().getC3Geyser());
			page7.put("C3Refrigerator", document.getFIELD_VALUE()
					.getC3Refrigerator());
			page7.put("C3TV", document.getFIELD_VALUE().getC3TV());
			page7.put("C3WaterPurifier", document.getFIELD_VALUE()
					.getC3WaterPurifier());
			page7.put("C3WashingMachine", document.getFIELD_VALUE()
					.getC3WashingMachine());

			page7.put("C4Bulbs", document.getFIELD_VALUE().getC4Bulbs());
			page7.put("C4CeilingFans", document.getFIELD_VALUE()
					.getC4CeilingFans());
			page7.put("C4CFLBulbs", document.getFIELD_VALUE().getC4CFLBulbs());
			page7.put("C4Chimney", document.getFIELD_VALUE().getC4Chimney());
			page7.put("C4ExhaustFans", document.getFIELD_VALUE()
					.getC4ExhaustFans());
			page7.put("C4FancyLights", document.getFIELD_VALUE()
					.getC4FancyLights());
			page7.put("C4Tubelights", document.getFIELD_VALUE().getC4Tubelights());
			page7.put("C4WashBasin", document.getFIELD_VALUE().getC4WashBasin());

			// page4 carries the premise address and layout fields copied from the document
			// unchanged.
			JSONObject page4 = new JSONObject();
			page4.put("flatNumber", document.getFIELD_VALUE().getFlatNumber());
			page4.put("addressOftheRentalpremiseCity", document.getFIELD_VALUE()
					.getAddressOftheRentalpremiseCity());
			page4.put("addressOftheRentalpremiseCountry", "India");
			page4.put("addressOftheRentalpremiseLine1", document
					.getFIELD_VALUE().getAddressOftheRentalpremiseLine1());
			page4.put("addressOftheRentalpremiseLocality", document
					.getFIELD_VALUE().getAddressOftheRentalpremiseLocality());
			page4.put("addressOftheRentalpremisePinCode", document
					.getFIELD_VALUE().getAddressOftheRentalpremisePinCode());
			page4.put("addressOftheRentalpremiseState",
					document.getFIELD_VALUE().getAddressOftheRentalpremiseState());
			page4.put("areaSqFt",
					document.getFIELD_VALUE().getAreaSqFt());
			page4.put("numberOfbedrooms",
					document.getFIELD_VALUE().getNumberOfbedrooms());
			page4.put("numberOfbathroms",
					document.getFIELD_VALUE().getNumberOfbathroms());
			page4.put("balcony",
					document.getFIELD_VALUE().getBalcony());
			page4.put("carParking",
					document.getFIELD_VALUE().getCarParking());
			page4.put("sublet",
					document.getFIELD_VALUE().getSublet());
			page4.put("placeOfAgreement", document.getFIELD_VALUE()
					.getPlaceOfAgreement());
			page4.put("dateOfExecutingagreement",
					document.getFIELD_VALUE().getDateOfExecutingagreement());

			// page5 carries rent, deposit and payment-mode fields for the advance and the final
			// amount, all copied from the document.
			JSONObject page5 = new JSONObject();
			page5.put("amountOfrent", document.getFIELD_VALUE()
					.getAmountOfrent());
			page5.put("dateOfrentpayment", document.getFIELD_VALUE()
					.getDateOfrentpayment());
			page5.put("amountOfmaintenance", document.getFIELD_VALUE()
					.getAmountOfmaintenance());
			page5.put("percentageIncreaseinRent", document.getFIELD_VALUE()
					.getPercentageIncreaseinRent());
			page5.put("depositAmount",
					document.getFIELD_VALUE().getDepositAmount());
			page5.put("tokenAdvance",
					document.getFIELD_VALUE().getTokenAdvance());
			page5.put("depositAmountFinal",
					document.getFIELD_VALUE().getDepositAmountFinal());
			page5.put("modeOfPaymentAdvance", document.getFIELD_VALUE()
					.getModeOfPaymentAdvance());
			page5.put("chequeDDonlineNumAdvance", document.getFIELD_VALUE()
					.getChequeDDonlineNumAdvance());
			page5.put("dateOfchequeAdvance", document.getFIELD_VALUE()
					.getDateOfchequeAdvance());
			page5.put("bankNameAdvance", document.getFIELD_VALUE()
					.getBankNameAdvance());
			page5.put("modeOfPaymentFinal", document.getFIELD_VALUE()
					.getModeOfPaymentFinal());
			page5.put("chequeDDonlineNumFinal", document.getFIELD_VALUE()
					.getChequeDDonlineNumFinal());
			page5.put("dateOfchequeFinal", document.getFIELD_VALUE()
					.getDateOfchequeFinal());
			page5.put("bankNameAdvance", document.getFIELD_VALUE()
					.getBankNameAdvance());
			page5.put("bankNameFinal", document.getFIELD_VALUE()
					.getBankNameFinal());

			// page6 carries the clause flags and values, such as the lock-in and notice periods
			// and the late-payment fine, from the document.
			JSONObject page6 = new JSONObject();
			page6.put("petclause", document.getFIELD_VALUE().getPetclause());
			page6.put("paintingClause", document.getFIELD_VALUE()
					.getPaintingClause());
			page6.put("vegetarianClause", document.getFIELD_VALUE()
					.getVegetarianClause());
			page6.put("lockinPeriodCheck", document.getFIELD_VALUE()
					.getLockinPeriodCheck());
			page6.put("lockinPeriod",
					document.getFIELD_VALUE().getLockinPeriod());
			page6.put("noticePeriodCheck", document.getFIELD_VALUE()
					.getNoticePeriodCheck());
			page6.put("noticePeriod",
					document.getFIELD_VALUE().getNoticePeriod());
			page6.put("nonPaymentTermination", document.getFIELD_VALUE()
					.getNonPaymentTermination());
			page6.put("overstay", document.getFIELD_VALUE().getOverstay());
			page6.put("refundFailure", document.getFIELD_VALUE()
					.getRefundFailure());
			page6.put("latePayment", document.getFIELD_VALUE().getLatePayment());
			page6.put("finePerDay", document.getFIELD_VALUE().getFinePerDay());

			// Adding tenants
			Gson gson = new GsonBuilder().create();
			// Gson turns a null list into JsonNull, and getAsJsonArray then throws. That exception
			// is caught below, and nothing is sent. An empty list gives an empty array.
			JsonArray addedTenants = gson.toJsonTree(
					document.getFIELD_VALUE().getAddedTenants())
					.getAsJsonArray();
			JsonArray addedLandlords = gson.toJsonTree(
					document.getFIELD_VALUE().getAddedLandlords())
					.getAsJsonArray();

			// Logs both arrays together; JsonArray.toString gives their JSON text.
			Log.e("Addedtenents and", addedTenants + addedLandlords.toString());

			// The added tenants go inside page3 and the added landlords inside page2, next to the
			// primary party's fields.
			page3.put("AddedTenants", addedTenants);
			page2.put("AddedLandlords", addedLandlords);

			// The pages are attached only after every page has been built. An exception anywhere
			// above sends nothing.
			formData.put("page1", page1);
			formData.put("page2", page2);
			formData.put("page7", page7);
			formData.put("page3", page3);
			formData.put("page4", page4);
			formData.put("page5", page5);
			formData.put("page6", page6);

		} catch (Exception e1) {
			// An incomplete FORM_DATA would overwrite the saved document, so nothing is sent.
			e1.printStackTrace();
			// The user sees an error and stays on the screen with the edited counts, so Next can
			// be tapped again.
			showErrorMessage("Document could not be updated");
			return;
		}

		try {
			// The body has two top-level keys, META_DATA and FORM_DATA. A failure here is only
			// printed, and the request is still posted.
			object.put("META_DATA", metaData);

			object.put("FORM_DATA", formData);
			Log.e("SUBMIT FORM", object.toString());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		Log.e("submitting details", object.toString());
		// The request runs through LegaldeskApiAsyncTasks with this activity as callback; its
		// reply is handled in the UPDATE_DOC branch of asyncCallBackFunction.
		new LegaldeskApiAsyncTasks(
				EndPoint.UPDATE_DOC, object, this)
				.execute();

	}

	/**
	 * Forces a count view to show "0" when it has no usable value. isNullOrEmpty is checked first;
	 * then the literal text "null" and empty text are both replaced. For example, "" becomes "0",
	 * "null" becomes "0", and "2" is left as it is.
	 */
	private void SetTvToZeroIfEmpty(TextView textView) {
		if (isNullOrEmpty(textView)) {
			textView.setText("0");
		}

		if (textView.getText().toString().equals("null")
				|| textView.getText().toString().length() == 0) {
			textView.setText("0");
		}
	}

	/**
	 * Binds the help views and the 24 count views, registers this activity for every plus, minus
	 * and info button, and sets up the header and navigation. It must run before anything else in
	 * onCreate reads these fields.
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
		noofWaterPurifier = (TextView) findViewById(R.id.tv_water_purifier);
		noofGasStove = (TextView) findViewById(R.id.tv_gas_stove);

		noofFans = (TextView) findViewById(R.id.tv_fans);
		noofBulbs = (TextView) findViewById(R.id.tv_bulbs);
		noofTubes = (TextView) findViewById(R.id.tv_tubes);
		noofFancyLights = (TextView) findViewById(R.id.tv_fancy_lights);
		noofCFL = (TextView) findViewById(R.id.tv_cfl);
		noofChimney = (TextView) findViewById(R.id.tv_chimney);
		noofExhaustFans = (TextView) findViewById(R.id.tv_exhaust);
		noofWashBasin = (TextView) findViewById(R.id.tv_wash_basin);

		noofDishWasher = (TextView) findViewById(R.id.tv_dish_washer);
		noofWashingMachines = (TextView) findViewById(R.id.tv_washing_machine);
		noofTvs = (TextView) findViewById(R.id.tv_television);
		noofRefregirator = (TextView) findViewById(R.id.tv_refregirator);

		// Every plus and minus id registered here needs a matching case in onClick; otherwise the
		// tap is ignored by the default branch.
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

		// All three info buttons show the same message, but only info3 also cancels a running help
		// countdown.
		findViewById(R.id.info3).setOnClickListener(this);
		findViewById(R.id.info2).setOnClickListener(this);
		findViewById(R.id.info1).setOnClickListener(this);

		header = (TextView) findViewById(R.id.tv_header);
		section = (TextView) findViewById(R.id.count);
		next = (TextView) findViewById(R.id.tv_next);
		// The header title and the "7/7" step counter are fixed text for this screen.
		header.setText("List of Utilities");
		section.setText("7/7");
		ivNext = (ImageView) findViewById(R.id.right_arrow);
		ivPrevious = (ImageView) findViewById(R.id.left_arrow);

		// The right arrow and the "next" text both save through NextClick, while the left arrow
		// goes back without saving.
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

		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NextClick();
			}
		});
	}

	/**
	 * Loads Roboto-Regular.ttf from the app assets and applies it to the header, the help text,
	 * the count views, the section headings and the item labels. Typeface.createFromAsset throws
	 * if the asset cannot be loaded, which would stop onCreate.
	 */
	private void setFonts() {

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

		// The section headings and item labels are looked up locally because this method is the
		// only place that touches them.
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
		TextView tvNoOfAirConditioner = (TextView) findViewById(R.id.tv_ac_desc);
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
	 * Writes empty strings over the stored values for every step of the form (utilities, tenancy,
	 * landlord, tenant, property, rent and terms) and sets the owner type to 0. The keys are
	 * overwritten, not removed.
	 */
	private void ClearPreferences() {
		// Owner type 0 matches none of the cases SendData maps, so no landlordOrTenant value would
		// be derived until a new owner type is stored.
		SharedPreferenceHelper.selectOwner(0, getApplicationContext());

		// List of utilities
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_SOFA1", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_WORKSTATIONS", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_CUBICLES", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_CABINS", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_TABLES", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_OCHAIRS", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_MCHAIRS", "",
				getApplicationContext());

		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_AC", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_WATER_PURIFIER", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_GAS_STOVE", "",
				getApplicationContext());

		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_FANS", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_BULBS", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_TUBS", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_FANCY_LIGHTS", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_CFL", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_CHIMNEY", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_EXAUST", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_WASH_BASIN", "",
				getApplicationContext());

		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_REFREGIRATOR", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_WASHING_MACHINE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_DISH_WASHER", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_TV", "",
				getApplicationContext());

		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_WARDROBE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_CROCKERY", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_TV_SHELF", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_CURTAINS", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_CURTAIN_ROD", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_SOFA", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_COT", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LIST_UTILITIES_NUM_DINING", "",
				getApplicationContext());

		// Tenancy details
		SharedPreferenceHelper.setGenericString(
				"PURPOSE_OF_AGREEMENT", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"TYPE_OF_AGREEMENT", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"PROPERTY_TYPE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_AGREE_COMMERCIAL_PROP_TYPE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_IS", "", getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"MONTH_YEAR", "", getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"ST_DATE", "", getApplicationContext());
		SharedPreferenceHelper.setGenericString("SP_PLACE",
				"", getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_DATE_EXECUTION", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_MON_YEAR", "", getApplicationContext());

		// landlord details
		SharedPreferenceHelper.setGenericString(
				"SP_LANDLORD_NAME", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LANDLORD_FATHER_NAME", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LANDLORD_HUSBAND_NAME", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LANDLORD_AGE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LANDLORD_GENDER", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LANDLORD_WO_DO", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LANDLORD_CITY", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LANDLORD_STREET_ADDRESS", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LANDLORD_LOCALITY", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LANDLORD_PIN_CODE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_LANDLORD_STATE", "",
				getApplicationContext());

		// Tenant details
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_NAME", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_AGE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_FATHER_NAME", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_SO_WO_DO", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_GENDER", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_HUSBAND_NAME", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_ADD_GENDER", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_ADD_JSON_STRING", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_ID_CARD_NUMBER", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_ID_ISSUED_BY", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_ADDRESS_LINE1", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_CITY", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_STATE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_PIN_CODE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_LOCALITY", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_TYPE_OF_BUSINESS", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_REPRESENTED_BY_NAME", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TENANT_TYPE_OF_BUSINESS1", "",
				getApplicationContext());

		// property details
		SharedPreferenceHelper.setGenericString(
				"SP_PROPERTY_FLAT_NUM", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_PROPERTY_CITY", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_PROPERTY_STREET_ADDRESS", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_PROPERTY_LOCALITY", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_PROPERTY_PIN_CODE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_PROPERTY_STATE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_PROPERTY_AREA", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_PROPERTY_NUM_BEDROOMS", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_PROPERTY_NUM_BATHROOMS", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_PROPERTY_NUM_BALCONIES", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_PROPERTY_NUM_CARS", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_PROPERTY_SUB_LETTING", "",
				getApplicationContext());

		// rent Details
		SharedPreferenceHelper.setGenericString(
				"SP_RENT_MONTHLY_RENT", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_RENT_RENT_DUE_ON", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_RENT_MONTHLY_MAINTENANCE_FEE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_RENT_RENT_INCREASE_UPON_RENEWAL", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_RENT_SECURITY_DEPOSIT_AMOUNT", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_RENT_BALANCE_AMOUNT", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_RENT_ADVANCE_PAYMENT", "",
				getApplicationContext());
		SharedPreferenceHelper
				.setGenericString(
						"SP_RENT_MODE_OF_PAYMENT_FOR_TOKEN_ADVANCE",
						"", getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_RENT_CHEQUE_NO_ADVANCE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_RENT_DATE_FOR_ADVANCE", "",
				getApplicationContext());
		SharedPreferenceHelper
				.setGenericString(
						"SP_RENT_NAME_OF_THE_BANK_FOR_ADVANCE_PAYMENT",
						"", getApplicationContext());
		SharedPreferenceHelper
				.setGenericString(
						"SP_RENT_MODE_OF_PAYMENT_FOR_FINAL_AMOUNT",
						"", getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_RENT_CHEQUE_NO_FOR_FINAL_AMOUNT", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_RENT_DATE_FOR_FINAL_AMOUNT", "",
				getApplicationContext());
		SharedPreferenceHelper
				.setGenericString(
						"SP_RENT_NAME_OF_THE_BANK_FOR_FINAL_AMOUNT",
						"", getApplicationContext());

		// Term And Condition
		SharedPreferenceHelper
				.setGenericString("SP_TERMS_PETS", "",
						getApplicationContext());
		SharedPreferenceHelper
				.setGenericString("SP_TERMS_PAINT", "",
						getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TERMS_VEG", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TERMS_LOCKIN", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TERMS_LOCKIN_VALUE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TERMS_NOTICE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TERMS_NOTICE_VALUE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TERMS_RENT_NON_PAYMENT", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TERMS_OVERSTAY", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TERMS_DEPOSIT_NON_REFUND", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TERMS_LATE_PAY_FINE", "",
				getApplicationContext());
		SharedPreferenceHelper.setGenericString(
				"SP_TERMS_LATE_PAY_FINE_VALUE", "",
				getApplicationContext());
	}

	/**
	 * super's default handling finishes the activity; BackButtonPressed then opens the previous
	 * step with the document and calls finish again.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		BackButtonPressed();
	}

	/**
	 * Returns to the additional-terms step with the in-memory document. Counts changed on screen
	 * since the last SendData have not been copied into it, so they are not carried back.
	 */
	private void BackButtonPressed() {
		Intent intent = new Intent(this, EditAdditionalterms.class);
		intent.putExtra("EDIT_DOC_KEY", document);
		startActivity(intent);
		finish();
	}

}
