package com.microblink.view.recognition;

import android.os.Parcelable;

/**
 * A scan result listener that a host passes to a screen in its Intent.
 */
public interface ParcelableScanResultListener extends ScanResultListener, Parcelable {
}
