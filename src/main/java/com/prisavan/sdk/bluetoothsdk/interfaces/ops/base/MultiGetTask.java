/*
 * Gathers a fixed number of query replies into a list of payload arrays. parse appends each chunk
 * to recvBytes and checks the 0x6f lead byte, the echoed command byte and the declared length.
 * When a frame's size equals that length plus 6, it calls refresh, stores the payload from byte 5
 * up to the last byte, clears the buffer and returns DONE only once count payloads are stored. A
 * bad lead or command byte, or an oversize buffer, ends in ERROR.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.base;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BaseInterfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析设备返回的查询类数据的任务
 */

public class MultiGetTask extends Task {

    private byte[] recvBytes;
    /**
     * Payload byte arrays in arrival order, typed as Object; getRecvBytesList returns this same
     * list object.
     */
    private List<Object> recvBytesList = new ArrayList<>();
    /**
     * Number of frames expected. DONE needs the list size to equal it exactly, and after each add
     * the size is at least 1, so a count of 0 or less is never reached.
     */
    private int count;

    public MultiGetTask(BaseInterfaceCallback callback, int count) {
        super(callback);
        this.count = count;
    }


    @Override
    public byte[] sendBytes() {
        return new byte[0];
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        if (bytes == null) {
            BleLog.e("parse bytes is null");
            // Unlike GetTask, a null chunk fails the task instead of waiting.
            return DataParseState.ERROR;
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

        if (recvBytes.length < 6) {
            BleLog.e("recvBytes length less than 6");
            return DataParseState.ERROR;
        }

        byte[] sent = sendBytes();
        if (sent == null || sent.length < 2) {
            BleLog.e("sendBytes length less than 2");
            return DataParseState.ERROR;
        }

        if (recvBytes[0] != 0x6f || (recvBytes[1] != sent[1])) {
            BleLog.e("recvBytes error:" + HexUtil.encodeHexStr(recvBytes));
            return DataParseState.ERROR;
        } else {
            // 解析是否全部传输
            int length = BytesUtils.bytesToInt(recvBytes, 3, 4);
            // 检查是否全部接收
            if (recvBytes.length == length + 6) {
                // With count 3, the first two complete frames return UNDONE and the third returns
                // DONE.
                refresh();
                recvBytesList.add(getBusinessBytes());
                // Reset so that the next frame's chunks start a fresh buffer. Bytes beyond one
                // frame within the same chunk make the buffer oversize, which yields ERROR.
                recvBytes = null;
                if (recvBytesList.size() == count) {
                    return DataParseState.DONE;
                } else {
                    return DataParseState.UNDONE;
                }
            } else if (length < 0 || recvBytes.length > length + 6) {
                BleLog.e("recvBytes length error:" + HexUtil.encodeHexStr(recvBytes));
                return DataParseState.ERROR;
            } else {
                return DataParseState.UNDONE;
            }
        }
    }

    private byte[] getBusinessBytes() {
        byte[] payload = new byte[recvBytes.length - 6];
        System.arraycopy(recvBytes, 5, payload, 0, recvBytes.length - 6);
        return payload;
    }

    public List<Object> getRecvBytesList() {
        return recvBytesList;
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
