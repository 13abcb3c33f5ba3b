package com.microblink.recognizers.blinkid;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings of a recognizer that reads both sides of a document, one after the other, into one
 * result; a verification flow screen takes them in its Intent.
 */
public abstract class CombinedRecognizerSettings extends RecognizerSettings {
}
