// Stand-in for the SiFli core library (vendor SDK, not served): the error a SiFli transfer reports.
// code is the SDK's error code; with code 16 the watch refused and deviceErrorCode says why.
package com.sifli.siflicore.error;

public class SFError {
    private final int code;
    private final int deviceErrorCode;

    public SFError(int code, int deviceErrorCode) {
        this.code = code;
        this.deviceErrorCode = deviceErrorCode;
    }

    public int getCode() {
        return code;
    }

    public int getDeviceErrorCode() {
        return deviceErrorCode;
    }

    @Override
    public String toString() {
        return "SFError{code=" + code + ", deviceErrorCode=" + deviceErrorCode + '}';
    }
}
