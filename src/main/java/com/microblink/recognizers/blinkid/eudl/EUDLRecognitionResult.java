/*
 * Reads owner and document fields from the result holder as strings and turns the date fields into
 * Date objects, using a format chosen by the country stored under "countryId". The issue, expiry
 * and birth dates all go through parseDateByCountry, so each comes back null when the country is
 * unset or has no format rule. The "ownerBirthData" string feeds two getters: its first
 * space-separated token is the birth date, and the remaining tokens form the place of birth.
 * Parceling is left to the base class.
 */
package com.microblink.recognizers.blinkid.eudl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result of EUDL recognizer.
 */
public class EUDLRecognitionResult extends BaseRecognitionResult {

    /**
     * Used by native code, do not use directly.
     */
    @Keep
    public EUDLRecognitionResult(long recognizerResultHolder,
                                 boolean empty,
                                 boolean subresult) {
        super(recognizerResultHolder, empty, subresult);
    }

    @Nullable
    public String getFirstName() {
        return getResultHolder().getString("ownerFirstName");
    }

    @Nullable
    public String getLastName() {
        return getResultHolder().getString("ownerLastName");
    }

    @Nullable
    public String getAddress() {
        return getResultHolder().getString("ownerAddress");
    }

    @Nullable
    public String getDriverNumber() {
        return getResultHolder().getString("driverNumber");
    }

    /**
     * Returns null for null input, for a missing country, for any country other than Austria,
     * Germany and the UK, and when parsing yields null. Austria and Germany use a two-digit year,
     * as in "01.02.03". The UK tries "dd.MM.yyyy" first, as in "01.02.2003", and falls back to
     * "dd-MM-yy", as in "01-02-03".
     */
    private Date parseDateByCountry(String dateStr) {
        Date date = null;
        if (dateStr == null) {
            return date;
        }

        EUDLCountry country = getCountry();

        if (country == null) {
            return date;
        }

        if (country == EUDLCountry.EUDL_COUNTRY_AUSTRIA || country == EUDLCountry.EUDL_COUNTRY_GERMANY) {
            date = Date.parseFromString(dateStr, "dd.MM.yy");
        } else if (country == EUDLCountry.EUDL_COUNTRY_UK) {
            date = Date.parseFromString(dateStr, "dd.MM.yyyy");
            if (date == null) {
                date = Date.parseFromString(dateStr, "dd-MM-yy");
            }
        }

        return date;
    }

    /**
     * Returns date of issue.
     */
    @Nullable
    public Date getDocumentIssueDate() {
        String dateStr = getResultHolder().getString("documentIssueDate");
        return parseDateByCountry(dateStr);
    }

    /**
     * Returns date of expiry.
     */
    @Nullable
    public Date getDocumentExpiryDate() {
        String dateStr = getResultHolder().getString("documentExpiryDate");
        return parseDateByCountry(dateStr);
    }

    /**
     * Returns issuing authority.
     */
    @Nullable
    public String getDocumentIssuingAuthority() {
        return getResultHolder().getString("documentIssuingAuthority");
    }

    @Nullable
    public Date getDateOfBirth() {
        Date dob = null;
        String birthDataStr = getResultHolder().getString("ownerBirthData");
        if (birthDataStr != null) {
            String[] split = birthDataStr.split(" ");
            // A string made only of spaces splits to an empty array, so this guard avoids an index
            // error. For "01.02.03 X Y" the date token is "01.02.03".
            if (split.length > 0) {
                dob = parseDateByCountry(split[0]);
            }
        }

        return dob;
    }

    @Nullable
    public String getPlaceOfBirth() {
        String placeOfBirth = null;
        String birthDataStr = getResultHolder().getString("ownerBirthData");
        if (birthDataStr != null) {
            String[] split = birthDataStr.split(" ");
            if (split.length > 1) {
                StringBuilder sb = new StringBuilder();
                // Rejoins the tokens from index 1 with single spaces and no trailing space, so
                // "01.02.03 X Y" yields "X Y".
                for (int i = 1; i < split.length; ++i) {
                    sb.append(split[i]);
                    if (i != split.length - 1) {
                        sb.append(' ');
                    }
                }
                placeOfBirth = sb.toString();
            }
        }

        return placeOfBirth;
    }

    public EUDLCountry getCountry() {
        // -1 is the default when "countryId" is absent and maps to null. Any other value indexes
        // values() by position, so it must be a valid ordinal.
        int countryOrdinal = getResultHolder().getInt("countryId", -1);
        EUDLCountry country = null;
        if (countryOrdinal != -1) {
            country = EUDLCountry.values()[countryOrdinal];
        }
        return country;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds no fields, so the Parcel constructor reads nothing beyond what the base class
        // wrote.
        super.writeToParcel(dest, flags);
    }

    private EUDLRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<EUDLRecognitionResult> CREATOR = new Parcelable.Creator<EUDLRecognitionResult>() {
        @Override
        public EUDLRecognitionResult createFromParcel(Parcel in) {
            return new EUDLRecognitionResult(in);
        }

        @Override
        public EUDLRecognitionResult[] newArray(int size) {
            return new EUDLRecognitionResult[size];
        }
    };
}
