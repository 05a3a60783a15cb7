/*
 * Holds one decoded list response from the server; callers check isOk, which compares code with
 * the success value shared from RemoteResponse, before reading rows.
 */
package com.prisavan.module_service.core.http;

import java.util.List;

/**
 * 服务器列表接口的响应体：{"code": 200, "msg": "...", "rows": [...]}
 * <p>
 * code 200 means success, as in {@link RemoteResponse}. Each element of rows is read into T by
 * Jackson.
 */
public class RemoteListResponse<T> {

    private int code;
    private String msg;
    private List<T> rows;

    /**
     * Looks at code alone; rows has no default, so it stays null unless set, even when this
     * returns true.
     */
    public boolean isOk() {
        return code == RemoteResponse.CODE_OK;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show in this object.
     */
    public List<T> getRows() {
        return rows;
    }

    @Override
    public String toString() {
        return "RemoteListResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", rows=" + rows +
                '}';
    }
}
