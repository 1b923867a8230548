/*
 * Runs the first checkout step for a document, which asks whether stamp paper should be delivered.
 * The caller's "CHECK_OUT_RESPONSE" extra decides the starting layout: "NO" for delivery_allowed
 * shows only the tax-payer state, and any other value fills the stamp charges and delivery address
 * through SetAddress. The deliveryAllowed flag is changed by that setup and by the Yes/No buttons.
 * It then chooses which fields validate checks, which body NextClick posts to
 * GET_CHECK_OUT_DETAILS_TWO, and whether asyncCallBackFunction opens CheckoutTwo or CheckoutThree.
 * Each next screen gets the original response and the entered details in its bundle.
 */
package com.prirenor.legaldesk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.apimodel.GetCheckOutData;
import com.prirenor.legaldesk.async.callback.AsyncCallBackInterface;
import com.prirenor.legaldesk.async.controller.LegaldeskApiAsyncTasks;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.customviews.CustomTextView;
import com.prirenor.legaldesk.util.Constants;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.EndPoint;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class implements the First Step in the Process of making Payment for Document.Here the User
 Request for the stamp charges and delivery availability check is done.
 * <p>
 * </p>
 * @see com.prirenor.legaldesk.base.activity.BaseActivity AsyncCallBackInterface AdapterView.OnItemSelectedListener
 */

public class CheckoutOne extends BaseActivity implements View.OnClickListener,
        AsyncCallBackInterface,AdapterView.OnItemSelectedListener {
    TextView tvDocId;

     EditText etName;
     EditText etPhone;
     EditText etAddrStreet;
     EditText etCity;
     EditText etPin;
     Spinner  spState;
     Spinner spStamp;
     Spinner taxPayerState;

     TextView deliveryMsg;

     CustomTextView tvYes;
    CustomTextView tvNo;

     String docId;

     LinearLayout llAskStampPaperOption;
     LinearLayout llTaxState;
     LinearLayout llStampAmount;
     LinearLayout llStampDelivery;
     LinearLayout llStampInstruction;
     LinearLayout llNoService;
     ArrayAdapter<String> stateAdapter,stampAdapter,taxStateAdapter;

     /**
      * When true, the user has chosen stamp paper delivery. It is read at validation time, at
      * request time and again when the reply arrives, so it picks the next screen.
      */
     boolean deliveryAllowed=false;

     String stampSelection;
     String[] stampchargeArray;
     /**
      * The launch intent's bundle. It is read for docId, CHECK_OUT_RESPONSE, callingclass and the
      * DEL* address fields, and it is forwarded whole when going back to ProceedToPayment.
      */
     Bundle extras;
     ImageView leftArrow,rightArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_out_one);
        initViews();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();

        extras=getIntent().getExtras();


        docId=extras.getString("docId");
                tvDocId.setText("Doc ID: "+docId);

        for(String key: extras.keySet()){
        }
        // The earlier checkout reply passed in by the caller decides which sections start visible.
        SetCheckViews(extras.getString("CHECK_OUT_RESPONSE"));

    }

    private void initViews() {
        TextView header= (TextView)findViewById(R.id.tv_header);
        tvDocId=(TextView)findViewById(R.id.count);

        llAskStampPaperOption=(LinearLayout)findViewById(R.id.ll_ask_stamp_option);
        llTaxState=(LinearLayout)findViewById(R.id.tax_state);
        // The tax-state row starts hidden and only appears on the no-delivery path.
        llTaxState.setVisibility(View.GONE);
       spStamp=(Spinner)findViewById(R.id.sp_stamp_amount);

        taxPayerState=(Spinner)findViewById(R.id.sp_tax_state);
        tvNo=(CustomTextView)findViewById(R.id.tv_no);
         tvYes=(CustomTextView)findViewById(R.id.tv_yes);
        CustomTextView tvNext=(CustomTextView)findViewById(R.id.tv_next);
         spState=(Spinner)findViewById(R.id.sp_state);
         etCity=(EditText)findViewById(R.id.et_city);
         etAddrStreet=(EditText)findViewById(R.id.et_street);
         etName=(EditText)findViewById(R.id.et_name);
         etPhone=(EditText)findViewById(R.id.et_phone);
         etPin=(EditText)findViewById(R.id.et_pin);
         deliveryMsg=(TextView)findViewById(R.id.tv_delivery_msg);
         llStampInstruction=(LinearLayout)findViewById(R.id.ll_stamp);
         llStampDelivery=(LinearLayout)findViewById(R.id.ll_delivery_address);
         llNoService=(LinearLayout)findViewById(R.id.ll_no_service);
         llStampAmount=(LinearLayout)findViewById(R.id.ll_stamp_amount);
       leftArrow=(ImageView)findViewById(R.id.left_arrow);
       rightArrow=(ImageView)findViewById(R.id.right_arrow);

         spState.setOnItemSelectedListener(this);

        header.setText("Your Order Details");

        Typeface tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        header.setTypeface(tf);
        tvDocId.setTypeface(tf);
        TextInputLayout ipName = (TextInputLayout)findViewById(R.id.ip_name);
        TextInputLayout ipCity = (TextInputLayout)findViewById(R.id.ip_city);
        TextInputLayout ipAddrStreet = (TextInputLayout)findViewById(R.id.ip_street);
        TextInputLayout ipPin = (TextInputLayout)findViewById(R.id.ip_pin);
        TextInputLayout ipPhone = (TextInputLayout)findViewById(R.id.ip_phone);
        ipName.setTypeface(tf);
        ipCity.setTypeface(tf);
        ipAddrStreet.setTypeface(tf);
        ipPin.setTypeface(tf);
        ipPhone.setTypeface(tf);
        etCity.setTypeface(tf);
        etAddrStreet.setTypeface(tf);
        etName.setTypeface(tf);
        etPhone.setTypeface(tf);
        etPin.setTypeface(tf);

        // Both state spinners are filled from stateArray but through separate adapters, so the
        // delivery state and the tax-payer state are selected on their own.
        taxStateAdapter=new ArrayAdapter<String>(this,R.layout.spinner_layout,stateArray);
        taxPayerState.setAdapter(taxStateAdapter);
        taxPayerState.setSelection(0);
        taxPayerState.setOnItemSelectedListener(this);

        stateAdapter=new ArrayAdapter<String>(this,R.layout.spinner_layout,stateArray);
        spState.setAdapter(stateAdapter);

        deliveryMsg = (CustomTextView) findViewById(R.id.tv_delivery_msg);
        tvNo.setOnClickListener(this);
        tvYes.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The next label and the right arrow run the same NextClick.
            case R.id.tv_next:
                NextClick();
                break;
            // Yes shows the stamp amount and delivery address, hides the tax-state row and the
            // delivery message, and moves the green highlight to Yes.
            case R.id.tv_yes:
                llTaxState.setVisibility(View.GONE);
                llStampAmount.setVisibility(View.VISIBLE);
                llStampDelivery.setVisibility(View.VISIBLE);
                deliveryAllowed=true;

                deliveryMsg.setVisibility(View.GONE);
                tvYes.setBackgroundResource(R.drawable.border_solid_green);
                tvYes.setTextColor(Color.WHITE);

                tvNo.setBackgroundResource(R.drawable.border);
                tvNo.setTextColor(ContextCompat.getColor(this, R.color.before_sel_border));
                break;
            case R.id.tv_no:
                // No does the reverse: it shows the tax-state row and the delivery message and
                // hides the stamp and address sections.
                llTaxState.setVisibility(View.VISIBLE);
                llStampAmount.setVisibility(View.GONE);
                llStampDelivery.setVisibility(View.GONE);
                deliveryAllowed=false;
                tvNo.setBackgroundResource(R.drawable.border_solid_green);
                tvNo.setTextColor(Color.WHITE);

                tvYes.setBackgroundResource(R.drawable.border);
                tvYes.setTextColor(ContextCompat.getColor(this, R.color.before_sel_border));
                deliveryMsg.setVisibility(View.VISIBLE);

                break;
            case R.id.left_arrow:
                // The back target depends on callingclass. "ProceedToPayment" reopens that screen
                // with the same extras, and anything else goes to MyDocuments.
                if(extras.getString("callingclass").equals("ProceedToPayment")){
                    try {
                        Intent backIntent = new Intent(CheckoutOne.this, ProceedToPayment.class);
                        backIntent.putExtras(extras);
                        startActivity(backIntent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    gotoClass(MyDocuments.class);
                }

                break;
            case R.id.right_arrow:
                NextClick();
                break;
        }
    }


    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        super.asyncCallBackFunction(result, apiUrl);

            switch (result.getResponseCode()) {
                case Constants.HTTP_OK_200:
                    // Only GET_CHECK_OUT_DETAILS_TWO replies lead anywhere, and the
                    // deliveryAllowed value at reply time decides between CheckoutTwo and
                    // CheckoutThree.
                    if(apiUrl.equals(EndPoint.GET_CHECK_OUT_DETAILS_TWO) && (deliveryAllowed)){
                        Log.e("/getcheckoutData",result.getResponse());
                        Intent intent=new Intent(this,CheckoutTwo.class);
                        Bundle bundle =new Bundle();
                        bundle.putString("shipping_type",result.getResponse());
                        bundle.putString("docId",docId);
                        bundle.putString("UID",SharedPreferenceHelper.getGenericString("SP_USERID", CheckoutOne.this));
                        bundle.putString("delivery","YES");
                       String stampAmount=spStamp.getSelectedItem().toString();
                        // The charge is cut after the last rupee sign. Because SetAddress adds "₹
                        // " in front, an item "₹ 100" gives " 100", with the leading space kept.
                        bundle.putString("stamp_charge",stampAmount.substring(stampAmount.lastIndexOf("\u20B9")+1));
                        bundle.putString("callingclass","CheckoutOne");
                        // The original first-step reply travels on, so a later screen can hand it
                        // back when returning here.
                        bundle.putString("CHECK_OUT_RESPONSE",extras.getString("CHECK_OUT_RESPONSE"));
                        // The DEL* keys carry the typed delivery address, and SetAddress reads the
                        // same keys to refill the fields if they come back in extras.
                        bundle.putString("DELNAME",etName.getText().toString());
                        bundle.putString("DELSTREET",etAddrStreet.getText().toString());
                        bundle.putString("DELSTATE",spState.getSelectedItem().toString());
                        bundle.putString("DELCITY",etCity.getText().toString());
                        bundle.putString("DELPIN",etPin.getText().toString());
                        bundle.putString("DELPHONE",etPhone.getText().toString());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();

                    }else if(apiUrl.equals(EndPoint.GET_CHECK_OUT_DETAILS_TWO) && (!deliveryAllowed)) {
                        Intent intent=new Intent(this,CheckoutThree.class);
                        Bundle bundle =new Bundle();
                        bundle.putString("order_details",result.getResponse());
                        bundle.putString("docId",docId);
                        bundle.putString("UID",SharedPreferenceHelper.getGenericString("SP_USERID", CheckoutOne.this));
                        bundle.putString("delivery","NO");
                        // On the no-delivery path only the trimmed tax-payer state is passed, with
                        // no address or stamp charge.
                        bundle.putString("tax_state",taxPayerState.getSelectedItem().toString().trim()+"");
                        bundle.putString("callingclass","CheckoutOne");
                        bundle.putString("CHECK_OUT_RESPONSE",extras.getString("CHECK_OUT_RESPONSE"));

                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                    break;

                default:
                    try {
                        // The error body is read as a JSON array of messages, and each one gets
                        // "!. " and a line break. For example, ["A","B"] shows "A!. ", a line
                        // break, then "B!. ". A body that is not a JSON array is only logged, and
                        // no message is shown.
                        JSONArray jsonArray = new JSONArray(result.getError());
                        String errString = "";
                        for (int i = 0; i < jsonArray.length(); i++) {
                            errString += jsonArray.getString(i) + "!. " + System.getProperty("line.separator");
                        }
                        showMessage(errString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

            }

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Runs when delivery is possible. It shows the stamp and delivery sections, parses the
     * response with Gson into GetCheckOutData and fills the stamp spinner with the first charge
     * selected.
     */
    public void SetAddress(String result){
        llStampDelivery.setVisibility(View.VISIBLE);
        llStampInstruction.setVisibility(View.VISIBLE);
        llNoService.setVisibility(View.GONE);
        Gson gson = new Gson();
        GetCheckOutData getCheckOutData=gson.fromJson(result,GetCheckOutData.class);
        stampchargeArray=getCheckOutData.getStamp_charge();
        for (int i=0;i<stampchargeArray.length;i++){
            // Each charge is rewritten in place with a "₹ " prefix; NextClick and the callback
            // later cut this prefix off.
            stampchargeArray[i]="\u20B9"+" "+stampchargeArray[i];
        }
        stampAdapter =new ArrayAdapter<String>(this,R.layout.spinner_layout,stampchargeArray);
        spStamp.setAdapter(stampAdapter);
        spStamp.setSelection(0);
        spStamp.setOnItemSelectedListener(this);

        getCheckOutData.getDelivery_address();
        if(!extras.getString("callingclass").equalsIgnoreCase("CheckoutThree")){

        }else{
            if(extras.getString("callingclass").equalsIgnoreCase("CheckoutTwo")){
            }
        }

        // The address fields are refilled from any DEL* values present in the extras.
        etName.setText(extras.getString("DELNAME"));
        etAddrStreet.setText(extras.getString("DELSTREET"));
        etCity.setText(extras.getString("DELCITY"));
        etPin.setText(extras.getString("DELPIN"));
        etPhone.setText(extras.getString("DELPHONE"));

        String state=extras.getString("DELSTATE");
        // ArrayAdapter.getPosition looks up the saved state string in the delivery state list, and
        // the spinner is set to that index.
        int spinnerPosition = stateAdapter.getPosition(state);
        spState.setSelection(spinnerPosition);

        // Joining the message with "" shows the text "null" if the response has no
        // delivery_no_msg.
        deliveryMsg.setText(""+getCheckOutData.getDelivery_no_msg());
        tvNo.setText("No");
        deliveryAllowed=true;
    }

    /**
     * Returns false at the first failing check, shows a message and usually focuses that field.
     * With delivery it checks name, street, city, pin, phone and state, and without delivery it
     * checks only the tax-payer state.
     */
    public boolean validate(){

        if(deliveryAllowed){

            if (isNullOrEmpty(etName)) {
                showErrorMessage("Enter the Name");
                etName.requestFocus();
                return false;
            }
            else if (isNullOrEmpty(etAddrStreet)) {
                showErrorMessage("Please Enter Street Address");
                etAddrStreet.requestFocus();
                return false;
            }
            else if (isNullOrEmpty(etCity)) {
                showErrorMessage("Please Enter City");
                etCity.requestFocus();
                return false;
            }
            else if(isNullOrEmpty(etPin)){

                showErrorMessage("Please Enter Pincode");
                etPin.requestFocus();
                return false;
            }
            else if(!isNullOrEmpty(etPin) && etPin.getText().toString().length()!=6){
                    showErrorMessage("PinCode Must be 6 Digit");
                    etPin.requestFocus();
                    return false;
                }
            else if(isNullOrEmpty(etPhone)){

                showErrorMessage("Please Enter Phone Number.");
                etPhone.requestFocus();
                return false;
            }
            else if(!isNullOrEmpty(etPhone) && etPhone.getText().toString().length()!=10){
                showErrorMessage("Phone Number Must be 10 Digit");
                etPhone.requestFocus();
                return false;
            }
            else if(spState.getSelectedItem().toString().trim().equals(" Select State ".trim())){
                showErrorMessage("Select the State");
                return false;
            }

        }
        if(!deliveryAllowed){

            // Without delivery, the tax-payer state is the only field checked.
            if(taxPayerState.getSelectedItem().toString().trim().equals(" Select State ".trim())){
                showErrorMessage("Select the State");
                return false;
            }

        }
        return true;
    }


    /**
     * Parses the response. If delivery_allowed is exactly the string "NO", it locks the screen
     * into the no-delivery layout; otherwise it hands the whole response to SetAddress.
     */
    void SetCheckViews(String response){

        try {
            JSONObject jsonObject = new JSONObject(response);
            // JSONObject.get returns an Object, so this equals is true only for the string value
            // "NO". A missing key throws a JSONException, which is only logged, and the views stay
            // as initViews left them.
            if(jsonObject.get("delivery_allowed").equals("NO")){
                llTaxState.setVisibility(View.VISIBLE);
                llStampDelivery.setVisibility(View.GONE);
                deliveryAllowed=false;
                llAskStampPaperOption.setVisibility(View.GONE);
                deliveryMsg.setText(R.string.service_not_in_state);
                // Yes is disabled, so the user cannot switch to delivery when the service does not
                // reach the state.
                tvYes.setEnabled(false);
                llStampAmount.setVisibility(View.GONE);
                tvNo.setBackgroundResource(R.drawable.border_solid_green);
                tvNo.setTextColor(Color.WHITE);

                tvYes.setBackgroundResource(R.drawable.border);
                tvYes.setTextColor(ContextCompat.getColor(this, R.color.before_sel_border));
                deliveryMsg.setVisibility(View.VISIBLE);

            }else{
                SetAddress(response);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one of two request bodies depending on deliveryAllowed, then posts to the same
     * endpoint only after validate passes.
     */
    private void NextClick() {
        if(deliveryAllowed){
            if(validate()){
                JSONObject sendDeliveryObject =new JSONObject();
                try{
                    sendDeliveryObject.put("docId",docId);
                    // The flag is sent as the string "true" or "false".
                    sendDeliveryObject.put("delivery_allowed",""+deliveryAllowed);
                    String stampAmount=spStamp.getSelectedItem().toString();
                    sendDeliveryObject.put("stamp_charge",stampAmount.substring(stampAmount.lastIndexOf("\u20B9")+1));
                    sendDeliveryObject.put("delAddress1Name",etName.getText().toString());
                    sendDeliveryObject.put("delAddress1Phone",etPhone.getText().toString());
                    sendDeliveryObject.put("delAddress1Address",etAddrStreet.getText().toString());
                    sendDeliveryObject.put("delAddress1City",etCity.getText().toString());
                    sendDeliveryObject.put("delAddress1PinCode",etPin.getText().toString());
                    sendDeliveryObject.put("delAddress1State",spState.getSelectedItem().toString());
                    // The country is always sent as "India".
                    sendDeliveryObject.put("delAddress1Country","India");

                }catch (JSONException e){
                    e.printStackTrace();
                }
                Log.e("Delivery",""+sendDeliveryObject.toString());

                // The reply is handled in asyncCallBackFunction.
                new LegaldeskApiAsyncTasks(EndPoint.GET_CHECK_OUT_DETAILS_TWO, sendDeliveryObject, CheckoutOne.this, true).execute();
            }
        }
        else{
            if (validate()) {
                JSONObject noDeliveryObject =new JSONObject();
                try{
                    noDeliveryObject.put("docId",docId);
                    noDeliveryObject.put("delivery_allowed",""+deliveryAllowed);
                    // The tax-payer state is sent trimmed, which matches the value later passed to
                    // CheckoutThree.
                    noDeliveryObject.put("tax_state",""+taxPayerState.getSelectedItem().toString().trim());
                    Log.e("Delivery",""+noDeliveryObject.toString());

                    new LegaldeskApiAsyncTasks(EndPoint.GET_CHECK_OUT_DETAILS_TWO, noDeliveryObject, CheckoutOne.this, true).execute();

                }catch (JSONException e){
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then the same target rule as the left arrow
        // opens ProceedToPayment with these extras or MyDocuments.
        super.onBackPressed();
        if (extras.getString("callingclass").equals("ProceedToPayment")) {
            try {
                Intent backIntent = new Intent(this, ProceedToPayment.class);
                backIntent.putExtras(extras);
                startActivity(backIntent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            Intent backIntent=new Intent(this,MyDocuments.class);
            startActivity(backIntent);
            finish();
        }

    }

}
