/*
 * Formats and parses dates in UTC with a strict SimpleDateFormat that is built anew on each call,
 * so no instance is shared across threads.
 */
package com.welrora.adapters.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * ISO8601 is how outputs write timestamps (in UTC); SHORT is how inputs give dates.
 */
enum class DateFormat(private val pattern: String) {
    ISO8601("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    SHORT("yyyy-MM-dd");

    private fun format(): SimpleDateFormat =
        SimpleDateFormat(pattern, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
            // Rejects impossible dates such as 2021-02-30 instead of rolling them over into March.
            isLenient = false
        }

    fun toUtcDateFormat(time: Long): String = format().format(Date(time))

    @Throws(ParseException::class)
    fun fromDateFormat(text: String): Date {
        val position = java.text.ParsePosition(0)
        val date = format().parse(text, position)
        // A null result means nothing matched. A short index means trailing text: for example,
        // "2021-01-01x" stops at 10 of its 11 characters.
        if (date == null || position.index != text.length) {
            throw ParseException("Not a $name date: $text", position.errorIndex)
        }
        return date
    }
}
