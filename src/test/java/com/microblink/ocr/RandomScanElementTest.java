/*
 * A RandomScanElement holding a preset amount parser goes through a Parcel via
 * ScanConfigurationTest.roundTrip, and its title, name, group, optional flag and parser flags are
 * checked on the copy.
 */
package com.microblink.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.microblink.library.R;
import com.microblink.recognizers.blinkocr.parser.generic.AmountParserSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RandomScanElementTest {

    @Test
    public void keepsItsFieldsAndTheParserThroughAParcel() {
        // After the round trip the test expects missing decimals and space separators allowed and
        // Arabic-Indic mode off, so the preset's flags must survive along with the negative-amount
        // flag set on top.
        AmountParserSettings amount = AmountParserSettings.createFromPreset(AmountParserSettings.Preset.LARGE_AMOUNT);
        amount.setAllowNegativeAmounts(true);
        // roundTrip also asserts that reading used up every byte the element wrote.
        RandomScanElement read = ScanConfigurationTest.roundTrip(
                new RandomScanElement(R.string.field_amount_title, "Amount", "Payment", amount, true), RandomScanElement.CREATOR);

        // getTitle resolves the title resource through the given context.
        assertEquals("Amount", read.getTitle(RuntimeEnvironment.getApplication()));
        assertEquals("Amount", read.getParserName());
        assertEquals("Payment", read.getParserGroup());
        assertTrue(read.isOptional());
        AmountParserSettings readAmount = (AmountParserSettings) read.getParserSettings();
        assertTrue(readAmount.areMissingDecimalsAllowed());
        assertTrue(readAmount.areSpaceSeparatorsAllowed());
        assertTrue(readAmount.areNegativeAmountsAllowed());
        assertFalse(readAmount.isArabicIndicModeEnabled());
    }
}
