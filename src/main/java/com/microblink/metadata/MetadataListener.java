package com.microblink.metadata;

/**
 * Told each metadata the recognizer reports; may be called off the main thread.
 */
public interface MetadataListener {
    void onMetadataAvailable(Metadata metadata);
}
