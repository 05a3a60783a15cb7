/*
 * Shows the static menstrual terms page from its layout, with a plain MyBaseViewModel that adds no
 * logic of its own. The only behaviour wired in onCreate is the app bar back button.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityMenstrualNounsBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.cydetro.android.scaffold.framework.BMAC;

public class MenstrualNounsActivity extends MyBaseActivity<BMAC<ActivityMenstrualNounsBinding, MyBaseViewModel>> {

    @Override
    protected BMAC<ActivityMenstrualNounsBinding, MyBaseViewModel> newAC() {
        return new BMAC<ActivityMenstrualNounsBinding, MyBaseViewModel>(this, R.layout.activity_menstrual_nouns, null, this, () -> new MyBaseViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMenstrualNounsBinding binding = getAc().getBinding();
        // finish() closes this page, which MenstrualActivity opens from its terms button.
        binding.appBar.setOnBackClickListener(view -> finish());

    }
}
