package com.microblink.recognition;

/**
 * Reported when a native recognizer fails to start.
 */
public class RecognizerError extends Error {
}
