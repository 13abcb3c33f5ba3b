package com.welrora.adapters.common

/**
 * Turns an exception raised while reading the JSON at the given path into the error to throw.
 */
interface ExceptionMapper {
    fun mapException(exception: Exception, pathComponents: List<String>): Exception
}
