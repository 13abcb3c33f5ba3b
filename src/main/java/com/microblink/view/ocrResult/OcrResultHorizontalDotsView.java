package com.microblink.view.ocrResult;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.results.ocr.OcrResult;

/**
 * Shows how much OCR has read as a centred row of dots across the middle of the view, one dot per
 * character read (spaces left out). The result holds no positions in the camera frame, so the
 * host's orientation changes nothing but a redraw.
 */
public class OcrResultHorizontalDotsView extends View implements IOcrResultView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int dots = 0;

    public OcrResultHorizontalDotsView(Context context, AttributeSet attrs, int hostOrientation) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setOcrResult(OcrResult ocrResult) {
        dots = ocrResult == null ? 0 : ocrResult.toString().replaceAll("\\s", "").length();
        postInvalidate();
    }

    @Override
    public void setHostActivityOrientation(int orientation) {
        postInvalidate();
    }

    @Override
    public void clearOcrResults() {
        setOcrResult(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = 3 * radius;
        float x = (getWidth() - (dots - 1) * step) / 2f;
        for (int i = 0; i < dots; i++, x += step) {
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
        }
    }
}
