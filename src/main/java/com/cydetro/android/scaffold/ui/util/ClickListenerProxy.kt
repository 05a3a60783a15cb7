package com.cydetro.android.scaffold.ui.util

import android.view.View
import com.cydetro.android.scaffold.core.ActionProxy

/**
 * Passes each click to [listener] through [actionProxy], which decides whether it runs.
 */
open class ClickListenerProxy(
    private val actionProxy: ActionProxy,
    private val listener: View.OnClickListener,
) : View.OnClickListener {

    override fun onClick(v: View) {
        actionProxy.run { listener.onClick(v) }
    }

}
