/*
 * Checks one component against the secure setting of enabled listeners, read through Scaffold's
 * context.
 */
package com.cydetro.android.scaffold.helper

import android.content.ComponentName
import android.provider.Settings
import com.cydetro.android.scaffold.app.Scaffold

object NotificationHelper {

    /**
     * True when the user has enabled [component] as a notification listener. The secure setting
     * holds the enabled listeners as flattened component names separated by ':'.
     */
    fun isNotificationListenerAccessGranted(component: ComponentName): Boolean {
        val enabled = Settings.Secure.getString(Scaffold.getContext().contentResolver, "enabled_notification_listeners")
            ?: return false
        // Parsing each entry matches the short and full class name forms alike; an entry that
        // won't parse gives null and never matches.
        return enabled.split(':').any { ComponentName.unflattenFromString(it) == component }
    }

}
