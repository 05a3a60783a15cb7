/*
 * Backs the screen for editing which workout types appear in the user's GPS list. On construction
 * it loads the cached selection into mySportItemViewModels and builds six category groups of
 * options from DeviceWorkoutUtil. It drops from each group any type that is already selected, so
 * each type shows in only one place. addClick and deleteClick move a bean between the selection
 * and its group list, which they find by the bean's index, and then save the whole selection
 * through WorkoutsGpsTypeCache. Each item binding passes this ViewModel to its layout as an extra
 * variable.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WorkoutsGpsTypeViewModel extends MyBaseViewModel {

    public enum EditState {
        ADD_MAX_NUMBER,
        DELETE_MIN_NUMBER,
    }

    /**
     * One category row: a title, an icon resource and the beans not yet selected for that
     * category, all tagged with the category's index.
     */
    public class OptionsSportsItem {

        /**
         * Must equal this item's position in optionsSportItemViewModels, because initData,
         * addClick and deleteClick all look up a group by a bean's index.
         */
        public int index;
        public final String name;
        public final int img;
        public final ObservableArrayList<WorkoutsGpsTypeBean> optionsSportListViewModels = new ObservableArrayList<>();

        public final ObservableBoolean expanded = new ObservableBoolean(false);

        public OptionsSportsItem(int index, String name, int img, List<WorkoutType> list) {
            this.index = index;
            this.name = name;
            this.img = img;
            List<WorkoutsGpsTypeBean> viewList = new ArrayList<>();
            for (WorkoutType type : list) {
                // Option beans are built with false as the third argument; addClick and
                // deleteClick then toggle the bean's delete field as it moves into and out of the
                // selection.
                viewList.add(new WorkoutsGpsTypeBean(index, type, false));
            }
            this.optionsSportListViewModels.addAll(viewList);
        }

        public void onExpandClickCommand() {
            expanded.set(!expanded.get());
        }
    }

    /**
     * Groups in the fixed order 0 to 5 built by initData, so a group's position equals its index.
     */
    public final ObservableArrayList<OptionsSportsItem> optionsSportItemViewModels = new ObservableArrayList<>();

    public final ItemBinding<OptionsSportsItem> optionsSportItemViewModelItemBinding = ItemBinding.<OptionsSportsItem>of(BR.item, R.layout.view_gps_workout_type_options_sports)
            .bindExtra(BR.vm, this);

    /**
     * Current selection in display order; addClick inserts at the front.
     */
    public final ObservableArrayList<WorkoutsGpsTypeBean> mySportItemViewModels = new ObservableArrayList<>();

    public final ItemBinding<WorkoutsGpsTypeBean> mySportItemViewModelItemBinding = ItemBinding.<WorkoutsGpsTypeBean>of(BR.item, R.layout.view_gps_workouts_type_my_sports)
            .bindExtra(BR.vm, this);

    /**
     * Copy of the selection as loaded at construction; addClick and deleteClick change only
     * mySportItemViewModels.
     */
    public final List<WorkoutsGpsTypeBean> gpsWorkoutsTypeBeanList = new ArrayList<>();

    /**
     * Carries edit feedback to the view, such as the refusal to remove the last selected type.
     */
    public final MutableLiveData<ProcessUiState<EditState>> state = new MutableLiveData<>();


    public WorkoutsGpsTypeViewModel(Application application) {
        super(application);
        initData();
    }

    private void initData(){
        //向户外，户内，球类，舞蹈，格斗，休闲 分组
        List<WorkoutsGpsTypeBean> list= WorkoutsGpsTypeCache.gpsWorkoutsTypeCache.getWorkoutType();
        mySportItemViewModels.addAll(list);
        gpsWorkoutsTypeBeanList.addAll(list);
        // Indexes 0 to 5 are given in the order the groups are added, which is what lets
        // optionsSportsItems.get(item.index) below find a bean's group.
        List<OptionsSportsItem> optionsSportsItems = new ArrayList<>();
        optionsSportsItems.add(new OptionsSportsItem(0, ResourceUtils.getString(R.string.app_main_workouts_gps_type_outdoor_sports), DeviceWorkoutUtil.getImageResource(DeviceWorkoutUtil.DeviceWorkoutType.OutdoorSports), DeviceWorkoutUtil.getListType(DeviceWorkoutUtil.DeviceWorkoutType.OutdoorSports)));
        optionsSportsItems.add(new OptionsSportsItem(1, ResourceUtils.getString(R.string.app_main_workouts_gps_type_indoor_sports), DeviceWorkoutUtil.getImageResource(DeviceWorkoutUtil.DeviceWorkoutType.IndoorSports), DeviceWorkoutUtil.getListType(DeviceWorkoutUtil.DeviceWorkoutType.IndoorSports)));
        optionsSportsItems.add(new OptionsSportsItem(2, ResourceUtils.getString(R.string.app_main_workouts_gps_type_ball_games), DeviceWorkoutUtil.getImageResource(DeviceWorkoutUtil.DeviceWorkoutType.BallGames), DeviceWorkoutUtil.getListType(DeviceWorkoutUtil.DeviceWorkoutType.BallGames)));
        optionsSportsItems.add(new OptionsSportsItem(3, ResourceUtils.getString(R.string.app_main_workouts_gps_type_dance), DeviceWorkoutUtil.getImageResource(DeviceWorkoutUtil.DeviceWorkoutType.Dance), DeviceWorkoutUtil.getListType(DeviceWorkoutUtil.DeviceWorkoutType.Dance)));
        optionsSportsItems.add(new OptionsSportsItem(4, ResourceUtils.getString(R.string.app_main_workouts_gps_combat_sports), DeviceWorkoutUtil.getImageResource(DeviceWorkoutUtil.DeviceWorkoutType.CombatSports), DeviceWorkoutUtil.getListType(DeviceWorkoutUtil.DeviceWorkoutType.CombatSports)));
        optionsSportsItems.add(new OptionsSportsItem(5, ResourceUtils.getString(R.string.app_main_workouts_gps_leisure_sports), DeviceWorkoutUtil.getImageResource(DeviceWorkoutUtil.DeviceWorkoutType.LeisureSports), DeviceWorkoutUtil.getListType(DeviceWorkoutUtil.DeviceWorkoutType.LeisureSports)));
        // Removes each selected type from its group by matching workoutType. For example, with
        // Yoga selected under index 1, the loop fetches group 1 and removes its Yoga option. A
        // cached index outside 0 to 5 would throw IndexOutOfBoundsException from the constructor.
        for (WorkoutsGpsTypeBean item : mySportItemViewModels) {
            OptionsSportsItem optionsSportsItem = optionsSportsItems.get(item.index);
            List<WorkoutsGpsTypeBean> workoutsGpsTypeBeans = optionsSportsItem.optionsSportListViewModels;
            List<WorkoutsGpsTypeBean> removeViewList = new ArrayList<>();
            for (WorkoutsGpsTypeBean viewModel : workoutsGpsTypeBeans) {
                if (item.workoutType.equals(viewModel.workoutType)) {
                    removeViewList.add(viewModel);
                }
            }
            workoutsGpsTypeBeans.removeAll(removeViewList);
            optionsSportsItems.set(item.index, optionsSportsItem);
        }
        optionsSportItemViewModels.addAll(optionsSportsItems);
    }

    /**
     * 删除
     *
     * @param workoutsGpsTypeBean 删除对象
     */
    public void deleteClick(WorkoutsGpsTypeBean workoutsGpsTypeBean) {
        // At least one type must stay selected: with one or zero entries the bean is kept and
        // DELETE_MIN_NUMBER is posted through setValue, which has to be called on the main thread.
        if (mySportItemViewModels.size() < 2) {
            state.setValue(ProcessUiState.success(EditState.DELETE_MIN_NUMBER));
            return;
        }
        mySportItemViewModels.remove(workoutsGpsTypeBean);
        workoutsGpsTypeBean.delete = false;
        // The returned bean goes to the end of its own group's list, chosen by its index.
        optionsSportItemViewModels.get(workoutsGpsTypeBean.index).optionsSportListViewModels.add(workoutsGpsTypeBean);
        // Saves the whole selection; the cache blocks until the preference write completes.
        WorkoutsGpsTypeCache.gpsWorkoutsTypeCache.setWorkoutType(mySportItemViewModels);
    }

    /**
     * 加一个
     *
     * @param workoutsGpsTypeBean 加一个
     */
    public void addClick(WorkoutsGpsTypeBean workoutsGpsTypeBean) {
        workoutsGpsTypeBean.delete = true;
        // Reverse, append, reverse puts the new bean first and keeps the others in order: [A, B]
        // becomes [B, A], then [B, A, C], then [C, A, B].
        Collections.reverse(mySportItemViewModels);
        mySportItemViewModels.add(workoutsGpsTypeBean);
        Collections.reverse(mySportItemViewModels);
        // Taken out of its group so it is not offered twice.
        optionsSportItemViewModels.get(workoutsGpsTypeBean.index).optionsSportListViewModels.remove(workoutsGpsTypeBean);
        WorkoutsGpsTypeCache.gpsWorkoutsTypeCache.setWorkoutType(mySportItemViewModels);
    }
}
