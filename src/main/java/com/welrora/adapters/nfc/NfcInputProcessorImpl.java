/*
 * Builds an NFC standalone config from a JSON string by checking the top-level keys, then handing
 * the optional "customization" object and the required "configuration" object to helper methods.
 * The "nfcType" string picks one of three configuration shapes, and each shape checks its required
 * keys before it reads them. All helpers share the mutable pathComponents field, which each one
 * sets before raising errors, so every DecodingError names the JSON section ("configuration" or
 * "customization") where decoding failed. Failures in nested parsing, such as dates or the flavor,
 * are rethrown as DecodingError for the field concerned.
 */
package com.welrora.adapters.nfc;

import c9.DocumentType;

import com.welrora.adapters.CommonExceptionMapper;
import com.welrora.adapters.common.DateFormat;
import com.welrora.adapters.common.ExceptionMapper;
import com.welrora.adapters.serialization.FlavorDeserializer;
import com.welrora.adapters.serialization.OrcaFlavorDeserializer;
import com.welrora.scanners.config.orca.common.CommonJsonError;
import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig;
import com.welrora.scanners.config.orca.nfc.NfcOrcaCustomization;
import com.welrora.scanners.config.orca.nfc.NfcOrcaStandaloneConfig;
import com.welrora.scanners.config.orca.nfc.NfcStandaloneConfig;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NfcInputProcessorImpl implements NfcInputProcessor {
    private final ExceptionMapper exceptionMapper = new CommonExceptionMapper();
    /**
     * Reads the "flavor" section of the customization object; it is built with the mapper above,
     * which is why that field is declared first.
     */
    private FlavorDeserializer flavorDeserializer = new OrcaFlavorDeserializer(exceptionMapper);
    /**
     * Path handed to every DecodingError factory. It starts empty, and helpers overwrite it with a
     * single-element list before they validate their section, so its value depends on which helper
     * ran last.
     */
    private List<String> pathComponents = Collections.emptyList();

    @Override
    public NfcStandaloneConfig fromJson(String config) throws CommonJsonError.DecodingError,
            CommonJsonError.IncorrectConfiguration, JSONException {
        // The checks below run in a fixed order: a missing "nfcType" is reported first, then
        // customization errors, then a missing or non-object "configuration", and only then the
        // type-specific fields. For example, input with no "nfcType" and a bad flavor reports only
        // the missing "nfcType".
        JSONObject configurationJson = new JSONObject(config);

        if (!configurationJson.has("nfcType")) {
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath("nfcType", pathComponents);
        }

        // Null when "customization" is absent or not an object, so the returned config may carry a
        // null customization.
        NfcOrcaCustomization customization = deserializeCustomization(configurationJson);
        JSONObject configurationJsonValue = configurationJson.optJSONObject("configuration");

        // optJSONObject returns null both when the key is missing and when its value is not an
        // object, and both cases give the same IncorrectConfiguration error.
        if (configurationJsonValue == null) {
            throw CommonJsonError.IncorrectConfiguration.INSTANCE;
        }
        // The "nfcType" key is known to exist from the check above; its value is matched exactly
        // in deserializeConfiguration.
        NfcOrcaStandaloneConfig orcaConfiguration =
                deserializeConfiguration(configurationJson.getString("nfcType"), configurationJsonValue);

        return new NfcStandaloneConfig(orcaConfiguration, customization);
    }

    private NfcOrcaStandaloneConfig deserializeConfiguration(
            String nfcType,
            JSONObject configurationJson
    ) throws CommonJsonError.DecodingError, JSONException {
        // Sets the path to "configuration" so that an unknown "nfcType" is reported under that
        // section, even though the key itself is at the top level.
        pathComponents = Collections.singletonList("configuration");
        // Matching is case-sensitive, so for example "MrtdCan" falls to the default branch and
        // raises a decoding error for "nfcType".
        switch (nfcType) {
            case "mrtdDefault":
                return deserializeMrtdDefaultConfiguration(configurationJson);
            case "mrtdCan":
                return deserializeMrtdCanConfiguration(configurationJson);
            case "idlMrz":
                return deserializeIdlMrzConfiguration(configurationJson);
            default:
                throw CommonJsonError.DecodingError.Companion.errorDecodingValueAtPath(
                        "nfcType",
                        pathComponents
                );
        }
    }

    /**
     * Shared by the two MRTD shapes: it maps the three known strings to enum constants, reports a
     * missing key as a missing-value error and any other string as a decoding error, both under
     * "configuration".
     */
    private DocumentType deserializeDocumentType(JSONObject configurationJson)
            throws CommonJsonError.DecodingError, JSONException {
        pathComponents = Collections.singletonList("configuration");

        if (!configurationJson.has("documentType")) {
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath(
                    "documentType",
                    pathComponents
            );
        }

        switch (configurationJson.getString("documentType")) {
            case "passport":
                return DocumentType.PASSPORT;
            case "residencePermit":
                return DocumentType.RESIDENCE_PERMIT;
            case "idCard":
                return DocumentType.ID_CARD;
            default:
                throw CommonJsonError.DecodingError.Companion.errorDecodingValueAtPath(
                        "documentType", pathComponents
                );
        }
    }

    /**
     * Any failure, whether the field is absent, not a string or not in the short date format,
     * becomes a DecodingError naming the field, so callers see one error type per date field.
     */
    private Date parseDate(JSONObject json, String field, List<String> pathComponents)
            throws CommonJsonError.DecodingError {
        try {
            return DateFormat.SHORT.fromDateFormat(json.getString(field));
        } catch (Exception e) {
            // Exception is handled by following CommonJsonError.DecodingError
            throw CommonJsonError.DecodingError.Companion.errorDecodingValueAtPath(field, pathComponents);
        }
    }

    /**
     * All three required keys are checked for presence before anything is parsed, so a missing key
     * is reported ahead of a bad document type or a bad date, in the order documentNumber,
     * expiryDate, birthDate.
     */
    private NfcOrcaStandaloneConfig.NfcMrtdDefaultConfig deserializeMrtdDefaultConfiguration(JSONObject configurationJson)
            throws CommonJsonError.DecodingError, JSONException {
        pathComponents = Collections.singletonList("configuration");

        if (!configurationJson.has("documentNumber")) {
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath(
                    "documentNumber",
                    pathComponents
            );
        }
        if (!configurationJson.has("expiryDate")) {
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath(
                    "expiryDate",
                    pathComponents
            );
        }
        if (!configurationJson.has("birthDate")) {
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath(
                    "birthDate",
                    pathComponents
            );
        }

        // Document type is decoded before the dates, so an invalid "documentType" hides any date
        // format error in the same input.
        DocumentType documentType = deserializeDocumentType(configurationJson);
        String documentNumber = configurationJson.getString("documentNumber");
        Date expiryDate = parseDate(
                configurationJson,
                "expiryDate",
                pathComponents
        );
        Date birthDate = parseDate(
                configurationJson,
                "birthDate",
                pathComponents
        );
        // The constructor takes birthDate before expiryDate, the reverse of the order in which
        // they are parsed above.
        return new NfcOrcaStandaloneConfig.NfcMrtdDefaultConfig(
                documentType,
                documentNumber,
                birthDate,
                expiryDate
        );
    }

    /**
     * The CAN shape needs only "canNumber" and "documentType"; the presence of "canNumber" is
     * checked before the document type is decoded.
     */
    private NfcOrcaStandaloneConfig.NfcMrtdCanConfig deserializeMrtdCanConfiguration(JSONObject configurationJson)
            throws CommonJsonError.DecodingError, JSONException {
        pathComponents = Collections.singletonList("configuration");

        if (!configurationJson.has("canNumber")) {
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath(
                    "canNumber",
                    pathComponents
            );
        }

        DocumentType documentType = deserializeDocumentType(configurationJson);
        return new NfcOrcaStandaloneConfig.NfcMrtdCanConfig(
                documentType,
                configurationJson.getString("canNumber")
        );
    }

    /**
     * The MRZ shape reads no document type; its "mrz" string is read back later by the output side
     * to build the IDL info JSON.
     */
    private NfcOrcaStandaloneConfig.NfcIdlMrzConfig deserializeIdlMrzConfiguration(JSONObject configurationJson)
            throws CommonJsonError.DecodingError, JSONException {
        pathComponents = Collections.singletonList("configuration");

        if (!configurationJson.has("mrz")) {
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath(
                    "mrz",
                    pathComponents
            );
        }

        return new NfcOrcaStandaloneConfig.NfcIdlMrzConfig(
                configurationJson.getString("mrz")
        );
    }

    /**
     * Returns null instead of throwing when there is no customization object, so customization is
     * optional while "flavor" inside it is required.
     */
    private NfcOrcaCustomization deserializeCustomization(JSONObject configurationJson)
            throws CommonJsonError.DecodingError {
        JSONObject customizationJson = configurationJson.optJSONObject("customization");
        if (customizationJson == null) {
            return null;
        }
        // Set only after customization is confirmed present, so the path for a later
        // "configuration" error is reset by the configuration helpers, not left from here.
        pathComponents = Collections.singletonList("customization");
        if (!customizationJson.has("flavor")) {
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath(
                    "flavor",
                    pathComponents
            );
        }
        // Any exception from the flavor deserializer, whatever its type, is reported as a decoding
        // error for "flavor" under "customization".
        try {
            OrcaFlavorConfig flavor = flavorDeserializer.deserializeOrcaFlavor(
                    customizationJson,
                    pathComponents
            );
            return new NfcOrcaCustomization(flavor);
        } catch (Exception e) {
            // Exception is handled by following CommonJsonError.DecodingError
            throw CommonJsonError.DecodingError.Companion.errorDecodingValueAtPath(
                    "flavor",
                    pathComponents
            );
        }
    }
}
