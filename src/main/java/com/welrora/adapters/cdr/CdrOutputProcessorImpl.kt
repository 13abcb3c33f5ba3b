/*
 * Turns the Result that the Cdr launcher returns into the JSON string the bridge passes on. On
 * success the document and person are mapped to models and serialized with Gson. On failure a
 * JsonError is thrown, and CdrBridge turns it into onFailure.
 */
package com.welrora.adapters.cdr

import android.content.Context
import com.welrora.adapters.kyc.DocumentModelMapperImpl
import com.welrora.adapters.kyc.PersonModelMapperImpl
import com.welrora.scanners.config.orca.cdr.CdrError
import com.welrora.scanners.config.orca.cdr.CdrResult
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.document.DocumentJsonError
import com.welrora.scanners.config.orca.kyc.model.DocumentModel
import com.welrora.scanners.config.orca.kyc.model.PersonModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

internal class CdrOutputProcessorImpl(
    private val context: Context,
    private val gson: Gson = Gson()
): CdrOutputProcessor {
    /**
     * result is Any? and is cast unchecked to Result<CdrResult>; only the Result class is checked
     * at the cast.
     */
    override fun handle(result: Any?): String {
        @Suppress("UNCHECKED_CAST")
        return (result as Result<CdrResult>).fold(
            onSuccess = { cdrResult ->
                val resultContainer = cdrResult.run {
                    // The container fixes the output shape as {"document": {...}, "person":
                    // {...}}, each value built by its own mapper.
                    CdrResultContainer(
                        DocumentModelMapperImpl(context).map(document),
                        PersonModelMapperImpl().map(person)
                    )
                }
                gson.toJson(resultContainer)
            },
            onFailure = { error ->
                // Every failure is reported to the caller as a JsonError
                throw if (error is CdrError) {
                    // This when is an expression with no else, so it must cover every CdrError
                    // subtype. Document reasons map to DocumentJsonError, cancel and unexpected
                    // map to CommonJsonError, and Unexpected keeps the original reason.
                    when (error) {
                        // Document errors
                        is CdrError.DocumentTypeNotSupported -> DocumentJsonError.DocumentTypeNotSupported
                        is CdrError.IssuingCountryNotSupported -> DocumentJsonError.IssuingCountryNotSupported
                        is CdrError.NationalityNotSupported -> DocumentJsonError.NationalityNotSupported
                        is CdrError.PersonNotAdult -> DocumentJsonError.PersonNotAdult
                        is CdrError.DocumentExpired -> DocumentJsonError.DocumentExpired
                        is CdrError.DocumentTypeInvalid -> DocumentJsonError.DocumentTypeInvalid
                        // Common errors
                        is CdrError.UserCanceled -> CommonJsonError.UserCanceled
                        is CdrError.Unexpected -> CommonJsonError.Unexpected(error.reason)
                    }
                } else {
                    // Any other Throwable becomes Unexpected, with its toString text placed in the
                    // message.
                    CommonJsonError.Unexpected("Cdr product finished with error which is not CdrError: $error")
                }
            }
        )
    }

    /**
     * SerializedName fixes the JSON keys to "document" and "person", so renaming a property leaves
     * the output unchanged.
     */
    private data class CdrResultContainer(
        @SerializedName("document") val document: DocumentModel,
        @SerializedName("person") val person: PersonModel
    )
}
