/*
 * Displays the gateway layout and nothing more; it extends AppCompatActivity rather than
 * BaseActivity.
 */
package com.prirenor.legaldesk.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prirenor.legaldesk.R;

public class GateWay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gateway);

    }
}
