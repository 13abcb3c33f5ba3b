/*
 * Parses a JSON configuration string into a DocumentStandaloneConfig. When enableTestMe is true
 * the result is a bare test configuration; otherwise it holds an optional customization, read by
 * the flavor deserializer, and a required configuration object that yields a document type and
 * supported countries. Each reading step first replaces the shared pathComponents list with its
 * section name, and that list goes to the deserializers and error factories so failures name their
 * location. The mask constructors build any defaulted collaborators, and the default flavor
 * deserializer receives the same exception mapper the class keeps.
 */
package com.welrora.adapters.document;

import com.welrora.adapters.CommonExceptionMapper;
import com.welrora.adapters.common.ExceptionMapper;
import com.welrora.adapters.common.SupportedCountriesDeserializer;
import com.welrora.adapters.common.SupportedCountriesDeserializerImpl;
import com.welrora.adapters.serialization.FlavorDeserializer;
import com.welrora.adapters.serialization.JSONExtensionsKt;
import com.welrora.adapters.serialization.OrcaFlavorDeserializer;
import com.welrora.scanners.config.orca.common.CommonJsonError;
import com.welrora.scanners.config.orca.document.DocumentConfig;
import com.welrora.scanners.config.orca.document.DocumentCustomization;
import com.welrora.scanners.config.orca.document.DocumentStandaloneConfig;
import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig;

import g8.DocumentType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class DocumentInputProcessorImpl implements DocumentInputProcessor {
    @NotNull
    private final ExceptionMapper exceptionMapper;
    @NotNull
    private FlavorDeserializer flavorDeserializer;
    @NotNull
    private final SupportedCountriesDeserializer supportedCountriesDeserializer;
    /**
     * Holds the section path used by the most recent reading step; it starts empty and is
     * replaced, not appended to.
     */
    @NotNull
    private List<String> pathComponents;

    public DocumentInputProcessorImpl(
            @NotNull ExceptionMapper exceptionMapper,
            @NotNull FlavorDeserializer flavorDeserializer,
            @NotNull SupportedCountriesDeserializer supportedCountriesDeserializer
    ) {
        this.exceptionMapper = exceptionMapper;
        this.flavorDeserializer = flavorDeserializer;
        this.supportedCountriesDeserializer = supportedCountriesDeserializer;
        this.pathComponents = new ArrayList<>();
    }

    public DocumentInputProcessorImpl() {
        // Mask 7 sets bits 1, 2 and 4, so the exception mapper, flavor deserializer and
        // supported-countries deserializer are all defaulted.
        this(null, null, null, 7, null);
    }

    @Override
    public DocumentStandaloneConfig fromJson(String configJson) throws Exception {
        JSONObject json = new JSONObject(configJson);
        Boolean enableTestMe = JSONExtensionsKt.getOptBoolean(json, "enableTestMe");
        DocumentStandaloneConfig configuration;
        if (Intrinsics.areEqual(enableTestMe, Boolean.TRUE)) {
            // Mask 6 leaves only the first argument as given, so the configuration and
            // customization fall to their defaults.
            configuration = new DocumentStandaloneConfig(Boolean.TRUE, null, null, 6, null);
        } else {
            // Customization is read before the configuration object is checked, so an input with a
            // bad flavor and no configuration reports the flavor error.
            DocumentCustomization customization = deserializeCustomization(json);
            JSONObject config = json.optJSONObject("configuration");
            // A missing configuration key and a non-object value both throw
            // IncorrectConfiguration; this check also means deserializeDocumentType never receives
            // null from here.
            if (config == null) {
                throw CommonJsonError.IncorrectConfiguration.INSTANCE;
            }

            DocumentConfig documentConfig = deserializeConfiguration(config);

            configuration = new DocumentStandaloneConfig(null, documentConfig, customization, 1, null);
        }
        return configuration;
    }

    private DocumentConfig deserializeConfiguration(JSONObject json) throws Exception {
        this.pathComponents = CollectionsKt.listOf("configuration");
        // Java evaluates arguments left to right, so the document type is read, and any error from
        // it thrown, before supported countries are deserialized with the same path.
        return new DocumentConfig(this.deserializeDocumentType(json), this.supportedCountriesDeserializer.deserialize(this.pathComponents, json));
    }

    private DocumentCustomization deserializeCustomization(JSONObject json) throws CommonJsonError.DecodingError {
        JSONObject customization = json.optJSONObject("customization");
        if (customization == null) {
            return null;
        } else {
            DocumentCustomization documentCustomization;
            this.pathComponents = CollectionsKt.listOf("customization");
            if (!customization.has("flavor")) {
                throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath("flavor", this.pathComponents);
            }
            try {
                OrcaFlavorConfig orcaFlavorConfig = this.flavorDeserializer.deserializeOrcaFlavor(customization, this.pathComponents);
                documentCustomization = new DocumentCustomization(orcaFlavorConfig);
            } catch (Exception e) {
                // Any failure while reading the customization is reported as a decoding error of "flavor".
                throw CommonJsonError.DecodingError.Companion.errorDecodingValueAtPath("flavor", this.pathComponents);
            }

            return documentCustomization;
        }
    }

    private DocumentType deserializeDocumentType(JSONObject json) throws Exception {
        // Reset here as well, so document-type errors name the configuration section whichever
        // step ran before.
        this.pathComponents = CollectionsKt.listOf("configuration");
        // When the object is null or getOptString yields null, control reaches the missing-value
        // error at the end.
        if (json != null) {
            String value = JSONExtensionsKt.getOptString(json, "documentType");
            if (value != null) {
                // Accepts both the camel-case keys and the human-readable document names.
                switch (value) {
                    case "frenchIdCard":
                        return DocumentType.FRENCH_ID_CARD;
                    case "idCard":
                        return DocumentType.ID_CARD;
                    case "driversLicense":
                        return DocumentType.DRIVERS_LICENSE;
                    case "paperId":
                        return DocumentType.PAPER_ID;
                    case "National ID Card":
                        return DocumentType.ID_CARD;
                    case "Driving License":
                        return DocumentType.DRIVERS_LICENSE;
                    case "dutchDriversLicense":
                        return DocumentType.DUTCH_DRIVERS_LICENSE;
                    case "Residence Permit":
                        return DocumentType.RESIDENCE_PERMIT;
                    case "residencePermit":
                        return DocumentType.RESIDENCE_PERMIT;
                    case "Paper ID":
                        return DocumentType.PAPER_ID;
                    case "passport":
                        return DocumentType.PASSPORT;
                    case "Passport":
                        return DocumentType.PASSPORT;
                    default:
                        break;
                }

                // Any string that matched no case, such as "nationalIdCard", is reported as a
                // decoding error rather than a missing value.
                throw CommonJsonError.DecodingError.Companion.errorDecodingValueAtPath("documentType", this.pathComponents);
            }
        }

        throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath("documentType", this.pathComponents);
    }

    // Bits set in mask select the default value for the matching argument.
    public DocumentInputProcessorImpl(ExceptionMapper exceptionMapper, FlavorDeserializer flavorDeserializer, SupportedCountriesDeserializer supportedCountriesDeserializer, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 1 is handled here; the mask is passed on so the private constructor can resolve
        // bits 2 and 4 once the mapper is known.
        this(
                ((mask & 1) != 0) ? new CommonExceptionMapper() : exceptionMapper,
                flavorDeserializer,
                supportedCountriesDeserializer,
                mask
        );
    }

    // The resolved exception mapper is shared with the default flavor deserializer.
    private DocumentInputProcessorImpl(ExceptionMapper exceptionMapper, FlavorDeserializer flavorDeserializer, SupportedCountriesDeserializer supportedCountriesDeserializer, int mask) {
        this(
                exceptionMapper,
                ((mask & 2) != 0) ? new OrcaFlavorDeserializer(exceptionMapper) : flavorDeserializer,
                ((mask & 4) != 0) ? new SupportedCountriesDeserializerImpl() : supportedCountriesDeserializer
        );
    }
}
