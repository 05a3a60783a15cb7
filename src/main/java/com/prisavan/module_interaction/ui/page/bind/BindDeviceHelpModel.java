/*
 * Supplies the help screen's list: five title and content pairs read from string resources when
 * the model is built, held in an observable list that data binding watches. The ItemBinding makes
 * the list adapter inflate view_bind_device_help_item for each entry and bind the entry to that
 * layout's vm variable. Nothing in this model changes the list after construction.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

import java.util.Collections;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BindDeviceHelpModel extends MyBaseViewModel {

    /**
     * The list is observable, so bound views are notified when entries are added.
     */
    public final ObservableArrayList<BindDeviceHelpModel.HelpItemViewModel> itemViewModels = new ObservableArrayList<>();
    public final ItemBinding<BindDeviceHelpModel.HelpItemViewModel> itemViewModelItemBinding = ItemBinding.of(
            BR.vm,
            R.layout.view_bind_device_help_item
    );

    public BindDeviceHelpModel(Application application) {
        super(application);

        // The strings are resolved once through the Application, so they follow the locale in
        // effect when the model is created.
        Collections.addAll(
                this.itemViewModels,
                new HelpItemViewModel(
                        getApplication().getString(R.string.device_ui_module_connect_search_help_title1),
                        getApplication().getString(R.string.device_ui_module_connect_search_help_content1)
                ),
                new HelpItemViewModel(
                        getApplication().getString(R.string.device_ui_module_connect_search_help_title2),
                        getApplication().getString(R.string.device_ui_module_connect_search_help_content2)
                ),
                new HelpItemViewModel(
                        getApplication().getString(R.string.device_ui_module_connect_search_help_title3),
                        getApplication().getString(R.string.device_ui_module_connect_search_help_content3)
                ),
                new HelpItemViewModel(
                        getApplication().getString(R.string.device_ui_module_connect_search_help_title4),
                        getApplication().getString(R.string.device_ui_module_connect_search_help_content4)
                ),
                new HelpItemViewModel(
                        getApplication().getString(R.string.device_ui_module_connect_search_help_title5),
                        getApplication().getString(R.string.device_ui_module_connect_search_help_content5)
                )
        );
    }

    //	================================================================================

    public class HelpItemViewModel {

        /**
         * These public fields are read directly by the item layout's bindings. HelpItemViewModel
         * is a non-static inner class, so each entry holds a reference to its enclosing model.
         */
        public String title;
        public String content;

        public HelpItemViewModel(String title, String content) {
            this.title = title;
            this.content = content;
        }

    }

}
