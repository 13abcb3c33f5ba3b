/*
 * Each cause is a singleton except Unexpected, whose reason may be null. No cause sets an
 * exception message.
 */
package com.welrora.scanners.config.orca.cdr

/** Why a CDR flow ended without a result. */
sealed class CdrError : Exception() {
    object DocumentTypeNotSupported : CdrError()
    object IssuingCountryNotSupported : CdrError()
    object NationalityNotSupported : CdrError()
    object PersonNotAdult : CdrError()
    object DocumentExpired : CdrError()
    object DocumentTypeInvalid : CdrError()
    object UserCanceled : CdrError()
    class Unexpected(val reason: String?) : CdrError()
}
