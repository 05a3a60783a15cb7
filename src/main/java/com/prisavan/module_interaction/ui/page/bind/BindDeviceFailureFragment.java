/*
 * Shows the bind failure screen, with a button that returns the user to where the attempt began.
 * One of two layouts is inflated depending on the running app's package name, and both wire the
 * same next action. Only the default layout replaces its label with the Bluetooth-disabled message
 * when Bluetooth is off. The fragment casts its host to BindDeviceActivity to reach the shared
 * view model, so it works only inside that activity.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceFailureBinding;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceFailureXpBinding;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class BindDeviceFailureFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (Scaffold.getContext().getPackageName().equals("com.prisavan.beatxp")){
            FragmentBindDeviceFailureXpBinding binding = FragmentBindDeviceFailureXpBinding.inflate(inflater, container, false);

            binding.nextButton.setOnClickListener(new ThrottledClickListener(view -> {
                // isScanCome is set once the SCAN screen has been shown, so a failure after a QR
                // scan returns to scanning and any other failure returns to the search screen.
                BindDeviceViewModel viewModel = ((BindDeviceActivity) getActivity()).getAc().getViewModel();
                viewModel.switchMode(viewModel.isScanCome ? BindDeviceActivityMode.SCAN : BindDeviceActivityMode.ROOT);
            }));

            return binding.getRoot();
        }

        FragmentBindDeviceFailureBinding binding = FragmentBindDeviceFailureBinding.inflate(inflater, container, false);

        binding.nextButton.setOnClickListener(new ThrottledClickListener(view -> {
            BindDeviceViewModel viewModel = ((BindDeviceActivity) getActivity()).getAc().getViewModel();
            viewModel.switchMode(viewModel.isScanCome ? BindDeviceActivityMode.SCAN : BindDeviceActivityMode.ROOT);
        }));

        // With Bluetooth off, the label states that cause instead of the layout's default text.
        if (!BluetoothSupport.INSTANCE.isBluetoothEnabled()){
            binding.label.setText(R.string.device_ui_disabled_bluetooth_dialog_message);
        }

        return binding.getRoot();
    }
}
