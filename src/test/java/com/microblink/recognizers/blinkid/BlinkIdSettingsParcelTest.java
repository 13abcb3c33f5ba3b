/*
 * Five single-side recognizer settings of different kinds share one RecognitionSettings, which
 * goes through a Parcel once. One flag of each copy is checked, and then the marshalled bytes of
 * the original and the copy are compared.
 */
package com.microblink.recognizers.blinkid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.microblink.recognizers.blinkid.eudl.EUDLCountry;
import com.microblink.recognizers.blinkid.eudl.EUDLRecognizerSettings;
import com.microblink.recognizers.blinkid.germany.back.GermanIDBackSideRecognizerSettings;
import com.microblink.recognizers.blinkid.malaysia.MyKadRecognizerSettings;
import com.microblink.recognizers.blinkid.romania.front.RomanianIDFrontSideRecognizerSettings;
import com.microblink.recognizers.blinkid.slovenia.back.SlovenianIDBackSideRecognizerSettings;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The single-side settings a host hands a scan screen in its RecognitionSettings extra. */
@RunWith(RobolectricTestRunner.class)
public class BlinkIdSettingsParcelTest {

    /**
     * marshall() returns the raw written bytes, so equal arrays mean the original and the copy
     * write identical data.
     */
    private static byte[] bytes(RecognitionSettings settings) {
        Parcel parcel = Parcel.obtain();
        settings.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Test
    public void eachKeepsItsOwnFlagsThroughTheScreensExtra() {
        // The country is passed to the constructor and is checked on the copy.
        EUDLRecognizerSettings eudl = new EUDLRecognizerSettings(EUDLCountry.EUDL_COUNTRY_GERMANY);
        eudl.setExtractExpiryDate(true);
        RomanianIDFrontSideRecognizerSettings romanian = new RomanianIDFrontSideRecognizerSettings();
        romanian.setExtractNonMRZSex(true);
        romanian.setDetectGlare(true);
        MyKadRecognizerSettings myKad = new MyKadRecognizerSettings();
        myKad.setShowFaceImage(true);
        GermanIDBackSideRecognizerSettings german = new GermanIDBackSideRecognizerSettings();
        german.setDetectGlare(true);
        SlovenianIDBackSideRecognizerSettings slovenian = new SlovenianIDBackSideRecognizerSettings();
        slovenian.setExtractDateOfIssue(true);
        RecognitionSettings settings = new RecognitionSettings();
        // The array order fixes the index each cast below relies on.
        settings.setRecognizerSettingsArray(new RecognizerSettings[] {eudl, romanian, myKad, german, slovenian});

        Parcel parcel = Parcel.obtain();
        settings.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RecognitionSettings copy = RecognitionSettings.CREATOR.createFromParcel(parcel);
        // Every recognizer's reader must take exactly the fields its writer wrote, or the next
        // recognizer in the array would read the wrong bytes.
        assertEquals("the whole parcel is read", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();

        RecognizerSettings[] copied = copy.getRecognizerSettingsArray();
        EUDLRecognizerSettings eudlCopy = (EUDLRecognizerSettings) copied[0];
        assertEquals(EUDLCountry.EUDL_COUNTRY_GERMANY, eudlCopy.getCountry());
        assertTrue(eudlCopy.shouldExtractExpiryDate());
        // The issue-date flag was never set and must stay false, which catches a flag that lands
        // in the wrong slot.
        assertFalse(eudlCopy.shouldExtractIssueDate());
        assertTrue(((RomanianIDFrontSideRecognizerSettings) copied[1]).shouldExtractNonMRZSex());
        // Only the face flag was set on MyKad, so the full-document flag staying false shows the
        // two are kept apart.
        assertFalse(((MyKadRecognizerSettings) copied[2]).isShowingFullDocument());
        assertTrue(((GermanIDBackSideRecognizerSettings) copied[3]).shouldDetectGlare());
        assertTrue(((SlovenianIDBackSideRecognizerSettings) copied[4]).shouldExtractDateOfIssue());
        // every flag of every recognizer comes back where it was: the copy writes the same bytes
        assertArrayEquals(bytes(settings), bytes(copy));
    }
}
