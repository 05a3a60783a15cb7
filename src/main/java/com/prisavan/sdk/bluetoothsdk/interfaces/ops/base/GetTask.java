/*
 * Collects a device reply to a query command across incoming chunks and decides when it is
 * complete. Each parse call appends the chunk to recvBytes, then checks the buffer's size, the
 * echoed command byte against sendBytes()[1], the 0x6f lead byte and the declared length. After
 * DONE, getBusinessBytes yields the payload.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.base;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BaseInterfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

/**
 * 解析设备返回的查询类数据的任务
 */

public class GetTask extends Task {

    /**
     * Null until the first chunk, and reset to null when the command byte does not match.
     */
    private byte[] recvBytes;

    public GetTask(BaseInterfaceCallback callback) {
        super(callback);
    }

    @Override
    public byte[] sendBytes() {
        // An empty array fails the sent-length check in parse unless this method is overridden.
        return new byte[0];
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        if (bytes == null) {
            return DataParseState.UNDONE;
        }

        if (recvBytes == null) {
            recvBytes = new byte[bytes.length];
            System.arraycopy(bytes, 0, recvBytes, 0, bytes.length);
        } else {
            byte[] newBytes = new byte[recvBytes.length + bytes.length];
            System.arraycopy(recvBytes, 0, newBytes, 0, recvBytes.length);
            System.arraycopy(bytes, 0, newBytes, recvBytes.length, bytes.length);
            this.recvBytes = newBytes;
        }
        // Checked after appending, so a buffer under 6 bytes is reported as ERROR rather than
        // waiting for more chunks.
        if (recvBytes.length < 6) {
            BleLog.e("GetTask Parse Length Error:");
            BleLog.e("Send:" + HexUtil.encodeHexStr(sendBytes()));
            BleLog.e("Recv:" + HexUtil.encodeHexStr(recvBytes));
            return DataParseState.ERROR;
        }
        byte[] sent = sendBytes();
        if (sent == null || sent.length < 2) {
            return DataParseState.ERROR;
        }
        if (recvBytes[1] != sent[1]) {
            BleLog.e("GetTask Parse Error UNDONE:");
            BleLog.e("Send:" + HexUtil.encodeHexStr(sent));
            BleLog.e("Recv:" + HexUtil.encodeHexStr(recvBytes));
            recvBytes = null;
            // 操作码不匹配，丢弃已收数据并继续等待
            return DataParseState.UNDONE;
        }
        if (recvBytes[0] != 0x6f) {
            BleLog.e("GetTask Parse Recv Error:");
            BleLog.e("Send:" + HexUtil.encodeHexStr(sent));
            BleLog.e("Recv:" + HexUtil.encodeHexStr(recvBytes));
            return DataParseState.ERROR;
        } else {
            // 解析是否全部传输
            int length = BytesUtils.bytesToInt(recvBytes, 3, 5);
            // 检查是否全部接收
            if (recvBytes.length == length + 6) {
                // A frame is the first 5 bytes, the payload and 1 trailing byte. A declared length
                // of 10 completes at 16 bytes, stays UNDONE at 12 and is ERROR at 20.
                return DataParseState.DONE;
            } else if (length < 0 || recvBytes.length > length + 6) {
                BleLog.e("GetTask Parse Length Error:");
                BleLog.e("Send:" + HexUtil.encodeHexStr(sent));
                BleLog.e("Recv:" + HexUtil.encodeHexStr(recvBytes));
                return DataParseState.ERROR;
            } else {
                return DataParseState.UNDONE;
            }
        }
    }

    public byte[] getBusinessBytes() {
        // Call only after DONE. With 16 received bytes it copies bytes 5 to 14, dropping the first
        // 5 bytes and the last byte, and it throws if recvBytes was reset to null.
        byte[] payload = new byte[recvBytes.length - 6];
        System.arraycopy(recvBytes, 5, payload, 0, recvBytes.length - 6);
        return payload;
    }

    @Override
    protected void done() {
        super.done();
    }

    @Override
    public void failed(int code) {
        if (getCallback() != null) {
            getCallback().onFail(code);
        }
        clear();
    }

}
