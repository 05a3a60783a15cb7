/*
 * Builds the themed Android dialog for an AlertDialog and installs the template's view as its
 * content. AlertDialog calls createDialog, and the same template later fills that view.
 */
package com.cydetro.android.scaffold.ui.dialog

import android.app.Dialog
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.fragment.app.FragmentActivity

/**
 * Creates the Android dialog of an AlertDialog: themed by the activity theme's attribute
 * [themeAttrIndex] of yg_ThemeAttrDeclare (else [defaultTheme]), with [template] as content.
 */
class DefaultAlertDialogHandler(
    val activity: FragmentActivity,
    val template: AlertDialogTemplate,
    @StyleableRes private val themeAttrIndex: Int,
    @StyleRes private val defaultTheme: Int,
) {

    fun createDialog(): Dialog = themedDialog(activity, themeAttrIndex, defaultTheme).apply {
        // Every dialog created here gets this same view instance.
        setContentView(template.view)
    }

}
