/*
 * Lets the user reorder the rows of a MusicAdapter by dragging them up or down. Each move swaps
 * entries in the same list the adapter shows and reports the swap to a listener. Swiping is turned
 * off. During a drag the picked-up row is tinted and isSwiped is true; both are cleared when the
 * drag ends.
 */
package com.prisavan.module_interaction.ui.page.music;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class MusicMyItemTouchCallback extends ItemTouchHelper.Callback {
    private List<MusicBean> mData;
    private OnItemClickListener mOnItemClickListener;
    private MusicAdapter adapter;
    /**
     * True from the moment a row is picked up until the helper returns to idle.
     */
    public boolean isSwiped = false;

    /**
     * data must be the same list the adapter shows, or the swap below changes a list other than
     * the one on screen.
     */
    public MusicMyItemTouchCallback(MusicAdapter adapter, List<MusicBean> data) {
        this.adapter= adapter;
        this.mData = data;

    }

    /**
     * Must be set before any drag, because onMove calls the listener without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // With zero swipe flags, onSwiped is never reached.
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder, @NonNull RecyclerView.ViewHolder target) {
        //获取起始位置
        int fromPosition = holder.getAdapterPosition();
        //获取终点位置
        int toPosition = target.getAdapterPosition();
        // The last position is never accepted as a target. With five items, a move onto index 4 is
        // refused, while targets 0 to 3 are swapped. true is still returned either way, so the
        // drag continues.
        if (toPosition < mData.size() - 1) {
            //交换数据
            Collections.swap(mData, fromPosition, toPosition);
            //更新UI
            adapter.notifyItemMoved(fromPosition, toPosition);
            //回调接口
            mOnItemClickListener.onItemClick();
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            isSwiped = true;
            if (viewHolder != null) {
                // Tints the picked-up row; clearView removes the tint when the drag ends.
                viewHolder.itemView.setBackgroundColor(0x10000000);
            }
        }else{
            isSwiped = false;
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setBackgroundColor(0);
        super.clearView(recyclerView, viewHolder);
    }
}
