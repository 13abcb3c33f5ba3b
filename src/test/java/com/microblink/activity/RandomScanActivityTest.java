/*
 * Robolectric tests launch the random-scan screen from an intent that carries a licence key and
 * three field elements. They check the rows it builds and its default message, and the licence
 * dialog whose button cancels it. They also check how many equal reads it needs before it keeps an
 * amount, and that a pending overwrite keeps scanning paused across a rotation. The intent, start,
 * message and amountRead helpers build the inputs the tests share, and each test starts its own
 * activity.
 */
package com.microblink.activity;

import static org.junit.Assert.assertEquals;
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
import com.microblink.ocr.RandomScanElement;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.blinkinput.BlinkInputRecognitionResult;
import com.microblink.recognizers.blinkocr.parser.generic.AmountParserSettings;
import com.microblink.recognizers.blinkocr.parser.generic.DateParserSettings;
import com.microblink.recognizers.blinkocr.parser.generic.IbanParserSettings;

import com.microblink.view.recognition.RecognitionType;
import com.microblink.view.recognition.RecognizerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RandomScanActivityTest {

    /**
     * Builds the launch intent with three elements in the order Amount, IBAN, Date; the last
     * constructor argument is false for the first two and true for Date, and the first test
     * expects only the first two rows to use the mandatory background.
     */
    private static Intent intent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RandomScanActivity.class);
        // The first test expects this key to be refused with an INVALID_LICENSE_KEY dialog.
        intent.putExtra(RandomScanActivity.EXTRAS_LICENSE_KEY, "any-key");
        intent.putExtra(RandomScanActivity.EXTRAS_SCAN_CONFIGURATION, new RandomScanElement[] {
                new RandomScanElement(R.string.field_amount_title, "Amount", "Payment", new AmountParserSettings(), false),
                new RandomScanElement(R.string.field_iban_title, "IBAN", "Payment", new IbanParserSettings(), false),
                new RandomScanElement(R.string.field_date_title, "Date", "Date", new DateParserSettings(), true)});
        return intent;
    }

    private static RandomScanActivity start(Intent intent) {
        // setup() runs the activity through create, start, resume and visible, so its views and
        // the licence dialog already exist when it is returned.
        return Robolectric.buildActivity(RandomScanActivity.class, intent).setup().get();
    }

    /**
     * Reads the status line that the first two tests check.
     */
    private static String message(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txtMessage)).getText().toString();
    }

    @Test
    public void showsOneRowPerFieldThenRefusesTheLicenceAndOkCancels() {
        RandomScanActivity activity = start(intent());
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.scan_elements_container);
        // One row per element passed in the intent, kept in array order.
        assertEquals(3, rows.getChildCount());
        // Expected backgrounds by index: mandatory for Amount and IBAN, whose flag is false, and
        // plain for Date, whose flag is true.
        int[] backgrounds = {R.drawable.bg_random_scan_element_mandatory, R.drawable.bg_random_scan_element_mandatory, R.drawable.bg_random_scan_element};
        String[] titles = {"Amount", "IBAN", "Date"};
        for (int i = 0; i < 3; i++) {
            View row = rows.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.tvLabel)).getText().toString());
            assertEquals(backgrounds[i], shadowOf(row.getBackground()).getCreatedFromResId());
            // The clear button stays hidden while a row holds no kept value.
            assertEquals(View.GONE, row.findViewById(R.id.clear_element_button).getVisibility());
        }
        // Without EXTRAS_SCAN_MESSAGE the screen falls back to its default string resource.
        assertEquals(activity.getString(R.string.random_scan_message_default), message(activity));

        // The most recent alert is the licence error raised while setup() ran.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("FeatureNotSupportedException: INVALID_LICENSE_KEY", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The click's effect is checked only after the queued main-looper work runs, so the looper
        // is idled before the finishing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void scanMessageComesFromItsExtra() {
        assertEquals("Scan the invoice", message(start(intent().putExtra(RandomScanActivity.EXTRAS_SCAN_MESSAGE, "Scan the invoice"))));
    }

    /**
     * Wraps a Bundle keyed by the parser name "Amount" in one result marked SUCCESSFUL, so
     * onScanningDone treats it as a camera read; the key has to match the parser name given in
     * intent().
     */
    private static RecognitionResults amountRead(String amount) {
        Bundle read = new Bundle();
        read.putString("Amount", amount);
        return new RecognitionResults(new BaseRecognitionResult[] {new BlinkInputRecognitionResult(read)}, RecognitionType.SUCCESSFUL);
    }

    /** A parser's priority of 0 asks for five equal reads in a row before the value is kept. */
    @Test
    public void keepsAValueAfterFiveEqualReads() {
        RandomScanActivity activity = start(intent());
        // The trailing space is there because the test later expects "12.50", so the kept value is
        // trimmed.
        RecognitionResults results = amountRead("12.50 ");
        View row = ((ViewGroup) activity.findViewById(R.id.scan_elements_container)).getChildAt(0);
        TextView value = (TextView) row.findViewById(R.id.tvValue);
        // The same results object is passed every time, so all four reads are equal, yet the row
        // must still be empty after them.
        for (int i = 0; i < 4; i++) {
            activity.onScanningDone(results);
        }
        assertEquals("", value.getText().toString());
        activity.onScanningDone(results);
        assertEquals("12.50", value.getText().toString());
        // Once a value is kept, its row shows the clear button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.clear_element_button).getVisibility());
    }

    @Test
    public void rotationKeepsScanningPausedWhileAnOverwriteIsConfirmed() {
        // The controller is kept so the test can apply a configuration change to the running
        // activity.
        ActivityController<RandomScanActivity> controller = Robolectric.buildActivity(RandomScanActivity.class, intent()).setup();
        RandomScanActivity activity = controller.get();
        // Five reads of 12.50 keep that value, and five reads of 13.00 then conflict with it; the
        // test expects the screen to pause scanning at that point.
        for (String amount : new String[] {"12.50", "13.00"}) {
            for (int i = 0; i < 5; i++) {
                activity.onScanningDone(amountRead(amount));
            }
        }
        RecognizerView view = (RecognizerView) activity.findViewById(R.id.recognizer_view);
        assertTrue(view.isScanningPaused());

        // Copies the current configuration so only the orientation differs.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // Gives posted work a second of looper time before the pause is checked again on the same
        // view object.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.isScanningPaused());
    }
}
