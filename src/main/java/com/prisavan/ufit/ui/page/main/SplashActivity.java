/*
 * Launch screen that shows a fading logo, waits for the main service to report that it has loaded,
 * and then routes the user to one first page. onCreate installs the system splash screen and
 * starts the animation. It then either schedules dispatchNextPage after a short delay or observes
 * the loaded LiveData until it holds a value. dispatchNextPage walks a fixed chain of checks and
 * picks one page constant, and openNextPage turns that constant into an activity start and
 * finishes this activity.
 */
package com.prisavan.ufit.ui.page.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.splashscreen.SplashScreen;

import com.prisavan.module_interaction.core.MainService;
import com.prisavan.module_interaction.databinding.ActivitySplashBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.account.LoginActivity;
import com.prisavan.module_interaction.ui.page.account.UserDataActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDevicePairActivity;
import com.prisavan.module_interaction.ui.page.boot.GuidePageActivity;
import com.prisavan.module_interaction.ui.page.boot.SapsActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.ufit.R;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.ui.util.SystemBarUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 闪屏页
 */
public class SplashActivity extends MyBaseActivity<BAC<ActivitySplashBinding>> {

    /**
     * Page constants passed from dispatchNextPage to openNextPage; they only need to differ from
     * one another.
     */
    private static final int NEXT_PAGE_HOME = 1;

    private static final int NEXT_PAGE_GUIDE = 2;

    private static final int NEXT_PAGE_SAPS = 3;

    private static final int NEXT_PAGE_LOGIN = 4;

    private static final int NEXT_PAGE_BIND = 5;

    private static final int NEXT_PAGE_PAIR = 6;

    private static final int NEXT_PAGE_USER_INFO = 7;
    /**
     * Assigned in setImageviewAnim, which onCreate calls before its early return, so onDestroy
     * finds it set.
     */
    private ImageView ivSplash;

    @NonNull
    @Override
    protected BAC<ActivitySplashBinding> newAC() {
        return new BAC<>(this, R.layout.activity_splash, null, this);
    }


    /****
     * 添加动画
     */
    private void setImageviewAnim() {
        ivSplash = findViewById(R.id.iv_splash);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        ivSplash.startAnimation(animation);
    }


    /****
     *  动画移除
     */
    @Override
    protected void onDestroy() {
        ivSplash.clearAnimation();
        super.onDestroy();
    }


    /**
     * This hook and the two below all return false for this screen; dispatchNextPage does its own
     * login check through SecurityContextHolder.
     */
    @Override
    protected boolean listenCameraState() {
        return false;
    }

    @Override
    protected boolean listenBluetoothState() {
        return false;
    }

    @Override
    protected boolean forceAuthenticated() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 安装启动屏
        SplashScreen. installSplashScreen(this);
        // installSplashScreen has to run before super.onCreate, as the AndroidX splash screen
        // library requires.
        super.onCreate(savedInstanceState);
        // 设置导航栏颜色
        SystemBarUtil.INSTANCE.setNavigationBarColor(getWindow(), getResources().getColor(R.color.black));
        // 添加图片动画
        setImageviewAnim();
        // When this activity is not the root of its task, it closes at once and no routing is
        // scheduled. The logo animation has already started by then, so ivSplash is not null in
        // onDestroy.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // If loading has already finished, routing waits 500 ms. Otherwise the observer waits for
        // a non-null value and then waits 1000 ms. In both cases the timer ticks on the io
        // scheduler and the result is delivered on the main thread.
        if (MainService.getLoadedLiveData().getValue() != null) {
            Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> dispatchNextPage());
        } else {
            MainService.getLoadedLiveData().observe(this, loaded -> {
                // A null value means loading is not done, so nothing is scheduled yet. The
                // observer is bound to this activity's lifecycle.
                if (loaded == null) {
                    return;
                }
                Observable.timer(1000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> dispatchNextPage());
            });
        }
    }

    /**
     * Left empty without calling super, so the back key does nothing while the splash waits to
     * route.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The checks run in a fixed order and the first one that fails picks the page: the SAPS flag,
     * then login, then complete user info, then a bound device. Example: flag set, logged in, info
     * complete, a device bound, Bluetooth on, bond feature present and the device MAC not paired
     * gives NEXT_PAGE_PAIR. The same case with Bluetooth off gives NEXT_PAGE_HOME.
     */
    private void dispatchNextPage() {
        final SPHelper.Companion sph = SPHelper.Companion;
        if (sph.getBoolean(SapsActivity.SP_ONCE_SAPS, false)) {
            if (SecurityContextHolder.authenticated()) { // 是否登录
                if (User.checkUserInfo(SecurityContextHolder.getUser())) {  // 用户信息是否完善
                    BindDevice bindDevice = DeviceBindManager.getBindDevice();
                    if (bindDevice != null) { // 是否绑定
                        // The pairing page is chosen only when all three conditions hold. If
                        // Bluetooth is off or hasBluetoothBondFeature is false, the user goes home
                        // even with an unpaired device.
                        if (BluetoothSupport.INSTANCE.isBluetoothEnabled()     // 设备是否已配对
                                && DeviceDifferenceManager.hasBluetoothBondFeature()
                                && !DeviceManager.isPaired(bindDevice.deviceMac)) {
                            openNextPage(NEXT_PAGE_PAIR);
                        } else {
                            openNextPage(NEXT_PAGE_HOME);
                        }
                    } else {
                        openNextPage(NEXT_PAGE_BIND);
                    }
                } else {
                    openNextPage(NEXT_PAGE_USER_INFO);
                }
            } else {
                openNextPage(NEXT_PAGE_LOGIN);
            }
        } else {
            openNextPage(NEXT_PAGE_SAPS);
        }
    }

    private void openNextPage(int page) {
        if (NEXT_PAGE_HOME == page) {
            GlobalTaskManager.startMainActivity(this);
        } else if (NEXT_PAGE_GUIDE == page) {
            startActivity(new Intent(this, GuidePageActivity.class));
        } else if (NEXT_PAGE_SAPS == page) {
            startActivity(new Intent(this, DownloadActivity.class));
        } else if (NEXT_PAGE_LOGIN == page) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (NEXT_PAGE_BIND == page) {
            BindDeviceActivity.startActivity(this, false);
        } else if (NEXT_PAGE_PAIR == page) {
            startActivity(new Intent(this, BindDevicePairActivity.class));
        } else if (NEXT_PAGE_USER_INFO == page) {
            startActivity(UserDataActivity.newIntent(this, true));
        }
        // finish runs for every value, including one that matches no branch, so the splash leaves
        // the back stack after routing.
        finish();
    }

}
