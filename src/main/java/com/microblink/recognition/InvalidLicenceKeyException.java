package com.microblink.recognition;

/**
 * Thrown when a licence key is refused.
 */
public class InvalidLicenceKeyException extends Exception {

    public InvalidLicenceKeyException(String message) {
        super(message);
    }
}
