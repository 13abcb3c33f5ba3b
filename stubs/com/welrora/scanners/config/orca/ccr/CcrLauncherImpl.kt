/*
 * Stand-in for the capture SDK's CCR flow: no camera runs; the document is a
 * placeholder image, and the configuration gives no country, so none is known.
 */
package com.welrora.scanners.config.orca.ccr

import android.app.Activity
import com.welrora.scanners.config.orca.cdr.Document
import com.welrora.scanners.config.orca.cdr.Person
import standin.StandInFlow

class CcrLauncherImpl : CcrLauncher {

    override fun launch(activity: Activity, configuration: CcrConfig, callback: CcrLauncher.Callback) {
        StandInFlow.finish(
            activity,
            canceled = { Result.failure(CcrCanceledError()) },
            result = { Result.success(CcrResult(Document(listOf(StandInFlow.placeholderBitmap()), null), Person(null))) },
            deliver = callback::onResult
        )
    }
}
