package example

import android.os.Bundle
import com.microblink.activity.BaseScanActivity
import com.microblink.library.R
import com.microblink.view.recognition.RecognizerView

/** The smallest host screen: the library's overlay, and nothing added to the recognizer view. */
class ScanHostActivity : BaseScanActivity() {
    override fun configureRecognizerView(recognizerView: RecognizerView, intentExtras: Bundle?) {}

    override fun configureOverlay(recognizerView: RecognizerView) {
        initOverlay(recognizerView, R.layout.scan_overlay)
    }
}
