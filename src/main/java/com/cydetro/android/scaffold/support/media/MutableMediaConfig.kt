/*
 * Holds the writable media settings; the sound pool option starts out null.
 */
package com.cydetro.android.scaffold.support.media

/**
 * The media settings, written through ScaffoldConfig.media { }.
 */
object MutableMediaConfig : MediaConfig {

    override var globalSoundPoolOption: GlobalSoundPoolOption? = null

}
