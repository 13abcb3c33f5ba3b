package com.welrora.adapters.kyc;

import android.content.Context;

import com.welrora.adapters.common.FourthlineOutputProcessor;
import com.welrora.adapters.errors.KycJsonValidationError;
import com.welrora.adapters.errors.ZipperError;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import l8.KycInfo;

import n8.KycZipper;
import n8.ZipException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link KycInfo} processor.
 */
public final class FourthlineKycInfoProcessor {

    /**
     * Stateless singleton; the private constructor keeps INSTANCE the only instance.
     */
    public final static FourthlineKycInfoProcessor INSTANCE = new FourthlineKycInfoProcessor();

    private FourthlineKycInfoProcessor() {
    }

    /**
     * Checks that the KYC module is available by referencing its model class.
     *
     * @return kycModule {@link Class} if available
     */
    private Class<?> checkKycModuleAvailable() {
        // Resolving the class literal fails with NoClassDefFoundError when the KYC module is
        // absent from the classpath.
        return KycInfo.class;
    }

    /**
     * Creates zip file from {@link KycInfo}.
     *
     * @param kycInfoString from which zip should be created, must not be null
     * @param context       must not be null
     * @return {@link JSONObject} holding the URI of the created zip file
     * @throws IOException   if an I/O error occurs
     * @throws JSONException if error occurred during process
     */
    public final JSONObject createZip(final String kycInfoString,
                                      final Context context) throws IOException, JSONException {
        Intrinsics.checkNotNullParameter(kycInfoString, "kycInfoString");
        Intrinsics.checkNotNullParameter(context, "context");

        // The return value is unused; the call only forces the module check before parsing starts.
        checkKycModuleAvailable();
        final KycInfo kycInfo = FourthlineKycInfoParser.INSTANCE.toKycInfo(kycInfoString);

        final JSONObject zipFileUrl;
        try {
            final URI zipFile = new KycZipper().zip(kycInfo, context);
            // The result object is built only after zipping succeeds, and every catch path throws,
            // so zipFileUrl is always assigned at the return.
            zipFileUrl = new JSONObject();
            zipFileUrl.put("zipFileUrl", zipFile.toString());
        } catch (ZipException e) {
            final ZipperError error;

            // Each known variant is a singleton matched by equality; any other ZipException is
            // rethrown as NoWhenBranchMatchedException instead of becoming a fail JSON.
            if (Intrinsics.areEqual(e, ZipException.KycNotValid.INSTANCE)) {
                error = ZipperError.KYC_NOT_VALID;
            } else if (Intrinsics.areEqual(e, ZipException.CannotCreateZip.INSTANCE)) {
                error = ZipperError.CAN_NOT_CREATE_ZIP;
            } else if (Intrinsics.areEqual(e, ZipException.ExceedMaximumSize.INSTANCE)) {
                error = ZipperError.ZIP_EXCEED_MAXIMUM_SIZE;
            } else if (Intrinsics.areEqual(e, ZipException.NotEnoughSpace.INSTANCE)) {
                error = ZipperError.NOT_ENOUGH_SPACE;
            } else {
                throw new NoWhenBranchMatchedException();
            }

            // The fail JSON, with error code and description, is passed to callers as the
            // exception message string.
            throw new JSONException(
                    FourthlineOutputProcessor.INSTANCE.toFailJson(error.getErrorCode(),
                            error.getErrorDescription()).toString()
            );
        }

        return zipFileUrl;
    }

    /**
     * Validates {@link KycInfo} from {@link String}.
     *
     * @param kycInfoString to validate, must not be null
     * @return {@link JSONObject} encoding validation errors for corresponding kycInfo elements
     * @throws IOException   if an I/O error occurs
     * @throws JSONException if error occurred during process
     */
    public final JSONObject validate(final String kycInfoString) throws IOException, JSONException {
        Intrinsics.checkNotNullParameter(kycInfoString, "kycInfoString");

        checkKycModuleAvailable();
        final KycInfo kycInfo = FourthlineKycInfoParser.INSTANCE.toKycInfo(kycInfoString);
        final JSONObject result = new JSONObject();

        final Map<KycJsonValidationError, List<JSONObject>> validationMap =
                FourthlineKycInfoValidator.INSTANCE.validate(kycInfo);

        // Capacity is the map size because each error key produces exactly one container.
        final Collection<JSONObject> containers = new ArrayList<>(validationMap.size());
        for (final Map.Entry<KycJsonValidationError, List<JSONObject>> entry : validationMap.entrySet()) {
            final JSONObject containerError = FourthlineOutputProcessor.INSTANCE.toFailJson(
                    entry.getKey().getErrorCode(), entry.getKey().getErrorDescription());
            final List<JSONObject> validationErrors = entry.getValue();

            final JSONObject container = new JSONObject();
            container.put("containerError", containerError);
            container.put("validationErrors", new JSONArray(validationErrors));
            containers.add(container);
        }

        // An empty validation map still yields "validationErrors" as an empty array, never a
        // missing key.
        result.put("validationErrors", new JSONArray(containers));
        return result;
    }
}
