/*
 * Holds five question-and-answer entries read from string resources, plus a state LiveData that
 * the activity watches so it can close itself. The item list and the item binding feed a bound
 * collection adapter. The adapter inflates one row layout per entry and binds the entry to it.
 * Each entry keeps its own expand flag, which its click command toggles.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

import java.util.Collections;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SleepProblemsViewModel extends MyBaseViewModel {

	public final ObservableArrayList<SleepProblemsItem> itemViewModels = new ObservableArrayList<>();

	/**
	 * Each row receives its SleepProblemsItem through the vm variable, so the row layout has to
	 * declare a variable with that name.
	 */
	public final ItemBinding<SleepProblemsItem> itemViewModelItemBinding = ItemBinding.of(BR.vm, R.layout.view_sleep_problems_item);

	public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

	public SleepProblemsViewModel(@NonNull Application application) {
		super(application);
		// Entries are added only here, at construction. The index given to each entry matches its
		// position in the list, 0 to 4.
		Collections.addAll(itemViewModels,
				new SleepProblemsItem(0,
						getApplication().getString(R.string.device_ui_module_summary_sleep_problems_question1),
						getApplication().getString(R.string.device_ui_module_summary_sleep_problems_answer1)),
				new SleepProblemsItem(1,
						getApplication().getString(R.string.device_ui_module_summary_sleep_problems_question2),
						getApplication().getString(R.string.device_ui_module_summary_sleep_problems_answer2)),
				new SleepProblemsItem(2,
						getApplication().getString(R.string.device_ui_module_summary_sleep_problems_question3),
						getApplication().getString(R.string.device_ui_module_summary_sleep_problems_answer3)),
				new SleepProblemsItem(3,
						getApplication().getString(R.string.device_ui_module_summary_sleep_problems_question4),
						getApplication().getString(R.string.device_ui_module_summary_sleep_problems_answer4)),
				new SleepProblemsItem(4,
						getApplication().getString(R.string.device_ui_module_summary_sleep_problems_question5),
						getApplication().getString(R.string.device_ui_module_summary_sleep_problems_answer5))
		);
	}

	public void finishActivity() {
		// LiveData.setValue must run on the main thread. The activity's observer reacts by calling
		// finish().
		state.setValue(ViewModelState.finish);
	}

	public class SleepProblemsItem {

		public final int index;

		public final String question;

		public final String answer;

		/**
		 * Every row starts collapsed. Each entry has its own flag, so expanding one row leaves the
		 * others unchanged.
		 */
		public final ObservableBoolean expanded = new ObservableBoolean(false);

		/**
		 * Each click inverts the flag, so a second click collapses the row again.
		 */
		public BindingCommand onExpandClickCommand = new BindingCommand<>(() -> expanded.set(!expanded.get()));

		public SleepProblemsItem(int index, String question, String answer) {
			this.index = index;
			this.question = question;
			this.answer = answer;
		}
	}

	public enum ViewModelState {
		finish
	}
}
