package com.cydetro.android.scaffold.ui.util

import android.text.style.ClickableSpan
import android.view.View
import com.cydetro.android.scaffold.app.ScaffoldConfig

/**
 * A clickable span whose clicks are throttled like ThrottledClickListener's.
 */
open class ThrottledClickableSpan(private val onClick: (View) -> Unit) : ClickableSpan() {

    private val actionProxy = ScaffoldConfig.UI.clickThrottledActionProxyCreator()

    override fun onClick(widget: View) {
        actionProxy.run { onClick.invoke(widget) }
    }

}
