/*
 * Runs one backend HTTP call off the main thread and hands the outcome to the owning activity.
 * Constructors only store settings, and the fields they fill decide the request kind.
 * doInBackground sends a JSON POST when apiUrl is a listed endpoint, otherwise a GET on apiUrl
 * plus urlAppendString, or a file upload when path is set. onPreExecute may show a blocking
 * progress dialog, and doInBackground fills an HttpResponseVO. onPostExecute reads the response's
 * JSON "status" field, turns failures into user-facing error text, dismisses the dialog and calls
 * the activity's asyncCallBackFunction with the result and the original apiUrl.
 */
package com.prirenor.legaldesk.async.controller;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.prirenor.legaldesk.async.AsyncUtils;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.fragments.BaseFragment;
import com.prirenor.legaldesk.util.HttpUtil;
import com.prirenor.legaldesk.util.Utility;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.EndPoint;

import org.json.JSONObject;

/**
 * Each instance is an AsyncTask, so it can be executed only once; every request needs a new
 * object.
 */
public class LegaldeskApiAsyncTasks extends AsyncTask<Void, Void, HttpResponseVO> {
    String apiUrl, urlAppendString, usr, pwd;
    ProgressDialog pd;
    JSONObject requestJson;
    BaseActivity context;
    int pageNumber;
    BaseFragment fragment;
    String path;
    /**
     * Defaults to true, so each constructor without the flag shows the progress dialog; false
     * leaves pd null.
     */
    boolean isShowProgress=true;

    public LegaldeskApiAsyncTasks(String apiUrl, JSONObject requestJson, String usr, String pwd, BaseActivity context, boolean isShowProgress) {
        this.context = context;
        this.apiUrl = apiUrl;
        this.usr = usr;
        this.pwd = pwd;
        this.requestJson = requestJson;
        this.isShowProgress = isShowProgress;
    }

    public LegaldeskApiAsyncTasks(String apiUrl, JSONObject requestJson, BaseActivity context) {
        this.context = context;
        this.apiUrl = apiUrl;
        this.requestJson = requestJson;
    }

    public LegaldeskApiAsyncTasks(String apiUrl, JSONObject requestJson, BaseActivity context, BaseFragment fragment) {
        this.context = context;
        this.apiUrl = apiUrl;
        this.requestJson = requestJson;
        this.fragment = fragment;
    }

    public LegaldeskApiAsyncTasks(String apiUrl, JSONObject requestJson, BaseActivity context, boolean isShowProgress) {
        this.context = context;
        this.apiUrl = apiUrl;
        this.requestJson = requestJson;
        this.isShowProgress = isShowProgress;
    }

    /**
     * The fragment must be attached when this runs, because its activity becomes the context used
     * for the dialog, the connectivity check and the final callback.
     */
    public LegaldeskApiAsyncTasks(String apiUrl, JSONObject requestJson, BaseFragment fragment) {
        this.fragment = fragment;
        this.context = (BaseActivity) fragment.getActivity();
        this.apiUrl = apiUrl;
        this.requestJson = requestJson;
    }

    public LegaldeskApiAsyncTasks(String apiUrl, JSONObject requestJson, BaseActivity context, BaseFragment fragment, boolean isShowProgress) {
        this.context = context;
        this.apiUrl = apiUrl;
        this.requestJson = requestJson;
        this.fragment = fragment;
        this.isShowProgress = isShowProgress;
    }

    public LegaldeskApiAsyncTasks(String apiUrl, int pageNumber, BaseActivity context, BaseFragment fragment) {
        this.context = context;
        this.apiUrl = apiUrl;
        this.pageNumber = pageNumber;
        this.fragment = fragment;
    }

    public LegaldeskApiAsyncTasks(String apiUrl, String urlAppendString, BaseActivity context, BaseFragment fragment, boolean isShowProgress) {
        this.context = context;
        this.apiUrl = apiUrl;
        this.urlAppendString = urlAppendString;
        this.fragment = fragment;
        this.isShowProgress = isShowProgress;

    }

    /**
     * Setting path makes doInBackground upload the file at that path to apiUrl + urlAppendString
     * instead of sending a GET.
     */
    public LegaldeskApiAsyncTasks(String apiUrl, String urlAppendString, String path, BaseActivity context) {
        this.context = context;
        this.apiUrl = apiUrl;
        this.urlAppendString = urlAppendString;
        this.path = path;
    }

    public LegaldeskApiAsyncTasks(String apiUrl, String urlAppendString, String path, BaseActivity context, boolean isShowProgress) {
        this.context = context;
        this.isShowProgress = isShowProgress;
        this.apiUrl = apiUrl;
        this.urlAppendString = urlAppendString;
        this.path = path;
    }

    public LegaldeskApiAsyncTasks(String apiUrl, String urlAppendString, BaseActivity context, BaseFragment fragment) {
        this.context = context;
        this.apiUrl = apiUrl;
        this.urlAppendString = urlAppendString;
        this.fragment = fragment;
    }

    public LegaldeskApiAsyncTasks(String apiUrl, String urlAppendString, BaseActivity context) {
        this.context = context;
        this.apiUrl = apiUrl;
        this.urlAppendString = urlAppendString;
    }

    public LegaldeskApiAsyncTasks(String apiUrl, String urlAppendString, BaseActivity context, boolean isShowProgress) {
        this.context = context;
        this.apiUrl = apiUrl;
        this.urlAppendString = urlAppendString;
        this.isShowProgress = isShowProgress;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog cannot be cancelled, so the user waits on this screen until onPostExecute
        // dismisses it.
        if(isShowProgress) {
            pd = new ProgressDialog(context);
            pd.setMessage("Loading..Please Wait");
            pd.setCancelable(false);
            pd.show();
        }
    }

    @Override
    protected HttpResponseVO doInBackground(Void... params) {
        HttpResponseVO vo = new HttpResponseVO();
        // The connectivity check runs before any request. Its error text is replaced later in
        // onPostExecute, because an offline run leaves no response body to parse.
        if (!AsyncUtils.isOnline(context)) {
            vo.setError("No NetWork Please Try Later");
        } else {
            try {
                // apiUrl must match one of these full URLs exactly, or the task must carry a URL
                // suffix (a GET) or a file path (an upload). Any other value sends nothing and
                // returns vo empty, which onPostExecute reports as "Cannot Connect to Internet".
                if (apiUrl.equals(EndPoint.LOGIN_URL)) {
                    // The POST body is the request JSON's text as bytes, so requestJson must be
                    // non-null for these endpoints; a null one throws inside the try and ends in
                    // the catch.
                    HttpUtil.post(apiUrl,requestJson.toString().getBytes(), AsyncUtils.getCommonHeaders(context), vo);
                }else if(apiUrl.equals(EndPoint.SOCIAL_LOGIN)|| apiUrl.equals(EndPoint.SOCIAL_LOGIN_CHECK) ||
                    apiUrl.equals(EndPoint.REGISTER) ||apiUrl.equals(EndPoint.RESET_PASSWORD)||
                    apiUrl.equals(EndPoint.CHANGE_PASSWORD) || apiUrl.equals(EndPoint.LOGIN_PROFILE)||
                    apiUrl.equals(EndPoint.PROFILE_UPDATE)){
                    HttpUtil.post(apiUrl,requestJson.toString().getBytes(), AsyncUtils.getCommonHeaders(context), vo);
                }else if(apiUrl.equals(EndPoint.SUBMIT_FORM) || apiUrl.equals(EndPoint.UPDATE_DOC)|| apiUrl.equals(EndPoint.GET_CHECK_OUT_DETAILS_TWO) ||
                        apiUrl.equals(EndPoint.POST_SHIPPING_TYPE)||apiUrl.equals(EndPoint.REPLICA)||apiUrl.equals(EndPoint.SUBMIT_PAYMENT_DETAILS)
                        ||apiUrl.equals(EndPoint.SUBMIT_VERIFICATION_CODE)||apiUrl.equals(EndPoint.FORGOT_PASSWORD)||apiUrl.equals(EndPoint.DELETE_DOCUMENT)
                        ||apiUrl.equals(EndPoint.GET_WEB_PAGES)||apiUrl.equals(EndPoint.DASHBOARD)||apiUrl.equals(EndPoint.SHARE_DOCUMENT)
                        ||apiUrl.equals(EndPoint.GET_DOCUMENT_DATA)||apiUrl.equals(EndPoint.DOWNLOAD)||apiUrl.equals(EndPoint.REPLICA)
                        ||apiUrl.equals(EndPoint.STAMP_PAPER_AVAILABILITY)||apiUrl.equals(EndPoint.GET_CHECK_OUT_DETAILS_ONE)){
                    HttpUtil.post(apiUrl,requestJson.toString().getBytes(), AsyncUtils.getCommonHeaders(context), vo);
                }else if(urlAppendString != null && path == null){
                    HttpUtil.get(apiUrl + urlAppendString, AsyncUtils.getCommonHeaders(context), vo);
                }else if(path != null){
                    HttpUtil.uploadFile(apiUrl + urlAppendString, path, vo);
                }

            } catch (Exception e) {
                // Any exception from the HTTP helpers becomes the error text, and that message may
                // be null.
                vo.setError(e.getMessage());
                try {
                    pd.dismiss();
                }catch (Exception ex){}
            }
        }
        return vo;
    }

    @Override
    protected void onPostExecute(HttpResponseVO result)
    {
        super.onPostExecute(result);
        // Holds three states: 1 when status equals "success" ignoring case, -1 for any other
        // status, and 0 when the body is missing, is not JSON or has no status field.
        int isSuccess=0;
        try {
            JSONObject jsonObject=new JSONObject(result.getResponse());
            String status=jsonObject.getString("status");
            if(status.equalsIgnoreCase("success")){
                isSuccess=1;
            }else{
                isSuccess=-1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Case 0 overwrites any earlier error, so an offline run or a caught exception is also
        // reported with this message.
        if(isSuccess == 0){
            result.setError("Cannot Connect to Internet");
        }else  if(isSuccess == -1 && result.getError() == null){
            try {
                JSONObject jsonObject=new JSONObject(result.getResponse());
                String msg=jsonObject.getString("msg");
                msg = msg.replaceAll("\"", "");
                result.setError(msg);
                // An empty msg, or a missing one (the catch below), falls back to the generic
                // text.
                if(Utility.isNullOrEmpty(msg)){
                    result.setError("Ooops..Something Went Wrong");
                }
            }catch (Exception ex){
                result.setError("Ooops..Something Went Wrong");
            }
        }
        try {
            // pd is null when no dialog was shown, and the swallowed exception covers that case.
            pd.dismiss();
        }catch (Exception ex){}

        // The callback runs on every outcome. apiUrl is the only key the receiver gets to tell
        // requests apart; the suffix and path are not passed.
        context.asyncCallBackFunction(result,apiUrl);
    }
}
