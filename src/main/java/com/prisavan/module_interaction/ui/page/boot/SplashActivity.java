/*
 * Entry screen that shows the system splash and a fading image, waits one second, then picks one
 * next page from stored state and finishes. dispatchNextPage runs its checks in a fixed order:
 * consent flag, login, user info, bound device, then Bluetooth pairing. The first check that fails
 * picks the page, and openNextPage maps the chosen code to an activity start. An instance that is
 * not the root of its task closes at once.
 */
package com.prisavan.module_interaction.ui.page.boot;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.splashscreen.SplashScreen;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivitySplashBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.account.LoginActivity;
import com.prisavan.module_interaction.ui.page.account.UserDataActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDevicePairActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.ui.util.SystemBarUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends MyBaseActivity<BAC<ActivitySplashBinding>> {

    /**
     * Set in setImageviewAnim and cleared in onDestroy.
     */
    private ImageView ivSplash;

    @Override
    protected BAC<ActivitySplashBinding> newAC() {
        return new BAC<>(this, R.layout.activity_splash,null,this);
    }

    /**
     * Codes passed from dispatchNextPage to openNextPage; only their identity matters.
     */
    private static final int NEXT_PAGE_HOME = 1;
    private static final int NEXT_PAGE_GUIDE = 2;
    private static final int NEXT_PAGE_SAPS = 3;
    private static final int NEXT_PAGE_LOGIN = 4;
    private static final int NEXT_PAGE_BIND = 5;
    private static final int NEXT_PAGE_PAIR = 6;
    private static final int NEXT_PAGE_USER_INFO = 7;

    private void setImageviewAnim() {
        ivSplash =  findViewById(R.id.iv_splash);
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        ivSplash.startAnimation(anim);
    }

    @Override
    protected void onDestroy() {
        ivSplash.clearAnimation();
        super.onDestroy();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The splash-screen library must be installed before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        SystemBarUtil.INSTANCE.setNavigationBarColor(getWindow(),getResources().getColor(R.color.black));
        // Runs before the task-root check, so ivSplash is set even when the activity finishes
        // right away; onDestroy dereferences it unconditionally.
        setImageviewAnim();
        // Other activities already sit below this one in the task, so it closes instead of running
        // the routing a second time.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // The timer emits once after one second. Observing on the main thread lets
        // dispatchNextPage start activities from the callback.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> dispatchNextPage());

    }
    private void dispatchNextPage() {
        // Example: with consent stored, a logged-in user, complete user info, a bound device,
        // Bluetooth on, the bond feature present and the MAC not paired, the result is the pair
        // page. With Bluetooth off, the same state goes straight home and skips the pairing check.
        if (SPHelper.Companion.getBoolean(SapsActivity.SP_ONCE_SAPS,false)) {
            if (SecurityContextHolder.authenticated()) {
                User user = SecurityContextHolder.getUser();
                if (User.checkUserInfo(user)) {
                    BindDevice bindDevice = DeviceBindManager.getBindDevice();
                    if (bindDevice != null) {
                        if (BluetoothSupport.INSTANCE.isBluetoothEnabled()) {
                            // Pairing is required only when the device reports the bond feature;
                            // otherwise a bound device is enough to go home.
                            if (DeviceDifferenceManager.hasBluetoothBondFeature() && !DeviceManager.isPaired(bindDevice.deviceMac)) {
                                openNextPage(NEXT_PAGE_PAIR);
                            } else {
                                openNextPage(NEXT_PAGE_HOME);
                            }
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

    /**
     * Each branch, and an unknown code, ends in finish, so the splash leaves the back stack once
     * routing is done.
     */
    private void openNextPage(int nextPage) {
        if (NEXT_PAGE_HOME == nextPage) {
            GlobalTaskManager.startMainActivity(this);
        } else if (NEXT_PAGE_GUIDE == nextPage) {
            startActivity(new Intent(this, GuidePageActivity.class));
        } else if (NEXT_PAGE_SAPS == nextPage) {
            startActivity(new Intent(this, SapsActivity.class));
        } else if (NEXT_PAGE_LOGIN == nextPage) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (NEXT_PAGE_BIND == nextPage) {
            BindDeviceActivity.startActivity(this,false);
        } else if (NEXT_PAGE_PAIR == nextPage) {
            startActivity(new Intent(this, BindDevicePairActivity.class));
        } else if (NEXT_PAGE_USER_INFO == nextPage) {
            startActivity(UserDataActivity.newIntent(this, true));
        }
        finish();
    }

    /**
     * Back is ignored while the splash waits for its timer.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected boolean forceAuthenticated() {
        return false;
    }

    @Override
    protected boolean listenBluetoothState() {
        return false;
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }
}
