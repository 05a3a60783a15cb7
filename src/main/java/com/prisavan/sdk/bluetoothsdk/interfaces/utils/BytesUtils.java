/*
 * Static helpers for the SDK's byte-level encoding: little-endian integer packing and unpacking, a
 * base-128 varint with a continuation bit, a 16-bit CRC, stream reading and UTF-8-aware
 * truncation. The integer and varint helpers form inverse pairs. The truncation relies on utf8Size
 * to step from one character's lead byte to the next.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class BytesUtils {
        /**
         * Little-endian: byte i holds bits 8i to 8i+7, so intToBytes(0x1234, 2) gives {0x34,
         * 0x12}, and bits above length bytes are dropped.
         */
        public static byte[] intToBytes(int val, int length) {
            byte[] buffer = new byte[length];
            for (int i = 0; i < length; i++) {
                buffer[i] = (byte) ((val >> (i * 8)) & 0xFF);
            }
            return buffer;
        }

        public static byte[] longToBytes(long val, int length) {
            byte[] buffer = new byte[length];
            for (int i = 0; i < length; i++) {
                buffer[i] = (byte) ((val >> (i * 8)) & 0xFF);
            }
            return buffer;
        }

        /**
         * Reads the array as little-endian unsigned bytes; null yields 0, and {0x34, 0x12} gives
         * 0x1234.
         */
        public static int bytesToInt(byte[] bytes) {
            int result = 0;
            if (bytes == null) {
                return result;
            }
            for (int i = 0; i < bytes.length; i++) {
                result += (bytes[i] & 0xff) << (i * 8);
            }
            return result;
        }

        /**
         * from is inclusive and to exclusive, as in Arrays.copyOfRange, which throws if they fall
         * outside the array.
         */
        public static int bytesToInt(byte[] bytes, int from, int to) {
            int result = 0;
            if (bytes == null) {
                return result;
            }
            return bytesToInt(Arrays.copyOfRange(bytes, from, to));
        }

        public static long bytesToLong(byte[] bytes) {
            long result = 0;
            if (bytes == null) {
                return result;
            }
            for (int i = 0; i < bytes.length; i++) {
                result += ((long) (bytes[i] & 0xff)) << (i * 8);
            }
            return result;
        }

        public static long bytesToLong(byte[] bytes, int from, int to) {
            long result = 0;
            if (bytes == null) {
                return result;
            }
            return bytesToLong(Arrays.copyOfRange(bytes, from, to));
        }

        public static byte[] varintToBytes(int value) {
            return varlongToBytes((long) value);
        }

        /**
         * Emits 7 bits per byte, low group first, and sets 0x80 on every byte except the last, so
         * 300 becomes {0xAC, 0x02}. Zero or a negative value gives the single byte {0}.
         */
        public static byte[] varlongToBytes(long value) {
            byte[] buf = new byte[8];
            buf[0] = 0;
            int i = 0;
            while (value > 0) {
                buf[i] = (byte) (value & 0x7F);
                value = value >> 7;
                if (value > 0) {
                    buf[i] |= 0x80;
                    i++;
                }
            }
            return Arrays.copyOfRange(buf, 0, i + 1);
        }

        public static Tuple<Long, Integer> varintFromBytes(byte[] bytes) {
            return varintFromBytes(bytes, 0);
        }

        /**
         * Adds 7-bit groups from index until it reads a byte below 0x80, then returns the value
         * and the index just past the varint; {0xAC, 0x02} yields (300, 2).
         */
        public static Tuple<Long, Integer> varintFromBytes(byte[] bytes, int index) {
            int shift = 0;
            long res = 0;
            do {
                res += ((long) (bytes[index] & 0x7F)) << shift;
                shift += 7;
            } while ((bytes[index++] & 0xFF) >= 0x80);
            return new Tuple<Long, Integer>(res, index);
        }

        /**
         * The result is little-endian, low byte first; an empty array leaves the register at its
         * 0xFFFF start and returns {0xFF, 0xFF}.
         */
        public static byte[] crc16(byte[] bytes) {
            byte[] result = new byte[2];
            int crc = 0x0000ffff;

            int length = bytes.length;

            for (int i = 0; i < length; ++i) {
                // swap the two bytes of the register, then mix in the data byte
                crc = ((crc << 8) | ((crc >> 8) & 0xff)) & 0xffff;
                crc ^= (bytes[i] & 0xff);
                crc ^= (crc & 0xff) >> 4;
                crc ^= (crc << 12) & 0xffff;
                crc ^= ((crc & 0xff) << 5) & 0xffff;
            }
            result[0] = (byte) (crc & 0xff);
            result[1] = (byte) ((crc >> 8) & 0xFF);

            return result;
        }

        /**
         * Null or empty text returns null instead of a checksum; other text is checked as its
         * UTF-8 bytes.
         */
        public static byte[] crc16(String content) {
            return (content == null ||
                    content.length() == 0) ? null : crc16(content.getBytes(StandardCharsets.UTF_8));
        }

        public static byte[] crc32(byte[] bytes) {
            byte[] result = new byte[4];
            int crc = 0x0000ffff;

            int length = bytes.length;

            for (int i = 0; i < length; ++i) {
                // same 16-bit register as crc16, written out into four bytes
                crc = ((crc << 8) | ((crc >> 8) & 0xff)) & 0xffff;
                crc ^= (bytes[i] & 0xff);
                crc ^= (crc & 0xff) >> 4;
                crc ^= (crc << 12) & 0xffff;
                crc ^= ((crc & 0xff) << 5) & 0xffff;
            }
            result[0] = (byte) (crc & 0xff);
            result[1] = (byte) ((crc >> 8) & 0xFF);
            result[2] = (byte) ((crc >> 16) & 0xFF);
            result[3] = (byte) ((crc >> 24) & 0xFF);
            return result;
        }

        /**
         * Reads in 4 KiB chunks until read returns -1, and leaves the stream open.
         */
        public static byte[] readBytesFromInputStream(InputStream inputStream) throws IOException {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4 * 1024];
            int bytesRead = 0;
            while (-1 != (bytesRead = inputStream.read(buffer))) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            byte[] bytes = byteArrayOutputStream.toByteArray();
            return bytes;
        }

        public static void addBytesToList(byte[] bytes, List<Byte> list) {
            for (int i = 0; i < bytes.length; i++) {
                list.add(bytes[i]);
            }
        }

        /**
         * Cuts the array to at most maxLength bytes without splitting a UTF-8 character. It walks
         * from lead byte to lead byte and backs off the last step if it overshoots. For {0x61,
         * 0xE2, 0x82, 0xAC} and maxLength 3, position goes to 1 and then 4, so only {0x61} is
         * kept. Input that already fits is returned as the same array.
         */
        public static byte[] subBytesOfMaxLength(byte[] bytes, int maxLength) {
            if (bytes.length <= maxLength) {
                return bytes;
            } else {
                int position = 0;
                int size = 0;
                while (position < maxLength) {
                    size = utf8Size(bytes[position]);
                    position += size;
                }
                return Arrays.copyOfRange(bytes, 0, position > maxLength ? position - size : position);
            }
        }

        public static byte intToByte(int i) {
            return (byte) i;
        }

        /**
         * Takes the length from the lead byte's high bits; a continuation byte (10xxxxxx) matches
         * no pattern and yields 6.
         */
        public static int utf8Size(byte b) {
            if ((b & 0x80) == 0)
                return 1;
            if ((b & 0xE0) == 0xC0)
                return 2;
            if ((b & 0xF0) == 0xE0)
                return 3;
            if ((b & 0xF8) == 0xF0)
                return 4;
            if ((b & 0xFC) == 0xF8)
                return 5;
            return 6;
        }
}
