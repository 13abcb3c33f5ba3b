package com.microblink.view.viewfinder.quadview;

/**
 * Where and how the quad view rests when nothing is detected.
 */
public enum QuadViewPreset {
    /** Corner marks around the middle of the screen, a tenth of it in from each side. */
    DEFAULT_CORNERS_FROM_SCAN_ACTIVITY(new float[] {0.1f, 0.1f, 0.9f, 0.1f, 0.9f, 0.9f, 0.1f, 0.9f});

    /** Upper left, upper right, lower right and lower left corner, relative to the screen. */
    final float[] defaultCorners;

    QuadViewPreset(float[] defaultCorners) {
        this.defaultCorners = defaultCorners;
    }
}
