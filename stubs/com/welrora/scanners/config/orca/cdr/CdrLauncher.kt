/*
 * Stand-in for the capture SDK's CDR flow launcher and its result callback.
 */
package com.welrora.scanners.config.orca.cdr

import android.app.Activity

interface CdrLauncher {

    fun launch(activity: Activity, configuration: CdrConfig, callback: Callback)

    interface Callback {
        fun onResult(result: Result<CdrResult>)
    }
}
