// Stand-in for the AndroidPicker image picker: opens the camera or the gallery for a result, and
// reports the picked image, or its crop, to a PickCallback. The camera returns its preview bitmap
// (no output file is passed, so no file provider is needed); it is saved to the cache directory.
// A crop is made without a crop screen, from the options set in PickCallback.cropConfig (see
// ActivityBuilder); the result is a PNG file in the cache directory, given as a file Uri.
package com.github.gzuliyujiang.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImagePicker {

    private static final int REQUEST_CAMERA = 0x3A01;
    private static final int REQUEST_GALLERY = 0x3A02;
    private static final int REQUEST_CAMERA_PERMISSION = 0x3A03;

    private static final ImagePicker INSTANCE = new ImagePicker();

    private PickCallback callback;
    private boolean crop;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    /** Takes a photo with the camera app, asking for the camera permission first when needed. */
    public void startCamera(Activity activity, boolean crop, PickCallback callback) {
        this.callback = callback;
        this.crop = crop;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /** Picks an image from the gallery. */
    public void startGallery(Activity activity, boolean crop, PickCallback callback) {
        this.callback = callback;
        this.crop = crop;
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
    }

    /** Takes the permission result of a startCamera; other request codes are ignored. */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION || callback == null) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            PickCallback cb = callback;
            callback = null;
            cb.onPermissionDenied(permissions, "Camera permission denied");
        }
    }

    /** Takes the result of the camera or gallery; other request codes are ignored. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) || callback == null) {
            return;
        }
        PickCallback cb = callback;
        callback = null;
        if (resultCode != Activity.RESULT_OK || data == null) {
            cb.onCanceled();
            return;
        }
        Uri picked = data.getData();
        Uri cropped = null;
        try {
            if (requestCode == REQUEST_CAMERA) {
                // The capture intent is sent without EXTRA_OUTPUT, so the camera app returns only
                // a small thumbnail in the "data" extra. The saved photo and any crop are
                // therefore thumbnail-sized.
                Bitmap photo = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                picked = photo == null ? null : Uri.fromFile(save(activity, photo, "camera_"));
            }
            if (picked != null && crop) {
                ActivityBuilder builder = new ActivityBuilder();
                cb.cropConfig(builder);
                Bitmap source;
                try (InputStream in = activity.getContentResolver().openInputStream(picked)) {
                    source = BitmapFactory.decodeStream(in);
                }
                if (source == null) {
                    throw new IOException("Not an image: " + picked);
                }
                cropped = Uri.fromFile(save(activity, crop(source, builder), "crop_"));
            }
        } catch (Exception e) {
            cb.onCropError(e);
            return;
        }
        if (picked == null) {
            cb.onCanceled();
        } else if (crop) {
            cb.onCropImage(cropped);
        } else {
            cb.onPickImage(picked);
        }
    }

    /** Cuts the initial crop window out of source and scales it to the requested size. */
    private static Bitmap crop(Bitmap source, ActivityBuilder builder) {
        float padding = builder.initialCropWindowPaddingRatio;
        float w = source.getWidth() * (1 - 2 * padding);
        float h = source.getHeight() * (1 - 2 * padding);
        if (builder.fixAspectRatio) {
            float ratio = (float) builder.aspectRatioX / builder.aspectRatioY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        int cw = Math.max(1, Math.round(w));
        int ch = Math.max(1, Math.round(h));
        int left = (source.getWidth() - cw) / 2;
        int top = (source.getHeight() - ch) / 2;
        int outW = builder.requestedWidth > 0 ? builder.requestedWidth : cw;
        int outH = builder.requestedHeight > 0 ? builder.requestedHeight : ch;
        Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (builder.cropShape == CropImageView.CropShape.OVAL) {
            canvas.drawOval(new RectF(0, 0, outW, outH), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(source, new Rect(left, top, left + cw, top + ch), new Rect(0, 0, outW, outH), paint);
        return out;
    }

    private static File save(Activity activity, Bitmap bitmap, String prefix) throws IOException {
        File file = new File(activity.getCacheDir(), prefix + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
