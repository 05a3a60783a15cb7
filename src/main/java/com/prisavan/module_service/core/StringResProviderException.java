/*
 * A checked exception carrying both a plain message and a string resource id. getStringRes returns
 * the id unchanged, so handlers can treat the exception as a StringResProvider.
 */
package com.prisavan.module_service.core;

public class StringResProviderException extends Exception implements StringResProvider {
    private final Integer resId;

    public StringResProviderException(String message, Integer resId) {
        super(message);
        this.resId = resId;
    }

    public Integer getStringRes() {
        return this.resId;
    }
}
