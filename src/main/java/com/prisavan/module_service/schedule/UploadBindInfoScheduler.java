/*
 * Uploads the device binding info about once a minute. start queues an immediate run, and each run
 * queues the next one 60 seconds later in its finally block, whether or not the upload worked. The
 * scheduler instance is created lazily under a lock by instance().
 */
package com.prisavan.module_service.schedule;

import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.support.schedule.ThreadHandlerScheduler;

public class UploadBindInfoScheduler extends ThreadHandlerScheduler {
    private static UploadBindInfoScheduler _instance;

    public static void start() {
        // There is no started flag here, so each call to start goes through enqueueWork again and
        // queues an immediate run.
        enqueueWork(0);
        DeviceLogger.info("【UploadBindInfoTask】 开始调度...");
    }

    public synchronized static UploadBindInfoScheduler instance() {
        if (_instance == null) {
            _instance = new UploadBindInfoScheduler("UploadBindInfoTask");
        }
        return _instance;
    }

    private static void enqueueWork(long delayMillis) {
        instance().cancel();

        if (delayMillis > 0) {
            instance().scheduleDelayed(delayMillis);
        } else {
            instance().schedule();
        }
        DeviceLogger.info("【UploadBindInfoTask】 已开始上传绑定数据任务");
    }


    private UploadBindInfoScheduler(String name) {
        super(name, new MyRunnable());
    }

    public void cancelThenSchedule() {
        cancel();
        schedule();
    }

    private static class MyRunnable implements Runnable {

        @Override
        public void run() {
            try {
                DeviceLogger.info("【UploadBindInfoTask】上传绑定数据...");
                // The upload is subscribed without waiting for it, so the 60-second delay is
                // counted from when the upload starts, not from when it ends.
                DeviceBindManager.uploadBindInfo().subscribe(() -> {
                    DeviceLogger.info("【UploadBindInfoTask】上传完成");
                }, e1 -> {
                    DeviceLogger.error("【UploadBindInfoTask】上传失败,", e1);
                });
            } catch (Exception e) {
                DeviceLogger.error("【UploadBindInfoTask - 上传绑定数据】 上传绑定数据失败 : " + e);
            } finally {
                enqueueWork(60000);
            }
        }
    }
}
