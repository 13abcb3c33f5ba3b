package example

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.microblink.view.layout.KeyValueLayout
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A host app's part: input {"width", "label", "value", "padding"} ("value" and
 * "padding" may be left out). Shows a KeyValueLayout of that width in pixels holding a label and
 * a value of its own in an activity, and prints where the layout placed them.
 */
fun runKeyValue(input: String) {
    val json = JSONObject(input)
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val layout = KeyValueLayout(activity)
    val padding = json.optInt("padding", 0)
    layout.setPadding(padding, padding, padding, padding)
    layout.addView(TextView(activity).apply { text = json.getString("label") })
    if (json.has("value")) layout.addView(TextView(activity).apply { text = json.getString("value") })
    val root = FrameLayout(activity)
    root.addView(layout, FrameLayout.LayoutParams(json.getInt("width"), ViewGroup.LayoutParams.WRAP_CONTENT))
    activity.setContentView(root)
    try {
        shadowOf(Looper.getMainLooper()).idle()
    } catch (e: IllegalStateException) {
        println("the layout was refused: $e")
        return
    }
    println("layout: ${layout.width} x ${layout.height} px, padding $padding")
    for (i in 0 until layout.childCount) {
        val child = layout.getChildAt(i) as TextView
        println("${if (i == 0) "label" else "value"} \"${child.text}\": ${bounds(child)}")
    }
    val rows = if (layout.getChildAt(1).top >= layout.getChildAt(0).bottom) "two rows" else "one row"
    println(rows)
}

private fun bounds(view: View) = "left ${view.left}, top ${view.top}, right ${view.right}, bottom ${view.bottom}"
