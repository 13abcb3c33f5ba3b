/*
 * Translates a JSON job into the Intent extras of SegmentScanActivity, starts that screen under
 * Robolectric and prints its tabs, message, help button and the view under rec_view.
 * scanConfiguration maps each field name to a configuration with title and text resources, a name
 * and a parser, keeping the input's order. printDialogAndResult then presses the dialog's neutral
 * button and reports how the screen finished.
 */
package example

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.microblink.activity.SegmentScanActivity
import com.microblink.library.R
import com.microblink.ocr.ScanConfiguration
import com.microblink.recognizers.blinkocr.parser.generic.AmountParserSettings
import com.microblink.recognizers.blinkocr.parser.generic.IbanParserSettings
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The fields a host can ask for in the example inputs, by name. */
private fun scanConfiguration(field: String): ScanConfiguration = when (field) {
    "amount" -> ScanConfiguration(R.string.field_amount_title, R.string.field_amount_text, "Amount", AmountParserSettings())
    "iban" -> ScanConfiguration(R.string.field_iban_title, R.string.field_iban_text, "IBAN", IbanParserSettings())
    else -> error("unknown field $field, not amount or iban")
}

/**
 * A host app's part: input {"licenseKey", "licensee", "fields": ["amount", "iban"],
 * "helpAction"} (each may be left out). Starts SegmentScanActivity, prints its tabs, message and
 * buttons and the dialog it shows, clicks OK and prints the result code and extras.
 */
fun runSegmentScan(input: String) {
    val json = JSONObject(input)
    val intent = Intent(RuntimeEnvironment.getApplication(), SegmentScanActivity::class.java)
    // Each key left out of the input leaves its extra absent rather than set to an empty value.
    if (json.has("licenseKey")) intent.putExtra(SegmentScanActivity.EXTRAS_LICENSE_KEY, json.getString("licenseKey"))
    if (json.has("licensee")) intent.putExtra(SegmentScanActivity.EXTRAS_LICENSEE, json.getString("licensee"))
    if (json.has("fields")) {
        val fields = json.getJSONArray("fields")
        // Built in input order, so ["iban", "amount"] gives two configurations with the IBAN one
        // first. An unknown name throws before the try below and is not caught.
        intent.putExtra(SegmentScanActivity.EXTRAS_SCAN_CONFIGURATION, Array(fields.length()) { scanConfiguration(fields.getString(it)) })
    }
    // The action string becomes an Intent with no component, given to the screen as its help
    // intent.
    if (json.has("helpAction")) intent.putExtra(SegmentScanActivity.EXTRAS_HELP_INTENT, Intent(json.getString("helpAction")))

    val activity = try {
        // Any RuntimeException thrown while the screen is set up is printed and ends the run.
        Robolectric.buildActivity(SegmentScanActivity::class.java, intent).setup().get()
    } catch (e: RuntimeException) {
        println("the screen did not start: $e")
        return
    }
    // The tab strip is taken to be the indicator's first child; each of its children is cast to
    // TextView, and their texts are printed in order.
    val strip = (activity.findViewById<View>(R.id.indicator) as ViewGroup).getChildAt(0) as ViewGroup
    println("tabs: ${(0 until strip.childCount).map { (strip.getChildAt(it) as TextView).text }}")
    println("message: ${(activity.findViewById<View>(R.id.txtMessage) as TextView).text}")
    // Only VISIBLE prints shown; INVISIBLE and GONE both print hidden.
    println("help button: ${if ((activity.findViewById<View>(R.id.btnHelp) as View).visibility == View.VISIBLE) "shown" else "hidden"}")
    // The ?. chain prints null, rather than throwing, when rec_view has no first child.
    println("OCR result view: ${(activity.findViewById<View>(R.id.rec_view) as ViewGroup).getChildAt(0)?.javaClass?.simpleName}")
    printDialogAndResult(activity, DialogInterface.BUTTON_NEUTRAL)
}
