/*
 * A dialog that shows drawable resource ids as swipeable pages in a BGABanner, with a position
 * counter. The two image constructors place the window at the given offsets and store either one
 * id or a caller's list plus a start position. onCreate then builds one page per id, loads each
 * with Glide and updates the counter on page changes. Tapping a page or its image dismisses the
 * dialog, and show makes a touch outside cancel it too.
 */
package com.prisavan.module_interaction.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.prisavan.module_interaction.R;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyImageDialog extends Dialog {

    private Window window = null;
    /**
     * The list constructor replaces this rather than copying it, so later changes to the caller's
     * list are seen by the counter text.
     */
    private List<Integer> mData = new ArrayList<>();
    private int mPosition;
    private PhotoView iv;
    private Integer imageResId;

    public MyImageDialog(@NonNull Context context, int themeResId, int x, int y, Integer imageResId) {
        super(context, themeResId);
        // The window exists once Dialog's constructor returns, so it can be positioned before
        // onCreate runs.
        windowDeploy(x, y);
        this.imageResId = imageResId;
        // The single-id form becomes a one-element list with the position left at 0, so the
        // counter reads 1/1.
        this.mData.add(imageResId);
    }

    public MyImageDialog(@NonNull Context context, int themeResId, int x, int y, List<Integer> mData, int position) {
        super(context, themeResId);
        windowDeploy(x, y);
        this.mData = mData;
        this.mPosition = position;
    }

    public MyImageDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception while building the pages is logged and not rethrown, and super.onCreate
        // still runs afterwards.
        try {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.image_dialog_view, null);
            BGABanner setting_page_permission_guide_banner = view.findViewById(R.id.image_dialog_permission_guide_banner);
            final TextView tvNumber = view.findViewById(R.id.image_dialog_tv_number);
            ArrayList<View> views = new ArrayList<>();
            if (mData != null && mData.size() > 0) {
                for (Iterator<Integer> it = mData.iterator(); it.hasNext(); ) {
                    View inflate = View.inflate(getContext(), R.layout.image_dialog_photo_view, null);
                    View fl = inflate.findViewById(R.id.image_dialog_permission_fl);
                    fl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                    ImageView iv = inflate.findViewById(R.id.image_dialog_iv_pv);
                    // next() is called in the body after inflating, giving one id per page in list
                    // order.
                    Integer next = it.next();
                    if (getContext() != null) {
                        // Memory and disk caches are both skipped, so each opening decodes the
                        // resource again.
                        Glide.with(getContext())
                                .load(next)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(iv);
                    }
                    views.add(inflate);
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                }
            }
            // setCurrentItem comes after setData, so the banner already holds the pages it jumps
            // to.
            setting_page_permission_guide_banner.setData(views);
            setting_page_permission_guide_banner.setCurrentItem(mPosition);
            // The counter is 1-based: start position 2 in a list of 5 reads 3/5, and
            // onPageSelected rewrites it the same way on each swipe.
            tvNumber.setText(mPosition + 1 + "/" + mData.size());
            setting_page_permission_guide_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tvNumber.setText(position + 1 + "/" + mData.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            setContentView(view);
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * x and y are written into the window's layout params, where they act as offsets relative to
     * the window's gravity. The transparent background leaves only the inflated layout visible.
     */
    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框窗口
        window.setBackgroundDrawableResource(R.color.transparent); // 设置对话框背景为透明
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = x;
        wl.y = y;

        window.setAttributes(wl);
    }

    @Override
    public void show() {
        // Set on every show, so a tap outside the window cancels the dialog whatever was set
        // before.
        setCanceledOnTouchOutside(true);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
