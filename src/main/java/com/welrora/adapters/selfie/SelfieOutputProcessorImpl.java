/*
 * Converts the outcome of a selfie scan into JSON text or a thrown error. handle receives either a
 * Kotlin Result failure or a SelfieProduct. On success it writes the bitmap to a file and stores
 * its URI, adds an optional video recording, and adds a metadata object with an ISO 8601 timestamp
 * and an optional location. Both of those optional parts are formatted by
 * FourthlineOutputProcessor. Failures become CommonJsonError values, and every exception, checked
 * or not, is rethrown unchanged through sneakyThrow.
 */
package com.welrora.adapters.selfie;

import android.content.Context;
import android.graphics.Bitmap;

import com.welrora.adapters.common.FourthlineOutputProcessor;
import com.welrora.adapters.extensions.DateExtensionsKt;
import com.welrora.adapters.serialization.BitmapSerializer;
import com.welrora.scanners.config.orca.common.CommonJsonError;

import d9.SelfieError;
import d9.UserCanceledError;

import g8.VideoRecording;

import i8.Location;

import j9.SelfieProduct;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import org.json.JSONObject;

public final class SelfieOutputProcessorImpl implements SelfieOutputProcessor {
    private final BitmapSerializer bitmapSerializer;
    private final FourthlineOutputProcessor commonOutputProcessor;
    private final Context context;

    public SelfieOutputProcessorImpl(Context context, BitmapSerializer bitmapSerializer, FourthlineOutputProcessor commonOutputProcessor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmapSerializer, "bitmapSerializer");
        Intrinsics.checkNotNullParameter(commonOutputProcessor, "commonOutputProcessor");
        this.context = context;
        this.bitmapSerializer = bitmapSerializer;
        this.commonOutputProcessor = commonOutputProcessor;
    }

    /**
     * Any IOException from the serializer reaches the caller of handle unwrapped.
     */
    private final String storeAsFile(Bitmap bitmap) throws IOException {
        String uri = this.bitmapSerializer.serialize(bitmap).toURI().toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        return uri;
    }

    private final JSONObject toSuccessSelfieJson(SelfieProduct result) {
        try {
            JSONObject json = new JSONObject();
            json.put("image", storeAsFile(result.a().b()));
            VideoRecording videoRecording = result.c();
            // Without a recording the key is left out entirely rather than written as null.
            if (videoRecording != null) {
                json.put("videoRecording", this.commonOutputProcessor.provideJsonVideoRecording$fourthline_adapters_json_release(videoRecording));
            }
            JSONObject metadataJson = new JSONObject();
            metadataJson.put("timestamp", DateExtensionsKt.toISO8601String(result.b().b()));
            Location location = result.b().a();
            if (location != null) {
                // The two coordinates are handed over as a pair of boxed doubles.
                metadataJson.put("location", this.commonOutputProcessor.provideJsonLocation(TuplesKt.to(Double.valueOf(location.c()), Double.valueOf(location.d()))));
            }
            json.put("metadata", metadataJson);
            return json;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.welrora.adapters.selfie.SelfieOutputProcessor
    public String handle(Object result) {
        try {
            // A failed Result arrives boxed as Result.Failure; any other value counts as success
            // and is cast to SelfieProduct, so a value of another type ends in ClassCastException.
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error == null) {
                String json = toSuccessSelfieJson((SelfieProduct) result).toString();
                Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                return json;
            }
            if (error instanceof SelfieError) {
                // Only UserCanceledError maps to a JSON error; any other SelfieError reaches
                // NoWhenBranchMatchedException.
                if (!(error instanceof UserCanceledError)) {
                    throw new NoWhenBranchMatchedException();
                }
                throw CommonJsonError.UserCanceled.INSTANCE;
            }
            // The message embeds the error's toString so its type and text are kept.
            throw new CommonJsonError.Unexpected("Selfie product finished with error which is not SelfieError: " + error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Mask 6 sets bits 2 and 4, so the serializer becomes new BitmapSerializer(context) and the
     * output processor becomes FourthlineOutputProcessor.INSTANCE.
     */
    public SelfieOutputProcessorImpl(Context context) {
        this(context, null, null, 6, null);
    }

    /**
     * Bit 2 selects the default serializer and bit 4 the shared output processor; a clear bit
     * keeps the argument passed in.
     */
    public SelfieOutputProcessorImpl(Context context, BitmapSerializer bitmapSerializer, FourthlineOutputProcessor fourthlineOutputProcessor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? new BitmapSerializer(context) : bitmapSerializer, (mask & 4) != 0 ? FourthlineOutputProcessor.INSTANCE : fourthlineOutputProcessor);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked throwable leaves without being
        // declared; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
