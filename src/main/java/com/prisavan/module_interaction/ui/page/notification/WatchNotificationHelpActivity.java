/*
 * Static help screen whose only logic is closing itself from the app bar.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.os.Bundle;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchNotificationHelpBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BAC;

public class WatchNotificationHelpActivity extends MyBaseActivity<BAC<ActivityWatchNotificationHelpBinding>> {

    @Override
    protected BAC<ActivityWatchNotificationHelpBinding> newAC() {
        return new BAC<>(this, R.layout.activity_watch_notification_help, null, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The app bar back button finishes the activity.
        getAc().getBinding().appBar.setOnBackClickListener(v -> {
            finish();
        });

    }

}
