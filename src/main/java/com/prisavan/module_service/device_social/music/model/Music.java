/*
 * Holds one track's name, artist, optional album bitmap, duration and playback State, as built
 * from media session metadata. State mirrors the platform playback codes 0 to 3. STOP() builds the
 * stopped marker used when no session or metadata exists. isMusicPackageName guesses whether a
 * package belongs to a music app from keywords in its name and, failing that, from a fixed list of
 * known packages.
 */
package com.prisavan.module_service.device_social.music.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class Music {

    /**
     * Defaults to an empty string only for the no-arg and State constructors; the other
     * constructors store whatever name is passed, null included.
     */
    private String name = "";
    private String artist;
    private Bitmap album;
    private long duration;
    private State state;

    /**
     * Filled lazily by getMusicPackageNameMap; only the keys are read, and every value put is
     * true.
     */
    private static Map<String, Boolean> mMusicPackageNameMap = new HashMap<>();

    public Music() {

    }

    public Music(State state) {
        this.state = state;
    }


    /**
     * Returns a new instance on each call, with an empty name, null artist and zero duration.
     */
    public static Music STOP() {
        return new Music(State.Stopped);
    }

    public Music(String name, String artist, long duration,State state) {
        this.name = name;
        this.artist = artist;
        this.duration = duration;
        this.state = state;
    }

    public Music(String name, String artist, Bitmap album, long duration, State state) {
        this.name = name;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
        this.state = state;
    }

   /**
    * Null and empty names both return false. The keyword test is case-sensitive for the listed
    * forms: "com.sample.musicplayer" matches at once, while "com.gaana" has no keyword and matches
    * through the map lookup. A name containing "MUSIC" in upper case passes only if it is listed.
    */
   public static boolean isMusicPackageName(String packageName){
       if(packageName == null || TextUtils.isEmpty(packageName)){
           return false;
       }

       if(packageName.contains("music") || packageName.contains("Music")
               || packageName.contains("media") || packageName.contains("Media")){
           return true;
       }

       return getMusicPackageNameMap().containsKey(packageName);
    }

    /**
     * Builds the map on the first call, or again whenever it is empty; later calls return the same
     * map.
     */
    private static Map<String, Boolean> getMusicPackageNameMap(){
        if(mMusicPackageNameMap != null && mMusicPackageNameMap.size() > 0){
            return mMusicPackageNameMap;
        }else{
            mMusicPackageNameMap = new HashMap<>();
            mMusicPackageNameMap.put("com.miui.player",true);
            mMusicPackageNameMap.put("com.oppo.music",true);
            mMusicPackageNameMap.put("com.tencent.qqmusic",true);
            mMusicPackageNameMap.put("com.kugou.android",true);
            mMusicPackageNameMap.put("com.android.mediacenter",true);
            mMusicPackageNameMap.put("com.soundcloud.android",true);
            mMusicPackageNameMap.put("deezer.android.app",true);
            mMusicPackageNameMap.put("cn.kuwo.kwplayerhd",true);
            mMusicPackageNameMap.put("com.apple.android.music",true);
            mMusicPackageNameMap.put("com.sec.android.app.music",true);
            mMusicPackageNameMap.put("com.jio.media.jiobeats",true);
            mMusicPackageNameMap.put("fm.xiami.main",true);
            mMusicPackageNameMap.put("cn.kuwo.player",true);
            mMusicPackageNameMap.put("com.gaana",true);
            mMusicPackageNameMap.put("com.amazon.mp3",true);
            mMusicPackageNameMap.put("mp3.player.freemusic",true);
            mMusicPackageNameMap.put("com.google.android.apps.youtube.music",true);
            mMusicPackageNameMap.put("com.tencent.ibg.joox",true);
            mMusicPackageNameMap.put("com.skysoft.kkbox.android",true);
        }
        return mMusicPackageNameMap;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public Bitmap getAlbum() {
        return album;
    }

    public void setAlbum(Bitmap album) {
        this.album = album;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }


    /**
     * Values match the Android PlaybackState codes for playing, paused, stopped and none, so a raw
     * code converts directly.
     */
    public enum State {
        Playing(3),
        Paused(2),
        Stopped(1),
        None(0);

        private int value;

        State(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Overloads the enum's built-in valueOf(String). Every int other than 1 to 3 maps to None;
         * for example, 6 gives None.
         */
        public static State valueOf(int value) {
            switch (value) {
                case 3:
                    return Playing;
                case 2:
                    return Paused;
                case 1:
                    return Stopped;
                default:
                    return None;
            }
        }
    }

    /**
     * Used for logging; album prints through Bitmap's own toString.
     */
    @Override
    public String toString() {
        return "Music{" +
                "name='" + name + '\'' +
                ", artist='" + artist + '\'' +
                ", album=" + album +
                ", duration=" + duration +
                ", state=" + state +
                '}';
    }
}
