/*
 * Stand-in for the capture SDK's document as the CDR flow captures it: its
 * images and the country that issued it, if known.
 */
package com.welrora.scanners.config.orca.cdr

import android.graphics.Bitmap

class Document(val images: List<Bitmap>, val issuingCountry: String?)
