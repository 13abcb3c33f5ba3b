package com.microblink.hardware;

/**
 * Told whether a camera operation succeeded; may be called on any thread.
 */
public interface SuccessCallback {
    void onOperationDone(boolean success);
}
