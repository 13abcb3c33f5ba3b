package com.welrora.adapters.common

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * What a host app calls: launch parses the JSON (a parse error is thrown from launch itself),
 * starts the flow, and hands back result JSON through onSuccess or fail JSON through onFailure.
 */
interface Bridge {

    suspend fun launch(
        activity: Activity,
        json: String,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit
    )

    /**
     * The scope a flow's result is handled in: the main thread, where the callbacks run.
     */
    fun getCoroutineScope(activity: Activity): CoroutineScope = CoroutineScope(Dispatchers.Main)
}
