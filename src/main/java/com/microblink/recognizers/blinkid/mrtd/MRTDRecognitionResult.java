package com.microblink.recognizers.blinkid.mrtd;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;
import com.microblink.results.ocr.OcrResult;
import com.microblink.secured.BaseDocumentRecognitionResult;

/**
 * Result of MRTD recognition
 */
@Keep
public class MRTDRecognitionResult extends BaseDocumentRecognitionResult {

    public static final Parcelable.Creator<MRTDRecognitionResult> CREATOR = new Parcelable.Creator<MRTDRecognitionResult>() {
        @Override
        public MRTDRecognitionResult createFromParcel(Parcel source) {
            return new MRTDRecognitionResult(source);
        }

        @Override
        public MRTDRecognitionResult[] newArray(int size) {
            return new MRTDRecognitionResult[size];
        }
    };

    public MRTDRecognitionResult(long nativeContext, boolean disposeContext, boolean canBeDeserialized) {
        super(nativeContext, disposeContext, canBeDeserialized);
    }

    protected MRTDRecognitionResult(Parcel in) {
        super(in);
    }


    /**
     * Get the document type.
     *
     * @return Document type, or null if none is set.
     */
    @Nullable
    public MRTDDocumentType getDocumentType() {
        // The holder stores the type as an ordinal of MRTDDocumentType, with -1 meaning no type is
        // set.
        int documentTypeIdx = getResultHolder().getInt("MrtdDocumentType", -1);
        if (documentTypeIdx == -1) { // none is set
            return null;
        }

        // The index maps straight onto declaration order, so reordering or removing enum constants
        // changes which type a stored value means; an index outside the range throws.
        return MRTDDocumentType.values()[documentTypeIdx];
    }

    /**
     * Get Primary ID.
     *
     * @return Primary ID.
     */
    @Nullable
    public String getPrimaryId() {
        return getResultHolder().getString("PrimaryId");
    }

    /**
     * Get Secondary ID.
     *
     * @return Secondary ID.
     */
    @Nullable
    public String getSecondaryId() {
        return getResultHolder().getString("SecondaryId");
    }

    /**
     * Get the issuer of the document.
     *
     * @return Issuer of the document.
     */
    @Nullable
    public String getIssuer() {
        return getResultHolder().getString("Issuer");
    }

    /**
     * Get date of birth.
     *
     * @return Date of birth.
     */
    @Nullable
    public Date getDateOfBirth() {
        // The holder keeps a DateResult rather than a Date, so both the parsed date and the raw
        // string come from the same stored object.
        DateResult birthDate = (DateResult) getResultHolder().getObject("DateOfBirth");
        return birthDate == null ? null : birthDate.getDate();
    }

    /**
     * Raw date of birth string, as originally read.
     *
     * @return Raw date of birth string.
     */
    @Nullable
    public String getRawDateOfBirth() {
        // Returns the text as read, useful when the date could not be parsed into a Date.
        DateResult birthDate = (DateResult) getResultHolder().getObject("DateOfBirth");
        return birthDate == null ? null : birthDate.getOriginalDateString();
    }

    /**
     * Get document number.
     *
     * @return Document number.
     */
    @Nullable
    public String getDocumentNumber() {
        return getResultHolder().getString("DocumentNumber");
    }

    /**
     * Get nationality.
     *
     * @return Nationality.
     */
    @Nullable
    public String getNationality() {
        return getResultHolder().getString("Nationality");
    }

    /**
     * Sex recognized from MRTD document.
     *
     * @return Sex.
     */
    @Nullable
    public String getSex() {
        return getResultHolder().getString("Sex");
    }

    /**
     * Get document code.
     *
     * @return Document code.
     */
    @Nullable
    public String getDocumentCode() {
        return getResultHolder().getString("DocumentCode");
    }

    /**
     * Get date of expiry.
     *
     * @return Date of expiry.
     */
    @Nullable
    public Date getDateOfExpiry() {
        DateResult expiryDate = (DateResult) getResultHolder().getObject("DateOfExpiry");
        return expiryDate == null ? null : expiryDate.getDate();
    }

    /**
     * Raw date of expiry string, as originally read.
     *
     * @return Raw date of expiry string.
     */
    @Nullable
    public String getRawDateOfExpiry() {
        DateResult expiryDate = (DateResult) getResultHolder().getObject("DateOfExpiry");
        return expiryDate == null ? null : expiryDate.getOriginalDateString();
    }

    /**
     * Get optional data-1 field.
     *
     * @return Optional data-1 field.
     */
    @Nullable
    public String getOpt1() {
        return getResultHolder().getString("Opt1");
    }

    /**
     * Get optional data-2 field.
     *
     * @return Optional data-2 field.
     */
    @Nullable
    public String getOpt2() {
        return getResultHolder().getString("Opt2");
    }

    /**
     * Get optional Alien Number.
     *
     * @return Optional Alien Number.
     */
    @Nullable
    public String getAlienNumber() {
        return getResultHolder().getString("AlienNumber");
    }

    /**
     * Get optional Application Receipt Number.
     *
     * @return Optional Application Receipt Number.
     */
    @Nullable
    public String getApplicationReceiptNumber() {
        // The key is spelled "ApplicationRecieptNumber"; it must match the key the result is
        // stored under, so keep the spelling as is.
        return getResultHolder().getString("ApplicationRecieptNumber");
    }

    /**
     * Get optional Immigrant Case Number.
     *
     * @return Optional Immigrant Case Number.
     */
    @Nullable
    public String getImmigrantCaseNumber() {
        return getResultHolder().getString("ImmigrantCaseNumber");
    }

    /**
     * Get raw MRZ text.
     *
     * @return Raw MRZ text.
     */
    @Nullable
    public String getMRZText() {
        // The raw MRZ is stored under the key "MRTDRaw", not under a name matching the getter.
        return getResultHolder().getString("MRTDRaw");
    }

    @Override
    @Nullable
    public OcrResult getOcrResult() {
        // Stored as a Parcelable, so this holds only if the value under "OCRResult" is an
        // OcrResult.
        return getResultHolder().getParcelable("OCRResult");
    }

    /**
     * Was the MRZ successfully parsed?
     *
     * @return True if MRZ was successfully parsed, false otherwise.
     */
    public boolean isMRZParsed() {
        // Defaults to false when the flag is absent, so a result without the flag reads as not
        // parsed.
        return getResultHolder().getBoolean("MrtdParsed", false);
    }

    /**
     * Was the MRZ successfully verified?
     *
     * @return True if MRZ was successfully verified, false otherwise.
     */
    public boolean isMRZVerified() {
        // Same false default as the parsed flag when the key is missing.
        return getResultHolder().getBoolean("MrtdVerified", false);
    }

    /**{@inheritDoc}*/
    @Override
    @Nullable
    public String getDocumentClassificationResult() {
        // overriding only to have this method have additional @Nullable annotation
        return super.getDocumentClassificationResult();
    }

    @Override
    public String getTitle() {
        return "MRTD result";
    }
}
