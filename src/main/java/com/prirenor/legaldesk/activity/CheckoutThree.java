/*
 * Shows the final order summary of the checkout and starts payment. On creation it reads the
 * extras from the previous step, decodes the summary HTML into the web view and parses the total.
 * It then copies the total into the extras as "amt" and hands them to one CheckoutFragment. Each
 * tap on the next view builds fresh payment options from stored profile values and opens that
 * fragment. Back navigation returns to CheckoutTwo or CheckoutOne, chosen by the "callingclass"
 * extra, and forwards the same extras bundle.
 */
package com.prirenor.legaldesk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.fragments.CheckoutFragment;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

public class CheckoutThree extends BaseActivity implements View.OnClickListener {
    WebView webview;
    /**
     * Key handed to CheckoutFragment through setPublicKey before the fragment is ever opened.
     */
    final String public_key="YOUR_RAZORPAY_KEY_ID";
    ImageView leftArrow,rightArrow;
    String docId;
    /**
     * Starts at zero. If order_details fails to parse before total_amt is read, the fragment
     * receives "0" as amt and the payment amount is 0.
     */
    BigDecimal amount=BigDecimal.ZERO;
    /**
     * Extras of the launching intent. The same object is changed in place and forwarded, so docId,
     * order_details and the other values travel with each navigation.
     */
    Bundle  bundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_out_three);
        bundle=getIntent().getExtras();
        // docId must be read before init(), which writes it into the header as "Doc ID: ...".
        // init() also assigns webview, which the parsing below needs.
        docId=bundle.getString("docId");
        init();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        try{
            // order_details is the whole response body forwarded by CheckoutTwo, and Data and
            // total_amt are read from it.
            JSONObject ship_msg=new JSONObject(bundle.getString("order_details"));

                String data=ship_msg.getString("Data");
                // total_amt is in rupees and may carry paise, e.g. "499.50".
                amount = new BigDecimal(ship_msg.getString("total_amt"));

            // the order summary arrives as Base64-encoded HTML
            byte[] bytedata = Base64.decode(data, Base64.DEFAULT);

            String decodeText = new String(bytedata, "UTF-8");
            Log.e("Delivery:", decodeText.trim());
            // Because the MIME type carries a charset, the decoded text loads as UTF-8 HTML.
            // JavaScript was already enabled in init().
            webview.loadData(decodeText,  "text/html; charset=utf-8", "UTF-8");


        }catch (JSONException jse){jse.printStackTrace();

        }catch (Exception e){
            e.printStackTrace();}

        // Reached even when parsing above failed. Created once and reused on every tap, its
        // arguments are the shared extras bundle with amt added.
        final CheckoutFragment co = new CheckoutFragment();
        co.setPublicKey(public_key);

       // toPlainString never uses exponent notation. For example, a total parsed from "1E+3" is
       // stored as "1000".
       bundle.putString("amt", amount.toPlainString());
        co.setArguments(bundle);

        // The anonymous listener needs the activity as a context, because inside it "this" refers
        // to the listener.
        final Activity activity = this;
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Options are rebuilt on every tap from the current amount. For example, an
                    // amount of 499.50 is sent as 49950.
                    JSONObject options = new JSONObject(
                            "{" +
                                    "description: 'Rental Agreement Delivery',"+
                                    "currency: 'INR'"+
                                    "}");

                    JSONObject prefill = new JSONObject();
                    prefill.put( "email",""+SharedPreferenceHelper
                            .getGenericString("SP_EMAIL_ID", activity));
                    // contact is the stored mobile number when it is non-empty, otherwise an empty
                    // string.
                    if(!SharedPreferenceHelper
                            .getGenericString("SP_MOBILE", activity).equals(""))
                        prefill.put( "contact", SharedPreferenceHelper
                                .getGenericString("SP_MOBILE", activity));
                    else
                        prefill.put( "contact", "");

                    // amount is sent in the smallest currency unit
                    options.put("amount", amount.movePointRight(2).intValue());
                    options.put( "name", SharedPreferenceHelper
                            .getGenericString("SP_FIRSTNAME", activity));
                    options.put("prefill", prefill);

                    // Opens the payment through the fragment built in onCreate, using this
                    // activity and the options just assembled.
                    co.open(activity, options);
                } catch(Exception e){
                    // Any exception while building the options or opening checkout is shown as a
                    // short Toast with the exception's message.
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT)
                            .show();
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Binds the views and fills the header with the title and docId. Both arrows are hidden, so
     * this step shows no on-screen arrow navigation.
     */
    private void init() {
        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);

        Typeface tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");

        TextView header = (TextView) findViewById(R.id.tv_header);
        TextView tvDocId = (TextView) findViewById(R.id.count);
        rightArrow=(ImageView)findViewById(R.id.right_arrow);
        leftArrow=(ImageView)findViewById(R.id.left_arrow);

        header.setTypeface(tf);
        tvDocId.setTypeface(tf);

        tvDocId.setText("Doc ID: " + docId);
        header.setText("Order Summary");

        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only the left arrow is handled here, and any other id does nothing.
            case R.id.left_arrow:
                goPrevious();
                break;

        }
    }

    @Override
    public void onBackPressed() {

        // The default handling runs first and finishes this activity. goPrevious then starts the
        // previous step with the extras.
        super.onBackPressed();
        goPrevious();
    }

    private void goPrevious() {
        // Expects callingclass in the extras, because Bundle.getString returns null for a missing
        // key and equals would then throw. Any value other than "CheckoutTwo" goes back to
        // CheckoutOne.
        if(bundle.getString("callingclass").equals("CheckoutTwo")) {
            Intent backIntent;
            try {
                backIntent = new Intent(CheckoutThree.this, CheckoutTwo.class);
                // Overwrites callingclass so the step being opened sees CheckoutThree as its
                // caller.
                bundle.putString("callingclass","CheckoutThree");

                backIntent.putExtras(bundle);
                startActivity(backIntent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else{
            Intent backIntent;
            try {
                backIntent = new Intent(CheckoutThree.this, CheckoutOne.class);
                bundle.putString("callingclass","CheckoutThree");


                backIntent.putExtras(bundle);
                startActivity(backIntent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
