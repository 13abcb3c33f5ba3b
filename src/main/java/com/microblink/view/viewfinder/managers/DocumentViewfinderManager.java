/*
 * showSplashScreen sets the text, icon and fill colour at full opacity. clearSplashScreen runs one
 * ValueAnimator from 1 to 0 that scales the alpha of the message, the icon and the viewfinder fill
 * together, then hides them. The fade field holds the pending or running animator, so either call
 * can cancel it. A cancelled fade leaves the views as they are and never calls its listener.
 */
package com.microblink.view.viewfinder.managers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.view.viewfinder.ViewfinderShapeView;

/**
 * Shows a splash screen inside the viewfinder (a message and an icon on a coloured fill) and
 * fades it out again.
 */
public class DocumentViewfinderManager {

    /**
     * Told, on the main thread, when the splash screen is gone.
     */
    public interface OnClearSplashFinishedListener {
        void onSplashCleared();
    }

    private final ViewfinderShapeView viewfinder;
    private final TextView message;
    private final ImageView icon;
    private int splashColor = Color.TRANSPARENT;
    /**
     * Null when no fade is pending or running; cleared in onAnimationEnd only when the fade
     * finished without being cancelled.
     */
    private ValueAnimator fade = null;

    public DocumentViewfinderManager(ViewfinderShapeView viewfinder, TextView message, ImageView icon) {
        this.viewfinder = viewfinder;
        this.message = message;
        this.icon = icon;
    }

    /**
     * Shows the message and the icon on the given fill colour, stopping a fade in progress.
     */
    public void showSplashScreen(String text, @DrawableRes int iconRes, @ColorRes int colorRes) {
        if (fade != null) {
            fade.cancel();
        }
        // The resolved colour is kept so setSplashAlpha can scale its own alpha on each fade step.
        splashColor = ContextCompat.getColor(viewfinder.getContext(), colorRes);
        message.setText(text);
        icon.setImageResource(iconRes);
        setSplashAlpha(1f);
        message.setVisibility(View.VISIBLE);
        icon.setVisibility(View.VISIBLE);
    }

    /**
     * After delayMs, fades the splash screen out over durationMs, then hides it and tells the
     * listener.
     */
    public void clearSplashScreen(long delayMs, long durationMs, final OnClearSplashFinishedListener listener) {
        if (fade != null) {
            fade.cancel();
        }
        fade = ValueAnimator.ofFloat(1f, 0f);
        fade.setStartDelay(delayMs);
        fade.setDuration(durationMs);
        fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSplashAlpha((Float) animation.getAnimatedValue());
            }
        });
        fade.addListener(new AnimatorListenerAdapter() {
            // Cancelling a ValueAnimator calls onAnimationCancel and then onAnimationEnd. This
            // flag stops a replaced fade from hiding a newly shown splash screen or nulling fade,
            // which by then holds the newer animator.
            private boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                fade = null;
                message.setVisibility(View.INVISIBLE);
                icon.setVisibility(View.INVISIBLE);
                viewfinder.setInnerColor(Color.TRANSPARENT);
                if (listener != null) {
                    listener.onSplashCleared();
                }
            }
        });
        fade.start();
    }

    private void setSplashAlpha(float alpha) {
        message.setAlpha(alpha);
        icon.setAlpha(alpha);
        // The fill's alpha is the colour's own alpha scaled by the fade, so alpha 200 at 0.5 gives
        // 100.
        int fill = Math.round(Color.alpha(splashColor) * alpha);
        viewfinder.setInnerColor(Color.argb(fill, Color.red(splashColor), Color.green(splashColor), Color.blue(splashColor)));
    }
}
