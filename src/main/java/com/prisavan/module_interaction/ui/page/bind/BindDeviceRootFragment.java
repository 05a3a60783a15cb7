/*
 * Gives the user two ways into device binding, each behind a throttled button, and switches the
 * shared BindDeviceViewModel's mode once the needed services and permissions are in place.
 * Scanning a QR code asks for the Bluetooth service, then the bind-scan permissions. Searching
 * nearby asks for the location service first, then Bluetooth, then the bind-search permissions.
 * Mode changes are delivered on the main thread. A failed permission request is only logged, and
 * the mode stays as it was.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prisavan.module_interaction.databinding.FragmentBindDeviceRootBinding;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_interaction.util.PermissionUtils;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BindDeviceRootFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBindDeviceRootBinding fbdb = FragmentBindDeviceRootBinding.inflate(inflater, container, false);
        // The host must be a BindDeviceActivity, or this cast fails. The view model comes from it,
        // so both buttons act on the same instance the activity holds.
        final BindDeviceViewModel viewModel = ((BindDeviceActivity) getActivity()).getAc().getViewModel();
        // 开始扫码配网
        fbdb.scan.setOnClickListener(new ThrottledClickListener(v -> {
            switchScanMode(viewModel);
        }));
        // 附近设备中搜索
        fbdb.search.setOnClickListener(new ThrottledClickListener(v -> {
            switchSearchMode(viewModel);
        }));
        return fbdb.getRoot();
    }

    // 扫描二维码
    private void switchScanMode(BindDeviceViewModel viewModel) {
        NewPermissionUtils.requestBluetoothServiceAndRun(getActivity(), () -> {
            NewPermissionUtils.requestForBindScan(getActivity())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> viewModel.switchMode(BindDeviceActivityMode.SCAN),
                            e -> Logger.Companion.error(null, e));
        });

    }

    // 搜索周围设备
    private void switchSearchMode(BindDeviceViewModel viewModel) {
        // Location comes before Bluetooth here, unlike scan mode, and each step is nested inside
        // the callback of the one before it, so the permission request and mode switch run last.
        PermissionUtils.requestLocationServiceAndRun(() -> {
            NewPermissionUtils.requestBluetoothServiceAndRun(getActivity(), () -> {
                NewPermissionUtils.requestForBindSearch(getActivity())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> viewModel.switchMode(BindDeviceActivityMode.SEARCH),
                                e -> Logger.Companion.error(null, e));
            });
        }, getActivity());

    }
}
