/*
 * A RecognitionSettings holding one BlinkInput recognizer, with a named parser and a grouped
 * parser, plus a null slot, goes through a Parcel. The test checks the types and the null on the
 * copy, then compares the marshalled bytes of the original and the copy.
 */
package com.microblink.recognizers.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.microblink.recognizers.blinkinput.BlinkInputRecognizerSettings;
import com.microblink.recognizers.blinkocr.parser.generic.AmountParserSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecognitionSettingsTest {

    /**
     * Returns the raw bytes the settings write, for comparing the original with the copy.
     */
    private static byte[] bytes(RecognitionSettings settings) {
        Parcel parcel = Parcel.obtain();
        settings.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Test
    public void parcelRoundTripKeepsRecognizersAndParsers() {
        AmountParserSettings amount = new AmountParserSettings();
        amount.setRequired(true);
        amount.setAllowNegativeAmounts(true);
        BlinkInputRecognizerSettings input = new BlinkInputRecognizerSettings();
        // One parser is added by name alone and one inside the "Totals" group, so both the
        // ungrouped and the grouped paths are written.
        input.addParser("Amount", amount);
        input.addParserToParserGroup("Totals", "Net", new AmountParserSettings());
        RecognitionSettings settings = new RecognitionSettings();
        // The null entry has to come back as null at the same index, so the format must encode an
        // empty slot.
        settings.setRecognizerSettingsArray(new RecognizerSettings[] {input, null});

        Parcel parcel = Parcel.obtain();
        settings.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RecognitionSettings copy = RecognitionSettings.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        RecognizerSettings[] copied = copy.getRecognizerSettingsArray();
        assertTrue(copied[0] instanceof BlinkInputRecognizerSettings);
        assertNull(copied[1]);
        // the copy writes the same bytes: same groups, names, and each parser's native flags
        assertArrayEquals(bytes(settings), bytes(copy));
    }
}
