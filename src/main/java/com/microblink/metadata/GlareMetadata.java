package com.microblink.metadata;

/**
 * Whether glare on the document hides part of it in the frame.
 */
public class GlareMetadata implements Metadata {

    private final boolean glareDetected;

    public GlareMetadata(boolean glareDetected) {
        this.glareDetected = glareDetected;
    }

    public boolean isGlareDetected() {
        return glareDetected;
    }
}
