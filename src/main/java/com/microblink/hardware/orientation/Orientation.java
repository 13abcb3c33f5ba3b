package com.microblink.hardware.orientation;

/**
 * Orientation of the device or of the recognizer view.
 */
public enum Orientation {
    ORIENTATION_PORTRAIT,
    ORIENTATION_LANDSCAPE_LEFT,
    ORIENTATION_LANDSCAPE_RIGHT
}
