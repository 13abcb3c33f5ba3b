package com.microblink.hardware.camera;

/**
 * Reported when the camera's best resolution is too small for recognition.
 */
public class CameraResolutionTooSmallException extends RuntimeException {
}
