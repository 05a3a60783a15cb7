/*
 * Media settings as read by the media support code.
 */
package com.cydetro.android.scaffold.support.media

interface MediaConfig {

    /**
     * Null means no global sound pool is configured.
     */
    val globalSoundPoolOption: GlobalSoundPoolOption?

}
