/*
 * Checks a server for a newer Android app version and shows an upgrade dialog. checkUpgradeInfo
 * runs on an I/O thread, fetches and validates the upgrade info, and stores it in a static field
 * and a LiveData. If the remote version is newer and either the check is manual or that version
 * pairing was not dismissed before, it blocks until showDialog finishes on the main thread.
 * showDialog reads the same static field, so it must come after setUpdateAppInfo. compareVersion
 * compares dotted numeric versions.
 */
package com.prisavan.module_interaction.core;

import android.content.Intent;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.AppUpgradeInfo;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.AppUpgradeRemote;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.PackageHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.SPUtils;

public class AppUpgradeManager {
    /**
     * Name of the SPUtils store that remembers which upgrade the user dismissed; VERSION is the
     * key inside it.
     */
    public static final String UPGRADE_TAG = "com.prisavan.AppUpgradeManager";

    public static final String VERSION = "version";

    /**
     * Shared between checkUpgradeInfo and showDialog; after a check it is null unless a newer
     * version was found.
     */
    private static AppUpgradeInfo appUpgradeInfo;

    private static final MutableLiveData<AppUpgradeInfo> appUpgradeInfoMutableLiveData = new MutableLiveData<>();

    public static AppUpgradeInfo getAppUpgradeInfo() {
        return appUpgradeInfo;
    }

    public static MutableLiveData<AppUpgradeInfo> getAppUpgradeInfoLiveData(){
        return appUpgradeInfoMutableLiveData;
    }

    /**
     * postValue lets this be called from the I/O thread used by checkUpgradeInfo.
     */
    public static void setUpdateAppInfo(AppUpgradeInfo appUpgradeInfo) {
        AppUpgradeManager.appUpgradeInfo = appUpgradeInfo;
        appUpgradeInfoMutableLiveData.postValue(appUpgradeInfo);
    }

    /**
     * 检查app升级信息
     *
     * @param manual true：手动触发检查；false：自动触发检查
     */
    public static Completable checkUpgradeInfo(FragmentActivity activity, boolean manual) {
        return Completable.create(emitter -> {
            try {
                // A blocking call on the io scheduler with a 15-second timeout; a timeout or
                // network failure throws and reaches onError below.
                RemoteResponse remoteResponse = RetrofitClient.retrofit().create(AppUpgradeRemote.class)
                        .checkUpgrade(Environment.server().customer_code, Environment.server().name_for_upgrade, ResourceUtils.getString(R.string.upgrade_language))
                        .timeout(15, TimeUnit.SECONDS)
                        .blockingGet();
                if (remoteResponse.isOk()) {
                    // Cleared first, so a check that finds no newer version leaves no stale info
                    // from an earlier check.
                    setUpdateAppInfo(null);
                    AppUpgradeInfo info = AppUpgradeRemote.getResponseBody((Map) remoteResponse.getData());
                    if (verifyAppUpdateInfo(info)) {
                        String remoteVersion = info.androidVo.version;
                        String currVersion = PackageHelper.INSTANCE.getMyPackageInfo().versionName;
                        // 如果服务器版本大于当前版本，显示升级弹框
                        if (compareVersion(remoteVersion, currVersion)) {
                            setUpdateAppInfo(info);
                            // The stored value is the current and remote versions joined together,
                            // written when the user taps cancel; e.g. current 1.2.0 and remote
                            // 1.3.0 store "1.2.01.3.0". An automatic check skips the dialog when
                            // the value matches; a manual check always shows it.
                            String versionCode = SPUtils.getInstance(UPGRADE_TAG).getString(VERSION);
                            if (manual || !versionCode.equals(currVersion + remoteVersion)) {
                                // Waits on this I/O thread until the dialog signals completion, so
                                // the returned Completable ends only after the user acts on the
                                // dialog.
                                showDialog(activity, manual).blockingAwait();
                            }
                        }
                    }
                    emitter.onComplete();
                } else {
                    // A non-OK response becomes an error, so callers see it in onError rather than
                    // as completion.
                    throw new IllegalStateException("app.upgrades() error [code = " + remoteResponse.getCode() + "]");
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Reads the static appUpgradeInfo, so that must be set before this is called. Completes when
     * the dialog closes, the store link is opened or the store link is not a valid URL.
     */
    public static Completable showDialog(FragmentActivity activity, boolean manual) {
        return Completable.create(emitter -> {
            try {
                // The dialog is cancelable only for manual checks, and the whole Completable is
                // subscribed on the main thread because it builds views.
                DialogSupport.customDialog(activity)
                        .setViewLayoutResId(R.layout.view_upgrade_dialog)
                        .setViewBinder((dialog, view) -> {
                            TextView tv_version = view.findViewById(R.id.dialog_upgrade_tv_version);
                            String version = appUpgradeInfo.androidVo.version;
                            tv_version.setText("v" + appUpgradeInfo.androidVo.version);

                            TextView tv_msg = view.findViewById(R.id.dialog_upgrade_tv_msg);
                            tv_msg.setText(appUpgradeInfo.androidVo.updateContent);
                            tv_msg.setMovementMethod(ScrollingMovementMethod.getInstance());

                            MaterialButton btn_cancel = view.findViewById(R.id.dialog_upgrade_btn_cancel);
                            MaterialButton btn_update = view.findViewById(R.id.dialog_upgrade_btn_update);

                            //强制更新的版本
                            String forceUpdateVersion = appUpgradeInfo.androidVo.forceUpdateVersion;
                            // When no forced version is set, the remote version is used in its
                            // place, so a remote version newer than the installed one hides
                            // cancel; e.g. remote 2.0 with an empty forced version and installed
                            // 1.9 compares 2.0 against 1.9.
                            if (forceUpdateVersion == null || forceUpdateVersion.isEmpty()) {
                                forceUpdateVersion = version;
                            }
                            //判断app当前版本是否小于强制更新版本
                            String curVersion = PackageHelper.INSTANCE.getMyPackageInfo().versionName;
                            // Cancel is hidden when the installed version is below the forced
                            // version, leaving update as the only button.
                            if (compareVersion(forceUpdateVersion, curVersion)) {
                                btn_cancel.setVisibility(View.GONE);
                            }

                            // Only cancel records the dismissal; closing the dialog any other way
                            // stores nothing, so a later automatic check shows the dialog again.
                            btn_cancel.setOnClickListener(v -> {
                                dialog.dismiss();
                                emitter.onComplete();
                                // 保存版本信息
                                SPUtils.getInstance(UPGRADE_TAG).put(VERSION, curVersion+version);
                            });

                            // The update button leaves the dialog open and completes the emitter
                            // only after starting the view intent.
                            btn_update.setOnClickListener(v -> {
                                try {
                                    Uri uri = Uri.parse(appUpgradeInfo.androidVo.qqUrl);
                                    // qqUrl is the default; any default-locale country other than
                                    // that of Locale.CHINA switches to googlePlayUrl, e.g. a US
                                    // locale opens googlePlayUrl.
                                    if (!Locale.CHINA.getCountry().equals(Locale.getDefault().getCountry())) {
                                        uri = Uri.parse(appUpgradeInfo.androidVo.googlePlayUrl);
                                    }
                                    // An invalid URL completes without opening anything instead of
                                    // reporting an error.
                                    if (URLUtil.isValidUrl(uri.toString())) {
                                        Intent intent = new Intent();
                                        try {
                                            intent.setAction("android.intent.action.VIEW");
                                            intent.setData(uri);
                                            activity.startActivity(intent);
                                            emitter.onComplete();
                                        } catch (Exception e) {
                                            emitter.onError(e);
                                        }
                                    } else {
                                        emitter.onComplete();
                                    }
                                } catch (Exception e) {
                                    emitter.onError(e);
                                }
                            });
                            // Completing on detach covers the dialog closing by any path; once the
                            // emitter has terminated, later onComplete calls are ignored.
                            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                @Override
                                public void onViewAttachedToWindow(View v) {
                                }

                                @Override
                                public void onViewDetachedFromWindow(View v) {
                                    emitter.onComplete();
                                }
                            });
                            return Unit.INSTANCE;
                        })
                        .setCancelable(manual)
                        .show();
            } catch (Exception e) {
                Logger.Companion.error(e);
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 判断服务器返回的版本号是不是比当前版本号高
     */
    public static boolean compareVersion(String v1, String v2) {
        // Returns true only when v1 is strictly newer than v2; equal strings return false without
        // parsing, and both arguments must be non-null.
        if (v1.equals(v2)) {
            return false;
        } else {
            // Splits on literal dots; each segment that gets compared must parse as an int.
            String[] v1Array = v1.split("\\.");
            String[] v2Array = v2.split("\\.");
            int v1Len = v1Array.length;
            int v2Len = v2Array.length;
            try {
                int difference = 0;
                int i;
                // Compares segment by segment and stops at the first difference; e.g. "1.2.10"
                // against "1.2.9" reaches 10 - 9 = 1 and returns true, so segments compare as
                // numbers, not as text.
                for (i = 0; i < Math.min(v1Len, v2Len); ++i) {
                    difference = Integer.parseInt(v1Array[i]) - Integer.parseInt(v2Array[i]);
                    if (difference != 0) {
                        break;
                    }
                }

                // When all shared segments match, v1 is newer only if one of its extra segments is
                // above zero: "1.2.1" against "1.2" is true, while "1.2.0" against "1.2" and "1.2"
                // against "1.2.1" are false.
                if (difference == 0) {
                    // 公共部分相同时，比较多出的段
                    for (int j = i; j < v1Array.length; ++j) {
                        if (Integer.parseInt(v1Array[j]) > 0) {
                            return true;
                        }
                    }

                    for (; i < v2Array.length; ++i) {
                        if (Integer.parseInt(v2Array[i]) > 0) {
                            return false;
                        }
                    }

                    return false;
                }

                return difference > 0;
            } catch (Exception e) {
                // A non-numeric segment, such as a suffix, throws NumberFormatException, and the
                // versions are then treated as not newer.
                Logger.Companion.error(e);
                return false;
            }
        }
    }

    /**
     * Requires the info, its androidVo and a non-empty version string before any version
     * comparison is made.
     */
    private static boolean verifyAppUpdateInfo(AppUpgradeInfo info) {
        return info != null && info.androidVo != null && !info.androidVo.version.isEmpty();
    }
}
