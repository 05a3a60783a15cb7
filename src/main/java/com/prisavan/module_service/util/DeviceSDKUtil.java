package com.prisavan.module_service.util;

/**
 * SDK工具类
 *
 */
public class DeviceSDKUtil {
    /**
     * 判断指定索引的bit是否为1
     *
     * @param data  字节数组
     * @param index bit索引 注 低位在前, 0-7 bit0-7
     */
    public static boolean isBitSet(byte[] data, int index) {
        // Bits are counted from the lowest bit of each byte: index 10 tests bit 2 of data[1]. An
        // index past the array throws ArrayIndexOutOfBoundsException.
        return (data[index / 8] & (1 << (index % 8))) != 0;
    }

    public static final int SUPPORT_MUSIC = 64;
    public static final int SUPPORT_PICTURE = 66;
}
