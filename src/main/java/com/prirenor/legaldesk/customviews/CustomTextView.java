/*
 * Sets the Roboto-Regular font from the assets on each instance when it is inflated from a layout.
 */
package com.prirenor.legaldesk.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the app's font (assets/Roboto-Regular.ttf).
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor's preview, which draws the view in the default font.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf"));
        }
    }
}
