/*
 * A centred custom-view dialog. Its two setViewBinder overloads adapt different parameter orders
 * to the single binder stored by the base class.
 */
package com.cydetro.android.scaffold.ui.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cydetro.android.scaffold.R

/**
 * A centred dialog with the caller's view, in the alert dialog theme (yg_dialogAlertStyle).
 */
class CustomDialog(activity: FragmentActivity) : ViewDialog<CustomDialog>(activity) {

    /**
     * The binder gets the dialog, then its view (the form Java callers use).
     */
    fun <V : View> setViewBinder(viewBinder: (CustomDialog, V) -> Unit): CustomDialog {
        // V is erased, so this cast checks nothing. A binder that expects the wrong view type
        // fails where it uses the view.
        @Suppress("UNCHECKED_CAST")
        this.viewBinder = { dialog, view -> viewBinder(dialog, view as V) }
        return this
    }

    /**
     * The binder gets the view, then the dialog (the form Kotlin lambdas use; being the
     * non-generic overload, an untyped Kotlin lambda resolves here).
     */
    @JvmName("setViewHolderBinder")
    fun setViewBinder(viewBinder: (View, CustomDialog) -> Unit): CustomDialog {
        // Both overloads take a two-argument function, so without the JvmName they would clash on
        // the JVM.
        this.viewBinder = { dialog, view -> viewBinder(view, dialog) }
        return this
    }

    override fun createDialog(): Dialog =
        themedDialog(activity, R.styleable.yg_ThemeAttrDeclare_yg_dialogAlertStyle, R.style.yg_DialogAlertDefaultStyle)

}
