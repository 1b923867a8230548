/*
 * Shows the order-confirmation screen after a payment attempt, built from the extras in the
 * launching Intent. When the status is "success", it fills the order panels with provisional
 * amounts from the extras and posts the payment details to the SUBMIT_PAYMENT_DETAILS endpoint.
 * The server reply, handled in asyncCallBackFunction, then overwrites the order id and the charge
 * fields with the server's figures. Any other status hides both panels and shows the failure text
 * instead. The post is skipped when the activity is recreated from saved state, so one payment is
 * submitted once per fresh launch.
 */
package com.prirenor.legaldesk.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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

public class PaySuccessOne extends BaseActivity implements AsyncCallBackInterface,View.OnClickListener {

    LinearLayout orderDetails,orderSummary;
    /**
     * Set to true only when the "delivery" extra equals YES, ignoring case.
     */
    boolean deliveryAllowed=false;
    Intent intent;
    CustomTextView tvMydocuments,tvCreateNew,tvThanksMessage;
    TextView tvStampDuty,tvShipping,tvPrinting,tvTotal,tvOrderId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        ImageView ivBack=(ImageView)findViewById(R.id.back);
        // The back arrow is hidden on this screen; its image is still switched to the logo
        // resource.
        ivBack.setVisibility(View.GONE);
        ivBack.setImageResource(R.mipmap.logo_icon);
        TextView page_title=(TextView)findViewById(R.id.page_title);
        Typeface tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        page_title.setTypeface(tf);
        page_title.setText("Order Confirmation");
        orderDetails=(LinearLayout)findViewById(R.id.ll_success_order);
        orderSummary=(LinearLayout)findViewById(R.id.ll_success_order_details);
        tvMydocuments=(CustomTextView)findViewById(R.id.tv_dashboard);
        tvCreateNew=(CustomTextView)findViewById(R.id.tv_create_new);
        tvThanksMessage=(CustomTextView)findViewById(R.id.tv_thank_message);

        tvStampDuty=(CustomTextView)findViewById(R.id.tv_stamp_duty);
        tvShipping=(CustomTextView)findViewById(R.id.tv_shipping);
        tvPrinting=(CustomTextView)findViewById(R.id.tv_print_amount);
        tvTotal=(CustomTextView)findViewById(R.id.tv_total_amt);
        tvOrderId=(CustomTextView)findViewById(R.id.order_no);


        tvMydocuments.setOnClickListener(this);
        tvCreateNew.setOnClickListener(this);

        // Every value shown or posted below is read as a string from these extras.
        Bundle bundle=getIntent().getExtras();


        if(getIntent()!=null)
        {
            // The status match is exact and case-sensitive, so "Success" or any other value takes
            // the failure branch.
            if(bundle.getString("payment_status").equals("success"))
            {
                orderDetails.setVisibility(View.VISIBLE);
                orderSummary.setVisibility(View.VISIBLE);
                // These values are provisional: shipping and printing show 00, and the total shows
                // the raw amount until the server reply replaces them.
                tvThanksMessage.setText("Payment is Successfull For the Amount "+bundle.getString("amt")+" to the Document Id "+bundle.getString("docId")+" Thank you for being Valuable Customer. ");
                tvStampDuty.setText(":#"+bundle.getString("stamp_charge"));
                tvShipping.setText(":#00");
                tvPrinting.setText(":#00");
                tvTotal.setText(bundle.getString("amt"));


                // Both branches build the same payload; the only difference is that the delivery
                // branch also sends stamp_charge. For example, both "yes" and "YES" include it,
                // while "no" omits it.
                if(bundle.getString("delivery").equalsIgnoreCase("YES"))
                {
                    deliveryAllowed=true;
                    JSONObject payment = new JSONObject();
                    try
                    {
                        // The server key is doc_id, while the extra it comes from is named docId.
                        payment.put("razorpay_payment_id",bundle.getString("razorpay_payment_id"));
                        payment.put("amt",bundle.getString("amt"));
                        payment.put("doc_id", bundle.getString("docId"));
                        payment.put("stamp_charge", bundle.getString("stamp_charge"));
                        payment.put("delivery",bundle.getString("delivery"));
                        payment.put("UID",bundle.getString("UID"));

                        LegaldeskApiAsyncTasks submitPayment = new LegaldeskApiAsyncTasks(EndPoint.SUBMIT_PAYMENT_DETAILS, payment, this);
                        // A non-null savedInstanceState means the activity was recreated, for
                        // example after rotation, and the payment was already submitted on first
                        // creation.
                        if (savedInstanceState == null)
                            submitPayment.execute();

                    }catch(JSONException e)
                    {
                        e.printStackTrace();
                    }

                }
                else
                {
                    // Payload for the no-delivery case, without stamp_charge.
                    JSONObject payment = new JSONObject();
                    try
                    {
                        payment.put("razorpay_payment_id",bundle.getString("razorpay_payment_id"));
                        payment.put("amt",bundle.getString("amt"));
                        payment.put("doc_id", bundle.getString("docId"));
                        payment.put("delivery",bundle.getString("delivery"));
                        payment.put("UID",bundle.getString("UID"));

                        LegaldeskApiAsyncTasks submitPayment = new LegaldeskApiAsyncTasks(EndPoint.SUBMIT_PAYMENT_DETAILS, payment, this);
                        if (savedInstanceState == null)
                            submitPayment.execute();

                    }catch(JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }else
            {
                // Appends the "failure" extra to the message and collapses both order panels.
                tvThanksMessage.setText("Payment is Not Succeded. "+bundle.getString("failure"));
                orderDetails.setVisibility(View.GONE);
                orderSummary.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Both choices leave through gotoClass from BaseActivity: one goes to the document list,
        // the other to the home screen.
        switch (v.getId()) {
            case R.id.tv_dashboard:
                gotoClass(MyDocuments.class);
                break;
            case R.id.tv_create_new:
                gotoClass(HomeActivity.class);
                break;
        }
    }

    /**
     * The base handler runs first. Only an HTTP 200 reply is parsed, and the fields are
     * overwritten in order. If a key is missing, getString throws, so the fields already set keep
     * the server values and the rest keep their provisional text. For example, a reply without
     * printingAndHandling updates the order id, stamp duty and shipping, but leaves printing at 00
     * and the total unchanged.
     */
    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        super.asyncCallBackFunction(result, apiUrl);

        if (result.getResponseCode() == 200) {

            try
            {
                JSONObject jsonObject=new JSONObject(result.getResponse());
                tvOrderId.setText(":#"+jsonObject.getString("doc_id"));
                tvStampDuty.setText(":#"+jsonObject.getString("stamp_duty"));
                tvShipping.setText(":#"+jsonObject.getString("delivery_charge"));
                tvPrinting.setText(":#"+jsonObject.getString("printingAndHandling"));
                // Unlike the provisional total set in onCreate, the server total gets the ":#"
                // prefix.
                tvTotal.setText(":#"+jsonObject.getString("total_amt"));

            }catch(JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
}
