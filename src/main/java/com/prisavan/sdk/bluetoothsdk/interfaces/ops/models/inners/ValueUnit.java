/*
 * Parses a record body into type-length-value units. Each unit holds an unsigned type number and
 * its own copy of the data bytes, and valueUnitsWith walks the array once from left to right.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One type-length-value unit of a record: a type byte, a length byte, then that many data bytes.
 */
public class ValueUnit {
    private final int type;
    private final byte[] data;

    public ValueUnit(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Splits bytes into consecutive units. A last unit whose length runs past the end keeps only
     * the bytes present.
     */
    public static List<ValueUnit> valueUnitsWith(byte[] bytes) {
        List<ValueUnit> units = new ArrayList<>();
        int i = 0;
        // The loop needs both the type and the length byte, so a lone trailing byte is ignored and
        // an empty array gives an empty list.
        while (i + 1 < bytes.length) {
            int type = bytes[i] & 0xff;
            int length = bytes[i + 1] & 0xff;
            // For example, bytes 01 03 AA BB CC give type 1 with data AA BB CC, and i moves to 5.
            int end = Math.min(i + 2 + length, bytes.length);
            units.add(new ValueUnit(type, Arrays.copyOfRange(bytes, i + 2, end)));
            i = end;
        }
        return units;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
