/*
 * Declares the shared bridge errors with codes 100 to 104, each reported through JsonError's fail
 * JSON.
 */
package com.welrora.scanners.config.orca.common

sealed class CommonJsonError(errorCode: Int, errorDescription: String) : JsonError(errorCode, errorDescription) {

    /**
     * Both factories give code 100. For example, key "flavor" at [customization] reads: Missing
     * value for key "flavor" at path [customization].
     */
    class DecodingError(description: String) : CommonJsonError(100, description) {
        companion object {
            fun errorMissingValueAtPath(key: String, pathComponents: List<String>) =
                DecodingError("Missing value for key \"$key\" at path $pathComponents")

            fun errorDecodingValueAtPath(key: String, pathComponents: List<String>) =
                DecodingError("Cannot decode value for key \"$key\" at path $pathComponents")
        }
    }

    object IncorrectConfiguration : CommonJsonError(101, "Incorrect configuration")

    object UserCanceled : CommonJsonError(102, "User canceled")

    object ResultSerializationError : CommonJsonError(103, "Cannot serialize the result")

    /**
     * A null reason reads as "Unexpected error: null".
     */
    class Unexpected(reason: String?) : CommonJsonError(104, "Unexpected error: $reason")
}
