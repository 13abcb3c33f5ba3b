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

/**
 * pathComponents holds the path of the last customization decode, and error reports read it from
 * there.
 */
public final class SelfieInputProcessorImpl implements SelfieInputProcessor {
    private final FlavorDeserializer flavorDeserializer;
    private List<String> pathComponents;

    public SelfieInputProcessorImpl() {
        List<String> emptyList;
        emptyList = CollectionsKt.emptyList();
        this.pathComponents = emptyList;
        this.flavorDeserializer = new OrcaFlavorDeserializer(new OrcaExceptionMapper());
    }

    private final SelfieCustomization deserializeCustomization(JSONObject jSONObject) throws CommonJsonError.DecodingError {
        List<String> listOf;
        OrcaFlavorConfig deserializeOrcaFlavor;
        // A missing or non-object "customization" gives null rather than an error.
        JSONObject optJSONObject = jSONObject.optJSONObject("customization");
        if (optJSONObject == null) {
            return null;
        }
        String str = "flavor";
        listOf = CollectionsKt.listOf("customization");
        // Set before any check so every error below reports the "customization" path. It stays
        // set after the call returns.
        this.pathComponents = listOf;
        if (!optJSONObject.has("flavor")) {
            throw CommonJsonError.DecodingError.Companion.errorMissingValueAtPath("flavor", this.pathComponents);
        }
        try {
            FlavorDeserializer flavorDeserializer = this.flavorDeserializer;
            deserializeOrcaFlavor = flavorDeserializer.deserializeOrcaFlavor(optJSONObject, this.pathComponents);
            return new SelfieCustomization(deserializeOrcaFlavor);
        } catch (Exception unused) {
            // Any failure while reading the flavor is reported as a decoding error
            throw CommonJsonError.DecodingError.Companion.errorDecodingValueAtPath(str, this.pathComponents);
        }
    }

    @Override // com.welrora.adapters.selfie.SelfieInputProcessor
    public SelfieConfig fromJson(String config) throws Exception {
        Intrinsics.checkNotNullParameter(config, "config");
        JSONObject jSONObject = new JSONObject(config);
        Boolean optBoolean = JSONExtensionsKt.getOptBoolean(jSONObject, "enableTestMe");
        Boolean bool = Boolean.TRUE;
        // Only an explicit true counts. An absent, false or non-boolean value falls through to
        // customization parsing.
        if (Intrinsics.areEqual(optBoolean, bool)) {
            // In test mode any customization in the input is ignored.
            return new SelfieConfig(bool, null, 2, null);
        }
        // The string is parsed a second time. Malformed JSON has already thrown at the first
        // parse.
        return new SelfieConfig(null, deserializeCustomization(new JSONObject(config)), 1, null);
    }
}
