package com.microblink.image;

import android.graphics.Bitmap;
import android.os.Parcelable;

/**
 * Given the images the scan reports. Parcelable, so that a host can pass it in an Intent extra.
 */
public interface ImageListener extends Parcelable {
    void onImageAvailable(Bitmap image);
}
