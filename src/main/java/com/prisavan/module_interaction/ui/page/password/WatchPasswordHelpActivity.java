/*
 * Shows a static help page for the watch passcode, whose only behavior is closing on the app bar's
 * back button.
 */
package com.prisavan.module_interaction.ui.page.password;

import android.os.Bundle;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchPasswordHelpBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BAC;

public class WatchPasswordHelpActivity extends MyBaseActivity<BAC<ActivityWatchPasswordHelpBinding>> {

    @Override
    protected BAC<ActivityWatchPasswordHelpBinding> newAC() {
        // The layout is bound without a view model, so the page keeps no state of its own.
        return new BAC<>(
                this, R.layout.activity_watch_password_help, null, this
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWatchPasswordHelpBinding binding = getAc().getBinding();

        binding.appBar.setOnBackClickListener(view -> finish());
    }

}
