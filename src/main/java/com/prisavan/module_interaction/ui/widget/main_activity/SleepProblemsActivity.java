/*
 * Screen that binds SleepProblemsViewModel to its layout under the vm variable and closes itself
 * when the view model's state LiveData emits finish.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivitySleepProblemsBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

public class SleepProblemsActivity extends MyBaseActivity<BMAC<ActivitySleepProblemsBinding, SleepProblemsViewModel>> {

	@Override
	protected @NonNull BMAC<ActivitySleepProblemsBinding, SleepProblemsViewModel> newAC() {
		return new BMAC<>(this, R.layout.activity_sleep_problems, null, this, () -> new SleepProblemsViewModel(getApplication()), BR.vm);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is the lifecycle owner, so updates arrive only while it is active. Null
		// values are skipped, so only an explicit finish closes the screen.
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
