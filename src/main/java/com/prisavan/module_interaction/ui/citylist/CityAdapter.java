/*
 * Fills an indexed city list. IndexableAdapter requests title rows that carry an index string and
 * content rows that carry a City. This adapter inflates item_index_city or item_city for those
 * rows and writes the text into the row's single TextView.
 */
package com.prisavan.module_interaction.ui.citylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<City> {

    //region init
    private LayoutInflater mInflater;

    /**
     * The inflater is taken once from the given context and reused for every row.
     */
    public CityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, City city) {
        // A city named "A" with country "B" shows "A(B)"; with a null country it shows just "A".
        if (city.getCountry() == null) {
            ((ContentVH) holder).tv.setText(city.getName());
        } else {
            ((ContentVH) holder).tv.setText(city.getName() + "(" + city.getCountry() + ")");
        }
    }
    //endregion

    private class IndexVH extends RecyclerView.ViewHolder {
        /**
         * Holds the tv_index view, looked up once per holder rather than on every bind.
         */
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv;

        public ContentVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_name);
        }
    }

}
