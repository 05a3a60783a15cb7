/*
 * Supplies a list-sorting comparator for local watchface items that compares only their time
 * field.
 */
package com.prisavan.module_interaction.ui.page.customize

import java.util.Comparator

// 按照时间倒序排序,最新的放到前面
class OnLoadSystemWatchfaceComparator<T> : Comparator<WatchfaceCenterDetailViewModel.LocalCenterItem> {
    override fun compare(o1: WatchfaceCenterDetailViewModel.LocalCenterItem, o2: WatchfaceCenterDetailViewModel.LocalCenterItem): Int {
        // Swapping o2 and o1 reverses natural order, so larger times sort first; equal times
        // return zero.
        return compareValues(o2.time, o1.time)
    }
}
