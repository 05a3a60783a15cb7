/*
 * Shows long toasts through Scaffold's context, so the caller needs no activity.
 */
package com.cydetro.android.scaffold.helper

import android.widget.Toast
import com.cydetro.android.scaffold.app.Scaffold

object ToastHelper {

    fun showLong(text: CharSequence?) {
        Toast.makeText(Scaffold.getContext(), text, Toast.LENGTH_LONG).show()
    }

}
