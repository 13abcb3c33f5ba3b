/*
 * Translates a JSON job into the Intent extras of VerificationFlowActivity, starts it under
 * Robolectric and prints its title, instruction text, splash text and latest dialog. If there is a
 * dialog, it presses the neutral button, idles the main looper so the click's work runs, and
 * prints the result through printResult.
 */
package example

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.widget.TextView
import com.microblink.activity.BaseVerificationFlowActivity
import com.microblink.activity.VerificationFlowActivity
import com.microblink.library.R
import com.microblink.recognizers.blinkid.mrtd.combined.MRTDCombinedRecognizerSettings
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A host app's part: input {"licenseKey", "licensee", "combinedSettings": "MRTD"}
 * (each may be left out). Starts VerificationFlowActivity, prints what it shows and the dialog,
 * clicks OK and prints the result code and extras; an error thrown on start is printed.
 */
fun runVerificationFlow(input: String) {
    val json = JSONObject(input)
    val intent = Intent(RuntimeEnvironment.getApplication(), VerificationFlowActivity::class.java)
    if (json.has("licenseKey")) intent.putExtra(BaseVerificationFlowActivity.EXTRAS_LICENSE_KEY, json.getString("licenseKey"))
    if (json.has("licensee")) intent.putExtra(BaseVerificationFlowActivity.EXTRAS_LICENSEE, json.getString("licensee"))
    if (json.has("combinedSettings")) {
        // Any value other than MRTD throws IllegalArgumentException here, before the try below, so
        // it is not caught.
        require(json.getString("combinedSettings") == "MRTD") { "combinedSettings: only MRTD is known" }
        val settings = MRTDCombinedRecognizerSettings()
        // The face image and glare detection are turned on for every MRTD run; the input cannot
        // turn them off.
        settings.setReturnFaceImage(true)
        settings.setDetectGlare(true)
        intent.putExtra(BaseVerificationFlowActivity.EXTRAS_COMBINED_RECOGNIZER_SETTINGS, settings)
    }

    val activity = try {
        Robolectric.buildActivity(VerificationFlowActivity::class.java, intent).setup().get()
    } catch (e: RuntimeException) {
        // Prints only the exception's class name and message, not its toString as the other screen
        // runners do.
        println("error on start: ${e.javaClass.simpleName}: ${e.message}")
        return
    }
    // The ?. calls print null when the action bar or a view is missing, rather than failing.
    println("title: ${activity.supportActionBar?.title}")
    println("instructions: ${activity.findViewById<TextView>(R.id.tvStatusMsg)?.text}")
    println("splash: ${activity.findViewById<TextView>(R.id.tvCardMessage)?.text}")
    // The dialog is a support-library AlertDialog, so its title and message are read from views by
    // id rather than through ShadowAlertDialog as in printDialogAndResult.
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog?
    if (dialog == null) {
        println("dialog: none")
    } else {
        println("dialog: ${dialog.findViewById<TextView>(R.id.alertTitle)?.text}: ${dialog.findViewById<TextView>(android.R.id.message)?.text}")
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // Runs the work the click posted to the main thread before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Prints a fixed word rather than the button's own text.
        println("clicked OK")
    }
    printResult(activity)
}
