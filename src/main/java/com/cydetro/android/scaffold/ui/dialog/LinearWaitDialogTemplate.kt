package com.cydetro.android.scaffold.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.cydetro.android.scaffold.databinding.YgDialogWaitLinearBinding

/**
 * Wait content with a linear indicator (yg_dialog_wait_linear), suited to showing progress.
 */
class LinearWaitDialogTemplate(private val context: Context) : WaitDialogTemplate {

    val binding: YgDialogWaitLinearBinding by lazy {
        YgDialogWaitLinearBinding.inflate(LayoutInflater.from(context))
    }

    override val view: View
        get() = binding.root

    override fun apply(dialog: WaitDialog) {
        applyWaitContent(binding.ygIndicator, binding.ygMessage, dialog.message, dialog.progress)
    }

}
