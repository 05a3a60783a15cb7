/*
 * Shows the caller's view in a Material bottom sheet built on the activity, with a binder that
 * fills that view.
 */
package com.cydetro.android.scaffold.ui.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A Material bottom sheet with the caller's view.
 */
class CustomBottomSheetDialog(activity: FragmentActivity) : ViewDialog<CustomBottomSheetDialog>(activity) {

    /**
     * Returns the dialog, so calls can be chained.
     */
    fun setViewBinder(viewBinder: (CustomBottomSheetDialog, View) -> Unit): CustomBottomSheetDialog {
        this.viewBinder = viewBinder
        return this
    }

    override fun createDialog(): Dialog = BottomSheetDialog(activity)

}
