/*
 * Holds one observable flag for the fitness screen; FitnessActivity sets isBinding from
 * FitnessManager state and the layout reads it.
 */
package com.prisavan.module_interaction.ui.page.third_party_program;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class FitnessViewModel extends BaseViewModel {

    public ObservableBoolean isBinding = new ObservableBoolean(false);

    public FitnessViewModel(@NonNull Application application) {
        super(application);
    }
}
