/*
 * Holds only a state LiveData that the explain activity observes. finishActivity sets it to finish
 * on the main thread, and the activity then closes.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

public class SpO2ExplainViewModel extends MyBaseViewModel {

	public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

	public SpO2ExplainViewModel(@NonNull Application application) {
		super(application);
	}

	public void finishActivity() {
		state.setValue(ViewModelState.finish);
	}

	public enum ViewModelState {
		finish
	}
}
