// Stand-in for the QQ open SDK's UiError: an error reported to an IUiListener.
package com.tencent.tauth;

public class UiError {
    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "UiError{errorCode=" + errorCode + ", errorMessage='" + errorMessage + "'}";
    }
}
