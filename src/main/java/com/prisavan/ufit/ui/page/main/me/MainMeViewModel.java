/*
 * Exposes flags and strings for the "me" page, each derived with Transformations.map from shared
 * LiveData. The two upgrade flags are true whenever their upgrade info is non-null, and nickname
 * and email are null when no user is set. Mapped values are computed only while something observes
 * them.
 */
package com.prisavan.ufit.ui.page.main.me;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.prisavan.module_interaction.core.AppUpgradeManager;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;

public class MainMeViewModel extends MyBaseViewModel {

    public final LiveData<Boolean> firmwareUpgradeable = Transformations.map(DeviceUpgradeManager.getDeviceUpgradeInfoLiveData(), value -> value != null);

    public final LiveData<Boolean> appUpgradeable = Transformations.map(AppUpgradeManager.getAppUpgradeInfoLiveData(), value -> value != null);

    public final LiveData<String> nickname = Transformations.map(SecurityContextHolder.getUserLiveData(), user -> user == null ? null : user.info_name);

    public final LiveData<String> email = Transformations.map(SecurityContextHolder.getUserLiveData(), user -> user == null ? null : user.email);


    public MainMeViewModel(Application application) {
        super(application);
    }

}
