/*
 * Fluent setup for the shared logger, media and UI settings. Each builder method runs the caller's
 * block with a single shared MutableXConfig instance as its receiver, then returns this so calls
 * can be chained. The companion exposes those same instances as read-only LoggerConfig,
 * MediaConfig and UIConfig views. Changes made in a block are therefore visible through
 * ScaffoldConfig.logger, media and UI.
 */
package com.cydetro.android.scaffold.app

import com.cydetro.android.scaffold.support.logger.LoggerConfig
import com.cydetro.android.scaffold.support.logger.MutableLoggerConfig
import com.cydetro.android.scaffold.support.media.MediaConfig
import com.cydetro.android.scaffold.support.media.MutableMediaConfig
import com.cydetro.android.scaffold.ui.MutableUIConfig
import com.cydetro.android.scaffold.ui.UIConfig

class ScaffoldConfig {

    fun logger(block: MutableLoggerConfig.() -> Unit): ScaffoldConfig {
        block.invoke(MutableLoggerConfig)
        return this
    }

    fun media(block: MutableMediaConfig.() -> Unit): ScaffoldConfig {
        block.invoke(MutableMediaConfig)
        return this
    }

    fun ui(block: MutableUIConfig.() -> Unit): ScaffoldConfig {
        block.invoke(MutableUIConfig)
        return this
    }

    companion object {

        val logger: LoggerConfig get() = MutableLoggerConfig

        val media: MediaConfig get() = MutableMediaConfig

        val UI: UIConfig get() = MutableUIConfig

    }

}
