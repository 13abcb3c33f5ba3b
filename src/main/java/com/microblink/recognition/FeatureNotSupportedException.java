package com.microblink.recognition;

import com.microblink.view.NotSupportedReason;

/**
 * Reported when scanning cannot run; the reason says why.
 */
public class FeatureNotSupportedException extends RuntimeException {

    private final NotSupportedReason reason;

    public FeatureNotSupportedException(NotSupportedReason reason) {
        super(reason.name());
        this.reason = reason;
    }

    public NotSupportedReason getReason() {
        return reason;
    }
}
