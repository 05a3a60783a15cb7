/*
 * Exposes a single LiveData state that the picker activity observes. finishActivity publishes
 * finish, and the activity closes itself when it sees that value.
 */
package com.prisavan.module_interaction.ui.citylist;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

/**
 * {@link android.app.Activity} ViewModel
 */
public class CityPickerViewModel extends MyBaseViewModel {

    public enum ViewModelState{
        finish,
    }

    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    public CityPickerViewModel(Application application) {
        super(application);
    }

    public void finishActivity(){
        // setValue must be called on the main thread; LiveData requires postValue from other
        // threads.
        state.setValue(ViewModelState.finish);
    }

}
