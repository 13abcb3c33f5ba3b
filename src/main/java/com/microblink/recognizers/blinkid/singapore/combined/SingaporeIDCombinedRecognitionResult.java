/*
 * Reads the merged front-and-back reading of a Singapore identity card out of the base class's
 * result holder, one getter per field. Strings come back as stored, the two dates are unwrapped
 * from DateResult objects, and the three images come back as encoded byte arrays.
 */
package com.microblink.recognizers.blinkid.singapore.combined;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.blinkid.CombinedRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

/**
 * Combined result for both front and back side of
 * Singapore ID.
 */
public class SingaporeIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedRecognitionResult {

    /**
     * The face and front image keys equal the front-side settings' portrait and full-document
     * names, and the back key equals the back-side name, so renaming those constants changes what
     * these getters find.
     */
    private static final String ID_COMBINED_FACE_IMAGE_ENCODED = SingaporeIDCombinedRecognizerSettings.FACE_IMAGE_NAME;
    private static final String ID_COMBINED_FULL_FRONT_IMAGE_ENCODED = SingaporeIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_FRONT;
    private static final String ID_COMBINED_FULL_BACK_IMAGE_ENCODED = SingaporeIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_BACK;

    @Keep
    public SingaporeIDCombinedRecognitionResult(long ptr, boolean empty, boolean uncertain) {
        super(ptr, empty, uncertain);
    }

    @Nullable
    public String getName() {
        return getResultHolder().getString("SingaporeIDCombinedName");
    }

    @Nullable
    public String getCardNumber() {
        return getResultHolder().getString("SingaporeIDCombinedCardNumber");
    }

    @Nullable
    public String getSex() {
        return getResultHolder().getString("SingaporeIDCombinedSex");
    }

    @Nullable
    public String getRace() {
        return getResultHolder().getString("SingaporeIDCombinedRace");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The stored object is cast to DateResult; when nothing is stored under the key the getter
        // returns null rather than unwrapping it.
        DateResult dateResult = (DateResult) getResultHolder().getObject("SingaporeIDCombinedDateOfBirth");
        return dateResult != null ? dateResult.getDate() : null;
    }

    @Nullable
    public String getAddress() {
        return getResultHolder().getString("SingaporeIDCombinedAddress");
    }

    @Nullable
    public String getCountryOfBirth() {
        return getResultHolder().getString("SingaporeIDCombinedCountryOfBirth");
    }

    @Nullable
    public Date getDocumentDateOfIssue() {
        DateResult dateResult = (DateResult) getResultHolder().getObject("SingaporeIDCombinedDateOfIssue");
        return dateResult != null ? dateResult.getDate() : null;
    }

    @Nullable
    public String getBloodGroup() {
        return getResultHolder().getString("SingaporeIDCombinedBloodGroup");
    }

    @Nullable
    public byte[] getEncodedFaceImage() {
        // Null means the holder had no bytes under this key.
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FACE_IMAGE_ENCODED);
    }

    @Nullable
    public byte[] getEncodedFrontFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FULL_FRONT_IMAGE_ENCODED);
    }

    @Nullable
    public byte[] getEncodedBackFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FULL_BACK_IMAGE_ENCODED);
    }

    @Override
    public boolean isDocumentDataMatch() {
        // false is the fallback value, so a result with no stored match flag reads as not
        // matching.
        return getResultHolder().getBoolean("documentBothSidesMatch", false);
    }

    @Override
    public String getTitle() {
        return "Singapore ID Combined";
    }

    /**
     * Only the CREATOR below calls this; all state is restored by the base class from the parcel.
     */
    private SingaporeIDCombinedRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SingaporeIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<SingaporeIDCombinedRecognitionResult>() {
        @Override
        public final SingaporeIDCombinedRecognitionResult createFromParcel(Parcel in) {
            return new SingaporeIDCombinedRecognitionResult(in);
        }

        @Override
        public final SingaporeIDCombinedRecognitionResult[] newArray(int size) {
            return new SingaporeIDCombinedRecognitionResult[size];
        }
    };
}
