/*
 * Lists third-party program entries: the back action closes the screen and tapping the fitness
 * entry opens FitnessActivity. It uses the plain BAC wrapper, which binds a layout without any
 * view model or presenter, so the binding is the only thing this screen reads from getAc().
 */
package com.prisavan.module_interaction.ui.page.third_party_program;

import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityThirdPartyProgramBindingImpl;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class ThirdPartyProgramActivity extends MyBaseActivity<BAC<ActivityThirdPartyProgramBindingImpl>> {

    @Override
    protected BAC<ActivityThirdPartyProgramBindingImpl> newAC() {
        return new BAC<>(this
                , R.layout.activity_third_party_program
                , null
                , this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityThirdPartyProgramBindingImpl binding = getAc().getBinding();

        binding.appBar.setOnBackClickListener(v -> {
            finish();
        });

        binding.fitness.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(new Intent(this, FitnessActivity.class));
        }));
    }
}
