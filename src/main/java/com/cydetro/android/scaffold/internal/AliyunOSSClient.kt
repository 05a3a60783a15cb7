/*
 * appendObject reads the whole stream, sends a HEAD request to learn where the object ends, then
 * POSTs the bytes at that position. open builds and signs both requests, and check turns any
 * status outside 2xx into IOException. No state is kept between calls, so every append costs two
 * requests.
 */
package com.cydetro.android.scaffold.internal

import android.util.Base64
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Minimal client of the Aliyun OSS REST API over HTTP(S): appends data to an appendable object,
 * with requests signed by the access key (OSS header signature, HMAC-SHA1).
 * [endpointURI] is the region endpoint, e.g. https://oss-cn-hangzhou.aliyuncs.com; the bucket is
 * addressed as a sub-domain of it.
 */
internal class AliyunOSSClient(
    private val endpointURI: URI,
    private val accessKeyId: String,
    private val accessKeySecret: String,
) {

    /**
     * Appends the whole of [inputStream] to the object, creating it on the first append.
     */
    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun appendObject(bucketName: String, objectKey: String, inputStream: InputStream) {
        // Holding the whole stream in memory makes the exact body length known for fixed-length
        // streaming.
        val data = inputStream.readBytes()
        // e.g. an existing 1024-byte object gives position 1024, so the POST targets
        // ?append&position=1024.
        val position = nextAppendPosition(bucketName, objectKey)
        val subResource = "append&position=$position"
        val connection = open("POST", bucketName, objectKey, subResource, "application/octet-stream")
        try {
            connection.doOutput = true
            connection.setFixedLengthStreamingMode(data.size)
            connection.outputStream.use { it.write(data) }
            check(connection, bucketName, objectKey)
        } finally {
            connection.disconnect()
        }
    }

    /**
     * The length of the object so far, or 0 if it does not exist yet.
     */
    private fun nextAppendPosition(bucketName: String, objectKey: String): Long {
        val connection = open("HEAD", bucketName, objectKey, null, "")
        try {
            // 404 means the object doesn't exist yet, so the first append starts at 0 instead of
            // throwing.
            if (connection.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                return 0
            }
            check(connection, bucketName, objectKey)
            // Prefers the next-append-position header, falls back to Content-Length, and gives 0
            // if neither is present.
            return (connection.getHeaderField("x-oss-next-append-position") ?: connection.getHeaderField("Content-Length"))
                ?.toLong() ?: 0
        } finally {
            connection.disconnect()
        }
    }

    private fun open(method: String, bucketName: String, objectKey: String, subResource: String?, contentType: String): HttpURLConnection {
        // Formats in GMT with Locale.US so the names stay English on any device; the same string
        // is sent as the Date header and signed, so the two always match.
        val date = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date())
        val query = subResource?.let { "?$it" } ?: ""
        // The lines are method, an empty field, content type, date and resource; the resource uses
        // the raw key plus the query, e.g. /bucket/logs/a.log?append&position=0.
        val stringToSign = "$method\n\n$contentType\n$date\n/$bucketName/$objectKey$query"
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(accessKeySecret.toByteArray(), "HmacSHA1")) }
        val signature = Base64.encodeToString(mac.doFinal(stringToSign.toByteArray()), Base64.NO_WRAP)
        // Each segment is encoded on its own so the slashes stay; URLEncoder writes a space as +,
        // which a path needs as %20.
        val path = objectKey.split('/').joinToString("/") { URLEncoder.encode(it, "UTF-8").replace("+", "%20") }
        // A port of -1 means the endpoint gave none, so none goes into the URL.
        val port = if (endpointURI.port == -1) "" else ":${endpointURI.port}"
        val url = URL("${endpointURI.scheme}://$bucketName.${endpointURI.host}$port/$path$query")
        return (url.openConnection() as HttpURLConnection).apply {
            requestMethod = method
            setRequestProperty("Date", date)
            setRequestProperty("Content-Type", contentType)
            setRequestProperty("Authorization", "OSS $accessKeyId:$signature")
        }
    }

    private fun check(connection: HttpURLConnection, bucketName: String, objectKey: String) {
        // Any status outside 200..299 throws, with the error body, or empty text if there is none,
        // in the message.
        val code = connection.responseCode
        if (code !in 200..299) {
            val body = connection.errorStream?.use { String(it.readBytes()) } ?: ""
            throw IOException("OSS request for $bucketName/$objectKey failed: HTTP $code $body")
        }
    }

}
