/*
 * Stand-in for the capture SDK's CCR flow result: the document and the person,
 * in the form of the CDR flow's.
 */
package com.welrora.scanners.config.orca.ccr

import com.welrora.scanners.config.orca.cdr.Document
import com.welrora.scanners.config.orca.cdr.Person

class CcrResult(val document: Document, val person: Person)
