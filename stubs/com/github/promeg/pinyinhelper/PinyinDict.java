// Stand-in for TinyPinyin's PinyinDict: a dictionary of words whose reading differs from the first
// reading of each character (e.g. place names), word -> pinyin of each character.
package com.github.promeg.pinyinhelper;

import java.util.Map;

public interface PinyinDict {

    Map<String, String[]> mapping();
}
