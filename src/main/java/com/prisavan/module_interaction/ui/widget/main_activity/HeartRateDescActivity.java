/*
 * Shows the heart-rate description layout bound to a HeartRateDescViewModel and closes itself when
 * that view model reports finish.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityHeartRateDescBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

public class HeartRateDescActivity extends MyBaseActivity<BMAC<ActivityHeartRateDescBinding, HeartRateDescViewModel>> {

    @Override
    protected BMAC<ActivityHeartRateDescBinding, HeartRateDescViewModel> newAC() {
        // The BMAC ties the layout to a view model built from the Application and binds it to the
        // layout variable vm.
        return new BMAC<ActivityHeartRateDescBinding, HeartRateDescViewModel>(
                this,
                R.layout.activity_heart_rate_desc,
                null,
                this,
                () -> new HeartRateDescViewModel(getApplication()),
                BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HeartRateDescViewModel viewModel = getAc().getViewModel();

        // Observed with this activity as lifecycle owner. A null state is ignored, and only finish
        // closes the screen.
        viewModel.state.observe(this, state -> {
            if(state == null) return;
            switch (state) {
                case finish:
                  finish();
                  break;
                default:
                    break;
            }
        });
    }
}
