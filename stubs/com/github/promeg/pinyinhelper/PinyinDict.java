// Stand-in for TinyPinyin's PinyinDict: a dictionary of words whose reading differs from the first
// reading of each character (e.g. place names). The stand-in reads single characters only, so a
// dictionary is only handed to Pinyin.init and its words are not kept.
package com.github.promeg.pinyinhelper;

public interface PinyinDict {
}
