/*
 * Represents one canned reply text with an id and a CRC. It is either filled through setters or
 * parsed from bytes laid out as id, CRC, then UTF-8 text.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class QuickReply {
    private int id;
    private int crc;
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public QuickReply() {

    }

    /**
     * Needs at least three bytes or the indexing throws; with exactly three bytes the text is
     * empty. For example, bytes 07 34 12 give id 7 and crc 0x1234, which is 4660. The CRC is only
     * stored and is never checked against the text.
     */
    public QuickReply(byte[] bytes) {
        // Masking with 0xFF reads the byte as unsigned, so 0xFF gives id 255 rather than -1.
        this.id = bytes[0] & 0xFF;
        // 16-bit little-endian CRC in bytes 1..2
        this.crc = (bytes[1] & 0xFF) + ((bytes[2] & 0xFF) << 8);
        byte[] stringBytes = Arrays.copyOfRange(bytes, 3, bytes.length);
        this.text = new String(stringBytes, StandardCharsets.UTF_8);
    }

    public int getCrc() {
        return crc;
    }

    public void setCrc(int crc) {
        this.crc = crc;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "QuickReply{" +
                "id=" + id +
                ", crc=" + crc +
                ", text='" + text + '\'' +
                '}';
    }
}
