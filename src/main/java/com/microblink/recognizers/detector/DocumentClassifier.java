package com.microblink.recognizers.detector;

import android.os.Parcelable;

/**
 * Tells which document a detected one is; detector recognizer settings hand it to the engine.
 */
public interface DocumentClassifier extends Parcelable {
}
