/*
 * Shows the built-in watch faces of the bound device and opens an editor for the one the user
 * taps. The view model loads the list. The fragment asks it to reload when the bound device
 * changes, and also when a string event arrives or the fragment resumes while the list is still
 * empty. The fragment also turns the view model's edit state into an editor launch.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.FragmentMyWatchfaceBinding;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.cydetro.android.scaffold.framework.BMFC;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWatchfaceFragment extends MyBaseFragment<BMFC<FragmentMyWatchfaceBinding, MyWatchfaceViewModel>> {

    @Override
    protected BMFC<FragmentMyWatchfaceBinding, MyWatchfaceViewModel> newFC() {
        // The view model factory uses the activity's Application, and BR.vm names the layout
        // variable that receives the view model.
        return new BMFC<>(
                this, R.layout.fragment_my_watchface, null, this,
                () -> new MyWatchfaceViewModel(getActivity().getApplication()),
                BR.vm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // onCreateView can run again for the same fragment when its view is recreated, while
        // unregistering happens only in onDestroy, so the check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        MyWatchfaceViewModel viewModel = getFc().getViewModel();
        // The observer is tied to this view, so it is removed when the view is destroyed.
        DeviceBindManager.getBindDeviceLiveData().observe(getViewLifecycleOwner(), device -> {
            /*--绑定设备变化时刷新一下表盘--*/
            viewModel.initData();
        });
        viewModel.state.observe(getViewLifecycleOwner(), state -> {
            if (state == null) return;
            // Picks the editor by device: rectangular QJS devices and non-rectangular screens use
            // the HR editor, and other rectangular screens use the standard one. The preview path
            // is prefixed with the server's base file URL.
            switch (state) {
                case edit:
                    MyWatchfaceViewModel.Item finalItem = viewModel.item;
                    /*qjs 用的是不同的布局*/
                    if (DeviceDifferenceManager.hasQJSFeatureRectangular()) {
                        startActivity(WatchfaceEditHRActivity.newSysIntent(getActivity(), finalItem.id, finalItem.byteSize, finalItem.name,
                                finalItem.packageMd5,
                                finalItem.packageUrl,
                                Environment.server().base_file_url + finalItem.previewUrl));
                    } else {
                        if (DeviceDifferenceManager.isRectangularScreen()) {
                            /*标准用 watchface_edit_activity */
                            startActivity(WatchfaceEditActivity.newSysIntent(getActivity(), finalItem.id, finalItem.byteSize, finalItem.name,
                                    finalItem.packageMd5,
                                    finalItem.packageUrl,
                                    Environment.server().base_file_url + finalItem.previewUrl));
                        } else {
                            /*非矩形屏幕采用 watchface_edit_hr_activity*/
                            startActivity(WatchfaceEditHRActivity.newSysIntent(getActivity(), finalItem.id, finalItem.byteSize, finalItem.name,
                                    finalItem.packageMd5,
                                    finalItem.packageUrl,
                                    Environment.server().base_file_url + finalItem.previewUrl));
                        }
                    }
                    // Clearing the state stops LiveData from replaying the edit to a new observer,
                    // for example after the view is recreated, which would launch the editor
                    // again; the null check above skips the cleared value.
                    viewModel.state.setValue(null);
                    break;
            }
        });
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyWatchfaceMainThread(String event) {
        // Only the CLICK_DEVICE_TAD string triggers a reload, and only while the list is still
        // empty.
        if (event != null && event.equals("CLICK_DEVICE_TAD")) {
            /*--已经有数据就不再刷新--*/
            if (getFc().getViewModel().systemSystemItemViewModels.size() == 0) {
                getFc().getViewModel().initData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /*--没有数据时重新加载--*/
        if (getFc().getViewModel().systemSystemItemViewModels.size() == 0) {
            getFc().getViewModel().initData();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
