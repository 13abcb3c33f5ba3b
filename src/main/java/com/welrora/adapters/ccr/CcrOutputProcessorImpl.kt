/*
 * Turns a finished CCR flow's Result into bridge output. On success it maps the document and
 * person and writes them with Gson under "document" and "person". On failure it throws a JsonError
 * chosen by the cause. Mapping a document writes its images as PNG files to the cache directory,
 * so a success involves file I/O.
 */
package com.welrora.adapters.ccr

import android.content.Context
import com.welrora.adapters.kyc.DocumentModelMapperImpl
import com.welrora.adapters.kyc.PersonModelMapperImpl
import com.welrora.scanners.config.orca.ccr.CcrCanceledError
import com.welrora.scanners.config.orca.ccr.CcrResult
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.kyc.model.DocumentModel
import com.welrora.scanners.config.orca.kyc.model.PersonModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

internal class CcrOutputProcessorImpl(
    private val context: Context,
    private val gson: Gson = Gson()
) {
    /**
     * Returns the result JSON on success; on failure it never returns and always throws a
     * JsonError for the bridge to report.
     */
    fun handle(result: Result<CcrResult>): String {
        return result.fold(
            onSuccess = { ccrResult ->
                gson.toJson(CcrResultContainer(
                    DocumentModelMapperImpl(context).map(ccrResult.document),
                    PersonModelMapperImpl().map(ccrResult.person)
                ))
            },
            onFailure = { error ->
                throw if (error is CcrCanceledError) {
                    // A cancel is reported as code 102 rather than as an unexpected error.
                    CommonJsonError.UserCanceled
                } else {
                    // Every other cause becomes code 104, with the cause's toString embedded in
                    // the text.
                    CommonJsonError.Unexpected("Ccr product finished with error: $error")
                }
            }
        )
    }

    private data class CcrResultContainer(
        @SerializedName("document") val document: DocumentModel,
        @SerializedName("person") val person: PersonModel
    )
}
