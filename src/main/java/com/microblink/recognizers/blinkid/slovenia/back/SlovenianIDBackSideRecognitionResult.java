/*
 * Gives typed access to the fields read from the back of a Slovenian identity card, on top of
 * MRTDRecognitionResult. Text fields come from the inherited getParsedResult with a card-specific
 * key and a generic key, and the issue date comes from getSpecificParsedResult cast to Date.
 * Parceling adds no fields, so the superclass writes and reads all state.
 */
package com.microblink.recognizers.blinkid.slovenia.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

public class SlovenianIDBackSideRecognitionResult extends MRTDRecognitionResult {

    @Keep
    public SlovenianIDBackSideRecognitionResult(long nativeContext, boolean successful, boolean valid) {
        super(nativeContext, successful, valid);
    }

    @Nullable
    public String getAuthority() {
        return getParsedResult("SlovenianIDAuthority", "Authority");
    }

    @Nullable
    public String getAddress() {
        return getParsedResult("SlovenianIDAddress", "Address");
    }

    /**
     * A null lookup passes through the cast, but a non-Date value would throw ClassCastException.
     */
    @Nullable
    public Date getDateOfIssue() {
        return (Date) getSpecificParsedResult("SlovenianIDDateOfIssue", "DateOfIssue");
    }


    @Override
    public String getTitle() {
        return "Slovenian ID Back Side";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<SlovenianIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<SlovenianIDBackSideRecognitionResult>() {
        public SlovenianIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new SlovenianIDBackSideRecognitionResult(in);
        }

        public SlovenianIDBackSideRecognitionResult[] newArray(int size) {
            return new SlovenianIDBackSideRecognitionResult[size];
        }
    };

    /**
     * Reading only through super(in) mirrors writeToParcel, which writes only through the
     * superclass.
     */
    private SlovenianIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }
}
