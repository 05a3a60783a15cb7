// Stand-in for the AndroidPicker image picker's CropImageView: an ImageView that shows the image it
// is given, plus the crop-window option values used with ActivityBuilder.
package com.github.gzuliyujiang.imagepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /** When the crop window's guidelines show. */
    public enum Guidelines {
        /**
         * This stub has only ON_TOUCH, while the library also has OFF and ON.
         */
        ON_TOUCH
    }

    /** The shape of the crop window. */
    public enum CropShape {
        RECTANGLE, OVAL
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
