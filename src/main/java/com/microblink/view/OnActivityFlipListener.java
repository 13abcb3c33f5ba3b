package com.microblink.view;

/**
 * Told when the host activity turns to the opposite orientation (a flip the system reports as no
 * configuration change).
 */
public interface OnActivityFlipListener {
    void onActivityFlip();
}
