/*
 * Shows a searchable, letter-indexed list of contacts with check boxes and enforces a
 * device-dependent cap on how many can be selected. The host passes the full list to bindData,
 * which copies it into mData and builds a SearchCityAdapter. The host then forwards typed or
 * submitted text to bindQueryText or bindSubmitQueryText, whose filter narrows the adapter to
 * matching entries. A row click counts the would-be selection on the io scheduler and compares it
 * with maxContacts, which is set from the connected device. It then updates check flags across
 * mData and hands the whole mData back through OnEventClickListener.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class SearchFragment extends Fragment {

    private IndexableLayout mIndexLayout;
    private TextView mTvNoResult;

    private SearchFragment.SearchCityAdapter mAdapter;

    private String mQueryText;
    private List<ContactsBean> mData = new ArrayList<>();

    private TipDialog tipDialog;

    /**
     * Selection cap checked on each row click. It stays 80 until a connected device with the
     * contact feature is delivered, after which the observer in onCreateView replaces it.
     */
    private int maxContacts = 80;

    public void setOnEventClickListener(SearchFragment.OnEventClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Called without a null check after every accepted toggle, so it must be set before any row
     * can be clicked.
     */
    private SearchFragment.OnEventClickListener onClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_contacts, container, false);
        mTvNoResult = view.findViewById(R.id.tv_no_result);
        mIndexLayout = view.findViewById(R.id.index_layout);

        tipDialog=DialogSupport.tipDialog(requireActivity());

        // 连接设备
        try {
            // Because this is observed with the view lifecycle owner, the cap is recomputed
            // whenever the connected device changes while the view exists. Null devices and
            // devices without the contact feature leave the previous value in place.
            DeviceConnectManager.getConnectDeviceLiveData().observe(getViewLifecycleOwner(), connectDevice -> {
                if (connectDevice == null) {
                    return;
                }

                if (DeviceDifferenceManager.hasContactFeature()){

                    String version = FirmwareVersionUtils.extractVersion(connectDevice.firmwareVersion);
                    // SOS editing allows one contact. Otherwise an HR02_AB whose extracted version
                    // is exactly 1.0.0 allows 20, and any other device allows 150 with the QJS
                    // feature or 80 without it. For example, a non-SOS HR02_AB with any other
                    // version falls through to the 150/80 choice.
                    if (EditContactsActivity.isSos){
                        maxContacts = 1;
                    }else {
                        if (DeviceDifferenceManager.isHR02_AB() && version.equals("1.0.0")){
                            maxContacts = 20;
                        }else {
                            maxContacts = DeviceDifferenceManager.hasQJSFeature() ? 150 : 80;
                        }
                    }
                    Logger.Companion.info("[Contacts] connectDevice"+connectDevice+",isHR02_AB:"+DeviceDifferenceManager.isHR02_AB()+",version:"+version+",maxContacts:"+maxContacts);
                }

            });
        } catch (Exception e) {
            Logger.Companion.error(e);
        }

        return view;
    }

    /**
     * Replaces the list that search and clicks work on and rebuilds the adapter from scratch. It
     * must run after onCreateView because it uses mIndexLayout. A null list leaves mData empty.
     */
    public void bindData(List<ContactsBean> data, Context context) {
        mData.clear();
        if (data != null)
            mData.addAll(data);

        mIndexLayout.setLayoutManager(new LinearLayoutManager(context));
        // Initialises the Pinyin converter with the city dictionary before the adapter receives
        // any data. This runs again on every bind.
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(context)));

        // 设置是否启动快速比较模式（仅对特殊字符的 拼音  不支持比较[比如：🤣]， 默认快速比较）, 非快速比较模式数据量大的情况建议最后再刷新adapter!!
        /*
            快速模式（这时候集合是已经根据关键字由小到大排序）：每个条目名字第一个字的首字母（获取首字母可以重写{@link IndexEntity.getFieldIndexBy}实现）
                与上一个和下一个的首字母比较，如果不同则认为是一个单独的索引，需要放到索引集合
            普通模式：拿筛选的关键字和{@link IndexEntity.getFieldIndexBy}的返回值进行比较 （如果getFieldIndexBy返回自定义索引，则请使用普通模式）
            若只需要首字母大写的 A-Z 快速索引，setCompareMode 选择快速模式能节省时间。若有其他自定义的索引，则需要使用普通模式
        */
        mIndexLayout.setCompareMode(IndexableLayout.MODE_FAST);

        mAdapter = new SearchCityAdapter(context);
        mIndexLayout.setAdapter(mAdapter);
        // The adapter gets the caller's list itself, while filtering and click handling read the
        // copy in mData. Both lists hold the same bean objects, so check flags set through mData
        // show in the rows.
        mAdapter.setDatas(data);

        // setOverlayStyle_Center: 选中Overlay显示在IndexableLayout的中间
        mIndexLayout.setOverlayStyle_Center();

        // Applies a query saved before any data was bound, so early text still filters the new
        // list.
        if (mQueryText != null)
            mAdapter.getFilter().filter(mQueryText);
    }

    /**
     * Filters live as text changes, lowercasing the text first. Blank or whitespace-only text is
     * ignored and the previous result stays shown. Before bindData has created mAdapter, the text
     * is dropped.
     */
    public void bindQueryText(String newText) {

        if (mData == null) {
            if (!TextUtils.isEmpty(newText.trim()))
                mQueryText = newText.toLowerCase();
        } else {

            if (!TextUtils.isEmpty(newText.trim()) && mAdapter != null)
                mAdapter.getFilter().filter(newText.toLowerCase());
        }
    }

    /**
     * Same filtering on submit, but without the mAdapter check, so bindData must have run first.
     */
    public void bindSubmitQueryText(String newText) {
        if (!TextUtils.isEmpty(newText.trim()))
            mAdapter.getFilter().filter(newText.toLowerCase());
    }

    public SearchFragment() {
    }

    /**
     * Adapter that renders letter-title rows and contact rows, filters mData into its own display
     * list, and applies check toggles to mData.
     */
    class SearchCityAdapter extends IndexableAdapter<ContactsBean> implements Filterable {
        private LayoutInflater mInflater;

        public SearchCityAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
            View view = mInflater.inflate(R.layout.item_index_select_contacts_title, parent, false);
            return new IndexVH(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = mInflater.inflate(R.layout.item_index_select_contacts_content, parent, false);
            return new ContentVH(view);
        }

        /**
         * 绑定索引item数据
         *
         * @param holder
         * @param indexTitle
         */
        @Override
        public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
            IndexVH vh = (IndexVH) holder;
            vh.tv.setText(indexTitle);
        }

        /**
         * 绑定内容item数据
         * @param holder
         * @param data
         */
        @SuppressLint({"CheckResult","ClickableViewAccessibility"})
        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ContactsBean data) {
            // 根据 viewType 可以绑定多种 ViewHolder
            ContentVH vh = (ContentVH) holder;
            vh.tvName.setText(data.getNote());
            vh.tvPhone.setText(data.getPhone());
            vh.checkBox.setChecked(data.isChecked());

            // The extra icon marks entries whose note equals their name. The click handler treats
            // such entries as covering all rows with the same name and phone, or the same id, name
            // and phone when the id is set.
            if (data.getName().equals(data.getNote())) {
                vh.iv.setVisibility(View.VISIBLE);
            } else {
                vh.iv.setVisibility(View.GONE);
            }

            vh.ll.setOnClickListener(view -> {

                // Entries without a phone can't be selected: the box is reset to the bean's state
                // and a tip is shown instead.
                if (data.getPhone() == null) {
                    vh.checkBox.setChecked(data.isChecked());
                    tipDialog.resetMetadata().setMessageResource(R.string.device_ui_module_contacts_edit_phone_empty).show();
                    return;
                }
                // The projected selection size is counted on the io scheduler and acted on back on
                // the main thread, so mData is changed here only from the main thread.
                Observable<Integer> integerObservable  = getSelectContent(data);
                integerObservable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o ->
                        {
                            // The limit applies only when selecting, not when unselecting. With
                            // maxContacts 80 and 80 id-bearing entries checked, clicking an
                            // unchecked entry whose note differs from its name projects 81 and is
                            // refused. At 79 checked it projects 80 and is allowed.
                            if (!data.isChecked() && o > maxContacts) {
                                vh.checkBox.setChecked(data.isChecked());

                                tipDialog.resetMetadata().setMessage(ResourceUtils.getString(R.string.device_ui_module_contacts_edit_limit_count_two,""+maxContacts)).show();
                                return;
                            }
                            boolean isChecked = !data.isChecked();

                            // Toggling a name-equals-note entry sets every matching bean to the
                            // new state. Beans are matched by name and phone when the entry has no
                            // id, or by id, name and phone when it has one.
                            if (data.getName().equals(data.getNote())) {

                                if (data.getId().isEmpty()) {
                                    for (ContactsBean contactsBean : mData) {

                                        if (contactsBean.getName().equals(data.getName()) && data.getPhone().equals(contactsBean.getPhone())) {
                                            contactsBean.setChecked(isChecked);
                                        }
                                    }

                                } else {
                                    for (ContactsBean contactsBean : mData) {

                                        if (data.getId().equals(contactsBean.getId()) && data.getName().equals(contactsBean.getName()) && contactsBean.getPhone().equals(data.getPhone())) {
                                            contactsBean.setChecked(isChecked);
                                        }
                                    }

                                }
                            } else {
                                // An entry with a different note flips only itself. The matching
                                // name-equals-note entries (note equal to this name, same phone)
                                // are then checked only if no id-bearing entry with this name and
                                // phone is still unchecked; a single unchecked one turns them off.
                                data.setChecked(isChecked);
                                boolean isNoName = true;
                                for (ContactsBean contactsBean : mData) {
                                    if (contactsBean.getName().equals(data.getName()) && !contactsBean.getId().isEmpty()) {
                                        if (!contactsBean.isChecked() && contactsBean.getPhone().equals(data.getPhone())) {
                                            isNoName = false;
                                            break;
                                        }
                                    }

                                }
                                for (ContactsBean contactsBean : mData) {

                                    if (data.getName().equals(contactsBean.getNote()) && contactsBean.getPhone().equals(data.getPhone())) {
                                        contactsBean.setChecked(isNoName);
                                    }
                                }

                            }
                            // The listener receives all of mData, not the filtered rows. The whole
                            // list is redrawn because the toggle may have changed rows other than
                            // the clicked one.
                            onClickListener.onContactClick(mData);
                            this.notifyDataSetChanged();
                        });

            });
        }

        @Override
        public Filter getFilter() {
            // Returns a new Filter on each call. As with any Android Filter, performFiltering runs
            // off the main thread and publishResults runs on it.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    //定义过滤规则
                    List<ContactsBean> filterList = new ArrayList<>();

                    for (ContactsBean contactsBean : mData) {
                        //这里根据需求，添加匹配规则
                        if (contactsBean.getPinyin().startsWith(constraint.toString()) || contactsBean.getName().contains(constraint)) {
                            filterList.add(contactsBean);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.count = filterList.size();
                    results.values = filterList;
                    // The adapter's display list is replaced with the matches before the results
                    // are published.
                    setDatas(filterList);
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                    // With no match, the index layout is hidden and the no-result text is shown.
                    // Otherwise the text is made invisible, keeping its space, and the list is
                    // shown.
                    if (results.count == 0) {
                        mTvNoResult.setVisibility(View.VISIBLE);
                        mIndexLayout.setVisibility(View.GONE);
                    } else {
                        mTvNoResult.setVisibility(View.INVISIBLE);
                        mIndexLayout.setVisibility(View.VISIBLE);
                    }
                    //通知更新ui
                    SearchCityAdapter.this.notifyDataSetChanged();
                }
            };
        }

        /**
         * Emits once the number of id-bearing entries that would be checked after selecting data:
         * the currently checked id-bearing entries plus those the click would add. Nothing is
         * subtracted, so the value is only meaningful when data is being checked.
         */
        public Observable<Integer> getSelectContent(ContactsBean data) {

            return Observable.<Integer>create(emitter -> {
                int count = 0;

                for (ContactsBean contactsBean : mData ) {
                    if (contactsBean.isChecked() && !contactsBean.getId().isEmpty()) {
                        count++;
                    }
                }
                // A name-equals-note entry adds its group. Without an id, that is each id-bearing
                // entry with its name and phone, checked or not; with an id, each entry sharing
                // its id, name and phone. Any other entry adds one, for itself. For example, 3
                // checked plus a group of 2 emits 5.
                if (data.getName().equals(data.getNote())) {
                    if (data.getId().isEmpty()) {
                        for (ContactsBean contactsBean : mData) {
                            if (!contactsBean.getId().isEmpty() && contactsBean.getName().equals(data.getName()) && data.getPhone().equals(contactsBean.getPhone())) {
                                count++;
                            }
                        }

                    } else {
                        for (ContactsBean contactsBean : mData) {

                            if (data.getId().equals(contactsBean.getId()) && data.getName().equals(contactsBean.getName()) && contactsBean.getPhone().equals(data.getPhone())) {
                                count++;
                            }
                        }
                    }
                } else {

                    count++;
                }

                emitter.onNext(count);
            }).subscribeOn(Schedulers.io());



        }

        private class IndexVH extends RecyclerView.ViewHolder {
            TextView tv;

            public IndexVH(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv_index_title);
            }
        }

        private class ContentVH extends RecyclerView.ViewHolder {
            MaterialCheckBox checkBox;
            TextView tvName, tvPhone;

            LinearLayout ll;
            ImageView iv;

            public ContentVH(View itemView) {

                super(itemView);
                checkBox = itemView.findViewById(R.id.mcb_select_contacts);
                iv = itemView.findViewById(R.id.mcb_select_contacts_iv);
                tvName = itemView.findViewById(R.id.mcb_select_contacts_name);
                tvPhone = itemView.findViewById(R.id.item_contacts_tv_phone);
                ll = itemView.findViewById(R.id.mcb_select_contacts_ll);
            }
        }
    }

    /**
     * Callback through which the host receives the full contact list, with current check flags,
     * after each accepted toggle.
     */
    public interface OnEventClickListener {
        void onContactClick(List<ContactsBean> contactsBeans);
    }
}
