/*
 * Describes one field of a random scan as an immutable value that Android components can pass
 * through a Parcel. The title is kept as a string resource id and turned into text only when
 * getTitle is given a Context. The parser name, group and settings are stored and returned as
 * given, and the optional flag travels along with them.
 */
package com.microblink.ocr;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;

/**
 * One field of a random scan: its title, and the parser that reads it with the parser group it is
 * added to. An optional field may be left unscanned.
 */
public class RandomScanElement implements Parcelable {

    private final int titleResource;
    private final String parserName;
    private final String parserGroup;
    private final OcrParserSettings parserSettings;
    private final boolean optional;

    public RandomScanElement(@StringRes int titleResource, String parserName, String parserGroup, OcrParserSettings parserSettings, boolean optional) {
        this.titleResource = titleResource;
        this.parserName = parserName;
        this.parserGroup = parserGroup;
        this.parserSettings = parserSettings;
        this.optional = optional;
    }

    /**
     * Resolves the resource id on each call, so the text follows the Context's current
     * configuration.
     */
    public String getTitle(Context context) {
        return context.getString(titleResource);
    }

    public String getParserName() {
        return parserName;
    }

    public String getParserGroup() {
        return parserGroup;
    }

    public OcrParserSettings getParserSettings() {
        return parserSettings;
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
        // This field order is the parcel format, and createFromParcel reads the same sequence, so
        // adding or reordering a field must change both.
        dest.writeInt(titleResource);
        dest.writeString(parserName);
        dest.writeString(parserGroup);
        // writeParcelable records the settings' class name, which is why the reader passes
        // OcrParserSettings' class loader to rebuild them.
        dest.writeParcelable(parserSettings, flags);
        // The flag travels as one byte, 1 for true and 0 for false, and createFromParcel treats
        // only 1 as true.
        dest.writeByte(optional ? (byte) 1 : (byte) 0);
    }

    public static final Creator<RandomScanElement> CREATOR = new Creator<RandomScanElement>() {
        @Override
        public RandomScanElement createFromParcel(Parcel in) {
            // read in the order writeToParcel wrote
            return new RandomScanElement(in.readInt(), in.readString(), in.readString(),
                    in.readParcelable(OcrParserSettings.class.getClassLoader()), in.readByte() == 1);
        }

        @Override
        public RandomScanElement[] newArray(int size) {
            return new RandomScanElement[size];
        }
    };
}
