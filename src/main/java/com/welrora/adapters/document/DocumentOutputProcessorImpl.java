/*
 * Converts the outcome of a document scan into a JSON string, or throws a JSON error describing
 * why the scan failed. handle splits a Kotlin Result into its failure or its DocumentResult. A
 * success goes through toSuccessJson, which writes every scan image to a file through the bitmap
 * serializer and records its URI with metadata, then adds the document type from toName, an
 * optional video recording and an optional MRZ object. A failure is mapped to a JsonError and
 * thrown, and every throwable is rethrown undeclared through sneakyThrow.
 */
package com.welrora.adapters.document;

import android.content.Context;
import android.graphics.Bitmap;

import com.welrora.adapters.common.DateFormat;
import com.welrora.adapters.common.FourthlineOutputProcessor;
import com.welrora.adapters.serialization.BitmapSerializer;
import com.welrora.scanners.config.orca.common.CommonJsonError;
import com.welrora.scanners.config.orca.common.JsonError;
import com.welrora.scanners.config.orca.document.DocumentJsonError;

import g8.DocumentType;
import g8.VideoRecording;

import h9.DocumentResult;
import h9.DocumentScan;
import h9.ScanMetadata;

import i8.GeoLocation;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import k8.IdlMrz;
import k8.MrtdMrz;
import k8.MrzInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import x8.DocumentError;
import x8.Expired;
import x8.IssuingCountryNotSupported;
import x8.NationalityNotSupported;
import x8.PersonNotAdult;
import x8.TypeInvalid;
import x8.TypeNotSupported;
import x8.UserCancellation;

public final class DocumentOutputProcessorImpl implements DocumentOutputProcessor {
    @NotNull
    private final Context context;
    @NotNull
    private final BitmapSerializer bitmapSerializer;
    @NotNull
    private final MrzJsonProducer mrzJsonProducer;

    public DocumentOutputProcessorImpl(@NotNull Context context, @NotNull BitmapSerializer bitmapSerializer, @NotNull MrzJsonProducer mrzJsonProducer) {
        this.context = context;
        this.bitmapSerializer = bitmapSerializer;
        this.mrzJsonProducer = mrzJsonProducer;
    }

    @Override
    public String handle(Object result) {
        try {
            // A Result holds a failure as a Result.Failure wrapper and a success as the bare
            // value, so any other object is taken to be the DocumentResult.
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error == null) {
                return this.toSuccessJson((DocumentResult) result).toString();
            } else {
                JsonError jsonError;
                if (error instanceof DocumentError) {
                    DocumentError documentError = (DocumentError) error;
                    if (documentError instanceof Expired) {
                        jsonError = DocumentJsonError.DocumentExpired.INSTANCE;
                    } else if (documentError instanceof TypeNotSupported) {
                        jsonError = DocumentJsonError.DocumentTypeNotSupported.INSTANCE;
                    } else if (documentError instanceof TypeInvalid) {
                        jsonError = DocumentJsonError.DocumentTypeInvalid.INSTANCE;
                    } else if (documentError instanceof IssuingCountryNotSupported) {
                        jsonError = DocumentJsonError.IssuingCountryNotSupported.INSTANCE;
                    } else if (documentError instanceof NationalityNotSupported) {
                        jsonError = DocumentJsonError.NationalityNotSupported.INSTANCE;
                    } else if (documentError instanceof PersonNotAdult) {
                        jsonError = DocumentJsonError.PersonNotAdult.INSTANCE;
                    } else {
                        // Of the DocumentError kinds not tested above, only
                        // UserCancellation.CANCELED is mapped; any other value throws
                        // NoWhenBranchMatchedException.
                        if (!Intrinsics.areEqual(documentError, UserCancellation.CANCELED)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        jsonError = CommonJsonError.UserCanceled.INSTANCE;
                    }
                } else {
                    // An error of any other type keeps its string form in the message of an
                    // Unexpected error.
                    jsonError = new CommonJsonError.Unexpected("Document finished with error which is not DocumentError: " + error);
                }

                // Errors are thrown, not returned, so handle returns a string only for a
                // successful result.
                throw jsonError;
            }
        } catch (Throwable undeclared) {
            // The catch also receives the JsonError thrown just above and rethrows that same
            // object, so callers see the mapped error itself.
            throw sneakyThrow(undeclared);
        }
    }

    @NotNull
    private final JSONObject toSuccessJson(DocumentResult result) {
        try {
            JSONObject json = new JSONObject();
            JSONArray documentScansJson = new JSONArray();
            // Scans are written in iteration order, one documentScans entry per scan.
            Iterator scansIterator = result.getScans().iterator();

            JSONObject scanMetadataJson;
            while (scansIterator.hasNext()) {
                DocumentScan scan = (DocumentScan) scansIterator.next();
                JSONObject documentScanJson = new JSONObject();
                // Each bitmap is written to a file before its metadata is read; an IOException
                // here leaves handle through sneakyThrow.
                documentScanJson.put("image", this.storeAsFile(scan.getImage().getBitmap()));
                scanMetadataJson = new JSONObject();
                ScanMetadata metadata = scan.getMetadata();
                scanMetadataJson.put("isAngled", metadata.isAngled());
                // The value of getTime() is rendered by the ISO8601 formatter in UTC.
                scanMetadataJson.put("timestamp", DateFormat.ISO8601.toUtcDateFormat(metadata.getTimestamp().getTime()));
                String sideName;
                switch(metadata.getSide()) {
                    case BACK:
                        sideName = "back";
                        break;
                    case INSIDE_LEFT:
                        sideName = "insideLeft";
                        break;
                    case INSIDE_RIGHT:
                        sideName = "insideRight";
                        break;
                    case FRONT:
                        sideName = "front";
                        break;
                    // Any side other than the four named ones ends the whole conversion with
                    // NoWhenBranchMatchedException.
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                scanMetadataJson.put("fileSide", sideName);
                GeoLocation location = metadata.getLocation();
                // The location key is written only when the scan has a location, with latitude and
                // longitude passed as a pair.
                if (location != null) {
                    JSONObject locationJson = FourthlineOutputProcessor.INSTANCE.provideJsonLocation(TuplesKt.to(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())));
                    scanMetadataJson.put("location", locationJson);
                }

                documentScanJson.put("metadata", scanMetadataJson);
                documentScansJson.put(documentScanJson);
            }

            json.put("documentScans", documentScansJson);
            // toName emits the camel-case spellings that DocumentInputProcessorImpl also accepts;
            // ID_CARD, which that parser also gives for "National ID Card", is written as
            // "idCard".
            json.put("documentType", this.toName(result.getDocumentType()));
            VideoRecording videoRecording = result.getVideoRecording();
            if (videoRecording != null) {
                JSONObject jsonVideoRecording = FourthlineOutputProcessor.INSTANCE.provideJsonVideoRecording$fourthline_adapters_json_release(videoRecording);
                json.put("videoRecording", jsonVideoRecording);
            }

            MrzInfo mrzInfo = result.getMrzInfo();
            // instanceof is false for null, so a result with no MRZ, or with another MRZ kind,
            // adds neither key.
            if (mrzInfo instanceof MrtdMrz) {
                json.put("mrtdMrzInfo", this.mrzJsonProducer.produceMrtdMrzInfoJsonObject((MrtdMrz) mrzInfo));
            } else if (mrzInfo instanceof IdlMrz) {
                json.put("idlMrzInfo", this.mrzJsonProducer.produceIdlMrzInfoJsonObject((IdlMrz) mrzInfo));
            }

            return json;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Null and any enum value beyond the seven listed throw IllegalStateException with the same
     * message.
     */
    private String toName(DocumentType documentType) {
        if (documentType == null) {
            throw new IllegalStateException("Unsupported document type");
        }
        String name;
        switch(documentType) {
            case PASSPORT:
                name = "passport";
                break;
            case ID_CARD:
                name = "idCard";
                break;
            case DRIVERS_LICENSE:
                name = "driversLicense";
                break;
            case RESIDENCE_PERMIT:
                name = "residencePermit";
                break;
            case PAPER_ID:
                name = "paperId";
                break;
            case FRENCH_ID_CARD:
                name = "frenchIdCard";
                break;
            case DUTCH_DRIVERS_LICENSE:
                name = "dutchDriversLicense";
                break;
            default:
                throw new IllegalStateException("Unsupported document type");
        }

        return name;
    }

    /**
     * Returns the file location as a file-scheme URI string, which is what the image key of each
     * scan holds.
     */
    private String storeAsFile(Bitmap bitmap) throws IOException {
        File file = this.bitmapSerializer.serialize(bitmap);
        return file.toURI().toString();
    }

    public DocumentOutputProcessorImpl(Context context) {
        // Mask 6 sets bits 2 and 4, so a bitmap serializer built from this context and a
        // KycMrzJsonProducer are defaulted, while the context is kept.
        this(context, null, null, 6, null);
    }

    // Bits set in mask select the default value for the matching argument.
    public DocumentOutputProcessorImpl(Context context, BitmapSerializer bitmapSerializer, MrzJsonProducer mrzJsonProducer, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(
                context,
                ((mask & 2) != 0) ? new BitmapSerializer(context) : bitmapSerializer,
                ((mask & 4) != 0) ? new KycMrzJsonProducer() : mrzJsonProducer
        );
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and emits no check, so the original throwable leaves unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
