/*
 * Plays the system focus-complete and shutter sounds through one MediaActionSound, built on the
 * first play call with both sounds' loads already started.
 */
package com.cydetro.android.scaffold.support.media

import android.media.MediaActionSound

/**
 * The system camera sounds, loaded on first use.
 */
object MediaActionSoundPlayer {

    private val mediaActionSound: MediaActionSound by lazy {
        MediaActionSound().apply {
            load(MediaActionSound.FOCUS_COMPLETE)
            load(MediaActionSound.SHUTTER_CLICK)
        }
    }

    fun playFocusComplete() {
        mediaActionSound.play(MediaActionSound.FOCUS_COMPLETE)
    }

    fun playShutterClick() {
        mediaActionSound.play(MediaActionSound.SHUTTER_CLICK)
    }

}
