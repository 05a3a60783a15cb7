/*
 * Refreshes a step-count notification every minute, comparing today's steps with yesterday's for
 * the logged-in user's bound device. One lazily created instance runs MyRunnable on the thread
 * provided by ThreadHandlerScheduler, and each run ends, whatever happened, by scheduling the next
 * run 60000 ms later through that instance. A run posts nothing while phone finding or a watch OTA
 * holds the notification, or when there is no user or bound device.
 */
package com.prisavan.module_interaction.schedule;

import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.schedule.ThreadHandlerScheduler;

import java.util.Date;
import java.util.List;

public class StepNotificationScheduler extends ThreadHandlerScheduler {

    private static StepNotificationScheduler _instance;

    /**
     * Synchronized so concurrent callers, including the runnable's finally block, get the same
     * single instance.
     */
    public synchronized static StepNotificationScheduler instance() {
        if (_instance == null) {
            _instance = new StepNotificationScheduler("StepNotificationScheduler");
        }
        return _instance;
    }

    private StepNotificationScheduler(String name) {
        super(name, new MyRunnable());
    }

    /**
     * Static nested class, so it holds no reference to the scheduler and reaches it through
     * instance() instead.
     */
    private static class MyRunnable implements Runnable {
        public MyRunnable() { }

        @Override
        public void run() {
            try {
                // Both flags are read afresh on every run, so posting resumes by itself once they
                // clear.
                boolean findingPhone = MainNotificationComponent.FINDING_PHONE.get();
                boolean otaIngWatch = MainNotificationComponent.OTA_ING_WATCH.get();
                if (findingPhone || otaIngWatch) {
                    Logger.Companion.info("[StepNotificationScheduler] 通知栏被占用：findingPhone = " + findingPhone + ", otaIngWatch = " + otaIngWatch);
                    return;
                }
                User user = SecurityContextHolder.getUser();
                if (user == null) {
                    Logger.Companion.info("[StepNotificationScheduler] 未找到登录用户");
                    return;
                }
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    Logger.Companion.info("[StepNotificationScheduler] 未找到绑定设备");
                    return;
                }

                long todaySteps = 0;
                long yesterdaySteps = 0;
                Date now = new Date();
                // The query window runs from the start of yesterday up to the start of tomorrow,
                // covering two whole calendar days.
                long yesterdayTime = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.yesterday(now)).getTime();
                long todayTime = DateHelper.INSTANCE.clearTime(now).getTime();
                long tomorrowTime = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(now)).getTime();
                // blockingGet runs the query on the scheduler's thread, and the run waits for it.
                List<DeviceSport> deviceSportList = DatabaseManager.database().sportLocal().select(user.id, bindDevice.deviceId, yesterdayTime, tomorrowTime).blockingGet();
                for (DeviceSport deviceSport : deviceSportList) {
                    // A record before today's midnight counts as yesterday, anything else as
                    // today; a record with a null time also lands in today. E.g. yesterday 23:00
                    // counts as yesterday, today 00:05 as today.
                    if (deviceSport.time != null && deviceSport.time < todayTime) {
                        // A null step count adds 0 rather than failing the unboxing.
                        yesterdaySteps += (deviceSport.step != null ? deviceSport.step : 0L);
                    } else {
                        todaySteps += (deviceSport.step != null ? deviceSport.step : 0L);
                    }
                }

                // The same constant id is passed on every run.
                MainNotificationComponent.notify(Scaffold.getContext(), 28256,
                        MainNotificationComponent.createStepNotification(Scaffold.getContext(), todaySteps, yesterdaySteps));
            } catch (Exception e) {
                // Errors are logged and swallowed, so a failing run still reaches the finally
                // block and keeps the loop alive.
                Logger.Companion.error("[StepNotificationScheduler] catch error", e);
            } finally {
                StepNotificationScheduler scheduler = StepNotificationScheduler.instance();
                // 60000 ms is one minute; rescheduling here means each run fixes the time of the
                // next.
                scheduler.scheduleDelayed(60000);
            }
        }
    }
}
