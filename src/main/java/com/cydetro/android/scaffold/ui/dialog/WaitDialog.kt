package com.cydetro.android.scaffold.ui.dialog

import android.app.Dialog
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.cydetro.android.scaffold.R

/**
 * A dialog that shows work in progress: an indicator, determinate once a progress is set, and an
 * optional message.
 */
class WaitDialog(private val handler: DefaultWaitDialogHandler) : MetadataDialog<WaitDialog>(handler.activity) {

    /**
     * The default wait dialog: circular indicator, wait dialog theme (yg_dialogWaitStyle).
     */
    constructor(activity: FragmentActivity) : this(
        DefaultWaitDialogHandler(
            activity,
            CircularWaitDialogTemplate(activity),
            R.styleable.yg_ThemeAttrDeclare_yg_dialogWaitStyle,
            R.style.yg_DialogWaitDefaultStyle
        )
    )

    internal var message: CharSequence? = null
    internal var progress: Int? = null

    override fun resetMetadata(): WaitDialog {
        message = null
        progress = null
        return super.resetMetadata()
    }

    fun setMessage(message: CharSequence?): WaitDialog {
        this.message = message
        return this
    }

    fun setMessageResource(@StringRes messageRes: Int): WaitDialog = setMessage(activity.getText(messageRes))

    /**
     * Progress in percent, 0 to 100.
     */
    fun setProgress(progress: Int): WaitDialog {
        this.progress = progress
        return this
    }

    override fun createDialog(): Dialog = handler.createDialog()

    override fun onApply(dialog: Dialog) {
        handler.template.apply(this)
    }

}
