/*
 * Holds one LiveData, state, which finishActivity sets to the enum's single value, finish, for an
 * observer to act on.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

public class HeartRateDescViewModel extends MyBaseViewModel {

    /**
     * LiveData does not compare values, so each setValue re-delivers finish to active observers
     * even when it is already set.
     */
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    public HeartRateDescViewModel(Application application) {
        super(application);
    }

    /**
     * setValue must be called on the main thread.
     */
    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    public static enum ViewModelState {
        finish
    }
}
