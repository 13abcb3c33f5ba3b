/*
 * Robolectric tests launch the verification flow with or without combined recognizer settings.
 * They check the first step's status text, card message and title, and the licence-refusal dialog
 * and its cancel button. They also check the error raised when the settings are missing, the torch
 * menu item on a camera with no torch, and the home item.
 */
package com.microblink.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.microblink.library.R;
import com.microblink.recognizers.blinkid.mrtd.combined.MRTDCombinedRecognizerSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VerificationFlowActivityTest {

    /**
     * When withSettings is false the settings extra is left out, so the start fails as
     * noCombinedSettingsIsAnError expects.
     */
    private static Intent intent(boolean withSettings) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationFlowActivity.class);
        intent.putExtra(BaseVerificationFlowActivity.EXTRAS_LICENSE_KEY, "any-key");
        if (withSettings) {
            intent.putExtra(BaseVerificationFlowActivity.EXTRAS_COMBINED_RECOGNIZER_SETTINGS, new MRTDCombinedRecognizerSettings());
        }
        return intent;
    }

    private static VerificationFlowActivity start(Intent intent) {
        return Robolectric.buildActivity(VerificationFlowActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstSideShowsThenLicenceIsRefusedAndOkCancels() {
        VerificationFlowActivity activity = start(intent(true));
        assertEquals(activity.getString(R.string.tooltip_front_id), text(activity, R.id.tvStatusMsg));
        assertEquals(activity.getString(R.string.splash_msg_id_front), text(activity, R.id.tvCardMessage));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvCardMessage).getVisibility());
        assertEquals(activity.getString(R.string.activity_title_step_front_side), activity.getSupportActionBar().getTitle());

        // This is the support-library AlertDialog, so it is fetched through ShadowDialog and its
        // text is read from the android.R.id.message view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.InvalidLicense), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Showing the dialog alone does not finish the activity; only its button does.
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void noCombinedSettingsIsAnError() {
        // The NullPointerException is thrown while setup() runs, and its exact message is
        // asserted.
        try {
            start(intent(false));
            fail("started without recognizer settings");
        } catch (NullPointerException e) {
            assertEquals("Recognizer settings are required.", e.getMessage());
        }
    }

    @Test
    public void torchItemStaysOffWithoutTorchAndHomeCancels() {
        VerificationFlowActivity activity = start(intent(true));
        // A RoboMenu lets the test call onCreateOptionsMenu directly and look items up by id.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem torch = menu.findItem(37);
        // The title check confirms the item found by this id is the torch action.
        assertEquals(activity.getString(R.string.action_torch), torch.getTitle().toString());

        // the camera stand-in has no torch, so the switch fails and the item keeps its off icon
        assertTrue(activity.onOptionsItemSelected(torch));
        // torchOn is read directly, since the test shares the activity's package.
        assertFalse(activity.torchOn);
        assertEquals(R.drawable.ic_flash_off_24dp, shadowOf(torch.getIcon()).getCreatedFromResId());

        // The test adds the home item itself; selecting it is handled and finishes the activity
        // with RESULT_CANCELED.
        assertTrue(activity.onOptionsItemSelected(menu.add(0, android.R.id.home, 0, "Up")));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
