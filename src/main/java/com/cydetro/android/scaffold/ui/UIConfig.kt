/*
 * Read-only UI settings; here only the factory for click-throttling action proxies.
 */
package com.cydetro.android.scaffold.ui

import com.cydetro.android.scaffold.core.ActionProxy

interface UIConfig {

    /**
     * Creates the ActionProxy that throttles clicks; each call gives a proxy with its own state.
     */
    val clickThrottledActionProxyCreator: () -> ActionProxy

}
