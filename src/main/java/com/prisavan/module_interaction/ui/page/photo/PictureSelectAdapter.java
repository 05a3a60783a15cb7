/*
 * Displays a list of pictures, each with a checkmark, and keeps the selection state on the
 * PictureBean objects themselves rather than in the adapter. Binding loads each image from its
 * file path with Glide and picks the checked or unchecked drawable. Tapping a row flips that
 * bean's flag, redraws every row and then calls the registered listener. selectAll and clearAll
 * set every flag at once, and getSelectStatus folds the flags into one of three constants, so a
 * caller can refresh a select-all control after each click.
 */
package com.prisavan.module_interaction.ui.page.photo;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisavan.module_interaction.R;

import java.util.List;

public class PictureSelectAdapter extends RecyclerView.Adapter{
    /**
     * Possible return values of getSelectStatus.
     */
    public static final  int SELECT_NONE=1;
    public static final  int SELECT_PART=2;
    public static final  int SELECT_ALL=3;
    /**
     * Optional; it is called after each row tap, once the toggle is applied, so it can read the
     * new state through getSelectStatus.
     */
    private MusicClickListener  listener;
    private List<PictureBean> mData;
    public PictureSelectAdapter(List<PictureBean> data) {
        mData = data;
    }

    public List<PictureBean> getData() {
        return mData;
    }

    /**
     * The adapter keeps the caller's list reference, so flags set here are visible to whoever
     * passed the list in.
     */
    public void setData(List<PictureBean> data) {
        mData = data;
        notifyDataSetChanged();
    }
    interface  MusicClickListener{
        void doAfterClick();
    };
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.view_picture_select_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        PictureBean pictureBean = mData.get(position);
        if (pictureBean != null) {
            // Items with a null path get no Glide load call.
            if (pictureBean.getFilePath() != null) {
                Glide.with(myViewHolder.ivPicture.getContext()).load(pictureBean.getFilePath()).into(myViewHolder.ivPicture);
            }
            myViewHolder.ivSelectPicture.setImageResource(pictureBean.isChecked() ? R.drawable.photo_select_status_all : R.drawable.photo_select_status_none);
            // The click handler captures this position's bean, so rebinding a recycled holder
            // replaces it with the new item's bean.
            myViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pictureBean.setChecked(!pictureBean.isChecked());
                    // Rebinds every row so the new checkmark drawable appears before the listener
                    // runs.
                    notifyDataSetChanged();
                    if(listener!=null){
                        listener.doAfterClick();
                    }
                }
            });
        }
    }

    public void setClick(MusicClickListener listener){
        this.listener=listener;
    }
    /**
     * Counts checked items, e.g. 2 of 5 checked gives SELECT_PART; an empty list gives count ==
     * size == 0 and so reports SELECT_ALL.
     */
    public int getSelectStatus(){
        int size=getItemCount();
        int count=0;
        for (int i = 0; i < size; i++) {
            if(mData.get(i).isChecked()){
                count++;
            }
        }
        if(count==size)
            return SELECT_ALL;
        else if(count==0)
            return SELECT_NONE;
        return SELECT_PART;
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }
    public void selectAll(){
        // A null or empty list does nothing and skips the refresh.
        if (mData != null && mData.size() > 0) {
            int size = mData.size();
            for (int i = 0; i < size; i++) {
                mData.get(i).setChecked(true);
            }
            notifyDataSetChanged();
        }
    }
    public void clearAll(){
        if (mData != null && mData.size() > 0) {
            int size = mData.size();
            for (int i = 0; i < size; i++) {
                mData.get(i).setChecked(false);
            }
            notifyDataSetChanged();
        }
    }
    /**
     * Caches the three views found by id in the item layout so binding does not look them up
     * again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rootView;

        ImageView ivSelectPicture,ivPicture;



        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView=itemView.findViewById(R.id.rootview);
            ivSelectPicture=itemView.findViewById(R.id.iv_select_picture);
            ivPicture=itemView.findViewById(R.id.iv_picture);
        }
    }
}
