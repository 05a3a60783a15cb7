// Stand-in for TinyPinyin's Chinese city dictionary: the readings of city names whose characters
// are read differently elsewhere (e.g. 重庆 is CHONG QING, not ZHONG QING). Pinyin reads single
// characters only, so the stand-in holds no words.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

public class CnCityDict implements PinyinDict {

    private static CnCityDict instance;

    private CnCityDict() {
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (instance == null) {
            instance = new CnCityDict();
        }
        return instance;
    }
}
