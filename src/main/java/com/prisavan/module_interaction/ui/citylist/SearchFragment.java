/*
 * Search overlay for the city picker, with two modes chosen by type. In CITY mode a Filter matches
 * the full local list in mData by pinyin prefix or name substring. In WEATHER mode the Filter
 * sends the query to CityRemote and shows the returned rows. bindData must run before the query
 * methods, because it creates mAdapter. mTemp and the adapter's items hold the current results.
 * Each search toggles between the no-result text and the index list.
 */
package com.prisavan.module_interaction.ui.citylist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableAdapter;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableLayout;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 搜索的核心Fragment，用于展示两种数据
 * 1. 原生的编排好的，定义好的城市列表
 * 2. 天气列表也从CityPickerActivity这个展示流程中顺便利用好了
 */
//region 搜索的核心Fragment，用于展示两种数据
/**
 * 功能点：
 * 1. 输入拼音前缀或中文都可以搜索到相关城市
 */
//endregion
public class SearchFragment extends Fragment {

    //静态数据
    private List<City> mData = new ArrayList<>();
    //拼音匹配：数据
    private List<City> mTemp = new ArrayList<>();

    /**
     * Re-created on every bindData call; both query methods use it without a null check.
     */
    private SearchCityAdapter mAdapter;

    private TextView mTvNoResult;
    private IndexableLayout mIndexLayout;

    /**
     * A query kept so that bindData can re-apply it to freshly bound data.
     */
    private String mQueryText;
    private int type;//数据类型 类别
    private OnEventClickListener onClickListener;
    public void setOnEventClickListener(OnEventClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_city, container, false);
        mTvNoResult = view.findViewById(R.id.tv_no_result);
        mIndexLayout = view.findViewById(R.id.index_layout);
        return view;
    }

    /**
     * This clears both lists and rebuilds the layout manager, the pinyin setup and the adapter on
     * every call, so calling it twice replaces the earlier results instead of appending to them.
     * WEATHER mode passes null here, which leaves mData and mTemp empty.
     */
    public void bindData(List<City> data, int type) {
        this.type = type;
        mData.clear();
        mTemp.clear();
        if (data != null) {
            mTemp.addAll(data);
            mData.addAll(data);
        }

        mIndexLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(getContext())));
        mIndexLayout.setCompareMode(0);

        mAdapter = new SearchCityAdapter(getContext());
        mIndexLayout.setAdapter(mAdapter);
        mAdapter.setDatas(data);
        mIndexLayout.setOverlayStyle_Center();

        // A stored query is re-applied so that the new data is shown already filtered.
        if (mQueryText != null) {
            mAdapter.getFilter().filter(mQueryText);
        }

        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<City>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, City entity) {
                // onClickListener is called without a null check, so setOnEventClickListener must
                // be called before any item can be clicked.
                onClickListener.onCityClick(entity);
            }
        });
    }

    /**
     * Only WEATHER mode reacts to a submit; empty text is ignored, and the query is lowercased
     * before filtering.
     */
    public void bindSubmitQueryText(String newText) {
        if (type == CityPickerActivity.WEATHER) {
            if (!TextUtils.isEmpty(newText)) {
                mAdapter.getFilter().filter(newText.toLowerCase());
            }
        }

    }

    /**
     * In CITY mode empty text does nothing here, since the activity hides the overlay instead. In
     * WEATHER mode empty text empties the results, and any other text starts a remote lookup on
     * each change.
     */
    public void bindQueryText(String newText) {
        if (type == CityPickerActivity.CITY) {
            if (mData == null) {
                mQueryText = newText.toLowerCase();
            } else if (!TextUtils.isEmpty(newText)) {
                mAdapter.getFilter().filter(newText.toLowerCase());
            }
        } else if (type == CityPickerActivity.WEATHER) {
            if (newText.isEmpty()) {
                mTemp.clear();
                mAdapter.items.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.getFilter().filter(newText.toLowerCase());
            }
        }

    }

    //region 搜索框中的适配器
    class SearchCityAdapter extends IndexableAdapter<City> implements Filterable {

        /**
         * Current search results; the WEATHER path fills this list and passes it to setDatas.
         */
        private List<City> items = new ArrayList<>();
        private LayoutInflater mInflater;

        public SearchCityAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
            View view = mInflater.inflate(R.layout.item_index_city, parent, false);
            return new SearchCityAdapter.IndexVH(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = mInflater.inflate(R.layout.item_city, parent, false);
            return new SearchCityAdapter.ContentVH(view);
        }

        @Override
        public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
            ((SearchCityAdapter.IndexVH) holder).tv.setText(indexTitle);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, City city) {
            if (city.getCountry() == null) {
                ((SearchCityAdapter.ContentVH) holder).tv.setText(city.getName());
            } else {
                ((SearchCityAdapter.ContentVH) holder).tv.setText(city.getName() + "(" + city.getCountry() + ")");
            }

        }

        @Override
        public Filter getFilter() {
            // A new Filter is returned on every call, so each query runs through its own Filter
            // instance.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // performFiltering runs on the Filter's worker thread; this CITY branch builds
                    // the result synchronously and returns it to publishResults.
                    if (type == CityPickerActivity.CITY) {
                        List<City> mFilteredList = new ArrayList<>();
                        for (City city : mData) {
                            //先找到全拼，然后去判断包含字符
                            if (city.getPinyin().startsWith(constraint.toString()) || city.getName().contains(constraint)) {
                                mFilteredList.add(city);
                            }
                        }
                        final FilterResults filterResults = new FilterResults();
                        filterResults.count = mFilteredList.size();
                        filterResults.values = mFilteredList;
                        setDatas(mFilteredList);
                        return filterResults;
                    } else if (type == CityPickerActivity.WEATHER) {
                        final CityRemote.CityRequest cityRequest = new CityRemote.CityRequest();
                        // The language comes from the language string resource, so it follows the
                        // current locale's resources.
                        cityRequest.lang = getString(R.string.language);
                        cityRequest.name = constraint.toString();
                        // The request runs on the io scheduler, resubscribes up to 3 times on
                        // error, and delivers its result on the main thread, where the views below
                        // are updated.
                        RetrofitClient.retrofit().create(CityRemote.class).getCity(cityRequest)
                                .subscribeOn(Schedulers.io())
                                .retry(3)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(remoteObjectResponse -> {
                                    // A response code of 407 is dropped without touching the list
                                    // or the no-result text.
                                    if (remoteObjectResponse.getCode() == 407) {
                                        return;
                                    }
                                    // A successful response with a null row list counts as a
                                    // failure and shows the no-result text.
                                    if(remoteObjectResponse.isOk() && remoteObjectResponse.getRows() != null){
                                        final List<City> mFilteredList = remoteObjectResponse.getRows();

                                        final FilterResults filterResults = new FilterResults();
                                        filterResults.count = mFilteredList.size();
                                        filterResults.values = mFilteredList;

                                        items.clear();
                                        items.addAll(mFilteredList);
                                        mTemp.clear();
                                        mTemp.addAll(mFilteredList);

                                        if (filterResults.count == 0) {
                                            mTvNoResult.setVisibility(View.VISIBLE);
                                            mIndexLayout.setVisibility(View.GONE);
                                            mIndexLayout.clearDisappearingChildren();
                                        } else {
                                            mIndexLayout.setVisibility(View.VISIBLE);
                                            mTvNoResult.setVisibility(View.INVISIBLE);
                                        }
                                        setDatas(items);
                                        notifyDataSetChanged();
                                    }else {
                                        mTvNoResult.setVisibility(View.VISIBLE);
                                        mIndexLayout.setVisibility(View.GONE);
                                        mIndexLayout.clearDisappearingChildren();
                                    }

                                }, throwable -> {
                                    // This handler runs only after the three retries have also
                                    // failed: it shows an error dialog, logs the throwable, and
                                    // clears the results.
                                    DialogSupport.tipDialog(requireActivity())
                                            .resetMetadata()
                                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                            .setMessageResource(GlobalTaskManager.getErrorMessage(throwable, R.string.base_wait_tip_dialog_error))
                                            .show();
                                    Logger.Companion.error(null, throwable);

                                    mTemp.clear();
                                    items.clear();
                                    mIndexLayout.setVisibility(View.GONE);
                                    mTvNoResult.setVisibility(View.VISIBLE);
                                    notifyDataSetChanged();
                                });
                    }
                    // WEATHER results arrive asynchronously through the subscription above, so the
                    // method returns null here and publishResults skips that mode.
                    return null;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Only CITY results pass through here; they replace both items and mTemp.
                    if (type == CityPickerActivity.CITY) {
                        List<City> filtered = (List<City>) results.values;
                        items.clear();
                        mTemp.clear();
                        mTemp.addAll(filtered);
                        items.addAll(filtered);

                        // Zero matches hides the list and shows the no-result text.
                        if (results.count == 0) {
                            mTvNoResult.setVisibility(View.VISIBLE);
                            mIndexLayout.setVisibility(View.GONE);
                        } else {
                            mTvNoResult.setVisibility(View.INVISIBLE);
                            mIndexLayout.setVisibility(View.VISIBLE);
                        }
                        notifyDataSetChanged();
                    }
                }
            };
        }

        /**
         * These holders use the same row layouts and view ids as CityAdapter's.
         */
        private class IndexVH extends RecyclerView.ViewHolder {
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
    //endregion

    public interface OnEventClickListener {
        /**
         * Receives the City tapped in the search results; CityPickerActivity returns it as its
         * result.
         */
        public void onCityClick(City city);
    }

}
