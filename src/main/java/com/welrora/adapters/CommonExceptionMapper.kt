package com.welrora.adapters

import com.welrora.adapters.common.OrcaExceptionMapper

/**
 * The mapper of the document and NFC inputs; it maps as OrcaExceptionMapper does.
 */
class CommonExceptionMapper : OrcaExceptionMapper()
