/*
 * Reports a Razorpay checkout result by writing the payment id or the failure text, plus
 * payment_status, into the fragment's argument bundle and opening PaySuccess with it for both
 * outcomes. onCreate must have run first so the bundle is in hand.
 */
package com.prirenor.legaldesk.fragments;

import android.content.Intent;
import android.os.Bundle;

import com.prirenor.legaldesk.activity.PaySuccess;
import com.razorpay.Checkout;

public class CheckoutFragment extends Checkout {

    Bundle arguments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments=getArguments();
    }

    @Override
    public void onSuccess(String razorpay_payment_id) {

        arguments.putString("razorpay_payment_id",razorpay_payment_id);
        arguments.putString("payment_status","success");
        Intent i = new Intent(getActivity(), PaySuccess.class);
        i.putExtras(arguments);
        startActivity(i);
        // Finishing the host after starting PaySuccess means back navigation does not return to
        // checkout.
        getActivity().finish();
    }

    @Override
    public void onError(int code, String response) {
        arguments.putString("payment_status","unsuccessfull");
        arguments.putString("failure",response);
        Intent intent = new Intent(getActivity(), PaySuccess.class);
        intent.putExtras(arguments);
        startActivity(intent);
        getActivity().finish();
    }
}
