/*
 * Plays batches of audio clip URIs one batch at a time through a single shared instance. speakUri
 * appends a batch to playList and starts it only when no other batch is queued; the batch at the
 * head stays in the queue while it plays. playUri builds a fresh ExoPlayer for each batch. When
 * that player reaches its ended state, the listener calls deleteText, which drops the head and
 * starts the next batch. clear stops playback and empties the queue.
 */
package com.prisavan.module_service.util;

import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/*
 * 播放音频
 */

public class VoiceUtils {
    private static VoiceUtils mInstance;
    private List<List<Uri>> playList = new ArrayList<>();
    /**
     * Built together with the instance; playUri releases it and builds a new player before each
     * batch.
     */
    private ExoPlayer player = new ExoPlayer.Builder(Scaffold.getContext()).build();

    private static int currentMediaVolume = 0;

    private VoiceUtils() {
    }

    public static VoiceUtils getInstance() {
        if (mInstance == null) {
            synchronized (VoiceUtils.class) {
                if (mInstance == null) {
                    mInstance = new VoiceUtils();
                }
            }
        }
        return mInstance;
    }

    public void clear() {
        if (player != null) {
            player.stop();
        }
        playList.clear();
    }


    /***
     * 播放音频
     * @param playList
     */
    public void speakUri(List<Uri> playList) {
        if (playList.size() < 1) {
            return;
        }
        this.playList.add(playList);
        // The head batch is still in playList while it plays, so a size of 1 after adding means
        // nothing else was playing or waiting.
        if (this.playList.size() < 2) {

            playUri(playList);
        }
    }

    /***
     * 播放音频结束后 接着播放
     */
    public void deleteText() {
        try {
            //移除刚刚播放完的文件
            playList.remove(0);
            if (playList.size() > 0) {
                playUri(playList.get(0));
            }

        } catch (Exception e) {
        }
    }

    private void playUri(List<Uri> playUri) {
        try {
            //释放资源
            if (player != null) {
                // Releasing the previous batch's player before creating the next keeps one player
                // alive and starts each batch with an empty playlist.
                player.release();
                player = null;
            }

            player = new ExoPlayer.Builder(Scaffold.getContext()).build();
                    //为每个 Uri 创建一个播放项
            for (Uri uri : playUri) {
                // Null entries are skipped, such as the unit slot the Chinese formatter adds after
                // the last digit.
                if (uri != null) {
                    MediaItem mediaItem = MediaItem.fromUri(uri);
                    player.addMediaItem(mediaItem);
                    player.prepare();
                }
            }
            Logger.Companion.info("[VoiceUtils] 开始播放音频");
            //调用播放方法
            player.play();
            //监听音频播放
            player.addListener(new Player.Listener() {
                //监听状态改变
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    if (playbackState == Player.STATE_ENDED) {
                        try {
                            deleteText();
                            Logger.Companion.info("[VoiceUtils] 播放音频结束");
                        } catch (Exception e) {
                            Logger.Companion.info("[VoiceUtils] 播放音频出现 异常:" + e);
                        }
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    Player.Listener.super.onPlayerError(error);
                    Logger.Companion.info("[VoiceUtils] 重新初始化ExoPlayer播放音频出现 异常:" + error.getMessage());
                    // A playback error drops every queued batch, and the player is replaced by a
                    // new one with no media items.
                    clear();
                    player.release();
                    player = new ExoPlayer.Builder(Scaffold.getContext()).build();
                    player.prepare();
                    player.play();
                }
            });
        } catch (Exception e) {
            // The exception is rethrown: speakUri passes it on to its caller, while deleteText's
            // catch absorbs it.
            resetMediaVolume();
            throw e;
        }
    }

    public void onDestroy() {
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    private void adjustMediaVolume() {
    }

    private void resetMediaVolume() {
    }
}
