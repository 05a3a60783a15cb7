/*
 * Hosts the FAQ screen by creating a FaqViewModel bound to the activity_faq layout as BR.vm, then
 * closes the activity when the view model's state reports finish.
 */
package com.prisavan.module_interaction.ui.page.faq;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityFaqBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

/**
 * Description: 常见问题
 */
public class FaqActivity extends MyBaseActivity<BMAC<ActivityFaqBinding, FaqViewModel>> {

    @Override
    protected BMAC<ActivityFaqBinding, FaqViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_faq, null, this, () -> new FaqViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is tied to this activity's lifecycle, and a null state is ignored.
        getAc().getViewModel().state.observe(this, state -> {
            if (state == null) return;
            switch (state) {
                case finish:
                    finish();
                    break;
            }
        });
    }
}
