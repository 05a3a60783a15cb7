package com.cydetro.android.scaffold.ui.util

import android.view.View
import com.cydetro.android.scaffold.app.ScaffoldConfig

/**
 * Drops clicks that come too soon after the last one it passed on (ScaffoldConfig.UI's click
 * throttle).
 */
class ThrottledClickListener(listener: View.OnClickListener) :
    ClickListenerProxy(ScaffoldConfig.UI.clickThrottledActionProxyCreator(), listener)
