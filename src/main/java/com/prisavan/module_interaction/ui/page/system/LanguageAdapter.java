/*
 * Recycler adapter drawing one row per language bean, with its native name, its localized name and
 * a checkbox for the selected state. It reads straight from the list it was given, so a caller
 * changes that list and calls notifyDataSetChanged rather than handing over a new one. Row taps
 * report the adapter position to a single registered listener.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;
import com.cydetro.android.scaffold.ui.widget.SimpleCardWidget;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied, so it sees the activity's in-place edits.
     */
    private List<DeviceLanguageBean> mData;

    public  LanguageAdapter(List<DeviceLanguageBean> data){
        this.mData=data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_device_language_item_new, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder=(MyViewHolder) holder;
        DeviceLanguageBean bean = mData.get(position);
        if (bean != null) {
            viewHolder.tvName1.setText(bean.getName1());
            viewHolder.tvName2.setText(bean.getName2());
            viewHolder.checkboxLanguage.setChecked(bean.isSelected());
            // The selected row shows only its native name; each other row shows both names.
            viewHolder.tvName2.setVisibility(bean.isSelected() ? View.GONE : View.VISIBLE);
            // The follow row has the same string in both names, so its second line is always
            // hidden, selected or not.
            if (ResourceUtils.getString(R.string.device_ui_module_device_language_follow).equals(bean.getName1()))
                viewHolder.tvName2.setVisibility(View.GONE);
        }
        if(mOnItemClickListener!=null){
            // A throttled listener is attached only if one was registered before this row was
            // bound; it passes the position captured at bind time.
            viewHolder.rootview.setOnClickListener(new ThrottledClickListener(v -> mOnItemClickListener.onItemClick(position)));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }


    private OnItemClickListener mOnItemClickListener;
    public  void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }

    /**
     * Caches the row's views once so binding does not repeat the findViewById lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName1;
        TextView tvName2;
        CheckBox checkboxLanguage;
        SimpleCardWidget rootview;
        public MyViewHolder(View view) {
            super(view);

            tvName1 = view.findViewById(R.id.tv_name1);
            tvName2 = view.findViewById(R.id.tv_name2);
            checkboxLanguage = view.findViewById(R.id.checkbox_language);
            rootview = view.findViewById(R.id.rootview);
        }
    }
}
