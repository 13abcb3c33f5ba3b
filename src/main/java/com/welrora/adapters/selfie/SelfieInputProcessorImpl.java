/*
 * Parses selfie configuration text into a SelfieConfig. When enableTestMe is true it returns a
 * test-mode config and ignores the rest. Otherwise it reads the optional customization object and
 * its required flavor through an OrcaFlavorDeserializer. The pathComponents field is instance
 * state set during parsing and passed to the error builders and the deserializer, so failures
 * report where in the JSON they occurred; it is kept between calls on the same instance.
 */
package com.welrora.adapters.selfie;

import com.welrora.adapters.common.OrcaExceptionMapper;
import com.welrora.adapters.serialization.FlavorDeserializer;
import com.welrora.adapters.serialization.JSONExtensionsKt;
import com.welrora.adapters.serialization.OrcaFlavorDeserializer;
import com.welrora.scanners.config.orca.common.CommonJsonError;
import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig;
import com.welrora.scanners.config.orca.selfie.SelfieConfig;
import com.welrora.scanners.config.orca.selfie.SelfieCustomization;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.json.JSONObject;

public final class SelfieInputProcessorImpl implements SelfieInputProcessor {
    private final FlavorDeserializer flavorDeserializer;
    /**
     * Starts empty and becomes ["customization"] once a customization object is found.
     */
    private List<String> pathComponents;

    public SelfieInputProcessorImpl() {
        this.pathComponents = CollectionsKt.emptyList();
        this.flavorDeserializer = new OrcaFlavorDeserializer(new OrcaExceptionMapper());
    }

    /**
     * optJSONObject yields null both when the key is absent and when its value is not an object,
     * so either case gives a config without customization.
     */
    private final SelfieCustomization deserializeCustomization(JSONObject json) throws CommonJsonError.DecodingError {
        JSONObject customization = json.optJSONObject("customization");
        if (customization == null) {
            return null;
        }
        // Set before any check so both the missing-value and decoding errors carry the
        // customization path.
        this.pathComponents = CollectionsKt.listOf("customization");
        // An absent flavor key fails here with a missing-value error, not a decoding error.
        if (!customization.has("flavor")) {
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath("flavor", this.pathComponents);
        }
        try {
            OrcaFlavorConfig flavor = this.flavorDeserializer.deserializeOrcaFlavor(customization, this.pathComponents);
            return new SelfieCustomization(flavor);
        } catch (Exception unused) {
            // Any failure while reading the flavor is reported as a decoding error
            throw CommonJsonError.DecodingError.Companion.errorDecodingValueAtPath("flavor", this.pathComponents);
        }
    }

    @Override // com.welrora.adapters.selfie.SelfieInputProcessor
    public SelfieConfig fromJson(String config) throws Exception {
        Intrinsics.checkNotNullParameter(config, "config");
        JSONObject json = new JSONObject(config);
        Boolean enableTestMe = JSONExtensionsKt.getOptBoolean(json, "enableTestMe");
        // areEqual tolerates null, so an absent, false or null flag all fall through to normal
        // parsing.
        if (Intrinsics.areEqual(enableTestMe, Boolean.TRUE)) {
            // The 2 marks the second constructor parameter as defaulted, so customization is never
            // read in test mode.
            return new SelfieConfig(Boolean.TRUE, null, 2, null);
        }
        // The 1 defaults the first parameter, enableTestMe; the text is parsed a second time for
        // this path.
        return new SelfieConfig(null, deserializeCustomization(new JSONObject(config)), 1, null);
    }
}
