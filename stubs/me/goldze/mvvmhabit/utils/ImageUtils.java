// Stand-in for MVVMHabit's ImageUtils: bitmap and drawable conversions, scaling, and reading and
// writing image files.
package me.goldze.mvvmhabit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.goldze.mvvmhabit.base.BaseApplication;

public final class ImageUtils {

    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn into a new ARGB_8888
     * bitmap of its intrinsic size (1 px where it has none).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        return new BitmapDrawable(BaseApplication.getInstance().getResources(), bitmap);
    }

    /** Scales bitmap to width x height pixels (rounded). */
    public static Bitmap zoomBitmap(Bitmap bitmap, float width, float height) {
        Matrix matrix = new Matrix();
        matrix.postScale(width / bitmap.getWidth(), height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Decodes the image file at path; null when it is missing or not an image. */
    public static Bitmap getBitmapByPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Writes bitmap as PNG to dir/name.png, replacing any earlier file of that name. */
    public static File convertToFile(Bitmap bitmap, String dir, String name) throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * A new file name in dir: name, the current time in milliseconds and ext (such as ".png"), so
     * each call gives a file of its own. The file itself is not created.
     */
    public static File createFile(File dir, String name, String ext) {
        dir.mkdirs();
        return new File(dir, name + System.currentTimeMillis() + ext);
    }
}
