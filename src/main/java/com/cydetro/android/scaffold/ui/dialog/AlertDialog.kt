/*
 * Collects an alert's title, message and two optional buttons through chained setters. Its handler
 * then builds the Android dialog, and the template fills the shared view from these fields. The
 * fields are internal so templates in the package can read them. resetMetadata clears them along
 * with the base class's state.
 */
package com.cydetro.android.scaffold.ui.dialog

import android.app.Dialog
import androidx.annotation.StringRes

/**
 * A dialog with a title, a message and up to two buttons, shown through its handler's template.
 * Buttons do not dismiss the dialog by themselves; their listeners do.
 */
class AlertDialog(private val handler: DefaultAlertDialogHandler) : MetadataDialog<AlertDialog>(handler.activity) {

    /**
     * The listener receives the alert, so it can dismiss it or read its state.
     */
    class DialogButton(val text: CharSequence, val listener: (AlertDialog) -> Unit)

    internal var title: CharSequence? = null
    internal var message: CharSequence? = null
    internal var positiveButton: DialogButton? = null
    internal var negativeButton: DialogButton? = null

    override fun resetMetadata(): AlertDialog {
        title = null
        message = null
        positiveButton = null
        negativeButton = null
        return super.resetMetadata()
    }

    fun template(): AlertDialogTemplate = handler.template

    fun setTitle(title: CharSequence?): AlertDialog {
        this.title = title
        return this
    }

    /**
     * getText keeps any styling in the string resource.
     */
    fun setTitleResource(@StringRes titleRes: Int): AlertDialog = setTitle(activity.getText(titleRes))

    fun setMessage(message: CharSequence?): AlertDialog {
        this.message = message
        return this
    }

    fun setMessageResource(@StringRes messageRes: Int): AlertDialog = setMessage(activity.getText(messageRes))

    fun setPositiveButtonTextResource(@StringRes textRes: Int, listener: (AlertDialog) -> Unit): AlertDialog {
        positiveButton = DialogButton(activity.getText(textRes), listener)
        return this
    }

    fun setNegativeButtonTextResource(@StringRes textRes: Int, listener: (AlertDialog) -> Unit): AlertDialog {
        negativeButton = DialogButton(activity.getText(textRes), listener)
        return this
    }

    /**
     * Both building and filling go through the handler, so the look comes from the handler's theme
     * and template.
     */
    override fun createDialog(): Dialog = handler.createDialog()

    override fun onApply(dialog: Dialog) {
        handler.template.apply(this)
    }

}
