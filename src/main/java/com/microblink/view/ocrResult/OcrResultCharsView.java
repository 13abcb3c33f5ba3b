package com.microblink.view.ocrResult;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.results.ocr.OcrResult;

/**
 * Shows the characters OCR has read, in a line across the middle of the view. The result holds
 * no positions in the camera frame, so the host's orientation changes nothing but a redraw.
 */
public class OcrResultCharsView extends View implements IOcrResultView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = null;

    public OcrResultCharsView(Context context, AttributeSet attrs, int hostOrientation) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setOcrResult(OcrResult ocrResult) {
        text = ocrResult == null ? null : ocrResult.toString();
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
        if (text != null) {
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
