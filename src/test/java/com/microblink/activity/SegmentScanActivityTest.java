/*
 * Robolectric tests launch the segment-scan screen from an intent that carries a licence key and
 * two ScanConfiguration entries. They check the tab strip and first message, the licence-refusal
 * dialog, which OCR result view the screen places over the preview for each extra, and when the
 * help button shows. The last test checks that a scan result is shown trimmed for editing and
 * pauses scanning on the activity that exists after a rotation. The intent and start helpers give
 * every test the same base setup, and extras are added on top.
 */
package com.microblink.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.microblink.library.R;
import com.microblink.ocr.ScanConfiguration;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.blinkinput.BlinkInputRecognitionResult;
import com.microblink.recognizers.blinkocr.parser.generic.AmountParserSettings;
import com.microblink.recognizers.blinkocr.parser.generic.IbanParserSettings;
import com.microblink.view.ocrResult.OcrResultCharsView;
import com.microblink.view.ocrResult.OcrResultHorizontalDotsView;
import com.microblink.view.recognition.RecognitionType;
import com.microblink.view.recognition.RecognizerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SegmentScanActivityTest {

    /**
     * Two configurations in the order Amount then IBAN; each carries a title resource, a text
     * resource, the parser name used as the result key, and the parser settings.
     */
    private static Intent intent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SegmentScanActivity.class);
        intent.putExtra(SegmentScanActivity.EXTRAS_LICENSE_KEY, "any-key");
        intent.putExtra(SegmentScanActivity.EXTRAS_SCAN_CONFIGURATION, new ScanConfiguration[] {
                new ScanConfiguration(R.string.field_amount_title, R.string.field_amount_text, "Amount", new AmountParserSettings()),
                new ScanConfiguration(R.string.field_iban_title, R.string.field_iban_text, "IBAN", new IbanParserSettings())});
        return intent;
    }

    private static SegmentScanActivity start(Intent intent) {
        // setup() takes the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(SegmentScanActivity.class, intent).setup().get();
    }

    /** The views the screen added over the camera preview. */
    private static View ocrResultView(Activity activity) {
        // Returns null when the screen added nothing to rec_view, which is the third case
        // ocrResultView checks.
        return ((ViewGroup) activity.findViewById(R.id.rec_view)).getChildAt(0);
    }

    @Test
    public void showsTabsThenRefusesTheLicenceAndOkCancels() {
        SegmentScanActivity activity = start(intent());
        // The indicator's first child is the strip that holds one TextView per configuration, in
        // intent order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0);
        assertEquals(2, strip.getChildCount());
        assertEquals("Amount", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("IBAN", ((TextView) strip.getChildAt(1)).getText().toString());
        // At start the message is expected to be the text of the first configuration, the Amount
        // one.
        assertEquals("Fit the amount in the frame", ((TextView) activity.findViewById(R.id.txtMessage)).getText().toString());

        // The latest alert is the licence error raised during setup().
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("FeatureNotSupportedException: INVALID_LICENSE_KEY", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the work the click queued on the main looper, so the finish and result code are in
        // place before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void ocrResultViewFollowsItsExtras() {
        // With no mode extra the screen uses the horizontal-dots view.
        assertTrue(ocrResultView(start(intent())) instanceof OcrResultHorizontalDotsView);
        // The cast picks the putExtra(String, Parcelable) overload for the mode value.
        Intent chars = intent().putExtra(SegmentScanActivity.EXTRAS_SHOW_OCR_RESULT_MODE, (android.os.Parcelable) ShowOcrResultMode.STATIC_CHARS);
        assertTrue(ocrResultView(start(chars)) instanceof OcrResultCharsView);
        // Turning EXTRAS_SHOW_OCR_RESULT off means no view is added, so child 0 is null.
        assertNull(ocrResultView(start(intent().putExtra(SegmentScanActivity.EXTRAS_SHOW_OCR_RESULT, false))));
    }

    @Test
    public void helpButtonShowsOnlyWithAHelpIntent() {
        // Without EXTRAS_HELP_INTENT the button is GONE.
        assertEquals(View.GONE, start(intent()).findViewById(R.id.btnHelp).getVisibility());

        // An action-only intent is enough, because Robolectric records started intents instead of
        // resolving them to an activity.
        Intent help = new Intent("example.HELP");
        SegmentScanActivity activity = start(intent().putExtra(SegmentScanActivity.EXTRAS_HELP_INTENT, help));
        View button = activity.findViewById(R.id.btnHelp);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // getNextStartedActivity returns the intent the click passed to startActivity, so its
        // action must be the one supplied.
        assertEquals("example.HELP", shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** A scan shows the trimmed text for editing, which pauses scanning, also after a rotation. */
    @Test
    public void scannedTextIsShownAndEditingPausesScanningAfterRotation() {
        // The rotation comes before the scan so the result handling is checked on the activity
        // that exists after the configuration change.
        ActivityController<SegmentScanActivity> controller = Robolectric.buildActivity(SegmentScanActivity.class, intent()).setup();
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Fetched again after the change, since the controller may now hold a recreated activity.
        SegmentScanActivity activity = controller.get();
        RecognizerView recognizerView = (RecognizerView) activity.findViewById(R.id.rec_view);
        // Scanning is running before any result arrives.
        assertFalse(recognizerView.isScanningPaused());

        Bundle read = new Bundle();
        // Spaces on both sides, to show that the value displayed is trimmed.
        read.putString("Amount", " 12.50 ");
        activity.onScanningDone(new RecognitionResults(new BaseRecognitionResult[] {new BlinkInputRecognitionResult(read)}, RecognitionType.SUCCESSFUL));
        assertEquals("12.50", ((TextView) activity.findViewById(R.id.txtResult)).getText().toString());
        // The result panel becomes visible for editing, and the next check shows this pauses the
        // recognizer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layResult).getVisibility());
        assertTrue(recognizerView.isScanningPaused());
    }
}
