package example

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import com.microblink.activity.BaseScanActivity
import com.microblink.recognizers.blinkinput.BlinkInputRecognizerSettings
import com.microblink.recognizers.blinkocr.parser.generic.AmountParserSettings
import com.microblink.recognizers.settings.RecognitionSettings
import com.microblink.recognizers.settings.RecognizerSettings
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * A host app's part: input {"licenseKey", "licensee", "parser"} (each may be left out;
 * "parser" names an amount parser to read with). Starts ScanHostActivity, prints the dialog it
 * shows, clicks OK and prints the result code and extras.
 */
fun runBaseScan(input: String) {
    val json = JSONObject(input)
    val intent = Intent(RuntimeEnvironment.getApplication(), ScanHostActivity::class.java)
    if (json.has("licenseKey")) intent.putExtra(BaseScanActivity.EXTRAS_LICENSE_KEY, json.getString("licenseKey"))
    if (json.has("licensee")) intent.putExtra(BaseScanActivity.EXTRAS_LICENSEE, json.getString("licensee"))
    if (json.has("parser")) {
        val recognizer = BlinkInputRecognizerSettings()
        recognizer.addParser(json.getString("parser"), AmountParserSettings())
        val settings = RecognitionSettings()
        settings.recognizerSettingsArray = arrayOf<RecognizerSettings>(recognizer)
        intent.putExtra(BaseScanActivity.EXTRAS_RECOGNITION_SETTINGS, settings)
    }

    val activity = Robolectric.buildActivity(ScanHostActivity::class.java, intent).setup().get()
    printDialogAndResult(activity, DialogInterface.BUTTON_POSITIVE)
}

/** Prints the dialog the screen shows, clicks its button, then prints the result code and extras. */
fun printDialogAndResult(activity: Activity, button: Int) {
    val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?
    if (dialog == null) {
        println("dialog: none")
    } else {
        println("dialog: ${shadowOf(dialog).title}: ${shadowOf(dialog).message}")
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("clicked ${dialog.getButton(button).text}")
    }
    printResult(activity)
}

/** Prints whether the screen is finishing, its result code and its result extras. */
fun printResult(activity: Activity) {
    val code = shadowOf(activity).resultCode
    println("finishing: ${activity.isFinishing}")
    println("result code: $code (${if (code == Activity.RESULT_OK) "RESULT_OK" else if (code == Activity.RESULT_CANCELED) "RESULT_CANCELED" else "other"})")
    println("result extras: ${shadowOf(activity).resultIntent?.extras?.keySet()}")
}
