/*
 * View model for the card editing screen; it adds nothing and only passes the Application to
 * MyBaseViewModel.
 */
package com.prisavan.ufit.ui.page.main.activity;

import android.app.Application;

import androidx.annotation.NonNull;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

public class EditCardViewModel extends MyBaseViewModel {

    public EditCardViewModel(@NonNull Application application) {
        super(application);
    }

}
