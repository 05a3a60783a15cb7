// Stand-in for the PhotoView library's PhotoView: an ImageView that shows the image it is given
// (the app declares one but never zooms it).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * This stub has no pinch or double-tap zoom, unlike the library's PhotoView, which zooms on those
 * gestures.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
