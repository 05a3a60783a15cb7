/*
 * Shows the pairing step inside BindDeviceActivity, labelled with the name of the currently
 * connected device. One of two layouts is chosen by the app's package name, and both behave the
 * same. The pair button calls pairThenBind on the view model shared with the host activity. The
 * outcome reaches the user through the host's bindState observer, which includes the retry dialog
 * for pairing failures.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prisavan.module_interaction.databinding.FragmentBindDevicePairBinding;
import com.prisavan.module_interaction.databinding.FragmentBindDevicePairXpBinding;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class BindDevicePairFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (Scaffold.getContext().getPackageName().equals("com.prisavan.beatxp")){
            FragmentBindDevicePairXpBinding binding = FragmentBindDevicePairXpBinding.inflate(inflater, container, false);

            BindDeviceViewModel viewModel = ((BindDeviceActivity) getActivity()).getAc().getViewModel();

            ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
            // With no connected device the name is left unset. It is read once when the view is
            // created, so later connection changes do not update it.
            if (connectDevice != null) {
                binding.setDeviceName(connectDevice.deviceName);
            }

            binding.pairButton.setOnClickListener(new ThrottledClickListener(view ->
                    viewModel.pairThenBind()
            ));

            return binding.getRoot();
        }

        FragmentBindDevicePairBinding binding = FragmentBindDevicePairBinding.inflate(inflater, container, false);

        BindDeviceViewModel viewModel = ((BindDeviceActivity) getActivity()).getAc().getViewModel();

        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (connectDevice != null) {
            binding.setDeviceName(connectDevice.deviceName);
        }

        binding.pairButton.setOnClickListener(new ThrottledClickListener(view ->
                viewModel.pairThenBind()
        ));

        return binding.getRoot();
    }

}
