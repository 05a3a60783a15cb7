/*
 * Uploads a named log stream to an object storage bucket. It wraps an AliyunOSSClient built from
 * the endpoint and credentials, and forwards each upload to that client's appendObject call.
 */
package com.cydetro.android.scaffold.support.logger

import com.cydetro.android.scaffold.helper.SettingsHelper
import com.cydetro.android.scaffold.internal.AliyunOSSClient
import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

class AliyunOSSLogUploader(
    endpointURI: URI,
    accessKeyId: String,
    accessKeySecret: String,
    private val bucketName: String,
    private val objectKeyGetter: (String) -> String = { "${SettingsHelper.SSAID}/$it" },
) : LogUploader {

    private val ossClient = AliyunOSSClient(
        endpointURI,
        accessKeyId,
        accessKeySecret,
    )

    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    override fun upload(name: String, inputStream: InputStream) {
        ossClient.appendObject(bucketName, objectKeyGetter(name), inputStream)
    }

}
