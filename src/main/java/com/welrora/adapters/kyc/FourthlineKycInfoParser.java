package com.welrora.adapters.kyc;

import com.welrora.adapters.serialization.KycInfoDeserializer;

import kotlin.jvm.internal.Intrinsics;

import l8.KycInfo;

import org.json.JSONException;

/**
 * Parser of {@link KycInfo}
 */
public final class FourthlineKycInfoParser {

    /**
     * Stateless singleton; the private constructor below keeps INSTANCE the only instance, so
     * callers share it.
     */
    public final static FourthlineKycInfoParser INSTANCE = new FourthlineKycInfoParser();

    private FourthlineKycInfoParser() {
    }

    /**
     * Translates JSON {@link String} to {@link KycInfo} object.
     *
     * @param kycInfoString to translate must not be null
     * @return {@link KycInfo} object from according JSON
     * @throws JSONException if translation process fails
     */
    public final KycInfo toKycInfo(final String kycInfoString) throws JSONException {
        // The null check runs before any deserializer is built.
        Intrinsics.checkNotNullParameter(kycInfoString, "kycInfoString");
        // Kotlin default-arguments constructor: only the first argument is given explicitly
        return new KycInfoDeserializer(true, null, 2, null).deserialize(kycInfoString);
    }
}
