/*
 * Builds intents for system settings screens and starts them through Scaffold's context; SSAID
 * reads ANDROID_ID and gives an empty string, not null, when the setting is absent.
 */
package com.cydetro.android.scaffold.helper

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.cydetro.android.scaffold.app.Scaffold

object SettingsHelper {

    /**
     * Settings.Secure.ANDROID_ID: stable per device, app signing key and user.
     */
    @get:SuppressLint("HardwareIds")
    val SSAID: String
        get() = Settings.Secure.getString(Scaffold.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Started from the application context, so a new task is always used.
     */
    fun startSettingsActivity(intent: Intent) {
        // addFlags changes the intent passed in, so the caller's object keeps the new-task flag
        // afterwards.
        Scaffold.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Carries no flags or data; startSettingsActivity adds the new-task flag.
     */
    fun newIntentBySettingsAction(action: String): Intent = Intent(action)

    /**
     * The package-scheme URI names the app whose details page opens.
     */
    fun newIntentForApplicationDetailsSettings(packageName: String): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))

    /**
     * Android 11 (R) and later open the detail page of this listener; earlier versions open the
     * list of all notification listeners.
     */
    fun newIntentForNotificationListenerSettings(component: ComponentName): Intent =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The extra carries the flattened component string, not the ComponentName itself.
            Intent(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS)
                .putExtra(Settings.EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME, component.flattenToString())
        } else {
            Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        }

}
