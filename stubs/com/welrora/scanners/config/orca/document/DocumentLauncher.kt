/*
 * Stand-in for the capture SDK's document flow: no camera runs; the result is
 * one scan per side of the configured document type, each a placeholder image taken now, without
 * location, video or MRZ.
 */
package com.welrora.scanners.config.orca.document

import android.app.Activity
import g8.DocumentType
import h9.DocumentImage
import h9.DocumentResult
import h9.DocumentScan
import h9.ScanMetadata
import h9.ScanMetadata.Side
import standin.Outcome
import standin.StandInFlow
import x8.UserCancellation
import java.util.Date

object DocumentLauncher {

    fun launch(activity: Activity, configuration: DocumentStandaloneConfig, callback: (Any?) -> Unit) {
        // Test mode gives no configuration; it scans a passport.
        val documentType = configuration.configuration?.documentType ?: DocumentType.PASSPORT
        StandInFlow.finish(
            activity,
            canceled = { Outcome.failure(UserCancellation.CANCELED) },
            result = {
                val scans = sidesOf(documentType).map {
                    DocumentScan(DocumentImage(StandInFlow.placeholderBitmap()), ScanMetadata(false, Date(), it, null))
                }
                DocumentResult(scans, documentType, null, null)
            },
            deliver = callback
        )
    }

    private fun sidesOf(documentType: DocumentType): List<Side> = when (documentType) {
        DocumentType.PASSPORT -> listOf(Side.FRONT)
        DocumentType.PAPER_ID -> listOf(Side.FRONT, Side.BACK, Side.INSIDE_LEFT, Side.INSIDE_RIGHT)
        else -> listOf(Side.FRONT, Side.BACK)
    }
}
