package com.microblink.ocr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.geometry.Rectangle;

/**
 * Shades the screen outside the scanning region and frames the region. The region is relative to
 * this view (0 to 1), as the recognizer view's scanning region is.
 */
public class RoiOverlayView extends View {

    /**
     * Told when an animated change of the region has ended.
     */
    public interface RoiAnimationCallback {
        void onAnimationFinish();
    }

    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF region = new RectF(0f, 0f, 1f, 1f);
    private ValueAnimator animator;

    public RoiOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the region at once, ending any animation.
     */
    public void setScanningRegion(Rectangle scanningRegion) {
        if (animator != null) {
            animator.cancel();
        }
        region = scanningRegion.toRectF();
        invalidate();
    }

    /**
     * Moves the shown region to the given one over the given time; then runs onFinish (also when
     * setScanningRegion cuts the animation short). A newer animated change replaces this one, and
     * only the newer onFinish runs.
     */
    public void setScanningRegionAnimated(Rectangle scanningRegion, int durationMs, final Runnable onFinish) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        final RectF from = new RectF(region);
        final RectF to = scanningRegion.toRectF();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                region = new RectF(from.left + (to.left - from.left) * f, from.top + (to.top - from.top) * f,
                        from.right + (to.right - from.right) * f, from.bottom + (to.bottom - from.bottom) * f);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                region = to;
                invalidate();
                onFinish.run();
            }
        });
        animator.start();
    }

    public void setScanningRegionAnimated(Rectangle scanningRegion, long durationMs, final RoiAnimationCallback callback) {
        setScanningRegionAnimated(scanningRegion, (int) durationMs, new Runnable() {
            @Override
            public void run() {
                callback.onAnimationFinish();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        RectF r = new RectF(region.left * w, region.top * h, region.right * w, region.bottom * h);
        canvas.drawRect(0, 0, w, r.top, shadePaint);
        canvas.drawRect(0, r.bottom, w, h, shadePaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, shadePaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, shadePaint);
        canvas.drawRect(r, framePaint);
    }
}
