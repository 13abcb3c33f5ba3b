/*
 * The constructor adds a QuadView holding its own copy of the resting corners. Each animate call
 * blends those corners over 200 ms from wherever they are now to a target array. QuadView's
 * corners array is the shared state: the animator writes it and onDraw reads it, both on the main
 * thread. configurationChanged only changes the orientation used for later detections, so a quad
 * already drawn stays put until the next animate call.
 */
package com.microblink.view.viewfinder.quadview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.microblink.detectors.quad.QuadDetectorResult;
import com.microblink.view.recognition.RecognizerView;

/**
 * Moves a quad, drawn as four corner marks over the camera, between its resting place and the
 * quadrilateral a detector found. Detected corners are relative to the camera frame, which is
 * landscape; in a portrait host they are turned a quarter to match the screen.
 */
public class QuadViewManager {

    private static final long ANIMATION_MS = 200;

    private final float[] defaultCorners;
    private final QuadView quadView;
    private int hostOrientation;
    private ValueAnimator animator = null;

    QuadViewManager(RecognizerView recognizerView, float[] defaultCorners) {
        this.defaultCorners = defaultCorners;
        this.hostOrientation = recognizerView.getHostScreenOrientation();
        // Cloned because animations write into the view's array, and defaultCorners must stay
        // unchanged for animateQuadToDefaultPosition.
        quadView = new QuadView(recognizerView.getContext(), defaultCorners.clone());
        recognizerView.addChildView(quadView, false);
    }

    public void configurationChanged(RecognizerView recognizerView, Configuration newConfig) {
        hostOrientation = newConfig.orientation;
        quadView.postInvalidate();
    }

    public void animateQuadToDefaultPosition() {
        animateTo(defaultCorners);
    }

    public void animateQuadToDetectionPosition(QuadDetectorResult result) {
        // Works on a copy, so the turn below does not write into the array getCorners returns.
        float[] corners = result.getCorners().clone();
        if (hostOrientation == Configuration.ORIENTATION_PORTRAIT) {
            for (int i = 0; i + 1 < corners.length; i += 2) {
                float x = corners[i];
                // Portrait turns a frame point a quarter, so (0.25, 0.1) becomes (0.9, 0.25).
                corners[i] = 1 - corners[i + 1];
                corners[i + 1] = x;
            }
        }
        animateTo(corners);
    }

    public boolean isAnimationInProgress() {
        // Read once into a local, so the null check and isRunning see the same animator even if
        // animateTo replaces it meanwhile.
        ValueAnimator current = animator;
        return current != null && current.isRunning();
    }

    /** Detection results may come off the main thread; the animation runs on it. */
    private void animateTo(final float[] target) {
        quadView.post(new Runnable() {
            @Override
            public void run() {
                if (animator != null) {
                    animator.cancel();
                }
                // Starts from the corners as drawn now, so a cancelled animation is continued from
                // mid-way rather than jumping back.
                final float[] start = quadView.corners.clone();
                animator = ValueAnimator.ofFloat(0, 1);
                animator.setDuration(ANIMATION_MS);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float f = (Float) animation.getAnimatedValue();
                        for (int i = 0; i < start.length; i++) {
                            // f runs from 0 to 1, so a corner at 0.2 heading for 0.6 sits at 0.4
                            // when f is 0.5; target must be at least as long as start.
                            quadView.corners[i] = start[i] + (target[i] - start[i]) * f;
                        }
                        quadView.invalidate();
                    }
                });
                animator.start();
            }
        });
    }

    private static class QuadView extends View {

        /** Each corner mark runs this share of the way to each neighbouring corner. */
        private static final float MARK = 0.2f;

        final float[] corners;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        QuadView(Context context, float[] corners) {
            super(context);
            this.corners = corners;
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(6);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            for (int c = 0; c < 4; c++) {
                float x = corners[2 * c] * w;
                float y = corners[2 * c + 1] * h;
                // The corner's two neighbours in the ring; (c + 3) % 4 is c - 1 kept non-negative,
                // so corner 0 pairs with 1 and 3.
                for (int n : new int[] {(c + 1) % 4, (c + 3) % 4}) {
                    float nx = corners[2 * n] * w;
                    float ny = corners[2 * n + 1] * h;
                    // Corners 100 px apart give a 20 px stroke from each end.
                    canvas.drawLine(x, y, x + (nx - x) * MARK, y + (ny - y) * MARK, paint);
                }
            }
        }
    }
}
