/*
 * Small helpers for API requests: a connectivity check, and the header map sent with each JSON
 * call.
 */
package com.prirenor.legaldesk.async;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.prirenor.legaldesk.util.Constants;

import java.util.HashMap;
import java.util.Map;

public class AsyncUtils {

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as offline rather than
        // failing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Every request sends a JSON body.
     */
    public static Map<String, String> getCommonHeaders(Context context) {
        // A new map is built on each call, so a caller may add headers without touching anyone
        // else's.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(Constants.HTTP_HEADER_CONTENT_TYPE, "application/json; charset=utf-8");
        return headers;
    }
}
