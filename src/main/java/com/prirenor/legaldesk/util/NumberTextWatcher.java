package com.prirenor.legaldesk.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;

/**
 * Shows an amount field's number in the caller's pattern behind the rupee sign, e.g. "₹15000" for
 * the pattern "#######". The screens strip "₹" and parse the digits back.
 */
public class NumberTextWatcher implements TextWatcher {

    private final EditText editText;
    private final DecimalFormat format;

    public NumberTextWatcher(EditText editText, String pattern) {
        this.editText = editText;
        this.format = new DecimalFormat(pattern);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A watcher that ran before this one may have replaced the text (RentDetails clears an
        // advance above the deposit); the new text stands.
        if (s != editText.getText()) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9-]", "");
        String formatted = digits.matches("-?[0-9]+") ? "₹" + format.format(Long.parseLong(digits)) : "";
        if (!formatted.equals(s.toString())) {
            editText.removeTextChangedListener(this);
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            editText.addTextChangedListener(this);
        }
    }
}
