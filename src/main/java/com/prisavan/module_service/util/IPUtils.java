package com.prisavan.module_service.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The phone's own address, sent with the bind record.
 */
public class IPUtils {

    /**
     * The first IPv4 address of an interface that is up and not loopback (Wi-Fi or mobile), or
     * null when there is none.
     */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            DeviceLogger.error("【IPUtils】getIpAddress", e);
        }
        return null;
    }
}
