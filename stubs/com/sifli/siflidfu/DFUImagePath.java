// Stand-in for the SiFli DFU library (vendor SDK, not served): one image of a firmware update,
// given by file path (or content Uri) and image type.
package com.sifli.siflidfu;

import android.net.Uri;

public class DFUImagePath {
    private final String imagePath;
    private final Uri imageUri;
    private final int imageType;

    public DFUImagePath(String imagePath, Uri imageUri, int imageType) {
        this.imagePath = imagePath;
        this.imageUri = imageUri;
        this.imageType = imageType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public int getImageType() {
        return imageType;
    }
}
