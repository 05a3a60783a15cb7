/*
 * Entry points for permissions: a grant check against the app context, and creation of a
 * PermissionRequester bound to an activity-result caller.
 */
package com.cydetro.android.scaffold.support.permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCaller
import androidx.core.content.ContextCompat
import com.cydetro.android.scaffold.app.Scaffold

object PermissionSupport {

    /**
     * True when every one of [permissions] is granted.
     */
    fun checkSelfPermission(vararg permissions: String): Boolean = permissions.all {
        // With no permissions given, all() returns true.
        ContextCompat.checkSelfPermission(Scaffold.getContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Must be called before [caller] (an activity or fragment) is created, e.g. from a field
     * initializer, as Android's activity-result registration requires.
     */
    fun <T : ActivityResultCaller> registerForRequestPermission(caller: T): PermissionRequester<T> =
        PermissionRequester(caller)

}
