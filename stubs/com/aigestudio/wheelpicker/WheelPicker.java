/*
 * Stand-in for the com.aigestudio.wheelpicker library (WheelPicker), which no reachable registry
 * serves: a View that shows a list as a vertical wheel around the current item; dragging moves the
 * current item by whole rows.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int COLOR_CURRENT = Color.parseColor("#333333");
    private static final int COLOR_OTHER = Color.parseColor("#999999");

    private final Paint paint;
    private final float textSize;
    private final int itemHeight;

    private List<?> data = new ArrayList<Object>();
    private int visibleItemCount = 5;
    private boolean cyclic;
    private boolean curved;
    private int currentPosition;
    private OnItemSelectedListener listener;

    /** Y of the last point a whole-row move was counted from. */
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        itemHeight = Math.max(1, Math.round(textSize * 2));
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<Object>() : data;
        if (currentPosition >= this.data.size()) {
            currentPosition = Math.max(0, this.data.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Curved only changes the drawing: text shrinks with its distance from the centre row. */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    /** Sets the current item without calling the listener. */
    public void setSelectedItemPosition(int position) {
        if (data.size() > 0) {
            position = Math.max(0, Math.min(position, data.size() - 1));
        }
        currentPosition = Math.max(0, position);
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = paint.measureText("00");
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(textWidth) + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = data.size();
        if (size == 0) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int above = visibleItemCount / 2;
        for (int offset = -above; offset < visibleItemCount - above; offset++) {
            int index = currentPosition + offset;
            if (cyclic) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float scale = curved ? 1f - 0.5f * Math.abs(offset) / (above + 1) : 1f;
            paint.setTextSize(textSize * scale);
            paint.setColor(offset == 0 ? COLOR_CURRENT : COLOR_OTHER);
            float rowCenter = centerY + offset * itemHeight;
            float baseline = rowCenter - (paint.ascent() + paint.descent()) / 2f;
            canvas.drawText(String.valueOf(data.get(index)), centerX, baseline, paint);
        }
        paint.setTextSize(textSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up by one row height brings the next item to the centre.
                int rows = (int) ((lastY - event.getY()) / itemHeight);
                if (rows != 0) {
                    lastY -= rows * itemHeight;
                    moveBy(rows);
                }
                return true;
            // Lifting the finger ends the drag here, with no fling. The wheel stays on the last
            // whole row reached, and any part-row left over is dropped. The library's picker
            // instead keeps scrolling with the release velocity and settles on a row by animation.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(int rows) {
        int size = data.size();
        if (size == 0) {
            return;
        }
        int position = currentPosition + rows;
        if (cyclic) {
            position = ((position % size) + size) % size;
        } else {
            position = Math.max(0, Math.min(position, size - 1));
        }
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        invalidate();
        // The listener is called on every move event that shifts the current item, so it can fire
        // several times in one drag. The library calls it once, when the scroll comes to rest.
        if (listener != null) {
            listener.onItemSelected(this, data.get(position), position);
        }
    }
}
