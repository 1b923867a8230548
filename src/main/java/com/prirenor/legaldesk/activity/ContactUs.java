/*
 * Shows the contact page in a web view. Creation sets up the layout and drawers, and initViews
 * posts a request for the "contactus" page to GET_WEB_PAGES with this activity as the callback.
 * When the reply has no error, its Base64 Data field is decoded to UTF-8 HTML and loaded with
 * JavaScript enabled.
 */
package com.prirenor.legaldesk.activity;

import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.async.callback.AsyncCallBackInterface;
import com.prirenor.legaldesk.async.controller.LegaldeskApiAsyncTasks;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.customviews.CustomTextView;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.EndPoint;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUs extends BaseActivity implements AsyncCallBackInterface {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        initViews();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView)findViewById(R.id.contact_us));
        setMenuFonts();
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.web_view);
        CustomTextView tvTitle = (CustomTextView) findViewById(R.id.title);
        tvTitle.setText("Contact Us");

        JSONObject object = new JSONObject();
        try {
            object.put("page", "contactus");
        } catch (Exception e) {
            e.printStackTrace();
        }
        new LegaldeskApiAsyncTasks(EndPoint.GET_WEB_PAGES, object, this).execute();
    }

    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        super.asyncCallBackFunction(result, apiUrl);
        // Any callback without an error is treated as the page reply, since apiUrl is not checked.
        // When there is an error, nothing is loaded here.
        if (result.getError() == null) {
            webView.getSettings().setJavaScriptEnabled(true);
            try {
                JSONObject obj = new JSONObject(result.getResponse());
                byte[] data = Base64.decode(obj.getString("Data"), Base64.DEFAULT);
                String text = new String(data, "UTF-8");
                webView.loadDataWithBaseURL("", text, "text/html", "UTF-8", "");
            } catch (JSONException e) {
                // A malformed reply or a missing Data field is only logged, and the page stays
                // empty.
                e.printStackTrace();
            } catch (IOException e) {
                // new String(bytes, "UTF-8") declares UnsupportedEncodingException, a subclass of
                // IOException, so this catch is required.
                e.printStackTrace();
            }
        }
    }
}
