/*
 * makeGif drives the work: it opens the output stream and writes the header once. For each sampled
 * time it takes the closest frame, crops and scales it with square, and appends it with
 * writeFrame, which maps pixels onto the fixed palette and compresses them through lzw, BitWriter
 * and writeSubBlocks. A trailer byte ends the file, and the retriever is released even when
 * writing fails.
 */
package com.prisavan.module_interaction.ui.widget.trim;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Turns a part of a video into an animated GIF for a watch face: frames are taken from the
 * video, cropped to the middle square, scaled and written as a looping GIF with a fixed
 * 252-colour palette.
 */
public class VideoTrimmerUtil {

    /**
     * Longest part of a video that can be made into a GIF, in seconds.
     */
    public static final int VIDEO_MAX_TIME = 10;
    /**
     * Frames per second of the GIF.
     */
    static final int GIF_FPS = 5;

    /**
     * Writes the part from startMs to endMs as a size x size GIF and returns the file.
     */
    static File makeGif(Context context, Uri uri, long startMs, long endMs, int size, File out) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try (OutputStream stream = new FileOutputStream(out)) {
            retriever.setDataSource(context, uri);
            writeHeader(stream, size);
            // GIF delays are in hundredths of a second, so 100 / 5 gives 20, matching the 200 ms
            // step between samples.
            int delay = 100 / GIF_FPS;
            // endMs is exclusive: 0 to 1000 samples 0, 200, 400, 600 and 800 ms, five frames; a
            // null frame is skipped rather than written.
            for (long time = startMs; time < endMs; time += 1000 / GIF_FPS) {
                // getFrameAtTime takes microseconds, hence the factor of 1000.
                Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                if (frame != null) {
                    writeFrame(stream, square(frame, size), size, delay);
                }
            }
            // 0x3B is the GIF trailer and must follow the last frame.
            stream.write(0x3B);
        } finally {
            retriever.release();
        }
        return out;
    }

    static Bitmap square(Bitmap source, int size) {
        int side = Math.min(source.getWidth(), source.getHeight());
        // 1920 x 1080 gives side 1080 and a crop starting at x 420, y 0, which is then scaled to
        // size x size.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(cropped, size, size, true);
    }

    /**
     * Header, screen descriptor with the global palette (6 reds x 7 greens x 6 blues, padded to
     * 256), and the loop-forever extension.
     */
    private static void writeHeader(OutputStream out, int size) throws IOException {
        out.write("GIF89a".getBytes("US-ASCII"));
        writeShort(out, size);
        writeShort(out, size);
        // Packed byte: a global colour table is present with 2 to the 8 entries; the next two
        // bytes are the background index and the aspect ratio, both 0.
        out.write(0xF7);
        out.write(0);
        out.write(0);
        for (int i = 0; i < 256; i++) {
            if (i < 252) {
                // Index i splits into i / 42 red, i / 6 % 7 green and i % 6 blue: entry 229 is 5,
                // 3, 1, which gives 255, 127, 51.
                out.write(i / 42 * 51);
                out.write(i / 6 % 7 * 255 / 6);
                out.write(i % 6 * 51);
            } else {
                out.write(0);
                out.write(0);
                out.write(0);
            }
        }
        out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
        out.write("NETSCAPE2.0".getBytes("US-ASCII"));
        // A 3-byte sub-block of id 1 and loop count 0, which loops forever, then the block
        // terminator.
        out.write(new byte[]{0x03, 0x01, 0x00, 0x00, 0x00});
    }

    private static void writeFrame(OutputStream out, Bitmap frame, int size, int delay) throws IOException {
        // Graphic control extension with no transparency or disposal; the delay follows, then
        // transparent index 0 and the terminator.
        out.write(new byte[]{0x21, (byte) 0xF9, 0x04, 0x00});
        writeShort(out, delay);
        out.write(new byte[]{0x00, 0x00});
        // Image descriptor placing the frame at 0, 0 at full size; the final 0 means no local
        // palette and no interlacing.
        out.write(0x2C);
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, size);
        writeShort(out, size);
        out.write(0);
        int[] pixels = new int[size * size];
        frame.getPixels(pixels, 0, size, 0, 0, size, size);
        byte[] indexes = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int r = (pixels[i] >> 16 & 0xFF) * 5 / 255;
            int g = (pixels[i] >> 8 & 0xFF) * 6 / 255;
            // Uses the same split as the palette: pixel 0xFF8040 gives r 5, g 3, b 1 and index
            // 229, whose entry is 255, 127, 51.
            int b = (pixels[i] & 0xFF) * 5 / 255;
            indexes[i] = (byte) (r * 42 + g * 6 + b);
        }
        // Minimum code size 8 for 8-bit indexes, followed by the compressed data and a zero-length
        // terminator block.
        out.write(8);
        writeSubBlocks(out, lzw(indexes));
        out.write(0);
    }

    /**
     * LZW compression of 8-bit indexes with variable code sizes from 9 up to 12 bits, restarting
     * the table when it is full.
     */
    private static byte[] lzw(byte[] indexes) {
        final int clear = 256;
        final int end = 257;
        BitWriter writer = new BitWriter();
        java.util.HashMap<Integer, Integer> table = new java.util.HashMap<>();
        // 258 codes already exist (256 bytes plus clear and end), so codes start at 9 bits.
        int codeSize = 9;
        int next = 258;
        writer.write(clear, codeSize);
        // indexes must hold at least one byte; the first pixel begins the first string.
        int prefix = indexes[0] & 0xFF;
        for (int i = 1; i < indexes.length; i++) {
            int c = indexes[i] & 0xFF;
            // A table key packs the current string's code, at most 4095, and the next byte into
            // one int.
            int key = prefix << 8 | c;
            Integer code = table.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            // The longest known string ends here: its code is emitted, that string plus c is
            // recorded as a new code, and matching starts over from c.
            writer.write(prefix, codeSize);
            if (next < 4096) {
                table.put(key, next++);
                // After code 512 is added, next is 513 and later codes use 10 bits; growth stops
                // at 12.
                if (next > (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
            } else {
                // At 4096 codes the table is full: a clear code, still written at 12 bits, resets
                // the decoder's table, and both sides restart from 258 at 9 bits.
                writer.write(clear, codeSize);
                table.clear();
                next = 258;
                codeSize = 9;
            }
            prefix = c;
        }
        // Flushes the pending string before the end code.
        writer.write(prefix, codeSize);
        writer.write(end, codeSize);
        return writer.toByteArray();
    }

    private static class BitWriter {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int current;
        private int bits;

        void write(int code, int size) {
            // Codes are packed least significant bit first, as GIF requires: writing 256 at 9 bits
            // into an empty writer emits byte 0 and keeps one pending bit holding 1. At most 7 +
            // 12 bits are ever pending, so they fit in an int.
            current |= code << bits;
            bits += size;
            while (bits >= 8) {
                bytes.write(current & 0xFF);
                current >>>= 8;
                bits -= 8;
            }
        }

        byte[] toByteArray() {
            // Pads the last partial byte with zero bits.
            if (bits > 0) {
                bytes.write(current & 0xFF);
                current = 0;
                bits = 0;
            }
            return bytes.toByteArray();
        }
    }

    private static void writeSubBlocks(OutputStream out, byte[] data) throws IOException {
        // Sub-blocks hold at most 255 bytes, each prefixed by its length: 600 bytes go out as 255,
        // 255 and 90.
        for (int offset = 0; offset < data.length; offset += 255) {
            int length = Math.min(255, data.length - offset);
            out.write(length);
            out.write(data, offset, length);
        }
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        // Little-endian 16-bit value, the byte order GIF uses for widths, heights and delays.
        out.write(value & 0xFF);
        out.write(value >> 8 & 0xFF);
    }
}
