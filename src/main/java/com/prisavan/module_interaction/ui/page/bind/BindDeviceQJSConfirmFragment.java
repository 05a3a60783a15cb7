/*
 * Shows the fixed confirmation screen for QJSCONFIRM mode. It only inflates its layout and
 * installs no listeners, and while it is shown the host activity removes the app bar back
 * listener.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prisavan.module_interaction.databinding.FragmentBindDeviceQjsConfirmBinding;

public class BindDeviceQJSConfirmFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return FragmentBindDeviceQjsConfirmBinding.inflate(inflater, container, false).getRoot();
    }

}
