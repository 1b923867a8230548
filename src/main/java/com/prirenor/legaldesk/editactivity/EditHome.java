/*
 * Lets the user re-edit the first step of a rental document: the role (landlord, tenant or agent)
 * and the state where the property is located. The document arrives as Gson JSON in the
 * FIELD_VALUE extra, and its stored role and state are restored into the views. type_of_owner
 * tracks the current role, and each change is also saved through SharedPreferenceHelper. The start
 * button writes the chosen state back into the document and validates it, then passes the document
 * on as JSON under the same key to EditAgreementDetails and closes this screen. Spinner selections
 * show or hide a stamp-paper delivery note, based on a comma-separated list of served states read
 * from shared preferences.
 */
package com.prirenor.legaldesk.editactivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.activity.MyDocuments;
import com.prirenor.legaldesk.apimodel.UpdateDocument;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class EditHome extends BaseActivity implements AdapterView.OnItemSelectedListener {
    TextView tvCreateDoc,tvAgent,tvLandlord,tvTenant,tvStampPaperDelivery;
    Spinner spState;
    UpdateDocument document;
    Typeface tf;
    /**
     * Role codes are 0 for none, 1 for landlord, 2 for tenant and 3 for agent. validate rejects 0,
     * and the toggle listeners compare against these codes.
     */
    int type_of_owner = 0;
    /**
     * Index 0 is a prompt, not a state. The spinner adapter is built from this array, so
     * onItemSelected can use a spinner position directly as an index here.
     */
    private String[] stateArray={"Property Located At","Andaman and Nicobar Islands","Andhra Pradesh","Arunachal Pradesh","Assam","Bihar","Chandigarh","Chhattisgarh",
            "Dadra and Nagar Haveli","Daman and Diu","Goa","Gujarat","Haryana","Himachal Pradesh","Jammu and Kashmir","Jharkhand","Karnataka","Kerala",
            "Lakshadweep","Madhya Pradesh","Maharashtra","Manipur","Meghalaya","Mizoram","Nagaland","Delhi","Odisha", "Puducherry","Punjab","Rajasthan",
            "Sikkim","Tamil Nadu","Telangana","Tripura","Uttar Pradesh","Uttarakhand","West Bengal"};
    /**
     * State names from the stamp_paper_served_states preference, split on commas without trimming.
     * onItemSelected loops over it, so it must be filled before the first selection callback.
     */
    private String[] stampPaperAvailableStates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_layout);
        Bundle res=getIntent().getExtras();
        Log.e("EditRes","res "+res.getString("FIELD_VALUE"));
        try {
            Gson gson = new Gson();
            // The same FIELD_VALUE key and Gson format are used when the document is passed on to
            // the next screen.
            document = gson.fromJson(res.getString("FIELD_VALUE"), UpdateDocument.class);
        }catch (Exception e){e.printStackTrace();}
        // Loaded before initializeView, which applies tf to the five text views.
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        initializeView();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView) findViewById(R.id.home));
        setMenuFonts();
        stampPaperAvailableStates = SharedPreferenceHelper.getGenericString("stamp_paper_served_states", this).split(",");
    }

    private void initializeView() {
        tvStampPaperDelivery = (TextView) findViewById(R.id.tv_stamppaper_delivery);
        tvCreateDoc=(TextView)findViewById(R.id.tv_start_doc);
        tvTenant = (TextView) findViewById(R.id.tv_tenant);
        tvAgent = (TextView) findViewById(R.id.tv_agent);
        tvLandlord = (TextView) findViewById(R.id.tv_landlord);
        spState = (Spinner) findViewById(R.id.sp_state);
        ImageView nav_icon = (ImageView) findViewById(R.id.nav_icon);
        nav_icon.setVisibility(View.VISIBLE);

        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,R.layout.spinner_layout, stateArray);
        spState.setAdapter(adapter);
        // Starts at the prompt; a stored state, if there is one, replaces this selection below.
        spState.setSelection(0);
        spState.setOnItemSelectedListener(this);
        tvTenant.setTypeface(tf);
        tvAgent.setTypeface(tf);
        tvLandlord.setTypeface(tf);
        tvCreateDoc.setTypeface(tf);
        tvStampPaperDelivery.setTypeface(tf);
        tvCreateDoc.setText(R.string.start_edit_doc);

        // Matching ignores case. A null or unrecognised value leaves type_of_owner at 0, so no
        // role is highlighted.
        String landlordOrTenant = document.getFIELD_VALUE().getlandlordOrTenant();
        if(landlordOrTenant!=null){
            if(landlordOrTenant.equalsIgnoreCase("Landlord")){
                type_of_owner=1;
            }else if (landlordOrTenant.equalsIgnoreCase("Tenant")){
                type_of_owner=2;
            }else if (landlordOrTenant.equalsIgnoreCase("Agent")){
                type_of_owner=3;
            }
        }
        // Each select method also writes the role code to shared preferences, not only to the
        // views.
        if(type_of_owner == 1){
            selectLandlord();
        }else if(type_of_owner == 2){
            selectTenant();
        }else if(type_of_owner == 3){
            selectAgent();
        }

        // Every document restores the rental premise state, which Start writes back.
        if(!isNullOrEmpty(document.getFIELD_VALUE().getResidentialORCommercial())){
            String stateSelected = document.getFIELD_VALUE().getAddressOftheRentalpremiseState();
            if(!isNullOrEmpty(stateSelected)) {
                // ArrayAdapter.getPosition uses exact equality, so a stored name whose spelling or
                // case differs from stateArray gives -1.
                spState.setSelection(adapter.getPosition(stateSelected));
            }
        }

        if(type_of_owner == 1){
            selectLandlord();
        }else if(type_of_owner == 2){
            selectTenant();
        }else if(type_of_owner == 3){
            selectAgent();
        }


        tvLandlord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the highlighted role clears the choice back to 0; tapping any other role
                // switches to it.
                if(type_of_owner == 1){
                    selectNone();
                }else {
                    selectLandlord();
                }
            }
        });

        tvTenant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type_of_owner == 2){
                    selectNone();
                }else {
                    selectTenant();
                }
            }
        });

        tvAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type_of_owner == 3){
                    selectNone();
                }else {
                    selectAgent();
                }
            }
        });


        tvCreateDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(EditHome.this, EditAgreementDetails.class);
                // The state is written into the document before validation, so it is updated even
                // when validate fails and the user stays on this screen.
                document.getFIELD_VALUE().setAddressOftheRentalpremiseState(spState.getSelectedItem().toString());

                if(validate()) {
                    Gson gson = new Gson();
                    String jsonData;
                    // Serialised with the same type and key it was read with, so
                    // EditAgreementDetails can parse it the same way.
                    Type type = new TypeToken<UpdateDocument>() {
                    }.getType();
                    jsonData = gson.toJson(document, type);
                    Bundle bundle = new Bundle();
                    bundle.putString("FIELD_VALUE", jsonData);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            }
        });

    }


    /**
     * Each AfterSelection call highlights landlord and greys one other role, so the two calls
     * together grey both tenant and agent. The landlord styling is applied twice with the same
     * values.
     */
    public void selectLandlord(){
        type_of_owner = 1;
        SharedPreferenceHelper.selectOwner(type_of_owner,getApplicationContext());
        AfterSelection(tvLandlord, R.mipmap.landlord_green, tvTenant, R.mipmap.tenant_grey);
        AfterSelection(tvLandlord, R.mipmap.landlord_green, tvAgent, R.mipmap.agent_grey);

    }

    /**
     * Same two-call pattern as selectLandlord, with tenant as the highlighted role.
     */
    public void selectTenant(){
        type_of_owner = 2;
        SharedPreferenceHelper.selectOwner(type_of_owner,getApplicationContext());
        AfterSelection(tvTenant, R.mipmap.tenant_green, tvAgent, R.mipmap.agent_grey);
        AfterSelection(tvTenant, R.mipmap.tenant_green, tvLandlord, R.mipmap.landlord_grey);

    }

    /**
     * Same two-call pattern, with agent as the highlighted role.
     */
    public void selectAgent(){
        type_of_owner = 3;
        SharedPreferenceHelper.selectOwner(type_of_owner,getApplicationContext());
        AfterSelection(tvAgent, R.mipmap.agent_green, tvTenant, R.mipmap.tenant_grey);
        AfterSelection(tvAgent, R.mipmap.agent_green, tvLandlord, R.mipmap.landlord_grey);

    }
    /**
     * Resets the text colour and icon of all three roles to the unselected look; it leaves
     * backgrounds unchanged.
     */
    public void selectNone(){
        type_of_owner = 0;
        SharedPreferenceHelper.selectOwner(type_of_owner,getApplicationContext());
        tvAgent.setTextColor(getResources().getColor(R.color.before_sel_text));
        tvAgent.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.agent_grey, 0, 0);
        tvTenant.setTextColor(getResources().getColor(R.color.before_sel_text));
        tvTenant.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tenant_grey, 0, 0);
        tvLandlord.setTextColor(getResources().getColor(R.color.before_sel_text));
        tvLandlord.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.landlord_grey, 0, 0);

    }

    /**
     * Returns true only when a role is chosen and the state is neither the prompt nor Maharashtra.
     * Each rejected case shows its own message.
     */
    public boolean validate(){
        boolean valid = false;
        if(type_of_owner == 0){
            showMessage("Please Select Your Role");
        }else {
                    // Both sides are trimmed, so the comparison ignores surrounding spaces in the
                    // spinner text.
                    if (spState.getSelectedItem().toString().trim().equals(stateArray[0].trim())) {
                    showErrorMessage("Select the State");

                }else if(spState.getSelectedItem().toString().trim().equals("Maharashtra")){
                    // Maharashtra is not accepted on this screen; the user gets a clickable
                    // message and validate returns false.
                    showClickableMessage("For property located in Maharashtra, you may have to Create Leave and License Agreement.");
                }else {
                    valid = true;
                }
        }
        return valid;
    }
    /**
     * Styles one view as selected and one as unselected. after_select and before_select are
     * drawable ids drawn above each view's text.
     */
    private void AfterSelection(final TextView click, int after_select, final TextView non_click, int before_select)
    {    if(Build.VERSION.SDK_INT < 16){
        click.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_select));
        click.setTextColor(getResources().getColor(R.color.after_sel_text));
        click.setCompoundDrawablesWithIntrinsicBounds(0, after_select, 0, 0);

        non_click.setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
        non_click.setTextColor(getResources().getColor(R.color.before_sel_text));
        non_click.setCompoundDrawablesWithIntrinsicBounds(0, before_select, 0, 0);
    }else {
        click.setBackground(getResources().getDrawable(R.drawable.border_select));
        click.setTextColor(getResources().getColor(R.color.after_sel_text));
        click.setCompoundDrawablesWithIntrinsicBounds(0, after_select, 0, 0);

        non_click.setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
        non_click.setTextColor(getResources().getColor(R.color.before_sel_text));
        non_click.setCompoundDrawablesWithIntrinsicBounds(0, before_select, 0, 0);

    }

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        // Position 0 is the prompt, so the note appears for any real state and is hidden for the
        // prompt.
        if(position!=0){
            tvStampPaperDelivery.setVisibility(View.VISIBLE);
        }else if(position==0){
            tvStampPaperDelivery.setVisibility(View.GONE);
        }
        // Hide the delivery note for states where stamp paper is already served
        for(int index=0;index<stampPaperAvailableStates.length;index++) {
            if (stateArray[position].equalsIgnoreCase(stampPaperAvailableStates[index])) {
                tvStampPaperDelivery.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onBackPressed() {
     super.onBackPressed();
        Intent intent = new Intent(EditHome.this, MyDocuments.class);
        startActivity(intent);
        finish();
    }
}
