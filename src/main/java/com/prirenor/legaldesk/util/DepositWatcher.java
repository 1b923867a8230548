package com.prirenor.legaldesk.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches a deposit field and recomputes the balance as deposit minus advance while an advance is
 * entered, e.g. deposit "₹8000" and advance "₹2000" give "6000". The advance is kept as it is.
 */
public class DepositWatcher implements TextWatcher {

    private final EditText advance;
    private final EditText balance;

    public DepositWatcher(EditText advance, EditText balance) {
        this.advance = advance;
        this.balance = balance;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String strToken = advance.getText().toString().replace("₹", "");
        if (!Utility.isNullOrEmpty(strToken)) {
            String strDeposit = s.toString().replace("₹", "");
            balance.setText("" + ((Utility.isNullOrEmpty(strDeposit) ? 0
                    : Integer.parseInt(strDeposit)) - Integer.parseInt(strToken)));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
