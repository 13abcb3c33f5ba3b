package com.welrora.scanners.config.orca.cdr;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Written in Java so that Java callers can use the default-argument constructor: enableTestMe
 * defaults to false, configuration and customization to null.
 */
public final class CdrConfig {
    private final Boolean enableTestMe;
    private final CdrOrcaConfig configuration;
    private final CdrCustomization customization;

    public CdrConfig(Boolean enableTestMe, CdrOrcaConfig configuration, CdrCustomization customization) {
        this.enableTestMe = enableTestMe;
        this.configuration = configuration;
        this.customization = customization;
    }

    /**
     * Mask bit 1 defaults enableTestMe, bit 2 configuration, bit 4 customization.
     */
    public CdrConfig(Boolean enableTestMe, CdrOrcaConfig configuration, CdrCustomization customization, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Boolean.FALSE : enableTestMe, (mask & 2) != 0 ? null : configuration, (mask & 4) != 0 ? null : customization);
    }

    public CdrOrcaConfig getConfiguration() {
        return configuration;
    }
}
