/*
 * Binds a list of MusicBean rows into a RecyclerView where tapping a row flips that bean's checked
 * flag, redraws the list and then calls an optional MusicClickListener. The beans themselves hold
 * the selection, so getSelectStatus, selectAll and clearAll all read or write isChecked on the
 * same list given to the constructor, and getData returns that same list.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;

import java.util.List;

public class MusicSelectAdapter extends RecyclerView.Adapter{
    public static final int SELECT_NONE = 1;//全不选
    public static final int SELECT_PART = 2;//部分选
    public static final int SELECT_ALL = 3;//全选
    private List<MusicBean> mData;
    private MusicSelectAdapter.MusicClickListener mListener;
    /**
     * The list is kept by reference, so changes the caller makes to it show up on the next bind.
     */
    public MusicSelectAdapter(List<MusicBean> mData) {
        this.mData = mData;
    }

    public List<MusicBean> getData() {
        return mData;
    }

    /**
     * Looks up the row views once per inflated item, so binding only sets values; tvName and
     * tvPhone show the title and the artist.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        ConstraintLayout rootView;
        TextView tvName;
        TextView tvPhone;
        CheckBox cbDelete;
        ImageView ivSelectMusic;
        ImageView ivExistInWatch;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cbDelete = itemView.findViewById(R.id.item_select_music);
            rootView = itemView.findViewById(R.id.rootview);
            tvName = itemView.findViewById(R.id.item_contacts_tv_name);
            ivExistInWatch = itemView.findViewById(R.id.iv_exist_in_watch);
            ivSelectMusic = itemView.findViewById(R.id.iv_select_music);
            tvPhone = itemView.findViewById(R.id.item_contacts_tv_phone);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_music_select_item,parent,false);
        return new MusicSelectAdapter.MyViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MusicSelectAdapter.MyViewHolder viewHolder = (MusicSelectAdapter.MyViewHolder) holder;
        // A null entry returns before any view is touched, so the recycled row keeps the text and
        // click listener from its previous bind.
        MusicBean contactsBean = mData.get(position);
        if (contactsBean==null){
            return;
        }
        //控件赋值
        if (TextUtils.isEmpty(contactsBean.getTitle())) {
            viewHolder.tvName.setText(contactsBean.getFileName());
        } else {
            viewHolder.tvName.setText(contactsBean.getTitle());
        }

        viewHolder.tvPhone.setText(contactsBean.getArtist());
        viewHolder.cbDelete.setChecked(contactsBean.isChecked());
        viewHolder.ivSelectMusic.setImageResource(contactsBean.isChecked()?R.drawable.music_select_status_all:R.drawable.music_select_status_none);
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click captures this row's bean, toggles it and redraws every row so the
                // checkbox and icon refresh; the listener runs after the toggle and sees the new
                // state.
                contactsBean.setChecked(!contactsBean.isChecked());
                notifyDataSetChanged();
                if (mListener!=null) {
                    mListener.doAfterClick();
                }

            }
        });
    }

    public void setClick(MusicClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Counts checked beans against the total: with 5 items, 5 checked gives SELECT_ALL, 0 gives
     * SELECT_NONE and 2 gives SELECT_PART. An empty list makes both counts 0, which matches the
     * first branch and returns SELECT_ALL.
     */
    public int getSelectStatus() {
       int all = getItemCount();
       int check = 0;
       for (int i=0;i<all;i++){
           if (mData.get(i).isChecked()) {
               check ++;
           }
       }
       if (check==all){
           return SELECT_ALL;
       } else if (check==0) {
           return SELECT_NONE;
       } else {
           return SELECT_PART;
       }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * On a null or empty list nothing is changed and no redraw is requested.
     */
    public void selectAll() {
        if (mData != null && mData.size() > 0){
            int length = mData.size();
            for (int i = 0; i < length; i++){
                mData.get(i).setChecked(true);
            }
            notifyDataSetChanged();
        }
    }


    public void clearAll() {
        if (mData != null && mData.size() > 0){
            int length = mData.size();
            for (int i = 0; i < length; i++){
                mData.get(i).setChecked(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Called after each row tap, once the bean has been toggled and the list redrawn.
     */
    interface MusicClickListener {
        void doAfterClick();
    }
}
