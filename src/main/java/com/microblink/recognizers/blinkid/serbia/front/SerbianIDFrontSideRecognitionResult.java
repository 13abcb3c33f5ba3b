package com.microblink.recognizers.blinkid.serbia.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.util.Log;

/**
 * Result of the Serbian ID front side recognizer; fields are read on demand from the native
 * result.
 */
public class SerbianIDFrontSideRecognitionResult extends DetectorRecognitionResult {

    /**
     * Kept so native code can construct the result by this exact signature.
     */
    @Keep
    public SerbianIDFrontSideRecognitionResult(long nativeContext, boolean isEmpty, boolean isProcessed) {
        super(nativeContext, isEmpty, isProcessed);
    }

    /**
     * Get a parsed date of issue.
     *
     * @return parsed date of issue or null if date could not be parsed
     */
    @Nullable
    public Date getIssuingDate() {
        // The first argument names the native result group and the second the field inside it;
        // both must match the native names exactly or the value comes back null.
        return parseDate(getParsedResult("SrbIDIssuingDate", "IssuingDate"));
    }

    /**
     * Get a parsed valid until date.
     *
     * @return parsed valid until date or null if date could not be parsed
     */
    @Nullable
    public Date getValidUntil() {
        return parseDate(getParsedResult("SrbIDValidUntil", "ValidUntil"));
    }

    /**
     * Get the document number if available.
     *
     * @return document number
     */
    @Nullable
    public String getDocumentNumber() {
        return getParsedResult("SrbIDDocumentNumber", "DocumentNumber");
    }

    @Override
    public String getTitle() {
        return "Serbian ID Front Side";
    }

    /**
     * Null input means the field was not extracted and is returned as null without logging; a
     * value that does not match dd.MM.yyyy, for example "5/3/2020", is logged and also yields
     * null.
     */
    private Date parseDate(String date) {
        if (date == null) {
            return null;
        }

        Date parsedDate = Date.parseFromString(date, "dd.MM.yyyy");
        if (parsedDate == null) {
            Log.e(this, "Unable to parse date '{}'", date);
        }
        return parsedDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    private SerbianIDFrontSideRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<SerbianIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<SerbianIDFrontSideRecognitionResult>() {
        @Override
        public SerbianIDFrontSideRecognitionResult createFromParcel(Parcel source) {
            return new SerbianIDFrontSideRecognitionResult(source);
        }

        @Override
        public SerbianIDFrontSideRecognitionResult[] newArray(int size) {
            return new SerbianIDFrontSideRecognitionResult[size];
        }
    };
}
