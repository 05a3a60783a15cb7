/*
 * Lets the user choose which notification apps are installed on the connected device, showing a
 * checkable, letter-indexed list and saving the chosen set. onCreate builds the binding, the
 * RecyclerView adapter and the fast-scroll letter bar. It then observes the view model's state,
 * loadState, installState and app list, and only after that calls loadData; the app bar action
 * calls save. Each list emission goes through MyAdapter.updateData, which puts installed apps
 * first and then uninstalled apps grouped under letter headers. Ticking a checkbox calls back into
 * changeExpectInstalledValue, which can refuse the change.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchNotificationAppEditBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.util.ResourceUtils;
import com.reddit.indicatorfastscroll.FastScrollItemIndicator;
import com.reddit.indicatorfastscroll.FastScrollerView;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.dialog.WaitDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WatchNotificationAppEditActivity extends MyBaseActivity<BMAC<ActivityWatchNotificationAppEditBinding, WatchNotificationAppEditViewModel>> {

    /**
     * Shows save progress, kept apart from defaultWaitDialog, which covers loading.
     */
    private WaitDialog bigWaitDialog;
    /**
     * One dialog shared by load errors, save results and the too-many-apps warning.
     */
    private TipDialog tipDialog;

    /**
     * Binds the layout to a view model created here from the application and exposed to the layout
     * as the vm variable.
     */
    @Override
    protected BMAC<ActivityWatchNotificationAppEditBinding, WatchNotificationAppEditViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_watch_notification_app_edit, null, this,
                () -> new WatchNotificationAppEditViewModel(getApplication()), BR.vm);
    }


    /**
     * Stored in a field so the fast-scroll indicator callback and the list observer use the same
     * adapter instance.
     */
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化顶层Dialog
        bigWaitDialog = DialogSupport.bigWaitDialog(this);
        tipDialog = DialogSupport.tipDialog(this);

        RecyclerView recyclerView = getAc().getBinding().recyclerView;
        recyclerView.setAdapter(adapter = new MyAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        //fastScrollbar完成初始化
        final FastScrollerView fastScrollerView = getAc().getBinding().fastScrollerView;
        // The scroller asks the adapter for an indicator at each position; installed rows return
        // null, so letters come only from the grouped uninstalled rows.
        fastScrollerView.setupWithRecyclerView(
                recyclerView,
                adapter::getFastScrollItemIndicator,
                null,
                true);
        getAc().getBinding().fastScrollerThumbView.setupWithFastScroller(fastScrollerView);


        //观察状态
        getAc().getViewModel().state.observe(this, it -> {
            if (it == null) return;
            switch (it) {
                case finish:
                    finish();
                    break;
            }
        });

        //观察数据加载过程
        getAc().getViewModel().loadState.observe(this, result -> {
            if (result == null) return;
            switch (result.step) {
                case running: {
                    defaultWaitDialog.resetMetadata().show();
                }
                break;
                case success: {
                    defaultWaitDialog.dismiss();
                    getAc().getViewModel().loadState.setValue(null);//立即重置状态
                }
                break;
                case fail: {
                    defaultWaitDialog.dismiss();
                    tipDialog.resetMetadata()
                            .setMessageResource(GlobalTaskManager.getErrorMessage(result.error, R.string.base_wait_tip_dialog_error))
                            .show();
                    getAc().getViewModel().loadState.setValue(null);//立即重置状态
                }
                break;
            }
        });

        //观察数据更新过程
        getAc().getViewModel().installState.observe(this, result -> {
            if (result == null) return;
            switch (result.step) {
                case running: {
                    // Progress is null for the first running() posted by save. Later values are
                    // scaled by 100, so 0.42 shows as 42.
                    if (result.progress != null) {
                        bigWaitDialog.resetMetadata()
                                .setMessageResource(R.string.device_ui_module_notification_app_edit_save_msg)
                                .setProgress((int) (result.progress * 100))
                                .show();
                    } else {
                        bigWaitDialog.resetMetadata()
                                .setMessageResource(R.string.device_ui_module_notification_app_edit_save_msg)
                                .show();
                    }
                }
                break;
                case success: {
                    bigWaitDialog.dismiss();
                    tipDialog.resetMetadata()
                            .setMessageResource(R.string.device_ui_module_notification_app_edit_save_success)
                            .show();
                    getAc().getViewModel().installState.setValue(null);//立即重置状态
                }
                break;
                case fail: {
                    bigWaitDialog.dismiss();
                    tipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(result.error, R.string.base_wait_tip_dialog_error))
                            .show();
                    getAc().getViewModel().installState.setValue(null);//立即重置状态
                }
                break;
            }
        });

        //将数据绑定到界面
        getAc().getViewModel().notificationAppWrappers.observe(this, it -> adapter.updateData(it));


        //加载数据
        getAc().getViewModel().loadData();

        //顶栏操作点击
        getAc().getBinding().appBar.setOnAction1ClickListener(new ThrottledClickListener(v -> {
            getAc().getViewModel().save();
        }));

    }


    /**
     * Each row has its own header block, shown only on the first row of a letter group.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;
        public final TextView nameView;
        public final MaterialCheckBox checkView;
        public final View dividerView;
        public final LinearLayout headerView;
        public final TextView headerLabelView;
        public final View headerDividerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            checkView = itemView.findViewById(R.id.check);
            dividerView = itemView.findViewById(R.id.divider);
            headerView = itemView.findViewById(R.id.header);
            headerLabelView = itemView.findViewById(R.id.header_label);
            headerDividerView = itemView.findViewById(R.id.header_divider);
        }

    }

    /**
     * Adapter-side row model. firstLetter is null for installed rows, and first marks the row that
     * shows its letter header.
     */
    public static class EnhancedNotificationAppWrapper {

        public final WatchNotificationAppEditViewModel.NotificationAppWrapper notificationAppWrapper;

        public final String firstLetter;
        public final boolean first;

        public EnhancedNotificationAppWrapper(WatchNotificationAppEditViewModel.NotificationAppWrapper notificationAppWrapper,
                                              String firstLetter,
                                              boolean first) {
            this.notificationAppWrapper = notificationAppWrapper;
            this.firstLetter = firstLetter;
            this.first = first;
        }

    }

    /**
     * Keeps its own derived list, rebuilt in full by each updateData, instead of showing the view
     * model list directly.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private final List<EnhancedNotificationAppWrapper> enhancedNotificationAppWrappers = new ArrayList<>();


        /**
         * Example: uninstalled apps with pinyin AN, BAI and BEI become letters A, B, B with first
         * flags true, true, false, so two headers appear.
         */
        public void updateData(List<WatchNotificationAppEditViewModel.NotificationAppWrapper> data) {
            try {
                // Clearing first means null data ends as an empty list once notifyDataSetChanged
                // runs.
                enhancedNotificationAppWrappers.clear();

                if (data != null) {
                    //按名称首字拼音排序
                    Collections.sort(data, (w1, w2) -> {
                        String s1 = getNameFirstPinyin(w1.notificationApp);
                        if (s1 == null) s1 = "";
                        String s2 = getNameFirstPinyin(w2.notificationApp);
                        if (s2 == null) s2 = "";
                        return s1.compareTo(s2);
                    });

                    //开头
                    for (WatchNotificationAppEditViewModel.NotificationAppWrapper wrapper : data) {
                        if (wrapper.notificationApp.installed) {
                            enhancedNotificationAppWrappers.add(new EnhancedNotificationAppWrapper(wrapper, null, false));
                        }
                    }

                    //结尾
                    String last = null;
                    for (WatchNotificationAppEditViewModel.NotificationAppWrapper wrapper : data) {
                        if (!wrapper.notificationApp.installed) {
                            String current = getNamePinyinFirstLetter(wrapper.notificationApp);
                            // A header starts whenever the letter changes. Leading rows with no
                            // name have a null letter, which equals the initial null, so they get
                            // no header.
                            enhancedNotificationAppWrappers.add(new EnhancedNotificationAppWrapper(wrapper,
                                    current,
                                    !Objects.equals(last, current)));
                            last = current;
                        }
                    }
                }

                // Every row may have moved or changed its header, so the whole list is refreshed.
                notifyDataSetChanged();
            } catch (Exception e) {
                // A failure is only logged; the list may stay partly rebuilt and is not refreshed.
                Logger.Companion.error(null, e);
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_notification_app_edit_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            EnhancedNotificationAppWrapper enhancedNotificationAppWrapper = enhancedNotificationAppWrappers.get(position);
            // Icon order: resource id, then URL through Glide, then none. clear cancels any Glide
            // load started for a recycled holder, so it cannot later overwrite this icon.
            if (enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.iconResId != null) {
                //res
                Glide.with(holder.iconView.getContext()).clear(holder.iconView);
                holder.iconView.setImageResource(enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.iconResId);
            } else if (!TextUtils.isEmpty(enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.iconUrl)) {
                //url
                if (holder.iconView.getContext() != null) {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(holder.iconView.getContext())
                            .load(enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.iconUrl);
                    requestBuilder.into(holder.iconView);
                }
            } else {
                Glide.with(holder.iconView.getContext()).clear(holder.iconView);
                holder.iconView.setImageDrawable(null);
            }
            // Name resource id wins over nameStr, the same order getNotificationAppName uses.
            if (enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.nameResId != null) {
                //res
                holder.nameView.setText(enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.nameResId);
            } else if (!TextUtils.isEmpty(enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.nameStr)) {
                //str
                holder.nameView.setText(enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.nameStr);
            }
            // The listener is bound to this row before setChecked below. The programmatic change
            // then reaches changeExpectInstalledValue with the value the row already has, which
            // returns true at once. A listener left over from a recycled row would instead change
            // the wrong app.
            holder.checkView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                boolean success = getAc().getViewModel().changeExpectInstalledValue(enhancedNotificationAppWrapper.notificationAppWrapper, isChecked);
                // When the view model refuses, the box is reverted. That fires the listener again
                // with the stored value, which succeeds at once, so there is no loop. Then the
                // limit message is shown.
                if (!success) {
                    holder.checkView.setChecked(!isChecked);
                    tipDialog.resetMetadata()
                            .setMessageResource(R.string.device_ui_module_notification_app_edit_limit_count)
                            .show();
                }
            });
            holder.checkView.setChecked(enhancedNotificationAppWrapper.notificationAppWrapper.expectInstalled);
            // The last row hides its bottom divider.
            if (position >= getItemCount() - 1) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
            // Only the first row of a letter group shows the header and sets its label.
            if (enhancedNotificationAppWrapper.first) {
                holder.headerView.setVisibility(View.VISIBLE);
                holder.headerDividerView.setVisibility(View.VISIBLE);
                holder.headerLabelView.setText(enhancedNotificationAppWrapper.firstLetter);
            } else {
                holder.headerView.setVisibility(View.GONE);
                holder.headerDividerView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return enhancedNotificationAppWrappers.size();
        }

        /**
         * Returns null for installed rows, which have no firstLetter.
         */
        public FastScrollItemIndicator getFastScrollItemIndicator(int pos) {
            String symbol = enhancedNotificationAppWrappers.get(pos).firstLetter;
            return symbol != null ? new FastScrollItemIndicator.Text(symbol) : null;
        }

        /**
         * Takes the first character of the pinyin, so a pinyin of "WEI" gives "W"; an empty or
         * missing name gives null.
         */
        private String getNamePinyinFirstLetter(@NonNull NotificationApp notificationApp) {
            String pinyin = getNameFirstPinyin(notificationApp);
            if (!TextUtils.isEmpty(pinyin)) return String.valueOf(pinyin.charAt(0));
            return null;
        }

        /**
         * Converts only the first character of the name to pinyin and uppercases it, so the sort
         * and the letters compare in one case.
         */
        private String getNameFirstPinyin(@NonNull NotificationApp notificationApp) {
            String name = getNotificationAppName(notificationApp);
            if (!TextUtils.isEmpty(name)) return Pinyin.toPinyin(name.charAt(0)).toUpperCase();
            return null;
        }

        /**
         * Same name rule as onBindViewHolder: the resource string if set, otherwise nameStr, which
         * may be null.
         */
        private String getNotificationAppName(@NonNull NotificationApp notificationApp) {
            if (notificationApp.nameResId != null) return ResourceUtils.getString(notificationApp.nameResId);
            return notificationApp.nameStr;
        }

    }

}
