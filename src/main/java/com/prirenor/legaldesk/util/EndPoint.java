/*
 * Gathers the server endpoints as string constants on an interface, so they are implicitly public,
 * static and final and shared by any code that reads them. Each URL is BASE_URL plus a fixed path.
 * BASE_URL is not a compile-time constant, so all of them are computed once, when the interface is
 * initialized; a legaldesk.base_url property set after that point has no effect.
 */
package com.prirenor.legaldesk.util;

public interface EndPoint {

    /**
     * The server every request goes to: the system property legaldesk.base_url where it is set
     * (runs and tests point it at the stand-in server on this machine), else the app's own server.
     */
    String BASE_URL = System.getProperty("legaldesk.base_url", "https://forms-service.example/form/ldapi/api");

    /**
     * Every path here begins with a slash, so a base URL passed through the property should not
     * end in one: a base ending in /api gives /api/login, while a base ending in /api/ would give
     * /api//login.
     */
    String LOGIN_URL				=		BASE_URL + "/login";
    String SOCIAL_LOGIN				=		BASE_URL + "/socialLogin";
    String SOCIAL_LOGIN_CHECK		=		BASE_URL + "/socialLoginCheck";
    String GET_DOCUMENT_DATA		=		BASE_URL + "/get_doc_data";
    String GET_WEB_PAGES			=       BASE_URL + "/getLdPages";
    String DASHBOARD				=       BASE_URL + "/loadDashboard";
    String SUBMIT_FORM			    =       BASE_URL + "/submit_doc";
    String GET_CHECK_OUT_DETAILS_ONE=       BASE_URL + "/get_delivery_data";
    String GET_CHECK_OUT_DETAILS_TWO=       BASE_URL + "/getcheckoutData";
    String POST_SHIPPING_TYPE	    =       BASE_URL + "/postShippingType";
    String SUBMIT_PAYMENT_DETAILS	=       BASE_URL + "/submit_payment_details";
    String FORGOT_PASSWORD		    =       BASE_URL + "/getVerificationCode";
    String SUBMIT_VERIFICATION_CODE =       BASE_URL + "/submitVerificationCode";
    String RESET_PASSWORD		    =       BASE_URL + "/reset_password";
    String LOGIN_PROFILE		    =       BASE_URL + "/login_profile";
    String DOWNLOAD			        =       BASE_URL + "/getPdfDocumentUrl";
    String DELETE_DOCUMENT		    =       BASE_URL + "/deleteDocument";
    String PROFILE_UPDATE			=       BASE_URL + "/profile_update";
    String CHANGE_PASSWORD			=       BASE_URL + "/change_password";
    String UPDATE_DOC				=       BASE_URL + "/update_doc";
    String SHARE_DOCUMENT			=       BASE_URL + "/share_doc";
    String STAMP_PAPER_AVAILABILITY =       BASE_URL + "/getStampServedStates";
    String REPLICA                  =       BASE_URL + "/makeReplica";
    String REGISTER                 =       BASE_URL + "/register";
}
