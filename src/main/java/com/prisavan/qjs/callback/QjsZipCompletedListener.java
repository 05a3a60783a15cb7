package com.prisavan.qjs.callback;

/**
 * Told when the watch-face package has been zipped.
 */
public interface QjsZipCompletedListener {
    void onCompleted();
}
