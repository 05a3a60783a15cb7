package com.cydetro.android.scaffold.ui.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity

/**
 * A dialog showing a view of the caller's: given directly, or inflated from a layout on show().
 * The view binder (set through the subclass's setViewBinder) is called once the view is put into
 * the dialog, to fill it and wire its controls.
 */
abstract class ViewDialog<T : ViewDialog<T>>(activity: FragmentActivity) : MetadataDialog<T>(activity) {

    private var view: View? = null

    @LayoutRes
    private var viewLayoutResId = 0

    private var inflatedView: View? = null

    @LayoutRes
    private var inflatedLayoutResId = 0

    protected var viewBinder: ((T, View) -> Unit)? = null

    /**
     * The view currently set in the Android dialog.
     */
    private var contentView: View? = null

    override fun resetMetadata(): T {
        view = null
        inflatedView = null
        viewLayoutResId = 0
        viewBinder = null
        return super.resetMetadata()
    }

    fun setView(view: View): T {
        this.view = view
        return self()
    }

    fun setViewLayoutResId(@LayoutRes viewLayoutResId: Int): T {
        this.viewLayoutResId = viewLayoutResId
        return self()
    }

    override fun onApply(dialog: Dialog) {
        // Inflated against a throwaway parent so the layout's root keeps its layout params.
        val content = view
            ?: inflatedView?.takeIf { inflatedLayoutResId == viewLayoutResId }
            ?: LayoutInflater.from(activity).inflate(viewLayoutResId, FrameLayout(activity), false).also { inflatedView = it; inflatedLayoutResId = viewLayoutResId }
        if (content !== contentView) {
            (content.parent as? ViewGroup)?.removeView(content)
            dialog.setContentView(content, content.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            contentView = content
            viewBinder?.invoke(self(), content)
        }
    }

}
