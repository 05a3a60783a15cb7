/*
 * Lets rows of a ContactsAdapter be reordered by vertical drag, swapping entries in the shared
 * mData list; swiping is turned off. onMove swaps only when both positions are before the last
 * entry, so the last row never moves, and each accepted swap notifies the adapter and calls the
 * OnItemClickListener. isSwiped stays true while a row is picked up, and the row is tinted until
 * it is released.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class MyItemTouchCallback extends ItemTouchHelper.Callback {
    private ContactsAdapter adapter;
    private List<ContactsBean> mData;
    public boolean isSwiped = false;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public MyItemTouchCallback(ContactsAdapter adapter, List<ContactsBean> mData) {
        this.adapter = adapter;
        this.mData = mData;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // 侧滑：START END 表示任意方向，LEFT RIGHT表示固定的左右
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // For example, with 5 entries, positions 0 to 3 can swap, while moves involving position 4
        // are ignored; true is still returned. The listener must be set before a drag, since it is
        // called without a null check.
        if (toPosition < mData.size() - 1 && fromPosition < mData.size() - 1){
            Collections.swap(mData, fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);
            mOnItemClickListener.onItemClick();


        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            isSwiped = true;
            if (viewHolder != null) {
                // Tints the picked-up row; clearView resets the background to 0 when the row is
                // released.
                viewHolder.itemView.setBackgroundColor(0x10000000);
            }
        }
        else {
            isSwiped = false;
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setBackgroundColor(0);
        super.clearView(recyclerView, viewHolder);
    }
}
