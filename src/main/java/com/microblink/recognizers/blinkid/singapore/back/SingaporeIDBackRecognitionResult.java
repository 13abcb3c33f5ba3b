package com.microblink.recognizers.blinkid.singapore.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result of the Singapore ID back side recognizer.
 */
public class SingaporeIDBackRecognitionResult extends DetectorRecognitionResult {

    /**
     * Kept so native code can construct the result by this exact signature.
     */
    @Keep
    public SingaporeIDBackRecognitionResult(long nativeContext, boolean isEmpty, boolean isUncertain) {
        super(nativeContext, isEmpty, isUncertain);
    }

    /**
     * Get back side number.
     *
     * @return card number
     */
    public String getCardNumber() {
        // No @Nullable is declared here, though it reads through the same lookup as the nullable
        // getters.
        return getParsedResult("SingaporeIDCardNumberBack", "CardNumber");
    }

    /**
     * Get document holder's blood group if it exists. This method can return
     * null if field does not exist on document or it could not be scanned or if
     * this field was not scanned.
     *
     * @return blood group or null if it does not exist
     */
    @Nullable
    public String getBloodGroup() {
        return getParsedResult("SingaporeIDBloodGroupDOI", "BloodGroup");
    }

    /**
     * Get document date of issue if it exists. This method can return null if
     * field does not exist on document or it could not be scanned or if this
     * field was not scanned.
     *
     * @return date of issue or null if date does not exist
     */
    @Nullable
    public Date getDocumentDateOfIssue() {
        // Date of issue shares the native result group with blood group, and it is read as a typed
        // value that is cast to Date, not as a string.
        return (Date) getSpecificParsedResult("SingaporeIDBloodGroupDOI", "DateOfIssue");
    }

    /**
     * Get holder's address if it exists. This method can return null if field
     * does not exist on document or it could not be scanned or if this field
     * was not scanned.
     *
     * @return holder's address or null if it does not exist
     */
    @Nullable
    public String getAddress() {
        return getParsedResult("SingaporeIDAddress", "Address");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    private SingaporeIDBackRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<SingaporeIDBackRecognitionResult> CREATOR = new Parcelable.Creator<SingaporeIDBackRecognitionResult>() {
        @Override
        public SingaporeIDBackRecognitionResult createFromParcel(Parcel source) {
            return new SingaporeIDBackRecognitionResult(source);
        }

        @Override
        public SingaporeIDBackRecognitionResult[] newArray(int size) {
            return new SingaporeIDBackRecognitionResult[size];
        }
    };

}
