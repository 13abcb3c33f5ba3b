package com.welrora.adapters.serialization

import org.json.JSONObject

/** The value of key if it is a boolean, else null. */
fun JSONObject.getOptBoolean(key: String): Boolean? = opt(key) as? Boolean

/** The value of key if it is a string, else null. */
fun JSONObject.getOptString(key: String): String? = opt(key) as? String
