/*
 * The states GlobalSoundPool moves each Sound through while loading, playing and unloading it.
 */
package com.cydetro.android.scaffold.support.media

/**
 * Load state of a Sound in the GlobalSoundPool. LOADING_TO_PLAY is a load that plays the sound as
 * soon as it completes.
 */
enum class SoundState {
    NOT_LOADED,
    LOADING,
    LOADING_TO_PLAY,
    LOADED,
}
