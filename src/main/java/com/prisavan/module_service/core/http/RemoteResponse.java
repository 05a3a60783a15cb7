/*
 * Carries one decoded server response whose code decides success, with the payload left as
 * whatever type T the caller asks for.
 */
package com.prisavan.module_service.core.http;

/**
 * 服务器接口的响应体：{"code": 200, "msg": "...", "data": ...}
 * <p>
 * code 200 means success; any other code is an error that {@link RemoteResponseException} maps to a
 * message. data is read into T by Jackson.
 */
public class RemoteResponse<T> {

    /**
     * RemoteListResponse.isOk also compares against this value, so changing it changes what
     * success means for both kinds of response.
     */
    public static final int CODE_OK = 200;

    private int code;
    private String msg;
    private T data;

    /**
     * Checks code only; data can still be null when this returns true.
     */
    public boolean isOk() {
        return code == CODE_OK;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RemoteResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
