/*
 * Sound loaded from a resource id, keeping its context only weakly.
 */
package com.cydetro.android.scaffold.support.media

import android.content.Context

import java.lang.ref.WeakReference

class ResourceSound(id: Int, context: Context, val resId: Int) : Sound(id) {
    val contextRef = WeakReference(context)
}
