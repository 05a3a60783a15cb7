/*
 * Binds each MusicBean in the given list to a row inflated from view_music_list_item. Each row
 * shows the item's title and artist, plus a delete checkbox whose visibility follows the item's
 * showDelete flag. The adapter only reads the list. MusicActivity and MusicMyItemTouchCallback
 * change the list or its items and then call a notify method so the rows are redrawn.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds MusicBean rows. The list passed in is kept by reference, so changes to it show after a
 * notify call.
 */
public class MusicAdapter extends RecyclerView.Adapter {
    private List<MusicBean> mData;
    private OnItemClickListener mOnItemClickListener;
    private List<SlideMenuScrollView> openedMenus = new ArrayList<>();
    public MusicAdapter(List<MusicBean> data) {
        mData = data;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_music_list_item, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        MusicBean item = mData.get(position); // 获取当前项的数据
        // A null entry leaves the recycled row with whatever text and visibility it last had.
        if (item != null) {
            myViewHolder.ll.setVisibility(View.VISIBLE);
            myViewHolder.line.setVisibility(View.VISIBLE);
            myViewHolder.tvName.setText(item.getTitle());
            myViewHolder.tvPhone.setText(item.getArtist());
            // The checkbox visibility is set on every bind so a recycled row does not keep the
            // state of the item it showed before.
            myViewHolder.cbDelete.setVisibility(item.isShowDelete()? View.VISIBLE:(View.GONE));
        }

    }
    @Override
    public int getItemCount() {
        // Reads the live list size, so items added or removed elsewhere appear after the next
        // notify call.
        return mData.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * MusicActivity implements both callbacks: it toggles delete mode and opens the contact
     * editor.
     */
    public interface OnItemClickListener {
        void onItemDeleteClick();
        void onAddClick();
    }
    public void onItemDismiss(int position) {

    }

    /**
     * Holds the row's views, looked up once when the row is inflated and reused each time it is
     * bound again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder  {
        SlideMenuScrollView scrollView;
        LinearLayout ll;
        ImageView ivDelete;
        CheckBox cbDelete;
        TextView tvName;
        ImageView ivAdjust;
        TextView tvPhone;
        View line;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            scrollView = itemView.findViewById(R.id.scroll_view);
            ll = itemView.findViewById(R.id.item_contacts_ll);
            ivDelete = itemView.findViewById(R.id.item_contacts_iv_delete);
            cbDelete = itemView.findViewById(R.id.item_select_music);
            tvName = itemView.findViewById(R.id.item_contacts_tv_name);
            line = itemView.findViewById(R.id.item_contacts_v_line);
            ivAdjust = itemView.findViewById(R.id.item_contacts_iv_adjust);
            tvPhone = itemView.findViewById(R.id.item_contacts_tv_phone);
        }
    }


}
