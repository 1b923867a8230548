/*
 * Shows the privacy policy text fetched from the server in a WebView. initViews sets the title and
 * requests the page named "privacypolicy" from GET_WEB_PAGES. The callback decodes the reply's
 * Base64 "Data" field as UTF-8 HTML and loads it into the WebView. The drawer and menu are set up
 * after the request has been started.
 */
package com.prirenor.legaldesk.activity;

import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.async.controller.LegaldeskApiAsyncTasks;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.customviews.CustomTextView;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.EndPoint;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyPolicy extends BaseActivity {
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        initViews();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView) findViewById(R.id.policy));
        setMenuFonts();
    }
    private void initViews()
    {
        webView = (WebView) findViewById(R.id.web_view);
        CustomTextView title = (CustomTextView) findViewById(R.id.title);
        title.setText("Privacy Policy");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", "privacypolicy");
        } catch (Exception e) {
            e.printStackTrace();

        }
        // A new request is sent on every onCreate, including when the activity is recreated.
        new LegaldeskApiAsyncTasks(EndPoint.GET_WEB_PAGES, jsonObject,
                this).execute();
    }

    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        super.asyncCallBackFunction(result, apiUrl);
        // Content is loaded only when the response carries no error object. JavaScript is enabled
        // before the HTML is loaded, so any scripts in the page can run.
        if (result.getError() == null) {

            webView.getSettings().setJavaScriptEnabled(true);
            try {
                // page content arrives Base64-encoded HTML
                JSONObject jObject=new JSONObject(result.getResponse());
                byte[] data = Base64.decode(jObject.getString("Data"),
                        Base64.DEFAULT);

                // new String with a charset name can throw UnsupportedEncodingException, which is
                // why IOException is caught below.
                String text = new String(data, "UTF-8");

                // Both the base URL and the history URL are passed as empty strings.
                webView.loadDataWithBaseURL("", text, "text/html",
                        "UTF-8", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }catch(IOException e)
            {
               e.printStackTrace();
            }


        }
    }

}
