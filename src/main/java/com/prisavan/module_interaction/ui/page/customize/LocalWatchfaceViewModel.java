/*
 * Backs the local watch face screen with two bindable lists: built-in faces taken from a resource
 * array, and the user's saved custom faces read from the local database for the current user and
 * deviceId, followed by an add entry. Item layouts get this view model through the item bindings
 * and call its commands. The commands record the chosen id or position in selectId and report the
 * action through localState for the screen to act on. Deleting a custom face removes its database
 * row, its image files and its list entry. deviceId must be set before initData or a delete, since
 * both queries filter by it.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.CheckDoubleClick;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class LocalWatchfaceViewModel extends MyBaseViewModel {
    /**
     * Set by the owner before loading or deleting; together with the user id it keys the custom
     * faces in the database.
     */
    public String deviceId;

    /*本地表盘*/
    public final MyObservableArrayList<LocalSystemItem> systemSystemItemViewModels = new MyObservableArrayList<>();
    /*本地自定义的表盘（包括自定义的表盘和相册添加按钮）*/
    public final MyObservableArrayList<CustomizeItem> localSystemItemViewModels = new MyObservableArrayList<>();
    /*是否显示删除按钮*/
    public final ObservableBoolean showDelete = new ObservableBoolean(false);
    /*点击事件*/
    public MutableLiveData<ViewModelState> localState = new MutableLiveData<>();
    /**
     * Receives a failure state when a database delete fails; click results go through localState
     * instead.
     */
    public MutableLiveData<ProcessUiState> state = new MutableLiveData<>();
    /**
     * Both flags are read once, when the view model is created, and are not refreshed if the bound
     * device changes later.
     */
    public ObservableBoolean isRectangularScreen = new ObservableBoolean(DeviceDifferenceManager.isRectangularScreen());
    public ObservableBoolean is317 = new ObservableBoolean(DeviceDifferenceManager.is317());
    /**
     * 选择的是哪个表盘
     */
    public int selectId;

    /**
     * Handles taps on the custom face list, where -1 is the iconId of the trailing add entry built
     * in initData. With 20 saved faces the list holds 21 entries, and 21 > 20, so tapping add
     * reports numberOverstep instead of opening the editor; with 19 saved faces the 20 entries
     * pass. Any other tap stores the face id in selectId and hides the delete buttons.
     */
    public final BindingCommand<Integer> editClickCommand = new BindingCommand<>(integer -> {
        if (CheckDoubleClick.isFastDoubleClick()) return;

        if (integer == -1 && localSystemItemViewModels.size() > 20) {
            localState.setValue(ViewModelState.numberOverstep);
        } else {
            selectId = integer;
            localState.setValue(ViewModelState.editClick);
            showDelete.set(false);
        }
    });

    /**
     * Handles taps on a built-in face and stores its position index in selectId; unlike
     * editClickCommand there is no count limit.
     */
    public final BindingCommand<Integer> editSyClickCommand = new BindingCommand<>(integer -> {
        if (CheckDoubleClick.isFastDoubleClick()) return;

        selectId = integer;
        localState.setValue(ViewModelState.editSyClick);
        showDelete.set(false);

    });
    /**
     * These two toggle the delete buttons on the custom rows; both edit commands also switch them
     * off.
     */
    public final BindingCommand showDeleteClickCommand = new BindingCommand(() -> {
        showDelete.set(true);
    });
    public final BindingCommand hideDeleteClickCommand = new BindingCommand(() -> {
        showDelete.set(false);
    });
    /**
     * Receives the database id of the face to delete and first maps it to a list position. The
     * loop stops one short of the end, so the add entry with id -1 is never matched. If no saved
     * item has that id, nothing happens.
     */
    public final BindingCommand<Integer> deleteClickCommand = new BindingCommand<>(integer -> {
        int selectId = -1;
        /*最后一项是添加按钮，不参与查找*/
        for (int i = 0; i < localSystemItemViewModels.size() - 1; i++) {
            if (localSystemItemViewModels.get(i).iconId == integer) {
                selectId = i;
            }
        }
        if (selectId != -1) {
            // A missing user id stops the delete, since the row is keyed by user and device as
            // well as by face id.
            String userInfoId = SecurityContextHolder.getUser().userInfoId;
            if (userInfoId == null) return;
            // Copied into an effectively final local so the lambdas below can capture it.
            int finalSelectId = selectId;
            DatabaseManager.database().watchfaceLocal().select(integer, userInfoId, deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(watchface -> {
                        // The list entry is removed only after the row delete completes on the io
                        // thread; on failure the entry stays and the error is pushed to state.
                        DatabaseManager.database().watchfaceLocal().delete(watchface)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    localSystemItemViewModels.remove(finalSelectId);
                                }, throwable -> {
                                    state.setValue(ProcessUiState.fail(throwable));
                                    Logger.Companion.error(null, throwable);
                                });
                        // File cleanup runs right after the delete is issued, without waiting for
                        // it. The decal value holds a path followed by the ON_MY_WATCH_FACE
                        // marker, so only the part before the first match is used as a file path;
                        // if the marker is absent, the whole string is used. Any exception here is
                        // only logged.
                        try {
                            File file = new File(watchface.getBg());
                            file.delete();
                            File fileDecal = new File(watchface.getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0]);
                            fileDecal.delete();
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                        }
                    }, throwable -> {
                        Logger.Companion.error(null, throwable);
                    });
        }
    });

    /**
     * Binds each row to BR.item and passes this view model as BR.vm, so the row layouts can reach
     * the commands above.
     */
    public final ItemBinding<LocalSystemItem> systemItemViewModelItemBinding = ItemBinding.<LocalSystemItem>of(BR.item, R.layout.rv_local_system_watchface_item)
            .bindExtra(BR.vm, this);

    public final ItemBinding<CustomizeItem> customizeItemViewModelHAItemBinding = ItemBinding.<CustomizeItem>of(BR.item, R.layout.rv_local_customize_watchface_item)
            .bindExtra(BR.vm, this);

    public LocalWatchfaceViewModel(Application application) {
        super(application);
    }

    /**
     * 本地表盘
     */
    public void onLoadSystemWatchface() {
        // Builds one item per entry in the built-in array, with the array position as iconId and
        // the array value as iconUrl. For an array of 3, the items get iconId 0, 1 and 2.
        // clearAndAddAll then replaces the list contents.
        List<LocalSystemItem> list = new ArrayList<>();

        int[] systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr();
        for (int i = 0; i < systemWatchfaceArr.length; i++) {
            LocalSystemItem viewModel_ha = new LocalSystemItem(i, systemWatchfaceArr[i]);
            list.add(viewModel_ha);
        }
        systemSystemItemViewModels.clearAndAddAll(list);
    }

    private Observable<List<LocalSystemItem>> getSystemOnlineWatchList() {
        return Observable.create((ObservableOnSubscribe<List<LocalSystemItem>>) emitter -> {
            String productCode = DeviceBindManager.getBindDevice().productCode;
            List<LocalSystemItem> systemOnlineWatch_list = new ArrayList<>();
            try {
                WatchFaceSystemOnLine watchFaceOnLine = RetrofitClient.retrofit().create(WatchFaceSystemOnLine.class);
                watchFaceOnLine.getOnlineSystemWatch(productCode)
                        .retry(3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(pagingResponse -> {
                            if (pagingResponse.isOk()) {
                                List<WatchFaceSystemOnLine.ProductFaceItem> productFaceList = pagingResponse.getData().productFaceList;
                                if (productFaceList != null &&!productFaceList.isEmpty()) {
                                    for (WatchFaceSystemOnLine.ProductFaceItem item : productFaceList) {
                                        LocalSystemItem syncOnlineWatchModel = new LocalSystemItem();
                                        syncOnlineWatchModel.id = item.id;
                                        syncOnlineWatchModel.previewUrl = item.previewUrl;
                                        syncOnlineWatchModel.packageUrl = item.packageUrl;
                                        syncOnlineWatchModel.packageMd5 = item.packageMd5;
                                        syncOnlineWatchModel.byteSize = item.byteSize;
                                        syncOnlineWatchModel.configId = item.configId;
                                        syncOnlineWatchModel.name = item.name;
                                        syncOnlineWatchModel.paixu = item.paixu;
                                        systemOnlineWatch_list.add(syncOnlineWatchModel);
                                    }
                                    Logger.Companion.info("DeviceWatchFaceManager getOnLineWatchFace 2 saveData: success " + systemOnlineWatch_list.size());
                                }
                                emitter.onNext(systemOnlineWatch_list);
                            } else {
                                Logger.Companion.info("DeviceWatchFaceManager getOnLineWatchFace 2_ error:" + pagingResponse + "-" + new RemoteResponseException(pagingResponse));
                                emitter.onError(new RemoteResponseException(pagingResponse));
                            }
                        }, throwable -> {
                            emitter.onError(throwable);
                            Logger.Companion.info("DeviceWatchFaceManager", throwable);
                        });
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 初始化本地自定义表盘数据
     */
    public void initData() {
        // The try covers synchronous failures, such as reading the current user. Errors from the
        // query itself arrive in the error callback and are only logged.
        try {
            String userInfoId = SecurityContextHolder.getUser().userInfoId;
            if (userInfoId == null) return;
            DatabaseManager.database().watchfaceLocal().selectAll(userInfoId, deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(localWatches -> {
                        List<CustomizeItem> itemViewModelList = new ArrayList<>();
                        for (int i = 0; i < localWatches.size(); i++) {
                            // Saved faces get showDelete true and use the path part of the decal,
                            // before the ON_MY_WATCH_FACE marker, as their image.
                            CustomizeItem vm = new CustomizeItem(localWatches.get(i).getId(), localWatches.get(i).getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0], true);
                            itemViewModelList.add(vm);
                        }
                        // The add entry uses a stored image when one is saved and a generated
                        // drawable otherwise. It is always appended last, with id -1 and no delete
                        // button, and editClickCommand and deleteClickCommand rely on that.
                        String img = SPUtils.getInstance().getString(WatchfaceRes.ADD_IMG);

                        if (img.isEmpty()) {
                            img = WatchfaceRes.viewConversionDrawable();
                        }
                        itemViewModelList.add(new CustomizeItem(-1, img, false));
                        localSystemItemViewModels.clearAndAddAll(itemViewModelList);
                    }, throwable -> {
                        Logger.Companion.error(null, throwable);
                    });
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Row model for a built-in face. The index constructor fills the observable icon fields; the
     * no-argument constructor leaves them unset, and the string fields then carry the face
     * details.
     */
    public class LocalSystemItem {
        public final ObservableInt iconId = new ObservableInt();
        public final ObservableField<Integer> iconUrl = new ObservableField<>();
        public String id;
        public String previewUrl;
        public String packageUrl;
        public String packageMd5;
        public String byteSize;
        public String configId;
        public String name;
        public int paixu;

        public LocalSystemItem(int iconId, int iconUrl) {
            this.iconId.set(iconId);
            this.iconUrl.set(iconUrl);
        }

        public LocalSystemItem() {

        }
    }

    /**
     * Row model for the custom list: iconId is the database id, or -1 for the add entry, and
     * showDelete says whether the row may show a delete button.
     */
    public class CustomizeItem {
        public int iconId;
        public String iconUrl;
        public boolean showDelete;

        public CustomizeItem(int iconId, String iconUrl, boolean showDelete) {
            this.iconId = iconId;
            this.iconUrl = iconUrl;
            this.showDelete = showDelete;
        }
    }

    /**
     * Values posted to localState: editClick for a custom face or the add entry, editSyClick for a
     * built-in face, and numberOverstep when the add limit is reached.
     */
    public enum ViewModelState {
        editClick,
        editSyClick,
        numberOverstep
    }
}
