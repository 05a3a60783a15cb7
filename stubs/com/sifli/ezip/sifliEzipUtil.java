// Stand-in for the SiFli eZIP image converter (vendor SDK with a native library, not served). It
// wraps the PNG in a small header instead of converting it to the watch's compressed format:
// "EZIP", format name length and name, the three options, PNG length (4 bytes, low first), PNG.
package com.sifli.ezip;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class sifliEzipUtil {
    public static byte[] pngToEzip(byte[] png, String colorFormat, int option1, int option2, int option3) {
        byte[] format = colorFormat.getBytes(StandardCharsets.US_ASCII);
        ByteBuffer out = ByteBuffer.allocate(4 + 1 + format.length + 3 + 4 + png.length).order(ByteOrder.LITTLE_ENDIAN);
        out.put("EZIP".getBytes(StandardCharsets.US_ASCII));
        out.put((byte) format.length).put(format);
        out.put((byte) option1).put((byte) option2).put((byte) option3);
        out.putInt(png.length).put(png);
        return out.array();
    }
}
