// Stand-in for the AndroidPicker image picker's callback: the outcomes of a camera or gallery pick.
// Every method has an empty default, so a caller overrides only the outcomes it handles.
package com.github.gzuliyujiang.imagepicker;

import android.net.Uri;

public abstract class PickCallback {

    /** The permissions the pick needs were refused; message says which. */
    public void onPermissionDenied(String[] permissions, String message) {
    }

    /** Lets the caller set the crop window before a cropped pick is cropped. */
    public void cropConfig(ActivityBuilder builder) {
    }

    /** The cropped image, as a file Uri. */
    public void onCropImage(Uri imageUri) {
    }

    /** The picked image, when no crop was asked for. */
    public void onPickImage(Uri imageUri) {
    }

    /** The user left the camera or gallery without choosing. */
    public void onCanceled() {
    }

    /** The picked image could not be read or cropped. */
    public void onCropError(Exception e) {
    }
}
