/*
 * Keeps the signed-in user's details and the fields of an agreement being drafted (owner choice,
 * agreement terms, landlord, property and tenant) in one private SharedPreferences file, through
 * static setter and getter pairs. Each setter opens an editor, puts one value under a fixed string
 * key and saves it. The matching getter reads the same key and returns "" when nothing is stored,
 * or 0 for the owner position. The class holds no state of its own, so a pair works together only
 * because both sides spell the key identically. Tenant setters save with commit, all others with
 * apply.
 */
package com.prirenor.legaldesk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * Has only static methods and no fields, so every call needs a Context to reach the preference
 * file, and an instance of the class adds nothing.
 */
public class SharedPreferenceHelper {

	/**
	 * Every accessor goes through this file, named LegalPreference and opened in MODE_PRIVATE.
	 * Android returns the same SharedPreferences object for the same name within a process, so a
	 * value put by one call is seen by the next read even before apply has reached disk.
	 */
	public static SharedPreferences getRentPrefs(Context context){
		return context.getSharedPreferences("LegalPreference", Context.MODE_PRIVATE);
	}

	/**
	 * Stores an int position rather than a string; because getSelectOwner falls back to 0, a
	 * stored 0 and a never-set value read back the same.
	 */
	public static void selectOwner(int ownerPosition, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putInt("SP_OWNER", ownerPosition);
		// apply updates the in-memory map at once and writes to disk in the background, so the
		// caller is not blocked and gets no result saying whether the write succeeded.
		editor.apply();
	}

	public static int getSelectOwner(Context context){
		return getRentPrefs(context).getInt("SP_OWNER", 0);
	}

	public static void setTypeOfAgreement(String typeOfAgreement, Context context){
		Editor editor = getRentPrefs(context).edit();
		// Android treats putString with a null value as removing the key, so
		// setTypeOfAgreement(null, ctx) makes getTypeofAgreement return "" afterwards; the same
		// holds for every string setter here.
		editor.putString("TYPE_OF_AGREEMENT", typeOfAgreement);
		editor.apply();
	}

	public static String getTypeofAgreement(Context context){
		// With the empty-string default, a caller cannot tell an unset value from an explicitly
		// stored "".
		return getRentPrefs(context).getString("TYPE_OF_AGREEMENT", "");
	}

	public static void setPurposeOfAgreement(String purposeOfAgreement, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("PURPOSE_OF_AGREEMENT", purposeOfAgreement);
		editor.apply();
	}

	public static String getPurposeofAgreement(Context context){
		return getRentPrefs(context).getString("PURPOSE_OF_AGREEMENT", "");
	}

	public static void setCommercialProperty(String commercial, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("COMMERCIAL", commercial);
		editor.apply();
	}

	public static String getCommercialProperty(Context context){
		return getRentPrefs(context).getString("COMMERCIAL", "");
	}

	public static void setResidentialProperty(String residential, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("RESIDENTIAL", residential);
		editor.apply();
	}

	public static String getResidentialProperty(Context context){
		return getRentPrefs(context).getString("RESIDENTIAL", "");
	}

	public static void setExecutionDate(String executionDate, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_DATE_EXECUTION", executionDate);
		editor.apply();
	}

	public static String getExecutionDate(Context context){
		return getRentPrefs(context).getString("SP_DATE_EXECUTION", "");
	}
	
	public static void setAgreementStartDate(String date, Context context){
		Editor editor = getRentPrefs(context).edit();
		// The key is ST_DATE, without the SP_ prefix most keys carry; getAgreementStartDate must
		// use exactly this string or it reads the default.
		editor.putString("ST_DATE", date);
		editor.apply();
	}

	public static String getAgreementStartDate(Context context){
		return getRentPrefs(context).getString("ST_DATE", "");
	}

	public static void setAgreementPlace(String place, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_PLACE", place);
		editor.apply();
	}
	
	public static String getAgreementPlace(Context context){
		return getRentPrefs(context).getString("SP_PLACE", "");
	}
	
	public static void setAgreementDurationType(String durationType, Context context){
		Editor editor = getRentPrefs(context).edit();
		// SP_MON_YEAR is a different key from the MONTH_YEAR used by setAgreeMentMonthYear, so the
		// duration type and the month/year value are stored and read independently, and writing
		// one leaves the other unchanged.
		editor.putString("SP_MON_YEAR", durationType);
		editor.apply();
	}

	public static String getAgreementDurationType(Context context){
		return getRentPrefs(context).getString("SP_MON_YEAR", "");
	}

	public static void setAgreementDuration(String duration, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_DURATION", duration);
		editor.apply();
	}

	public static String getAgreementDuration(Context context){
		return getRentPrefs(context).getString("SP_DURATION", "");
	}

	public static void setTypeOfProperty(String type, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("PROPERTY_TYPE", type);
		editor.apply();
	}

	public static String getTypeOfProperty(Context context){
		return getRentPrefs(context).getString("PROPERTY_TYPE", "");
	}

	public static void setAgreeMentMonthYear(String monthYear, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("MONTH_YEAR", monthYear);
		editor.apply();
	}

	public static String getAgreeMentMonthYear(Context context){
		return getRentPrefs(context).getString("MONTH_YEAR", "");
	}

	public static void setCityName(String cityName, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_CITY_NAME", cityName);
		editor.apply();
	}
	
	public static String getCityName(Context context){
		return getRentPrefs(context).getString("SP_CITY_NAME", "");
	}
	
	public static void setToken(String token, Context context){
		Editor editor = getRentPrefs(context).edit();
		// The token is kept as a plain string in the preference file and persists across app
		// restarts until it is overwritten, set to null or the app data is cleared.
		editor.putString("SP_TOKEN", token);
		editor.apply();
	}
	
	public static String getToken(Context context){
		return getRentPrefs(context).getString("SP_TOKEN", "");
	}

	public static void setEmail(String email, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_EMAIL_ID", email);
		editor.apply();
	}
	
	public static String getEmail(Context context){
		return getRentPrefs(context).getString("SP_EMAIL_ID", "");
	}
	
	public static void setUserId(String userId, Context context){
		Editor editor = getRentPrefs(context).edit();
		// The user id is stored as a String, not a number, so "007" and "7" are different stored
		// values.
		editor.putString("SP_USERID", userId);
		editor.apply();
	}
	
	
	public static String getUserId(Context context){
		return getRentPrefs(context).getString("SP_USERID", "");
	}
	
	
	public static void setFirstName(String firstName, Context context)
	{
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_FIRSTNAME", firstName);
		editor.apply();
	}
	
	public static String getFirstName(Context context){
		return getRentPrefs(context).getString("SP_FIRSTNAME", "");
	}
	
	public static void setLastName(String lastName, Context context)
	{
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_LASTNAME", lastName);
		editor.apply();
	}
	
	public static String getLastName(Context context){
		return getRentPrefs(context).getString("SP_LASTNAME", "");
	}
	
	public static void setPassword(String pwd, Context context){
		Editor editor = getRentPrefs(context).edit();
		// The password is written exactly as passed, with no transformation in this method, and
		// getPassword returns it unchanged.
		editor.putString("SP_PASSWORD", pwd);
		editor.apply();
	}
	
	public static String getPassword(Context context){
		return getRentPrefs(context).getString("SP_PASSWORD", "");
	}
	
	
	//LandLord
	public static void setLandLordPinCode(String landLordPinCode, Context context){
		Editor editor = getRentPrefs(context).edit();
		// Each landlord field uses its own SP_LANDLORD_ key and is written with its own apply, so
		// a form that saves all nine landlord fields makes nine separate edits.
		editor.putString("SP_LANDLORD_PIN_CODE", landLordPinCode);
		editor.apply();
	}
	
	
	public static void setLandLordState(String landLordState, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_LANDLORD_STATE", landLordState);
		editor.apply();
	}
	
	public static void setLandLordCity(String city, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_LANDLORD_CITY", city);
		editor.apply();
	}
	
	public static void setLandLordLocality(String locality, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_LANDLORD_LOCALITY", locality);
		editor.apply();
	}
	
	public static void setLandLordStreetAddress(String streetAddress, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_LANDLORD_STREET_ADDRESS", streetAddress);
		editor.apply();
	}
	
	public static void setLandlordFatherName(String landlordFatherName, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_LANDLORD_FATHER_NAME", landlordFatherName);
		editor.apply();
	}
	
	public static void setLandLordGender(String landlordGender, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_LANDLORD_GENDER", landlordGender);
		editor.apply();
	}
	
	public static void setLandLordAge(String landlordAge, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_LANDLORD_AGE", landlordAge);
		editor.apply();
	}
	
	public static void setLandLordName(String landlordName, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_LANDLORD_NAME", landlordName);
		editor.apply();
	}
	
	public static String getLandLordPinCode(Context context){
		return getRentPrefs(context).getString("SP_LANDLORD_PIN_CODE", "");
	}
	
	public static String getLandLordState(Context context){
		return getRentPrefs(context).getString("SP_LANDLORD_STATE", "");
	}
	
	public static String getLandLordCity(Context context){
		return getRentPrefs(context).getString("SP_LANDLORD_CITY", "");
	}
	
	public static String getLandLordLocality(Context context){
		return getRentPrefs(context).getString("SP_LANDLORD_LOCALITY", "");
	}
	
	public static String getLandLordStreetAddress(Context context){
		return getRentPrefs(context).getString("SP_LANDLORD_STREET_ADDRESS", "");
	}
	
	public static String getLandlordFatherName(Context context){
		// Reads the same SP_LANDLORD_FATHER_NAME key as getLandLordFatherName below, so the two
		// getters, which differ only in capitalization, return the same value.
		return getRentPrefs(context).getString("SP_LANDLORD_FATHER_NAME", "");
	}
	
	public static String getLandLordGender(Context context){
		return getRentPrefs(context).getString("SP_LANDLORD_GENDER", "");
	}
	
	public static String getLandLordAge(Context context){
		return getRentPrefs(context).getString("SP_LANDLORD_AGE", "");
	}
	
	public static String getLandLordName(Context context){
		return getRentPrefs(context).getString("SP_LANDLORD_NAME", "");
	}
	
	public static String getLandLordFatherName(Context context){
		// Second reader of SP_LANDLORD_FATHER_NAME; changing the key in one of the two getters but
		// not the other would make them return different values.
		return getRentPrefs(context).getString("SP_LANDLORD_FATHER_NAME", "");
	}
	
	// Property address
	
	public static void setPropertyPinCode(String propertyPincode, Context context){
		Editor editor = getRentPrefs(context).edit();
		// Property address fields are stored under SP_PROPERTY_ keys, separate from the landlord
		// and tenant address keys, so the three addresses can hold different values.
		editor.putString("SP_PROPERTY_PIN_CODE", propertyPincode);
		editor.apply();
	}
	
	
	public static void setPropertyState(String propertyState, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_PROPERTY_STATE", propertyState);
		editor.apply();
	}
	
	public static void setPropertyCity(String propertyCity, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_PROPERTY_CITY", propertyCity);
		editor.apply();
	}
	
	public static void setPropertyLocality(String propertyLocality, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_PROPERTY_LOCALITY", propertyLocality);
		editor.apply();
	}
	
	public static void setPropertyStreetAddress(String propertyStreetAddress, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_PROPERTY_STREET_ADDRESS", propertyStreetAddress);
		editor.apply();
	}
	
	public static String getPropertyPinCode(Context context){
		return getRentPrefs(context).getString("SP_PROPERTY_PIN_CODE", "");
	}
	
	public static String getPropertyState(Context context){
		return getRentPrefs(context).getString("SP_PROPERTY_STATE", "");
	}
	
	public static String getPropertyCity(Context context){
		return getRentPrefs(context).getString("SP_PROPERTY_CITY", "");
	}
	
	public static String getPropertyLocality(Context context){
		return getRentPrefs(context).getString("SP_PROPERTY_LOCALITY", "");
	}
	
	public static String getPropertyStreetAddress(Context context){
		return getRentPrefs(context).getString("SP_PROPERTY_STREET_ADDRESS", "");
	}
	
	
	
	
	//Any string value stored under a caller-given key
	public static void setGenericString(String preferenceTag, String value, Context context){
		Editor editor = getRentPrefs(context).edit();
		// The caller chooses the key, so it shares a namespace with the fixed keys:
		// setGenericString("SP_TOKEN", v, ctx), for example, replaces the value getToken returns.
		editor.putString(preferenceTag, value);
		editor.apply();
	}
	
	public static String getGenericString(String preferenceTag, Context context){
		// Returns "" for a key that was never written, just like the fixed getters.
		return getRentPrefs(context).getString(preferenceTag, "");
	}
	
	//Tenant
	public static String getTenantPinCode(Context context){
		return getRentPrefs(context).getString("SP_TENANT_PIN_CODE", "");
	}
	
	public static String getTenantState(Context context){
		return getRentPrefs(context).getString("SP_TENANT_STATE", "");
	}
	
	public static String getTenantCity(Context context){
		return getRentPrefs(context).getString("SP_TENANT_CITY", "");
	}
	
	public static String getTenantLocality(Context context){
		return getRentPrefs(context).getString("SP_TENANT_LOCALITY", "");
	}
	
	public static String getTenantStreetAddress(Context context){
		// The tenant street address is stored under SP_TENANT_ADDRESS_LINE1, the key
		// setTenantStreetAddress writes, not under a _STREET_ADDRESS key as the landlord and
		// property fields are.
		return getRentPrefs(context).getString("SP_TENANT_ADDRESS_LINE1", "");
	}
	
	public static String getTenantFatherName(Context context){
		return getRentPrefs(context).getString("SP_TENANT_FATHER_NAME", "");
	}
	
	public static String getTenantGender(Context context){
		return getRentPrefs(context).getString("SP_TENANT_GENDER", "");
	}
	
	public static String getTenantAge(Context context){
		return getRentPrefs(context).getString("SP_TENANT_AGE", "");
	}
	
	public static String getTenantName(Context context){
		return getRentPrefs(context).getString("SP_TENANT_NAME", "");
	}

	public static String getTenantIDCard(Context context){
		// The ID card number is returned as stored text, so any leading zeros or letters are kept
		// as they were entered.
		return getRentPrefs(context).getString("SP_TENANT_ID_CARD_NUMBER", "");
	}

	public static String getTenantIDCardIssue(Context context){
		return getRentPrefs(context).getString("SP_TENANT_ID_ISSUED_BY", "");
	}

	public static void setTenantPinCode(String tenantPinCode, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_TENANT_PIN_CODE", tenantPinCode);
		// commit writes to disk synchronously on the calling thread and returns whether it
		// succeeded. That result is dropped here, so callers get the same void outcome either way,
		// and a call on the main thread blocks until the write finishes.
		editor.commit();
	}
	
	public static void setTenantState(String tenantState, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_TENANT_STATE", tenantState);
		// Like every tenant setter, this commits one key per edit, so saving all eleven tenant
		// fields means eleven blocking writes in sequence.
		editor.commit();
	}
	
	public static void setTenantCity(String tenantCity, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_TENANT_CITY", tenantCity);
		editor.commit();
	}
	
	public static void setTenantLocality(String tenantLocality, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_TENANT_LOCALITY", tenantLocality);
		editor.commit();
	}
	
	public static void setTenantStreetAddress(String tenantStreetAddress, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_TENANT_ADDRESS_LINE1", tenantStreetAddress);
		editor.commit();
	}
	
	public static void setTenantFatherName(String tenantFatherName, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_TENANT_FATHER_NAME", tenantFatherName);
		editor.commit();
	}
	
	public static void setTenantGender(String tenantGender, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_TENANT_GENDER", tenantGender);
		editor.commit();
	}
	
	public static void setTenantAge(String tenantAge, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_TENANT_AGE", tenantAge);
		editor.commit();
	}
	
	public static void setTenantName(String tenantName, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_TENANT_NAME", tenantName);
		editor.commit();
	}

	public static void setTenantIdCardNo(String tenantIdNo, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_TENANT_ID_CARD_NUMBER", tenantIdNo);
		// Stores the number under SP_TENANT_ID_CARD_NUMBER, the key getTenantIDCard reads; the
		// setter and getter names differ (IdCardNo versus IDCard), but the key ties them together.
		editor.commit();
	}

	public static void setTenantIdIssueBy(String tenantIdIssueBy, Context context){
		Editor editor = getRentPrefs(context).edit();
		editor.putString("SP_TENANT_ID_ISSUED_BY", tenantIdIssueBy);
		// Paired with getTenantIDCardIssue through SP_TENANT_ID_ISSUED_BY; like the other tenant
		// fields, the value is on disk when this call returns, provided commit succeeded.
		editor.commit();
	}

}
