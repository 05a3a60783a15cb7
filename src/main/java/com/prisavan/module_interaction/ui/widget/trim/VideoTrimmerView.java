/*
 * Lets the user pick a window of a video and turn it into a GIF, all inside one view. The video is
 * set with initVideoByURI, and its first preparation reads the duration and starts loadFrames,
 * which decodes thumbnails on a worker thread and posts each one to the main thread for the strip
 * adapter. Scrolling the strip maps the scroll fraction to startMs. onSaveClicked then builds the
 * GIF on a second thread and reports the result through the listener on the main thread. onDestroy
 * stops the frame thread and drops every result still waiting on mainHandler.
 */
package com.prisavan.module_interaction.ui.widget.trim;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.databinding.VideoTrimmerViewBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks up to VIDEO_MAX_TIME seconds of a video and makes them into a GIF. The video plays above
 * a strip of its frames; scrolling the strip moves the start of the part, and saving writes the
 * part as a GIF and reports its path.
 */
public class VideoTrimmerView extends FrameLayout implements IVideoTrimmerView {

    /**
     * Frames shown across the strip's width, covering VIDEO_MAX_TIME seconds.
     */
    private static final int FRAMES_PER_SCREEN = 10;
    /**
     * Size handed to VideoTrimmerUtil.makeGif; the strip thumbnails are sized from the screen
     * width instead.
     */
    private static final int GIF_SIZE = 240;

    private final VideoTrimmerViewBinding binding;
    /**
     * Every change to frames and every listener callback from the worker threads goes through this
     * handler, so frames and the adapter are only touched on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Bitmap> frames = new ArrayList<>();
    private VideoTrimListener onTrimVideoListener;
    private Uri uri;
    /**
     * Set only in the prepared listener and 0 before it, so a save before preparation gives endMs
     * = min(0, …) = 0.
     */
    private long durationMs;
    /**
     * Written by the scroll listener on the main thread; the GIF thread reads the field when it
     * calls makeGif, not when the save was tapped.
     */
    private long startMs;
    private boolean restoreState = false;
    /**
     * Stays non-null after the first preparation, which keeps loadFrames from running a second
     * time.
     */
    private Thread worker;

    public VideoTrimmerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = VideoTrimmerViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.videoFramesRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.videoFramesRecyclerView.setAdapter(new FramesAdapter());
        binding.videoFramesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The scroll offset runs from 0 to range. Example: if VIDEO_MAX_TIME is 10, a 40
                // 000 ms video scrolled to offset 300 of range 600 gives fraction 0.5 and startMs
                // = 0.5 × 30 000 = 15 000. A strip that does not scroll, or a video no longer than
                // the window, gives 0.
                int range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
                float fraction = range <= 0 ? 0 : recyclerView.computeHorizontalScrollOffset() / (float) range;
                startMs = (long) (fraction * Math.max(0, durationMs - VideoTrimmerUtil.VIDEO_MAX_TIME * 1000L));
                // Keeps the preview on the new start while the user scrolls.
                binding.videoLoader.seekTo((int) startMs);
            }
        });
        binding.videoLoader.setOnPreparedListener(mp -> {
            durationMs = mp.getDuration();
            // Frames depend on durationMs, so they are loaded only after it is known, and only on
            // the first preparation.
            if (null == worker) {
                loadFrames();
            }
            binding.videoLoader.start();
        });
        // The play icon comes back at the end of the video; tapping it replays from startMs, not
        // from 0.
        binding.videoLoader.setOnCompletionListener(mp -> binding.iconVideoPlay.setVisibility(VISIBLE));
        binding.iconVideoPlay.setOnClickListener(v -> {
            binding.iconVideoPlay.setVisibility(GONE);
            binding.videoLoader.seekTo((int) startMs);
            binding.videoLoader.start();
        });
        binding.cancelBtn.setOnClickListener(v -> {
            if (null != onTrimVideoListener) {
                onTrimVideoListener.onCancel();
            }
        });
        binding.finishBtn.setOnClickListener(v -> onSaveClicked());
    }

    public void setOnTrimVideoListener(VideoTrimListener onTrimVideoListener) {
        this.onTrimVideoListener = onTrimVideoListener;
    }

    public void initVideoByURI(Uri uri) {
        this.uri = uri;
        binding.videoLoader.setVideoURI(uri);
    }

    /**
     * Frames every VIDEO_MAX_TIME / FRAMES_PER_SCREEN seconds over the whole video, taken off the
     * main thread.
     */
    private void loadFrames() {
        // Ten frames fill one screen width, so one screen of strip covers exactly VIDEO_MAX_TIME
        // seconds. For example, a 10-second window gives step 1 000 ms.
        final long step = VideoTrimmerUtil.VIDEO_MAX_TIME * 1000L / FRAMES_PER_SCREEN;
        final int frameWidth = Math.max(1, getResources().getDisplayMetrics().widthPixels / FRAMES_PER_SCREEN);
        worker = new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(getContext(), uri);
                // The loop checks for interruption each time, so onDestroy stops it before the
                // next frame is decoded.
                for (long time = 0; time < durationMs && !Thread.currentThread().isInterrupted(); time += step) {
                    // getFrameAtTime takes microseconds, hence the ×1000; CLOSEST_SYNC returns the
                    // nearest key frame, which may lie a little off the requested time.
                    Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null) {
                        Bitmap thumbnail = VideoTrimmerUtil.square(frame, frameWidth);
                        // The list add and the insert notification run together on the main
                        // thread, so the adapter count and the list never differ.
                        mainHandler.post(() -> {
                            frames.add(thumbnail);
                            RecyclerView.Adapter<?> adapter = binding.videoFramesRecyclerView.getAdapter();
                            adapter.notifyItemInserted(frames.size() - 1);
                        });
                    }
                }
            } catch (RuntimeException ignored) {
                // A video the retriever cannot read shows no frames; playing it still works.
            } finally {
                try {
                    retriever.release();
                } catch (IOException ignored) {
                }
            }
        }, "VideoTrimmerFrames");
        worker.start();
    }

    /**
     * Writes the chosen part as a GIF in the cache and reports its path, or reports an error.
     */
    public void onSaveClicked() {
        if (null == onTrimVideoListener) {
            return;
        }
        onTrimVideoListener.onStartTrim();
        binding.videoLoader.pause();
        EventBus.getDefault().post(VideoTrimmerActivity.UPDATE_LOADING_SHOW);
        // The GIF ends at most one window after the start, clipped to the video. For example, with
        // a 10 000 ms window, a 12 000 ms video and startMs 5 000, endMs is 12 000.
        final long endMs = Math.min(durationMs, startMs + VideoTrimmerUtil.VIDEO_MAX_TIME * 1000L);
        // The name carries the current time in milliseconds, so each save writes a new cache file.
        final File out = new File(getContext().getCacheDir(), "trim_" + System.currentTimeMillis() + ".gif");
        new Thread(() -> {
            try {
                VideoTrimmerUtil.makeGif(getContext(), uri, startMs, endMs, GIF_SIZE, out);
                // The success and error paths both close the loading indicator before calling the
                // listener, on the main thread.
                mainHandler.post(() -> {
                    EventBus.getDefault().post(VideoTrimmerActivity.UPDATE_LOADING_CLOSE);
                    onTrimVideoListener.onFinishTrim(out.getAbsolutePath());
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    EventBus.getDefault().post(VideoTrimmerActivity.UPDATE_LOADING_CLOSE);
                    onTrimVideoListener.onError();
                });
            }
        }, "VideoTrimmerGif").start();
    }

    public void onVideoPause() {
        if (binding.videoLoader.isPlaying()) {
            binding.videoLoader.pause();
        }
    }

    /**
     * Marks that playback starts again from the chosen start when the view is shown again.
     */
    public void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The flag is cleared at once, so one setRestoreState(true) gives only one resume.
        if (visibility == VISIBLE && restoreState) {
            restoreState = false;
            binding.videoLoader.seekTo((int) startMs);
            binding.videoLoader.start();
        }
    }

    @Override
    public void onDestroy() {
        // The interrupt only ends the frame loop; a GIF thread already running is not stopped.
        if (null != worker) {
            worker.interrupt();
        }
        binding.videoLoader.stopPlayback();
        // This drops frame inserts and GIF results still waiting, so the listener hears nothing
        // after destroy.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private class FramesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Same width as frameWidth in loadFrames, so each thumbnail fills its cell.
            int width = Math.max(1, parent.getResources().getDisplayMetrics().widthPixels / FRAMES_PER_SCREEN);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(frames.get(position));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }
}
