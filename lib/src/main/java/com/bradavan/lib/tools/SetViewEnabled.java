package com.bradavan.lib.tools;

import android.text.TextUtils;
import android.view.View;

public class SetViewEnabled {

    /**
     * Enables the view only when every string is non-empty.
     */
    public static void setViewEnable(View view, String... texts) {
        boolean enabled = true;
        for (String text : texts) {
            if (TextUtils.isEmpty(text)) {
                enabled = false;
            }
        }
        view.setEnabled(enabled);
    }
}
