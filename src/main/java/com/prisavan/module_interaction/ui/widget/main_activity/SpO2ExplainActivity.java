/*
 * Screen that binds SpO2ExplainViewModel to its layout under the vm variable and closes itself
 * when the view model's state emits finish.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivitySpo2ExplainBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

public class SpO2ExplainActivity extends MyBaseActivity<BMAC<ActivitySpo2ExplainBinding, SpO2ExplainViewModel>> {

	@Override
	protected @NonNull BMAC<ActivitySpo2ExplainBinding, SpO2ExplainViewModel> newAC() {
		return new BMAC<>(this, R.layout.activity_spo2_explain, null, this, () -> new SpO2ExplainViewModel(getApplication()), BR.vm);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is the lifecycle owner, so updates arrive only while it is active. Null
		// values are skipped, so only the finish state ends the screen.
		getAc().getViewModel().state.observe(this, i -> {
			if (i == null) return;
			switch (i) {
				case finish:
					finish();
					break;
			}
		});
	}
}
