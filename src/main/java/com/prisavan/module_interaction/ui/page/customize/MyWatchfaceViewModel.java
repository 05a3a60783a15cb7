/*
 * Supplies the list of editable built-in watch faces and reports taps to the fragment. On QJS
 * devices, initData first fills the list from getQJSWatchfaceDaoList and then always calls
 * getNetQJSWatchfaceList, whose result replaces it. Other devices get their items straight from
 * the built-in resource array. A tap stores the item in item and posts edit to state, which the
 * fragment observes.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceWatchFaceManager;
import com.prisavan.module_service.util.CheckDoubleClick;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MyWatchfaceViewModel extends MyBaseViewModel {

    /*本地表盘*/
    public final MyObservableArrayList<Item> systemSystemItemViewModels = new MyObservableArrayList<>();

    /*点击事件*/
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();
    /**
     * The last tapped face; the fragment reads it when it sees the edit state.
     */
    public Item item;
    public final BindingCommand<Item> onItemClick = new BindingCommand<>(viewModel -> {

            /*点击事 防止重复点击*/
            if (CheckDoubleClick.isFastDoubleClick()) return;
            // The item must be assigned before setValue, because setValue notifies an active
            // observer at once and the fragment reads item inside that callback.
            item = viewModel;
            state.setValue(ViewModelState.edit);
    });
    public final ItemBinding<Item> systemItemViewModelItemBinding = ItemBinding.<Item>of(BR.item, R.layout.rv_local_my_system_watchface_item)
            .bindExtra(BR.vm, this);

    public MyWatchfaceViewModel(Application application) {
        super(application);
    }

    /*--系统表盘 所有的都可以编辑--*/
    public void initData() {
        List<Item> list = new ArrayList<>();
        // list is filled only in the non-QJS branch; the QJS branch builds its own lists inside
        // the callbacks.
        if (DeviceDifferenceManager.hasQJSFeature()) {

            DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(systemOnlineWatchList -> {
                        try {
                            List<Item> array = new ArrayList<>();
                            // Online face data goes into the string fields, with the face id in
                            // productId; id and url stay 0 for these items.
                            for (WatchFaceSystemOnLine.ProductFaceItem item : systemOnlineWatchList) {
                                Item syncOnlineWatchModel = new Item();
                                syncOnlineWatchModel.productId = item.id;
                                syncOnlineWatchModel.previewUrl = item.previewUrl;
                                syncOnlineWatchModel.packageUrl = item.packageUrl;
                                syncOnlineWatchModel.packageMd5 = item.packageMd5;
                                syncOnlineWatchModel.byteSize = item.byteSize;
                                syncOnlineWatchModel.configId = item.configId;
                                syncOnlineWatchModel.name = item.name;
                                syncOnlineWatchModel.paixu = item.paixu;
                                array.add(syncOnlineWatchModel);
                            }
                            systemSystemItemViewModels.clearAndAddAll(array);
                            // The follow-up request runs whether the first source succeeds, fails
                            // while mapping or errors, so every QJS path reaches it.
                            getNetQJSWatchfaceList();
                            Logger.Companion.info("DeviceWatchFaceManager getQJSWatchfaceList 2 saveData: success " + array.size());
                        } catch (Exception e) {
                            DeviceLogger.error("DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace catch", e);
                            getNetQJSWatchfaceList();
                        }
                    }, throwable -> {
                        DeviceLogger.error("DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace", throwable);
                        getNetQJSWatchfaceList();
                    });
        } else {
            int[] systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr();
            // Each entry's array position becomes id and its value becomes url; an array of 4
            // gives ids 0 to 3.
            for (int i = 0; i < systemWatchfaceArr.length; i++) {
                Item viewModel_ha = new Item(i, systemWatchfaceArr[i]);
                list.add(viewModel_ha);
            }
            systemSystemItemViewModels.clearAndAddAll(list);
        }
    }

    /**
     * On success this replaces whatever initData showed. Exceptions while mapping are only logged
     * and leave the current list unchanged.
     */
    private void getNetQJSWatchfaceList() {
        List<Item> list = new ArrayList<>();
        DeviceWatchFaceManager.getQJSWatchfaceList(WatchfaceRes.ON_WATCH_FACE_SYSTEM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(systemOnlineWatchList -> {
                    try {
                        List<Item> array = new ArrayList<>();
                        for (WatchFaceSystemOnLine.ProductFaceItem item : systemOnlineWatchList) {
                            Item syncOnlineWatchModel = new Item();
                            syncOnlineWatchModel.productId = item.id;
                            syncOnlineWatchModel.previewUrl = item.previewUrl;
                            syncOnlineWatchModel.packageUrl = item.packageUrl;
                            syncOnlineWatchModel.packageMd5 = item.packageMd5;
                            syncOnlineWatchModel.byteSize = item.byteSize;
                            syncOnlineWatchModel.configId = item.configId;
                            syncOnlineWatchModel.name = item.name;
                            syncOnlineWatchModel.paixu = item.paixu;
                            array.add(syncOnlineWatchModel);
                        }
                        systemSystemItemViewModels.clearAndAddAll(array);
                        Logger.Companion.info("DeviceWatchFaceManager getQJSWatchfaceList 2 saveData: success " + array.size());
                    } catch (Exception e) {
                        DeviceLogger.error("DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace catch", e);
                    }
                }, throwable -> {
                    DeviceLogger.error("DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace", throwable);
                    /*--- 判断网络，同时为空的时候加载默认的 --*/
                    if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext()) && systemSystemItemViewModels.size() == 0) {
                        int[] systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr();
                        for (int i = 0; i < systemWatchfaceArr.length; i++) {
                            Item viewModel_ha = new Item(i, systemWatchfaceArr[i]);
                            list.add(viewModel_ha);
                        }
                        systemSystemItemViewModels.clearAndAddAll(list);
                    }
                });

    }


    /**
     * The only state the fragment acts on; the fragment resets state to null after handling it.
     */
    public enum ViewModelState {
        edit
    }

    /**
     * Row model for a face: either a built-in entry identified by id and url, or an online face
     * described by the string fields.
     */
    public class Item {
        public int id;
        public int url;

        /**
         * Captured for each item when it is created, so the row layout can read the screen shape.
         */
        public boolean isRectangularScreen = DeviceDifferenceManager.isRectangularScreen();

        public String productId;
        public String configId;
        public String byteSize;
        public String previewUrl;
        public String packageUrl;
        public String packageMd5;
        public String name;
        public int paixu;

        public Item() {
        }

        public Item(int id, int url) {
            this.id = id;
            this.url = url;
        }

        /**
         * Lists every field, for logging.
         */
        @Override
        public String toString() {
            return "Item{" +
                    "id=" + id +
                    ", url=" + url +
                    ", isRectangularScreen=" + isRectangularScreen +
                    ", productId='" + productId + '\'' +
                    ", configId='" + configId + '\'' +
                    ", byteSize='" + byteSize + '\'' +
                    ", previewUrl='" + previewUrl + '\'' +
                    ", packageUrl='" + packageUrl + '\'' +
                    ", packageMd5='" + packageMd5 + '\'' +
                    ", name='" + name + '\'' +
                    ", paixu=" + paixu +
                    '}';
        }
    }
}
