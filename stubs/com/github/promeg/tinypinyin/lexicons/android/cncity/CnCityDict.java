// Stand-in for TinyPinyin's Chinese city dictionary: the readings of city names whose characters
// are read differently elsewhere (e.g. 重庆 is CHONG QING, not ZHONG QING).
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.HashMap;
import java.util.Map;

public class CnCityDict implements PinyinDict {

    private static CnCityDict instance;

    private final Map<String, String[]> mapping = new HashMap<>();

    private CnCityDict() {
        put("重庆", "CHONG", "QING");
        put("长沙", "CHANG", "SHA");
        put("长春", "CHANG", "CHUN");
        put("长治", "CHANG", "ZHI");
        put("厦门", "XIA", "MEN");
        put("蚌埠", "BENG", "BU");
        put("六安", "LU", "AN");
        put("乐山", "LE", "SHAN");
        put("朝阳", "CHAO", "YANG");
        put("东莞", "DONG", "GUAN");
    }

    private void put(String word, String... pinyin) {
        mapping.put(word, pinyin);
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (instance == null) {
            instance = new CnCityDict();
        }
        return instance;
    }

    @Override
    public Map<String, String[]> mapping() {
        return mapping;
    }
}
