/*
 * Fragment counterpart of BMAC, made by BaseFragment: a single onCreateView inflates the layout,
 * sets the lifecycle owner, builds and binds the view model, then returns the root.
 */
package com.cydetro.android.scaffold.framework

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.cydetro.android.scaffold.BR

/**
 * Fragment component with a view model: inflates layout [layoutId] through data binding,
 * observing LiveData for [lifecycleOwner] (the fragment's view if null), creates the view model
 * with [viewModel] and binds it to the layout variable [variableId] (BR.vm by default).
 */
open class BMFC<B : ViewDataBinding, VM : ViewModel>(
    val fragment: Fragment,
    @LayoutRes private val layoutId: Int,
    private val bindingComponent: DataBindingComponent?,
    private val lifecycleOwner: LifecycleOwner?,
    viewModel: () -> VM,
    private val variableId: Int = BR.vm,
) : IFragmentComponent {

    private val viewModelFactory = viewModel

    lateinit var binding: B
        private set

    lateinit var viewModel: VM
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false, bindingComponent)
        // Uses the view's lifecycle, not the fragment's, so observation stops when the view is
        // destroyed even while the fragment lives on.
        binding.lifecycleOwner = lifecycleOwner ?: fragment.viewLifecycleOwner
        // Runs on every onCreateView, so a recreated view gets a new view model unless the factory
        // returns a shared one.
        viewModel = viewModelFactory()
        binding.setVariable(variableId, viewModel)
        return binding.root
    }

}
