/*
 * Configures the scaffold library's logging and sound playback and runs start-up tasks in
 * onInitialized. configure sets the file log threshold to INFO, silences the yg_logger_scaffold
 * logger, renames uploaded logs and registers one raw sound in the global sound pool.
 * onInitialized deletes expired logs and mounts the logcat dumper. It installs crash handling only
 * when the SapsActivity preference flag is true.
 */
package com.prisavan.ufit;

import android.content.Context;

import com.prisavan.module_interaction.scaffold.MyLogUploader;
import com.prisavan.module_interaction.ui.page.boot.SapsActivity;
import com.prisavan.module_service.core.LogcatDumper;
import com.tencent.bugly.crashreport.CrashReport;
import com.cydetro.android.scaffold.app.ScaffoldBoot;
import com.cydetro.android.scaffold.app.ScaffoldConfig;
import com.cydetro.android.scaffold.app.ScaffoldInitializer;
import com.cydetro.android.scaffold.core.ApplicationCrashHandler;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.support.logger.LogLevel;
import com.cydetro.android.scaffold.support.media.GlobalSoundPoolOption;
import com.cydetro.android.scaffold.support.media.ResourceSound;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

public class MyScaffoldInitializer extends ScaffoldInitializer {

    @Override
    protected void configure(final Context context, final ScaffoldConfig config) {
        // 功能配置
        config.logger(opt -> {
            opt.setLogFileMaxLife(15);
            // 允许记录INFO以上日志
            opt.setFileAppenderLevel(LogLevel.INFO);
            // 修改自定义日志配置
            opt.logger("yg_logger_scaffold", loggerConfigOption -> {
                // 不打印console
                loggerConfigOption.setConsoleAppenderEnabled(false);
                // 不写入文件
                loggerConfigOption.setFileAppenderEnabled(false);
                // Each callback is a Kotlin function type, so when written as a Java lambda it
                // must return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
            // 为上传的日志名字添加APP前缀
            opt.setUploader(new MyLogUploader(){
                @Override
                public void upload(String date, InputStream inputStream) {
                    // Only the name changes: a date string d is uploaded as "ufit_" + d, and the
                    // stream passes to MyLogUploader unchanged.
                    super.upload("ufit_" + date, inputStream);
                }
            });
            return Unit.INSTANCE;
        });
        config.media(opt -> {
            // 默认SoundPool配置
            opt.setGlobalSoundPoolOption(new GlobalSoundPoolOption(1, 4, 0, 1, new ArrayList<>(Arrays.asList(new ResourceSound[] {
                new ResourceSound(1, context, R.raw.sound_find_phone),
            }))));
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onInitialized(final Context context) {
        // 清理过期日志缓存文件
        ScaffoldBoot.INSTANCE.bootDeleteExpiredLog();
        // 系统日志监听器启动
        LogcatDumper.INSTANCE.mount();
        // 安装异常捕获处理器
        final Boolean onceInstalled = SPHelper.Companion.getBoolean(SapsActivity.SP_ONCE_SAPS, false);
        // The flag defaults to false, so crash handling stays off until it has been saved as true.
        // After that, the crash handler and crash reporting are always set up together.
        if (onceInstalled) {
            ApplicationCrashHandler.INSTANCE.install();
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
        }
    }

}
