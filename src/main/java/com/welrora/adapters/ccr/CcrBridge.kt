/*
 * Connects the CCR scanner to the common Bridge contract. The config JSON is parsed first, then
 * the launcher starts, and the result it later passes to the callback is turned into a JSON string
 * inside a coroutine.
 */
package com.welrora.adapters.ccr

import android.app.Activity
import com.welrora.adapters.common.Bridge
import com.welrora.scanners.config.orca.ccr.CcrLauncher
import com.welrora.scanners.config.orca.ccr.CcrLauncherImpl
import com.welrora.scanners.config.orca.ccr.CcrResult
import com.welrora.scanners.config.orca.common.JsonError
import kotlinx.coroutines.launch

class CcrBridge : Bridge {

    @Throws(Exception::class)
    override suspend fun launch(activity: Activity, configJson: String, onSuccess: (resultJson: String) -> Unit, onFailure: (error: String) -> Unit) {
        // Parsing runs before the launcher is created, so if fromJson throws, the exception leaves
        // launch and no scan starts.
        val ccrConfig = CcrInputProcessorImpl().fromJson(configJson)
        val launcher = CcrLauncherImpl()
        launcher.launch(activity, ccrConfig, object: CcrLauncher.Callback {
            override fun onResult(result: Result<CcrResult>) {
                // The callback is not a suspend context, so output handling runs in a coroutine
                // taken from getCoroutineScope(activity).
                getCoroutineScope(activity).launch {
                    try {
                        val resultJson = CcrOutputProcessorImpl(activity).handle(result)
                        onSuccess(resultJson)
                    } catch (error: JsonError) {
                        // Only JsonError is routed to onFailure; any other exception from handle
                        // escapes the coroutine.
                        onFailure(error.toFailJson().toString())
                    }
                }
            }
        })
    }
}
