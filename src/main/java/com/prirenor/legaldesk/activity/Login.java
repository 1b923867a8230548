/*
 * Decides at start whether to skip straight to Home, then turns the e-mail and password form into
 * a login request and the reply into stored session preferences. A click on the login button runs
 * validate, builds a JSON body and hands it to LegaldeskApiAsyncTasks, which calls
 * asyncCallBackFunction back on this activity with the HttpResponseVO. Each social button carries
 * its provider name through AccountPicker into the extras SocialMediaLogin receives. Register,
 * ForgotPassword and Home are opened through gotoClass, which also finishes this screen.
 */
package com.prirenor.legaldesk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.async.controller.LegaldeskApiAsyncTasks;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.util.Constants;
import com.prirenor.legaldesk.util.EndPoint;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.prirenor.legaldesk.util.Utility;
import com.prirenor.legaldesk.vo.HttpResponseVO;

import org.json.JSONException;
import org.json.JSONObject;

import standin.signin.AccountPicker;

/**
 * The launcher. A logged-in user goes straight to Home; others log in with e-mail and password,
 * or through a social account, or go on to Register or ForgotPassword.
 */
public class Login extends BaseActivity {

    EditText email, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a logged-in user never sees the form; the return stops
        // the rest of onCreate from looking up views that were never inflated.
        if (SharedPreferenceHelper.getGenericString(Constants.SP_IS_LOGGED_IN, this).equals("yes")) {
            gotoClass(HomeActivity.class);
            return;
        }
        setContentView(R.layout.activity_login);
        email = (EditText) findViewById(R.id.et_email);
        password = (EditText) findViewById(R.id.et_password);

        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    JSONObject request = new JSONObject();
                    try {
                        request.put(Constants.JK_EMAIL, getEditText(email));
                        // The e-mail is trimmed through getEditText but the password is sent as
                        // typed, so its spaces count; validate has already rejected a password of
                        // spaces only.
                        request.put(Constants.JK_PASSWORD, password.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The reply comes back to this activity through asyncCallBackFunction.
                    new LegaldeskApiAsyncTasks(EndPoint.LOGIN_URL, request, Login.this).execute();
                }
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoClass(Register.class);
            }
        });
        findViewById(R.id.tv_forgot_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoClass(ForgotPassword.class);
            }
        });
        // Each listener keeps its provider name, which goes to the picker and then to
        // SocialMediaLogin as JK_SOCIAL_FROM.
        findViewById(R.id.tv_google).setOnClickListener(new SocialClick("Google"));
        findViewById(R.id.tv_facebook).setOnClickListener(new SocialClick("Facebook"));
    }

    /**
     * Signs in with the chosen provider's account and hands it on to SocialMediaLogin.
     */
    private class SocialClick implements View.OnClickListener, AccountPicker.Callback {
        final String socialFrom;

        SocialClick(String socialFrom) {
            this.socialFrom = socialFrom;
        }

        @Override
        public void onClick(View v) {
            // The picker reports the chosen account to onAccount on this same object.
            AccountPicker.pick(Login.this, socialFrom, this);
        }

        @Override
        public void onAccount(String id, String mailId, String firstName, String lastName) {
            Intent intent = new Intent(Login.this, SocialMediaLogin.class);
            intent.putExtra(Constants.JK_EMAIL, mailId);
            intent.putExtra(Constants.JK_FIRST_NAME, firstName);
            intent.putExtra(Constants.JK_LAST_NAME, lastName);
            intent.putExtra(Constants.JK_SOCIAL_ID, id);
            intent.putExtra(Constants.JK_SOCIAL_FROM, socialFrom);
            startActivity(intent);
            // Finishing Login keeps Back from SocialMediaLogin from returning to the form.
            finish();
        }
    }

    private boolean validate() {
        // Checks run in order and the first failure shows its message and returns false; e.g. an
        // empty e-mail gives INFO_ENTER_EMAIL even if the password is empty too.
        if (isNullOrEmpty(email)) {
            showMessage(Constants.INFO_ENTER_EMAIL);
        } else if (!Utility.isValidEmail(getEditText(email))) {
            showMessage(Constants.INFO_ENTER_VALID_EMAIL);
        } else if (isNullOrEmpty(password)) {
            showMessage(Constants.INFO_ENTER_PASSWORD);
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        // A set error, such as a rejected password, is shown and nothing is stored.
        if (result.getError() != null) {
            showMessage(result.getError());
            return;
        }
        try {
            JSONObject response = new JSONObject(result.getResponse());
            // getJSONObject throws when Data is missing, which lands in the catch before any
            // preference is written.
            JSONObject data = response.getJSONObject("Data");
            SharedPreferenceHelper.setGenericString(Constants.SP_IS_LOGGED_IN, "yes", this);
            SharedPreferenceHelper.setGenericString(Constants.SP_USERID, response.getString("UID"), this);
            String[] keys = {"email", "name", "age", "mobile", "gender", "country", "state", "city", "zipcode", "address"};
            for (String key : keys) {
                // Each profile field goes to "login_" plus its key, e.g. city to login_city,
                // except zipcode, which is stored as login_pincode; optString stores an empty
                // string for a missing field.
                String prefKey = key.equals("zipcode") ? "login_pincode" : "login_" + key;
                SharedPreferenceHelper.setGenericString(prefKey, data.optString(key), this);
            }
            // The e-mail, name and mobile are also kept under the SP_ keys other screens read.
            SharedPreferenceHelper.setGenericString(Constants.SP_EMAIL_ID, data.optString("email"), this);
            SharedPreferenceHelper.setGenericString(Constants.SP_FIRSTNAME, data.optString("name"), this);
            SharedPreferenceHelper.setGenericString(Constants.SP_MOBILE, data.optString("mobile"), this);
            gotoClass(HomeActivity.class);
        } catch (JSONException e) {
            showMessage("Ooops..Something Went Wrong");
        }
    }
}
