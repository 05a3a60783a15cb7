/*
 * Wraps a payload in the watch's command frame: a caller creates a builder with command and flag,
 * may set a payload, then calls build for the bytes to send.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

/**
 * Builds a command frame: 0x6f, command, flag, payload length (2 bytes, low first), payload, 0x8f.
 * The fixed frames of the Get tasks follow the same layout with a one-byte payload.
 */
public class ProtocolDataBuilder {
    private final byte cmd;
    private final byte flag;
    /**
     * Empty by default, so build works without setData and gives a frame with length 0.
     */
    private byte[] data = new byte[0];

    public ProtocolDataBuilder(byte cmd, byte flag) {
        this.cmd = cmd;
        this.flag = flag;
    }

    public ProtocolDataBuilder setData(byte[] data) {
        this.data = data;
        return this;
    }

    public byte[] build() {
        // Six framing bytes surround the payload (start, command, flag, two length bytes, end), so
        // an empty payload gives a 6-byte frame.
        byte[] frame = new byte[data.length + 6];
        frame[0] = (byte) 0x6f;
        frame[1] = cmd;
        frame[2] = flag;
        // Length is the payload's byte count, for example 300 becomes 0x2c 0x01.
        System.arraycopy(BytesUtils.intToBytes(data.length, 2), 0, frame, 3, 2);
        System.arraycopy(data, 0, frame, 5, data.length);
        frame[frame.length - 1] = (byte) 0x8f;
        return frame;
    }
}
