package com.microblink.recognizers.blinkocr.parser.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;

/**
 * Settings used for configuring generic amount parser
 */
public class AmountParserSettings extends OcrParserSettings implements Parcelable {

    /**
     * Preset enumeration including all presets for AmountParserSettings<br>
     * GENERIC -> Preset for extracting amounts in generic format<br>
     * LARGE_AMOUNT -> Preset for extracting large amounts from specific large amount format<br>
     */
    public enum Preset {
        GENERIC,
        LARGE_AMOUNT
    }

    /**
     * Create new settings for amount parser.
     */
    public AmountParserSettings() {
        // The native object is created before any setter runs, since every accessor passes this
        // handle to native code.
        nativeHandle = nativeConstruct();
    }

    /**
     * Set to true if you want to allow parsing arabic numerals in Arabic-Indic format
     *
     * @param enable new arabic indic mode status which will be set to settings
     */
    public void setArabicIndicModeEnabled(boolean enable) {
        nativeSetArabicIndicModeEnabled(nativeHandle, enable);
    }

    /**
     * Check if currently set amount parser settings allow parsing of numbers in arabic-indic format
     *
     * @return true if arabic-indic is allowed, false otherwise
     */
    public boolean isArabicIndicModeEnabled() {
        return nativeIsArabicIndicModeEnabled(nativeHandle);
    }

    /**
     * Set to true if you want to allow parsing of amounts with missing decimals.<br>
     * For example, "3.52" or "3,52" would match regularly, but "3" would not.<br>
     * With allowMissingDecimals=true, "3" would be parsed as the amount 3.00, instead of returning no matches for "3".
     *
     * @param allowMissingDecimals new missing decimals allowance status which will be set to settings
     */
    public void setAllowMissingDecimals(boolean allowMissingDecimals) {
        nativeSetAllowMissingDecimals(nativeHandle, allowMissingDecimals);
    }

    /**
     * Check if currently set amount parser settings allow parsing of amounts with missing decimals
     *
     * @return true if missing decimals are allowed, false otherwise
     */
    public boolean areMissingDecimalsAllowed() {
        return nativeAreMissingDecimalsAllowed(nativeHandle);
    }

    /**
     * Set to true if you want to allow parsing amounts with large, space-separated integer parts.
     *
     * @param allowSpaceSeparators new space separator allowance status which will be set to settings
     */
    public void setAllowSpaceSeparators(boolean allowSpaceSeparators) {
        nativeSetAllowSpaceSeparators(nativeHandle, allowSpaceSeparators);
    }

    /**
     * Check if currently set amount parser settings allow for amounts with space separators.
     *
     * @return true if space separators are allowed, false otherwise
     */
    public boolean areSpaceSeparatorsAllowed() {
        return nativeAreSpaceSeparatorsAllowed(nativeHandle);
    }

    /**
     * Sets whether negative amounts should be allowed.
     * If allowed, negative amounts will be recognized and parsed.
     * If not allowed, only positive amounts will be recognized and parsed.
     *
     * @param allowNegativeAmounts Whether or not negative amounts should be allowed.
     */
    public void setAllowNegativeAmounts(boolean allowNegativeAmounts) {
        nativeSetAllowNegativeAmounts(nativeHandle, allowNegativeAmounts);
    }

    /**
     * Checks whether parser settings object allows parsing of negative amounts values.
     *
     * @return true if negative amounts can be parsed, false otherwise.
     */
    public boolean areNegativeAmountsAllowed() {
        return nativeAreNegativeAmountsAllowed(nativeHandle);
    }

    /**
     * Creates amount parser settings object with given preset
     *
     * @param preset Preset from which to create amount parser settings object
     * @return AmountParserSettings object with given preset
     */
    public static final AmountParserSettings createFromPreset(Preset preset) {
        // Starts from the defaults of a newly constructed object; each preset only turns on the
        // options it needs on top of them.
        AmountParserSettings amountParserSettings = new AmountParserSettings();

        switch (preset) {
            case GENERIC:
                // GENERIC keeps the constructor defaults unchanged.
                break;
            case LARGE_AMOUNT:
                // LARGE_AMOUNT accepts amounts written without decimals and with space-grouped
                // integer parts, so a value like "1 250 000" can be parsed as one amount.
                amountParserSettings.setAllowMissingDecimals(true);
                amountParserSettings.setAllowSpaceSeparators(true);
                break;
            default:
                // Reached only if a constant is added to Preset without a case here; a null preset
                // throws before the switch is entered.
                throw new IllegalArgumentException("Unknown Amount Parser preset!");
        }

        return amountParserSettings;
    }

    public static final Parcelable.Creator<AmountParserSettings> CREATOR = new Parcelable.Creator<AmountParserSettings>() {
        @Override
        public final AmountParserSettings createFromParcel(Parcel in) {
            return new AmountParserSettings(in);
        }

        @Override
        public final AmountParserSettings[] newArray(int size) {
            return new AmountParserSettings[size];
        }
    };

    ////////////////////////////////// PRIVATE METHODS ////////////////////////////////

    private static native long nativeConstruct();
    private static native void nativeSetArabicIndicModeEnabled(long nativeHandle, boolean enable);
    private static native boolean nativeIsArabicIndicModeEnabled(long nativeHandle);
    private static native void nativeSetAllowMissingDecimals(long nativeHandle, boolean allow);
    private static native boolean nativeAreMissingDecimalsAllowed(long nativeHandle);
    private static native void nativeSetAllowSpaceSeparators(long nativeHandle, boolean allow);
    private static native boolean nativeAreSpaceSeparatorsAllowed(long nativeHandle);
    private static native void nativeSetAllowNegativeAmounts(long nativeHandle, boolean allow);
    private static native boolean nativeAreNegativeAmountsAllowed(long nativeHandle);

    private AmountParserSettings(Parcel in) {
        // The native object has to exist before the flags read below can be applied to it.
        nativeHandle = nativeConstruct();

        // The superclass fields come first in the parcel, because writeToParcel writes them first;
        // swapping the two would misread every byte.
        super.readFromParcel(in);

        // order must be the same while reading from Parcel as it was when writing
        nativeSetArabicIndicModeEnabled(nativeHandle, in.readByte() == 1);
        nativeSetAllowMissingDecimals(nativeHandle, in.readByte() == 1);
        nativeSetAllowSpaceSeparators(nativeHandle, in.readByte() == 1);
        nativeSetAllowNegativeAmounts(nativeHandle, in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order has to stay the same as in the parcel constructor: superclass data first,
        // then the four flag bytes.
        super.writeToParcel(out, flags);

        // order must be the same while writing to Parcel as it was when reading
        out.writeByte(nativeIsArabicIndicModeEnabled(nativeHandle) ? (byte)1 : (byte)0);
        out.writeByte(nativeAreMissingDecimalsAllowed(nativeHandle) ? (byte)1 : (byte)0);
        out.writeByte(nativeAreSpaceSeparatorsAllowed(nativeHandle) ? (byte)1 : (byte)0);
        out.writeByte(nativeAreNegativeAmountsAllowed(nativeHandle) ? (byte)1 : (byte)0);
    }

}
