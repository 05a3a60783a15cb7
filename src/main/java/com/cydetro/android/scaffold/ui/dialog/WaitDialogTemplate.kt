package com.cydetro.android.scaffold.ui.dialog

import android.view.View
import android.widget.TextView
import com.google.android.material.progressindicator.BaseProgressIndicator

/**
 * The content of a WaitDialog: a progress indicator with a message.
 */
interface WaitDialogTemplate {

    val view: View

    fun apply(dialog: WaitDialog)

}

/**
 * Shows [message] (hidden when empty) and [progress] in percent, or an indeterminate indicator
 * when [progress] is null.
 */
internal fun applyWaitContent(indicator: BaseProgressIndicator<*>, messageView: TextView, message: CharSequence?, progress: Int?) {
    messageView.text = message
    messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    if (progress == null) {
        if (!indicator.isIndeterminate) {
            // The indicator refuses to turn indeterminate while it is visible.
            indicator.visibility = View.INVISIBLE
            indicator.isIndeterminate = true
            indicator.visibility = View.VISIBLE
        }
    } else {
        indicator.isIndeterminate = false
        indicator.max = 100
        indicator.progress = progress
    }
}
