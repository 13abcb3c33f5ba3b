/*
 * Stand-in for the capture SDK's CDR flow: no camera runs; the document is a
 * placeholder image, and the issuing country and nationality are the first supported country of
 * the configuration (none in test mode, which has no configuration).
 */
package com.welrora.scanners.config.orca.cdr

import android.app.Activity
import standin.StandInFlow

class CdrLauncherImpl : CdrLauncher {

    override fun launch(activity: Activity, configuration: CdrConfig, callback: CdrLauncher.Callback) {
        val country = configuration.configuration?.supportedCountries?.firstOrNull()?.countryCode
        StandInFlow.finish(
            activity,
            canceled = { Result.failure(CdrError.UserCanceled) },
            result = { Result.success(CdrResult(Document(listOf(StandInFlow.placeholderBitmap()), country), Person(country))) },
            deliver = callback::onResult
        )
    }
}
