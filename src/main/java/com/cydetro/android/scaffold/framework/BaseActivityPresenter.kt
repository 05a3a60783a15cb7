package com.cydetro.android.scaffold.framework

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Screen logic kept out of the activity. BPAC binds it to the layout and registers it as an
 * observer of the activity's lifecycle.
 */
open class BaseActivityPresenter<T : AppCompatActivity>(val activity: T) : DefaultLifecycleObserver
