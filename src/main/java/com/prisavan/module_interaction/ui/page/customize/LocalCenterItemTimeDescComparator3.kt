package com.prisavan.module_interaction.ui.page.customize

import java.util.Comparator

/**
 * 按时间倒序排序：时间最近的在前
 */
class LocalCenterItemTimeDescComparator3<T> :
    Comparator<WatchfaceCenterViewModel.LocalCenterItem> {
    override fun compare(
        a: WatchfaceCenterViewModel.LocalCenterItem,
        b: WatchfaceCenterViewModel.LocalCenterItem
    ): Int {
        // Reversing compareValues' arguments inverts ascending order, so the most recent item
        // comes first.
        return compareValues(b.time, a.time)
    }
}
