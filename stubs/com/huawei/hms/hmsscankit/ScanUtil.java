// Stand-in for the HMS Scan Kit's ScanUtil: decodes QR codes in a bitmap with the served ZXing core
// library. Only the QR code format is read; other formats give no result.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.EnumMap;
import java.util.Map;

public class ScanUtil {

    /** The codes found in bitmap (at most one here); an empty array when none is found. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        // The context is not used in this stub.
        return decode(bitmap, options.scanTypes, options.photoMode);
    }

    static HmsScan[] decode(Bitmap bitmap, int scanTypes, boolean tryHarder) {
        if ((scanTypes & HmsScan.QRCODE_SCAN_TYPE) == 0) {
            return new HmsScan[0];
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (tryHarder) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        try {
            String text = new QRCodeReader().decode(binary, hints).getText();
            return new HmsScan[]{new HmsScan(text, HmsScan.QRCODE_SCAN_TYPE)};
        } catch (ReaderException e) {
            return new HmsScan[0];
        }
    }
}
