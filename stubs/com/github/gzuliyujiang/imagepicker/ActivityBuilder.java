// Stand-in for the AndroidPicker image picker's crop options (ActivityBuilder). This stand-in shows
// no crop screen: the crop taken is the initial crop window, centred on the image, inset by the
// padding ratio, at the aspect ratio when it is fixed, then scaled to the requested size. Options
// that only steer the user's handling of the window (guidelines, zoom, touch) have no effect.
package com.github.gzuliyujiang.imagepicker;

public class ActivityBuilder {

    CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    boolean fixAspectRatio;
    int aspectRatioX = 1;
    int aspectRatioY = 1;
    int requestedWidth;
    int requestedHeight;
    float initialCropWindowPaddingRatio = 0.1f;

    public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
        return this;
    }

    public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
        this.cropShape = cropShape;
        return this;
    }

    /** The width:height ratio of the crop window, used when the ratio is fixed. */
    public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        return this;
    }

    public ActivityBuilder setAutoZoomEnabled(boolean autoZoomEnabled) {
        return this;
    }

    public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
        return this;
    }

    /** The size in pixels the crop is scaled to; 0 keeps the cropped size. */
    public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight) {
        this.requestedWidth = reqWidth;
        this.requestedHeight = reqHeight;
        return this;
    }

    /** The share of the image's width and height left out on each side of the crop window. */
    public ActivityBuilder setInitialCropWindowPaddingRatio(float ratio) {
        this.initialCropWindowPaddingRatio = ratio;
        return this;
    }
}
