/*
 * Parses a JSON configuration string into the flow configuration object that drives a KYC flow.
 * fromJson reads "flowType", finds the matching OrcaFlowType by its flow name and hands the
 * "configuration" object to the builder for that type. The default and custom builders assemble
 * flavor, kycInfo, flow steps, document, TIN and supported-country settings through the private
 * deserializers. All of them share the static pathComponents: each step overwrites it before it
 * reads, and every catch passes it to exceptionMapper, so an error is reported at the path of the
 * last step that set it. Reordering the steps changes which path an error reports.
 */
package com.welrora.adapters.kyc;

import com.welrora.adapters.common.ExceptionMapper;
import com.welrora.adapters.common.OrcaExceptionMapper;
import com.welrora.adapters.common.SupportedCountriesProcessor;
import com.welrora.adapters.serialization.FlavorDeserializer;
import com.welrora.adapters.serialization.JSONExtensionsKt;
import com.welrora.adapters.serialization.KycInfoDeserializer;
import com.welrora.adapters.serialization.OrcaFlavorDeserializer;
import com.welrora.scanners.config.SupportedCountryInfo;
import com.welrora.scanners.config.SupportedCountryInfoKt;
import com.welrora.scanners.config.orca.common.CommonJsonError;
import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig;
import com.welrora.scanners.config.orca.kyc.FlowConfig;
import com.welrora.scanners.config.orca.kyc.KycJsonError;
import com.welrora.scanners.config.orca.kyc.OrcaCustomFlowConfig;
import com.welrora.scanners.config.orca.kyc.OrcaDefaultFlowConfig;
import com.welrora.scanners.config.orca.kyc.OrcaDocumentConfig;
import com.welrora.scanners.config.orca.kyc.OrcaFlowStep;
import com.welrora.scanners.config.orca.kyc.OrcaFlowType;
import com.welrora.scanners.config.orca.kyc.OrcaTinConfig;
import com.welrora.scanners.config.orca.kyc.OrcaTinConfig.TaxationCountry;

import g8.CountryNetworkModel;
import g8.DocumentType;
import g8.VideoDuration;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import l8.KycInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KycInputProcessor {
    /**
     * Single shared instance, because the constructor is private.
     */
    public static final KycInputProcessor INSTANCE = new KycInputProcessor();

    /**
     * Path of the JSON section being parsed, which exceptionMapper attaches to errors. fromJson
     * resets it to the empty path, and each step overwrites it.
     */
    private static List<String> pathComponents = CollectionsKt.emptyList();
    private static FlavorDeserializer flavorDeserializer = new OrcaFlavorDeserializer(new OrcaExceptionMapper());
    /**
     * Every catch in this class passes its exception through this mapper together with the current
     * pathComponents.
     */
    private static final ExceptionMapper exceptionMapper = new OrcaExceptionMapper();

    private KycInputProcessor() {
    }

    /**
     * Builds a custom flow in a fixed order: flavor, kycInfo, flow steps, document config and TIN
     * config. It then checks that at least one step is known and that a DOCUMENT step has a
     * document config. For example, flowSteps ["documentFlow"] with no documentConfig fails with
     * MissingOrcaDocumentConfig.
     */
    private final OrcaCustomFlowConfig getCustomFlowConfig(JSONObject configuration) throws Exception {
        if (configuration == null) {
            // A null configuration fails here with an empty path, before pathComponents is set.
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath("configuration", CollectionsKt.emptyList());
        }

        OrcaCustomFlowConfig customFlowConfig;
        pathComponents = CollectionsKt.listOf("configuration");
        try {
            // The path is set before flavor parsing starts, so a failure inside the flavor
            // deserializer is reported under configuration/flavor.
            List<String> configurationFlavorPath = CollectionsKt.listOf("configuration", "flavor");
            pathComponents = configurationFlavorPath;
            OrcaFlavorConfig flavorConfig = flavorDeserializer.deserializeOrcaFlavor(configuration, configurationFlavorPath);

            KycInfo kycInfo = deserializeKycInfo(configuration);
            // If flowSteps is missing, the error reports configuration/kycInfo, the path that
            // deserializeKycInfo left behind.
            List<OrcaFlowStep> flowSteps = deserializeFlowSteps(configuration);

            OrcaDocumentConfig documentConfig = deserializeDocumentConfig(configuration);
            OrcaTinConfig tinConfig = deserializeTinConfig(configuration);

            customFlowConfig = new OrcaCustomFlowConfig(kycInfo, flavorConfig, flowSteps, documentConfig, tinConfig);
            // Unknown step names are dropped during parsing, so ["foo"] produces an empty list and
            // fails here.
            if (customFlowConfig.getFlowSteps().isEmpty()) {
                throw CommonJsonError.IncorrectConfiguration.INSTANCE;
            }

            if (customFlowConfig.getFlowSteps().contains(OrcaFlowStep.DOCUMENT) && customFlowConfig.getDocumentConfig() == null) {
                throw KycJsonError.MissingOrcaDocumentConfig.INSTANCE;
            }

        } catch (Exception e) {
            // Maps the error with whatever path the failing step last set.
            throw exceptionMapper.mapException(e, pathComponents);
        }
        return customFlowConfig;
    }

    /**
     * Builds the default flow from flavor, kycInfo and the supported countries read directly from
     * the configuration object. Flow steps, document config and TIN config are not read.
     */
    private final OrcaDefaultFlowConfig getDefaultFlowConfig(JSONObject configuration) throws Exception {
        if (configuration == null) {
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath("configuration", CollectionsKt.emptyList());
        }

        OrcaDefaultFlowConfig defaultFlowConfig;
        pathComponents = CollectionsKt.listOf("configuration");
        try {
            List<String> configurationFlavorPath = CollectionsKt.listOf("configuration", "flavor");
            pathComponents = configurationFlavorPath;
            OrcaFlavorConfig flavorConfig = flavorDeserializer.deserializeOrcaFlavor(configuration, configurationFlavorPath);

            KycInfo kycInfo = deserializeKycInfo(configuration);

            // deserializeSupportedCountries does not set its own path, so its errors are reported
            // under configuration/kycInfo.
            List<CountryNetworkModel> supportedCountries = deserializeSupportedCountries(configuration);

            defaultFlowConfig = new OrcaDefaultFlowConfig(kycInfo, flavorConfig, supportedCountries);
        } catch (Exception e) {
            throw exceptionMapper.mapException(e, pathComponents);
        }
        return defaultFlowConfig;
    }

    /**
     * The test-me flow ignores the configuration and always returns a FlowConfig built with two
     * nulls.
     */
    private final FlowConfig getTestMeFlowConfig() {
        return new FlowConfig(null, null);
    }

    public final FlowConfig fromJson(String config) throws Exception {
        Intrinsics.checkNotNullParameter(config, "config");
        FlowConfig flowConfig;
        pathComponents = CollectionsKt.emptyList();
        try {
            // Malformed JSON throws JSONException here, which is mapped by the outer catch.
            JSONObject jsonObject = new JSONObject(config);
            String flowType = jsonObject.getString("flowType");
            // optJSONObject returns null when the key is absent or is not an object, so every
            // builder has to handle a null configuration.
            JSONObject configuration = jsonObject.optJSONObject("configuration");

            OrcaFlowType resolvedFlowType = null;
            // Linear, case-sensitive comparison of each enum constant's flow name with the input;
            // the first match wins.
            for (OrcaFlowType flow : OrcaFlowType.values()) {
                if (Intrinsics.areEqual(flow.getFlowName(), flowType)) {
                    resolvedFlowType = flow;
                    break;
                }
            }
            if (resolvedFlowType == null) {
                // An unknown flowType is reported at the empty path that fromJson starts with.
                throw CommonJsonError.DecodingError.Companion.errorDecodingValueAtPath("flowType", pathComponents);
            }

            switch (resolvedFlowType) {
                // The standalone types are recognised but always rejected as deprecated.
                case STANDALONE_SELFIE:
                    throw new CommonJsonError.DecodingError("Standalone Selfie is deprecated.");
                case STANDALONE_DOCUMENT:
                    throw new CommonJsonError.DecodingError("Standalone Document is deprecated.");
                case DEFAULT:
                    flowConfig = getDefaultFlowConfig(configuration);
                    break;
                case CUSTOM:
                    flowConfig = getCustomFlowConfig(configuration);
                    break;
                case TEST_ME:
                    flowConfig = getTestMeFlowConfig();
                    break;
                default:
                    // Unreachable for the enum constants listed above.
                    throw new NoWhenBranchMatchedException();
            }
        } catch (Exception e) {
            throw exceptionMapper.mapException(e, pathComponents);
        }

        return flowConfig;
    }

    /**
     * Document config is optional: if it is absent, the result is null. If it is present,
     * includeNfcFlow, includeAngledSteps, videoDuration and the supported countries are all
     * required, and a missing one throws under configuration/documentConfig.
     */
    private final OrcaDocumentConfig deserializeDocumentConfig(JSONObject configuration) throws Exception {
        JSONObject documentConfig;
        if (configuration != null) {
            documentConfig = configuration.optJSONObject("documentConfig");
        } else {
            documentConfig = null;
        }
        if (documentConfig == null) {
            return null;
        }

        pathComponents = CollectionsKt.listOf("configuration", "documentConfig");
        Boolean optBoolean = JSONExtensionsKt.getOptBoolean(documentConfig,"includeNfcFlow");
        // A null from getOptBoolean is reported as a missing value rather than a decoding error.
        if (optBoolean == null) {
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath("includeNfcFlow", pathComponents);
        }
        boolean includeNfcFlow = optBoolean.booleanValue();

        optBoolean = JSONExtensionsKt.getOptBoolean(documentConfig,"includeAngledSteps");
        if (optBoolean == null) {
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath("includeAngledSteps", pathComponents);
        }
        boolean includeAngledSteps = optBoolean.booleanValue();

        VideoDuration videoDuration = deserializeVideoDuration(documentConfig);

        // Supported countries for documents are read from the documentConfig object, not from the
        // top-level configuration.
        List<CountryNetworkModel> supportedCountries = deserializeSupportedCountries(documentConfig);

        return new OrcaDocumentConfig(includeNfcFlow, includeAngledSteps, videoDuration, supportedCountries);
    }

    /**
     * Maps a "type" string to a DocumentType and reports errors under configuration.
     */
    private final DocumentType deserializeDocumentType(JSONObject configuration) throws Exception {
        pathComponents = CollectionsKt.listOf("configuration");

        String type = null;
        if (configuration != null) {
            type = JSONExtensionsKt.getOptString(configuration,"type");
        }
        if (type == null) {
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath("type", pathComponents);
        }

        DocumentType deserializedDocumentType;
        // Most types accept both a display label and a camelCase key. For example, both "Passport"
        // and "passport" give PASSPORT, while "frenchIdCard" and "dutchDriversLicense" have only a
        // camelCase form. Any other value, including a different case, is a decoding error.
        switch (type) {
            case "frenchIdCard":
                deserializedDocumentType = DocumentType.FRENCH_ID_CARD;
                break;
            case "National ID Card":
            case "idCard":
                deserializedDocumentType = DocumentType.ID_CARD;
                break;
            case "Passport":
            case "passport":
                deserializedDocumentType = DocumentType.PASSPORT;
                break;
            case "Driving License":
            case "driversLicense":
                deserializedDocumentType = DocumentType.DRIVERS_LICENSE;
                break;
            case "Residence Permit":
            case "residencePermit":
                deserializedDocumentType = DocumentType.RESIDENCE_PERMIT;
                break;
            case "paperId":
            case "Paper ID":
                deserializedDocumentType = DocumentType.PAPER_ID;
                break;
            case "dutchDriversLicense":
                deserializedDocumentType = DocumentType.DUTCH_DRIVERS_LICENSE;
                break;
            default:
                throw CommonJsonError.DecodingError.Companion.errorDecodingValueAtPath("type", pathComponents);
        }
        return deserializedDocumentType;
    }

    /**
     * Converts the flowSteps array to enum steps, keeping their order and any duplicates.
     */
    private final List<OrcaFlowStep> deserializeFlowSteps(JSONObject configuration) throws CommonJsonError.DecodingError, JSONException {
        JSONArray flows;
        if (configuration != null) {
            flows = configuration.optJSONArray("flowSteps");
        } else {
            flows = null;
        }
        if (flows == null) {
            // This runs before the path is updated, so a missing array is reported at the caller's
            // current path.
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath("flowSteps", pathComponents);
        }

        pathComponents = CollectionsKt.listOf("configuration", "flowSteps");

        List<OrcaFlowStep> flowsList = new ArrayList<>();
        int i = 0;
        int length = flows.length();
        while (i < length) {
            OrcaFlowStep flowStep = null;

            // If getString rejects an element, the JSONException propagates and is mapped by the
            // caller.
            String stepName = flows.getString(i);
            // Unmatched names leave flowStep null and are skipped without an error. For example,
            // ["selfieFlow","x","selfieFlow"] gives [SELFIE, SELFIE].
            if (stepName != null) {
                switch (stepName) {
                    case "selfieFlow":
                        flowStep = OrcaFlowStep.SELFIE;
                        break;
                    case "proofOfAddressFlow":
                        flowStep = OrcaFlowStep.PROOF_OF_ADDRESS;
                        break;
                    case "locationFlow":
                        flowStep = OrcaFlowStep.LOCATION;
                        break;
                    case "documentFlow":
                        flowStep = OrcaFlowStep.DOCUMENT;
                        break;
                    case "contactsFlow":
                        flowStep = OrcaFlowStep.CONTACT_DETAILS;
                        break;
                    case "addressFlow":
                        flowStep = OrcaFlowStep.ADDRESS;
                        break;
                    case "tinFlow":
                        flowStep = OrcaFlowStep.TIN;
                        break;
                }
            }
            if (flowStep != null) {
                flowsList.add(flowStep);
            }
            i++;
        }
        return flowsList;
    }

    /**
     * Returns null when kycInfo is absent. The location check runs before deserialization, so a
     * malformed location fails first, under configuration/kycInfo.
     */
    private final KycInfo deserializeKycInfo(JSONObject configuration) throws Exception {
        KycInfo result;

        pathComponents = CollectionsKt.listOf("configuration", "kycInfo");
        requiresCorrectKycInfoFormat(configuration);

        JSONObject kycInfo = null;
        if (configuration != null) {
            kycInfo = configuration.optJSONObject("kycInfo");
        }

        try {
            // Any failure inside KycInfoDeserializer is mapped with the configuration/kycInfo path
            // set above.
            result = kycInfo != null ? new KycInfoDeserializer(false, null,2, null).deserialize(kycInfo) : null;
        } catch (Exception e) {
            throw exceptionMapper.mapException(e, pathComponents);
        }

        return result;
    }

    /**
     * Converts each supported-country entry from the given object into a CountryNetworkModel. The
     * method never sets pathComponents, so errors carry the caller's path.
     */
    private final List<CountryNetworkModel> deserializeSupportedCountries(JSONObject configuration) throws Exception {
        List<CountryNetworkModel> result;

        try {
            if (configuration != null) {
                Iterable<SupportedCountryInfo> supportedCountries = SupportedCountriesProcessor.INSTANCE.getSupportedCountries(configuration);
                // collectionSizeOrDefault uses the iterable's size when it is a Collection and
                // falls back to 10 otherwise; it only sets the starting capacity.
                List<CountryNetworkModel> countries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supportedCountries, 10));

                for (SupportedCountryInfo info : supportedCountries) {
                    countries.add(SupportedCountryInfoKt.toCountryNetworkModel(info));
                }

                result = countries;
            } else {
                // This error is raised inside the try block, so it also passes through the mapper
                // at the catch.
                throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath("supportedCountries", pathComponents);
            }
        } catch (Exception e) {
            throw exceptionMapper.mapException(e, pathComponents);
        }

        return result;
    }

    /**
     * TIN config is optional and returns null when absent. When it is present, taxationCountry
     * must be one of the exact lowercase codes below.
     */
    private final OrcaTinConfig deserializeTinConfig(JSONObject configuration) throws Exception {
        JSONObject tinConfig;
        if (configuration != null) {
            tinConfig = configuration.optJSONObject("tinConfig");
        } else {
            tinConfig = null;
        }
        if (tinConfig == null) {
            return null;
        }

        pathComponents = CollectionsKt.listOf("configuration", "tinConfig");
        String countryCode = JSONExtensionsKt.getOptString(tinConfig, "taxationCountry");
        if (countryCode == null) {
            // A missing taxationCountry is reported as a decoding error, not as a missing value
            // like the other required fields.
            throw CommonJsonError.DecodingError.Companion.errorDecodingValueAtPath("taxationCountry", pathComponents);

        }
        TaxationCountry taxationCountry;
        // The comparison is case-sensitive: "nl" maps to NL, while "NL" throws.
        switch (countryCode) {
            case "nl":
                taxationCountry = TaxationCountry.NL;
                break;
            case "it":
                taxationCountry = TaxationCountry.IT;
                break;
            case "es":
                taxationCountry = TaxationCountry.ES;
                break;
            default:
                throw CommonJsonError.DecodingError.Companion.errorDecodingValueAtPath("taxationCountry", pathComponents);

        }

        return new OrcaTinConfig(taxationCountry);
    }


    /**
     * Reads videoDuration by upper-casing it and looking up the VideoDuration constant with that
     * name.
     */
    private final VideoDuration deserializeVideoDuration(JSONObject documentConfig) throws Exception {
        VideoDuration videoDuration;
        String duration = JSONExtensionsKt.getOptString(documentConfig, "videoDuration");
        if (duration != null) {
            try {
                // Locale.ROOT keeps the upper-casing independent of the device locale, for example
                // the dotted and dotless i rules of a Turkish locale.
                String upperCase = duration.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                videoDuration = VideoDuration.valueOf(upperCase);
            } catch (Exception e) {
                // valueOf throws when no constant matches, for example "abc" becomes "ABC"; that
                // is reported as a decoding error under the current path.
                throw CommonJsonError.DecodingError.Companion.errorDecodingValueAtPath("videoDuration", pathComponents);
            }
            // valueOf never returns null, so the missing-value error below is reached only when
            // the key is absent.
            if (videoDuration != null) {
                return videoDuration;
            }
        }
        throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath("videoDuration", pathComponents);

    }

    /**
     * Accepts either the exact string "notProvided" or an object whose latitude and longitude are
     * both numbers. For example, {"latitude":52.1,"longitude":4.3} passes,
     * {"latitude":"52","longitude":4} fails, and any other type fails.
     */
    private final boolean isLocationHasCorrectFormat(Object location) throws JSONException {
        boolean hasCorrectFormat;
        if (location instanceof String) {
            hasCorrectFormat = Intrinsics.areEqual(location, "notProvided");
        } else {
            boolean isJsonObject = location instanceof JSONObject;
            boolean hasCoordinates = false;
            // JSONObject.get throws JSONException when a key is missing, so an object without
            // latitude or longitude throws instead of returning false.
            if (isJsonObject && (((JSONObject)location).get("latitude") instanceof Number) && (((JSONObject)location).get("longitude") instanceof Number)) {
                hasCoordinates = true;
            }

            hasCorrectFormat = hasCoordinates;
        }

        return hasCorrectFormat;
    }

    /**
     * At present, checking the kycInfo format means checking only the location format.
     */
    private final void requiresCorrectKycInfoFormat(JSONObject configuration) throws CommonJsonError.DecodingError, JSONException {
        requiresCorrectLocationFormat(configuration);
    }

    /**
     * Each level (kycInfo, metadata, location) is optional and an absent one skips the check; only
     * a location that is present and malformed throws. The error uses the configuration/kycInfo
     * path that deserializeKycInfo sets before calling this.
     */
    private final void requiresCorrectLocationFormat(JSONObject configuration) throws CommonJsonError.DecodingError, JSONException {
        if (configuration != null) {
            JSONObject kycInfo = configuration.optJSONObject("kycInfo");
            if (kycInfo != null) {
                JSONObject metadata = kycInfo.optJSONObject("metadata");
                if (metadata != null) {
                    Object location = metadata.opt("location");
                    if (location != null && !this.isLocationHasCorrectFormat(location)) {
                        throw CommonJsonError.DecodingError.Companion.errorDecodingValueAtPath("location",
                                pathComponents);
                    }
                }
            }
        }
    }
}
