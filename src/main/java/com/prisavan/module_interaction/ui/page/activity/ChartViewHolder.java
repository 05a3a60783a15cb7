/*
 * Recycler view holder for one chart page. It keeps the generated binding so the adapter can set
 * its variables, and uses chainView as the item root.
 */
package com.prisavan.module_interaction.ui.page.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.databinding.ViewActivityPagerChartContainerBinding;

class ChartViewHolder extends RecyclerView.ViewHolder {

    public final ViewActivityPagerChartContainerBinding binding;

    public ChartViewHolder(ViewActivityPagerChartContainerBinding binding) {
        super(binding.chainView);
        this.binding = binding;
    }

}
