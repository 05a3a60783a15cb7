/*
 * Reports whether background work is running in one of two ways: isQJSOTAServiceRunning defers to
 * SifliDFUService.isDfuBusy(), while isServiceRunning scans the services listed by ActivityManager
 * for a matching class name.
 */
package com.prisavan.module_service.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.sifli.siflidfu.SifliDFUService;
import com.cydetro.android.scaffold.app.Scaffold;

import java.util.List;

public class ServiceManager {

    public static boolean isQJSOTAServiceRunning() {
        return SifliDFUService.isDfuBusy();
    }

    /**
     * 判断某个服务是否正在运行的方法
     *
     * @param mClass
     *            服务的类
     * @return true代表正在运行，false代表服务没有正在运行
     */
    public static boolean isServiceRunning(Class mClass) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) Scaffold.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry the system will return, so no match is missed by
        // a list limit.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            // Logs every scanned service name at error level, so a long list floods the log.
            Log.e("ServiceManager", "==service_name==" + serviceList.get(i).service.getClassName().toString());
            // Matches the fully qualified name from Class.getName(); the loop stops at the first
            // match.
            if (mClass.getName().equals(serviceList.get(i).service.getClassName())) {
                isRunning = true;
                Log.e("ServiceManager", mClass.getName() + " running=" + isRunning);
                break;
            }
        }
        return isRunning;
    }

}
