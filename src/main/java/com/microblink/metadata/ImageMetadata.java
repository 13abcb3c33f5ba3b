package com.microblink.metadata;

import android.graphics.Bitmap;

/**
 * An image from the scan (a frame, a dewarped or a debug image), for the host's image listener.
 */
public class ImageMetadata implements Metadata {

    private final Bitmap image;

    public ImageMetadata(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }
}
