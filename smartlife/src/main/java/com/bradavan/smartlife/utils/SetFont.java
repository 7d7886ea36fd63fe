package com.bradavan.smartlife.utils;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Typeface for the large time display.
 */
public class SetFont {

    public static void setFontSing(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}
