/*
 * Sets a new password for the account whose email arrives in the launching Intent's email extra,
 * after checking the two entries locally. The password pair and that email are posted to the reset
 * endpoint through LegaldeskApiAsyncTasks, and the result returns to asyncCallBackFunction here.
 * The server's Data text then picks which message to show. Only a Password Changed reply moves on
 * to Login.
 */
package com.prirenor.legaldesk.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.async.callback.AsyncCallBackInterface;
import com.prirenor.legaldesk.async.controller.LegaldeskApiAsyncTasks;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.customviews.CustomTextView;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.Constants;
import com.prirenor.legaldesk.util.EndPoint;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPassword extends BaseActivity implements AsyncCallBackInterface {

    ImageView ivBack;
    EditText etPassword, etConfirmPassword;
    CustomTextView tvChangePassword;
    Typeface tf;
    TextView pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password);
        tf = Typeface.createFromAsset(getAssets(),"Roboto-Regular.ttf");
        etPassword = (EditText)findViewById(R.id.new_password);
        etConfirmPassword = (EditText)findViewById(R.id.confirm_password);

        tvChangePassword = (CustomTextView) findViewById(R.id.change_passowrd);
        ivBack = (ImageView)findViewById(R.id.back);
        pageTitle = (TextView)findViewById(R.id.page_title);

        // The back arrow is hidden, so this layout offers no on-screen way back.
        ivBack.setVisibility(View.GONE);

        etPassword.setTypeface(tf);
        etConfirmPassword.setTypeface(tf);
        pageTitle.setTypeface(tf);

        pageTitle.setText("Reset Password");

        tvChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Validate()){
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The email is not entered on this screen; the starting activity must
                        // supply it, and getStringExtra gives null when the extra is absent.
                        jsonObject.put("email",getIntent().getStringExtra("email"));
                        jsonObject.put("password", etPassword.getText().toString());
                        jsonObject.put("confirm_password", etConfirmPassword.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new LegaldeskApiAsyncTasks(EndPoint.RESET_PASSWORD, jsonObject, ResetPassword.this).execute();
                }
            }
        });
    }

    /**
     * Stops at the first failing rule: both fields filled, then equal, then at least 6 long.
     * length counts characters, not digits, so abcdef passes. A mismatch shows its message without
     * moving focus.
     */
    private boolean Validate() {
        boolean result = false;
        if (isNullOrEmpty(etPassword)){
            etPassword.requestFocus();
            showErrorMessage("Enter the Password");
        } else if(isNullOrEmpty(etConfirmPassword)){
            showErrorMessage("Confirm the Password");
            etConfirmPassword.requestFocus();
        } else if (!etConfirmPassword.getText().toString().equals(etPassword.getText().toString())){
            showErrorMessage("Both Passwords must be Same");
        } else if (etConfirmPassword.getText().toString().length() < 6){
            showErrorMessage("Confirm Password must be 6 or More Digits");
            etConfirmPassword.requestFocus();
        } else if (etPassword.getText().toString().length() < 6){
            showErrorMessage("Password must be 6 or More Digits");
            etPassword.requestFocus();
        } else{
            result = true;
        }
        return result;
    }

    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        // The base class sees the result first; the checks below act only on a 200.
        super.asyncCallBackFunction(result, apiUrl);
        if (result.getResponseCode() == Constants.HTTP_OK_200) {
            try {
                JSONObject jsonObject = new JSONObject(result.getResponse());
                // Data is compared case-insensitively against four fixed replies. Any other value
                // shows nothing. A missing Data key throws, is caught, and also shows nothing.
                if (jsonObject.getString("Data").equalsIgnoreCase("invalid old password")) {
                    showMessage("Invalid Old Password");
                } else if (jsonObject.getString("Data").equalsIgnoreCase("password mismatch")) {
                    showMessage("Password Mismatch");
                } else if (jsonObject.getString("Data").equalsIgnoreCase("Invalid Email")) {
                    showMessage("Invalid Email");
                } else if (jsonObject.getString("Data").equalsIgnoreCase("Password Changed")) {
                    // The only reply that leaves this screen.
                    showToast("","Password Changed");
                    gotoClass(Login.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
