/*
 * Completes sign-in for a user arriving from a social provider, reusing the registration layout as
 * a Verify form without a password field. Name and email are pre-filled from Intent extras and
 * locked when present. Submitting runs two calls in sequence through LegaldeskApiAsyncTasks, both
 * answered in asyncCallBackFunction. SOCIAL_LOGIN registers the social account; its Success status
 * triggers SOCIAL_LOGIN_CHECK. The check's Success reply stores the user id and profile in shared
 * preferences and opens HomeActivity as a fresh task. socialId, socialFrom and emailId carry the
 * identity from the first call to the second.
 */
package com.prirenor.legaldesk.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.async.callback.AsyncCallBackInterface;
import com.prirenor.legaldesk.async.controller.LegaldeskApiAsyncTasks;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.util.Constants;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.prirenor.legaldesk.util.Utility;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.EndPoint;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialMediaLogin extends BaseActivity implements AsyncCallBackInterface {



    ImageView back;
    Typeface tf;
    EditText  name, password, email, phone;
	TextView  register, alreadyRegistered, header;
    
    /**
     * Filled from the launching Intent in onCreate and reused when building both requests; emailId
     * is refreshed from the email field on submit.
     */
    String fullname,firstName,lastName, socialId, socialFrom,emailId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as Register; below, the password field and the Already Registered link are
        // hidden, and the button and title are relabelled.
        setContentView(R.layout.activity_register);
        tf = Typeface.createFromAsset(getAssets(),"Roboto-Regular.ttf");
        back = (ImageView)findViewById(R.id.back);
        name = (EditText) findViewById(R.id.reg_name);
        email = (EditText) findViewById(R.id.reg_email);
        phone = (EditText) findViewById(R.id.reg_phone_no);
        password = (EditText) findViewById(R.id.reg_password);
        password.setVisibility(View.GONE);
        register = (TextView) findViewById(R.id.reg_register);
        alreadyRegistered = (TextView) findViewById(R.id.reg_allready);
        header = (TextView) findViewById(R.id.page_title);
        alreadyRegistered.setVisibility(View.GONE);
        register.setText("SUBMIT");
        header.setText("Verify");
        register.setTypeface(tf);

        Intent intent = getIntent();
        if (intent != null){
            emailId = intent.getStringExtra("email");
            email.setText(emailId);

            // A name is shown only when firstname is present. lastname is appended after one space
            // when it is also present, e.g. X and Y give "X Y". Without firstname the name field
            // stays editable.
            if (!isNullOrEmpty(intent.getStringExtra("firstname"))){
                if (!isNullOrEmpty(intent.getStringExtra("lastname"))){
                    firstName = intent.getStringExtra("firstname");
                    lastName = intent.getStringExtra("lastname");
                    fullname = firstName + " " + lastName;
                    name.setText(fullname);
                }else {
                    fullname = intent.getStringExtra("firstname");
                    name.setText(fullname);
                }
                // Together these calls make the field read-only: no keyboard input, no key
                // listener, no cursor and no focus, so the pre-filled name is what gets submitted.
                name.setInputType(InputType.TYPE_NULL);
                name.setKeyListener(null);
                name.setCursorVisible(false);
                name.setPressed(false);
                name.setFocusable(false);
            }

            // The provider's user id and source name; they are never displayed, only forwarded in
            // both requests.
            socialId = intent.getStringExtra("social_Id");
            socialFrom = intent.getStringExtra("social_From");

            // Tests the field after setText, so the email is locked only when a non-empty email
            // extra arrived; otherwise the user types one.
            if (!isNullOrEmpty(email)){
                email.setInputType(InputType.TYPE_NULL);
                email.setKeyListener(null);
                email.setCursorVisible(false);
                email.setPressed(false);
                email.setFocusable(false);
            }
        }
        
        register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    if (Validate()){
                    // Captured at submit time so the later SOCIAL_LOGIN_CHECK sends the email that
                    // was actually registered, including one typed by hand.
                    emailId = email.getText().toString();
                    registerSocialAccount();
                }
			}
		});


    	back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
  
				gotoClass(Login.class);

			}
		});
    }

    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        if (result.getResponseCode() == Constants.HTTP_OK_200) {
            // Second step, reached only after a Success from SOCIAL_LOGIN below.
            if (apiUrl.equals(EndPoint.SOCIAL_LOGIN_CHECK)){

                try {
                    JSONObject loginCheck = new JSONObject(result.getResponse());
                    if (loginCheck.getString("status").equalsIgnoreCase("Success")){
                        // UID is written first. If any later key is missing, getString throws: the
                        // remaining writes and the navigation are skipped, while values already
                        // written stay stored.
                        SharedPreferenceHelper.setGenericString("SP_USERID",loginCheck.getString("UID"),SocialMediaLogin.this);
                        // Data is optional; without it only the user id and the logged-in flag are
                        // saved. The server's zipcode is stored under login_pincode.
                        if (loginCheck.has("Data")){
                            JSONObject dataObject =  loginCheck.getJSONObject("Data");
                            SharedPreferenceHelper.setGenericString("login_email",dataObject.getString("email"),SocialMediaLogin.this);
                            SharedPreferenceHelper.setGenericString("login_name",dataObject.getString("name"),SocialMediaLogin.this);
                            SharedPreferenceHelper.setGenericString("login_age",dataObject.getString("age"),SocialMediaLogin.this);
                            SharedPreferenceHelper.setGenericString("login_mobile",dataObject.getString("mobile"),SocialMediaLogin.this);
                            SharedPreferenceHelper.setGenericString("login_gender",dataObject.getString("gender"),SocialMediaLogin.this);
                            SharedPreferenceHelper.setGenericString("login_country",dataObject.getString("country"),SocialMediaLogin.this);
                            SharedPreferenceHelper.setGenericString("login_state",dataObject.getString("state"),SocialMediaLogin.this);
                            SharedPreferenceHelper.setGenericString("login_city",dataObject.getString("city"),SocialMediaLogin.this);
                            SharedPreferenceHelper.setGenericString("login_pincode",dataObject.getString("zipcode"),SocialMediaLogin.this);
                            SharedPreferenceHelper.setGenericString("login_address",dataObject.getString("address"),SocialMediaLogin.this);
                        }
                        // Written only after every profile field has been stored without error.
                        SharedPreferenceHelper.setGenericString("is_logged_in","yes",SocialMediaLogin.this);
                        Intent intent = new Intent(this, HomeActivity.class);
                        // CLEAR_TASK combined with NEW_TASK empties the current task, so Back from
                        // HomeActivity cannot return to this form or the login screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }else {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("name",name.getText().toString());
                            jsonObject.put("email",email.getText().toString());
                            jsonObject.put("mobile_no",phone.getText().toString());
                            jsonObject.put("social_Id",socialId);
                            jsonObject.put("social_From",socialFrom);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if (apiUrl.equalsIgnoreCase(EndPoint.SOCIAL_LOGIN)){
                try {
                    JSONObject responseObject = new JSONObject(result.getResponse());
                    if (responseObject.getString("status").equalsIgnoreCase("Success")){
                        JSONObject socialLoginCheck = new JSONObject();
                        socialLoginCheck.put("social_Id",socialId);
                        socialLoginCheck.put("social_From",socialFrom);
                        // Sent under social_mailId rather than email, using the value captured on
                        // submit.
                        socialLoginCheck.put("social_mailId", emailId);
                        new LegaldeskApiAsyncTasks(EndPoint.SOCIAL_LOGIN_CHECK, socialLoginCheck,SocialMediaLogin.this).execute();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else {
            // For either endpoint, a non-200 reply is shown to the user as its raw response body.
            Log.e("error response SLogin ",result.getResponse());
            showMessage(result.getResponse());

        }
    }


    /**
     * Same order as Register without the password: emptiness of name, email and phone, then email
     * format on the trimmed text, then phone format. Only the first failure is reported.
     */
    private boolean Validate() {
        boolean result = false;
        if (isNullOrEmpty(name)){
            name.requestFocus();
            showMessage("Enter the Name");
        }else if(isNullOrEmpty(email)){
            email.requestFocus();
            showMessage("Enter the Email");
        }else if (isNullOrEmpty(phone)){
            phone.requestFocus();
            showMessage("Enter the Phone Number");
        }else if (!Utility.isValidEmail(email.getText().toString().trim())){
            email.requestFocus();
            showMessage("Enter the Email in Correct Format");
        }else if (!Utility.isValidIndiaPhoneNumber(phone.getText().toString())){
            phone.requestFocus();
            showMessage("Enter a valid 10 digit Phone Number");
        }else {
            result =true;
        }
        return result;
    }

    /**
     * Builds the SOCIAL_LOGIN body from the form and the stored social identity. The outer catch
     * keeps any failure in creating or starting the task from escaping the click handler.
     */
    private void registerSocialAccount() {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name",name.getText().toString());
                jsonObject.put("email",email.getText().toString());
                jsonObject.put("mobile_no",phone.getText().toString());
                jsonObject.put("social_Id",socialId);
                jsonObject.put("social_From",socialFrom);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new LegaldeskApiAsyncTasks(EndPoint.SOCIAL_LOGIN, jsonObject,SocialMediaLogin.this).execute();
        }catch (Exception e){

            e.printStackTrace();
        }
    }
}
