/*
 * Extends BAC so that the view model is made only once the binding exists, and reaches the layout
 * through a variable id.
 */
package com.cydetro.android.scaffold.framework

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * Activity component with a view model: after setting the content it creates the view model with
 * [viewModel] and binds it to the layout variable [variableId] (e.g. BR.vm).
 */
open class BMAC<B : ViewDataBinding, VM : ViewModel>(
    activity: FragmentActivity,
    @LayoutRes layoutId: Int,
    bindingComponent: DataBindingComponent?,
    lifecycleOwner: LifecycleOwner?,
    viewModel: () -> VM,
    private val variableId: Int,
) : BAC<B>(activity, layoutId, bindingComponent, lifecycleOwner) {

    /**
     * Kept as a factory, so the view model is built in onCreate and not at construction.
     */
    private val viewModelFactory = viewModel

    lateinit var viewModel: VM
        private set

    override fun onCreate() {
        // Must run first: binding is set there, and setVariable before it would throw.
        super.onCreate()
        viewModel = viewModelFactory()
        binding.setVariable(variableId, viewModel)
    }

}
