/*
 * Plays a fixed set of configured sounds through one lazily built SoundPool and tracks each
 * sound's load state, so play can be called at any time. play loads a sound that is not loaded and
 * marks it to start when SoundPool reports the load; stop and unload undo this. All public methods
 * and the load callback are synchronized on the object, so state changes from the callback and
 * from callers do not interleave.
 */
package com.cydetro.android.scaffold.support.media

import android.media.SoundPool
import com.cydetro.android.scaffold.app.Scaffold
import com.cydetro.android.scaffold.app.ScaffoldConfig

/**
 * One SoundPool for the app, built on first use from ScaffoldConfig.media.globalSoundPoolOption.
 * Sounds are loaded on demand: playing a sound that is not loaded loads it and plays it once the
 * load completes.
 */
@Suppress("DEPRECATION")
object GlobalSoundPool {

    /**
     * Read on first use, so an unset option throws at the first sound call rather than at startup.
     */
    private val option: GlobalSoundPoolOption by lazy {
        ScaffoldConfig.media.globalSoundPoolOption ?: throw IllegalStateException("GlobalSoundPoolOption is not configured")
    }

    private val soundPool: SoundPool by lazy {
        SoundPool(option.maxStreams, option.streamType, option.srcQuality).apply {
            setOnLoadCompleteListener { _, soundId, status -> onLoadComplete(soundId, status) }
        }
    }

    private fun find(id: Int): Sound =
        option.sounds.firstOrNull { it.id == id } ?: throw IllegalArgumentException("Unknown sound: $id")

    @Synchronized
    fun play(id: Int, volume: Float, loop: Int) {
        // An unknown id throws IllegalArgumentException in every public method.
        val sound = find(id)
        // Stored before the state check, so a play deferred until the load completes uses the
        // latest volume and loop.
        sound.playVolume = volume
        sound.playLoop = loop
        when (sound.state) {
            SoundState.LOADED -> start(sound)
            SoundState.LOADING -> sound.state = SoundState.LOADING_TO_PLAY
            // A load already set to play is left as it is; only its volume and loop were updated
            // above.
            SoundState.LOADING_TO_PLAY -> {}
            SoundState.NOT_LOADED -> {
                sound.state = SoundState.LOADING_TO_PLAY
                sound.soundId = when (sound) {
                    is ResourceSound -> soundPool.load(sound.contextRef.get() ?: Scaffold.getContext(), sound.resId, option.priority)
                }
            }
        }
    }

    /**
     * Stops the sound's stream, and cancels a play still waiting for its load.
     */
    @Synchronized
    fun stop(id: Int) {
        val sound = find(id)
        if (sound.state == SoundState.LOADING_TO_PLAY) {
            sound.state = SoundState.LOADING
        }
        if (sound.streamId != 0) {
            soundPool.stop(sound.streamId)
            sound.streamId = 0
        }
    }

    @Synchronized
    fun unload(id: Int) {
        val sound = find(id)
        if (sound.state != SoundState.NOT_LOADED) {
            soundPool.unload(sound.soundId)
            sound.state = SoundState.NOT_LOADED
            sound.soundId = 0
            sound.streamId = 0
        }
    }

    @Synchronized
    private fun onLoadComplete(soundId: Int, status: Int) {
        // Matching on the state skips callbacks for sounds unloaded meanwhile, because unload sets
        // them to NOT_LOADED with soundId 0.
        val sound = option.sounds.firstOrNull { it.soundId == soundId && it.state != SoundState.NOT_LOADED } ?: return
        // A non-zero status is a failed load. Resetting to NOT_LOADED makes the next play try the
        // load again.
        if (status != 0) {
            sound.state = SoundState.NOT_LOADED
            sound.soundId = 0
            return
        }
        val playNow = sound.state == SoundState.LOADING_TO_PLAY
        sound.state = SoundState.LOADED
        if (playNow) {
            start(sound)
        }
    }

    private fun start(sound: Sound) {
        // Same volume on both channels at normal rate. The stream id is kept so that stop can end
        // this stream.
        sound.streamId = soundPool.play(sound.soundId, sound.playVolume, sound.playVolume, option.priority, sound.playLoop, 1f)
    }

}
