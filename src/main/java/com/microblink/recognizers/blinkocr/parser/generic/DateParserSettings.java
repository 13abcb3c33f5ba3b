package com.microblink.recognizers.blinkocr.parser.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;

/**
 * Settings used for configuring generic date parser
 */
public class DateParserSettings extends OcrParserSettings {

    /**
     * Enumeration of available date formats
     */
    public enum DateFormat {
        /**
         * Format is: day, month and year
         */
        DATE_FORMAT_DDMMYYYY,
        DATE_FORMAT_DDMMYY,

        /**
         * Format is: month, day and year
         */
        DATE_FORMAT_MMDDYYYY,
        DATE_FORMAT_MMDDYY,

        /**
         * Format is: year, month and day
         */
        DATE_FORMAT_YYYYMMDD,
        DATE_FORMAT_YYMMDD,

        /**
         * Format is: day, month name and year
         */
        DATE_FORMAT_DDMONTHYYYY,
        DATE_FORMAT_DDMONTHYY,

        /**
         * Format is: month name, day and year
         */
        DATE_FORMAT_MONTHDDYYYY,
        DATE_FORMAT_MONTHDDYY,

        /**
         * Format is: year, month name and day
         */
        DATE_FORMAT_YYYYMONTHDD,
        DATE_FORMAT_YYMONTHDD;
    }

    /**
     * Constructs date parser settings.
     */
    public DateParserSettings() {
        // The handle is set here, and every accessor in this class depends on it.
        nativeHandle = nativeConstruct();
    }

    /**
     * Sets available date formats for the date parser settings
     *
     * @param formats Date formats to be set to settings
     */
    public void setDateFormats(DateFormat[] formats) {
        int[] ordinals;
        // A null array is sent to native code as an empty one, so native code never sees null.
        if (formats == null)
            ordinals = new int[0];
        else
            ordinals = new int[formats.length];

        for (int i = 0; i < ordinals.length; ++i) {
            // Formats cross the native boundary as enum ordinals, so reordering or inserting
            // DateFormat constants changes which format an ordinal stands for, both here and in
            // existing parcels.
            ordinals[i] = formats[i].ordinal();
        }
        nativeSetDateFormats(nativeHandle, ordinals);
    }

    /**
     * Returns available date formats for the currently set settings
     *
     * @return Array with currently available date formats
     */
    public DateFormat[] getDateFormats() {
        int[] ordinals = nativeGetDateFormats(nativeHandle);
        DateFormat[] dateFormats = new DateFormat[ordinals.length];

        for (int i = 0; i < ordinals.length; ++i) {
            // Each ordinal is mapped back through the current enum order, so an ordinal out of
            // range throws ArrayIndexOutOfBoundsException.
            dateFormats[i] = DateFormat.values()[ordinals[i]];
        }

        return dateFormats;
    }

    /**
     * Sets date separators to the currently set settings
     *
     * @param separators Date separators to be set to settings
     */
    public void setDateSeparatorChars(char[] separators) {
        if (separators == null) {
            // As with formats, null becomes an empty array before it reaches native code.
            nativeSetDateSeparatorChars(nativeHandle, new char[0]);
        } else {
            nativeSetDateSeparatorChars(nativeHandle, separators);
        }
    }

    /**
     * Returns available date separators for the currently set settings
     *
     * @return Array with currently available date separators
     */
    public char[] getDateSeparatorChars() {
        return nativeGetDateSeparatorChars(nativeHandle);
    }

    public static final Parcelable.Creator<DateParserSettings> CREATOR = new Parcelable.Creator<DateParserSettings>() {
        @Override
        public final DateParserSettings createFromParcel(Parcel in) {
            return new DateParserSettings(in);
        }

        @Override
        public final DateParserSettings[] newArray(int size) {
            return new DateParserSettings[size];
        }
    };

    ////////////////////////////////// PRIVATE METHODS ////////////////////////////////

    private static native long nativeConstruct();
    private static native void nativeSetDateFormats(long nativeHandle, int[] dateFormatOrdinals);
    private static native int[] nativeGetDateFormats(long nativeHandle);
    private static native void nativeSetDateSeparatorChars(long nativeHandle, char[] dateSeparatorChars);
    private static native char[] nativeGetDateSeparatorChars(long nativeHandle);

    private DateParserSettings(Parcel in) {
        nativeHandle = nativeConstruct();

        // The layout is format count, formats, separator count, separators, then superclass data,
        // the reverse of the other two settings classes, and it matches writeToParcel below.
        int dateFormatOrdinalsLength = in.readInt();
        int[] dateFormatOrdinals = new int[dateFormatOrdinalsLength];
        // readIntArray needs an array whose length equals the stored count, so the count is
        // written explicitly before the array.
        in.readIntArray(dateFormatOrdinals);
        nativeSetDateFormats(nativeHandle, dateFormatOrdinals);

        int dateSeparatorsLength = in.readInt();
        char[] dateSeparators = new char[dateSeparatorsLength];
        in.readCharArray(dateSeparators);
        nativeSetDateSeparatorChars(nativeHandle, dateSeparators);

        // The superclass data is read last here, because writeToParcel writes it last.
        super.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int[] dateFormatOrdinals = nativeGetDateFormats(nativeHandle);
        char[] dateSeparatorChars = nativeGetDateSeparatorChars(nativeHandle);

        // Each array length is written before its contents, so the reader can allocate an array of
        // exactly that size.
        out.writeInt(dateFormatOrdinals.length);
        out.writeIntArray(dateFormatOrdinals);
        out.writeInt(dateSeparatorChars.length);
        out.writeCharArray(dateSeparatorChars);

        super.writeToParcel(out, flags);
    }

}
