/*
 * Holds one firmware image whose first 4 bytes are its target address and whose remainder is the
 * payload. OtaControl reads the address, payload length, CRC and 2048-byte pieces from it.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ota;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.Arrays;

public class OtaData {
    private OtaDataType type;
    private byte[] data;

    public static final int PACKAGE_COUNT_CALLBACK = 20;

    // 每个分片的字节数
    private static final int sizeOfPiece = 2048;

    public OtaData(){
    }
    public OtaData(OtaDataType type, byte[] data){
        this.type = type;
        this.data = data;
    }

    /**
     * Returns a copy of the first 4 bytes, or null when data is missing or shorter than 4 bytes.
     */
    protected byte[] getAddress(){
        if (data == null || data.length < 4) { return null; }
        return Arrays.copyOfRange(data, 0, 4);
    }

    protected byte[] getBytesOfLength(){
        int len = getLength();
        return BytesUtils.intToBytes(len, 4);
    }

    protected int getLength(){
        byte[] otaData = getOtaData();
        return otaData.length;
    }

    protected byte[] getCrc(){
        byte[] otaData = getOtaData();
        if (otaData == null) return null;

        return BytesUtils.crc32(otaData);
    }

    /**
     * Payload without the address prefix, copied fresh on each call; non-null data must hold at
     * least 4 bytes.
     */
    private byte[] getOtaData(){
        if (getData() == null) return null;

        return Arrays.copyOfRange(data, 4, data.length);
    }

    /**
     * Piece index covers payload bytes from index*2048, cut at the payload's end: with a 5000-byte
     * payload, piece 2 is bytes 4096 to 5000, which is 904 bytes.
     */
    protected byte[] getPieceBytesAt(int index) {
        byte[] otaData = getOtaData();
        int start = index * sizeOfPiece;
        int end = start + sizeOfPiece;

        return Arrays.copyOfRange(otaData, start, end <= otaData.length ? end : otaData.length);
    }

    /**
     * Ceiling division, so a 5000-byte payload has 3 pieces.
     */
    protected int countOfPieces() {
        byte[] otaData = getOtaData();
        int count = otaData.length / sizeOfPiece;
        int countRemainder = otaData.length % sizeOfPiece;
        return countRemainder > 0 ? count + 1 : count;
    }

    public OtaDataType getType() {
        return type;
    }

    public void setType(OtaDataType type) {
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
