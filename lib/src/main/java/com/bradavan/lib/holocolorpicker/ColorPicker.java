package com.bradavan.lib.holocolorpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The colour wheel of HoloColorPicker with a switch for its Holo-style centre, which shows the
 * previous colour beside the new one.
 */
public class ColorPicker extends com.larswerkman.holocolorpicker.ColorPicker {

    public ColorPicker(Context context) {
        super(context);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHolo(boolean holo) {
        setShowOldCenterColor(holo);
    }
}
