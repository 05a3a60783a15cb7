/*
 * Keeps one observable flag for whether Bluetooth is on, fed from two sources: a state-change
 * broadcast receiver and a process lifecycle observer that rereads the adapter state when the app
 * returns to the foreground. initialize registers both sources and destroy removes them, so the
 * two calls should be paired with the same Application.
 */
package com.prisavan.module_service.core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.prisavan.module_service.bluetooth.BluetoothState;
import com.prisavan.module_service.bluetooth.BluetoothStateBroadcastReceiver;
import com.prisavan.module_service.bluetooth.BluetoothSupport;

/**
 * 蓝牙状态管理器
 */
public class BluetoothStateManager {

    /**
     * Holds no value until the first broadcast or ON_START event; both writers use setValue, which
     * must be called on the main thread.
     */
    public static final MutableLiveData<Boolean> bluetoothServiceEnabled = new MutableLiveData<>();

    public static void initialize(Application application) {
        // Registers the receiver defined below, so both fields must already be initialized, which
        // static initialization ensures before this method can run.
        BluetoothStateBroadcastReceiver.Companion.register(application, bluetoothBroadcastReceiver);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(processLifecycleEventObserver);
    }

    public static void destroy(Application application) {
        BluetoothStateBroadcastReceiver.Companion.unregister(application, bluetoothBroadcastReceiver);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(processLifecycleEventObserver);
    }

    private static final LifecycleEventObserver processLifecycleEventObserver = ((source, event) -> {
        // 应用回到前台时刷新蓝牙开关状态
        if (Lifecycle.Event.ON_START == event) {
            // Rereading on ON_START catches changes made while the app was in the background.
            bluetoothServiceEnabled.setValue(BluetoothSupport.INSTANCE.isBluetoothEnabled());
        }
    });

    private static final BroadcastReceiver bluetoothBroadcastReceiver = new BluetoothStateBroadcastReceiver() {
        @Override
        protected void onStateChanged(Context context, BluetoothState state, BluetoothState preState) {
            // Only OFF maps to false; every other state reports Bluetooth as enabled.
            bluetoothServiceEnabled.setValue(state != BluetoothState.OFF);
        }
    };

}
