/*
 * Shows one image full screen: callers build the launch Intent with newIntent, which stores the
 * Uri as a string extra, and onCreate parses it back into the view model's observable image field.
 */
package com.prisavan.module_interaction.ui.page.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchImageBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

import me.goldze.mvvmhabit.utils.StringUtils;

public class WatchImageActivity extends MyBaseActivity<BMAC<ActivityWatchImageBinding, WatchImageViewModel>> {
    private static final String BUNDLE_KEY_IMAGE = "image";

    public static Intent newIntent(@NonNull Context context, @Nullable Uri image) {
        // Go to -> WatchImageActivity
        Intent intent = new Intent(context, WatchImageActivity.class);
        // A null image adds no extra, so onCreate leaves the view model's image unset.
        if (image != null) {
            intent.putExtra(BUNDLE_KEY_IMAGE, image.toString());
        }
        return intent;
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }

    @Override
    protected BMAC<ActivityWatchImageBinding, WatchImageViewModel> newAC() {
        // Pairs activity_watch_image with a fresh WatchImageViewModel, bound to the layout
        // variable vm.
        return new BMAC<>(this, R.layout.activity_watch_image, null, this, () -> new WatchImageViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWatchImageBinding binding = getAc().getBinding();
        WatchImageViewModel viewModel = getAc().getViewModel();
        binding.appBar.setOnBackClickListener(view -> finish());

        String image = getIntent().getStringExtra(BUNDLE_KEY_IMAGE);
        // A missing extra reads as null, which isEmpty rejects, so Uri.parse is never reached with
        // null.
        if (!StringUtils.isEmpty(image)) {
            viewModel.image.set(Uri.parse(image));
        }
    }
}
