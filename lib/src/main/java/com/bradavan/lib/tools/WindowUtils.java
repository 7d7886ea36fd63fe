/*
 * showLoadPopupWindow builds a white label on translucent black, shows it and returns the
 * PopupWindow. The caller keeps that window and passes it to closePW when the request ends.
 */
package com.bradavan.lib.tools;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small "loading" popup shown over a view while a request runs.
 */
public class WindowUtils {

    public static PopupWindow showLoadPopupWindow(Context context, View anchor, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xcc000000);
        textView.setPadding(30, 20, 30, 20);
        PopupWindow popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The anchor supplies only the window to show in; Gravity.CENTER with offsets 0, 0 centres
        // the label in that window.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * Null or already-dismissed windows are ignored, so closePW can be called more than once.
     */
    public static void closePW(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
