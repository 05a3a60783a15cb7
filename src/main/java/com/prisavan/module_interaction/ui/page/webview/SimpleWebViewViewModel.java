/*
 * Holds the page title as an observable field for the layout. SimpleWebViewActivity fills it from
 * the launching Intent.
 */
package com.prisavan.module_interaction.ui.page.webview;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

public class SimpleWebViewViewModel extends MyBaseViewModel {

    public final ObservableField<String> title = new ObservableField<>();

    public SimpleWebViewViewModel(Application application) {
        super(application);
    }

}
