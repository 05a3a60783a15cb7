/*
 * Pairs an int type with the Uri of a picked image as one public-field value object.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.net.Uri;

public class WatchFaceImagePickEvent {

    public int type;
    public Uri imageUri;

    public WatchFaceImagePickEvent(int type,Uri imageUri){
        this.type = type;
        this.imageUri = imageUri;
    }
}
