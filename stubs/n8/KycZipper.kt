/*
 * Stand-in for the capture SDK's KYC zipper: writes the KYC info as the
 * entry kycInfo.json of a zip file in the cache dir's kyc folder and gives its URI.
 */
package n8

import android.content.Context
import l8.KycInfo
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.abs

class KycZipper {

    fun zip(kycInfo: KycInfo, context: Context): URI {
        if (!isValid(kycInfo)) throw ZipException.KycNotValid
        val content = toJson(kycInfo).toString().toByteArray()
        if (content.size > MAX_SIZE) throw ZipException.ExceedMaximumSize
        if (context.cacheDir.usableSpace < content.size) throw ZipException.NotEnoughSpace
        try {
            val folder = File(context.cacheDir, "kyc")
            if (!folder.isDirectory && !folder.mkdirs()) throw IOException("Cannot make $folder")
            val file = File.createTempFile("kycInfo", ".zip", folder)
            ZipOutputStream(file.outputStream()).use {
                it.putNextEntry(ZipEntry("kycInfo.json"))
                it.write(content)
                it.closeEntry()
            }
            return file.toURI()
        } catch (e: IOException) {
            throw ZipException.CannotCreateZip
        }
    }

    private fun isValid(kycInfo: KycInfo): Boolean {
        val person = kycInfo.person ?: return false
        val location = kycInfo.metadata?.location
        return !person.firstName.isNullOrBlank() && !person.lastName.isNullOrBlank() &&
            person.birthDate?.after(Date()) == false &&
            (location == null || (abs(location.c()) <= 90 && abs(location.d()) <= 180))
    }

    private fun toJson(kycInfo: KycInfo): JSONObject {
        val person = kycInfo.person!!
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val location = kycInfo.metadata?.location
        return JSONObject()
            .put("person", JSONObject().put("firstName", person.firstName).put("lastName", person.lastName)
                .put("birthDate", dateFormat.format(person.birthDate!!)))
            .put("metadata", JSONObject().put("location",
                location?.let { JSONObject().put("latitude", it.c()).put("longitude", it.d()) } ?: "notProvided"))
    }

    private companion object {
        /** The largest KYC info content a zip may hold. */
        const val MAX_SIZE = 4 * 1024 * 1024
    }
}
