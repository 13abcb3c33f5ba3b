package com.microblink.metadata;

/**
 * Something the recognizer reports while it scans: a text, a detection, an image.
 */
public interface Metadata {
}
