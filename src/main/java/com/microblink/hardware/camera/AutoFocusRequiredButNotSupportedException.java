package com.microblink.hardware.camera;

/**
 * Reported when a recognizer needs autofocus and the camera has none.
 */
public class AutoFocusRequiredButNotSupportedException extends RuntimeException {
}
