/*
 * Declared as a fun interface, so a lambda can serve as a proxy.
 */
package com.cydetro.android.scaffold.core

/**
 * Runs actions on behalf of callers and decides whether each one runs (e.g. a throttling proxy
 * drops actions that come too soon after the last one it ran).
 */
fun interface ActionProxy {

    fun run(action: () -> Unit)

}
