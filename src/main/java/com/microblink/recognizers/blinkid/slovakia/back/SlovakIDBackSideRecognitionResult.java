/*
 * Exposes the back-side text fields of a Slovak identity card on top of the machine-readable-zone
 * result it extends, with each getter asking the inherited getParsedResult for one field.
 * Parceling passes straight through to the parent, so this class adds no serialized state of its
 * own.
 */
package com.microblink.recognizers.blinkid.slovakia.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

public class SlovakIDBackSideRecognitionResult extends MRTDRecognitionResult {

    @Keep
    public SlovakIDBackSideRecognitionResult(long nativeContext, boolean disposeWhenFinalized, boolean copy) {
        super(nativeContext, disposeWhenFinalized, copy);
    }

    @Nullable
    public String getAddress() {
        // Each getter passes a prefixed key and a plain field name together, and how those two
        // keys are resolved is left to getParsedResult.
        return getParsedResult("SvkIDAddress", "Address");
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("SvkIDPlaceOfBirth", "PlaceOfBirth");
    }

    @Nullable
    public String getSurnameAtBirth() {
        return getParsedResult("SvkIDSurnameAtBirth", "SurnameAtBirth");
    }

    @Nullable
    public String getSpecialRemarks() {
        return getParsedResult("SvkIDSpecialRemarks", "SpecialRemarks");
    }

    @Override
    public String getTitle() {
        return "Slovak ID Back Side";
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the parent's data is written, which matches the private Parcel constructor calling
     * super(in) and reading nothing more.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Android needs this static CREATOR to rebuild the result from a Parcel.
     */
    public static final Parcelable.Creator<SlovakIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<SlovakIDBackSideRecognitionResult>() {
        @Override
        public final SlovakIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new SlovakIDBackSideRecognitionResult(in);
        }

        @Override
        public final SlovakIDBackSideRecognitionResult[] newArray(int size) {
            return new SlovakIDBackSideRecognitionResult[size];
        }
    };

    private SlovakIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }
}
