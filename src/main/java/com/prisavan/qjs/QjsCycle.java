package com.prisavan.qjs;

/**
 * A watch-face part with code for the face's start() and for a refresh.
 */
public interface QjsCycle extends Qjs {
    String start();

    String refresh();
}
