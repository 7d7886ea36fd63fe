package com.bradavan.smartlife.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bradavan.smartlife.R;

/**
 * A text option that shows whether it is the chosen one: green text and a check mark on the right
 * when checked, plain black text otherwise.
 */
public class SelectTextView extends TextView {

    public SelectTextView(Context context) {
        super(context);
    }

    public SelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChecked(boolean checked) {
        if (checked) {
            setTextColor(getResources().getColor(R.color.green_bg));
            setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.checkbox_on_background, 0);
        } else {
            setTextColor(getResources().getColor(R.color.black_font));
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
