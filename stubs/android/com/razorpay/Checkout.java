/*
 * Stand-in for the Razorpay Checkout SDK (billing), which can't be had here. It takes no payment:
 * open() shows a notice that payments can't be made, and closing it reports onError, so every
 * payment ends unpaid.
 */
package com.razorpay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;

import org.json.JSONObject;

public abstract class Checkout extends Fragment {

    public static final int PAYMENT_CANCELED = 0;

    private String publicKey;
    private JSONObject options;

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void open(Activity activity, JSONObject options) {
        this.options = options;
        activity.getFragmentManager().beginTransaction().add(this, "razorpay_checkout").commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (options == null) {
            return;
        }
        options = null;
        new AlertDialog.Builder(getActivity())
                .setTitle("Payment")
                .setMessage("Payments can't be made here.")
                .setCancelable(false)
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onError(PAYMENT_CANCELED, "Payment cancelled");
                    }
                })
                .show();
    }

    public abstract void onSuccess(String razorpayPaymentId);

    public abstract void onError(int code, String response);
}
