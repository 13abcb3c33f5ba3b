package com.microblink.view;

import android.graphics.Rect;

/**
 * Told by the recognizer view about the camera: preview start and stop, autofocus, a missing
 * permission and errors.
 */
public interface CameraEventsListener {
    void onCameraPreviewStarted();

    void onCameraPreviewStopped();

    void onError(Throwable exc);

    void onAutofocusStarted(Rect[] focusingAreas);

    void onAutofocusStopped(Rect[] focusingAreas);

    void onAutofocusFailed();

    void onCameraPermissionDenied();
}
