/*
 * Supplies Long values through get; reset does nothing unless overridden.
 */
package com.cydetro.android.scaffold.core

interface NumberSupplier {

    fun get(): Long

    fun reset() {}
}
