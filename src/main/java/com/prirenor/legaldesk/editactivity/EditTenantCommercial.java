/*
 * Shows and edits the company-tenant step of a document, shown as section 3 of 7, which arrives as
 * a serialized UpdateDocument under the EDIT_DOC_KEY intent extra. onCreate reads that document,
 * binds the views, fills them from its FIELD_VALUE and wires the clicks. The state spinner and the
 * salutation icons write into the document as soon as they change, while the text fields are
 * copied only in NextClick after validation. Next forwards the document to EditPropertyDetails,
 * and the previous arrow or back key forwards it to EditLandLordDetails, finishing this screen in
 * both cases.
 */
package com.prirenor.legaldesk.editactivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.apimodel.UpdateDocument;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Implements OnItemSelectedListener so the state spinner's selections arrive in onItemSelected
 * below.
 */
public class EditTenantCommercial extends BaseActivity implements AdapterView.OnItemSelectedListener
{
	EditText etRepresentedBy;
	EditText etBusinessType;
	EditText etTenantAddressCity;
	EditText etTenantAddressLine1;
	EditText etTenantAddressLocality;
	EditText etTenantAddressPincode;
	EditText etCompanyName;
	Spinner spState;
	TextView header, section, next,helpText;
	ImageView ivMale, ivFemale,ivNext,ivPrevious;
	/**
	 * Holds "Mr" or "Ms" once DisplayValue has run, and NextClick writes it to the tenant
	 * salutation.
	 */
	String gender = "";
	Typeface tf;
	boolean timerStatus = false;
	CountDownTimer helpCountDownTimer;
	LinearLayout help_layout;
	/**
	 * Per-instance flag that setHelpTexts uses to decide between opening, switching and closing
	 * the help panel.
	 */
	boolean ishelpOpen = false;
	/**
	 * Static, so these two ids are shared by every instance of this activity and outlive a single
	 * screen.
	 */
	static int previousOpenId = 0;
	static int currentOpenId = 0;
    UpdateDocument document;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tenant_com);
		tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        // Every later method dereferences document, so the extra must be present before anything
        // else runs.
        document = (UpdateDocument) getIntent().getSerializableExtra("EDIT_DOC_KEY");
		// initialise must come before setFonts and DisplayValue because both use the view fields
		// it assigns, and it also reads document to preselect the state.
		initialise();
        setFonts();
        DisplayValue();
		setHeaderNavigation();
		setupNavigationDrawer();
        setUpRightDrawer();
		setNavigationTextColor((TextView) findViewById(R.id.my_document));
		ivMale.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0)
			{
				MaleSelect();
			}
		});
		ivFemale.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0)
			{
				FemaleSelect();
			}
		});
		next.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				NextClick();
			}
		});
	}

	/**
	 * Copies the form into the document only when validate passes; otherwise the error message and
	 * focus set by validate stay on screen.
	 */
	private void NextClick()
	{
		if(validate()) {
			document.getFIELD_VALUE().setCompanyName(etCompanyName.getText().toString());
			document.getFIELD_VALUE().setRepresentedBy(etRepresentedBy.getText().toString());
			document.getFIELD_VALUE().setTypeOfbusiness1(etBusinessType.getText().toString());
			document.getFIELD_VALUE().setCompanyAddressLine1(etTenantAddressLine1.getText().toString());
			document.getFIELD_VALUE().setCompanyAddressLocality(etTenantAddressLocality.getText().toString());
			document.getFIELD_VALUE().setCompanyAddressCity(etTenantAddressCity.getText().toString());
			document.getFIELD_VALUE().setCompanyAddressPinCode(etTenantAddressPincode.getText().toString());
			document.getFIELD_VALUE().setTenantSalutation(gender);
			// Blanks the individual-tenant fields so that, after this step, the document carries
			// only the company-tenant details.
			document.getFIELD_VALUE().setTenantAddressLine1("");
			document.getFIELD_VALUE().setTenantAddressLocality("");
			document.getFIELD_VALUE().setTenantAddressCity("");
			document.getFIELD_VALUE().setTenantAddressPinCode("");
			document.getFIELD_VALUE().setTenantAddressState("");
			document.getFIELD_VALUE().setTenantFatherName("");
			document.getFIELD_VALUE().setIssuingAuthority("");
			document.getFIELD_VALUE().setIdCardnumber("");
			document.getFIELD_VALUE().setTenantName("");
			document.getFIELD_VALUE().setTenantRelationship("");

            // The JSON is built only for the log line; the next screen receives the Serializable
            // document object itself.
            Gson gson = new Gson();
            Type type1 = new TypeToken<UpdateDocument>() {}.getType();
            String json = gson.toJson(document, type1);
            Log.e("Res","json "+json);
			Intent intent = new Intent(this, EditPropertyDetails.class);
            intent.putExtra("EDIT_DOC_KEY",document);
			startActivity(intent);
			// Finishing removes this step from the back stack, so moving between steps always goes
			// through the intent hand-off.
			finish();
		}
	}


	void initialise()
	{
		header = (TextView) findViewById(R.id.tv_header);
		section = (TextView) findViewById(R.id.count);
		next = (TextView) findViewById(R.id.tv_next);
		help_layout = (LinearLayout) findViewById(R.id.help_layout);
		helpText = (TextView) findViewById(R.id.help_text);
		header.setText("Tenant Details");
		section.setText("3/7");
		etRepresentedBy     = (EditText) findViewById(R.id.et_rep_by);
		etBusinessType      = (EditText) findViewById(R.id.et_tn_business_type);
		etTenantAddressCity = (EditText) findViewById(R.id.et_city);
		etTenantAddressLine1 = (EditText) findViewById(R.id.et_street);
		etTenantAddressLocality = (EditText) findViewById(R.id.et_locality);
		etTenantAddressPincode = (EditText) findViewById(R.id.et_pin);
		etCompanyName = (EditText) findViewById(R.id.et_company_name);
		ivMale  = (ImageView) findViewById(R.id.iv_male);
		ivFemale = (ImageView) findViewById(R.id.iv_female);
        ivNext  = (ImageView) findViewById(R.id.right_arrow);
        ivPrevious = (ImageView) findViewById(R.id.left_arrow);
		spState = (Spinner) findViewById(R.id.sp_state);
		// stateArray backs the adapter and is indexed by position in onItemSelected, so spinner
		// positions and array indexes stay aligned.
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_layout, stateArray);
		spState.setAdapter(adapter);
		spState.setOnItemSelectedListener(this);

        // Appending "" turns a null state into the text "null" so getPosition receives a string;
        // any value not in the list returns -1, and the spinner keeps its default position.
        String strState = document.getFIELD_VALUE().getCompanyAddressState() + "";
        if(adapter.getPosition(strState) >= 0)
        {
            int spinnerPosition = adapter.getPosition(strState);
            spState.setSelection(spinnerPosition);
        }

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NextClick();
            }
        });
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BackButtonPressed();
            }
        });
	}
	
	private void setFonts()
	{
		etBusinessType.setTypeface(tf);
		etTenantAddressCity.setTypeface(tf);
		etTenantAddressLocality.setTypeface(tf);
		etTenantAddressPincode.setTypeface(tf);
		etTenantAddressLine1.setTypeface(tf);
		etCompanyName.setTypeface(tf);
		etRepresentedBy.setTypeface(tf);
		header.setTypeface(tf);
		helpText.setTypeface(tf);
		section.setTypeface(tf);
		next.setTypeface(tf);
		TextView tvGender = (TextView) findViewById(R.id.tv_gender);
		TextView tvAddress = (TextView) findViewById(R.id.tv_address);
		TextInputLayout tilRepresentedBy = (TextInputLayout) findViewById(R.id.ip_rep_by);
		TextInputLayout tilTenantcompany = (TextInputLayout) findViewById(R.id.ip_tn_company);
		TextInputLayout tilTenantBusinesstype = (TextInputLayout) findViewById(R.id.ip_bus_type);
		TextInputLayout tilTenantstreet = (TextInputLayout) findViewById(R.id.ip_street);
		TextInputLayout tilTenantpin= (TextInputLayout) findViewById(R.id.ip_pin);
		TextInputLayout tilTenantcity = (TextInputLayout) findViewById(R.id.ip_city);
		TextInputLayout tilTenantlocality = (TextInputLayout) findViewById(R.id.ip_locality);
		tilRepresentedBy.setTypeface(tf);
		tilTenantcompany.setTypeface(tf);
		tilTenantBusinesstype.setTypeface(tf);
		tilTenantstreet.setTypeface(tf);
		tilTenantlocality.setTypeface(tf);
		tilTenantcity.setTypeface(tf);
		tilTenantpin.setTypeface(tf);
		tvGender.setTypeface(tf);
		tvAddress.setTypeface(tf);
	}
	
	/**
	 * Marks the male icon as selected, greys the female one, and writes "Mr" into the document at
	 * once, so the choice survives even when the user leaves via Back.
	 */
	void MaleSelect()
	{
		gender = "Mr";
		ivMale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.male_green));
		ivMale.setBackgroundResource(R.drawable.border_select);
		ivFemale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.female_grey));
		ivFemale.setBackgroundResource(R.drawable.border);
		document.getFIELD_VALUE().setTenantSalutation("Mr");
	}

	/**
	 * Mirror of MaleSelect: selects the female icon and stores "Ms" both in gender and in the
	 * document.
	 */
	void FemaleSelect() 
	{
		gender = "Ms";
		ivMale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.male_grey));
		ivMale.setBackgroundResource(R.drawable.border);
		ivFemale.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.female_green));
		ivFemale.setBackgroundResource(R.drawable.border_select);
		document.getFIELD_VALUE().setTenantSalutation("Ms");
	}

    /**
     * Fills the form from the document; a null or empty business type is shown as an empty field.
     */
    private void DisplayValue()
    {
        etRepresentedBy.setText(document.getFIELD_VALUE().getRepresentedBy());
        if(!isNullOrEmpty(document.getFIELD_VALUE().getTypeOfbusiness1()))
        {
            etBusinessType.setText(document.getFIELD_VALUE().getTypeOfbusiness1());
        }
        else
        {
            etBusinessType.setText("");
        }

        etCompanyName.setText(document.getFIELD_VALUE().getCompanyName());
        etTenantAddressLine1.setText(document.getFIELD_VALUE().getCompanyAddressLine1());
        etTenantAddressLocality.setText(document.getFIELD_VALUE().getCompanyAddressLocality());
        etTenantAddressCity.setText(document.getFIELD_VALUE().getCompanyAddressCity());
        etTenantAddressPincode.setText(document.getFIELD_VALUE().getCompanyAddressPinCode());
        // Any salutation other than "Mr" or "Ms" falls through to MaleSelect, so a stored "Dr" is
        // shown and saved as "Mr".
        gender = document.getFIELD_VALUE().getTenantSalutation();
        if(gender.equals("Mr"))
        {
            MaleSelect();
        }
        else if(gender.equals("Ms"))
        {
            FemaleSelect();
        }
        else
        {
            MaleSelect();
        }
    }

	 /**
	  * Checks the fields in a fixed order and stops at the first empty one, showing its message
	  * and moving focus there; it returns true only when every field is filled and the pin code
	  * passes PinCode.
	  */
	 private boolean validate()
	    {
		 boolean valid = false;
		 if(isNullOrEmpty(etBusinessType))
	        {
	        	showErrorMessage("Please Enter Business Type");
	        	etBusinessType.requestFocus();
	        }
	        else if(isNullOrEmpty(etCompanyName))
	        {
	        	showErrorMessage("Please Enter Company Name");
	        	etCompanyName.requestFocus();
	        }
	        else if(isNullOrEmpty(etRepresentedBy))
	        {
	        	showErrorMessage("Enter Represented By");
	        	etRepresentedBy.requestFocus();
	        }
	        else if(isNullOrEmpty(etTenantAddressLine1))
	        {
	        	showErrorMessage("Please Enter Tenant Address");
	        	etTenantAddressLine1.requestFocus();
	        }
	        else if(isNullOrEmpty(etTenantAddressLocality))
	        {
	        	showErrorMessage("Please Enter Locality");
	        	etTenantAddressLocality.requestFocus();
	        }
	        else if(isNullOrEmpty(etTenantAddressCity))
	        {
	        	showErrorMessage("Please Enter City");
	        	etTenantAddressCity.requestFocus();
	        }
	        else
	        {
	        	// A non-empty pin code that PinCode rejects returns false straight away, so the
	        	// empty-pin check below only reports a missing value. For example, "1234" with all
	        	// other fields filled ends here with the six-digit message.
	        	if(!isNullOrEmpty(etTenantAddressPincode))
	        	{
	        		boolean isPinCodeValid = PinCode(etTenantAddressPincode);
	        		if(!isPinCodeValid)
	        		{
	        			showErrorMessage("PinCode Must be 6 Digit");
		        		etTenantAddressPincode.requestFocus();
		        		return  valid;
	        		}
	        	}
	        	if(isNullOrEmpty(etTenantAddressPincode))
	        	{
	        		showErrorMessage("Please Enter PinCode");
	        		etTenantAddressPincode.requestFocus();
	        	}
	        	else
	        	{
	        		valid = true;
	        	}
	        }
		 return valid;
	   }
	
	/**
	 * i is the spinner position, so stateArray[i] is the chosen state, stored in the document
	 * immediately.
	 */
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
	{
		document.getFIELD_VALUE().setCompanyAddressState(stateArray[i]);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) 
	{
		
	}
	
	
	
	/**
	 * Toggles the help panel per view id. With the panel closed, any id opens it with msg. With it
	 * open, the same id closes it and clears the text, while a different id keeps it open and
	 * swaps in the new message. For example, tapping A opens it, tapping B shows B's text, and
	 * tapping B again closes it.
	 */
	public void setHelpTexts(String msg,int viewid)
	{
		currentOpenId = viewid;
		if(ishelpOpen)
		{
				if(currentOpenId == previousOpenId)
				{
				previousOpenId = currentOpenId;
				ishelpOpen = false;
				findViewById(R.id.help_layout).setVisibility(View.GONE); 
				findViewById(R.id.help_text).setVisibility(View.GONE); 
				helpText.setText("");
				}
				else
				{
					previousOpenId = currentOpenId;
					ishelpOpen = true;
					findViewById(R.id.help_layout).setVisibility(View.VISIBLE); 
					findViewById(R.id.help_text).setVisibility(View.VISIBLE); 
					helpText.setText(msg);
				}
		}
		else
		{
			previousOpenId = currentOpenId;
			ishelpOpen = true;
			findViewById(R.id.help_layout).setVisibility(View.VISIBLE); 
			findViewById(R.id.help_text).setVisibility(View.VISIBLE); 
			helpText.setText(msg);
		}
	}

    /**
     * Leaving by back returns to the landlord screen; state and salutation are already in the
     * document, but text edits made here are not copied back.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        BackButtonPressed();
    }

    /**
     * Hands the document to EditLandLordDetails and finishes, matching the forward hand-off in
     * NextClick.
     */
    private void BackButtonPressed()
    {
        Intent intent = new Intent(this, EditLandLordDetails.class);
        intent.putExtra("EDIT_DOC_KEY",document);
        startActivity(intent);
        finish();
    }
}
