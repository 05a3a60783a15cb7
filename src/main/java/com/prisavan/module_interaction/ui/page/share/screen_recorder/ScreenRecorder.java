/*
 * Drives a one-shot screen recording on a dedicated thread. run prepares an H.264 encoder whose
 * input surface becomes the target of a virtual display from the media projection, opens an MPEG-4
 * muxer at the given path, then loops moving encoded buffers into the muxer. The loop ends only
 * when another thread calls quit, which sets a shared atomic flag. Every path out of run, normal
 * or failing, reaches release, which tears down encoder, display, projection and muxer in turn.
 * The thread is meant to be started once; each object here lives for one recording.
 */
package com.prisavan.module_interaction.ui.page.share.screen_recorder;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.projection.MediaProjection;
import android.view.Surface;

import com.cydetro.android.scaffold.support.logger.Logger;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records the screen to an MP4 file on its own thread: a virtual display of the media projection
 * draws into an H.264 encoder, whose output is muxed into the file until quit is called.
 */
public class ScreenRecorder extends Thread {

    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int FRAME_RATE = 30;
    /**
     * KEY_I_FRAME_INTERVAL is in seconds, so a key frame comes about every 10 seconds.
     */
    private static final int I_FRAME_INTERVAL = 10;
    /**
     * In microseconds: each dequeue waits at most 10 ms, so the loop rechecks the quit flag at
     * least that often while no output arrives.
     */
    private static final long TIMEOUT_US = 10000;

    private final int width;
    private final int height;
    private final int bitRate;
    private final int dpi;
    private final MediaProjection mediaProjection;
    private final String dstPath;
    /**
     * Written by the caller's thread through quit and read by the recording thread, hence atomic.
     */
    private final AtomicBoolean quit = new AtomicBoolean(false);
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    private MediaCodec encoder;
    private Surface surface;
    private MediaMuxer muxer;
    private VirtualDisplay virtualDisplay;
    /**
     * Becomes true only once the encoder reports its output format; samples before that are
     * dropped, and release stops the muxer only when this is set.
     */
    private boolean muxerStarted = false;
    private int videoTrackIndex = -1;

    /**
     * Sizes in pixels, bit rate in bits per second.
     */
    public ScreenRecorder(int width, int height, int bitRate, int dpi, MediaProjection mediaProjection, String dstPath) {
        super("ScreenRecorder");
        // The encoder wants even sizes.
        this.width = width & ~1;
        this.height = height & ~1;
        this.bitRate = bitRate;
        this.dpi = dpi;
        this.mediaProjection = mediaProjection;
        this.dstPath = dstPath;
    }

    /**
     * Stops recording; the thread then finishes the file.
     */
    public final void quit() {
        quit.set(true);
    }

    @Override
    public void run() {
        try {
            // The encoder comes first because createVirtualDisplay needs the surface it creates; a
            // failure here skips the rest and goes to release.
            prepareEncoder();
            muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            virtualDisplay = mediaProjection.createVirtualDisplay("ScreenRecorder-display", width, height, dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, surface, null, null);
            recordVirtualDisplay();
        } catch (IOException | RuntimeException e) {
            // Failures are only logged, never rethrown, so the caller sees no error other than the
            // missing or short file.
            Logger.Companion.error(null, e);
        } finally {
            release();
        }
    }

    private void prepareEncoder() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
        encoder = MediaCodec.createEncoderByType(MIME_TYPE);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        surface = encoder.createInputSurface();
        encoder.start();
    }

    private void recordVirtualDisplay() {
        while (!quit.get()) {
            // Negative codes other than the format change, such as a timeout with no output, fall
            // through and the loop simply runs again.
            int index = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The track must be added before muxer.start, and this format is what carries the
                // codec config to the muxer.
                videoTrackIndex = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
                muxerStarted = true;
            } else if (index >= 0) {
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The codec config already went to the muxer with the output format.
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size != 0 && muxerStarted) {
                    java.nio.ByteBuffer data = encoder.getOutputBuffer(index);
                    // Position and limit cut the buffer down to the valid bytes of this sample
                    // before writing.
                    data.position(bufferInfo.offset);
                    data.limit(bufferInfo.offset + bufferInfo.size);
                    muxer.writeSampleData(videoTrackIndex, data, bufferInfo);
                }
                // Every dequeued buffer goes back to the encoder, written or not; otherwise it
                // would run out of output buffers.
                encoder.releaseOutputBuffer(index, false);
            }
        }
    }

    /**
     * Each step is guarded by null, so a failure at any point in run leaves only the objects that
     * were created to tear down.
     */
    private void release() {
        if (null != encoder) {
            encoder.stop();
            encoder.release();
            encoder = null;
        }
        if (null != virtualDisplay) {
            virtualDisplay.release();
        }
        if (null != mediaProjection) {
            mediaProjection.stop();
        }
        if (null != muxer) {
            // A muxer that never received the output format was never started, so it is only
            // released.
            if (muxerStarted) {
                muxer.stop();
            }
            muxer.release();
            muxer = null;
        }
    }
}
