/*
 * Runs a firmware upload over BLE through one shared controller. start asks the SDK to enter OTA
 * mode using the first image's 4-byte address. upload then announces the total length. Each device
 * reply passed to otaRecvData picks the next command: settings (0x02), then 2048-byte pieces sent
 * in batches of up to 20 MTU-sized packets, then a CRC check (0x04) per image, and 0x05 after the
 * last image. Commands and data packets use two characteristics, and a main-looper handler carries
 * progress, timeout and success messages; callbackFailed and callbackSuccess both clear the
 * working flag, timer, connection listener and stored callback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ota;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.BleManager;
import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCodeCorrector;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ConnectionStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WriteCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class OtaControl {
    /**
     * Created eagerly; the constructor binds the handler to the main looper, so timeout, progress
     * and success messages are handled on the main thread.
     */
    private static OtaControl instance = new OtaControl();
    public static OtaControl getInstance() {
        return instance;
    }
    /**
     * Images still to send, with the head at index 0 in progress; it is the caller's list itself,
     * so removing a finished image changes the caller's list too.
     */
    private List<OtaData> otaDataList;
    /**
     * Sum of every image's full data length including its 4-byte address prefix, used as the
     * progress denominator.
     */
    private int otaDataLength;
    /**
     * Bytes of data packets written so far; forced to otaDataLength when the end command is
     * acknowledged so progress reaches exactly 1.
     */
    private int sentLength;
    private OtaCallback otaCallback;
    /**
     * Index of the 2048-byte piece of the head image being sent; the two package fields below
     * track MTU-sized packets inside that piece.
     */
    private int currentPiceceIndex;
    private int currentPicecePackageIndex;
    private int currentPicecePackageCount;
    private ConnectionStateCallback _connectionStateCallback;
    /**
     * Timeout in seconds for the settings and CRC steps, recomputed in upload from the total size.
     */
    private int _getReadyTimeout = 90;
    private int _timeout = 20;
    /**
     * Set before entering OTA and cleared on every failure, on success, and on a 255 reply; start
     * refuses a new session while it is true and sendOtaData stops when it is false.
     */
    private boolean working;

    private OtaEventHandler eventHandler;

    private OtaControl() {
        eventHandler = new OtaEventHandler(Looper.getMainLooper());
        currentPicecePackageIndex = 0;
        currentPicecePackageCount = 0;
    }

    /**
     * Rejects with 23 when a session is running and 13 when disconnected, notifying only a
     * non-null callback; an empty list gives 2000 and a first image shorter than 4 bytes has no
     * address and gives 2020.
     */
    public void start(final List<OtaData> otaDataList, final boolean fromBreakpoint, final OtaCallback callback){
        if(isWorking()) {
            if(callback != null) {
                callback.onFail(23);
                BleLog.e("OTA start: ALREADY_OTAING");
            }
            return;
        }

        if(!BluetoothSDK.isConnected()) {
            if(callback != null) {
                callback.onFail(13);
                BleLog.e("OTA start: DISCONNECTED");
            }
            return;
        }

        if(otaDataList == null || otaDataList.size() == 0) {
            callback.onFail(2000);
            return;
        }

        /* 进入OTA */
        byte[] address = otaDataList.get(0).getAddress();

        if (address == null) { // 地址未设置
            callback.onFail(2020);
            return;
        }
        // Stored before enterOTA so failures routed through callbackFailed reach this caller.
        otaCallback = callback;

        BoolCallback enterOtaCallback = new BoolCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onReady();
                }

                BleLog.i("OTA enter ota success");

                // The transfer only begins once the device confirms OTA mode.
                upload(otaDataList, fromBreakpoint, callback);
            }

            @Override
            public void onFail(int errorCode) {
                BleLog.i("OTA enter ota failed:" + errorCode);
                callbackFailed(errorCode);
            }
        };
        BleLog.i("BluetoothSDK.enterOTA:" + HexUtil.encodeHexStr(address));
        // Marked working before the asynchronous call so a second start during entry is rejected.
        setWorking(true);
        BluetoothSDK.enterOTA(address, enterOtaCallback);
    }

    private void upload(List<OtaData> otaDataList, boolean fromBreakpoint, OtaCallback callback){
        // 监听连接状态
        addBluetoothStateListener();

        // Resets piece and packet positions so nothing carries over from an earlier session.
        this.otaDataList = otaDataList;
        currentPiceceIndex = 0;
        currentPicecePackageIndex = 0;
        currentPicecePackageCount = 0;

        // 计算OTA总长度
        int len = 0;
        for (int i=0;i<otaDataList.size();i++){
            OtaData otaData = otaDataList.get(i);
            len += otaData.getData().length;
        }
        otaDataLength = len;

        // 已经传输的长度
        sentLength = 0;

        // Size in MB is clamped to at least 1, so images under 1 MB get the minimum timeouts.
        float sizeInMB = (float)(len * 1.0 / 1024 / 1024);
        if (sizeInMB < 1) {
            sizeInMB = 1;
        }

        // 计算超时时间
        float scale = (float)((sizeInMB - 1) / (13 - 1));
        // Timeouts grow linearly from 1 MB toward 13 MB: at 7 MB the scale is 0.5, giving 60 s for
        // settings and CRC and 20 s otherwise; at 1 MB they are 15 s and 10 s.
        _getReadyTimeout = (int)(15 + 90 * scale);
        _timeout = (int)(10 + 20 * scale);

        byte[] lenBytes = BytesUtils.intToBytes(len, 4);

        // Start command: opcode 0x01 followed by the 4-byte total length.
        byte[] data = new byte[5];

        data[0] = 0x01;
        System.arraycopy(lenBytes, 0, data, 1, 4);

        setWorking(true);
        // Armed before writing so that a missing reply ends the session with the corrected 403
        // code.
        addTimeout(_timeout, 1);

        writeToNotify(data);
    }

    /**
     * Builds opcode 0x02, the type value, the 4-byte address, the 4-byte payload length, the CRC
     * and a final byte 20 for the head image, so the length is 11 plus the CRC size; it then
     * rewinds to piece 0 and computes its packet count.
     */
    private void sendOtaDataSettings(){
        OtaData otaData = otaDataList.get(0);

        byte[] crc = otaData.getCrc();
        byte[] address = otaData.getAddress();
        byte[] lengthBytes = otaData.getBytesOfLength();
        int type = otaData.getType().getValue();

        int length = address.length + 3 + crc.length + lengthBytes.length;
        byte[] data = new byte[length];

        data[0] = 0x02;
        data[1] = (byte)type;
        System.arraycopy(address, 0, data, 2, address.length);
        System.arraycopy(lengthBytes, 0, data, 1 + 1 + address.length, lengthBytes.length);
        System.arraycopy(crc, 0, data, 1 + 1 + address.length + lengthBytes.length, crc.length);
        data[data.length - 1] = 20;

        currentPiceceIndex = 0;
        initOtaDataIndexs();

        writeToNotify(data);
    }

    /**
     * 发送当前分片中的下一批数据包（每批最多20个）
     */
    private void sendOtaData() {
        // Once a failure or success has cleared working, no further batches are sent.
        if (!isWorking()) return;

        OtaData otaData = otaDataList.get(0);
        // Packets are cut from the current piece, so their offsets restart at 0 in each piece.
        byte[] pieceData = otaData.getPieceBytesAt(currentPiceceIndex);

        // 每个数据包不超过MTU
        int mtu = BluetoothSDK.getMTU();

        Queue<byte[]> dataList = new LinkedList<byte[]>();

        // Takes at most 20 packets starting at currentPicecePackageIndex; with an MTU of 244, a
        // 2048-byte piece has 9 packets, so one batch covers it and its last packet is 2048-8*244
        // = 96 bytes.
        for (int i = currentPicecePackageIndex; i < currentPicecePackageCount && i < currentPicecePackageIndex + 20; i++) {
            int start = i * mtu;
            int end = start + mtu;
            if (end > pieceData.length) {
                end = pieceData.length;
            }
            byte[] subBytes = Arrays.copyOfRange(pieceData, start, end);

            dataList.offer(subBytes);
        }
        // Moves past this batch before the writes finish; the device's next id-3 reply triggers
        // the following batch.
        currentPicecePackageIndex = Math.min(currentPicecePackageIndex + 20, currentPicecePackageCount);

        sendDataRecursively(dataList);
    }

    /**
     * Writes packets one at a time, polling the next only from the previous write's success, so
     * order is kept; an empty queue ends the chain.
     */
    private void sendDataRecursively(final Queue<byte[]> dataList) {
        final byte[] data = dataList.poll();
        if (data == null) return;

        writeToUnNotify(data, new WriteCallback() {
            @Override
            public void onSuccess() {
                sendDataRecursively(dataList);

                sentLength += data.length;

                // Progress goes through the handler so onUpload runs on the main looper.
                Message msg = eventHandler.obtainMessage();
                msg.what = 1000;
                eventHandler.sendMessageDelayed(msg, 0);
            }

            @Override
            public void onFail(int errorCode) {
                callbackFailed(errorCode);
            }
        });
    }

    /**
     * CRC check request for the head image, sent after the device reports status 4.
     */
    private void sendCheckCrcCmd(){
        byte[] data = new byte[1];
        data[0] = 0x04;

        writeToNotify(data);
    }

    private void sendEndOtaCmd(){
        byte[] data = new byte[1];
        data[0] = 0x05;

        writeToNotify(data);
    }

    private synchronized void callbackUpdateProgress(float progress){
        if (otaCallback != null) {
            otaCallback.onUpload(progress);
        }
    }

    /**
     * Ends the session and reports once, then drops the callback so later errors in the same
     * session reach no one.
     */
    private synchronized void callbackFailed(int errorCode){
        setWorking(false);

        removeTimeout();
        removeBluetoothStateListener();

        if (otaCallback != null) {
            otaCallback.onFail(errorCode);
        }

        otaCallback = null;
    }

    private synchronized void callbackSuccess(){
        setWorking(false);

        removeTimeout();
        removeBluetoothStateListener();

        if (otaCallback != null) {
            otaCallback.onSuccess();
        }

        otaCallback = null;
    }

    /**
     * Replaces any pending timeout with one that fires after the given number of seconds.
     */
    private synchronized void addTimeout(int timeout, int cmd) {
        eventHandler.startTimer(timeout);
    }

    private synchronized void removeTimeout() {
        eventHandler.cancelTimer();
    }

    /**
     * Command writes go to the ...1531 characteristic; success needs no action because the flow
     * continues only when the device's reply reaches otaRecvData.
     */
    private void writeToNotify(byte[] data) {
        BluetoothSDK.writeData(data, "00001530-0000-1000-8000-00805f9b34fb", "00001531-0000-1000-8000-00805f9b34fb", new WriteCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(int errorCode) {
                setWorking(false);
                callbackFailed(errorCode);
            }
        });
    }

    /**
     * Data packets go to the ...1532 characteristic; an empty packet counts as written, and with
     * no connected device it returns without calling back.
     */
    private void writeToUnNotify(byte[] data, final WriteCallback callback){
        Device device = BluetoothSDK.getConnectedDevice();
        if(device == null) return;

        if(data == null || data.length == 0) {
            callback.onSuccess();
            return;
        }

        BleManager.getInstance().write(
                device,
                "00001530-0000-1000-8000-00805f9b34fb",
                "00001532-0000-1000-8000-00805f9b34fb",
                data,
                true,
                true,
                100L,
                new com.prisavan.sdk.bluetoothsdk.core.callback.WriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        setWorking(false);
                        // Any packet write failure becomes the corrected 1010 code, given to both
                        // the per-packet callback and the session callback.
                        int error = ErrorCodeCorrector.correct(1010);
                        callback.onFail(error);
                        callbackFailed(error);
                    }
                });
    }

    public void otaRecvData(byte[] recvData, String device){
        // Byte 0 is the command id being answered and byte 1 the result; the reply needs two
        // bytes, and three when the id is 3.
        int id = recvData[0];
        int ret = recvData[1];

        removeTimeout();

        // Result 58 fails with 58 and result 0 fails with 2050; 255 clears working and posts
        // message 4000, and any other result goes on to the id dispatch.
        if (ret == 58) {
            callbackFailed(58);
            return;
        } else if (ret == 0) {
            callbackFailed(2050);
            return;
        } else if (ret == 255) {
            setWorking(false);

            Message msg = eventHandler.obtainMessage();
            msg.what = 4000;
            eventHandler.sendMessageDelayed(msg, 0);
            return;
        }

        // Start acknowledged: send settings for the head image and wait for the longer timeout.
        if (id == 0x01) {
            removeTimeout();
            sendOtaDataSettings();
            addTimeout(_getReadyTimeout, 2);
        } else if (id == 2) {
            removeTimeout();
            sendOtaData();
            addTimeout(_timeout, 3);
        } else if (id == 3) {
            // Byte 2 picks the step: 4 finishes the image and asks for the CRC, 2 moves to the
            // next piece, and any other value sends the next batch of the same piece.
            int status = recvData[2];
            if (status == 4) {
                removeTimeout();
                sendCheckCrcCmd();
                addTimeout(_getReadyTimeout, 4);
            } else if (status == 2) {
                removeTimeout();
                currentPiceceIndex++;
                initOtaDataIndexs();
                sendOtaData();
                addTimeout(_timeout, 3);
            } else {
                sendOtaData();
                addTimeout(_timeout, 3);
            }
        } else if (id == 4) {
            removeTimeout();

            if (otaDataList.size() > 0) {
                otaDataList.remove(0);
            }

            if (otaDataList.size() > 0) {
                sendOtaDataSettings();
                addTimeout(_getReadyTimeout, 2);
            } else {
                sendEndOtaCmd();
                addTimeout(_timeout, 5);
            }
        } else if (id == 5) {
            removeTimeout();

            Message msg = eventHandler.obtainMessage();
            msg.what = 1000;
            // Progress is set to exactly 1.0 before success is reported one second later.
            sentLength = otaDataLength;
            eventHandler.sendMessage(msg);

            Message successMsg = eventHandler.obtainMessage();
            successMsg.what = 2000;
            eventHandler.sendMessageDelayed(successMsg, 1000);
        }
    }

    /**
     * Rewinds to the first packet of the current piece and counts packets by ceiling division: a
     * 2048-byte piece with an MTU of 200 gives 10 remainder 48, so 11 packets.
     */
    private void initOtaDataIndexs(){
        currentPicecePackageIndex = 0;
        OtaData otaData = otaDataList.get(0);

        byte[] pieceData = otaData.getPieceBytesAt(currentPiceceIndex);

        int count = pieceData.length / BluetoothSDK.getMTU();
        int countRemainder = pieceData.length % BluetoothSDK.getMTU();
        currentPicecePackageCount = countRemainder > 0 ? count + 1 : count;
    }

    /**
     * Runs on the main looper: 1000 reports progress, 403 is the timeout and fails with its
     * corrected code, and 2000 reports success.
     */
    private final class OtaEventHandler extends Handler {
        OtaEventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    // Progress is a fraction, not a percentage: 1024 of 4096 bytes gives 0.25.
                    float progress = (float)((float)sentLength / ((double)otaDataLength*1.0));
                    callbackUpdateProgress(progress);
                    break;
                case 403:
                    callbackFailed(ErrorCodeCorrector.correct(msg.what));
                    break;
                case 2000:
                    callbackSuccess();
                    break;
                default:
                    super.handleMessage(msg);
            }
        }

        /**
         * Removes any earlier timeout first, so at most one is pending.
         */
        public void startTimer(int second) {
            cancelTimer();
            Message msg = eventHandler.obtainMessage();
            msg.what = 403;
            eventHandler.sendMessageDelayed(msg, second * 1000L);
        }

        public void cancelTimer() {
            removeMessages(403);
        }
    }

    public boolean isWorking() {
        return working;
    }

    public void setWorking(boolean working) {
        this.working = working;
    }

    /**
     * A new listener is made per session; a disconnect below 90% progress fails with 13 if
     * Bluetooth is still on and 9 if it is off, while a later disconnect is left to the reply or
     * the timeout.
     */
    private synchronized void addBluetoothStateListener() {
        _connectionStateCallback = new ConnectionStateCallback() {
            @Override
            public void onConnectionStateChange(boolean connectionState) {
                float progress = (float)((float)sentLength / ((double)otaDataLength*1.0));
                if (!connectionState && progress < 0.9) {
                    if (BluetoothSDK.isBluetoothEnabled()) {
                        callbackFailed(13);
                    } else {
                        callbackFailed(9);
                    }
                }
            }
        };

        BluetoothSDK.addConnectionStateListener(_connectionStateCallback);
    }

    private synchronized void removeBluetoothStateListener() {
        if (_connectionStateCallback != null) {
            BluetoothSDK.removeConnectionStateListener(_connectionStateCallback);
        }
    }
}
