package com.microblink.recognizers.blinkocr.parser.topup;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;

/**
 * Settings for the prepaid phone card top-up code parser.
 */

public class TopUpParserSettings extends OcrParserSettings {

    /**
     * Preset top-up card prefixes.
     */
    public enum TopUpPrefix {
        /**
         *  PIN with 123 card prefix.
         */
        TOP_UP_PREFIX_123,
        /**
         * PIN with 103 card prefix.
         */
        TOP_UP_PREFIX_103,
        /**
         * PIN with 131 card prefix.
         */
        TOP_UP_PREFIX_131,
        /**
         * Generic top-up pattern.
         */
        TOP_UP_PREFIX_GENERIC
    }

    /**
     * Every accessor below works on the native object whose handle is stored in nativeContext;
     * that handle must be set before any of them is called.
     */
    private static native long nativeConstruct();
    private static native void nativeSetPreset(long nativeContext, int type);
    public static native void nativeSetPrefixString(long nativeContext, String prefixString);
    public static native String nativeGetPrefixString(long nativeContext);
    public static native void nativeSetUSSDCodeLength(long nativeContext, int ussdCodeLength);
    public static native int nativeGetUSSDCodeLength(long nativeContext);
    public static native void nativeSetAllowNoPrefix(long nativeContext, boolean allowNoPrefix);
    public static native boolean nativeGetAllowNoPrefix(long nativeContext);
    public static native void nativeSetReturnCodeWithoutPrefix(long nativeContext, boolean returnCodeWithoutPrefix);
    public static native boolean nativeGetReturnCodeWithoutPrefix(long nativeContext);

    /**
     * Construct the top-up parser settings from one of the presets.
     * @param topupPrefix preset prefix to use
     */
    public TopUpParserSettings(@NonNull TopUpPrefix topupPrefix) {
        if (topupPrefix == null) {
            throw new IllegalArgumentException("Constructor argument topupPrefix must not be null");
        }
        this.nativeContext = nativeConstruct();
        // The preset is passed to native code as its enum ordinal, so reordering or inserting
        // constants in TopUpPrefix changes which preset native code applies.
        nativeSetPreset(this.nativeContext, topupPrefix.ordinal());
    }

    /**
     * Construct the top-up parser settings from prefix string and length of code section.
     * @param prefixString main portion of the prefix together with leading and trailing star.
     * @param ussdCodeLength Length of code section for USSD codes.
     */
    public TopUpParserSettings(@NonNull String prefixString, int ussdCodeLength) {
        if (prefixString == null) {
            throw new IllegalArgumentException("Constructor argument prefixString must not be null");
        }
        // The native object must exist before the setters run, since they write into the handle
        // assigned here.
        this.nativeContext = nativeConstruct();
        setPrefixString(prefixString);
        setUSSDCodeLength(ussdCodeLength);
    }

    /**
     * Sets the main portion of the top-up prefix.
     *
     * @param prefixStr prefix string. It is digits between leading and trailing star, inclusive the stars.
     */
    public void setPrefixString(@NonNull String prefixStr) {
        nativeSetPrefixString(this.nativeContext, prefixStr);
    }

    /**
     * Get the current prefix string
     * @return the current prefix string
     */
    public String getPrefixString() {
        return nativeGetPrefixString(this.nativeContext);
    }

    /**
     * Sets the USSD code length.
     *
     * @param codeLength Length of the USSD code.
     */
    public void setUSSDCodeLength(int codeLength) {
        nativeSetUSSDCodeLength(this.nativeContext, codeLength);
    }

    /**
     * Get the current USSD code length
     * @return the current USSD code length
     */
    public int getUSSDCodeLength() {
        return nativeGetUSSDCodeLength(this.nativeContext);
    }

    /**
     * Allow entry with no prefix at all.
     * @param allowNoPrefix True if entry with no prefix should be allowed.
     */
    public void setAllowNoPrefix(boolean allowNoPrefix) {
        nativeSetAllowNoPrefix(nativeContext, allowNoPrefix);
    }

    /**
     * Should entry with no prefix be allowed?
     * @return True if  entry with no prefix is enabled.
     */
    public boolean getAllowNoPrefix() {
        return nativeGetAllowNoPrefix(nativeContext);
    }

    /**
     * Set whether the code should be returned without the prefix.
     * @param returnCodeWithoutPrefix true if the code should be returned without the prefix
     */
    public void setReturnCodeWithoutPrefix(boolean returnCodeWithoutPrefix) {
        nativeSetReturnCodeWithoutPrefix(nativeContext, returnCodeWithoutPrefix);
    }

    /**
     * Get whether the code is returned without the prefix.
     * @return returns true if the code is returned without the prefix, or false otherwise
     */
    public boolean getReturnCodeWithoutPrefix() {
        return nativeGetReturnCodeWithoutPrefix(nativeContext);
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: parent state, prefix string,
     * code length, allow-no-prefix as an int, return-without-prefix as a byte. Changing one side
     * without the other shifts every later read.
     */
    private TopUpParserSettings(Parcel in) {
        // The native object is created before the parent reads its part of the parcel, so parent
        // state can be restored into it.
        this.nativeContext = nativeConstruct();
        super.readFromParcel(in);
        nativeSetPrefixString(this.nativeContext, in.readString());
        nativeSetUSSDCodeLength(this.nativeContext, in.readInt());
        // Only the value 1 counts as true; any other int read here, including a corrupt one,
        // becomes false.
        boolean allowNoPrefix = in.readInt() == 1;
        nativeSetAllowNoPrefix(this.nativeContext, allowNoPrefix);
        // This flag is stored as a single byte, unlike the int used for allowNoPrefix, and must be
        // read with readByte to stay aligned.
        nativeSetReturnCodeWithoutPrefix(this.nativeContext, in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state goes first so the parcel constructor can read it before the fields of this
        // class.
        super.writeToParcel(dest, flags);
        dest.writeString(nativeGetPrefixString(this.nativeContext));
        dest.writeInt(nativeGetUSSDCodeLength(this.nativeContext));
        // Written as 1 or 0 so the reader's comparison with 1 restores the same value.
        dest.writeInt(nativeGetAllowNoPrefix(this.nativeContext) ? 1 : 0);
        dest.writeByte(nativeGetReturnCodeWithoutPrefix(this.nativeContext) == false ? (byte) 0 : (byte) 1);
    }

    /**
     * Required by Parcelable; it rebuilds settings through the private parcel constructor.
     */
    public static final Parcelable.Creator<TopUpParserSettings> CREATOR =
            new Parcelable.Creator<TopUpParserSettings>() {
                public TopUpParserSettings createFromParcel(Parcel in) {
                    return new TopUpParserSettings(in);
                }

                public TopUpParserSettings[] newArray(int size) {
                    return new TopUpParserSettings[size];
                }
            };
}
