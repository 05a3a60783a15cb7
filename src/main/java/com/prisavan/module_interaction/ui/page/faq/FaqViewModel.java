/*
 * Supplies the FAQ list and a close signal for the FAQ screen. The constructor fills
 * faqItemViewModels once from string resources. The item binding maps each entry to view_faq_item
 * with the entry bound as BR.vm, so a binding-collection adapter in the layout can render the
 * list. finishActivity writes to state, which FaqActivity observes to close itself.
 */
package com.prisavan.module_interaction.ui.page.faq;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.Collections;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Description: 常见问题
 */
public class FaqViewModel extends MyBaseViewModel {

    public enum ViewModelState {
        finish
    }

    /**
     * Written with setValue, so writes must happen on the main thread; FaqActivity ends when it
     * receives finish.
     */
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    public final ObservableArrayList<FaqItemViewModel> faqItemViewModels = new ObservableArrayList<>();

    public final ItemBinding<FaqItemViewModel> faqItemViewModelItemBinding = ItemBinding.of(BR.vm, R.layout.view_faq_item);

    public FaqViewModel(Application application) {
        super(application);
        // Entries are added in display order. Only the first answer is formatted, with the app
        // name as its single argument; the other answers are used exactly as stored in the
        // resources.
        Collections.addAll(faqItemViewModels,
                new FaqItemViewModel(0, getApplication().getString(R.string.scaffold_faq_question1),
                        ResourceUtils.getString(R.string.scaffold_faq_answer1, new Object[]{getApplication().getString(R.string.app_name)})),
                new FaqItemViewModel(1, getApplication().getString(R.string.scaffold_faq_question2),
                        getApplication().getString(R.string.scaffold_faq_answer2)),
                new FaqItemViewModel(3, getApplication().getString(R.string.scaffold_faq_question4),
                        getApplication().getString(R.string.scaffold_faq_answer4)),
                new FaqItemViewModel(4, getApplication().getString(R.string.scaffold_faq_question5),
                        getApplication().getString(R.string.scaffold_faq_answer5)),
                new FaqItemViewModel(5, getApplication().getString(R.string.scaffold_faq_question6),
                        getApplication().getString(R.string.scaffold_faq_answer6)),
                new FaqItemViewModel(6, getApplication().getString(R.string.scaffold_faq_question7),
                        getApplication().getString(R.string.scaffold_faq_answer7)),
                new FaqItemViewModel(7, getApplication().getString(R.string.scaffold_faq_question8),
                        getApplication().getString(R.string.scaffold_faq_answer8)),
                new FaqItemViewModel(8, getApplication().getString(R.string.scaffold_faq_question9),
                        getApplication().getString(R.string.scaffold_faq_answer9))
        );
    }

    /**
     * LiveData hands this value to the activity's observer; it is not cleared afterwards because
     * the activity is ending.
     */
    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

}
