/*
 * Lets the user view and edit their profile. Fields are prefilled from SharedPreferences in
 * setValues and checked by Validate on save. save then posts them as FORM_DATA, together with
 * META_DATA carrying the stored user id, to PROFILE_UPDATE. On an HTTP 200 reply, the entered
 * values are written back under the same preference keys that setValues reads, so the next visit
 * shows them. Gender travels as "M" or "F" in both directions, and the other buttons open
 * ChangePassword or the home screen.
 */
package com.prirenor.legaldesk.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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

public class Profile extends BaseActivity implements View.OnClickListener, AsyncCallBackInterface, AdapterView.OnItemSelectedListener {
    EditText name, email, phone, city, age, pin, address;
    RadioGroup radioGender;
    private RadioButton radioButton;
    RadioButton male, female;
    Typeface tf;
    ArrayAdapter<String> stateAdapter, stampAdapter;
    Spinner spState;
    /**
     * Holds the gender code. It is loaded from the "login_gender" preference in setValues and
     * replaced in save only when a radio button is checked. On a successful save it is written
     * back to preferences. If no button is checked, the payload sends an empty gender, but this
     * field keeps the stored value.
     */
    String strGender = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_profile);
        // Loaded before initViews, which applies it to every text field and the header.
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        initViews();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView) findViewById(R.id.profile_setting));
        setMenuFonts();
        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    private void initViews() {
        name = (EditText) findViewById(R.id.et_name);
        email = (EditText) findViewById(R.id.et_email);
        phone = (EditText) findViewById(R.id.et_phone);
        city = (EditText) findViewById(R.id.et_city);
        age = (EditText) findViewById(R.id.et_age);
        pin = (EditText) findViewById(R.id.et_pin);
        address = (EditText) findViewById(R.id.et_address);
        radioGender = (RadioGroup) findViewById(R.id.rd_group1);
        male = (RadioButton) findViewById(R.id.male);
        female = (RadioButton) findViewById(R.id.female);
        name.setTypeface(tf);
        email.setTypeface(tf);
        phone.setTypeface(tf);
        city.setTypeface(tf);
        age.setTypeface(tf);
        pin.setTypeface(tf);
        address.setTypeface(tf);
        spState = (Spinner) findViewById(R.id.sp_state);
        spState.setOnItemSelectedListener(this);
        // Spinner entries come from stateArray. setValues later looks up the stored state's
        // position in this adapter.
        stateAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, stateArray);
        spState.setAdapter(stateAdapter);


        TextView textTitle = (TextView) findViewById(R.id.tv_header);
        textTitle.setText("Profile");
        textTitle.setTypeface(tf);
        ImageView leftArrow = (ImageView) findViewById(R.id.left_arrow);
        ImageView rightArrow = (ImageView) findViewById(R.id.right_arrow);
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);

        // Must run after the adapter is attached, because restoring the state selection depends on
        // stateAdapter and spState.
        setValues();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                // save runs only when every check in Validate passes.
                if (Validate())
                    save();
                break;
            case R.id.tv_reset:
                Intent intent = new Intent(Profile.this, ChangePassword.class);
                startActivity(intent);
                break;
            case R.id.cancel:
                gotoClass(HomeActivity.class);
                break;
        }
    }

    private void save() {

        // A value of -1 means no button in the group is checked, which leaves gender empty.
        int selectedId = radioGender.getCheckedRadioButtonId();
        String gender = "";
        Log.e("id", "id " + selectedId);
        if (selectedId != -1) {
            RadioButton radioButton = (RadioButton) findViewById(selectedId);
            // The button label is compared with "Male"; any other checked button maps to "F".
            if (radioButton.getText().equals("Male")) {
                gender = "M";
                strGender="M";
            } else {
                gender = "F";
                strGender="F";
            }
        }
        try {
            JSONObject formData = new JSONObject();
            // The request body nests two objects: FORM_DATA holds the editable fields and
            // META_DATA holds the user id from SP_USERID.
            JSONObject jsonObject = new JSONObject();
            JSONObject metaData = new JSONObject();
            metaData.put("UID", SharedPreferenceHelper.getGenericString("SP_USERID",this));
            formData.put("name", name.getText().toString());
            formData.put("email", email.getText().toString());
            formData.put("mobile", phone.getText().toString());
            formData.put("city", city.getText().toString());
            // The state is sent as the displayed text of the selected spinner item.
            formData.put("state", spState.getSelectedItem().toString());
            formData.put("zipcode", pin.getText().toString());
            formData.put("address", address.getText().toString());
            formData.put("age", age.getText().toString());

            formData.put("gender", gender);
            jsonObject.put("FORM_DATA", formData);
            jsonObject.put("META_DATA", metaData);
            new LegaldeskApiAsyncTasks(EndPoint.PROFILE_UPDATE, jsonObject,
                    this).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The checks run in a fixed order: name, email and phone must be present, then the email and
     * phone formats are checked. The first failure focuses its field, shows a message and returns
     * false. For example, an empty name with a malformed email shows only "Enter the Name". City,
     * age, pin and address are not checked.
     */
    private boolean Validate() {
        if (isNullOrEmpty(name)) {
            name.requestFocus();
            showMessage("Enter the Name");
            return false;
        } else if (isNullOrEmpty(email)) {
            email.requestFocus();
            showMessage("Enter the Email");
            return false;
        } else if (isNullOrEmpty(phone)) {
            phone.requestFocus();
            showMessage("Enter the Phone Number");
            return false;
        } else if (!Utility.isValidEmail(email.getText().toString().trim())) {
            email.requestFocus();
            showMessage("Enter the Email in Correct Format");
            return false;
        } else if (!Utility.isValidIndiaPhoneNumber(phone.getText().toString())) {
            phone.requestFocus();
            showMessage("Enter the Phone Number in Correct Format");
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        super.asyncCallBackFunction(result, apiUrl);
        // Preferences are updated only on an HTTP 200 reply. The values come from the on-screen
        // fields at callback time, not from the payload that was sent.
        if (result.getResponseCode() == Constants.HTTP_OK_200) {
            Toast.makeText(getApplicationContext(), "Updated Successfully", Toast.LENGTH_LONG).show();
            SharedPreferenceHelper.setGenericString("login_name",name.getText().toString(),this);
            SharedPreferenceHelper.setGenericString("login_email",email.getText().toString(),this);
            SharedPreferenceHelper.setGenericString("login_mobile",phone.getText().toString(),this);
            SharedPreferenceHelper.setGenericString("login_age",age.getText().toString(),this);
            SharedPreferenceHelper.setGenericString("login_address",address.getText().toString(),this);
            SharedPreferenceHelper.setGenericString("login_city",city.getText().toString(),this);
            SharedPreferenceHelper.setGenericString("login_state",spState.getSelectedItem().toString(),this);
            SharedPreferenceHelper.setGenericString("login_pincode",pin.getText().toString(),this);
            SharedPreferenceHelper.setGenericString("login_gender",strGender,this);
            // The email is stored under a second key, SP_EMAIL_ID, in addition to login_email.
            SharedPreferenceHelper.setGenericString("SP_EMAIL_ID",email.getText().toString(),this);

        }

    }

    /**
     * The state is read directly from the spinner when saving, so no selection handling is done
     * here.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Empties the seven text fields; it leaves the state spinner and the gender buttons unchanged.
     */
    public void ClearAll() {
        name.setText("");
        email.setText("");
        phone.setText("");
        city.setText("");
        age.setText("");
        pin.setText("");
        address.setText("");
    }

    /**
     * Each text field is filled only when its preference is non-empty, so blank entries keep the
     * layout's default text.
     */
    private void setValues()
    {
        if(!isNullOrEmpty(SharedPreferenceHelper.getGenericString("login_name",this)))
        {
            name.setText(SharedPreferenceHelper.getGenericString("login_name",this));
        }
        if(!isNullOrEmpty(SharedPreferenceHelper.getGenericString("login_email",this)))
        {
            email.setText(SharedPreferenceHelper.getGenericString("login_email",this));
            // stored email is shown read-only
            email.setKeyListener(null);
        }
        if(!isNullOrEmpty(SharedPreferenceHelper.getGenericString("login_mobile",this)))
        {
            phone.setText(SharedPreferenceHelper.getGenericString("login_mobile",this));
        }
        if(!isNullOrEmpty(SharedPreferenceHelper.getGenericString("login_city",this)))
        {
            city.setText(SharedPreferenceHelper.getGenericString("login_city",this));
        }
        if(!isNullOrEmpty(SharedPreferenceHelper.getGenericString("login_state",this)))
        {
            // The stored state name is mapped to its index in stateAdapter before it is selected.
            int spinnerPosition = stateAdapter.getPosition(SharedPreferenceHelper.getGenericString("login_state",this));
            spState.setSelection(spinnerPosition);
        }
        if(!isNullOrEmpty(SharedPreferenceHelper.getGenericString("login_age",this)))
        {
            age.setText(SharedPreferenceHelper.getGenericString("login_age",this));
        }
        if(!isNullOrEmpty(SharedPreferenceHelper.getGenericString("login_pincode",this)))
        {
            pin.setText(SharedPreferenceHelper.getGenericString("login_pincode",this));
        }

        if(!isNullOrEmpty(SharedPreferenceHelper.getGenericString("login_address",this)))
        {
            address.setText(SharedPreferenceHelper.getGenericString("login_address",this));
        }
        // Gender is read without an empty check. "M" or "F", in either case, checks the matching
        // button; any other stored value leaves both unchecked.
        strGender=SharedPreferenceHelper.getGenericString("login_gender",this);
        if(strGender.equalsIgnoreCase("M"))
        {
            male.setChecked(true);
        }
        else if(strGender.equalsIgnoreCase("F"))
        {
            female.setChecked(true);
        }
    }


}
