/*
 * An immutable pair with public final fields. It has no equals or hashCode, so two tuples compare
 * by identity.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.utils;

/**
 * Two values returned together.
 */
public class Tuple<A, B> {
    public final A first;
    public final B second;

    public Tuple(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
