/*
 * Shows the binding-success screen and lets the user leave it: the next button calls the host
 * BindDeviceActivity's onBackPressed.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prisavan.module_interaction.databinding.FragmentBindDeviceSuccessBinding;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceSuccessXpBinding;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class BindDeviceSuccessFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String app = Scaffold.getContext().getPackageName();
        // The app's package name picks the layout: one fixed package gets the Xp layout, and every
        // other package gets the default one. Both layouts wire nextButton the same way, throttled
        // and cast to BindDeviceActivity, so the host must be that activity.
        if (app.equals("com.prisavan.beatxp")) {
            final FragmentBindDeviceSuccessXpBinding fbds = FragmentBindDeviceSuccessXpBinding.inflate(inflater, container, false);
            fbds.nextButton.setOnClickListener(new ThrottledClickListener(v -> ((BindDeviceActivity) getActivity()).onBackPressed()));
            return fbds.getRoot();
        } else {
            final FragmentBindDeviceSuccessBinding fbds = FragmentBindDeviceSuccessBinding.inflate(inflater, container, false);
            fbds.nextButton.setOnClickListener(new ThrottledClickListener(v -> ((BindDeviceActivity) getActivity()).onBackPressed()));
            return fbds.getRoot();
        }
    }
}
