/*
 * Robolectric tests of the scan activity through ScanHostActivity, each built from an intent by
 * intent() and brought up by start(). They check the dialog shown for a refused licence key and
 * for missing recognition settings. They also check that OK on the licence dialog, or the back
 * button, ends the activity as canceled. The remaining tests check that the camera type and aspect
 * mode keep their defaults, and that FLAG_SECURE is set only when its extra asks for it. Private
 * fields are read by reflection, so renaming them breaks these tests at runtime rather than at
 * compile time.
 */
package com.microblink.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.microblink.hardware.camera.CameraType;
import com.microblink.library.R;
import com.microblink.recognizers.blinkinput.BlinkInputRecognizerSettings;
import com.microblink.recognizers.blinkocr.parser.generic.AmountParserSettings;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.recognition.RecognizerView;

import example.ScanHostActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseScanActivityTest {

    /**
     * Every intent carries the same key, which the tests expect to be refused. withSettings adds
     * one BlinkInputRecognizerSettings holding an AmountParserSettings under the name "Amount".
     */
    private static Intent intent(boolean withSettings) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanHostActivity.class);
        intent.putExtra(BaseScanActivity.EXTRAS_LICENSE_KEY, "any-key");
        intent.putExtra(BaseScanActivity.EXTRAS_LICENSEE, "Host");
        // Without settings the activity has no recognizers, which is the case
        // noRecognitionSettingsShowsNoRecognizers checks.
        if (withSettings) {
            BlinkInputRecognizerSettings input = new BlinkInputRecognizerSettings();
            input.addParser("Amount", new AmountParserSettings());
            RecognitionSettings settings = new RecognitionSettings();
            settings.setRecognizerSettingsArray(new RecognizerSettings[] {input});
            intent.putExtra(BaseScanActivity.EXTRAS_RECOGNITION_SETTINGS, settings);
        }
        return intent;
    }

    private static ScanHostActivity start(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so dialogs and views exist
        // before get() returns.
        return Robolectric.buildActivity(ScanHostActivity.class, intent).setup().get();
    }

    private static String shownMessage() {
        // String.valueOf turns the CharSequence message into a String so that it can equal
        // getString's result; a missing message becomes "null".
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void licenceIsRefusedAndOkCancels() {
        ScanHostActivity activity = start(intent(true));
        // The licence dialog is shown, but the activity keeps running until the user confirms.
        assertEquals(activity.getString(R.string.InvalidLicense), shownMessage());
        assertFalse(activity.isFinishing());

        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any tasks the click posted to the main looper before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void noRecognitionSettingsShowsNoRecognizers() {
        ScanHostActivity activity = start(intent(false));
        // With the same key, the latest dialog shows NoRecognizers instead of the licence message.
        assertEquals(activity.getString(R.string.NoRecognizers), shownMessage());
    }

    @Test
    public void backButtonCancels() {
        ScanHostActivity activity = start(intent(true));
        // A view in the activity's layout is clicked directly, not the system back key.
        activity.findViewById(R.id.defaultBackButton).performClick();
        assertTrue(activity.isFinishing());
        // Back cancels even while the licence dialog is showing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /**
     * getDeclaredField finds only fields declared on type itself, so type must be the declaring
     * class or NoSuchFieldException is thrown.
     */
    private static Object field(Class<?> type, String name, Object owner) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void cameraDefaultsStayWhenExtrasOmitThem() throws Exception {
        // mRecognizerView is declared on BaseScanActivity, so that class, not ScanHostActivity, is
        // passed to field().
        Object view = field(BaseScanActivity.class, "mRecognizerView", start(intent(true)));
        // With no camera extras, the view keeps CAMERA_DEFAULT and ASPECT_FILL.
        assertEquals(CameraType.CAMERA_DEFAULT, field(RecognizerView.class, "cameraType", view));
        assertEquals(CameraAspectMode.ASPECT_FILL, field(RecognizerView.class, "aspectMode", view));
    }

    @Test
    public void flagSecureFollowsItsExtra() {
        int flags = start(intent(true)).getWindow().getAttributes().flags;
        // Without the extra, masking with FLAG_SECURE gives 0.
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_SECURE);

        // A separate activity is built from the same intent plus EXTRAS_SET_FLAG_SECURE set to
        // true.
        Intent secure = intent(true).putExtra(BaseScanActivity.EXTRAS_SET_FLAG_SECURE, true);
        flags = start(secure).getWindow().getAttributes().flags;
        // Masking isolates that one bit, so other window flags do not affect the check.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, flags & WindowManager.LayoutParams.FLAG_SECURE);
    }
}
