/*
 * Stand-in for the capture SDK's CCR flow launcher and its result callback.
 */
package com.welrora.scanners.config.orca.ccr

import android.app.Activity

interface CcrLauncher {

    fun launch(activity: Activity, configuration: CcrConfig, callback: Callback)

    interface Callback {
        fun onResult(result: Result<CcrResult>)
    }
}
