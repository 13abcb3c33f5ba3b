/*
 * Exposes the fields read from the front side of a Singapore identity card, each fetched from a
 * parsed element by element name and field name through the detector result base class; parcelling
 * is left wholly to that base class.
 */
package com.microblink.recognizers.blinkid.singapore.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result for the Singapore ID front side
 * recognition.
 */
public class SingaporeIDFrontRecognitionResult extends DetectorRecognitionResult {

    @Keep
    public SingaporeIDFrontRecognitionResult(long ptr, boolean empty, boolean uncertain) {
        super(ptr, empty, uncertain);
    }

    public String getCardNumber() {
        // The first argument names the parsed element and the second names the field inside it.
        return getParsedResult("SingaporeIDCardNumberFront", "CardNumber");
    }

    @Nullable
    public String getName() {
        return getParsedResult("SingaporeIDName", "Name");
    }

    @Nullable
    public String getRace() {
        return getParsedResult("SingaporeIDRace", "Race");
    }

    @Nullable
    public Date getDateOfBirth() {
        // Date of birth and sex share the single SingaporeIDDOBSex element; here the raw value is
        // cast straight to Date.
        return (Date) getSpecificParsedResult("SingaporeIDDOBSex", "DateOfBirth");
    }

    @Nullable
    public String getSex() {
        return getParsedResult("SingaporeIDDOBSex", "Sex");
    }

    @Nullable
    public String getCountryOfBirth() {
        return getParsedResult("SingaporeIDCountryOfBirth", "CountryOfBirth");
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    private SingaporeIDFrontRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SingaporeIDFrontRecognitionResult> CREATOR = new Creator<SingaporeIDFrontRecognitionResult>() {
        public final SingaporeIDFrontRecognitionResult createFromParcel(Parcel in) {
            return new SingaporeIDFrontRecognitionResult(in);
        }

        public final SingaporeIDFrontRecognitionResult[] newArray(int size) {
            return new SingaporeIDFrontRecognitionResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing extra, so the private Parcel constructor only needs super(in) to read it
        // back.
        super.writeToParcel(dest, flags);
    }
}
