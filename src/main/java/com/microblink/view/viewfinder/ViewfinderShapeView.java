package com.microblink.view.viewfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame the user fits the document into: a white border, filled with a colour while a splash
 * screen shows inside it.
 */
public class ViewfinderShapeView extends View {

    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inner = new Paint();

    public ViewfinderShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(4);
        border.setColor(Color.WHITE);
        inner.setColor(Color.TRANSPARENT);
    }

    /**
     * @param color the fill inside the border; Color.TRANSPARENT for none.
     */
    public void setInnerColor(int color) {
        inner.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), inner);
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, border);
    }
}
