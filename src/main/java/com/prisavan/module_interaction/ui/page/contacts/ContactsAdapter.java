/*
 * Renders the shared contacts list as rows and handles the per-row delete and add taps. A bean
 * whose name is null renders only the add icon, hiding the contact layout and divider; any other
 * bean shows name and phone, with delete and reorder icons visible only while its delete flag is
 * set. Taps go back to the activity through OnItemClickListener, and a delete mutates the shared
 * list itself before redrawing every row.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter {
    private OnItemClickListener mOnItemClickListener;

    /**
     * Same list instance the activity and view model hold, so edits here are seen there.
     */
    private List<ContactsBean> mData;

    public ContactsAdapter(List<ContactsBean> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_contacts_list_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);

        return myViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        ContactsBean bean = mData.get(position);
        if (bean!=null) {
            // A null name marks the add placeholder row that the view model inserts into an empty
            // list.
            if (bean.getName()==null) {
                myViewHolder.ll.setVisibility(View.GONE);
                myViewHolder.line.setVisibility(View.GONE);
                myViewHolder.ivAdd.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.ll.setVisibility(View.VISIBLE);
                myViewHolder.line.setVisibility(View.VISIBLE);
                myViewHolder.ivAdd.setVisibility(View.GONE);
                myViewHolder.tvName.setText(bean.getName());
                myViewHolder.tvPhone.setText(bean.getPhone());
                if (bean.isShowDelete()) {

                    myViewHolder.ivDelete.setVisibility(View.VISIBLE);
                    myViewHolder.ivAdjust.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.ivDelete.setVisibility(View.GONE);
                    myViewHolder.ivAdjust.setVisibility(View.GONE);
                }
            }


        }
        // Click handlers are set only once a listener exists, since both handlers call into it.
        if (mOnItemClickListener != null) {
            myViewHolder.ivDelete.setOnClickListener(new ThrottledClickListener(view -> {
                // The last remaining entry is never removed, so this button cannot empty the list;
                // the listener is still told.
                if (mData.size() > 1) {
                    mData.remove(position);
                }
                mOnItemClickListener.onItemDeleteClick();
                // All rows rebind after the removal, so each row's click handler captures its new
                // position.
                notifyDataSetChanged();
            }));
            myViewHolder.ivAdd.setOnClickListener(new ThrottledClickListener(view -> {
                mOnItemClickListener.onAddClick();
            }));


        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Caches the row's child views once so binding does not search the hierarchy again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        ImageView ivDelete;
        TextView tvName;
        View line;
        ImageView ivAdd;
        TextView tvPhone;
        ImageView ivAdjust;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.item_contacts_ll);
            ivDelete = itemView.findViewById(R.id.item_contacts_iv_delete);
            tvName = itemView.findViewById(R.id.item_contacts_tv_name);
            line = itemView.findViewById(R.id.item_contacts_v_line);
            ivAdd = itemView.findViewById(R.id.item_contacts_iv_add);
            ivAdjust = itemView.findViewById(R.id.item_contacts_iv_adjust);
            tvPhone = itemView.findViewById(R.id.item_contacts_tv_phone);

        }
    }


    /**
     * Callbacks into the activity: onItemDeleteClick after a delete tap, with the entry possibly
     * already removed, and onAddClick from the placeholder's add icon.
     */
    public interface OnItemClickListener {
        void onItemDeleteClick();

        void onAddClick();
    }
}
