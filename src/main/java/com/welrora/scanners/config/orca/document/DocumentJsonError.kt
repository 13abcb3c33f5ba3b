/*
 * Declares the document failures a bridge reports, with codes 200 to 205 and one singleton per
 * cause. These are the causes CdrError names, apart from UserCanceled and Unexpected.
 */
package com.welrora.scanners.config.orca.document

import com.welrora.scanners.config.orca.common.JsonError

sealed class DocumentJsonError(errorCode: Int, errorDescription: String) : JsonError(errorCode, errorDescription) {
    object DocumentExpired : DocumentJsonError(200, "Document expired")
    object DocumentTypeNotSupported : DocumentJsonError(201, "Document type not supported")
    object DocumentTypeInvalid : DocumentJsonError(202, "Document type invalid")
    object IssuingCountryNotSupported : DocumentJsonError(203, "Issuing country not supported")
    object NationalityNotSupported : DocumentJsonError(204, "Nationality not supported")
    object PersonNotAdult : DocumentJsonError(205, "Person not adult")
}
