// Stand-in for the HMS Scan Kit's HmsScanAnalyzerOptions: which code formats to look for, and
// whether the image is a still photo (searched harder) rather than a camera frame.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public final int scanTypes;
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(int scanTypes, boolean photoMode) {
        this.scanTypes = scanTypes;
        this.photoMode = photoMode;
    }

    public static class Creator {
        private int scanTypes;
        private boolean photoMode;

        /** The formats, as a set of bits such as HmsScan.QRCODE_SCAN_TYPE. */
        public Creator setHmsScanTypes(int scanTypes) {
            this.scanTypes = scanTypes;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanTypes, photoMode);
        }
    }
}
