/*
 * Collects name, email, phone and password on a sign-up form, checks them locally, and posts them
 * as one JSON object to the registration endpoint through LegaldeskApiAsyncTasks. That task
 * reports back to asyncCallBackFunction on this same activity. A 200 reply shows the server's msg
 * text and moves to Login. Any other status is read as a list of error messages, which are shown
 * together. The Login link and the back arrow both open Login and finish this screen, so it is not
 * left on the back stack.
 */
package com.prirenor.legaldesk.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.async.callback.AsyncCallBackInterface;
import com.prirenor.legaldesk.async.controller.LegaldeskApiAsyncTasks;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.util.Constants;
import com.prirenor.legaldesk.util.Utility;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.EndPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Register  extends BaseActivity implements AsyncCallBackInterface {

    ImageView back;
    EditText  name, password, email, phone;
    TextView  register, alreadyRegistered, page_title;
    /**
     * Rendered with Html.fromHtml in onCreate so the label and the Login link appear in two
     * colours inside one TextView.
     */
    String alreadyRegisteredHtml = "<body><font color=\"#79909e\">Already Registered!</font>" +
            " <font color=\"#0499f7\">Login</font></body>";
    Typeface tf;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // One Roboto face loaded from assets is shared by every field, label and input layout
        // below; the layouts get it too so their floating hints match the field text.
        tf = Typeface.createFromAsset(getAssets(),"Roboto-Regular.ttf");

        name = (EditText) findViewById(R.id.reg_name);
        email = (EditText) findViewById(R.id.reg_email);
        phone = (EditText) findViewById(R.id.reg_phone_no);
        password = (EditText) findViewById(R.id.reg_password);
        register = (TextView) findViewById(R.id.reg_register);
        alreadyRegistered = (TextView) findViewById(R.id.reg_allready);
        page_title = (TextView)findViewById(R.id.page_title);

        TextInputLayout ipName  = (TextInputLayout) findViewById(R.id.st_name);
        TextInputLayout ipEmail = (TextInputLayout) findViewById(R.id.st_email);
        TextInputLayout ipPassword = (TextInputLayout) findViewById(R.id.st_password);
        TextInputLayout ipPhone = (TextInputLayout) findViewById(R.id.st_phone);

        ipName.setTypeface(tf);
        ipEmail.setTypeface(tf);
        ipPassword.setTypeface(tf);
        ipPhone.setTypeface(tf);

        name.setTypeface(tf);
        email.setTypeface(tf);
        phone.setTypeface(tf);
        password.setTypeface(tf);
        register.setTypeface(tf);
        alreadyRegistered.setTypeface(tf);
        alreadyRegistered.setText(Html.fromHtml(alreadyRegisteredHtml));
        page_title.setTypeface(tf);

        back = (ImageView)findViewById(R.id.back);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless Validate passes; by then it has already focused the
                // offending field and shown why.
                if (Validate()){
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Values go out exactly as typed, with no trimming, under the keys name,
                        // email, phone and password.
                        jsonObject.put("name",name.getText().toString());
                        jsonObject.put("email",email.getText().toString());
                        jsonObject.put("phone",phone.getText().toString());
                        jsonObject.put("password",password.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The request runs asynchronously; passing Register.this routes the result to
                    // asyncCallBackFunction below, tagged with EndPoint.REGISTER.
                    new LegaldeskApiAsyncTasks(EndPoint.REGISTER,jsonObject,Register.this).execute();
                }
            }
        });

        alreadyRegistered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent =new Intent(Register.this,Login.class);
                startActivity(myintent);
                finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent =new Intent(Register.this,Login.class);
                startActivity(myintent);
                finish();
            }
        });

    }

    /**
     * Checks in a fixed order and stops at the first failure, so one tap shows one message: the
     * four emptiness checks come first (name, email, password, phone), then email format on the
     * trimmed text, then phone format on the untrimmed text. Example: an empty password plus a
     * malformed email shows only Enter the Password.
     */
    private boolean Validate() {
       boolean result = false;
        if (isNullOrEmpty(name)){
            name.requestFocus();
            showMessage("Enter the Name");
        }else if(isNullOrEmpty(email)){
            email.requestFocus();
            showMessage("Enter the Email");
        }else if (isNullOrEmpty(password)){
            password.requestFocus();
            showMessage("Enter the Password");
        }else if (isNullOrEmpty(phone)){
            phone.requestFocus();
            showMessage("Enter the Phone Number");
        }else if (!Utility.isValidEmail(email.getText().toString().trim())){
            email.requestFocus();
            showMessage("Enter the Email in Correct Format");
        }else if (!Utility.isValidIndiaPhoneNumber(phone.getText().toString())){
            phone.requestFocus();
            showMessage("Enter the Phone Number in Correct Format");
        }else {
            result =true;
        }
       return result;
    }

    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        // Only a 200 is handled as success; every other code goes to the error branch.
        if (result.getResponseCode() == Constants.HTTP_OK_200) {
            if (apiUrl.equalsIgnoreCase(EndPoint.REGISTER)) {
                try {
                    // A 200 whose body is not JSON or has no msg throws here, so no toast is shown
                    // and the screen stays where it is.
                    JSONObject object = new JSONObject(result.getResponse());
                    Toast.makeText(Register.this, "" + object.getString("msg"), Toast.LENGTH_SHORT).show();
                    gotoClass(Login.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else {
            try {
                JSONObject object = new JSONObject(result.getResponse());
                Log.e("Loogin response", object.toString());
                // On errors msg holds JSON array text inside a string; if it is plain text
                // instead, this parse throws and no message is shown.
                JSONArray jsonArray = new JSONArray(object.getString("msg"));
                String message = "";
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each entry gets "!. " and a line break, e.g. ["Email taken","Phone taken"]
                    // becomes Email taken!. and Phone taken!. on separate lines.
                    message = message + jsonArray.getString(i) + "!. " + System.getProperty("line.separator");
                }
                showMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
