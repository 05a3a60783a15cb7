/*
 * Playable sound with an id plus internal load state, volume, loop and stream handles.
 */
package com.cydetro.android.scaffold.support.media

sealed class Sound(val id: Int) {
    internal var state: SoundState = SoundState.NOT_LOADED
    internal var playVolume: Float = 1f
    internal var playLoop: Int = 0
    internal var soundId: Int = 0
    internal var streamId: Int = 0
}
