package com.microblink.view.ocrResult;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.results.ocr.OcrResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a dot where OCR read each character. Positions are relative to the camera frame, which
 * is landscape; in a portrait host they are turned a quarter to match the screen.
 */
public class OcrResultDotsView extends View implements IOcrResultView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<float[]> positions = new ArrayList<>();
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
    public void addOcrResult(OcrResult ocrResult) {
        if (ocrResult != null && ocrResult.getCharPositions() != null) {
            positions.add(ocrResult.getCharPositions());
            postInvalidate();
        }
    }

    @Override
    public void setHostActivityOrientation(int hostOrientation) {
        this.hostOrientation = hostOrientation;
        postInvalidate();
    }

    @Override
    public void clearOcrResults() {
        positions.clear();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean portrait = hostOrientation == Configuration.ORIENTATION_PORTRAIT;
        for (float[] points : positions) {
            for (int i = 0; i + 1 < points.length; i += 2) {
                float x = portrait ? 1 - points[i + 1] : points[i];
                float y = portrait ? points[i] : points[i + 1];
                canvas.drawCircle(x * getWidth(), y * getHeight(), 4, paint);
            }
        }
    }
}
