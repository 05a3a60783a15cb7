// Stand-in for the SiFli core library (vendor SDK, not served): byte helpers.
package com.sifli.siflicore.util;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class ByteUtil {
    /** The low 16 bits of value, low byte first: 0x8005 gives {0x05, 0x80}. */
    public static byte[] intTo2Bytes(int value) {
        return BytesUtils.intToBytes(value, 2);
    }
}
