/*
 * Order summary screen that inflates its layout and sets up the shared header and both navigation
 * drawers; it binds no views.
 */
package com.prirenor.legaldesk.activity;

import android.os.Bundle;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.base.activity.BaseActivity;

public class OrderSummary extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_summary);
        initViews();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();

    }

    private void initViews() {

    }
}
