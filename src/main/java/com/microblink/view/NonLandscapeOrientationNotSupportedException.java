package com.microblink.view;

/**
 * Thrown when the recognizer view is built in an orientation its recognizers cannot work in; the
 * activities then force landscape.
 */
public class NonLandscapeOrientationNotSupportedException extends RuntimeException {
}
