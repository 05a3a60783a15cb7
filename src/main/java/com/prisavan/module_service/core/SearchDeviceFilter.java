/*
 * A single-method test that accepts or rejects a Device by returning a boolean.
 */
package com.prisavan.module_service.core;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

public interface SearchDeviceFilter {
    public boolean filtrate(Device device);
}
