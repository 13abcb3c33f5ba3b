/*
 * Stand-in for the capture SDK's selfie flow: no camera runs; the product is
 * a placeholder image taken now, without location or video.
 */
package com.welrora.scanners.config.orca.selfie

import android.app.Activity
import d9.UserCanceledError
import d9.d_2
import j9.SelfieImage
import j9.SelfieMetadata
import j9.SelfieProduct
import standin.Outcome
import standin.StandInFlow
import java.util.Date

class SelfieLauncherImpl {

    fun launch(activity: Activity, configuration: SelfieConfig, callback: d_2) {
        StandInFlow.finish(
            activity,
            canceled = { Outcome.failure(UserCanceledError()) },
            result = { SelfieProduct(SelfieImage(StandInFlow.placeholderBitmap()), SelfieMetadata(null, Date()), null) },
            deliver = callback::onResult
        )
    }
}
