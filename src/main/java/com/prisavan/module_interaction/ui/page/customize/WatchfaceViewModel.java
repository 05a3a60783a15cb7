/*
 * Adds no state or behaviour beyond MyBaseViewModel; the constructor only passes the Application
 * on.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;

import androidx.annotation.NonNull;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

public class WatchfaceViewModel extends MyBaseViewModel {


    public WatchfaceViewModel(@NonNull Application application) {
        super(application);
    }



}
