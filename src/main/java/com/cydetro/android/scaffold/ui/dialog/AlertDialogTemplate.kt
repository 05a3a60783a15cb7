/*
 * Contract for alert content: a view, plus a step that copies an alert's fields into it.
 */
package com.cydetro.android.scaffold.ui.dialog

import android.view.View

/**
 * The content of an AlertDialog: a view that shows the dialog's title, message and buttons.
 */
interface AlertDialogTemplate {

    val view: View

    fun apply(dialog: AlertDialog)

}
