/*
 * Static checks for form input shared by the screens.
 */
package com.prirenor.legaldesk.util;

import android.util.Patterns;
import android.widget.EditText;

public class Utility {

    public static boolean isNullOrEmpty(String value) {
        // Whitespace-only text counts as empty.
        return value == null || value.trim().length() == 0;
    }

    public static boolean isNullOrEmpty(EditText editText) {
        return isNullOrEmpty(editText.getText().toString());
    }

    public static boolean isValidEmail(String email) {
        return !isNullOrEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Ten digits, the first 6 to 9, as Indian mobile numbers are.
     */
    public static boolean isValidIndiaPhoneNumber(String phone) {
        // E.g. "9876543210" passes, while "5876543210" and "+919876543210" fail.
        return phone != null && phone.trim().matches("[6-9][0-9]{9}");
    }
}
