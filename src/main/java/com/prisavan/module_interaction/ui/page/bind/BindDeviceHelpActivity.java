/*
 * Shows a fixed list of binding help entries, and its only action is the app bar back, which
 * finishes this activity. Unlike the bind screen, its model is constructed directly from the
 * Application rather than through ViewModelProvider, and the layout binds it under the vm
 * variable.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityBindDeviceHelpBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

public class BindDeviceHelpActivity extends MyBaseActivity<BMAC<ActivityBindDeviceHelpBinding, BindDeviceHelpModel>> {

	@Override
	protected boolean isUpdateActivity() {
		return true;
	}

	@NonNull
    @Override
    protected BMAC<ActivityBindDeviceHelpBinding, BindDeviceHelpModel> newAC() {
        return new BMAC<>(
                BindDeviceHelpActivity.this,
                R.layout.activity_bind_device_help,
                null,
                BindDeviceHelpActivity.this,
                () -> new BindDeviceHelpModel(getApplication()),
                BR.vm
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityBindDeviceHelpBinding binding = getAc().getBinding();

        // Finishing returns to whichever screen started this one, which is the scan screen when
        // opened from its help action.
        binding.appBar.setOnBackClickListener(view -> {
            finish();
        });
    }

}
