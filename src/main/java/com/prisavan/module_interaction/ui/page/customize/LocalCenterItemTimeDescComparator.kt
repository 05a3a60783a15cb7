/*
 * Serves as the sort order for WatchfaceCenterViewModel.LocalCenterItem lists. It reads only each
 * item's time, so items that share a time keep their relative order under a stable sort such as
 * sortedWith.
 */
package com.prisavan.module_interaction.ui.page.customize

import java.util.Comparator

/**
 * 按时间倒序排序：时间最近的在前
 */
class LocalCenterItemTimeDescComparator<T> :
    Comparator<WatchfaceCenterViewModel.LocalCenterItem> {
    override fun compare(
        a: WatchfaceCenterViewModel.LocalCenterItem,
        b: WatchfaceCenterViewModel.LocalCenterItem
    ): Int {
        // b is passed before a, so larger times sort first; any null time sorts last.
        // Swapped arguments give newest-first order; items with equal times compare as 0.
        // Reversing compareValues' arguments inverts ascending order, so the most recent item
        // comes first.
        return compareValues(b.time, a.time)
    }
}
