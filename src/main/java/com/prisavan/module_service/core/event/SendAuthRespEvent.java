/*
 * Immutable event that carries one code string, set once at construction.
 */
package com.prisavan.module_service.core.event;

public class SendAuthRespEvent {

    public final String code;

    public SendAuthRespEvent(String code) {
        this.code = code;
    }

}
