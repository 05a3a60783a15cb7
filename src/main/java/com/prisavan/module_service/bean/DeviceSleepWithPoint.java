/*
 * Bundles one DeviceSleep with its list of DeviceSleepPoint entries. It has no equals, so two
 * bundles are equal only when they are the same object. Its toString prints every point in the
 * list.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceSleepWithPoint implements Serializable {

    public DeviceSleep sleep;
    public List<DeviceSleepPoint> sleepPoints;

    @Override
    public String toString() {
        return "DeviceSleepWithPoint{" +
                "sleep=" + sleep +
                ", sleepPoints=" + sleepPoints +
                '}';
    }
}
