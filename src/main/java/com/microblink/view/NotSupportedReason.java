package com.microblink.view;

/**
 * Why scanning cannot run; carried by FeatureNotSupportedException.
 */
public enum NotSupportedReason {
    BLACKLISTED_DEVICE,
    NO_CAMERA,
    NO_AUTOFOCUS_CAMERA,
    UNSUPPORTED_ANDROID_VERSION,
    UNSUPPORTED_PROCESSOR_ARCHITECTURE,
    CUSTOM_UI_FORBIDDEN,
    INVALID_LICENSE_KEY
}
