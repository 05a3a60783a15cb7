/*
 * Lists nearby Bluetooth devices for binding. Each scan result that passes the global
 * SearchDeviceFilter is added to an observable list shown through a data-bound item layout, and
 * tapping an item asks the shared BindDeviceViewModel to bind by address. loadDevices clears the
 * list, runs the Bluetooth service and bind-search permission requests, and streams
 * DeviceSDKProxy.scan results on the main thread. When the scan completes, it reorders the list
 * from strongest to weakest signal. The refresh button restarts a scan, and onDestroyView stops
 * the scan.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceSearchBinding;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.core.SearchDeviceFilter;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.PhoneType;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BindDeviceSearchFragment extends Fragment {
    /**
     * Shared filter from GlobalTaskManager; only devices for which filtrate returns true are
     * listed.
     */
    private final SearchDeviceFilter searchDeviceFilter = GlobalTaskManager.searchDeviceFilter();

    private FragmentBindDeviceSearchBinding binding;
    private BindDeviceViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBindDeviceSearchBinding.inflate(inflater, container, false);
        // devices and deviceBinding are field initializers, so they already exist when the binding
        // receives them here.
        binding.setDevices(devices);
        viewModel = ((BindDeviceActivity) getActivity()).getAc().getViewModel();
        binding.setDeviceBinding(deviceBinding);
        binding.refreshButton.setOnClickListener(new ThrottledClickListener(v -> {
            loadDevices();
        }));
        binding.btnDescribe.setOnClickListener(new ThrottledClickListener(v -> {
            Intent intent = new Intent(requireActivity(), BindDeviceHelpActivity.class);
            startActivity(intent);
        }));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Below API 24, no scan starts automatically, and the list fills only after a refresh tap.
        // On PhoneType.VIVO, the first scan is delayed by a 500 ms timer whose result is observed
        // on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (PhoneType.getPhoneType() == PhoneType.VIVO) {
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> loadDevices());
            } else {
                loadDevices();
            }
        }
    }

    private final ObservableArrayList<SearchingDevice> devices = new ObservableArrayList<>();
    /**
     * The click lambda reads viewModel at click time, so it relies on onCreateView having assigned
     * it. It sets isScanCome to false before binding with the tapped device's address and name.
     */
    private final ItemBinding<SearchingDevice> deviceBinding = ItemBinding
            .<SearchingDevice>of(BR.device, R.layout.view_bind_device_search_item)
            .bindExtra(BR.listener, (DeviceClickListener) device -> {
                viewModel.isScanCome = false;
                ((BindDeviceActivity) getActivity()).getAc().getViewModel().bindByAddress(device.macAddress, device.deviceName);
            });

    private void loadDevices() {
        // The list is cleared before the permission chain, so a failed request leaves it empty.
        devices.clear();
        // 判断蓝牙是否打开
            if(BluetoothSupport.INSTANCE.isBluetoothEnabled()){
                binding.refreshButton.setVisibility(View.GONE);
            }else {
                binding.refreshButton.setVisibility(View.VISIBLE);
            }

        NewPermissionUtils.requestBluetoothServiceAndRun(getActivity(), () -> {
            NewPermissionUtils.requestForBindSearch(getActivity())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        DeviceSDKProxy.scan()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(device -> {
                                    // Each accepted device is appended as it arrives, keeping its
                                    // MAC, name and RSSI.
                                    if (searchDeviceFilter.filtrate(device)) {
                                        devices.add(new SearchingDevice(device.getMac(), device.getName(), device.getRssi()));
                                    }
                                }, throwable -> {
                                    Logger.Companion.error(null, throwable);
                                    binding.refreshButton.setVisibility(View.VISIBLE);
                                }, () -> {
                                    Logger.Companion.info("scan completed");
                                    // Sorting a copy and re-adding it replaces the bound list with
                                    // one clear and one addAll. The comparator puts higher RSSI
                                    // first, so -50 comes before -80.
                                    final ArrayList<SearchingDevice> devicesCopy = new ArrayList<>(devices);
                                    Collections.sort(devicesCopy, (o1, o2) -> Integer.compare(o2.rssi, o1.rssi));
                                    devices.clear();
                                    devices.addAll(devicesCopy);
                                    binding.refreshButton.setVisibility(View.VISIBLE);
                                });
                    }, throwable -> {
                        binding.refreshButton.setVisibility(View.VISIBLE);
                        Logger.Companion.error(null, throwable);
                    });
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the SDK scan when the view is destroyed; stopLoadDevices logs any exception from
        // stopScan instead of throwing it.
        stopLoadDevices();
        super.onDestroyView();
    }

    private void stopLoadDevices() {
        try {
            DeviceSDKProxy.stopScan();
        } catch (Exception exception) {
            Logger.Companion.error(null, exception);
        }
    }

    // 设备
    public static class SearchingDevice {
        public final String macAddress;
        public final String deviceName;
        public final int rssi;

        public SearchingDevice(String macAddress, String deviceName, int rssi) {
            this.macAddress = macAddress;
            this.deviceName = deviceName;
            this.rssi = rssi;
        }

        /**
         * Maps RSSI in dBm to a signal icon. 0 and -25 to -1 give device_ui_5, -60 to -26 give
         * device_ui_4, -75 to -61 give device_ui_3, -85 to -76 give device_ui_2 and -99 to -86
         * give device_ui_1. Anything below -99 or positive gives device_ui_0. For example, -70
         * falls in -75 to -61, so it gets device_ui_3.
         */
        public int getIconRes() {
            int r = rssi;
            if (r == 0) {
                return R.drawable.device_ui_5;
            } else if (r >= -99 && r <= -86) {
                return R.drawable.device_ui_1;
            } else if (r >= -85 && r <= -76) {
                return R.drawable.device_ui_2;
            } else if (r >= -75 && r <= -61) {
                return R.drawable.device_ui_3;
            } else if (r >= -60 && r <= -26) {
                return R.drawable.device_ui_4;
            } else if (r >= -25 && r <= -1) {
                return R.drawable.device_ui_5;
            } else {
                return R.drawable.device_ui_0;
            }
        }

        public int getRssi() {
            return rssi;
        }
    }

    // 设备选中监听
    public interface DeviceClickListener {
        /**
         * Passed to each item layout as the listener extra; deviceBinding supplies the
         * implementation.
         */
        void onClick(SearchingDevice device);
    }
}
