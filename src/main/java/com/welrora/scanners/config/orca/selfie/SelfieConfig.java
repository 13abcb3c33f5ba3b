package com.welrora.scanners.config.orca.selfie;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Written in Java so that Java callers can use the default-argument constructor: enableTestMe
 * defaults to false, customization to null.
 */
public final class SelfieConfig {
    private final Boolean enableTestMe;
    private final SelfieCustomization customization;

    public SelfieConfig(Boolean enableTestMe, SelfieCustomization customization) {
        this.enableTestMe = enableTestMe;
        this.customization = customization;
    }

    /**
     * Mask bit 1 defaults enableTestMe, bit 2 customization.
     */
    public SelfieConfig(Boolean enableTestMe, SelfieCustomization customization, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Boolean.FALSE : enableTestMe, (mask & 2) != 0 ? null : customization);
    }

}
