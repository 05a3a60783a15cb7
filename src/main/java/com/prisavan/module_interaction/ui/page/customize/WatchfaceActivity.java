/*
 * Hosts three tab pages (online, local and collects) in a ViewPager2 that stays in step with a tab
 * strip in both directions. Pages are reused from the fragment manager after re-creation, so the
 * fragments the page-change callback calls are the ones on screen. Selecting page 0 reloads online
 * data, and selecting page 2 tells the collects page to update. onCreate also starts a fetch of
 * collected watch faces whose results and errors are ignored here.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.device_manager.DeviceWatchFaceManager;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class WatchfaceActivity extends MyBaseActivity<BAC<ActivityWatchfaceBinding>> {

    /**
     * Titles and fragments are added in the same order, so index i is both tab i and page i.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected BAC<ActivityWatchfaceBinding> newAC() {
        return new BAC<>(this, R.layout.activity_watchface, null, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityWatchfaceBinding binding = this.getAc().getBinding();

        mTitles.add(getString(R.string.device_ui_module_watch_face_online));
        mTitles.add(getString(R.string.device_ui_module_watch_face_local));
        mTitles.add(getString(R.string.device_ui_module_watch_face_collects));

        // Position 0 matches the tag the adapter gives page 0, because FragmentStateAdapter's
        // default item id is the position.
        OnLineWatchFaceFragment onLineWatchFaceFragment = restoredOr(0, new OnLineWatchFaceFragment());
        fragmentList.add(onLineWatchFaceFragment);
        LocalWatchfaceFragment localWatchfaceFragment = restoredOr(1, new LocalWatchfaceFragment());
        fragmentList.add(localWatchfaceFragment);
        CollectsWatchFaceFragment collectsWatchFaceFragment = restoredOr(2, new CollectsWatchFaceFragment());
        fragmentList.add(collectsWatchFaceFragment);


        // The adapter returns the instances from fragmentList instead of building new ones, so the
        // list must be filled before it is set.
        binding.actWatchfaceViewPage.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });

        // 设置viewpager的页面缓存数量
        binding.actWatchfaceViewPage.setOffscreenPageLimit(2);

        binding.actWatchfaceStl.setTabData(mTitles.toArray(new String[mTitles.size()]));

        // A tap on a tab moves the pager; a reselected tab does nothing.
        binding.actWatchfaceStl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.actWatchfaceViewPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.actWatchfaceViewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the page changes by swiping.
                binding.actWatchfaceStl.setCurrentTab(position);

                // For example, swiping to the online tab (0) reloads its data with a null
                // callback, and swiping to collects (2) asks that page to refresh its collects
                // list.
                if (position == 0){
                    onLineWatchFaceFragment.getData(null);
                }

                if (position == 2){
                    collectsWatchFaceFragment.onUpdateWatchfaceData(WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS);
                }
            }
        });

        // ThrottledClickListener wraps the back button, so repeated quick taps do not call finish
        // several times.
        binding.actIvBack
                .setOnClickListener(new ThrottledClickListener(view -> this.finish()));

        //获取在线收藏表盘数据
        DeviceWatchFaceManager.getCollectsWatchFace()
                .observeOn(AndroidSchedulers.mainThread(),true)
                .subscribe(beans -> {
                },throwable -> {
                });
    }

    /** The page the adapter restored for position (tagged "f" + item id), or created when there is none. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restoredOr(int position, T created) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + position);
        return restored != null ? (T) restored : created;
    }

    /** A word under a face (android:onClick in the layout): a tap on it is a tap on the face shown above it. */
    public void onFaceWordClick(View word) {
        // Needs the word's parent to be a View; the search starts there and skips the word itself.
        tapShown((View) word.getParent(), word);
    }

    /** Taps the first shown view under view, besides the word, that listens for taps (the centre's pages use it too). */
    static boolean tapShown(View view, View word) {
        // Pre-order search: the container itself wins if it has a listener. isShown is false when
        // any ancestor is hidden, so views inside a hidden group are never tapped. For example, a
        // parent with no listener and children [image with listener, word] taps the image and
        // returns its performClick result.
        if (view != word && view.isShown() && view.hasOnClickListeners()) return view.performClick();
        // A view that is not a ViewGroup ends the loop at once and falls through to false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapShown(((ViewGroup) view).getChildAt(i), word)) return true;
        }
        return false;
    }
}
