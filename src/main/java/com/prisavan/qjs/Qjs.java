package com.prisavan.qjs;

/**
 * A part of a watch face that writes itself as QuickJS source.
 */
public interface Qjs {
    String toQjs();
}
