package com.prisavan.module_service.core.http;

/**
 * 网络请求失败
 */
public class RequestFailException extends Exception {
}
