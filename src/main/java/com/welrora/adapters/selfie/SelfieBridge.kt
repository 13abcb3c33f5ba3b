/*
 * Parses the input JSON into a selfie configuration and starts a SelfieLauncherImpl with it and a
 * result listener. The listener converts the nullable result to JSON in a coroutine and calls
 * onSuccess, or calls onFailure with failure JSON when the conversion throws JsonError.
 */
package com.welrora.adapters.selfie

import android.app.Activity
import com.welrora.adapters.common.Bridge
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.scanners.config.orca.selfie.SelfieLauncherImpl
import kotlinx.coroutines.launch

class SelfieBridge : Bridge {

    override suspend fun launch(
        activity: Activity,
        inputJson: String,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit
    ) {
        val configuration = SelfieInputProcessorImpl().fromJson(inputJson)
        val selfieLauncher = SelfieLauncherImpl()
        selfieLauncher.launch(
            activity,
            configuration,
            object : d9.d_2 {
                override fun onResult(result: Any?) {
                    getCoroutineScope(activity).launch {
                        try {
                            // Unlike NfcBridge, only the result is passed here, with no
                            // configuration.
                            val json = SelfieOutputProcessorImpl(activity).handle(result)
                            onSuccess(json)
                        } catch (e: JsonError) {
                            onFailure(e.toFailJson().toString())
                        }
                    }
                }
            }
        )
    }
}
