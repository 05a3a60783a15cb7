/*
 * Shows a four-page introductory banner, records that it has been seen, and hands off to
 * SapsActivity from a button on the last page. onCreate inflates the pages, wires that button,
 * gives the list to the binding's BGABanner and watches page changes so it can hide the banner's
 * indicator dots on the final page. Back presses are swallowed, so that button is the only way
 * forward.
 */
package com.prisavan.module_interaction.ui.page.boot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityGuidePageBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends MyBaseActivity<BAC<ActivityGuidePageBinding>>{

    /**
     * Preference key, set to true as soon as this page is created, so the flag is already stored
     * even if the user leaves before reaching the last page.
     */
    public static final String SP_ONCE_GUIDE_PAGE = "ONCE_GUIDE_PAGE";

    @Override
    protected BAC<ActivityGuidePageBinding> newAC() {
        return new BAC<>(this, R.layout.activity_guide_page,null,this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SPHelper.Companion.putBoolean(SP_ONCE_GUIDE_PAGE, true);

        List<View> views = new ArrayList<>();
        views.add(View.inflate(this,R.layout.view_guide_one,null));
        views.add(View.inflate(this,R.layout.view_guide_two,null));
        views.add(View.inflate(this,R.layout.view_guide_three,null));
        View guideFour = View.inflate(this,R.layout.view_guide_four,null);
        views.add(guideFour);
        // The forward button exists only on the fourth page. Finishing after the start removes
        // this page from the back stack.
        ImageView iv = guideFour.findViewById(R.id.guide_four_iv_next);
        iv.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(new Intent(GuidePageActivity.this, SapsActivity.class));
            finish();
        }));

        // The banner shows the pages in list order, so the layout added last is the page with the
        // button.
        getAc().getBinding().guideBanner.setData(views);
        getAc().getBinding().guideBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //最后一页隐藏圆圈
                if(position >= views.size() - 1){
                    try {
                        Class<BGABanner> bgaBannerClass = BGABanner.class;
                        Field mPointRealContainerLlField = bgaBannerClass.getDeclaredField("mPointRealContainerLl");
                        mPointRealContainerLlField.setAccessible(true);
                        LinearLayout llField = (LinearLayout) mPointRealContainerLlField.get(getAc().getBinding().guideBanner);
                        llField.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Logger.Companion.error(null, e);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The body is empty and does not call super, so back does nothing on this page.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected boolean forceAuthenticated() {
        return false;
    }

    @Override
    protected boolean listenBluetoothState() {
        return false;
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }
}
