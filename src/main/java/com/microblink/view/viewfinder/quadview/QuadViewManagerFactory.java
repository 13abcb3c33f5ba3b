package com.microblink.view.viewfinder.quadview;

import com.microblink.view.recognition.RecognizerView;

/**
 * Makes quad views from presets.
 */
public final class QuadViewManagerFactory {

    private QuadViewManagerFactory() {
    }

    /**
     * Adds a quad view at the preset's resting place over the camera of recognizerView.
     */
    public static QuadViewManager createQuadViewFromPreset(RecognizerView recognizerView, QuadViewPreset preset) {
        return new QuadViewManager(recognizerView, preset.defaultCorners);
    }
}
