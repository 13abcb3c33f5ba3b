/*
 * Extends the MRTD result with a place-of-birth getter and a title for the old German ID, and
 * keeps it Parcelable. The getter passes a pair of keys to the inherited lookup and may return
 * null. All parceled data belongs to the superclass: super.writeToParcel writes it, and the
 * private constructor reached through CREATOR reads it back.
 */
package com.microblink.recognizers.blinkid.germany.old.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

public class GermanOldIDRecognitionResult extends MRTDRecognitionResult {

    @Override
    public String getTitle() {
        return "German Old ID";
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("DeIDPlaceOfBirth", "PlaceOfBirth");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<GermanOldIDRecognitionResult> CREATOR =
            new Parcelable.Creator<GermanOldIDRecognitionResult>() {
                @Override
                public final GermanOldIDRecognitionResult createFromParcel(final Parcel in) {
                    return new GermanOldIDRecognitionResult(in);
                }

                @Override
                public final GermanOldIDRecognitionResult[] newArray(final int size) {
                    return new GermanOldIDRecognitionResult[size];
                }
            };

    private GermanOldIDRecognitionResult(Parcel in) {
        super(in);
    }

    @Keep
    public GermanOldIDRecognitionResult(long nativeContext, boolean createCopy, boolean disposeNative) {
        super(nativeContext, createCopy, disposeNative);
    }
}
