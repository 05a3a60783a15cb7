/*
 * Shows the stress explanation screen. The stress value from the launch extras is copied into
 * StressExplainViewModel, and the activity finishes when the view model's state turns to finish.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityStressExplainBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

public class StressExplainActivity extends MyBaseActivity<BMAC<ActivityStressExplainBinding,StressExplainViewModel>> {
    private static final String BUNDLE_KEY_STRESS = "BUNDLE_KEY_STRESS";

    /**
     * Packs the value under BUNDLE_KEY_STRESS for the launching intent's extras; a null stress
     * fails when it is unboxed.
     */
    public static Bundle newBundle(Integer stress){
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_STRESS,stress);

        return bundle;
    }

    @Override
    protected BMAC<ActivityStressExplainBinding, StressExplainViewModel> newAC() {
        // Binds a new StressExplainViewModel to the layout's vm variable.
        return new BMAC<>(this, R.layout.activity_stress_explain,
                null, this,
                () -> new StressExplainViewModel(this.getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stress that newBundle put; without it the view model's default stays.
        getAc().getViewModel().stressNumber.set(getIntent().getIntExtra(BUNDLE_KEY_STRESS, getAc().getViewModel().stressNumber.get()));

        // finishActivity in the view model sets finish, and only that state closes the screen; a
        // null state is ignored.
        getAc().getViewModel().state.observe(this,viewModelState -> {
            if(viewModelState == null)
                return;

            switch (viewModelState){
                case finish:
                    finish();
                    break;
            }
        });
    }
}
