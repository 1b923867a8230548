/*
 * Home screen where the user picks a role and the state the property is in before moving on to
 * AgreementDetails. On creation it asks the server which states are served for stamp paper and
 * caches the answer in shared preferences. Once fine location is granted and GPS is on, it
 * connects a Google API client for one location fix, which is reverse-geocoded to preselect the
 * state. The server reply and the location fix can arrive in either order, and each selects
 * currentState when it matches a spinner item. onItemSelected then shows or hides the stamp-paper
 * delivery notice.
 */
package com.prirenor.legaldesk.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.async.controller.LegaldeskApiAsyncTasks;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.util.Constants;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.EndPoint;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own spinner listener, Google API client callback target and location listener, so
 * every callback below runs on this one instance.
 */
public class HomeActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Role code kept in step with shared preferences: 0 none, 1 landlord, 2 tenant, 3 agent; each
     * select method writes it before restyling the labels.
     */
    int type_of_owner = 0;
    Spinner spState;

    ArrayAdapter<String> adapter;
    TextView tvTenant, tvAgent, tvLandlord, tvCreateDoc, tvStampPaperDelivery;
    Typeface tf;
    private boolean doubleBackToExitPressedOnce;
    /**
     * Served-state names split from a comma-joined string; onItemSelected compares the chosen
     * state against these without regard to case.
     */
    private String[] stampPaperAvailableStates;
    LocationManager locationManager;
    LocationRequest locationRequest;
    Location mCurrentLocation;
    /**
     * State name taken from the geocoder's admin area; it preselects the spinner only when it
     * equals an item of stateArray exactly.
     */
    String currentState = "";
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    final int MY_PERMISSIONS_REQUEST_ACCESS_LOCATION=999;
    /**
     * Passed to Geocoder.getFromLocation, so at most one address comes back and onLocationChanged
     * reads only index 0.
     */
    int geocoderMaxResults=1;
    private GoogleApiClient mGoogleApiClient;



    /**
     * Item 0 is a placeholder that validate rejects and onItemSelected treats as no state; the
     * names are English so they can match the English-locale geocoder result and the server's
     * state list.
     */
    private String[] stateArray = {"Property Located At", "Andaman and Nicobar Islands", "Andhra Pradesh", "Arunachal Pradesh",
            "Assam", "Bihar", "Chandigarh", "Chhattisgarh", "Dadra and Nagar Haveli", "Daman and Diu", "Goa", "Gujarat",
            "Haryana", "Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Lakshadweep", "Madhya Pradesh",
            "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Delhi", "Odisha", "Puducherry", "Punjab", "Rajasthan",
            "Sikkim", "Tamil Nadu", "Telangana", "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_layout);
        // Font loaded once and applied to the role and action labels in initializeView, so it has
        // to exist before that call.
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        initializeView();


        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView) findViewById(R.id.home));
        setMenuFonts();
        locationManager= (LocationManager) getSystemService(LOCATION_SERVICE);

        // Default request settings; updates are removed again after the first fix in
        // onLocationChanged.
        locationRequest = new LocationRequest();

        // The client must be built before checkPermission, because an already granted permission
        // with GPS on leads straight to mGoogleApiClient.connect().
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // Either starts location at once or asks for the permission, whose answer comes back in
        // onRequestPermissionsResult.
        checkPermission();

    }

    @Override
    protected void onDestroy() {
        // A screen left before its first location fix stops the updates and the client here.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    private void initializeView() {
        // Starts from the list cached by an earlier response, so the delivery notice rule works
        // before the fresh request returns; onBackPressed clears this cache on exit.
        String stampStates = SharedPreferenceHelper.getGenericString("stamp_paper_served_states", HomeActivity.this);
        stampPaperAvailableStates = stampStates.split(",");
        JSONObject stampStatesRequest = new JSONObject();
        try {
            stampStatesRequest.put("state", "stamp_served_states");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends {"state": "stamp_served_states"}; the reply is handled in asyncCallBackFunction,
        // which replaces stampPaperAvailableStates.
        new LegaldeskApiAsyncTasks(EndPoint.STAMP_PAPER_AVAILABILITY, stampStatesRequest, HomeActivity.this).execute();
        tvCreateDoc = (TextView) findViewById(R.id.tv_start_doc);
        tvTenant = (TextView) findViewById(R.id.tv_tenant);
        tvAgent = (TextView) findViewById(R.id.tv_agent);
        tvLandlord = (TextView) findViewById(R.id.tv_landlord);
        tvStampPaperDelivery = (TextView) findViewById(R.id.tv_stamppaper_delivery);

        spState = (Spinner) findViewById(R.id.sp_state);

        adapter = new ArrayAdapter<String>(HomeActivity.this, R.layout.spinner_layout, stateArray);
        spState.setAdapter(adapter);
        spState.setSelection(0);

        spState.setOnItemSelectedListener(this);

        tvTenant.setTypeface(tf);
        tvAgent.setTypeface(tf);
        tvLandlord.setTypeface(tf);
        tvCreateDoc.setTypeface(tf);
        tvStampPaperDelivery.setTypeface(tf);

        // Restores the role chosen on an earlier visit; 0 or any other value leaves all three
        // options unstyled.
        type_of_owner = SharedPreferenceHelper.getSelectOwner(getApplicationContext());
        if (type_of_owner == 1)
            selectLandlord();
        else if (type_of_owner == 2)
            selectTenant();
        else if (type_of_owner == 3)
            selectAgent();

        // Tapping the role that is already chosen clears it through selectNone, tapping another
        // switches to it; the tenant and agent labels below follow the same pattern.
        tvLandlord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type_of_owner == 1)
                    selectNone();
                else
                    selectLandlord();
            }
        });
        tvTenant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type_of_owner == 2)
                    selectNone();
                else
                    selectTenant();
            }
        });
        tvAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type_of_owner == 3)
                    selectNone();
                else
                    selectAgent();
            }
        });
        tvCreateDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate shows its own message when it fails, so nothing more is done here in
                // that case.
                if (validate()) {
                    // The trimmed state name is stored under SP_PROPERTY_STATE for the next screen
                    // before it starts.
                    SharedPreferenceHelper.setGenericString("SP_PROPERTY_STATE", spState.getSelectedItem().toString().trim(), HomeActivity.this);
                    Intent intent = new Intent(HomeActivity.this, AgreementDetails.class);
                    startActivity(intent);
                }
            }
        });

    }

    /*
     * Select Owner as Landlord
     */
    public void selectLandlord() {
        // AfterSelection restyles one other option per call, so two calls cover both unselected
        // roles; the chosen label gets the same styling both times.
        type_of_owner = 1;
        SharedPreferenceHelper.selectOwner(type_of_owner, getApplicationContext());
        AfterSelection(tvLandlord, R.mipmap.landlord_green, tvTenant, R.mipmap.tenant_grey);
        AfterSelection(tvLandlord, R.mipmap.landlord_green, tvAgent, R.mipmap.agent_grey);
    }

    /*
     * Select Owner as Tenant
     */
    public void selectTenant() {
        type_of_owner = 2;
        SharedPreferenceHelper.selectOwner(type_of_owner, getApplicationContext());
        AfterSelection(tvTenant, R.mipmap.tenant_green, tvAgent, R.mipmap.agent_grey);
        AfterSelection(tvTenant, R.mipmap.tenant_green, tvLandlord, R.mipmap.landlord_grey);
    }

    /*
     * Select Owner as Agent
     */
    public void selectAgent() {
        type_of_owner = 3;
        SharedPreferenceHelper.selectOwner(type_of_owner, getApplicationContext());

        AfterSelection(tvAgent, R.mipmap.agent_green, tvTenant, R.mipmap.tenant_grey);
        AfterSelection(tvAgent, R.mipmap.agent_green, tvLandlord, R.mipmap.landlord_grey);
    }

    /*
     *
     * Select Nothing
     */

    public void selectNone() {
        // Writes 0 to preferences so the next visit restores no role; only text colour and icons
        // are reset here.
        type_of_owner = 0;
        SharedPreferenceHelper.selectOwner(type_of_owner, getApplicationContext());

        tvAgent.setTextColor(getResources().getColor(
                R.color.before_sel_text));
        tvAgent.setCompoundDrawablesWithIntrinsicBounds(0,
                R.mipmap.agent_grey, 0, 0);

        tvTenant.setTextColor(getResources().getColor(
                R.color.before_sel_text));
        tvTenant.setCompoundDrawablesWithIntrinsicBounds(0,
                R.mipmap.tenant_grey, 0, 0);

        tvLandlord.setTextColor(getResources().getColor(R.color.before_sel_text));
        tvLandlord.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.landlord_grey, 0, 0);

    }

    /*
     * Validate before proceding to the Next Screen
     */

    public boolean validate() {
        // Checks run in order and stop at the first failure: no role, placeholder state, then
        // Maharashtra, which always returns false with a message; for example a tenant with Goa
        // passes, a tenant with Maharashtra does not.
        boolean valid = false;
        if (type_of_owner == 0) {
            showMessage("Please Select Your Role");
        }

        else if (spState.getSelectedItem().toString().trim().equals(" Property Located At ".trim())) {
            showErrorMessage("Select the State");
        }

        else if(spState.getSelectedItem().toString().trim().equals("Maharashtra".trim())) {
            showClickableMessage("For property located in Maharashtra, you may have to Create Leave and License Agreement.");
        }

        else {
            valid = true;
        }
        return valid;
    }

    /*
     *
     * Function for changing the color of selected item
     */

    @SuppressLint("NewApi")
    private void AfterSelection(TextView click, int after_select,
                                TextView non_click, int before_select) {

        // setBackground exists only from Jelly Bean on; older versions take setBackgroundDrawable,
        // and the NewApi suppression allows the newer call in the else branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            click.setBackgroundDrawable(HomeActivity.this.getResources()
                    .getDrawable(R.drawable.border_select));

            click.setTextColor(getResources().getColor(R.color.after_sel_text));

            click.setCompoundDrawablesWithIntrinsicBounds(0, after_select, 0, 0);

            non_click.setBackgroundDrawable(HomeActivity.this.getResources()
                    .getDrawable(R.drawable.border));

            non_click.setTextColor(getResources().getColor(
                    R.color.before_sel_text));

            non_click.setCompoundDrawablesWithIntrinsicBounds(0, before_select,
                    0, 0);

        } else {
            click.setBackground(HomeActivity.this.getResources().getDrawable(
                    R.drawable.border_select));

            click.setTextColor(getResources().getColor(R.color.after_sel_text));

            click.setCompoundDrawablesWithIntrinsicBounds(0, after_select, 0, 0);

            non_click.setBackgroundDrawable(HomeActivity.this.getResources()
                    .getDrawable(R.drawable.border));

            non_click.setTextColor(getResources().getColor(
                    R.color.before_sel_text));

            non_click.setCompoundDrawablesWithIntrinsicBounds(0, before_select,
                    0, 0);

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any real state first shows the notice, then the loop hides it again when that state is
        // in the served list; with a cached list of Goa and Delhi, picking Goa (position 10) hides
        // it and picking Kerala (position 17) shows it.
        if (position!=0){
            tvStampPaperDelivery.setVisibility(View.VISIBLE);
        }else if (position==0){
            tvStampPaperDelivery.setVisibility(View.GONE);
        }

        if (stampPaperAvailableStates != null) {
            for (int i = 0; i < stampPaperAvailableStates.length; i++) {
                // position indexes stateArray directly, which holds because the adapter was built
                // from that same array.
                if (stateArray[position].equalsIgnoreCase(stampPaperAvailableStates[i])) {
                    tvStampPaperDelivery.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onBackPressed() {
        // A second press inside the window clears the cached served-state list, finishes through
        // super and sends the user to the launcher.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            SharedPreferenceHelper.setGenericString("stamp_paper_served_states", "", HomeActivity.this);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }
        // A first press only arms the flag and warns; the delayed task disarms it after 2000 ms,
        // so both presses must fall within two seconds.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Tap Back again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        // Only a 200 reply to the stamp availability call is handled; anything else leaves the
        // cached list as it was.
        if (result.getResponseCode() == Constants.HTTP_OK_200) {
            if (apiUrl.equalsIgnoreCase(EndPoint.STAMP_PAPER_AVAILABILITY)) {
                try {
                    JSONObject stampServedStates = new JSONObject(result.getResponse());
                    if (stampServedStates.getString("status").equalsIgnoreCase("Success")) {
                        JSONArray jsonArray = stampServedStates.getJSONArray("States");
                        String[] stampStatesArray = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++)
                            stampStatesArray[i] = jsonArray.getString(i);
                        // Each name gets a trailing comma, so Goa and Delhi become "Goa,Delhi,";
                        // split drops the trailing empty piece and gives back the two names.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < stampStatesArray.length; i++) {
                            stringBuilder.append(stampStatesArray[i]).append(",");
                        }
                        SharedPreferenceHelper.setGenericString("stamp_paper_served_states", stringBuilder.toString(), HomeActivity.this);
                        // Read back from preferences and split, so the field and the cache hold
                        // the same list.
                        String stampStates = SharedPreferenceHelper.getGenericString("stamp_paper_served_states", HomeActivity.this);
                        stampPaperAvailableStates = stampStates.split(",");
                        spState.setOnItemSelectedListener(this);
                        // Preselects the geocoded state if the location fix already arrived;
                        // otherwise getPosition returns -1 and the selection is left alone. A
                        // changed selection fires onItemSelected, which then applies the fresh
                        // list.
                        if (adapter.getPosition(currentState) >= 0) {
                            spState.setSelection(adapter.getPosition(currentState));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Updates start with the default request; the last known location is also read at once,
        // though the spinner is set only from onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
        mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // The fix is read again from the client, not from the parameter, and updates are removed
        // so only this one fix is processed.
        mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        List<Address> addresses= getGeocoderAddress(HomeActivity.this);
        if(addresses!=null&&addresses.size()>0){
            Address address=addresses.get(0);
            // The admin area is the state name used for preselection; city, sublocality and postal
            // code go only into the stored current_address JSON.
            currentState=address.getAdminArea();
            String city=address.getLocality();
            String area=address.getSubLocality();
            String pincode=address.getPostalCode();

            JSONObject currentAddress=new JSONObject();
            Log.e("Address","state"+currentState+city+area+pincode);
            try {
                currentAddress.put("state",currentState);
                currentAddress.put("city",city);
                currentAddress.put("area",area);
                currentAddress.put("pincode",pincode);
            }
            catch (JSONException e){
                e.printStackTrace();
            }
            // Saved as a JSON string under current_address; a field the geocoder returned as null
            // is absent, since JSONObject.put with a null value removes the key.
            SharedPreferenceHelper.setGenericString("current_address",currentAddress.toString(),HomeActivity.this);
            if(adapter.getPosition(currentState)>=0){
                spState.setSelection(adapter.getPosition(currentState));
            }
        }
    }
    public void checkPermission(){
        // Without the permission a request is made and location waits for
        // onRequestPermissionsResult; with it, location starts at once.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED){
            // Permission is not granted

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_ACCESS_LOCATION);

            } else {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_ACCESS_LOCATION);

            }
        }
        else {
            connectToGetLocation();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCESS_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    connectToGetLocation();
                }
                return;
            }
        }
    }
    public List<Address> getGeocoderAddress(Context context) {
        // Returns null when no location was recorded or the geocoder throws, and onLocationChanged
        // then changes nothing.
        if (mCurrentLocation != null) {

            // English locale keeps the admin area in English so it can match the names in
            // stateArray.
            Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);

            try {
                /**
                 * Geocoder.getFromLocation - Returns an array of Addresses
                 * that are known to describe the area immediately surrounding the given latitude and longitude.
                 */
                return geocoder.getFromLocation(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), this.geocoderMaxResults);

            } catch (IOException ioException) {
                Log.e("TAg", "Impossible to connect to Geocoder", ioException);
            }


        }
        return null;
    }

    public void connectToGetLocation(){

        // Checks only the GPS provider; when it is off the user is offered the settings screen
        // instead of a connection.
        boolean gpsEnabled = ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled) {
            showSettingsAlert();
        } else {
            mGoogleApiClient.connect();
        }
    }

    public void showSettingsAlert(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(HomeActivity.this);
        alertDialog.setTitle("GPS is disabled");
        alertDialog.setMessage("If you enable GPS, the App auto-fills your location.");
        alertDialog.setPositiveButton("Enable", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Request code 111 is matched in onActivityResult, which checks GPS again when the
                // user returns.
                startActivityForResult(settingsIntent, 111);
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog; no further location attempt follows until the
                // screen is created again.
                dialog.cancel();
            }
        });
        alertDialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActRes","Request Code"+requestCode+" resultcode"+resultCode);
        if (requestCode == 111) {
            Log.e("onActRes",requestCode+" "+requestCode);
            // The result code is ignored; connectToGetLocation checks the provider again and shows
            // the alert once more if GPS is still off.
            connectToGetLocation();
        }
    }
}
