/*
 * Parses a JSON configuration string into a CdrConfig. When enableTestMe is true the result is a
 * bare test configuration; otherwise it is built from an optional customization section, read by
 * the flavor deserializer, and a required configuration section, read by the supported-countries
 * deserializer. Each step first replaces the shared pathComponents list with its section name, so
 * errors can report where they arose.
 */
package com.welrora.adapters.cdr;

import com.welrora.adapters.common.OrcaExceptionMapper;
import com.welrora.adapters.common.SupportedCountriesDeserializer;
import com.welrora.adapters.common.SupportedCountriesDeserializerImpl;
import com.welrora.adapters.serialization.FlavorDeserializer;
import com.welrora.adapters.serialization.JSONExtensionsKt;
import com.welrora.adapters.serialization.OrcaFlavorDeserializer;
import com.welrora.scanners.config.orca.cdr.CdrConfig;
import com.welrora.scanners.config.orca.cdr.CdrCustomization;
import com.welrora.scanners.config.orca.cdr.CdrOrcaConfig;
import com.welrora.scanners.config.orca.common.CommonJsonError;
import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

public final class CdrInputProcessorImpl implements CdrInputProcessor {

    @NotNull
    private final FlavorDeserializer flavorDeserializer;
    @NotNull
    private final SupportedCountriesDeserializer supportedCountriesDeserializer;
    /**
     * Path prefix for error reporting; it is replaced with a one-element list each time a section
     * is read, and is passed to the deserializers and error factories.
     */
    @NotNull
    private List<String> pathComponents;

    public CdrInputProcessorImpl(
            @NotNull FlavorDeserializer flavorDeserializer,
            @NotNull SupportedCountriesDeserializer supportedCountriesDeserializer
    ) {
        this.flavorDeserializer = flavorDeserializer;
        this.supportedCountriesDeserializer = supportedCountriesDeserializer;
        this.pathComponents = new ArrayList<>();
    }

    public CdrInputProcessorImpl() {
        // Mask 3 sets bits 1 and 2, so the mask constructor creates both deserializers instead of
        // keeping the nulls passed.
        this(null, null, 3, null);
    }

    @Override
    public CdrConfig fromJson(String configJson) throws Exception {
        // Malformed input makes the JSONObject constructor throw, and that exception leaves
        // fromJson unchanged.
        JSONObject json = new JSONObject(configJson);
        Boolean enableTestMe = JSONExtensionsKt.getOptBoolean(json, "enableTestMe");
        CdrConfig configuration;
        // areEqual compares without unboxing, so a null from getOptBoolean takes the else branch
        // instead of throwing.
        if (Intrinsics.areEqual(enableTestMe, Boolean.TRUE)) {
            // Mask 6 sets bits 2 and 4, so the configuration and customization arguments take
            // their defaults instead of the nulls passed.
            configuration = new CdrConfig(Boolean.TRUE, null, null, 6, null);
        } else {
            // Customization runs first and sets pathComponents to ["customization"];
            // deserializeConfiguration then sets it to ["configuration"].
            CdrCustomization customization = deserializeCustomization(json);
            CdrOrcaConfig cdrOrcaConfig = deserializeConfiguration(json);
            configuration = new CdrConfig(null, cdrOrcaConfig, customization, 1, null);
        }
        return configuration;
    }

    private CdrOrcaConfig deserializeConfiguration(JSONObject json) throws CommonJsonError.IncorrectConfiguration {
        JSONObject config = json.optJSONObject("configuration");
        // optJSONObject yields null both when the key is absent and when its value is not an
        // object, so either case throws the shared IncorrectConfiguration instance.
        if (config == null) {
            throw CommonJsonError.IncorrectConfiguration.INSTANCE;
        } else {
            this.pathComponents = CollectionsKt.listOf("configuration");
            return new CdrOrcaConfig(this.supportedCountriesDeserializer.deserialize(this.pathComponents, config));
        }
    }

    private CdrCustomization deserializeCustomization(JSONObject json) throws CommonJsonError.DecodingError {
        JSONObject customization = json.optJSONObject("customization");
        if (customization == null) {
            // A missing customization section is allowed and leaves the result without
            // customization.
            return null;
        } else {
            this.pathComponents = CollectionsKt.listOf("customization");
            if (!customization.has("flavor")) {
                // This check sits outside the try, so a missing flavor key is reported as a
                // missing value rather than being turned into a decoding error by the catch below.
                throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath("flavor", this.pathComponents);
            }
            try {
                OrcaFlavorConfig orcaFlavorConfig = this.flavorDeserializer.deserializeOrcaFlavor(customization, this.pathComponents);
                return new CdrCustomization(orcaFlavorConfig);
            } catch (Exception e) {
                // Any failure while reading the customization is reported as a decoding error of "flavor".
                throw CommonJsonError.DecodingError.Companion.errorDecodingValueAtPath("flavor", this.pathComponents);
            }
        }
    }

    // Bits set in mask select the default value for the matching argument.
    public CdrInputProcessorImpl(FlavorDeserializer flavorDeserializer, SupportedCountriesDeserializer supportedCountriesDeserializer, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(
                ((mask & 1) != 0) ? new OrcaFlavorDeserializer(new OrcaExceptionMapper()) : flavorDeserializer,
                ((mask & 2) != 0) ? new SupportedCountriesDeserializerImpl() : supportedCountriesDeserializer
        );
    }
}
