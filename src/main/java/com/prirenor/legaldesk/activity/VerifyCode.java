/*
 * Lets a user who requested a password reset enter the verification code sent to their email,
 * limited to at most four digits. The email arrives as an intent extra and is shown in the prompt.
 * It is sent with the code to SUBMIT_VERIFICATION_CODE through LegaldeskApiAsyncTasks, whose
 * result comes back in asyncCallBackFunction. On HTTP 200, the "Data" field of the JSON reply
 * decides the outcome: two known failure strings show a message, and any other value opens
 * ResetPassword with the same email.
 */
package com.prirenor.legaldesk.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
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
import com.prirenor.legaldesk.util.EndPoint;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

public class VerifyCode extends BaseActivity implements AsyncCallBackInterface {

    CustomTextView tvContinue;
    EditText etCode;
    CustomTextView tvMessage;
    ImageView ivBack;
    /**
     * Used only for the prompt text; the request and the ResetPassword intent read the extra
     * directly.
     */
    String stEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password);
        initViews();
        // The digit-only key listener and the number input type, together with the 4-character
        // LengthFilter set in initViews, let the field accept at most four digits.
        etCode.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    private void initViews() {
        Typeface tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        etCode = (EditText) findViewById(R.id.code);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(4);
        etCode.setFilters(filters);
        tvContinue = (CustomTextView) findViewById(R.id.tv_continue);
        tvMessage = (CustomTextView) findViewById(R.id.tv_message);
        ivBack = (ImageView) findViewById(R.id.back);
        tvMessage.setTextColor(ContextCompat.getColor(VerifyCode.this, R.color.verify_msg));
        if (getIntent().getExtras() != null) {
            // Concatenating with "" turns a missing "email" extra into the text "null" rather than
            // a null reference.
            stEmail = "" + getIntent().getStringExtra("email");
            tvMessage.setText("Please Enter Verification Code Sent to " + stEmail);
        } else {

            tvMessage.setText("Please Enter Verification Code");
        }
        TextInputLayout ipCode = (TextInputLayout) findViewById(R.id.st_code);
        ipCode.setTypeface(tf);
        etCode.setTypeface(tf);
        // The forgot_password layout is reused, so its title, hint and button text are overwritten
        // here for the verification step.
        ipCode.setHint("Enter Verification Code");
        TextView page_title = (TextView) findViewById(R.id.page_title);
        page_title.setTypeface(tf);
        page_title.setText("Verify Code");
        tvContinue.setText("Verify Now");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoClass(ForgotPassword.class);
            }
        });

        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validate only rejects an empty field, so a code of one to three digits is still
                // sent.
                if (Validate()) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("email", getIntent().getStringExtra("email"));
                        object.put("verification_code", etCode.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // VerifyCode.this is passed as the AsyncCallBackInterface that receives the
                    // response.
                    new LegaldeskApiAsyncTasks(EndPoint.SUBMIT_VERIFICATION_CODE, object, VerifyCode.this).execute();
                }
            }
        });


    }

    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        super.asyncCallBackFunction(result, apiUrl);
        // Responses other than HTTP 200 get no handling beyond the base class call above.
        if (result.getResponseCode() == HttpURLConnection.HTTP_OK) {
            try {
                JSONObject jsonObject = new JSONObject(result.getResponse());
                // equalsIgnoreCase makes the match case-insensitive. getString throws
                // JSONException when "Data" is absent; the catch below only prints it, leaving the
                // user on this screen.
                if (jsonObject.getString("Data").equalsIgnoreCase("Invalid Verification Code")) {
                    showMessage("Invalid Verification Code");

                } else if (jsonObject.getString("Data").equalsIgnoreCase("Time out")) {
                    showMessage("Verification Code is Time out");
                } else {
                    Intent intent = new Intent(VerifyCode.this, ResetPassword.class);
                    intent.putExtra("email", getIntent().getStringExtra("email"));
                    startActivity(intent);
                    finish();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean Validate() {
        // An empty code focuses the field and shows a prompt; any non-empty value passes.
        if (isNullOrEmpty(etCode)) {
            etCode.requestFocus();
            showMessage("Enter the Code");
            return false;
        }
        return true;
    }
}
