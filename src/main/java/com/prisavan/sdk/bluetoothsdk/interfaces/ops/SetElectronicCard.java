/*
 * Encodes one card for the watch: sendBytes lays out the sub-command byte, the card id and two
 * text units, then wraps them with ProtocolDataBuilder. The param is kept by reference and read
 * only when sendBytes runs, so its setters must be called before then.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stores a card on the watch, or replaces the card with the same id. Command 0x42 (as
 * GetElectronicCardValue), sub-command 0x02, the id in 2 bytes low first, then value units
 * 0x00 name and 0x01 value, UTF-8.
 */
public class SetElectronicCard extends SetTask {

    private final SetElectronicCardParam param;

    public SetElectronicCard(SetElectronicCardParam param, BoolCallback callback) {
        super(callback);
        this.param = param;
    }

    @Override
    public byte[] sendBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x02);
        // The id is written in two bytes, so only ids up to 0xffff fit.
        byte[] id = BytesUtils.intToBytes(param.id, 2);
        out.write(id, 0, id.length);
        // Name comes before value; for example the name "Gym" adds the bytes 00 03 47 79 6d.
        addUnit(out, 0x00, param.name);
        addUnit(out, 0x01, param.value);
        return new ProtocolDataBuilder((byte) 0x42, (byte) 0x70).setData(out.toByteArray()).build();
    }

    private static void addUnit(ByteArrayOutputStream out, int type, String text) {
        // A null text is sent as an empty unit with length 0; the bytes are limited to 0xff so
        // that their length fits the single byte written below.
        byte[] bytes = BytesUtils.subBytesOfMaxLength((text == null ? "" : text).getBytes(StandardCharsets.UTF_8), 0xff);
        out.write(type);
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits, which is why the text was
        // limited to 255 bytes above.
        out.write(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    /**
     * The card: its id on the watch, its name and the text its QR code holds.
     */
    public static class SetElectronicCardParam {
        private int id;
        private String name;
        private String value;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
