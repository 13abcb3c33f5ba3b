/*
 * Holds the fixed setup for one field of a segment scan and carries it between Android components
 * through a Parcel. The tab title and the message are stored as string resource ids and resolved
 * only when getTitle or getText is given a Context. The region sizes are plain fractions kept in
 * two pairs, one for the area that is read and one for the area that is framed, so the two can
 * differ. This class only stores the sizes and checks no range.
 */
package com.microblink.ocr;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;

/**
 * One field of a segment scan: the parser that reads it, the tab title and the message shown while
 * it is scanned, and the sizes of the region read and of the region shown, relative to the
 * screen's scanning region (1 is all of it).
 */
public class ScanConfiguration implements Parcelable {

    private final int titleResource;
    private final int textResource;
    private final String parserName;
    private final OcrParserSettings parserSettings;
    private final float scanRegionRelativeWidth;
    private final float scanRegionRelativeHeight;
    private final float shownScanRegionRelativeWidth;
    private final float shownScanRegionRelativeHeight;
    private final boolean optional;

    /**
     * A required field read and shown in the whole scanning region.
     */
    public ScanConfiguration(@StringRes int titleResource, @StringRes int textResource, String parserName, OcrParserSettings parserSettings) {
        // Delegates with all four sizes at 1 and optional false, so a field built this way reads
        // and shows a 1 by 1 fraction, the whole scanning region.
        this(titleResource, textResource, parserName, parserSettings, 1f, 1f, 1f, 1f, false);
    }

    /**
     * Takes every value as given, with no checks on the sizes, so the caller keeps them in the
     * intended range, such as 0.5 for half the scanning region's width.
     */
    public ScanConfiguration(@StringRes int titleResource, @StringRes int textResource, String parserName, OcrParserSettings parserSettings,
                             float scanRegionRelativeWidth, float scanRegionRelativeHeight,
                             float shownScanRegionRelativeWidth, float shownScanRegionRelativeHeight, boolean optional) {
        this.titleResource = titleResource;
        this.textResource = textResource;
        this.parserName = parserName;
        this.parserSettings = parserSettings;
        this.scanRegionRelativeWidth = scanRegionRelativeWidth;
        this.scanRegionRelativeHeight = scanRegionRelativeHeight;
        this.shownScanRegionRelativeWidth = shownScanRegionRelativeWidth;
        this.shownScanRegionRelativeHeight = shownScanRegionRelativeHeight;
        this.optional = optional;
    }

    public String getTitle(Context context) {
        return context.getString(titleResource);
    }

    /**
     * Like getTitle, resolves the message's resource id on each call against the given Context.
     */
    public String getText(Context context) {
        return context.getString(textResource);
    }

    public String getParserName() {
        return parserName;
    }

    public OcrParserSettings getParserSettings() {
        return parserSettings;
    }

    public float getScanRegionRelativeWidth() {
        return scanRegionRelativeWidth;
    }

    public float getScanRegionRelativeHeight() {
        return scanRegionRelativeHeight;
    }

    public float getShownScanRegionRelativeWidth() {
        return shownScanRegionRelativeWidth;
    }

    public float getShownScanRegionRelativeHeight() {
        return shownScanRegionRelativeHeight;
    }

    public boolean isOptional() {
        return optional;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format. createFromParcel reads two ints, a string, the
        // settings, four floats and a byte in exactly this sequence, so a change here must be
        // mirrored there.
        dest.writeInt(titleResource);
        dest.writeInt(textResource);
        dest.writeString(parserName);
        dest.writeParcelable(parserSettings, flags);
        dest.writeFloat(scanRegionRelativeWidth);
        dest.writeFloat(scanRegionRelativeHeight);
        // The shown sizes follow the read sizes, width before height, which matches the
        // constructor's argument order that createFromParcel relies on.
        dest.writeFloat(shownScanRegionRelativeWidth);
        dest.writeFloat(shownScanRegionRelativeHeight);
        // The optional flag is written as a byte, 1 for true, and any other byte reads back as
        // false.
        dest.writeByte(optional ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ScanConfiguration> CREATOR = new Creator<ScanConfiguration>() {
        @Override
        public ScanConfiguration createFromParcel(Parcel in) {
            // read in the order writeToParcel wrote
            return new ScanConfiguration(in.readInt(), in.readInt(), in.readString(),
                    in.readParcelable(OcrParserSettings.class.getClassLoader()),
                    in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat(), in.readByte() == 1);
        }

        @Override
        public ScanConfiguration[] newArray(int size) {
            return new ScanConfiguration[size];
        }
    };
}
