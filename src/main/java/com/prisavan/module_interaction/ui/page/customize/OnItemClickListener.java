/*
 * Callback that receives the list position of a clicked item.
 */
package com.prisavan.module_interaction.ui.page.customize;

public interface OnItemClickListener {
    void onItemClick(int position);
}
