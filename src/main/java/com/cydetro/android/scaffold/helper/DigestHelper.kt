/*
 * md5 gives a Digest that names its algorithm; each digestAsHexString call gets a new
 * MessageDigest, so calls share no state.
 */
package com.cydetro.android.scaffold.helper

import java.security.MessageDigest

object DigestHelper {

    fun md5(): Digest = Digest("MD5")

    class Digest(private val algorithm: String) {

        /**
         * Lower-case hex of the digest, two characters a byte.
         */
        fun digestAsHexString(data: ByteArray): String =
            MessageDigest.getInstance(algorithm).digest(data).joinToString("") { "%02x".format(it) }

    }

}
