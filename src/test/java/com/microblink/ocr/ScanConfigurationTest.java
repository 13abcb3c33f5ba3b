/*
 * Parcel round trips of a ScanConfiguration with an IBAN parser, and of a DateParserSettings on
 * its own, each checked field by field. The shared roundTrip helper, which RandomScanElementTest
 * also calls, fails any test whose reader does not consume exactly what the writer wrote.
 */
package com.microblink.ocr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.library.R;
import com.microblink.recognizers.blinkocr.parser.generic.DateParserSettings;
import com.microblink.recognizers.blinkocr.parser.generic.IbanParserSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScanConfigurationTest {

    /**
     * Package-private and static so other tests in this package can reuse it.
     */
    static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start; without it the creator would begin reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // A field written but never read, or read twice, leaves the position away from the data
        // size and fails here.
        assertEquals("the whole parcel is read", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void keepsItsFieldsAndTheIbanParserThroughAParcel() {
        IbanParserSettings iban = new IbanParserSettings();
        iban.addCountryCodeToWhitelist("DE");
        iban.setAlwaysReturnPrefix(true);
        iban.setRequired(true);
        // Four distinct floats in the order width, height, shown width, shown height, so a swapped
        // pair in the write or read order would show up below.
        ScanConfiguration read = roundTrip(new ScanConfiguration(R.string.field_iban_title, R.string.field_iban_text,
                "IBAN", iban, 0.5f, 0.6f, 0.7f, 0.8f, true), ScanConfiguration.CREATOR);

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("IBAN", read.getTitle(context));
        assertEquals("Fit the IBAN in the frame", read.getText(context));
        assertEquals("IBAN", read.getParserName());
        assertEquals(0.5f, read.getScanRegionRelativeWidth(), 0f);
        assertEquals(0.6f, read.getScanRegionRelativeHeight(), 0f);
        assertEquals(0.7f, read.getShownScanRegionRelativeWidth(), 0f);
        assertEquals(0.8f, read.getShownScanRegionRelativeHeight(), 0f);
        assertTrue(read.isOptional());
        IbanParserSettings readIban = (IbanParserSettings) read.getParserSettings();
        // The whitelist comes back as a set holding only the code that was added.
        assertEquals(Collections.singleton("DE"), readIban.getCountryCodeWhitelist());
        assertTrue(readIban.shouldAlwaysReturnPrefix());
        assertTrue(readIban.isRequired());
    }

    /** The date parser writes its own fields before the base's. */
    @Test
    public void dateParserKeepsItsFormatsAndSeparators() {
        DateParserSettings date = new DateParserSettings();
        date.setDateFormats(new DateParserSettings.DateFormat[] {DateParserSettings.DateFormat.DATE_FORMAT_YYYYMMDD});
        date.setDateSeparatorChars(new char[] {'-', '.'});
        date.setRequired(true);
        // Goes through the date parser's own CREATOR, and roundTrip's full-read check catches any
        // mismatch between its write and read order.
        DateParserSettings read = roundTrip(date, DateParserSettings.CREATOR);
        assertArrayEquals(new DateParserSettings.DateFormat[] {DateParserSettings.DateFormat.DATE_FORMAT_YYYYMMDD}, read.getDateFormats());
        assertArrayEquals(new char[] {'-', '.'}, read.getDateSeparatorChars());
        assertTrue(read.isRequired());
    }
}
