/*
 * Wraps one string as Metadata, so a plain message can be passed like the other metadata kinds.
 */
package com.microblink.metadata;

/**
 * A text for the user.
 */
public class TextMetadata implements Metadata {

    private final String text;

    public TextMetadata(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
