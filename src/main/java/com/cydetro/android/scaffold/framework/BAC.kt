/*
 * Base of the activity components: BMAC and BPAC call its onCreate first, then bind a view model
 * or presenter to the binding it made.
 */
package com.cydetro.android.scaffold.framework

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * Activity component: sets layout [layoutId] as the activity's content through data binding and
 * keeps its [binding], observing LiveData for [lifecycleOwner] (the activity if null).
 */
open class BAC<B : ViewDataBinding>(
    val activity: FragmentActivity,
    @LayoutRes private val layoutId: Int,
    private val bindingComponent: DataBindingComponent? = null,
    private val lifecycleOwner: LifecycleOwner? = null,
) : IActivityComponent {

    /**
     * Set only in onCreate; reading it sooner throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B
        private set

    override fun onCreate() {
        binding = DataBindingUtil.setContentView(activity, layoutId, bindingComponent)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = lifecycleOwner ?: activity
    }

}
