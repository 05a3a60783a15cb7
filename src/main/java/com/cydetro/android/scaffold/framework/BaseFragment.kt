/*
 * Subclasses supply only newFC; the component makes the view, and savedInstanceState is not passed
 * to it.
 */
package com.cydetro.android.scaffold.framework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is created by its component [fc], made by newFC() in onCreateView.
 */
abstract class BaseFragment<T : IFragmentComponent> : Fragment() {

    lateinit var fc: T
        private set

    protected abstract fun newFC(): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new component on every onCreateView, replacing the previous one when the view is
        // recreated.
        fc = newFC()
        return fc.onCreateView(inflater, container)
    }

}
