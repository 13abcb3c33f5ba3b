package com.microblink.recognizers.blinkocr.engine;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.results.ocr.OcrFont;

import java.util.Arrays;

/**
 * A key containing a code of one character and a font it is printed with.
 */
public class BlinkOCRCharKey implements Parcelable {

    /**
     * Character code as an int, so a code above 65535 fits where a char would not.
     */
    private int key;
    private OcrFont font;

    /**
     * Construct a recognizable character by character and its font.
     * @param key a character as decimal value of its code
     * @param font the font associated with that character
     */
    public BlinkOCRCharKey(int key, @NonNull OcrFont font) {
        this.key = key;
        this.font = font;
    }

    /**
     * Get this character key.
     * @return a character as decimal value of its code, eg: 65 == 'A'
     */
    public int getKey() {
        return this.key;
    }

    /**
     * Get font of the character.
     *
     * @return OCR font enum element containing the font.
     */
    public OcrFont getFont() {
        return font;
    }


    @Override
    public int hashCode() {
        // Hash is built from the same two fields equals compares, keeping equal keys in the same
        // hash bucket.
        return Arrays.hashCode(new Object[]{key, font});
    }

    @Override
    public boolean equals(Object o) {
        // Exact class match, so a subclass instance never equals a base instance even with the
        // same fields.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        BlinkOCRCharKey other = (BlinkOCRCharKey) o;
        // Enum values are singletons, so reference comparison is enough and two null fonts compare
        // equal.
        return this.key == other.key && this.font == other.font;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.key);
        // The font is written as its ordinal, with -1 for null; reordering OcrFont changes which
        // font an old parcel restores.
        dest.writeInt(this.font == null ? -1 : this.font.ordinal());
    }

    public static final Parcelable.Creator<BlinkOCRCharKey> CREATOR = new Parcelable.Creator<BlinkOCRCharKey>() {
        public BlinkOCRCharKey createFromParcel(Parcel in) {
            return new BlinkOCRCharKey(in);
        }

        public BlinkOCRCharKey[] newArray(int size) {
            return new BlinkOCRCharKey[size];
        }
    };

    private BlinkOCRCharKey(Parcel in) {
        this.key = in.readInt();
        int fontOrdinal = in.readInt();
        // An ordinal outside the enum range throws ArrayIndexOutOfBoundsException rather than
        // giving a null font.
        this.font = fontOrdinal == -1 ? null : OcrFont.values()[fontOrdinal];
    }
}
