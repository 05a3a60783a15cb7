/*
 * Requests permissions through the activity-result API for an activity or fragment. The launcher
 * is registered when the requester is built. request() stores a callback and launches the system
 * request. The result handler turns the grant map into a summary and hands it to the pending
 * callback once.
 */
package com.cydetro.android.scaffold.support.permission

import android.app.Activity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/**
 * Asks for permissions through Android's own permission request, on behalf of [host] (an
 * activity or a fragment).
 */
class PermissionRequester<T : ActivityResultCaller> internal constructor(private val host: T) {

    private var callback: ((MultiplePermissionResult) -> Unit)? = null

    /**
     * Registered at construction, which is why PermissionSupport requires the requester to be
     * created before its host is.
     */
    private val launcher: ActivityResultLauncher<Array<String>> =
        host.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            val denied = grants.filterValues { !it }.keys
            val result = MultiplePermissionResult(
                allGranted = denied.isEmpty(),
                // Denied without a rationale to show means the system will not prompt again.
                anyDeniedForever = denied.any { !shouldShowRationale(it) },
            )
            // Clearing the callback before invoking it lets the callback start a new request
            // without losing the new callback. A result with no pending callback is dropped.
            callback?.also { callback = null }?.invoke(result)
        }

    /**
     * Requests [permissions] and calls [callback] once with the user's answer. A request made
     * while another is pending replaces its callback.
     */
    fun request(permissions: Array<String>, callback: (MultiplePermissionResult) -> Unit) {
        this.callback = callback
        launcher.launch(permissions)
    }

    /**
     * A host that is neither a fragment nor an activity never shows a rationale, so every denial
     * there counts as forever.
     */
    private fun shouldShowRationale(permission: String): Boolean = when (host) {
        is Fragment -> host.shouldShowRequestPermissionRationale(permission)
        is Activity -> ActivityCompat.shouldShowRequestPermissionRationale(host, permission)
        else -> false
    }

    class MultiplePermissionResult(val allGranted: Boolean, val anyDeniedForever: Boolean)

}
