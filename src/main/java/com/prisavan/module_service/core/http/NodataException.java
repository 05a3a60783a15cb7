package com.prisavan.module_service.core.http;

/**
 * 没有数据
 */
public class NodataException extends Exception {
}
