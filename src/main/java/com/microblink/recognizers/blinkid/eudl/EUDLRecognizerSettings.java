/*
 * Keeps EUDL recognition options in a native object addressed by nativeContext: the country,
 * whether to extract the issue date, expiry date and address, and whether to show the full
 * document. Each accessor forwards to a static native function together with that handle. The
 * public constructor rejects a null country before it creates the native object and then sets the
 * country. Parceling writes the country ordinal followed by four flag bytes, and the private
 * Parcel constructor creates a new native object and replays them in the same order.
 */
package com.microblink.recognizers.blinkid.eudl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.recognizers.settings.RecognizerSettings;

public class EUDLRecognizerSettings extends RecognizerSettings {

    public EUDLRecognizerSettings(@NonNull EUDLCountry country) {
        // Checked explicitly because @NonNull is only an annotation; without this check,
        // country.ordinal() in setCountry would fail with a NullPointerException.
        if (country == null) {
            throw new IllegalArgumentException("Constructor argument EUDLCountry must not be null");
        }

        // Created before setCountry, which needs this handle.
        this.nativeContext = nativeConstruct();
        setCountry(country);
    }

    /**
     * Name built by the base-class helper from the "EUDL" tag.
     */
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("EUDL");

    public EUDLCountry getCountry() {
        int countryOrdinal = nativeGetCountry(nativeContext);
        // Decoded by position in values(), so an ordinal outside the range throws
        // ArrayIndexOutOfBoundsException.
        return EUDLCountry.values()[countryOrdinal];
    }

    public void setCountry(EUDLCountry country) {
        // Stores the ordinal rather than the constant, so it must stay consistent with the
        // decoding in getCountry.
        nativeSetCountry(nativeContext, country.ordinal());
    }

    public void setExtractIssueDate(boolean extractIssueDate) {
        nativeSetExtractIssueDate(nativeContext, extractIssueDate);
    }

    public boolean shouldExtractIssueDate() {
        return nativeShouldExtractIssueDate(nativeContext);
    }

    public void setExtractExpiryDate(boolean extractExpiryDate) {
        nativeSetExtractExpiryDate(nativeContext, extractExpiryDate);
    }

    public boolean shouldExtractExpiryDate() {
        return nativeShouldExtractExpiryDate(nativeContext);
    }

    public void setExtractAddress(boolean extractAddress) {
        nativeSetExtractAddress(nativeContext, extractAddress);
    }

    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(nativeContext);
    }

    public void setShowFullDocument(boolean showFullDocument) {
        nativeSetShowFullDocument(nativeContext, showFullDocument);
    }

    public boolean isShowingFullDocument() {
        return nativeIsShowingFullDocument(nativeContext);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is country, address, expiry date, issue date, then full document. The Parcel
        // constructor must read in exactly this order, or the flags land in the wrong settings.
        dest.writeInt(nativeGetCountry(nativeContext));
        dest.writeByte(nativeShouldExtractAddress(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractExpiryDate(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractIssueDate(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte((byte) (nativeIsShowingFullDocument(nativeContext) ? 1 : 0));
    }

    private EUDLRecognizerSettings(Parcel src) {
        this.nativeContext = nativeConstruct();

        nativeSetCountry(nativeContext, src.readInt());
        // Only a byte equal to 1 is read as true.
        nativeSetExtractAddress(nativeContext, src.readByte() == 1);
        nativeSetExtractExpiryDate(nativeContext, src.readByte() == 1);
        nativeSetExtractIssueDate(nativeContext, src.readByte() == 1);
        nativeSetShowFullDocument(nativeContext, src.readByte() == 1);
    }

    public static final Parcelable.Creator<EUDLRecognizerSettings> CREATOR = new Parcelable.Creator<EUDLRecognizerSettings>() {
        @Override
        public EUDLRecognizerSettings createFromParcel(Parcel in) {
            return new EUDLRecognizerSettings(in);
        }

        @Override
        public EUDLRecognizerSettings[] newArray(int size) {
            return new EUDLRecognizerSettings[size];
        }
    };

    private static native long nativeConstruct();

    private static native int nativeGetCountry(long nativeContext);
    private static native void nativeSetCountry(long nativeContext, int country);

    private static native void nativeSetExtractIssueDate(long nativeContext, boolean extractIssueDate);
    private static native boolean nativeShouldExtractIssueDate(long nativeContext);

    private static native void nativeSetExtractExpiryDate(long nativeContext, boolean extractExpiryDate);
    private static native boolean nativeShouldExtractExpiryDate(long nativeContext);

    private static native void nativeSetExtractAddress(long nativeContext, boolean extractAddress);
    private static native boolean nativeShouldExtractAddress(long nativeContext);

    private static native void nativeSetShowFullDocument(long nativeContext, boolean showFullDocument);

    private static native boolean nativeIsShowingFullDocument(long nativeContext);
}
