/*
 * Renders one permission-setting help entry: a title, a ">>"-joined chain of setting steps, a
 * hint, a horizontal image list and an optional "go to settings" button. setResList fills all of
 * these from a PhoneTypeSettingMethodRes.Item, and setGotoSet only controls the button. The
 * binding is created in the constructors, so both setters may be called any time after
 * construction. The inner adapter uses the outer view's context to load each image id with Glide,
 * and on a tap it opens a MyImageDialog over the whole image list.
 */
package com.prisavan.module_interaction.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.PermissionWarnManager;
import com.prisavan.module_interaction.databinding.ViewPermissionSettingHelpItemBinding;
import com.prisavan.module_interaction.ui.page.permission.PhoneTypeSettingMethodRes;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ConvertUtils;

public class PermissionSettingHelpItemView extends LinearLayout {

    ViewPermissionSettingHelpItemBinding binding;
    private Context context;
    /**
     * Prefix of a per-type flag read through SPHelper; res.type is appended, so type 3 reads
     * "KEY_PERMISSION_HINT3".
     */
    private String SP_KEY_PERMISSION_HINT = "KEY_PERMISSION_HINT";

    public PermissionSettingHelpItemView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(context, null);
    }


    public PermissionSettingHelpItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        binding = ViewPermissionSettingHelpItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setResList(PhoneTypeSettingMethodRes.Item res) {
        // A missing item or missing text array hides both the step text and the whole item, then
        // returns before the hint, title or image list are touched.
        if (res == null || res.text == null) {
            binding.settingPermissionContent.setVisibility(View.GONE);
            binding.permissionSettingHelpItem.setVisibility(View.GONE);
            return;
        }

        //全局提示不再显示时
        if (PermissionWarnManager.instance().getDisabled()) {
            // The global disable wins. Otherwise the per-type flag decides, and because it
            // defaults to false the hint shows until that key is stored as true.
            binding.settingsHint.setVisibility(View.GONE);
        } else if (SPHelper.Companion.getBoolean(SP_KEY_PERMISSION_HINT + res.type, false)) {
            binding.settingsHint.setVisibility(View.GONE);
        } else {
            binding.settingsHint.setVisibility(View.VISIBLE);
        }

        binding.permissionSettingHelpItem.setVisibility(View.VISIBLE);

        // Index 0 is the title. With an empty array the title is hidden, and the step text stays
        // hidden because the loop below adds nothing.
        if (res.text.length > 0) {
            binding.permissionSettingHelpItemTitle.setVisibility(View.VISIBLE);
            binding.title.setText(res.text[0]);
        } else {
            binding.permissionSettingHelpItemTitle.setVisibility(View.GONE);
            binding.settingPermissionContent.setVisibility(View.GONE);
        }

        StringBuilder stringBuilder = new StringBuilder();
        // Starts at 1 to skip the title. ">>" is added only when both the current and the next
        // entry are non-empty. For {"T","A","B"} this gives "A>>B", but for {"T","A","","B"} it
        // gives "AB", because the empty middle entry suppresses the separator.
        for (int i = 1; i < res.text.length; i++) {
            if (!res.text[i].isEmpty()) {
                stringBuilder.append(res.text[i]);
                if (i < res.text.length - 1) {
                    if (!res.text[i + 1].isEmpty()) {
                        stringBuilder.append(">>");
                    }
                }
            }
        }

        // This runs after the title branch, so it decides the final visibility of the step text.
        if (stringBuilder.toString().isEmpty()) {
            binding.settingPermissionContent.setVisibility(View.GONE);
        } else {
            binding.settingPermissionContent.setVisibility(View.VISIBLE);
            binding.settingPermissionContent.setText(stringBuilder);
        }

        // Boxes res.img into a list for the adapter. Every call installs a fresh adapter,
        // replacing the previous images.
        List<Integer> integerList = new ArrayList<>();
        for (int value : res.img) {
            integerList.add(value);
        }
        binding.details.setAdapter(new PermissionSettingHelpItemAdapter(integerList));
    }

    /**
     * A null listener hides the button but leaves any earlier listener attached to it. A non-null
     * listener replaces the old one and shows the button.
     */
    public void setGotoSet(OnClickListener onClickListener) {
        if (onClickListener != null)
            binding.settingsPermission.setOnClickListener(onClickListener);
        binding.settingsPermission.setVisibility(onClickListener == null ? View.GONE : View.VISIBLE);
    }

    /**
     * A non-static inner class, so binding and the click dialog can use the outer view's context
     * field.
     */
    class PermissionSettingHelpItemAdapter extends RecyclerView.Adapter {

        private List<Integer> mData;

        public PermissionSettingHelpItemAdapter(List<Integer> data) {
            this.mData = data;
            List<String> titles = new ArrayList<>();
            for (Integer v : data) {
                titles.add(v.toString());
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the application instance rather than the parent's context, attaching
            // to parent only for layout params.
            View view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.rv_permission_setting_help_item, parent, false);
            return new PermissionSettingHelpItemAdapter.MyViewHolder(view);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            try {
                // Any failure while binding, including this cast, is logged, and the row is left
                // as it was.
                PermissionSettingHelpItemAdapter.MyViewHolder viewHolder = (PermissionSettingHelpItemAdapter.MyViewHolder) holder;
                if (context != null) {
                    // context is set by the constructors; without it no image
                    // loads. Memory and disk caches are skipped, so every bind decodes again.
                    // Decoding is capped at 130x285 dp.
                    Glide.with(context).load(mData.get(position)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).override(ConvertUtils.dp2px(130), ConvertUtils.dp2px(285)).into(viewHolder.mTvContent);
                }

                viewHolder.mTvContent.setOnClickListener(v -> {
                    // The dialog gets the full id list plus the position captured at bind time, so
                    // it can open at the tapped image.
                    MyImageDialog dialog = new MyImageDialog(context, R.style.AlertDialog_AppCompat, 0, 0, mData, position);
                    dialog.show();
                });
            } catch (Exception ex) {
                Logger.Companion.error(null, ex);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, so a null list shows no rows.
            return mData != null ? mData.size() : 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView mTvContent;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                mTvContent = itemView.findViewById(R.id.rv_permission_help_item_content);
            }
        }
    }
}
