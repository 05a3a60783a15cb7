package com.cydetro.android.scaffold.ui.util

import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object SystemBarUtil {

    fun setStatusBarColor(window: Window, @ColorInt color: Int) {
        window.statusBarColor = color
    }

    fun setNavigationBarColor(window: Window, @ColorInt color: Int) {
        window.navigationBarColor = color
    }

    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }

    fun setSystemBarsBehavior(window: Window, view: View, @SystemBarBehavior behavior: Int) {
        WindowCompat.getInsetsController(window, view)?.systemBarsBehavior = behavior
    }

    fun showStatusBars(window: Window, view: View) {
        WindowCompat.getInsetsController(window, view)?.show(WindowInsetsCompat.Type.statusBars())
    }

    fun hideStatusBars(window: Window, view: View) {
        WindowCompat.getInsetsController(window, view)?.hide(WindowInsetsCompat.Type.statusBars())
    }

    fun hideNavigationBars(window: Window, view: View) {
        WindowCompat.getInsetsController(window, view)?.hide(WindowInsetsCompat.Type.navigationBars())
    }

}
