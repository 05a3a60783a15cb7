/*
 * Holds the stress value for the explanation screen and a state that the hosting activity observes
 * so it can close itself.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.app.Application;
import android.util.LayoutDirection;

import androidx.core.text.TextUtilsCompat;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

import java.util.Locale;

public class StressExplainViewModel extends MyBaseViewModel {
    /**
     * Read once, from the default locale, when the view model is created.
     */
    public boolean isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL;

    /**
     * 60 is shown when the launch extras carry no stress.
     */
    public final ObservableField<Integer> stressNumber = new ObservableField<>(60);

    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    public enum ViewModelState{
        finish
    }
    public StressExplainViewModel(Application application) {
        super(application);
    }

    public void finishActivity(){
        // LiveData's setValue must run on the main thread.
        state.setValue(ViewModelState.finish);
    }
}
