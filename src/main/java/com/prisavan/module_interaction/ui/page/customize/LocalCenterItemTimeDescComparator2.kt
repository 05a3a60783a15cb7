package com.prisavan.module_interaction.ui.page.customize

import java.util.Comparator

/**
 * 按时间倒序排序：时间最近的在前
 */
class LocalCenterItemTimeDescComparator2<T> :
    Comparator<WatchfaceCenterViewModel.LocalCenterItem> {
    override fun compare(
        a: WatchfaceCenterViewModel.LocalCenterItem,
        b: WatchfaceCenterViewModel.LocalCenterItem
    ): Int {
        // Swapped arguments give newest-first order; items with equal times compare as 0.
        return compareValues(b.time, a.time)
    }
}
