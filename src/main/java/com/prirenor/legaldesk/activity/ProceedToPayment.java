/*
 * Acts as an intermediate screen with two exits. One continues to CheckoutOne, carrying the same
 * extras plus a "callingclass" marker; the other opens MyDocuments. Both exits finish this
 * activity, so Back does not return here.
 */
package com.prirenor.legaldesk.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.customviews.CustomTextView;

public class ProceedToPayment extends BaseActivity implements View.OnClickListener {
    TextView tvProceedToPay;
    Typeface tf;
    Bundle bundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.proceed_to_payment);
        // The typeface must be loaded before initViews, because initViews applies it to the header
        // title.
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        initViews();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setMenuFonts();
        // The extras are kept in a field because onClick forwards them to CheckoutOne.
        bundle=getIntent().getExtras();
        bundle.getString("docId");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_next) {
            Intent intent=new Intent(ProceedToPayment.this,CheckoutOne.class);
            // This adds the marker to the same Bundle taken from the incoming extras, then
            // attaches it to the new Intent.
            bundle.putString("callingclass","ProceedToPayment");
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.tv_my_docs) {
            Intent intent=new Intent(ProceedToPayment.this,MyDocuments.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Hides both header arrows and wires the two exit labels to this activity's onClick.
     */
    private void initViews() {
        TextView tvHeaderTitle = (TextView) findViewById(R.id.tv_header);
        tvProceedToPay = (CustomTextView) findViewById(R.id.tv_next);
        ImageView leftArrow = (ImageView) findViewById(R.id.left_arrow);
        ImageView rightArrow = (ImageView) findViewById(R.id.right_arrow);
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
        tvHeaderTitle.setText("Proceed To Payment");
        tvHeaderTitle.setTypeface(tf);
        tvProceedToPay.setOnClickListener(this);
        findViewById(R.id.tv_my_docs).setOnClickListener(this);
    }
}
