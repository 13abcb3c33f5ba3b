/*
 * KYC bridge errors: 400 when a documentFlow step lacks a documentConfig, and 401 carrying the
 * failing o_2 with its message in the text.
 */
package com.welrora.scanners.config.orca.kyc

import com.welrora.scanners.config.orca.common.JsonError
import z8.o_2

sealed class KycJsonError(errorCode: Int, errorDescription: String) : JsonError(errorCode, errorDescription) {
    object MissingOrcaDocumentConfig : KycJsonError(400, "A documentFlow step needs a documentConfig")

    class KycFailed(val error: o_2) : KycJsonError(401, "KYC flow failed: ${error.message}")
}
