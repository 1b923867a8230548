/*
 * Help screen that requests the "howitworks" page from the server and shows it in a WebView. The
 * reply carries base64 text under "Data", which is decoded as UTF-8 HTML.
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

public class HowItWorks extends BaseActivity {
WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        initViews();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView) findViewById(R.id.how_works));
        setMenuFonts();
    }
    private void initViews(){
        webView=(WebView)findViewById(R.id.web_view);
        CustomTextView title=(CustomTextView)findViewById(R.id.title);
        title.setText("How It Works");
        JSONObject object=new JSONObject();
        try {
            object.put("page","howitworks");
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // The reply arrives in asyncCallBackFunction below, after the base class has handled it
        // first.
        new LegaldeskApiAsyncTasks(EndPoint.GET_WEB_PAGES,object,HowItWorks.this).execute();
    }
    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        super.asyncCallBackFunction(result, apiUrl);
        // Only a reply without an error is shown; otherwise the WebView stays empty.
        if(result.getError()==null){
            webView.getSettings().setJavaScriptEnabled(true);
            try {
                JSONObject object = new JSONObject(result.getResponse());
                String data=object.getString("Data");
                byte[] base64ByteArray= Base64.decode(data,Base64.DEFAULT);
                // The UTF-8 String constructor declares UnsupportedEncodingException, a kind of
                // IOException, hence the second catch.
                String dataFromBase64=new String(base64ByteArray, "UTF-8");
                // Loaded as HTML with an empty base URL and empty history URL.
                webView.loadDataWithBaseURL("",dataFromBase64,"text/html","UTF-8","");
            } catch(JSONException e) {
                e.printStackTrace();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }
}
