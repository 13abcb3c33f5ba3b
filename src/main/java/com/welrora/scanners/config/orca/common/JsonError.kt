package com.welrora.scanners.config.orca.common

import com.welrora.adapters.common.FourthlineOutputProcessor
import org.json.JSONObject

/**
 * An error a bridge reports as fail JSON: {"errorCode": …, "errorDescription": …}.
 */
open class JsonError(val errorCode: Int, val errorDescription: String) : Exception(errorDescription) {

    fun toFailJson(): JSONObject = FourthlineOutputProcessor.toFailJson(errorCode, errorDescription)
}
