package com.prisavan.module_interaction.ui.page.customize

import io.reactivex.Observable
import io.reactivex.Single
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class WatchfaceCenterViewModel {

    suspend fun <T> Single<T>.await(): T = coroutineScope {
        suspendCancellableCoroutine<T> { continuation ->
            subscribe({
                if (it != null) {
                    continuation.resume(it)
                }
            }, {
                continuation.resumeWithException(it)
            })
        }
    }

    suspend fun <T> Observable<T>.await(): T = coroutineScope {
        suspendCancellableCoroutine<T> { continuation ->
            val disposable = subscribe({
                continuation.resume(it)
            }, {
                continuation.resumeWithException(it)
            })

            // Stop the upstream subscription when the coroutine is cancelled
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }
}
