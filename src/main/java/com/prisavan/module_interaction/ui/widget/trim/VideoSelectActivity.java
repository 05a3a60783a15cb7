/*
 * Lists the device's videos in a grid and passes the chosen path back to whoever opened this
 * screen. VideoLoadManager runs the VideoCursorLoader and delivers a Cursor to the success
 * callback. That callback creates the adapter the first time and swaps the cursor on later loads.
 * call saves the request code in a static field. onActivityResult compares incoming results
 * against that field, copies the "path" extra into this activity's own RESULT_OK result and
 * finishes, so the selection travels up to the caller.
 */
package com.prisavan.module_interaction.ui.widget.trim;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityVideoSelectBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.trim.loader.VideoCursorLoader;
import com.prisavan.module_interaction.ui.widget.trim.loader.VideoLoadManager;
import com.cydetro.android.scaffold.framework.BAC;

import iknow.android.utils.callback.SimpleCallback;

public class VideoSelectActivity extends MyBaseActivity<BAC<ActivityVideoSelectBinding>> {
    /**
     * Static, so it is shared by all instances. It is set by call and checked in onActivityResult,
     * and it holds 0 until call runs.
     */
    public static int VIDEC_REQUEST_CODE = 0;

    public static void call(final FragmentActivity activity, int code) {
        VIDEC_REQUEST_CODE = code;
        Intent intent = new Intent(activity, VideoSelectActivity.class);
        // With CLEAR_TOP together with SINGLE_TOP, an instance already in the task is reused and
        // anything above it is cleared, instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, code);
    }

    private VideoSelectAdapter mVideoSelectAdapter;

    private VideoLoadManager mVideoLoadManager;

    @Override
    protected BAC<ActivityVideoSelectBinding> newAC() {
        return new BAC<>(this, R.layout.activity_video_select, null, this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityVideoSelectBinding binding = getAc().getBinding();

        binding.appBar.setOnBackClickListener(v -> {
            finish();
        });
        mVideoLoadManager = new VideoLoadManager();
        // 关联数据Loader数据回调接口
        mVideoLoadManager.setLoader(new VideoCursorLoader());
        //execute loading
        mVideoLoadManager.load(VideoSelectActivity.this, new SimpleCallback() {
            @Override
            public void success(Object data) {
                // The first load builds the adapter around the cursor. Later loads give the new
                // cursor to the existing adapter, so the grid keeps the same adapter object.
                if (mVideoSelectAdapter == null) {
                    mVideoSelectAdapter = new VideoSelectAdapter(VideoSelectActivity.this,
                            (Cursor) data);
                } else {
                    mVideoSelectAdapter.swapCursor((Cursor) data);
                }
                //关联适配器
                if (binding.videoGridview.getAdapter() == null) {
                    binding.videoGridview.setAdapter(mVideoSelectAdapter);
                }
                mVideoSelectAdapter.notifyDataSetChanged();
            }
        });

    }




    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only a result whose request code matches the one given to call is forwarded; all
            // others are ignored.
            if (requestCode == VIDEC_REQUEST_CODE) {
                // When the returning activity gives no intent, data is null and this line throws.
                // The empty catch ignores that, so this screen stays open.
                Bundle extras = data.getExtras();
                String uriStr = extras.getString("path");
                Intent intentBack = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("path", uriStr);
                intentBack.putExtras(bundle);
                setResult(RESULT_OK, intentBack);
                finish();
            }

        } catch (Exception e) {

        }
    }

}
