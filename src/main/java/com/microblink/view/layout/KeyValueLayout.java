package com.microblink.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout which displays two child views, such that the first view
 * is aligned to the left of the layout and the second child is aligned
 * to the right of the layout. If there is not enough space between child views
 * for them to be displayed on the same row, views will be displayed on different
 * rows.
 */
public class KeyValueLayout extends ViewGroup {

    /**
     * Cached by onMeasure and read by onLayout, so a layout pass relies on a prior measure pass.
     */
    private int keyWidth;
    private int keyHeight;
    private int valueWidth;
    private int valueHeight;


    public KeyValueLayout(Context context) {
        super(context);
    }

    public KeyValueLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyValueLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() != 2) {
            throw new IllegalStateException("KeyValueLayout accepts exactly 2 child views.");
        }
        // Right edge of the content area in layout coordinates, so the value view is aligned flush
        // right inside the padding.
        int width = getMeasuredWidth() - getPaddingRight();
        l = getPaddingLeft();
        t = getPaddingTop();

        View keyView = getChildAt(0);
        keyView.layout(l, t, l + keyWidth, t + keyHeight);

        View valueView = getChildAt(1);
        // Stacks only when the value's left edge would cross the key's right edge; touching edges
        // still share one row.
        if (width - valueWidth < (l + keyWidth)) {
            t = t + keyHeight;
        }

        valueView.layout(width - valueWidth, t, width, t + valueHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets a provisional measured size, used for the available content width before the final
        // size replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() != 2) {
            throw new IllegalStateException("KeyValueLayout accepts exactly 2 child views.");
        }
        int width = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        int height;

        View keyView = getChildAt(0);
        measureChild(keyView, widthMeasureSpec, heightMeasureSpec);
        keyWidth = keyView.getMeasuredWidth();
        keyHeight = keyView.getMeasuredHeight();

        View valueView = getChildAt(1);
        measureChild(valueView, widthMeasureSpec, heightMeasureSpec);
        valueWidth = valueView.getMeasuredWidth();
        valueHeight = valueView.getMeasuredHeight();

        height = Math.max(keyHeight, valueHeight);
        // Matches onLayout's test: with 200px content, a 120px key and a 100px value need 220px,
        // so the heights are summed.
        if (keyWidth + valueWidth > width) {
            height = keyHeight + valueHeight;
        }

        setMeasuredDimension(resolveSize(keyWidth + valueWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }
}
