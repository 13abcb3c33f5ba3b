package com.microblink.recognizers.blinkid.croatia.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result of the {@link CroatianIDBackSideRecognizerSettings}.
 */
public class CroatianIDBackSideRecognitionResult extends MRTDRecognitionResult {

    /**
     * Method called from the native code to instantiate class through reflection
     * @param nativeContext native context
     * @param dataCopyAllowed is data copy allowed
     * @param disposeAllowed is dispose allowed
     */
    @Keep
    public CroatianIDBackSideRecognitionResult(long nativeContext, boolean dataCopyAllowed, boolean disposeAllowed) {
        super(nativeContext, dataCopyAllowed, disposeAllowed);
    }

    /**
     * The address on the Croatian ID back side.
     * @return address
     */
    @Nullable
    public String getAddress() {
        return getParsedResult("CroIDAddress", "Address");
    }

    /**
     * Is document issued for non-resident.
     * @return True if it's document is issued for non-resident
     */
    @Nullable
    public boolean documentForNonResident() {
        // Declared as a primitive boolean, so it can never be null despite the annotation; an
        // absent element reaches the caller as whatever getBooleanElement returns for it.
        return getBooleanElement("CroIDForNonResident");
    }

    /**
     * Issuing authority name field.
     * @return the name of the authority that issued the document
     */
    @Nullable
    public String getIssuingAuthority() {
        return getParsedResult("CroIDIssuedBy", "IssuedBy");
    }

    /**
     * Document's date of issue.
     * @return document's date of issue
     */
    @Nullable
    public Date getDocumentDateOfIssue() {
        // The cast assumes the parser stored under this key yields a Date; any other type there
        // throws ClassCastException here.
        return (Date) getSpecificParsedResult("CroIDDateOfIssue", "DateOfIssue");
    }

    /**
     * Is document's date of expiry permanent.
     * @return True if document's date of expiry is permanent
     */
    @Nullable
    public boolean getDocumentDateOfExpiryPermanent() {
        // Unlike the other getters, this builds the key with getParserKey and reads it as a
        // boolean element, rather than reading a parsed result directly.
        return getBooleanElement(getParserKey("CroIDDateOfExpiry", "DateOfExpiryPermanentBack"));
    }

    @Override
    public String getTitle() {
        return "Croatian ID Back Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing of this class is written beyond the parent's data, so the private Parcel
        // constructor must read nothing more.
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<CroatianIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<CroatianIDBackSideRecognitionResult>() {
        @Override
        public CroatianIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new CroatianIDBackSideRecognitionResult(in);
        }

        @Override
        public CroatianIDBackSideRecognitionResult[] newArray(int size) {
            return new CroatianIDBackSideRecognitionResult[size];
        }
    };

    private CroatianIDBackSideRecognitionResult(Parcel in) {
        // Restores only the state the parent class wrote, because writeToParcel adds no fields of
        // its own; a field added to one side must be added to the other in the same order.
        super(in);
    }

}
