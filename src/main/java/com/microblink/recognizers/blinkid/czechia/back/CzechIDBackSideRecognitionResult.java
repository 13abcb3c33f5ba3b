package com.microblink.recognizers.blinkid.czechia.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * Result of Czech National ID Back Side recognition
 */
public class CzechIDBackSideRecognitionResult extends MRTDRecognitionResult {

    @Keep
    public CzechIDBackSideRecognitionResult(long resultAbility, boolean mrzParsed, boolean mrzVerified) {
        super(resultAbility, mrzParsed, mrzVerified);
    }

    /**
     * Gets authority field
     *
     * @return authority field if present and decoded, else null
     */
    @Nullable
    public String getAuthority() {
        return getParsedResult("CzIDAuthority", "Authority");
    }

    /**
     * Gets address field
     *
     * @return address field if present and decoded, else null
     */
    @Nullable
    public String getAddress() {
        return getParsedResult("CzIDAddress", "Address");
    }

    /**
     * Gets personal number field
     *
     * @return personal number field if present and decoded, else null
     */
    @Nullable
    public String getPersonalNumber() {
        return getParsedResult("CzIDPersonalNumber", "PersonalNumber");
    }

    @Override
    public String getTitle() {
        return "Czech ID Back Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adds no fields of its own, so the parcel holds exactly what the parent writes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    /**
     * Must read back exactly what writeToParcel wrote; any field added there needs a matching read
     * here, after super.
     */
    private CzechIDBackSideRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * parcel.
     */
    public static final Parcelable.Creator<CzechIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<CzechIDBackSideRecognitionResult>() {
        @Override
        public final CzechIDBackSideRecognitionResult createFromParcel(Parcel parcel) {
            return new CzechIDBackSideRecognitionResult(parcel);
        }

        @Override
        public final CzechIDBackSideRecognitionResult[] newArray(int i) {
            return new CzechIDBackSideRecognitionResult[i];
        }
    };
}
