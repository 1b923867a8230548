/*
 * Holds the fixed strings and numbers the app refers to by name: keys grouped by form (rent,
 * agreement terms, landlord, property, tenant, utilities, login), request field names, HTTP header
 * names and status codes, and user-facing message text. Nothing here executes; what matters is
 * each value, because any code reading or writing under a key matches that exact text, not the
 * constant's name. Most SP_ keys repeat their own constant name as the value, but several do not,
 * and some constants in different groups share one value, so they address the same entry.
 */
package com.prirenor.legaldesk.util;

/**
 * Every field of an interface is implicitly public, static and final, so entries declared without
 * those modifiers are equally constant; being initialised from literals they are compile-time
 * constants whose values are copied into each class that uses them, so a changed value reaches
 * only code that is recompiled.
 */
public interface Constants {

    // Date headers

    public static String HTTP_HEADER_DATE = "Date";

    public static final String SP_IS_LOGGED_IN = "is_logged_in";
    /**
     * Each name key's value equals its constant name, so the APP_, FB_ and G_ first- and last-name
     * entries sit under distinct keys and writing one source never overwrites another.
     */
    public String APP_FIRST_NAME = "APP_FIRST_NAME";
    public String FB_LAST_NAME = "FB_LAST_NAME";
    public String APP_LAST_NAME = "APP_LAST_NAME";
    public String G_FIRST_NAME = "G_FIRST_NAME";
    public String G_LAST_NAME = "G_LAST_NAME";

    // EDIT RENT ACTIVITY
    public static final String SP_RENT_MONTHLY_RENT = "SP_RENT_MONTHLY_RENT";
    /**
     * Every rent value starts with SP_RENT_, so a prefix test on that text matches all fifteen
     * rent keys and none from other groups; no rent value is a prefix of another.
     */
    public static final String SP_RENT_MONTHLY_MAINTENANCE_FEE = "SP_RENT_MONTHLY_MAINTENANCE_FEE";
    public static final String SP_RENT_RENT_DUE_ON = "SP_RENT_RENT_DUE_ON";
    public static final String SP_RENT_RENT_INCREASE_UPON_RENEWAL = "SP_RENT_RENT_INCREASE_UPON_RENEWAL";
    public static final String SP_RENT_SECURITY_DEPOSIT_AMOUNT = "SP_RENT_SECURITY_DEPOSIT_AMOUNT";
    public static final String SP_RENT_DATE_FOR_ADVANCE = "SP_RENT_DATE_FOR_ADVANCE";
    public static final String SP_RENT_NAME_OF_THE_BANK_FOR_ADVANCE_PAYMENT = "SP_RENT_NAME_OF_THE_BANK_FOR_ADVANCE_PAYMENT";
    public static final String SP_RENT_CHEQUE_NO_ADVANCE = "SP_RENT_CHEQUE_NO_ADVANCE";
    public static final String SP_RENT_ADVANCE_PAYMENT = "SP_RENT_ADVANCE_PAYMENT";
    public static final String SP_RENT_DATE_FOR_FINAL_AMOUNT = "SP_RENT_DATE_FOR_FINAL_AMOUNT";
    public static final String SP_RENT_MODE_OF_PAYMENT_FOR_FINAL_AMOUNT = "SP_RENT_MODE_OF_PAYMENT_FOR_FINAL_AMOUNT";
    public static final String SP_RENT_CHEQUE_NO_FOR_FINAL_AMOUNT = "SP_RENT_CHEQUE_NO_FOR_FINAL_AMOUNT";
    public static final String SP_RENT_NAME_OF_THE_BANK_FOR_FINAL_AMOUNT = "SP_RENT_NAME_OF_THE_BANK_FOR_FINAL_AMOUNT";
    public static final String SP_RENT_MODE_OF_PAYMENT_FOR_TOKEN_ADVANCE = "SP_RENT_MODE_OF_PAYMENT_FOR_TOKEN_ADVANCE";
    public static final String SP_RENT_BALANCE_AMOUNT = "SP_RENT_BALANCE_AMOUNT";

    //Editing Agreement Terms
    public static final String SP_TERMS_VEG = "SP_TERMS_VEG";
    public static final String SP_TERMS_PETS = "SP_TERMS_PETS";
    public static final String SP_TERMS_OVERSTAY = "SP_TERMS_OVERSTAY";
    public static final String SP_TERMS_LATE_PAY_FINE = "SP_TERMS_LATE_PAY_FINE";
    /**
     * Three terms keys, LATE_PAY_FINE, LOCKIN and NOTICE, have a twin ending in _VALUE; each flag
     * key's value is a prefix of its twin's, so SP_TERMS_LOCKIN also prefix-matches
     * SP_TERMS_LOCKIN_VALUE and lookups must compare whole strings.
     */
    public static final String SP_TERMS_LATE_PAY_FINE_VALUE = "SP_TERMS_LATE_PAY_FINE_VALUE";
    public static final String SP_TERMS_LOCKIN = "SP_TERMS_LOCKIN";
    public static final String SP_TERMS_LOCKIN_VALUE = "SP_TERMS_LOCKIN_VALUE";
    public static final String SP_TERMS_NOTICE = "SP_TERMS_NOTICE";
    public static final String SP_TERMS_NOTICE_VALUE = "SP_TERMS_NOTICE_VALUE";
    public static final String SP_TERMS_DEPOSIT_NON_REFUND = "SP_TERMS_DEPOSIT_NON_REFUND";
    public static final String SP_TERMS_PAINT = "SP_TERMS_PAINT";
    public static final String SP_TERMS_RENT_NON_PAYMENT = "SP_TERMS_RENT_NON_PAYMENT";


    // Sp Values
    public static final String SP_LASTNAME = "SP_LASTNAME";
    public static final String SP_MOBILE = "SP_MOBILE";
    public static final String SP_EMAIL_ID = "SP_EMAIL_ID";
    public static final String SP_USERID = "SP_USERID";
    public static final String SP_FIRSTNAME = "SP_FIRSTNAME";
    public static final String SP_SOCIAL_ID = "SP_SOCIAL_ID";
    public static final String SP_PASSWORD = "SP_PASSWORD";
    public static final String SP_CITY_NAME = "SP_CITY_NAME";
    /**
     * Unlike its SP_ neighbours, this value is the bare word contact rather than the constant
     * name, as is also true of SP_ISFIRST (isFirst) and SP_PREFS further down.
     */
    public static final String SP_CONTACT_NUM = "contact";
    public String SP_PREFS = "LegalPreference";
    public String SP_FB_ID = "SP_FB_ID";
    public String SP_ISFB_LOG = "SP_ISFB_LOG";
    public String SP_SOCIAL_FROM = "SP_SOCIAL_FROM";
    public String SP_ISFIRST = "isFirst";
    public String SP_TOKEN = "SP_TOKEN";
    public String SP_OWNER = "SP_OWNER";

    // Agreement Constants

    public String SP_AGREE_TYPE = "TYPE_OF_AGREEMENT";
    /**
     * Most SP_AGREE_ values drop that prefix, such as TYPE_OF_AGREEMENT, ST_DATE and SP_PLACE, and
     * these two are bare words; only SP_AGREE_COMMERCIAL_PROP_TYPE keeps it, so a prefix test on
     * SP_AGREE_ finds just that one entry.
     */
    public String SP_AGREE_RESIDENTIAL = "RESIDENTIAL";
    public String SP_AGREE_COMMERCIAL = "COMMERCIAL";
    public String SP_AGREE_PURPOSE = "PURPOSE_OF_AGREEMENT";
    public String SP_AGREE_PROPERTY_TYPE = "PROPERTY_TYPE";
    public String SP_AGREE_MONTH_YEAR = "MONTH_YEAR";
    public String SP_AGREE_ST_DATE = "ST_DATE";
    public String SP_AGREE_DATE_EXEC = "SP_DATE_EXECUTION";
    public String SP_AGREE_PLACE = "SP_PLACE";
    /**
     * Its value SP_TENANT_IS begins with SP_TENANT_, so a prefix test aimed at the tenant group
     * below would also catch this agreement key.
     */
    public String SP_AGREE_TENANT_IS = "SP_TENANT_IS";
    public String SP_AGREE_COMMERCIAL_PROP_TYPE = "SP_AGREE_COMMERCIAL_PROP_TYPE";
    /**
     * Distinct from SP_AGREE_MONTH_YEAR, whose value is MONTH_YEAR; this one uses SP_MON_YEAR, so
     * the two never collide.
     */
    public String SP_AGREE_DURATION_MON_YEAR = "SP_MON_YEAR";
    public String SP_DURATION = "SP_DURATION";

    /**
     * This value is the common prefix of all twelve SP_TERMS_ keys above, so startsWith(SP_TERMS_)
     * selects every terms entry, while as a key on its own it equals none of them.
     */
    public String SP_TERMS_ = "SP_TERMS_";

    // IMP for intent Data

    public String BUNDLE_KEY = "Key";
    /**
     * The values first_name and last_name equal JK_FB_FIRST_NAME and JK_FB_LAST_NAME further down,
     * so within one map either constant of a pair addresses the same entry.
     */
    public String BUNDLE_FIRST_NAME = "first_name";
    public String BUNDLE_LAST_NAME = "last_name";
    public String BUNDLE_PROFILE_PIC = "profile_pic";

    // Landlord details
    public static final String SP_LANDLORD_NAME = "SP_LANDLORD_NAME";
    public static final String SP_LANDLORD_GENDER = "SP_LANDLORD_GENDER";
    public static final String SP_LANDLORD_STREET_ADDRESS = "SP_LANDLORD_STREET_ADDRESS";
    public static final String SP_LANDLORD_LOCALITY = "SP_LANDLORD_LOCALITY";
    public static final String SP_LANDLORD_CITY = "SP_LANDLORD_CITY";
    public static final String SP_LANDLORD_STATE = "SP_LANDLORD_STATE";
    public static final String SP_LANDLORD_PIN_CODE = "SP_LANDLORD_PIN_CODE";
    public static final String SP_LANDLORD_ADDRESS = "SP_LANDLORD_ADDRESS";
    /**
     * The value omits the SO_ segment that both the constant name and the tenant counterpart
     * SP_TENANT_SO_WO_DO carry; entries are found only by the text SP_LANDLORD_WO_DO.
     */
    public static final String SP_LANDLORD_SO_WO_DO = "SP_LANDLORD_WO_DO";
    public static final String SP_LANDLORD_HUSBAND_NAME = "SP_LANDLORD_HUSBAND_NAME";
    public static final String SP_LANDLORD_FATHER_NAME = "SP_LANDLORD_FATHER_NAME";
    public static final String SP_LANDLORD_EDIT_ADD_GENDER = "SP_LANDLORD_EDIT_ADD_GENDER";
    public static final String SP_LANDLORD_ADDITIONAL = "SP_LANDLORD_ADDITIONAL";
    public static final String SP_LANDLORD_AGE = "SP_LANDLORD_AGE";
    public static final String SP_LANDLORD_ADD_GENDER = "SP_LANDLORD_ADD_GENDER";
    /**
     * Landlord and tenant each have ADD_GENDER, EDIT_ADD_GENDER and ADD_JSON_STRING keys whose
     * values differ only in the LANDLORD or TENANT segment, so the two parties' entries stay
     * apart.
     */
    public static final String SP_LANDLORD_ADD_JSON_STRING = "SP_LANDLORD_ADD_JSON_STRING";

    // property details
    public static final String SP_PROPERTY_NUM_BEDROOMS = "SP_PROPERTY_NUM_BEDROOMS";
    public static final String SP_PROPERTY_NUM_BATHROOMS = "SP_PROPERTY_NUM_BATHROOMS";
    public static final String SP_PROPERTY_NUM_BALCONIES = "SP_PROPERTY_NUM_BALCONIES";
    public static final String SP_PROPERTY_AREA = "SP_PROPERTY_AREA";
    public static final String SP_PROPERTY_NUM_CARS = "SP_PROPERTY_NUM_CARS";
    public static final String SP_PROPERTY_SUB_LETTING = "SP_PROPERTY_SUB_LETTING";
    public static final String SP_PROPERTY_FLAT_NUM = "SP_PROPERTY_FLAT_NUM";
    public static final String SP_PROPERTY_STREET_ADDRESS = "SP_PROPERTY_STREET_ADDRESS";
    public static final String SP_PROPERTY_LOCALITY = "SP_PROPERTY_LOCALITY";
    /**
     * City, state and pin-code keys exist for landlord, property and tenant, each with a distinct
     * value, so the three addresses never overwrite one another.
     */
    public static final String SP_PROPERTY_CITY = "SP_PROPERTY_CITY";
    public static final String SP_PROPERTY_STATE = "SP_PROPERTY_STATE";
    public static final String SP_PROPERTY_PIN_CODE = "SP_PROPERTY_PIN_CODE";

    // Tenant Contants
    public static final String SP_TENANT_NAME = "SP_TENANT_NAME";
    public static final String SP_TENANT_GENDER = "SP_TENANT_GENDER";
    public static final String SP_TENANT_SO_WO_DO = "SP_TENANT_SO_WO_DO";
    public static final String SP_TENANT_HUSBAND_NAME = "SP_TENANT_HUSBAND_NAME";
    public static final String SP_TENANT_FATHER_NAME = "SP_TENANT_FATHER_NAME";
    public static final String SP_TENANT_AGE = "SP_TENANT_AGE";
    public static final String SP_TENANT_TYPE_OF_BUSINESS = "SP_TENANT_TYPE_OF_BUSINESS";
    /**
     * Its value differs from SP_TENANT_TYPE_OF_BUSINESS only by the trailing 1, so the shorter
     * value is a prefix of this one.
     */
    public static final String SP_TENANT_TYPE_OF_BUSINESS1 = "SP_TENANT_TYPE_OF_BUSINESS1";
    public static final String SP_TENANT_COMPANY_NAME = "SP_TENANT_COMPANY_NAME";
    public static final String SP_TENANT_COMPANY_GENDER = "SP_TENANT_COMPANY_GENDER";
    public static final String SP_TENANT_REPRESENTED_BY_NAME = "SP_TENANT_REPRESENTED_BY_NAME";
    public static final String SP_TENANT_ID_CARD_NUMBER = "SP_TENANT_ID_CARD_NUMBER";
    public static final String SP_TENANT_ID_ISSUED_BY = "SP_TENANT_ID_ISSUED_BY";
    public static final String SP_TENANT_ADDRESS_LINE1 = "SP_TENANT_ADDRESS_LINE1";
    public static final String SP_TENANT_LOCALITY = "SP_TENANT_LOCALITY";
    public static final String SP_TENANT_CITY = "SP_TENANT_CITY";
    public static final String SP_TENANT_STATE = "SP_TENANT_STATE";
    public static final String SP_TENANT_PIN_CODE = "SP_TENANT_PIN_CODE";
    public static final String SP_TENANT_EDIT_ADD_GENDER = "SP_TENANT_EDIT_ADD_GENDER";
    public static final String SP_TENANT_ADD_GENDER = "SP_TENANT_ADD_GENDER";
    public static final String SP_TENANT_ADD_JSON_STRING = "SP_TENANT_ADD_JSON_STRING";

    // Tenant Contanst2
    public String SP_LIST_UTILITIES_NUM_TABLES = "SP_LIST_UTILITIES_NUM_TABLES";
    /**
     * Each utilities value repeats its constant name and starts with SP_LIST_UTILITIES_NUM_, a
     * prefix no other group in this interface uses.
     */
    public String SP_LIST_UTILITIES_NUM_AC = "SP_LIST_UTILITIES_NUM_AC";
    public String SP_LIST_UTILITIES_NUM_COT = "SP_LIST_UTILITIES_NUM_COT";
    public String SP_LIST_UTILITIES_NUM_VCHAIRS = "SP_LIST_UTILITIES_NUM_VCHAIRS";
    public String SP_LIST_UTILITIES_NUM_MCHAIRS = "SP_LIST_UTILITIES_NUM_MCHAIRS";
    public String SP_LIST_UTILITIES_NUM_OCHAIRS = "SP_LIST_UTILITIES_NUM_OCHAIRS";
    /**
     * SOFA's value is a prefix of SOFA1's, as TV's is of TV_SHELF's, so these pairs must be told
     * apart by whole-string comparison.
     */
    public String SP_LIST_UTILITIES_NUM_SOFA1 = "SP_LIST_UTILITIES_NUM_SOFA1";
    public String SP_LIST_UTILITIES_NUM_SOFA = "SP_LIST_UTILITIES_NUM_SOFA";
    public String SP_LIST_UTILITIES_NUM_DINING = "SP_LIST_UTILITIES_NUM_DINING";
    public String SP_LIST_UTILITIES_NUM_TV_SHELF = "SP_LIST_UTILITIES_NUM_TV_SHELF";
    public String SP_LIST_UTILITIES_NUM_TV = "SP_LIST_UTILITIES_NUM_TV";
    public String SP_LIST_UTILITIES_NUM_FANS = "SP_LIST_UTILITIES_NUM_FANS";
    public String SP_LIST_UTILITIES_NUM_FANCY_LIGHTS = "SP_LIST_UTILITIES_NUM_FANCY_LIGHTS";
    public String SP_LIST_UTILITIES_NUM_GEYSERS = "SP_LIST_UTILITIES_NUM_GEYSERS";
    public String SP_LIST_UTILITIES_NUM_CUBICLES = "SP_LIST_UTILITIES_NUM_CUBICLES";
    public String SP_LIST_UTILITIES_NUM_TUBS = "SP_LIST_UTILITIES_NUM_TUBS";
    public String SP_LIST_UTILITIES_NUM_WASH_BASIN = "SP_LIST_UTILITIES_NUM_WASH_BASIN";
    public String SP_LIST_UTILITIES_NUM_CHIMNEY = "SP_LIST_UTILITIES_NUM_CHIMNEY";
    public String SP_LIST_UTILITIES_NUM_EXAUST = "SP_LIST_UTILITIES_NUM_EXAUST";
    public String SP_LIST_UTILITIES_NUM_GAS_STOVE = "SP_LIST_UTILITIES_NUM_GAS_STOVE";
    public String SP_LIST_UTILITIES_NUM_REFREGIRATOR = "SP_LIST_UTILITIES_NUM_REFREGIRATOR";
    public String SP_LIST_UTILITIES_NUM_DISH_WASHER = "SP_LIST_UTILITIES_NUM_DISH_WASHER";
    public String SP_LIST_UTILITIES_NUM_WATER_PURIFIER = "SP_LIST_UTILITIES_NUM_WATER_PURIFIER";
    public String SP_LIST_UTILITIES_NUM_WORKSTATIONS = "SP_LIST_UTILITIES_NUM_WORKSTATIONS";
    public String SP_LIST_UTILITIES_NUM_CURTAINS = "SP_LIST_UTILITIES_NUM_CURTAINS";
    public String SP_LIST_UTILITIES_NUM_CURTAIN_ROD = "SP_LIST_UTILITIES_NUM_CURTAIN_ROD";
    public String SP_LIST_UTILITIES_NUM_CROCKERY = "SP_LIST_UTILITIES_NUM_CROCKERY";
    public String SP_LIST_UTILITIES_NUM_WARDROBE = "SP_LIST_UTILITIES_NUM_WARDROBE";
    public String SP_LIST_UTILITIES_NUM_CABINS = "SP_LIST_UTILITIES_NUM_CABINS";
    public String SP_LIST_UTILITIES_NUM_WASHING_MACHINE = "SP_LIST_UTILITIES_NUM_WASHING_MACHINE";
    public String SP_LIST_UTILITIES_NUM_BULBS = "SP_LIST_UTILITIES_NUM_BULBS";
    public String SP_LIST_UTILITIES_NUM_CFL = "SP_LIST_UTILITIES_NUM_CFL";


    // Login
    public static final String SP_LOGIN_NAME = "login_name";
    /**
     * Login keys break the SP_ pattern: their values are lowercase with a login_ prefix, and the
     * pin-code one is login_pincode with no inner underscore.
     */
    public static final String SP_LOGIN_MOBILE = "login_mobile";
    public static final String SP_LOGIN_PIN_CODE = "login_pincode";
    public static final String SP_LOGIN_AGE = "login_age";
    public static final String SP_LOGIN_EMAIL = "login_email";
    public static final String SP_LOGIN_COUNTRY = "login_country";
    public static final String SP_LOGIN_STATE = "login_state";
    public static final String SP_LOGIN_CITY = "login_city";
    public static final String SP_LOGIN_ADDRESS = "login_address";
    public static final String SP_LOGIN_GENDER = "login_gender";


    /**
     * HTTP header names are compared case-insensitively, so this lowercase token name and the
     * capitalised header names elsewhere in this interface behave alike; token is not a standard
     * HTTP header.
     */
    String HTTP_HEADER_TOKEN = "token";
    String HTTP_HEADER_CONTENT_TYPE = "Content-Type";

    // Http for slot
    public static final String STR_ERROR = "Error";
    public static final String STR_WARNING = "Warning";
    public static final String STR_YES = "Yes";
    public static final String STR_NO = "No";
    public static final String STR_INFO = "Information";
    public static final String STR_OK = "Ok";
    public static final String STR_LOGOUT = "Logout";
    public static final String INFO_LOGOUT = "Would you like to logout?";
    public static final String STR_CONFIRM = "Confirm";
    public static final String STR_CANCEL = "Cancel";
    public static final String JK_SOCIAL_FROM = "social_From";
    public static final String JK_SOCIAL_ID = "social_Id";
    public static final String JK_SOCIAL_EMAIL = "social_mailId";
    public static final String STR_BLANK = "";
    public static final String JK_NAME = "name";
    public static final String JK_FIRST_NAME = "firstname";
    public static final String JK_PASSWORD = "password";
    public static final String JK_STATE = "state";
    public static final String JK_PINCODE = "pincode";
    public static final String JK_CITY = "city";
    /**
     * JK_PHONE and JK_MOBILE both hold mobile, so they name the same field; likewise JK_EDITED_DID
     * and JK_DID both hold DID.
     */
    public static final String JK_PHONE = "mobile";
    public static final String JK_MOBILE = "mobile";
    public static final String JK_ID = "id";
    public static final String JK_GENDER = "gender";
    public static final String JK_SOURCE_VAL = "android";
    public static final String JK_EDITED_DID = "DID";
    public static final String JK_ADDRESSLINE = "addressLine";
    public static final String JK_COUNTRY = "country";
    public static final String JK_MESSAGE = "msg";
    public static final String JK_CALLING = "callingclass";
    public static final String JK_LAST_NAME = "lastname";
    public static final String JK_EMAIL = "email";
    public static final String JK_USERTYPE = "userType";
    public static final String JK_FB_FIRST_NAME = "first_name";
    public static final String JK_FB_LAST_NAME = "last_name";
    public static final String JK_USERNAME = "username";
    public static final String JK_OLD_PASSWORD = "oldPassword";
    public static final String JK_NEW_PASSWORD = "newPassword";
    public static final String STR_ACTIVE = "Active";
    /**
     * The four-letter text null, not a Java null reference; it matches what String.valueOf returns
     * for a null object and must be compared with equals.
     */
    public static final String STR_NULL = "null";
    public static final String INFO_NO_NETWORK = "No NetWork Please Try Later";
    public static final String INFO_ENTER_EMAIL = "Please Enter Email ID";
    public static final String INFO_ENTER_PASSWORD = "Please Enter Password";
    public static final String INFO_ENTER_VALID_EMAIL = "Please Enter valid Email ID";
    public static final String STR_FILE = "file";
    /**
     * Starts with a space so it can be appended straight to a number: 12 + STR_KB gives 12 Kb.
     */
    public static final String STR_KB = " Kb";
    /**
     * Standard HTTP status codes; 200, 201 and the 202 further down all fall in the 2xx success
     * range, so a success check against just one of them rejects the others.
     */
    public static final int HTTP_OK_200 = 200;
    public static final int HTTP_CREATED_201 = 201;
    public static final String INFO_LOADING = "Loading..Please Wait";
    public static final String HTTP_HEADER_USER_AGENT = "User-Agent";
    public static final String HTTP_HEADER_CACHE_CONTROL = "Cache-Control";
    public static final String HTTP_TYPE_POST = "POST";
    public static final int HTTP_BAD_REQUEST_400 = 400;
    public static final int HTTP_INTERNAL_SERVER_ERROR_500 = 500;
    public static final int HTTP_FORBIDDEN_403 = 403;
    public static final int HTTP_UNAUTHORIZED_401 = 401;
    public static final int HTTP_ACCEPTED_202 = 202;
    public static final String INFO_CANNOT_CONNECT = "Cannot Connect to Internet";
    /**
     * Message text only; nothing in this interface checks the rule it states, so the message and
     * any validation that shows it are kept in step by hand.
     */
    public static final String INFO_ENTER_VALID_PASSWORD = "Password field should contain minimum of 6 characters with atleast one character and one number";
    public static final String INFO_INVALID_LOGIN = "Invalid usrname or password";
    public static final String INFO_SIGN_UP = "Please sign up";
    public static final String JK_DOC_ID = "docId";
    public static final String STR_COMMA = ",";
    public static final String INFO_SUCCESSFULLY_REGESTERED = "Registration successful!! Your password has been sent to the registered mail Id.";
    public static final String INFO_SOMETHING_WRONG = "Ooops..Something Went Wrong";
    public static final String JK_SHIPPING_TYPE = "shipping_type";
    public static final String JK_DELIVERY_ALLOWED = "delivery_allowed";
    public static final String JK_DEL_ADD_ONE_NAME = "delAddress1Name";
    public static final String JK_DEL_ADD_ONE_PHONE = "delAddress1Phone";
    public static final String JK_DEL_ADD_ONE_ADDRESS = "delAddress1Address";
    public static final String JK_DEL_ADD_ONE_CITY = "delAddress1City";
    public static final String JK_DEL_ADD_ONE_PIN = "delAddress1PinCode";
    public static final String JK_DEL_ADD_ONE_STATE = "delAddress1State";
    public static final String JK_DEL_ADD_ONE_COUNTRY = "delAddress1Country";
    public static final String JK_FEMALE = "female";
    public static final String JK_MALE = "male";
    /**
     * Likewise only text; the 16-character limit it states is not applied here.
     */
    public static final String INFO_VALID_FIRST_NAME = "First Name should not be greater than 16 character";
    public static final String INFO_VALID_LAST_NAME = "Last Name should not be greater than 16 character";
    public static final String STAMP_PAPER_SERVED_STATES = "stamp_paper_served_states";
    public static final String JK_STAMP_CHARGE = "stamp_charge";
    public static final String JK_TOATL_AMOUNT = "total_amt";
    public static final String JK_ORDER_DETAILS = "order_details";
    public static final String JK_DID = "DID";
    public static final String JK_ADDRESSLINE1 = "addressLine1";
    public static final String JK_ADDRESSLINE2 = "addressLine2";
    public static final String INFO_PASSWORD_DIFFERENT = "Old password and New password Should be Different";
    public static final String JK_UID = "UID";
    /**
     * Same value as HTTP_HEADER_AUTHORIZATION below; either constant names the one standard
     * Authorization header.
     */
    public static final String HTTP_JK_AUTHORIZATION = "Authorization";
    /**
     * A single line feed, with no carriage return.
     */
    public static final String NEWLINE = "\n";
    public static final String CURRENT_ADDRESS = "current_address";
    /**
     * Joined with STR_EQUAL and a count of seconds it forms a Cache-Control directive: STR_MAX_AGE
     * + STR_EQUAL + 3600 gives max-age=3600.
     */
    public static final String STR_MAX_AGE = "max-age";
    public static final String PLUS = "+";
    public static final String STR_EQUAL = "=";
    public static final String STR_COLON = ":";
    public static final String URL_SEPARATOR = "/";
    public static final String STR_NOT_AVAILABLE = "NA";
    /**
     * A tilde, so parts joined with it may themselves contain commas; a part that contains a tilde
     * would split wrongly.
     */
    public static final String STR_SEPERATOR = "~";
    /**
     * Holds only the scheme word with no trailing space; a Basic Authorization value is the
     * scheme, one space, then the Base64 of the credentials, so the caller must add the space.
     */
    public static final String HTTP_HEADER_AUTHORIZATION_BASIC_APPEND = "Basic";
    public static final String HTTP_HEADER_AUTHORIZATION = "Authorization";


    // Main Screen
    public static final String STR_SORT_BY = "SORT BY";
    String STR_CATEGORY = "category";
    /**
     * Value for the User-Agent header named earlier, in the product/version form that header uses.
     */
    public static final String HTTP_HEADER_USER_AGENT_VALUE = "Kitenga/1.0";
    public static final String HTTP_HEADER_ACCEPT = "Accept";
    /**
     * Media types for the Accept header; sending the PDF one asks for a document body rather than
     * JSON.
     */
    public static final String HTTP_HEADER_ACCEPT_VAUE_JSON = "application/json";
    public static final String HTTP_HEADER_ACCEPT_VAUE_PDF = "application/pdf";
    /**
     * Its value is data, not category; STR_CATEGORY above holds the other word, so the two are
     * separate keys.
     */
    public static final String STR_CATEGORY_ARRAY = "data";
    /**
     * Content-Length counts bytes of the body, not Java chars, so for UTF-8 text it must come from
     * the encoded byte array: é is one char but two bytes.
     */
    String HTTP_HEADER_CONTENT_LENGTH = "Content-Length";
    public static final String STR_CLOSE = "Close";
    String FORGOTPASS_SUBMIT = "Password sent to your email id successfully";
    /**
     * An HTML line break, the markup counterpart of NEWLINE for text rendered as HTML.
     */
    public static final String HTML_BR = "<br/>";
    public static final String FONT_ROBOTO_REGULAR = "Roboto-Regular.ttf";

}
