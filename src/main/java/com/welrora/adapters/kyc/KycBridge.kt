/*
 * Parses the input JSON into a FlowConfig and starts the Orca flow. When the flow reports back,
 * its result is turned into text inside a coroutine and passed to onSuccess, or a failure JSON is
 * passed to onFailure.
 */
package com.welrora.adapters.kyc

import android.app.Activity
import com.welrora.adapters.common.Bridge
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.scanners.config.orca.kyc.FlowConfig
import com.welrora.scanners.config.orca.kyc.OrcaLauncher
import kotlinx.coroutines.launch

class KycBridge : Bridge {
    @Throws(Exception::class)
    override suspend fun launch(
        activity: Activity,
        json: String,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit,
    ) {
        // If parsing fails, the exception reaches the caller before any flow starts.
        val config: FlowConfig = KycInputProcessor.INSTANCE.fromJson(json)
        OrcaLauncher.launch(activity, config) { orcaOutput ->
            getCoroutineScope(activity).launch {
                try {
                    val resultText = KycOutputProcessor(activity).handle(orcaOutput)
                    onSuccess(resultText)
                } catch (e: JsonError) {
                    onFailure(e.toFailJson().toString())
                }
            }
        }
    }
}
