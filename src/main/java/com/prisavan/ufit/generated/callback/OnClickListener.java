/*
 * Forwards each view click to one shared Listener together with the integer source id fixed at
 * construction, so a single listener can serve several views and tell them apart.
 */
package com.prisavan.ufit.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;

    final int mSourceId;

    public OnClickListener(@androidx.annotation.Nullable Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View clickedView);
    }
}
