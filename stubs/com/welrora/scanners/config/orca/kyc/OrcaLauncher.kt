/*
 * Stand-in for the capture SDK's KYC flow: no screen runs; the result is the
 * KYC info the configuration gives, or an empty one.
 */
package com.welrora.scanners.config.orca.kyc

import android.app.Activity
import l8.KycInfo
import standin.StandInFlow
import z8.a_2

object OrcaLauncher {

    fun launch(activity: Activity, config: FlowConfig, callback: (Result<KycInfo>) -> Unit) {
        StandInFlow.finish(
            activity,
            canceled = { Result.failure(a_2()) },
            result = { Result.success(config.kycInfo ?: KycInfo(null, null)) },
            deliver = callback
        )
    }
}
