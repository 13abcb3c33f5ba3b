/*
 * Turns the outcome of an NFC read into the JSON string returned to callers, or into a thrown
 * JsonError when the read failed. On success it writes the photo as a file reference with
 * timestamp and optional location metadata, MRZ or IDL info when present, and every data group as
 * hex. Failures are mapped from NFC error types onto JSON error objects. Checked exceptions from
 * JSON building or file writing, and the JsonError itself, leave handle through an unchecked
 * rethrow, since the method declares no exceptions.
 */
package com.welrora.adapters.nfc;

import android.content.Context;
import android.graphics.Bitmap;

import c9.NfcError;
import c9.NfcNotSupportedError;
import c9.UnexpectedError;
import c9.UserCanceledError;
import c9.WrongUnlockKeyError;

import com.welrora.adapters.common.FourthlineOutputProcessor;
import com.welrora.adapters.document.KycMrzJsonProducer;
import com.welrora.adapters.document.MrzJsonProducer;
import com.welrora.adapters.extensions.DateExtensionsKt;
import com.welrora.adapters.serialization.BitmapSerializer;
import com.welrora.scanners.config.orca.common.CommonJsonError;
import com.welrora.scanners.config.orca.common.JsonError;
import com.welrora.scanners.config.orca.nfc.NfcJsonError;
import com.welrora.scanners.config.orca.nfc.NfcOrcaStandaloneConfig;
import com.welrora.scanners.config.orca.nfc.NfcStandaloneConfig;

import i8.GeoLocation;

import java.io.IOException;

import k8.MrtdMrzInfo;
import k8.MrzInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p8.DataGroup;
import p8.IdlBasicInfo;
import p8.NfcResult;
import p8.NfcResultKey;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NfcOutputProcessorImpl implements NfcOutputProcessor {
    /**
     * Used only by the defaulting constructor to build the default BitmapSerializer.
     */
    private final Context context;
    private final BitmapSerializer bitmapSerializer;
    private final FourthlineOutputProcessor commonOutputProcessor;
    private final MrzJsonProducer mrzJsonProducer;

    public NfcOutputProcessorImpl(
            Context context,
            BitmapSerializer bitmapSerializer,
            FourthlineOutputProcessor commonOutputProcessor,
            MrzJsonProducer mrzJsonProducer
    ) {
        this.context = context;
        this.bitmapSerializer = bitmapSerializer;
        this.commonOutputProcessor = commonOutputProcessor;
        this.mrzJsonProducer = mrzJsonProducer;
    }

    public NfcOutputProcessorImpl(Context context) {
        // Mask 14 is 2|4|8, so all three optional collaborators take their defaults and only the
        // context is supplied.
        this(context, null, null, null, 14, null);
    }

    // Constructor used by Kotlin callers relying on default arguments; set bits in the mask select the defaults.
    public NfcOutputProcessorImpl(
            Context context,
            BitmapSerializer bitmapSerializer,
            FourthlineOutputProcessor commonOutputProcessor,
            MrzJsonProducer mrzJsonProducer,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {
        this(context,
                (defaultsMask & 2) != 0 ? new BitmapSerializer(context) : bitmapSerializer,
                (defaultsMask & 4) != 0 ? FourthlineOutputProcessor.INSTANCE : commonOutputProcessor,
                (defaultsMask & 8) != 0 ? new KycMrzJsonProducer() : mrzJsonProducer);
    }

    @Override
    public String handle(Object result, NfcStandaloneConfig nfcConfig) {
        try {
            // The result is either a boxed failure carrying the exception, or the successful
            // NfcResult itself, which is why any non-failure object is cast straight to NfcResult.
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error == null) {
                return toSuccessJson((NfcResult) result, nfcConfig).toString();
            }
            JsonError jsonError;
            // Each known NfcError subtype maps to a fixed JsonError; an unlisted subtype raises
            // NoWhenBranchMatchedException, which is rethrown like any other throwable.
            if (error instanceof NfcError) {
                if (error instanceof UserCanceledError) {
                    jsonError = CommonJsonError.UserCanceled.INSTANCE;
                } else if (error instanceof NfcNotSupportedError) {
                    jsonError = NfcJsonError.NfcNotSupported.INSTANCE;
                } else if (error instanceof WrongUnlockKeyError) {
                    jsonError = NfcJsonError.WrongUnlockKey.INSTANCE;
                } else if (error instanceof UnexpectedError) {
                    jsonError = new CommonJsonError.Unexpected(((UnexpectedError) error).getMessage());
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                // Errors outside the NfcError hierarchy are still reported, as Unexpected with
                // their string form in the message.
                jsonError = new CommonJsonError.Unexpected("NFC finished with error which is not NfcError: " + error);
            }
            throw jsonError;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public JSONObject produceNfcAvailabilityCheckResultJson(boolean isNfcAvailable) throws JSONException {
        // For example, false gives {"isNfcAvailable":false}.
        return new JSONObject().put("isNfcAvailable", isNfcAvailable);
    }

    private String storeAsFile(Bitmap bitmap) throws IOException {
        return bitmapSerializer.serialize(bitmap).toURI().toString();
    }

    private JSONObject toSuccessJson(NfcResult result, NfcStandaloneConfig nfcConfig)
            throws IOException, JSONException {
        JSONObject json = new JSONObject();
        // The photo controls both "image" and "metadata": without a photo, neither key appears,
        // even though the result still carries metadata.
        Bitmap bitmap = (Bitmap) result.get(NfcResultKey.PHOTO);
        if (bitmap != null) {
            json.put("image", storeAsFile(bitmap));

            JSONObject metadataJsonObject = new JSONObject();
            metadataJsonObject.put("timestamp", DateExtensionsKt.toISO8601String(result.getMetadata().getTimestamp()));
            GeoLocation location = result.getMetadata().getLocation();
            if (location != null) {
                metadataJsonObject.put("location", commonOutputProcessor.provideJsonLocation(
                        TuplesKt.to(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()))));
            }

            json.put("metadata", metadataJsonObject);
        }

        MrzInfo mrzInfo = (MrzInfo) result.get(NfcResultKey.MRZ_INFO);
        // Only the MRTD subtype is written; any other MrzInfo value, or null, adds no "mrzInfo"
        // key.
        if (mrzInfo instanceof MrtdMrzInfo) {
            json.put("mrzInfo", mrzJsonProducer.produceMrtdMrzInfoJsonObject((MrtdMrzInfo) mrzInfo));
        }
        IdlBasicInfo idlBasicInfo = (IdlBasicInfo) result.get(NfcResultKey.IDL_BASIC_INFO);
        if (idlBasicInfo != null) {
            // The MRZ text comes from the input config, not from the chip result, and is null
            // unless the read was configured with the IDL MRZ shape.
            NfcOrcaStandaloneConfig configuration = nfcConfig.getConfiguration();
            String mrz = configuration instanceof NfcOrcaStandaloneConfig.NfcIdlMrzConfig
                    ? ((NfcOrcaStandaloneConfig.NfcIdlMrzConfig) configuration).getMrz()
                    : null;
            json.put(
                    "idlInfo", mrzJsonProducer.produceIdlBasicInfoJsonObject(
                            mrz,
                            idlBasicInfo
                    )
            );
        }

        // Written on every success, as an empty array when the result has no data groups.
        JSONArray nfcDataGroupsArray = new JSONArray();
        for (DataGroup dataGroup : result.getDataGroups()) {
            JSONObject nfcDataGroupJsonObject = new JSONObject();
            nfcDataGroupJsonObject.put("groupNumber", dataGroup.getGroupNumber());
            // Data group bytes as a lowercase hex string
            StringBuilder data = new StringBuilder();
            for (byte b : dataGroup.getData()) {
                // Each byte yields exactly two digits, negative bytes included: the bytes 0x0A and
                // -1 give "0aff".
                data.append(String.format("%02x", b));
            }
            nfcDataGroupJsonObject.put("data", data.toString());
            nfcDataGroupsArray.put(nfcDataGroupJsonObject);
        }

        json.put("nfcDataGroups", nfcDataGroupsArray);
        return json;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so nothing is checked at runtime; at the call site T
        // is inferred as RuntimeException, which lets checked throwables escape without a throws
        // clause.
        throw (T) thrown;
    }
}
