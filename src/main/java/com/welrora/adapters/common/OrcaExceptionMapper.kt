package com.welrora.adapters.common

import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.common.JsonError

/**
 * A JsonError is already the error to report; anything else (a JSONException, a bad value) is a
 * decoding error at the given path.
 */
open class OrcaExceptionMapper : ExceptionMapper {
    override fun mapException(exception: Exception, pathComponents: List<String>): Exception =
        exception as? JsonError
            ?: CommonJsonError.DecodingError("Cannot decode value at path $pathComponents: ${exception.message}")
}
