/*
 * Lists every installed package through the activity's PackageManager and writes each app's label
 * and package name to the debug log. Packages with the system flag are logged a second time under
 * a marker line.
 */
package com.prisavan.module_service.util

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import androidx.appcompat.app.AppCompatActivity

class NotificationCheckAppUtils {

    companion object {

        fun getAppInfos(context: AppCompatActivity) {
            val pm: PackageManager? = context.application?.packageManager
            //获取手机内所有应用
            val packageInfoList: MutableList<PackageInfo>? =
                pm?.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES)
            // When the PackageManager or the package list is null, nothing is logged.
            if (packageInfoList!=null){
                for (packageInfo in packageInfoList) {
                    val appName:String = packageInfo.applicationInfo.loadLabel(pm).toString()
                    val packageName = packageInfo.packageName
                    //判断是否为系统预装的应用程序
                    if (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                        Log.d("appInfo", "==flags满足条件==appName=${appName}=packageName=${packageName}")
                    }
                    Log.d("appInfo", "appName=${appName}=packageName=${packageName}")
                }
            }
        }

    }

}
