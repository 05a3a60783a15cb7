/*
 * Lazily created singleton holding one flag persisted under KEY_PERMISSION_WARN through SPHelper.
 * getDisabled reads the AtomicBoolean at once, while the LiveData gets each change through
 * postValue, so observers see it only after the main thread runs the posted update. instance is
 * synchronized, so concurrent first calls build a single object.
 */
package com.prisavan.module_interaction.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydetro.android.scaffold.helper.SPHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class PermissionWarnManager {

    private static final String SP_KEY_PERMISSION_WARN = "KEY_PERMISSION_WARN";
    private static PermissionWarnManager _instance;

    private final AtomicBoolean disabled = new AtomicBoolean(false);
    /**
     * Initialized while disabled is still false, so it starts as false; the constructor then posts
     * the stored value.
     */
    private final MutableLiveData<Boolean> disabledMutableLiveData = new MutableLiveData<>(disabled.get());

    private PermissionWarnManager() {
        disabled.set(SPHelper.Companion.getBoolean(SP_KEY_PERMISSION_WARN, false));
        disabledMutableLiveData.postValue(disabled.get());
    }

    public boolean getDisabled() {
        return disabled.get();
    }

    public LiveData<Boolean> getDisabledLiveData() {
        return disabledMutableLiveData;
    }

    public void setDisabledValue(boolean flag) {
        disabled.set(flag);
        disabledMutableLiveData.postValue(flag);
        SPHelper.Companion.putBoolean(SP_KEY_PERMISSION_WARN, flag);
    }

    public static synchronized PermissionWarnManager instance() {
        if (_instance == null) _instance = new PermissionWarnManager();
        return _instance;
    }

}
