/*
 * Forwards each load call, with its context and callback, to the loader last passed to setLoader;
 * calling load before any setLoader throws NullPointerException.
 */
package com.prisavan.module_interaction.ui.widget.trim.loader;

import android.content.Context;

import iknow.android.utils.callback.SimpleCallback;

public class VideoLoadManager {

    private ILoader mLoader;

    public void setLoader(ILoader loader) {
        mLoader = loader;
    }

    public void load(Context context, SimpleCallback callback) {
        mLoader.load(context, callback);
    }
}
