/*
 * Supplies the circular wait content of a WaitDialog and inflates its layout on first use.
 */
package com.cydetro.android.scaffold.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.cydetro.android.scaffold.databinding.YgDialogWaitCircularBinding

/**
 * Wait content with a circular indicator (yg_dialog_wait_circular), the default of WaitDialog.
 */
class CircularWaitDialogTemplate(private val context: Context) : WaitDialogTemplate {

    /**
     * Inflated once, on the first access from either view or apply, so both use the same views.
     */
    val binding: YgDialogWaitCircularBinding by lazy {
        YgDialogWaitCircularBinding.inflate(LayoutInflater.from(context))
    }

    override val view: View
        get() = binding.root

    override fun apply(dialog: WaitDialog) {
        // Passes the indicator and message views, with the dialog's message and progress, to the
        // shared applyWaitContent.
        applyWaitContent(binding.ygIndicator, binding.ygMessage, dialog.message, dialog.progress)
    }

}
