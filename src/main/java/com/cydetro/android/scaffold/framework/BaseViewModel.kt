/*
 * Open base over AndroidViewModel, which keeps the Application it is given.
 */
package com.cydetro.android.scaffold.framework

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application)
