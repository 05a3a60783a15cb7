package com.cydetro.android.scaffold.ui.dialog

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.fragment.app.FragmentActivity
import com.cydetro.android.scaffold.R

/**
 * Base of the scaffold dialogs. One object is reused for many showings: its settings (the
 * "metadata": texts, cancelable, show duration, listeners) are set through chained setters,
 * applied by show(), and put back to their defaults by resetMetadata(). The Android dialog is
 * created on the first show(). show() and dismiss() may be called from any thread; they run on the
 * main thread.
 */
abstract class MetadataDialog<T : MetadataDialog<T>>(protected val activity: FragmentActivity) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val autoDismiss = Runnable { dismiss() }
    private var dialog: Dialog? = null

    /**
     * Show duration of a new or reset dialog; 0 keeps the dialog until it is dismissed. Overrides
     * must be plain getters, as the constructor reads it.
     */
    protected open val defaultShowDuration: Long
        get() = 0L

    private var cancelable = true
    private var showDuration = defaultShowDuration
    private var onDismissListener: ((T) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    protected fun self(): T = this as T

    open fun resetMetadata(): T {
        cancelable = true
        showDuration = defaultShowDuration
        onDismissListener = null
        return self()
    }

    fun setCancelable(cancelable: Boolean): T {
        this.cancelable = cancelable
        return self()
    }

    /**
     * Dismisses the dialog [showDuration] ms after show(); 0 keeps it until it is dismissed.
     */
    fun setShowDuration(showDuration: Long): T {
        this.showDuration = showDuration
        return self()
    }

    /**
     * Called after every dismissal, whatever caused it.
     */
    fun setOnDismissListener(listener: (T) -> Unit): T {
        this.onDismissListener = listener
        return self()
    }

    /**
     * Shows the dialog with the current settings. On a dialog already showing, the new settings
     * are applied to it and its show duration starts again. Nothing is shown once the activity is
     * finishing.
     */
    fun show(): Unit = onMainThread {
        if (activity.isFinishing || activity.isDestroyed) {
            return@onMainThread
        }
        val dialog = this.dialog ?: createDialog().also {
            it.setOnDismissListener {
                mainHandler.removeCallbacks(autoDismiss)
                onDismissListener?.invoke(self())
            }
            this.dialog = it
        }
        dialog.setCancelable(cancelable)
        onApply(dialog)
        mainHandler.removeCallbacks(autoDismiss)
        if (!dialog.isShowing) {
            dialog.show()
        }
        if (showDuration > 0) {
            mainHandler.postDelayed(autoDismiss, showDuration)
        }
    }

    fun dismiss(): Unit = onMainThread {
        mainHandler.removeCallbacks(autoDismiss)
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    protected abstract fun createDialog(): Dialog

    /**
     * Puts the current settings into the dialog's views, before every showing.
     */
    protected abstract fun onApply(dialog: Dialog)

    private inline fun onMainThread(crossinline block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

}

/**
 * A dialog whose theme is the one the activity's theme names in attribute [themeAttrIndex] of
 * yg_ThemeAttrDeclare, or [defaultTheme] if it names none.
 */
internal fun themedDialog(activity: FragmentActivity, @StyleableRes themeAttrIndex: Int, @StyleRes defaultTheme: Int): Dialog {
    val attributes = activity.obtainStyledAttributes(R.styleable.yg_ThemeAttrDeclare)
    val theme = attributes.getResourceId(themeAttrIndex, defaultTheme)
    attributes.recycle()
    return Dialog(activity, theme)
}
