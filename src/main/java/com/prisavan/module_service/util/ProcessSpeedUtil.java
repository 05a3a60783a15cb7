/*
 * Reports true when the DeviceManager's task count is zero or less.
 */
package com.prisavan.module_service.util;

import com.prisavan.module_service.device_manager.DeviceManager;

public class ProcessSpeedUtil {
    public static boolean mayFast() {
        return DeviceManager.getTaskCount() <= 0;
    }
}
