/*
 * Keeps the detail screen's metric mode, given at construction and exposed as a final public field
 * for other code to read.
 */
package com.prisavan.module_interaction.ui.page.activity;

import android.app.Application;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

public class ActivityDetailViewModel extends MyBaseViewModel {

    public final ActivityDetailMode mode;

    public ActivityDetailViewModel(Application application, ActivityDetailMode mode) {
        super(application);
        this.mode = mode;
    }

}
