package com.microblink.view.viewfinder;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.detectors.points.PointsDetectorResult;

/**
 * Draws the points a detector found. The points are relative to the camera frame, which is
 * landscape; in a portrait host they are turned a quarter to match the screen.
 */
public class PointSetView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int hostOrientation;
    private final float pointRadius;
    private float[] points = null;

    public PointSetView(Context context, AttributeSet attrs, int hostOrientation) {
        this(context, attrs, hostOrientation, 6, Color.GREEN);
    }

    /**
     * @param pointRadius radius of each point, in pixels
     * @param pointColor colour of the points
     */
    public PointSetView(Context context, AttributeSet attrs, int hostOrientation, float pointRadius, int pointColor) {
        super(context, attrs);
        this.hostOrientation = hostOrientation;
        this.pointRadius = pointRadius;
        paint.setColor(pointColor);
    }

    /**
     * @param hostOrientation Configuration.ORIENTATION_PORTRAIT or _LANDSCAPE
     */
    public void setHostActivityOrientation(int hostOrientation) {
        this.hostOrientation = hostOrientation;
        postInvalidate();
    }

    /**
     * Shows the result's points; null clears them.
     */
    public void setPointsDetectionResult(PointsDetectorResult result) {
        points = result == null ? null : result.getPoints();
        postInvalidate();
    }

    /**
     * Points are drawn at once, so no animation is ever in progress.
     */
    public boolean isAnimationInProgress() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (points == null) {
            return;
        }
        boolean portrait = hostOrientation == Configuration.ORIENTATION_PORTRAIT;
        for (int i = 0; i + 1 < points.length; i += 2) {
            float x = portrait ? 1 - points[i + 1] : points[i];
            float y = portrait ? points[i] : points[i + 1];
            canvas.drawCircle(x * getWidth(), y * getHeight(), pointRadius, paint);
        }
    }
}
