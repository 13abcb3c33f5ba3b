/*
 * Four flags are set on MRTDCombinedRecognizerSettings, which goes through writeParcelable and
 * readParcelable. The test checks that those flags come back true and that the three return and
 * encode flags left unset stay false.
 */
package com.microblink.recognizers.blinkid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.microblink.recognizers.blinkid.mrtd.combined.MRTDCombinedRecognizerSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MRTDCombinedRecognizerSettingsTest {

    @Test
    public void parcelRoundTripKeepsEachFlag() {
        MRTDCombinedRecognizerSettings settings = new MRTDCombinedRecognizerSettings();
        settings.setReturnFaceImage(true);
        settings.setEncodeMRZImage(true);
        // The setter name is used as it stands; the copy is expected to report
        // shouldEncodeFullDocumentImage as true.
        settings.setEncodeFullDocumentImag(true);
        settings.setDetectGlare(true);

        Parcel parcel = Parcel.obtain();
        // writeParcelable stores the class name ahead of the data, so readParcelable needs a class
        // loader that can load that class.
        parcel.writeParcelable(settings, 0);
        parcel.setDataPosition(0);
        MRTDCombinedRecognizerSettings copy = parcel.readParcelable(MRTDCombinedRecognizerSettings.class.getClassLoader());
        parcel.recycle();

        assertTrue(copy.shouldReturnFaceImage());
        // The unset flags are checked so that each set flag is shown to land in its own slot.
        assertFalse(copy.shouldReturnFullDocumentImage());
        assertFalse(copy.shouldReturnMRZImage());
        assertFalse(copy.shouldEncodeFaceImage());
        assertTrue(copy.shouldEncodeFullDocumentImage());
        assertTrue(copy.shouldEncodeMRZImage());
        assertTrue(copy.shouldDetectGlare());
    }
}
