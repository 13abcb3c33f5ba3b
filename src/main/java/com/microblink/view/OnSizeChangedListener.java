package com.microblink.view;

/**
 * Told the new size of the recognizer view.
 */
public interface OnSizeChangedListener {
    void onSizeChanged(int width, int height);
}
