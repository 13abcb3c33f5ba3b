/*
 * Writes a Date as ISO8601 UTC text: for example, epoch 0 becomes 1970-01-01T00:00:00.000Z.
 */
package com.welrora.adapters.extensions

import com.welrora.adapters.common.DateFormat
import java.util.Date

fun Date.toISO8601String(): String = DateFormat.ISO8601.toUtcDateFormat(time)
