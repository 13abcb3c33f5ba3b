/*
 * Connects the Cdr scanner to the Bridge contract: configJson is parsed into a Cdr config,
 * CdrLauncherImpl runs it, and the Result handed to the callback is converted to JSON or an error
 * string in a coroutine.
 */
package com.welrora.adapters.cdr

import android.app.Activity
import com.welrora.adapters.common.Bridge
import com.welrora.scanners.config.orca.cdr.CdrLauncher
import com.welrora.scanners.config.orca.cdr.CdrLauncherImpl
import com.welrora.scanners.config.orca.cdr.CdrResult
import com.welrora.scanners.config.orca.common.JsonError
import kotlinx.coroutines.launch

class CdrBridge : Bridge {

    @Throws(Exception::class)
    override suspend fun launch(activity: Activity, configJson: String, onSuccess: (resultJson: String) -> Unit, onFailure: (error: String) -> Unit) {
        // An exception thrown while parsing leaves launch before the launcher exists.
        val cdrConfig = CdrInputProcessorImpl().fromJson(configJson)
        val launcher = CdrLauncherImpl()
        launcher.launch(activity, cdrConfig, object: CdrLauncher.Callback {
            override fun onResult(result: Result<CdrResult>) {
                getCoroutineScope(activity).launch {
                    try {
                        // handle throws JsonError for every failed Result, so a scan that fails
                        // reaches onFailure through the catch below.
                        val resultJson = CdrOutputProcessorImpl(activity).handle(result)
                        onSuccess(resultJson)
                    } catch (error: JsonError) {
                        // The error's fail JSON is sent as a string; exceptions that are not
                        // JsonError are not caught here.
                        onFailure(error.toFailJson().toString())
                    }
                }
            }
        })
    }
}
