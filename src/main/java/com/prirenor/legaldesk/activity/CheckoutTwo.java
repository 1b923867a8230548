/*
 * Lets the user choose a delivery option and posts the choice to the server. Creation decodes the
 * shipping_type extra with Gson and preselects the first enabled option, checking next day, then
 * same day, then free. It also fills in each option's message and expected date, and greys out
 * options marked disable. The choice lives in checkedValue, which onCheckedChanged sets while
 * highlighting the matching message and tinting the buttons. The next view or right arrow posts
 * docId, the choice and UID; a successful reply forwards the response and total to CheckoutThree,
 * while back goes to CheckoutOne.
 */
package com.prirenor.legaldesk.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.apimodel.CheckoutDataModel;
import com.prirenor.legaldesk.async.controller.LegaldeskApiAsyncTasks;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.customviews.CustomTextView;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.Constants;
import com.prirenor.legaldesk.util.EndPoint;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutTwo extends BaseActivity implements RadioGroup.OnCheckedChangeListener,View.OnClickListener {
    RadioGroup radioGroup;
    RadioButton radioSameDay, radioNextDay, radioFreeShipping;
    CustomTextView tvSamedaymsg, tvNextdaymsg, tvFreeShippingMsg,tvNextPage;
    /**
     * Holds "NEXT_DAY", "SAME_DAY" or "FREE", and is null until an option is selected. While it is
     * null, JSONObject.put with a null value leaves shipping_type out of the request.
     */
    String checkedValue;
    CheckoutDataModel checkoutDataModel;
    ImageView leftArrow, rightArrow;
    /**
     * Extras of the launching intent, changed in place and passed on to whichever step opens next.
     */
    Bundle bundle;
    String docId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_out_two);
        bundle=getIntent().getExtras();
        // initViews must run before the preselection below so its checked-change listener is
        // already registered. setChecked then goes through onCheckedChanged and styles the default
        // option. initViews also reads docId from bundle, so bundle must be set first.
        initViews();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();

        Gson gson = new Gson();
        // Parsed from the shipping_type JSON extra. The getters below read its button flags,
        // messages and expected delivery dates.
        CheckoutDataModel checkoutDataModel = gson.fromJson(bundle.getString("shipping_type"), CheckoutDataModel.class);

        // Matches ignore case. For example, next "disable", same "enable" and free "enable"
        // preselect same day and set checkedValue to "SAME_DAY". If none is "enable", nothing is
        // preselected.
        if (checkoutDataModel.getNext_day_btn().equalsIgnoreCase("enable")) {
            radioNextDay.setChecked(true);
            checkedValue = "NEXT_DAY";
        } else if (checkoutDataModel.getSame_day_btn().equalsIgnoreCase("enable")) {
            radioSameDay.setChecked(true);
            checkedValue = "SAME_DAY";
        } else if (checkoutDataModel.getFree_shipping_btn().equalsIgnoreCase("enable")) {
            radioFreeShipping.setChecked(true);
            checkedValue = "FREE";
        }

        tvFreeShippingMsg.setText("" + checkoutDataModel.getFree_shipping_msg());
        tvNextdaymsg.setText("" + checkoutDataModel.getNext_day_msg());
        tvSamedaymsg.setText("" + checkoutDataModel.getSame_day_msg());

        // Each option's label ends with the expected delivery date that the model gives for that
        // option.
        radioNextDay.setText("Next Business Day Delivery. Expected Delivery Date " + checkoutDataModel.getExpected_NextDay().getDelivery_Date());
        radioSameDay.setText("Same Day Delivery. Expected Delivery Date " + checkoutDataModel.getExpected_SameDay().getDelivery_Date());
        radioFreeShipping.setText("Free Delivery. Expected Delivery Date " + checkoutDataModel.getExpected_FreeShipping().getDelivery_Date());

        // A disabled option stays visible with its message but cannot be selected. A flag other
        // than "enable" or "disable" leaves its button enabled without preselecting it.
        if (checkoutDataModel.getNext_day_btn().equalsIgnoreCase("disable")) {
            radioNextDay.setVisibility(View.VISIBLE);
            tvNextdaymsg.setVisibility(View.VISIBLE);
            tvNextdaymsg.setText("" + checkoutDataModel.getNext_day_msg());

            radioNextDay.setEnabled(false);
        }
        if (checkoutDataModel.getFree_shipping_btn().equalsIgnoreCase("disable")) {
            radioFreeShipping.setVisibility(View.VISIBLE);
            tvFreeShippingMsg.setVisibility(View.VISIBLE);
            tvFreeShippingMsg.setText("" + checkoutDataModel.getFree_shipping_msg());

            radioFreeShipping.setEnabled(false);
        }
        if (checkoutDataModel.getSame_day_btn().equalsIgnoreCase("disable")) {
            radioSameDay.setVisibility(View.VISIBLE);
            tvSamedaymsg.setVisibility(View.VISIBLE);
            tvSamedaymsg.setText("" + checkoutDataModel.getSame_day_msg());
            radioSameDay.setEnabled(false);
        }

    }

    /**
     * Binds the option buttons and messages, applies the font and wires the listeners. The header
     * shows docId taken from bundle.
     */
    private void initViews() {
        radioGroup = (RadioGroup) findViewById(R.id.rd_group1);
        radioSameDay = (RadioButton) findViewById(R.id.rd_same);
        radioNextDay = (RadioButton) findViewById(R.id.rd_next);
        radioFreeShipping = (RadioButton) findViewById(R.id.rd_free);
        tvSamedaymsg = (CustomTextView) findViewById(R.id.tv_same_day);
        tvNextdaymsg = (CustomTextView) findViewById(R.id.tv_next_day);
        tvFreeShippingMsg = (CustomTextView) findViewById(R.id.tv_free);
        leftArrow=(ImageView)findViewById(R.id.left_arrow);
        rightArrow=(ImageView)findViewById(R.id.right_arrow);

        Typeface font = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");

        radioFreeShipping.setTypeface(font);
        radioNextDay.setTypeface(font);
        radioSameDay.setTypeface(font);
        radioGroup.setOnCheckedChangeListener(this);

        TextView header = (TextView) findViewById(R.id.tv_header);
        TextView tvDocId = (TextView) findViewById(R.id.count);
        header.setTypeface(font);
        tvDocId.setTypeface(font);

        tvDocId.setText("Doc ID: " + bundle.getString("docId"));
        header.setText("Delivery Type");

        tvNextPage=(CustomTextView)findViewById(R.id.tv_next);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        tvNextPage.setOnClickListener(this);
    }


    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        super.asyncCallBackFunction(result, apiUrl);
        Log.e("POST", "RES " + result.getResponse());
        // Only replies to the shipping-type post, which NextClick starts, are handled here.
        if (apiUrl.equals(EndPoint.POST_SHIPPING_TYPE)) {
            switch (result.getResponseCode()) {
                case Constants.HTTP_OK_200:
                    try {
                    JSONObject obj=new JSONObject(result.getResponse());
                        // A 200 response whose status is not "Success" shows the server's message.
                        if(obj.getString("status").equals("Success")) {


                            Intent intent = new Intent(this, CheckoutThree.class);
                            // CheckoutThree reads Data and total_amt out of order_details, so the
                            // whole response body is forwarded. callingclass lets its back
                            // navigation return to this step.
                            bundle.putString("order_details", result.getResponse());
                            bundle.putString("total_amt", obj.getString("total_amt"));
                            bundle.putString("callingclass", "CheckoutTwo");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else {
                            showMessage(result.getError());
                        }
                    } catch (Exception e) {
                        // A reply that is not valid JSON or lacks status or total_amt is only
                        // logged. No message is shown and this screen stays open.
                        e.printStackTrace();
                    }
                    break;

                default:
                    // Any code other than 200 shows the error text from the response object.
                    showMessage(result.getError());
                    break;
            }

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case highlights its own message, tints its button with after_sel_border and the
        // other two with checkout_text, and records the matching checkedValue.
        switch (checkedId) {
            case R.id.rd_free:
                MessageBackground(tvFreeShippingMsg, tvNextdaymsg, tvSamedaymsg);
                findViewById(R.id.rd_free).setBackgroundTintList(getResources().getColorStateList(R.color.after_sel_border));
                findViewById(R.id.rd_next).setBackgroundTintList(getResources().getColorStateList(R.color.checkout_text));
                findViewById(R.id.rd_same).setBackgroundTintList(getResources().getColorStateList(R.color.checkout_text));
                checkedValue = "FREE";
                break;
            case R.id.rd_next:
                MessageBackground(tvNextdaymsg, tvSamedaymsg, tvFreeShippingMsg);
                checkedValue = "NEXT_DAY";
                findViewById(R.id.rd_next).setBackgroundTintList(getResources().getColorStateList(R.color.after_sel_border));
                findViewById(R.id.rd_same).setBackgroundTintList(getResources().getColorStateList(R.color.checkout_text));
                findViewById(R.id.rd_free).setBackgroundTintList(getResources().getColorStateList(R.color.checkout_text));
                break;
            case R.id.rd_same:
                MessageBackground(tvSamedaymsg, tvNextdaymsg, tvFreeShippingMsg);
                findViewById(R.id.rd_same).setBackgroundTintList(getResources().getColorStateList(R.color.after_sel_border));
                findViewById(R.id.rd_next).setBackgroundTintList(getResources().getColorStateList(R.color.checkout_text));
                findViewById(R.id.rd_free).setBackgroundTintList(getResources().getColorStateList(R.color.checkout_text));

                checkedValue = "SAME_DAY";
                break;

        }

    }

    /**
     * All three messages get the same text colour. Only the selected one gets the border drawable,
     * and resource id 0 removes the backgrounds of the other two.
     */
    private void MessageBackground(TextView tvSelected, TextView tvUnselected, TextView tvUnselected2) {
        tvSelected.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.checkouttext));
        tvSelected.setBackgroundResource(R.drawable.border_shipping_msg);
        tvUnselected.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.checkouttext));
        tvUnselected.setBackgroundResource(0);
        tvUnselected2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.checkouttext));
        tvUnselected2.setBackgroundResource(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The next view and the right arrow both submit the current choice.
            case R.id.tv_next:
                NextClick();
                break;
            case R.id.left_arrow:
                // Goes back to CheckoutOne, tagging the extras with this step as the caller.
                Intent backIntent = new Intent(CheckoutTwo.this, CheckoutOne.class);
                bundle.putString("callingclass", "CheckoutTwo");
                backIntent.putExtras(bundle);
                startActivity(backIntent);
                finish();
                break;
            case R.id.right_arrow:
                NextClick();
                break;

        }
    }

    /**
     * Builds the request from the extras and checkedValue, then posts it in the background.
     * asyncCallBackFunction matches replies on this same endpoint.
     */
    void NextClick() {
        JSONObject request = new JSONObject();
        try {
            request.put("docId", bundle.getString("docId"));
            request.put("shipping_type", checkedValue);
            request.put("UID", bundle.getString("UID"));
        } catch (JSONException e) {
            // A JSONException here is only logged, and the request is still sent with whatever
            // fields were added.
            e.printStackTrace();
        }
        Log.e("post shipping type ", request.toString());
        new LegaldeskApiAsyncTasks(EndPoint.POST_SHIPPING_TYPE, request, CheckoutTwo.this).execute();
    }

    @Override
    public void onBackPressed() {
        // Back returns to CheckoutOne after the default handling has finished this activity.
        super.onBackPressed();
        Intent backIntent = new Intent(CheckoutTwo.this, CheckoutOne.class);
        bundle.putString("callingclass","CheckoutTwo");
        for (String key : bundle.keySet())
        {
        }
        backIntent.putExtras(bundle);

        startActivity(backIntent);
        finish();
    }
}
