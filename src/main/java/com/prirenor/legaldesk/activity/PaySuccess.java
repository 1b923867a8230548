/*
 * Shows the outcome of a payment from the extras passed in, and reports a successful payment to
 * the server. On "success" it shows the order number and amount and picks delivery or soft-copy
 * messages from the "delivery" extra. It then posts the payment fields to SUBMIT_PAYMENT_DETAILS,
 * including stamp_charge only on the delivery path. On any other status it shows the failure text
 * and hides the info block. Both the My Documents link and Back lead to MyDocuments.
 */
package com.prirenor.legaldesk.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.async.callback.AsyncCallBackInterface;
import com.prirenor.legaldesk.async.controller.LegaldeskApiAsyncTasks;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.customviews.CustomTextView;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.EndPoint;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySuccess extends BaseActivity implements AsyncCallBackInterface , View.OnClickListener {
    CustomTextView  tvAmount, tvOrderId;
    Intent intent;

    CustomTextView  tvMydocuments;
    // Short_message textviews
    CustomTextView  tvThanksMessage,tvMessage1,tvMessage2,tvMessage3,tvMessage4;

    LinearLayout llInfoLayout;

    /**
     * Set to true only on the "YES" delivery path.
     */
    boolean deliveryAllowed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);

        /**custom header Navigation**/
        ImageView ivLogo = (ImageView) findViewById(R.id.left_logo);
        ivLogo.setVisibility(View.VISIBLE);
        ivLogo.setImageResource(R.mipmap.logo_icon);
        TextView page_title = (TextView) findViewById(R.id.tv_header);
        Typeface tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        page_title.setTypeface(tf);
        page_title.setText("Order Confirmation");
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        /**custom header Navigation**/
        tvMydocuments = (CustomTextView) findViewById(R.id.tv_my_docs);

        tvThanksMessage = (CustomTextView) findViewById(R.id.tv_thank_message);
        tvMessage1 = (CustomTextView) findViewById(R.id.tv_msg_one);
        tvMessage2 = (CustomTextView) findViewById(R.id.tv_msg_two);
        tvMessage3 = (CustomTextView) findViewById(R.id.tv_msg_three);
        tvMessage4 = (CustomTextView) findViewById(R.id.tv_msg_four);
        tvAmount = (CustomTextView) findViewById(R.id.tv_amount);
        tvOrderId = (CustomTextView) findViewById(R.id.order_id);
        llInfoLayout = (LinearLayout) findViewById(R.id.ll_layout_info);

        tvMydocuments.setOnClickListener(this);



        /**Fast deliver (or) soft copy delivery**/

        Bundle bundle = getIntent().getExtras();
        if(getIntent()!=null)
        {

            // The status test is case-sensitive ("success" only), while the delivery test below
            // ignores case, so "yes" and "Yes" also select home delivery.
            if(bundle.getString("payment_status").equals("success"))
            {
                /**Set the order number and amount**/
                tvOrderId.setText("Order No    : " +bundle.getString("docId"));
                tvAmount.setText("Amount Paid : "+bundle.getString("amt"));

                // The delivery path shows the info layout and sends stamp_charge; the soft-copy
                // path leaves the layout as declared and omits stamp_charge.
                if(bundle.getString("delivery").equalsIgnoreCase("YES")) {
                    deliveryAllowed = true;
                    llInfoLayout.setVisibility(View.VISIBLE);
                    tvMessage1.setText(R.string.delivery_msg_one);
                    tvMessage2.setText(R.string.delivery_msg_two);
                    tvMessage3.setText(R.string.delivery_msg_three);
                    tvMessage4.setText(R.string.delivery_msg_four);

                    /**Send payment details to the server**/
                    JSONObject payment =new JSONObject();
                    try {
                        // The "docId" extra is sent under the key "doc_id"; the other keys keep
                        // their extra names.
                        payment.put("razorpay_payment_id",bundle.getString("razorpay_payment_id"));
                        payment.put("amt",bundle.getString("amt"));
                        payment.put("doc_id",bundle.getString("docId"));
                        payment.put("stamp_charge",bundle.getString("stamp_charge"));
                        payment.put("delivery",bundle.getString("delivery"));
                        payment.put("UID",bundle.getString("UID"));
                        payment.put("tax_state",bundle.getString("tax_state"));
                        // savedInstanceState is null only on first creation, so a recreated
                        // activity, for example after rotation, does not submit the payment again.
                        if (savedInstanceState == null)
                            new LegaldeskApiAsyncTasks(EndPoint.SUBMIT_PAYMENT_DETAILS, payment,this).execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                else {
                    // Soft-copy path: the same four message views get the soft-copy texts instead
                    // of the delivery texts.
                    tvMessage1.setText(R.string.delivery_msg_soft_one);
                    tvMessage2.setText(R.string.delivery_msg_soft_two);
                    tvMessage3.setText(R.string.delivery_msg_soft_three);
                    tvMessage4.setText(R.string.delivery_msg_soft_four);

                    /**Send payment details to the server**/
                    JSONObject payment =new JSONObject();
                    try {
                        payment.put("razorpay_payment_id",bundle.getString("razorpay_payment_id"));
                        payment.put("amt",bundle.getString("amt"));
                        payment.put("doc_id",bundle.getString("docId"));
                        payment.put("delivery",bundle.getString("delivery"));
                        payment.put("UID",bundle.getString("UID"));
                        payment.put("tax_state",bundle.getString("tax_state"));
                        Log.e("payment-nodel",""+payment);
                        if (savedInstanceState == null)
                            new LegaldeskApiAsyncTasks(EndPoint.SUBMIT_PAYMENT_DETAILS, payment,this).execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            else{
                // The failure reason comes from the "failure" extra and is appended to the fixed
                // message.
                tvThanksMessage.setText("Payment is Not Succeded. " +bundle.getString("failure"));
                llInfoLayout.setVisibility(View.GONE);
            }

        }





    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            // Opens the document list through the base class navigation helper.
            case R.id.tv_my_docs:
                 gotoClass(MyDocuments.class);
                break;

        }
    }

    /**
     * The submission reply gets only the base class handling; a 200 response triggers nothing
     * extra here.
     */
    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        super.asyncCallBackFunction(result, apiUrl);
        if (result.getResponseCode() == 200) {

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default Back handling, the document list is started and this screen is
        // finished, so Back leads to MyDocuments.
        Intent intent = new Intent(this, MyDocuments.class);
        startActivity(intent);
        finish();

    }

}
