package com.microblink.recognizers.blinkid.croatia.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

public class CroatianIDFrontSideRecognitionResult extends DetectorRecognitionResult {

    /**
     * Creator needed to create CroatianIDFrontSideRecognitionResult from a {@link Parcel}.
     * It is equivalent to {@link #CroatianIDFrontSideRecognitionResult(Parcel)}.
     */
    public static final Parcelable.Creator<CroatianIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<CroatianIDFrontSideRecognitionResult>() {

		@Override
		public CroatianIDFrontSideRecognitionResult createFromParcel(Parcel in) {
			return new CroatianIDFrontSideRecognitionResult(in);
		}

		@Override
		public CroatianIDFrontSideRecognitionResult[] newArray(int size) {
			return new CroatianIDFrontSideRecognitionResult[size];
		}
	};

    @Keep
	public CroatianIDFrontSideRecognitionResult(long nativeContext, boolean owner, boolean canBeNull) {
		super(nativeContext, owner, canBeNull);
	}

    /**
     * @return person's first name.
     */
    @Nullable
    public String getFirstName() {
        String croatianLocationName = "CroIDFirstName";
        String internationalLocationName = "FirstName";

        return getParsedResult(croatianLocationName, internationalLocationName);
    }

    /**
     * @return person's last name.
     */
    @Nullable
    public String getLastName() {
        String croatianLocationName = "CroIDLastName";
        String internationalLocationName = "LastName";

        return getParsedResult(croatianLocationName, internationalLocationName);
    }

    /**
     * @return croatian identity card number.
     */
    @Nullable
    public String getIdentityCardNumber() {
        String croatianOldLocationName = "CroIDDocumentNumberOld";
        String croatianNewLocationName = "CroIDDocumentNumberNew";
        String internationalLocationName = "DocumentNumber";

        // The old-format number location is tried first; the new-format location is read only when
        // the old one yields null or an empty string, so a non-empty old value always wins.
        String identityCardNumber = getParsedResult(croatianOldLocationName, internationalLocationName);
        // The null check runs first so equals is never called on null; if both lookups fail the
        // method returns whatever the second lookup gave, possibly null or "".
        if (identityCardNumber == null || identityCardNumber.equals("")) {
            identityCardNumber = getParsedResult(croatianNewLocationName, internationalLocationName);
        }

        return identityCardNumber;
    }

    /**
     * @return person's sex.
     */
    @Nullable
    public String getSex() {
        // Sex and citizenship share the same Croatian location name and differ only in the
        // international name, so both are read out of one combined field.
        String croatianLocationName = "CroIDSexCitizenship";
        String internationalLocationName = "Sex";

        return getParsedResult(croatianLocationName, internationalLocationName);
    }

    /**
     * @return person's citizenship.
     */
     @Nullable
    public String getCitizenship() {
        String croatianLocationName = "CroIDSexCitizenship";
        String internationalLocationName = "Citizenship";

        return getParsedResult(croatianLocationName, internationalLocationName);
    }

    /**
     * Gets the date of birth of the document owner.
     *
     * @return the document owner date of birth.
     *         May return {@code null} if the field is not specified on the document.
     */
    @Nullable
    public Date getDateOfBirth() {
        String croatianLocationName = "CroIDDateOfBirth";
        String internationalLocationName = "DateOfBirth";

        return getSpecificParsedResult(croatianLocationName, internationalLocationName);
    }

    /**
     * Gets the date of expiry of the document.
     *
     * @return The date when document will no longer be valid.
     */
    @Nullable
    public Date getDocumentDateOfExpiry() {
        String croatianLocationName = "CroIDDateOfExpiry";
        String internationalLocationName = "DateOfExpiry";

        return getSpecificParsedResult(croatianLocationName, internationalLocationName);
    }

    /**
     * Indicates that the date of expiry has been recognized as "permanent" on the document,
     * and therefore no expiration date can be specified.
     * @return true if the date of expiry is set as "permanent", false otherwise.
     */
    @Nullable
    public boolean getDocumentDateOfExpiryPermanent() {
        // This reuses the date-of-expiry location, paired with a different international name, so
        // the permanent flag comes from the same field as the expiry date.
        String croatianLocationName = "CroIDDateOfExpiry";
        String internationalLocationName = "DateOfExpiryPermanentFront";

        return getBooleanElement(getParserKey(croatianLocationName, internationalLocationName));
    }

    /**
     * Gets document type.
     * @return true if the document is bilingual (Croatian and other language),
     *         false if the document is monolingual.
     */
    @Nullable
    public boolean isDocumentBilingual () {
        return getBooleanElement("CroIDDocumentBilingual");
    }

	@Override
	public String getTitle() {
		return "Croatian ID Front Side";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
	}

	/**
	 * Constructor needed to create CroatianIDFrontSideRecognitionResult from a {@link Parcel}.
	 * @param in {@link Parcel} with saved state.
	 */
    private CroatianIDFrontSideRecognitionResult(Parcel in) {
        super(in);
	}
}
