/*
 * Parcelable predicate on an MRTD result, which MRTDRecognizerSettings passes to native code and
 * parcels.
 */
package com.microblink.recognizers.blinkid.mrtd;

import android.os.Parcelable;
import android.support.annotation.NonNull;

public interface MRZFilter extends Parcelable {
    boolean mrzFilter(@NonNull MRTDRecognitionResult recognitionResult);
}
