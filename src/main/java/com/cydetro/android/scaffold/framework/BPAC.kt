/*
 * Works like BMAC, except that the presenter also observes a lifecycle, which may differ from the
 * binding's lifecycleOwner.
 */
package com.cydetro.android.scaffold.framework

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * Activity component with a presenter: after setting the content it creates the presenter with
 * [presenter], registers it as an observer of [presenterLifecycleOwner]'s lifecycle and binds it
 * to the layout variable [variableId] (e.g. BR.presenter).
 */
open class BPAC<B : ViewDataBinding, P : BaseActivityPresenter<*>>(
    activity: FragmentActivity,
    @LayoutRes layoutId: Int,
    bindingComponent: DataBindingComponent?,
    lifecycleOwner: LifecycleOwner?,
    presenter: () -> P,
    private val presenterLifecycleOwner: LifecycleOwner,
    private val variableId: Int,
) : BAC<B>(activity, layoutId, bindingComponent, lifecycleOwner) {

    private val presenterFactory = presenter

    lateinit var presenter: P
        private set

    override fun onCreate() {
        super.onCreate()
        // Made after super.onCreate, so the binding exists when the presenter is bound to it.
        presenter = presenterFactory()
        // The lifecycle brings a newly added observer up to its current state, so callbacks for
        // states already passed are still delivered.
        presenterLifecycleOwner.lifecycle.addObserver(presenter)
        binding.setVariable(variableId, presenter)
    }

}
