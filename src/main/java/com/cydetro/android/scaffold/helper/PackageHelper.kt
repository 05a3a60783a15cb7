/*
 * Reads this app's own package info and launch intent through Scaffold's context.
 */
package com.cydetro.android.scaffold.helper

import android.content.Intent
import android.content.pm.PackageInfo
import com.cydetro.android.scaffold.app.Scaffold

object PackageHelper {

    /**
     * Fetched once on first read and then cached; flags 0 ask for no extra package data.
     */
    val myPackageInfo: PackageInfo by lazy {
        Scaffold.getContext().let { it.packageManager.getPackageInfo(it.packageName, 0) }
    }

    /**
     * A new launcher intent on every read, so callers may add flags to it.
     */
    val myLaunchIntent: Intent
        get() = Scaffold.getContext().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }

}
