/*
 * Supplies a boxed Integer that identifies a string resource.
 */
package com.prisavan.module_service.core;

public interface StringResProvider {
    Integer getStringRes();
}
