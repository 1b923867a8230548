/*
 * Runs the change-password screen: the user types the old password, a new one and a confirmation,
 * and Validate checks them on the device before anything is sent. If the checks pass, the click
 * handler builds a JSON body with the stored user id and the three values and posts it to
 * EndPoint.CHANGE_PASSWORD. The reply comes back through asyncCallBackFunction, which shows a
 * message based on the "Data" string and returns to Profile only when that string says the
 * password changed.
 */
package com.prirenor.legaldesk.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.async.callback.AsyncCallBackInterface;
import com.prirenor.legaldesk.async.controller.LegaldeskApiAsyncTasks;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.customviews.CustomTextView;
import com.prirenor.legaldesk.util.Constants;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.EndPoint;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassword extends BaseActivity  implements AsyncCallBackInterface{
    Typeface tf;
    EditText etOldPassword;
    EditText etConfirmPassword,etPassword;
    CustomTextView tvChangePassword;
    TextView pageTitle;
    ImageView ivBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);
        // The Roboto typeface is loaded from assets once and applied to the edit fields, the
        // title, the button and the three TextInputLayouts, so the floating hints match the typed
        // text.
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");

        etPassword = (EditText)findViewById(R.id.new_password);
        etConfirmPassword = (EditText)findViewById(R.id.confirm_password);
        etOldPassword = (EditText)findViewById(R.id.old_password);
        tvChangePassword = (CustomTextView) findViewById(R.id.change_passowrd);
        pageTitle = (TextView) findViewById(R.id.page_title);
        ivBack = (ImageView) findViewById(R.id.back);


        etPassword.setTypeface(tf);
        etConfirmPassword.setTypeface(tf);
        pageTitle.setTypeface(tf);
        etOldPassword.setTypeface(tf);
        pageTitle.setText("Change Password");
        tvChangePassword.setTypeface(tf);

        TextInputLayout ipOldPassword = (TextInputLayout) findViewById(R.id.txip1);
        TextInputLayout ipNewPassword = (TextInputLayout) findViewById(R.id.txip2);
        TextInputLayout ipConfirmPassword = (TextInputLayout) findViewById(R.id.txip3);
        ipOldPassword.setTypeface(tf);
        ipNewPassword.setTypeface(tf);
        ipConfirmPassword.setTypeface(tf);


        // The back arrow goes to Profile without sending anything.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    gotoClass(Profile.class);

            }
        });

        tvChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless Validate passes, and Validate has already shown the
                // message for the first field that failed.
                if (Validate()) {
                    JSONObject object = new JSONObject();
                    try {
                        // The user id comes from the "SP_USERID" shared preference. The new field
                        // goes under "password" and the confirm field under "new_password", so the
                        // server gets both copies of the new password, which Validate has already
                        // found equal.
                        object.put("UID", SharedPreferenceHelper.getGenericString("SP_USERID", ChangePassword.this));
                        object.put("old_password", etOldPassword.getText().toString());
                        object.put("password", etPassword.getText().toString());
                        object.put("new_password", etConfirmPassword.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Passing this activity as the callback makes the reply arrive later in
                    // asyncCallBackFunction.
                    new LegaldeskApiAsyncTasks(EndPoint.CHANGE_PASSWORD, object, ChangePassword.this).execute();
                }
            }
        });
    }
    /**
     * The checks run in a fixed order and stop at the first failure: new, confirm and old must be
     * non-empty, then new must equal confirm, then each must be at least 6 characters. For
     * example, new "abc123" with confirm "abc124" passes the empty checks but stops at the
     * equality check. It returns true only from the final else.
     */
    private boolean Validate() {
        if (isNullOrEmpty(etPassword)) {
            etPassword.requestFocus();
            showErrorMessage("Enter the New Password");
        }
        else if (isNullOrEmpty(etConfirmPassword)){
            showErrorMessage("Confirm the New Password");
            etConfirmPassword.requestFocus();
        }
        else if(isNullOrEmpty(etOldPassword)){
            showErrorMessage("Enter the Old Password");
            etOldPassword.requestFocus();
        }
        else if (!etConfirmPassword.getText().toString().equals(etPassword.getText().toString())) {
            // Unlike the other failures, a mismatch moves focus to no field.
            showErrorMessage("New and Confirm Passwords must be Same");

        }
        else if(etConfirmPassword.getText().toString().length()<6)
        {
            showErrorMessage("Confirm Password must be 6 or More Digits");
            etConfirmPassword.requestFocus();
        }
        else if(etPassword.getText().toString().length()<6)
        {
            showErrorMessage("Password must be 6 or More Digits");
            etPassword.requestFocus();
        }

        else {
            return true;
        }

        return false;
    }
    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        super.asyncCallBackFunction(result, apiUrl);
        // Only HTTP 200 is handled here, and other codes get nothing beyond the base class
        // handling.
        if (result.getResponseCode() == Constants.HTTP_OK_200) {
            try {
                JSONObject jsonObject = new JSONObject(result.getResponse());
                // The outcome is read from the "Data" string, compared without regard to case
                // against four fixed phrases. Any other value shows nothing. A reply with no
                // "Data" key throws a JSONException, which is only logged.
                if (jsonObject.getString("Data").equalsIgnoreCase("New Password Mismatch")) {
                    showMessage("New Password Mismatch");
                } else if (jsonObject.getString("Data").equalsIgnoreCase("Password Changed")) {
                    showMessage("Password Changed");
                    // Only a successful change leaves the screen.
                    gotoClass(Profile.class);
                } else if (jsonObject.getString("Data").equalsIgnoreCase("New Password Should not same as old Password")){
                    showMessage("New Password Should not same as old Password");
                } else if(jsonObject.getString("Data").equalsIgnoreCase("Old Password Not Matching")){
                    showMessage("Old Password Not Matching");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
