/*
 * BMFC implements it; BaseFragment returns this view as its own, and container may be null.
 */
package com.cydetro.android.scaffold.framework

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Creates a fragment's view. BaseFragment creates it through newFC() and calls onCreateView()
 * from its own onCreateView.
 */
interface IFragmentComponent {

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

}
