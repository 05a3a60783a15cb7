/*
 * Maps the device manufacturer onto a fixed set of brand constants, with OtherBrands for anything
 * unmatched.
 */
package com.prisavan.module_service.util;

import android.os.Build;

import java.util.Locale;

public enum PhoneType{
    MI, Huawei, Samsung,OPPO,VIVO,Meizu,Realme,OtherBrands,ONEPLUS;
    private static Locale en = new Locale("en");
    public static PhoneType getPhoneType(){
        // The manufacturer is upper-cased so it can be matched against the upper-cased constant
        // names by prefix.
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        // Checks run in order, so the first prefix that matches wins. "Xiaomi" becomes "XIAOMI"
        // and returns MI, and so does any manufacturer starting with "MI". "OnePlus" reaches the
        // last test and returns ONEPLUS.
        if(manufacturer.startsWith(MI.name().toUpperCase(en))||manufacturer.startsWith("REDMI")||manufacturer.startsWith("XIAOMI")) return MI;
        else if (manufacturer.startsWith(Huawei.name().toUpperCase(en))) return Huawei;
        else if (manufacturer.startsWith(Samsung.name().toUpperCase(en))) return Samsung;
        else if (manufacturer.startsWith(OPPO.name().toUpperCase(en))) return OPPO;
        else if (manufacturer.startsWith(VIVO.name().toUpperCase(en))) return VIVO;
        else if (manufacturer.startsWith(Meizu.name().toUpperCase(en))) return Meizu;
        else if (manufacturer.startsWith(Realme.name().toUpperCase(en))) return Realme;
        else if (manufacturer.startsWith(ONEPLUS.name().toUpperCase())) return ONEPLUS;
        else return OtherBrands;
    }
}
