/*
 * The loading contract that VideoCursorLoader fulfils: a Context comes in and the result goes out
 * through a SimpleCallback.
 */
package com.prisavan.module_interaction.ui.widget.trim.loader;

import android.content.Context;

import iknow.android.utils.callback.SimpleCallback;

/**
 * Loads media and hands the result to the callback.
 */
public interface ILoader {
    void load(Context context, SimpleCallback listener);
}
