package com.welrora.scanners.config.orca.document;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Written in Java so that Java callers can use the default-argument constructor: enableTestMe
 * defaults to false, configuration and customization to null.
 */
public final class DocumentStandaloneConfig {
    private final Boolean enableTestMe;
    private final DocumentConfig configuration;
    private final DocumentCustomization customization;

    public DocumentStandaloneConfig(Boolean enableTestMe, DocumentConfig configuration, DocumentCustomization customization) {
        this.enableTestMe = enableTestMe;
        this.configuration = configuration;
        this.customization = customization;
    }

    /**
     * Mask bit 1 defaults enableTestMe, bit 2 configuration, bit 4 customization.
     */
    public DocumentStandaloneConfig(Boolean enableTestMe, DocumentConfig configuration, DocumentCustomization customization, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Boolean.FALSE : enableTestMe, (mask & 2) != 0 ? null : configuration, (mask & 4) != 0 ? null : customization);
    }

    public DocumentConfig getConfiguration() {
        return configuration;
    }
}
