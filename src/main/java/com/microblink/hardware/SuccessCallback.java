package com.microblink.hardware;

/**
 * Told whether a camera operation (such as a torch switch) succeeded; may be called on any thread.
 */
public interface SuccessCallback {
    void onOperationDone(boolean success);
}
