package com.welrora.scanners.config.orca.cdr

/** What the CDR flow captured: the document and the person it belongs to. */
data class CdrResult(val document: Document, val person: Person)
