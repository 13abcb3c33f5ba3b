/*
 * Translates a JSON job into the Intent extras of RandomScanActivity, starts that screen under
 * Robolectric and prints what it shows. randomScanElement turns each requested field name into an
 * element with a title resource, two strings, a parser and a flag, keeping the input's order.
 * After the rows and message are printed, printDialogAndResult presses the dialog's neutral button
 * and reports how the screen finished.
 */
package example

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.microblink.activity.RandomScanActivity
import com.microblink.library.R
import com.microblink.ocr.RandomScanElement
import com.microblink.recognizers.blinkocr.parser.generic.AmountParserSettings
import com.microblink.recognizers.blinkocr.parser.generic.DateParserSettings
import com.microblink.recognizers.blinkocr.parser.generic.IbanParserSettings
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The fields a host can ask for in the example inputs, by name; the date is optional. */
private fun randomScanElement(field: String): RandomScanElement = when (field) {
    "amount" -> RandomScanElement(R.string.field_amount_title, "Amount", "Payment", AmountParserSettings(), false)
    "iban" -> RandomScanElement(R.string.field_iban_title, "IBAN", "Payment", IbanParserSettings(), false)
    "date" -> RandomScanElement(R.string.field_date_title, "Date", "Date", DateParserSettings(), true)
    else -> error("unknown field $field, not amount, iban or date")
}

/**
 * A host app's part: input {"licenseKey", "licensee", "fields": ["amount", "iban",
 * "date"], "scanMessage"} (each may be left out). Starts RandomScanActivity, prints its rows and
 * message and the dialog it shows, clicks OK and prints the result code and extras.
 */
fun runRandomScan(input: String) {
    val json = JSONObject(input)
    val intent = Intent(RuntimeEnvironment.getApplication(), RandomScanActivity::class.java)
    // Each key left out of the input leaves its extra absent rather than set to an empty value.
    if (json.has("licenseKey")) intent.putExtra(RandomScanActivity.EXTRAS_LICENSE_KEY, json.getString("licenseKey"))
    if (json.has("licensee")) intent.putExtra(RandomScanActivity.EXTRAS_LICENSEE, json.getString("licensee"))
    if (json.has("fields")) {
        val fields = json.getJSONArray("fields")
        // Array(n) calls randomScanElement for indexes 0 to n-1 in order, so ["amount", "date"]
        // gives two elements in that order and [] gives an empty array. An unknown name throws
        // here, before the try below, so it is not caught.
        intent.putExtra(RandomScanActivity.EXTRAS_SCAN_CONFIGURATION, Array(fields.length()) { randomScanElement(fields.getString(it)) })
    }
    if (json.has("scanMessage")) intent.putExtra(RandomScanActivity.EXTRAS_SCAN_MESSAGE, json.getString("scanMessage"))

    val activity = try {
        // Any RuntimeException thrown while the screen is created, started or resumed is caught,
        // printed and ends the run.
        Robolectric.buildActivity(RandomScanActivity::class.java, intent).setup().get()
    } catch (e: RuntimeException) {
        println("the screen did not start: $e")
        return
    }
    // Each child of this container is treated as one row holding tvLabel and tvValue; a child
    // lacking either makes the cast below fail.
    val rows = activity.findViewById<View>(R.id.scan_elements_container) as ViewGroup
    for (i in 0 until rows.childCount) {
        val row = rows.getChildAt(i)
        // The shadow records which drawable resource the row's background came from; any resource
        // but the mandatory one prints as optional.
        val marked = if (shadowOf(row.background).createdFromResId == R.drawable.bg_random_scan_element_mandatory) "required" else "optional"
        println("row ($marked background): ${(row.findViewById<View>(R.id.tvLabel) as TextView).text} = \"${(row.findViewById<View>(R.id.tvValue) as TextView).text}\"")
    }
    println("message: ${(activity.findViewById<View>(R.id.txtMessage) as TextView).text}")
    // Presses the neutral button, where runBaseScan presses the positive one.
    printDialogAndResult(activity, DialogInterface.BUTTON_NEUTRAL)
}
