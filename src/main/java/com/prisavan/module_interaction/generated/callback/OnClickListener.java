/*
 * Adapts View.OnClickListener to one shared Listener, passing a fixed source id with each click so
 * one Listener can tell the clicked views apart.
 */
package com.prisavan.module_interaction.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener
{
    final Listener mListener;
    final int mSourceId;
    
    public OnClickListener(final Listener mListener, final int mSourceId) {
        this.mListener = mListener;
        this.mSourceId = mSourceId;
    }
    
    public void onClick(final View view) {
        // The id is the one given at construction, not read from the view.
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }
    
    public interface Listener
    {
        void _internalCallbackOnClick(final int sourceId, final View view);
    }
}
