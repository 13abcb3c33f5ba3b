/*
 * Parses the input JSON into an NFC configuration and starts NfcLauncher with it. The result
 * callback converts the result to JSON in a coroutine and passes it to onSuccess, while a
 * JsonError from that conversion reaches onFailure as failure JSON.
 */
package com.welrora.adapters.nfc

import android.app.Activity
import android.content.Context
import android.nfc.NfcManager
import com.welrora.adapters.common.Bridge
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.scanners.config.orca.nfc.NfcLauncher
import kotlinx.coroutines.launch

class NfcBridge : Bridge {

    override suspend fun launch(
        activity: Activity,
        inputJson: String,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit
    ) {
        val configuration = NfcInputProcessorImpl().fromJson(inputJson)
        NfcLauncher.launch(
            activity,
            configuration
        ) { result ->
            getCoroutineScope(activity).launch {
                try {
                    val json = NfcOutputProcessorImpl(activity).handle(result, configuration)
                    onSuccess(json)
                } catch (e: JsonError) {
                    onFailure(e.toFailJson().toString())
                }
            }
        }
    }

    /**
     * Returns true only when the NFC service exists and reports a default adapter; a null service
     * gives false.
     */
    fun isNfcAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.NFC_SERVICE) as NfcManager?
        return manager?.defaultAdapter != null
    }
}
