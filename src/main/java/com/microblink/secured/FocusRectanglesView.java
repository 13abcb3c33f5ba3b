/*
 * Keeps the last array of focusing areas it was given and draws each one on every pass;
 * setRectangles swaps the array in and asks for a redraw.
 */
package com.microblink.secured;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Draws the camera's focusing areas, in this view's coordinates, as outlined rectangles; null
 * clears them.
 */
public class FocusRectanglesView extends View {

    private final Paint paint = new Paint();
    private Rect[] rectangles = null;

    public FocusRectanglesView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.YELLOW);
    }

    public void setRectangles(Rect[] rectangles) {
        this.rectangles = rectangles;
        // postInvalidate lets this be called off the main thread; the array is stored as given, so
        // later changes to it show on the next draw.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rectangles != null) {
            for (Rect rectangle : rectangles) {
                canvas.drawRect(rectangle, paint);
            }
        }
    }
}
