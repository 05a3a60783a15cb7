/*
 * Writes a text trace of each OkHttp exchange to a caller-supplied logger. The request is logged
 * before it is sent. The call then proceeds down the chain, and the response or the failure is
 * logged with the elapsed time. How much is written depends on the level, compared by its
 * declaration order.
 */
package com.cydetro.android.scaffold.support.network

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request and its response through [logger]: nothing for NONE, the request and status
 * lines with [level] BASIC, plus the headers with HEADERS, plus up to [maxBodyLength] bytes of
 * each body with BODY. Values of the headers named in [redactHeaders] are replaced by "██".
 */
class OkHttpLoggingInterceptor(
    private val logger: (String) -> Unit,
    private val level: Level,
    private val redactHeaders: Array<String>,
    private val maxBodyLength: Long,
) : Interceptor {

    /**
     * Declaration order matters: intercept compares levels with >=, so BODY includes everything
     * HEADERS logs.
     */
    enum class Level { NONE, BASIC, HEADERS, BODY }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        logger("--> ${request.method()} ${request.url()}")
        if (level >= Level.HEADERS) {
            logHeaders(request.headers())
        }
        val requestBody = request.body()
        // The body is written into a separate buffer, and only that copy is read. Example: with
        // maxBodyLength 4096 and a 10000-byte body, only the first 4096 bytes are logged.
        if (level == Level.BODY && requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            logger(buffer.readUtf8(minOf(buffer.size(), maxBodyLength)))
        }
        logger("--> END ${request.method()}")

        // Timing starts after the request is logged, so the elapsed time covers only the rest of
        // the chain.
        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logger("<-- HTTP FAILED: $e")
            // Rethrown unchanged after logging, so callers see the same failure.
            throw e
        }
        val tookMs = (System.nanoTime() - startNs) / 1_000_000
        logger("<-- ${response.code()} ${response.message()} ${response.request().url()} (${tookMs}ms)")
        if (level >= Level.HEADERS) {
            logHeaders(response.headers())
        }
        if (level == Level.BODY) {
            // peekBody leaves the response body unread for the caller.
            logger(response.peekBody(maxBodyLength).string())
        }
        logger("<-- END HTTP")
        return response
    }

    private fun logHeaders(headers: Headers) {
        for (i in 0 until headers.size()) {
            val name = headers.name(i)
            // The name match ignores case, as HTTP header names do.
            val value = if (redactHeaders.any { it.equals(name, ignoreCase = true) }) "██" else headers.value(i)
            logger("$name: $value")
        }
    }

}
