/*
 * Hands callers the watchface library's service class, returned as a raw Class.
 */
package com.prisavan.qjs.utils;

import com.sifli.watchfacelibrary.SifliWatchfaceService;

public class ServiceProvider {

    public static Class getQJSServiceClass() {
        return SifliWatchfaceService.class;
    }

}
