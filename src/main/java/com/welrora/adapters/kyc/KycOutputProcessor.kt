/*
 * Turns the outcome of the KYC flow into a JSON string on Dispatchers.Default. handle throws a
 * mapped error for a failed Result. On success it passes the KycInfo to handleKycInfo, which maps
 * it to a KycInfoModel and serializes that with Gson.
 */
package com.welrora.adapters.kyc

import android.content.Context
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.kyc.KycJsonError
import com.welrora.scanners.config.orca.kyc.model.KycInfoModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import l8.KycInfo
import z8.a_2
import z8.o_2

class KycOutputProcessor(
    private val context: Context,
) {

    /**
     * Mapping and Gson errors are not thrown. They come back as the serialization-error failure
     * JSON, so the caller gets a String in both cases.
     */
    internal suspend fun handleKycInfo(orcaResult: KycInfo): String {
        return withContext(Dispatchers.Default) {
            try {
                val resultModel: KycInfoModel = KycInfoModelMapperImpl(context).map(orcaResult)
                Gson().toJson(resultModel)
            } catch (e: Exception) {
                // Mapping or serialization failures are returned as a failure JSON instead of being thrown
                CommonJsonError.ResultSerializationError.toFailJson().toString()
            }
        }
    }

    suspend fun handle(orcaResult: Result<KycInfo>): String {
        return withContext(Dispatchers.Default) {
            // Every path in this block throws, so getOrThrow below runs only for a successful
            // Result.
            orcaResult.exceptionOrNull()?.run {
                if (this is o_2) {
                    throw when (this) {
                        is a_2 -> CommonJsonError.UserCanceled
                        else -> KycJsonError.KycFailed(this)
                    }
                } else {
                    throw CommonJsonError.Unexpected("KYC finished with error which is not KycError: $this")
                }
            }
            handleKycInfo(orcaResult.getOrThrow())
        }
    }

}
