/*
 * Connects document scanning to the Bridge contract: parse configJson, launch, then turn each
 * result into JSON or a fail string.
 */
package com.welrora.adapters.document

import android.app.Activity
import com.welrora.adapters.common.Bridge
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.scanners.config.orca.document.DocumentLauncher
import kotlinx.coroutines.launch

class DocumentBridge : Bridge {

    @Throws(Exception::class)
    override suspend fun launch(activity: Activity, configJson: String, onSuccess: (resultJson: String) -> Unit, onFailure: (error: String) -> Unit) {
        val documentConfig = DocumentInputProcessorImpl().fromJson(configJson)
        // DocumentLauncher is called directly with a lambda callback; each result is handled in a
        // coroutine from getCoroutineScope(activity), and only JsonError reaches onFailure.
        DocumentLauncher.launch(activity, documentConfig) { result ->
            getCoroutineScope(activity).launch {
                try {
                    val resultJson = DocumentOutputProcessorImpl(activity).handle(result)
                    onSuccess(resultJson)
                } catch (error: JsonError) {
                    onFailure(error.toFailJson().toString())
                }
            }
        }
    }
}
