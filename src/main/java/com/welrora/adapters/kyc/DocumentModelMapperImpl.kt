package com.welrora.adapters.kyc

import android.content.Context
import com.welrora.adapters.serialization.BitmapSerializer
import com.welrora.scanners.config.orca.cdr.Document
import com.welrora.scanners.config.orca.kyc.model.DocumentModel

/** The document's images go out as the file URIs of their PNG files. */
class DocumentModelMapperImpl(private val context: Context) {

    fun map(document: Document): DocumentModel {
        val serializer = BitmapSerializer(context)
        return DocumentModel(document.images.map { serializer.serialize(it).toURI().toString() }, document.issuingCountry)
    }
}
