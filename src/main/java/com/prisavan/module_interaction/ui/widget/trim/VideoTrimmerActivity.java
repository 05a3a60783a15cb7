/*
 * Trims one video whose path arrives through call, then returns the trimmed file's path to the
 * caller. onCreate registers this activity with the default EventBus, resets shared preferences,
 * wires the app bar and gives trimmerView the path as a Uri with this activity as its listener.
 * The save action shows a wait dialog and starts trimming. A stored "isRunVideo" flag lets only
 * one save run at a time. The listener callbacks either finish with a RESULT_OK "path" extra or
 * dismiss the dialog and show a toast. onPause and onDestroy pass lifecycle events on to
 * trimmerView, and onDestroy unregisters from the bus.
 */
package com.prisavan.module_interaction.ui.widget.trim;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.github.gzuliyujiang.imagepicker.SP;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityVideoTrimBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoTrimmerActivity extends MyBaseActivity<BAC<ActivityVideoTrimBinding>> implements VideoTrimListener {
    private static final String TAG = "trimdev";
    private static final String VIDEO_PATH_KEY = "video-file-path";
    private static final String COMPRESSED_VIDEO_FILE_NAME = "compress.mp4";
    public static final int VIDEO_TRIM_REQUEST_CODE = 1;
    public static int VIDEC_REQUEST_CODE = 0;

    /**
     * A null or empty path returns without launching anything. The request code is stored in a
     * static field shared by all instances.
     */
    public static void call(final FragmentActivity activity, String videoPath, int code) {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        VIDEC_REQUEST_CODE = code;
        Bundle mExtras = new Bundle();
        mExtras.putString(VIDEO_PATH_KEY, videoPath);
        Intent intent = new Intent(activity, VideoTrimmerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(mExtras);
        activity.startActivityForResult(intent, code);
    }

    /**
     * loading close
     */
    public static final String UPDATE_LOADING_CLOSE = "UPDATE_LOADING_CLOSE";
    /**
     * loading show
     */
    public static final String UPDATE_LOADING_SHOW = "UPDATE_LOADING_SHOW";

    @Override
    protected BAC<ActivityVideoTrimBinding> newAC() {
        return new BAC<>(this, R.layout.activity_video_trim, null, this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityVideoTrimBinding binding = getAc().getBinding();

        EventBus.getDefault().register(this);
        // Fixed values go into these preference keys before the trimmer view is set up.
        SP.spSaveInt(this, "finalyWidth", 466);
        SP.spSaveInt(this, "finalyHeight", 466);
        // Clearing the flag here stops a true value left from an earlier run from blocking saves.
        // onCreate is the only place in this activity that sets it back to false.
        SM.spSaveBoolean(this, "isRunVideo", false);
        binding.appBar.setOnBackClickListener(v -> {
            finish();
        });
        binding.appBar.setOnAction1ClickListener(new ThrottledClickListener(v -> {
            // Once a save has started the flag is true, so later taps do nothing while that run is
            // in progress.
            if (!SM.spLoadBoolean(VideoTrimmerActivity.this, "isRunVideo")) {
                SM.spSaveBoolean(VideoTrimmerActivity.this, "isRunVideo", true);
                defaultWaitDialog.resetMetadata().show();
                binding.trimmerView.onSaveClicked();
            }

        }));
        try {
            Bundle mExtras = getIntent().getExtras();
            // Without extras the path stays "", and that empty string is parsed as the Uri. Any
            // exception during setup is printed and the activity stays open.
            String mVideoToTrim = "";
            if (mExtras != null) {
                mVideoToTrim = mExtras.getString(VIDEO_PATH_KEY);
            }
            if (getAc().getBinding().trimmerView != null) {
                getAc().getBinding().trimmerView.setOnTrimVideoListener(this);
                getAc().getBinding().trimmerView.initVideoByURI(Uri.parse(mVideoToTrim));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback and marks that trimmerView should restore its state when the activity
        // comes back.
        getAc().getBinding().trimmerView.onVideoPause();
        getAc().getBinding().trimmerView.setRestoreState(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the default EventBus from delivering events to an activity that has
        // been destroyed.
        EventBus.getDefault().unregister(this);
        getAc().getBinding().trimmerView.onDestroy();
    }

    @Override
    public void onStartTrim() {

        Log.e("trimlog", "开始了");

    }

    @Override
    public void onFinishTrim(String url) {
        // The trimmed file's path goes back to the caller as the "path" extra, matching the key
        // that VideoSelectActivity forwards.
        defaultWaitDialog.dismiss();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("path", url);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void onCancel() {
        Log.e("trimlog", "laile22222");
    }

    @Override
    public void onError() {
        defaultWaitDialog.dismiss();
        // The toast is posted to the main thread, so it shows whichever thread reports the error.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String message = ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces_video_tips2);
                ToastUtils.showShort(message);
            }
        });
    }


    /**
     * ThreadMode.MAIN delivers on the main thread. Every String posted to the default bus reaches
     * this method, but only the two constants have an effect. A close event also dismisses the
     * wait dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateWatchfaceData(String event) {
        if (UPDATE_LOADING_CLOSE.equals(event)) {
            getAc().getBinding().tvLoading.setVisibility(View.GONE);
            defaultWaitDialog.dismiss();
        } else if (UPDATE_LOADING_SHOW.equals(event)) {
            getAc().getBinding().tvLoading.setVisibility(View.VISIBLE);
        }
    }
}
