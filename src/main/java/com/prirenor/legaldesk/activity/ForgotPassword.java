/*
 * Asks for an account email and sends it to the forgot-password endpoint. The continue view
 * validates the field first, so only a non-empty, correctly formatted address is posted. A 200
 * reply opens VerifyCode with the same trimmed email, and the back icon returns to Login.
 */
package com.prirenor.legaldesk.activity;

import android.content.Intent;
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
import com.prirenor.legaldesk.util.Utility;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.EndPoint;

import org.json.JSONObject;

public class ForgotPassword extends BaseActivity implements AsyncCallBackInterface {
    EditText etEmail;
    CustomTextView tvContinue;
    TextView page_title;
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password);
        initViews();
    }

    private void initViews() {
        final Typeface tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        etEmail = (EditText) findViewById(R.id.code);
        tvContinue = (CustomTextView) findViewById(R.id.tv_continue);
        page_title = (TextView) findViewById(R.id.page_title);
        TextInputLayout ipEmail=(TextInputLayout) findViewById(R.id.st_code);

        ipEmail.setTypeface(tf);
        etEmail.setTypeface(tf);
        page_title.setTypeface(tf);
        page_title.setText("Forgot Password");
        ivBack = (ImageView) findViewById(R.id.back);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoClass(Login.class);
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A request is sent only when Validate() passes. Validation and the request both
                // use the trimmed text.
                if (Validate()) {

                    JSONObject object = new JSONObject();
                    try {
                        object.put("email", etEmail.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new LegaldeskApiAsyncTasks(EndPoint.FORGOT_PASSWORD, object, ForgotPassword.this).execute();
                }
            }
        });
    }

    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        super.asyncCallBackFunction(result, apiUrl);
        // Only a 200 code moves on; other outcomes get just the base handling in super. This
        // activity is not finished, so going back from VerifyCode returns here.
        if (result.getResponseCode() == Constants.HTTP_OK_200) {
            Intent intent = new Intent(this, VerifyCode.class);
            // The email is read again from the field at reply time, so VerifyCode receives the
            // field's current text.
            intent.putExtra("email", etEmail.getText().toString().trim());
            startActivity(intent);
        }
    }


    private boolean Validate() {
        boolean valid = false;
        if (isNullOrEmpty(etEmail)) {
            etEmail.requestFocus();
            showMessage("Enter the Email");
        } else if(!Utility.isValidEmail(etEmail.getText().toString().trim())){
            etEmail.requestFocus();
            showMessage("Enter Email ID in Correct Format");
        } else {
            valid = true;
        }

        return valid;
    }
}
