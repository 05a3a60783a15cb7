/*
 * Holds the profile-editing form (avatar, nickname, gender, birthday, height in millimetres,
 * weight in grams) as bindable fields. loadData fills the form from the signed-in user, and two
 * LiveData states report the outcome of saving and of deleting the account. loadData must run
 * before saveAccount, because it stores the force flag that saveAccount reads to pick the next
 * screen. Save and delete do their blocking network and database work on the io scheduler and
 * publish running, success or fail on the main thread. The unit getters turn the stored millimetre
 * and gram values into metric or imperial text for display.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UserRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceEnvironmentManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.StringUtils;
import com.prisavan.module_service.util.UnitUtils;
import com.prisavan.module_service.util.UploadFileUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class UserDataViewModel extends MyBaseViewModel {

    /**
     * Where the screen goes after a successful save. saveAccount emits FINISH when force was not
     * set, and one of the other three otherwise.
     */
    public enum Destination {
        MAIN_ACTIVITY, BIND_ACTIVITY, PAIR_ACTIVITY,
        /* 结束当前页面 */
        FINISH
    }

    /** 删除账号状态 */
    public final MutableLiveData<ProcessUiState<?>> deleteState = new MutableLiveData<>();
    /** 编辑资料保存状态 */
    public final MutableLiveData<ProcessUiState<Destination>> saveState = new MutableLiveData<>();

    /** 是否强制阻塞 */
    public final ObservableBoolean force = new ObservableBoolean();

    /** 头像 */
    public final ObservableField<String> headPortrait = new ObservableField<>();
    /** 昵称 */
    public final ObservableField<String> nickName = new ObservableField<>();
    /** 性别[ R.id.user_data_gender_male | R.id.user_data_gender_female ] */
    public final ObservableInt gender = new ObservableInt(R.id.user_data_gender_male);
    /** 生日 */
    public final ObservableField<String> birthday = new ObservableField<>();
    /** 身高 */
    public final ObservableInt height = new ObservableInt();
    /** 体重 */
    public final ObservableInt weight = new ObservableInt();

    public UserDataViewModel(Application application) {
        super(application);
    }

    /**
     * Copies the cached user into the form fields. When no user is signed in, only force is
     * updated and the other fields keep their prior values.
     */
    public void loadData(boolean force) {
        this.force.set(force);

        User user = SecurityContextHolder.getUser();
        if (user != null) {
            // 标记：是否为初始场景
            boolean justInit = (null == user.info_height) && (null == user.info_weight);
            if (justInit) {
                // 设置默认身高/体重：
                // [高]男性1800mm ; 女性1650mm
                // [重]男性65kg ; 女性50kg

                gender.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        int gender = castToGender(UserDataViewModel.this.gender.get());
                        // Swaps the defaults only while both values still equal the other sex's
                        // defaults exactly. Once the user has edited either value, switching
                        // gender leaves both alone. For example, 1800 and 65000 become 1650 and
                        // 50000 when female is picked.
                        if (gender == 1) {
                            if ((height.get() == 1800) && (weight.get() == 65000)) {
                                height.set(1650);
                                weight.set(50000);
                            }
                        } else {
                            if ((height.get() == 1650) && (weight.get() == 50000)) {
                                height.set(1800);
                                weight.set(65000);
                            }
                        }
                    }
                });
            }

            headPortrait.set(UploadFileUtils.parsePath(user.info_profileUrl));
            nickName.set(user.info_name);
            // info_sex 1 means female here, matching castToGender; null or any other value selects
            // male.
            if (Objects.equals(user.info_sex, 1)) {
                gender.set(R.id.user_data_gender_female);
            } else {
                gender.set(R.id.user_data_gender_male);
            }
            if (null != user.info_birthday) {
                birthday.set(user.info_birthday);
            } else {
                // Users with no stored birthday start from this fixed date in the form.
                birthday.set("2000-01-01");
            }
            // Missing height and weight each fall back on their own to the sex-based defaults. A
            // user with only one of them stored keeps it and gets the default for the other.
            if (null != user.info_height) {
                height.set(user.info_height);
            } else {
                if (Objects.equals(user.info_sex, 1)) {
                    height.set(1650);
                } else {
                    height.set(1800);
                }
            }

            if (null != user.info_weight) {
                weight.set(user.info_weight);
            } else {
                if (Objects.equals(user.info_sex, 1)) {
                    weight.set(50000);
                } else {
                    weight.set(65000);
                }
            }
        }
    }

    /**
     * Starts the delete flow. deleteState goes to running at once, then to success or fail on the
     * main thread.
     */
    public void deleteAccount() {
        deleteState.setValue(ProcessUiState.running());

        // 隐藏登陆状态失效提示
        SecurityContextHolder.HIDE_RE_LOGIN_HINT.set(true);

        // The flag is raised before any network call and set back to false only in the error
        // branch, so after a successful delete it stays true.
        Completable.create(emitter -> {
            // onErrorComplete turns an unbind failure into completion, so the account deletion
            // still runs. Only a deletion failure reaches the error branch.
            try {
                // 执行设备解绑
                DeviceComplexWorkflow.unbind().onErrorComplete().blockingAwait();

                // 删除账号
                AuthenticationManager.deleteAccount().blockingAwait();

                // 结束
                emitter.onComplete();
            } catch (Exception e) {
                // 发生异常
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            deleteState.setValue(ProcessUiState.success());
        }, e -> {
            Logger.Companion.error(null, e);
            deleteState.setValue(ProcessUiState.fail(e));

            // 显示登陆状态失效提示
            SecurityContextHolder.HIDE_RE_LOGIN_HINT.set(false);
        });
    }

    /**
     * Reads and checks the form on the calling thread, then uploads, saves and decides the next
     * screen on the io scheduler. An empty nickname after trimming throws before saveState is set
     * to running, so the outer catch reports fail without a running state first.
     */
    public void saveAccount() {
        try {
            String headPortraitUrl = StringUtils.trimString(headPortrait.get());
            String nickNameText = StringUtils.trimString(nickName.get());
            if (TextUtils.isEmpty(nickNameText)) {
                throw new StringResProviderException("[ nickname = " + nickNameText + "]", R.string.scaffold_user_data_nick_name_empty);
            }
            // Every form value is copied into a local here, so the background task works on a
            // snapshot and later edits to the form do not affect a save in progress.
            int genderCode = castToGender(gender.get());
            String birthdayText = StringUtils.trimString(birthday.get());
            int heightValue = height.get();
            int weightValue = weight.get();

            saveState.setValue(ProcessUiState.running());
            // io thread
            Single.create((SingleEmitter<Destination> emitter) -> {
                try {
                    // 处理头像
                    String info_profileUrl = headPortraitUrl;
                    // A non-empty avatar value that does not start with "http" (case-insensitive)
                    // is taken as a local file path and uploaded first. The returned address is
                    // what gets sent and stored; empty or http values pass through unchanged.
                    if (!TextUtils.isEmpty(info_profileUrl) && !info_profileUrl.toLowerCase().startsWith("http")) {
                        info_profileUrl = UploadFileUtils.uploadSync(new File(info_profileUrl));
                    }

                    Map<String, Object> params = new HashMap<>();
                    // The same trimmed nickname is sent as both name and nickName, and sex uses
                    // the 0/1 code from castToGender.
                    params.put("birthday", birthdayText);
                    params.put("height", heightValue);
                    params.put("name", nickNameText);
                    params.put("nickName", nickNameText);
                    params.put("profileUrl", info_profileUrl);
                    params.put("sex", genderCode);
                    params.put("weight", weightValue);
                    params.put("customerCode", Environment.server().customer_code);
                    params.put("locale", ResourceUtils.getString(R.string.language));

                    RemoteResponse<Void> response = RetrofitClient.retrofit().create(UserRemote.class).changeUserInfo(params).blockingGet();
                    // Only an ok response updates the cached user and the local database. Any
                    // other response becomes a RemoteResponseException and ends in saveState fail.
                    if (response.isOk()) {
                        // 更新本地账号信息
                        User user = SecurityContextHolder.getUser();
                        user.info_birthday = birthdayText;
                        user.info_nickName = nickNameText;
                        user.info_name = nickNameText;
                        user.info_sex = genderCode;
                        user.info_height = heightValue;
                        user.info_weight = weightValue;
                        user.info_profileUrl = info_profileUrl;
                        SecurityContextHolder.setUser(user);
                        DatabaseManager.database().userLocal().insert(user).blockingAwait();

                        // 下一步操作判断
                        if (force.get()) {
                            // With force set, a bound device already known here leads straight to
                            // the main screen. Otherwise the binding is fetched, and a fetch error
                            // counts as no binding, which leads to the bind screen. A fetched
                            // device goes to the pair screen when the Bluetooth bond feature is
                            // present and its MAC is not paired yet.
                            if (null != DeviceBindManager.getBindDevice()) {
                                emitter.onSuccess(Destination.MAIN_ACTIVITY);
                            } else {
                                BindDevice device = DeviceBindManager.loadBind().onErrorComplete().blockingGet();
                                if (null != device) {
                                    if (DeviceDifferenceManager.hasBluetoothBondFeature() && !DeviceManager.isPaired(device.deviceMac)) {
                                        emitter.onSuccess(Destination.PAIR_ACTIVITY);
                                    } else {
                                        emitter.onSuccess(Destination.MAIN_ACTIVITY);
                                    }
                                } else {
                                    emitter.onSuccess(Destination.BIND_ACTIVITY);
                                }
                            }
                        } else {
                            emitter.onSuccess(Destination.FINISH);
                        }
                    } else {
                        throw new RemoteResponseException(response);
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(destination -> {
                // Success carries the chosen destination. The device sync that follows runs on its
                // own, and a failure there is only logged, leaving the save result as it is.
                saveState.setValue(ProcessUiState.success(destination));

                // 同步用户信息至设备
                DeviceEnvironmentManager.syncUserInfo().subscribe(() -> {
                    Logger.Companion.info("DeviceEnvironmentManager.syncUserInfo() complete");
                }, e -> {
                    Logger.Companion.error(null, e);
                });
            }, e -> {
                Logger.Companion.error(null, e);
                saveState.setValue(ProcessUiState.fail(e));
            });
        } catch (Exception e) {
            // 发生异常
            Logger.Companion.error(null, e);
            saveState.setValue(ProcessUiState.fail(e));
        }
    }

    /**
     * Metric shows whole centimetres by integer division, e.g. 1805 mm gives "180"; imperial
     * defers to mmToFtIn.
     */
    public final String getHeightValue(int height) {
        if (UnitUtils.isMetric()) {
            return "" + (height / 10);
        } else {
            return mmToFtIn(height);
        }
    }

    /**
     * Metric shows kilograms with one decimal, formatted with the English locale so the separator
     * is a dot, e.g. 65000 g gives "65.0". Imperial defers to gToLb.
     */
    public final String getWeightValue(int weight) {
        if (UnitUtils.isMetric()) {
            return String.format(Locale.ENGLISH, "%1.1f", weight / 1000.0);
        } else {
            return gToLb(weight);
        }
    }

    public final String getHeightUnit() {
        if (UnitUtils.isMetric()) {
            return ResourceUtils.getString(R.string.base_unit_metric_cm);
        } else {
            return ResourceUtils.getString(R.string.base_unit_imperial_ftin);
        }
    }

    public final String getWeightUnit() {
        if (UnitUtils.isMetric()) {
            return ResourceUtils.getString(R.string.base_unit_metric_kg);
        } else {
            return ResourceUtils.getString(R.string.base_unit_imperial_lb);
        }
    }

    private int castToGender(int gender) {
        if (gender == R.id.user_data_gender_female) {
            return 1;
        }
        return 0;
    }

    /**
     * Takes whole feet at 304.8 mm each, then whole inches of the remainder at 25.4 mm each, both
     * truncated and joined by a comma. For 1800 mm: 5 feet use 1524 mm, and the 276 mm left is
     * 10.86 inches, so the result is "5,10".
     */
    private static final String mmToFtIn(int mm) {
        int round = (int) (mm / 304.8);
        return (round + "," + ((int) ((mm - (round * 304.8)) / 25.4)));
    }

    /**
     * Converts to tenths of a pound, truncated, then splits them into whole pounds and the tenths
     * digit, joined by a comma. For 65000 g: 1432.99 is truncated to 1432, so the result is
     * "143,2".
     */
    private static final String gToLb(int g) {
        int round = (int) (g / 1000.0 * 2.2046 * 10);
        return (round / 10 + "," + round % 10);
    }

}
