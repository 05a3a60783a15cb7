/*
 * ViewModel base that gives each instance its own click-throttling action proxy from the scaffold
 * UI config.
 */
package com.prisavan.module_interaction.scaffold;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cydetro.android.scaffold.app.ScaffoldConfig;
import com.cydetro.android.scaffold.core.ActionProxy;
import com.cydetro.android.scaffold.framework.BaseViewModel;

public class MyBaseViewModel extends BaseViewModel {

    public MyBaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Field initializers run after super(application), so the config is read while the ViewModel
     * is constructed.
     */
    protected final ActionProxy sharedThrottledActionProxy = ScaffoldConfig.Companion.getUI().getClickThrottledActionProxyCreator().invoke();

}
