/*
 * Keeps the latest result's character positions as a flat array of x,y pairs, plus the host
 * orientation, and onDraw maps each pair to a dot. Setting either field asks for a redraw.
 * clearOcrResults goes through setOcrResult(null), so clearing and a null result both leave
 * positions null and the view empty.
 */
package com.microblink.view.ocrResult;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.results.ocr.OcrResult;

/**
 * Draws a dot where OCR read each character. Positions are relative to the camera frame, which
 * is landscape; in a portrait host they are turned a quarter to match the screen.
 */
public class OcrResultDotsView extends View implements IOcrResultView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] positions;
    private int hostOrientation;

    public OcrResultDotsView(Context context, AttributeSet attrs, int hostOrientation) {
        super(context, attrs);
        this.hostOrientation = hostOrientation;
        paint.setColor(Color.WHITE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setOcrResult(OcrResult ocrResult) {
        positions = ocrResult == null ? null : ocrResult.getCharPositions();
        postInvalidate();
    }

    @Override
    public void setHostActivityOrientation(int hostOrientation) {
        this.hostOrientation = hostOrientation;
        postInvalidate();
    }

    @Override
    public void clearOcrResults() {
        setOcrResult(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean portrait = hostOrientation == Configuration.ORIENTATION_PORTRAIT;
        // The i + 1 bound skips a trailing unpaired value, and the null check makes an empty view
        // draw nothing.
        for (int i = 0; positions != null && i + 1 < positions.length; i += 2) {
            // Positions are fractions of the frame; portrait turns each pair, so frame (0.2, 0.7)
            // becomes (0.3, 0.2), then is scaled by the view's width and height.
            float x = portrait ? 1 - positions[i + 1] : positions[i];
            float y = portrait ? positions[i] : positions[i + 1];
            canvas.drawCircle(x * getWidth(), y * getHeight(), 4, paint);
        }
    }
}
