package com.prisavan.qjs.callback;

/**
 * Progress of a push to the watch: ready once the package is built, progress in percent, then
 * success or the failure code.
 */
public interface QjsWatchfaceCallback {
    void onReady();

    void onProccess(int progress);

    void onSuccess();

    void onFail(int errorCode);
}
