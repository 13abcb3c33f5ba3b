/*
 * Lays out tab views in a row and paints a bar along its bottom edge under the child at the
 * selected index. setSelectedPosition only records the index and asks for a redraw.
 */
package com.microblink.ocr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tabs inside SlidingTabLayout; draws a bar under the selected tab.
 */
class SlidingTabStrip extends LinearLayout {

    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private int selectedPosition = 0;

    SlidingTabStrip(Context context) {
        super(context);
        // A LinearLayout skips onDraw by default, and without this the bar would never be painted.
        setWillNotDraw(false);
        indicatorPaint.setColor(Color.WHITE);
        // Three density-independent pixels converted to pixels; at density 2 the bar is 6 px tall.
        indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
    }

    void setSelectedPosition(int position) {
        selectedPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index out of range, so an unmatched position draws no bar
        // instead of failing.
        View selected = getChildAt(selectedPosition);
        if (selected != null) {
            canvas.drawRect(selected.getLeft(), getHeight() - indicatorHeight, selected.getRight(), getHeight(), indicatorPaint);
        }
    }
}
