/*
 * On process start, once the base class has run, sets up the service, interaction and app managers
 * in that order. It then cancels any unique work named YG_LogUploadWorker. If one manager's setup
 * throws, the error is logged and the managers after it are skipped, but the app keeps starting.
 */
package com.prisavan.ufit;

import android.app.Application;

import androidx.work.WorkManager;

import com.prisavan.module_interaction.app.InteractionManager;
import com.prisavan.module_service.app.ServiceManager;
import com.prisavan.ufit.app.AppManager;
import com.prisavan.ufit.app.EnvironmentImpl;
import com.prisavan.ufit.app.GlobalTaskManagerImpl;
import com.cydetro.android.scaffold.support.logger.Logger;

import me.goldze.mvvmhabit.base.BaseApplication;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initializeManager();
        cancelOldLogUploader(this);
    }

    private void initializeManager() {
        try {
            ServiceManager.initialize(this, new GlobalTaskManagerImpl(), new EnvironmentImpl());
            InteractionManager.initialize(this);
            AppManager.initialize(this);
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * 兼容旧版本，取消未完成的日志上传任务
     */
    private void cancelOldLogUploader(Application application) {
        try {
            // Cancelling a name with no pending work does nothing. Any exception here, such as
            // WorkManager not being initialised, is ignored so that start-up continues.
            WorkManager.getInstance(application).cancelUniqueWork("YG_LogUploadWorker");
        } catch (Exception ignored) {
        }
    }

}
