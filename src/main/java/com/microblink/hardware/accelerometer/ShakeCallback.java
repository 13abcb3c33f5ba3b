package com.microblink.hardware.accelerometer;

/**
 * Told when the device starts and stops being shaken; may be called on any thread.
 */
public interface ShakeCallback {
    void onShakingStarted();

    void onShakingStopped();
}
