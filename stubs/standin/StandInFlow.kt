/*
 * Stand-in: what the capture SDK's flows share here. No camera, NFC chip or
 * flow screen runs: a launcher posts its outcome to the main thread, built from its configuration.
 */
package standin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper

object StandInFlow {

    /** What a capture gives in place of a photo: a plain grey image. */
    fun placeholderBitmap(): Bitmap =
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }

    /**
     * Posts the flow's outcome to the main thread. A host that has closed its screen by then has
     * left the flow: the flow's cancel is delivered instead of its result.
     */
    fun <T> finish(activity: Activity, canceled: () -> T, result: () -> T, deliver: (T) -> Unit) {
        Handler(Looper.getMainLooper()).post { deliver(if (activity.isFinishing) canceled() else result()) }
    }
}
