package com.cydetro.android.scaffold.support.media

/**
 * Settings of the GlobalSoundPool: the SoundPool's [maxStreams], [streamType] (an AudioManager
 * STREAM_* value) and [srcQuality], the [priority] sounds are loaded and played with, and the
 * [sounds] it can play, addressed by their ids.
 */
class GlobalSoundPoolOption(
    val maxStreams: Int,
    val streamType: Int,
    val srcQuality: Int,
    val priority: Int,
    val sounds: List<Sound>,
)
