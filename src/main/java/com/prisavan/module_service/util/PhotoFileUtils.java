/*
 * Converts a list of photos into square binary images and packs them into one zip file.
 * allChangeToBin crops and scales each photo with cropAndScaleImage at a full size and at a
 * one-third preview size, writes each bitmap out through QjsUtils, and hands the resulting paths
 * to compressFilesToZip. The archive always goes to the same path under the app's files directory,
 * so each run overwrites the previous archive. Failures are logged, not thrown.
 */
package com.prisavan.module_service.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.prisavan.qjs.utils.QjsUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PhotoFileUtils {

    private static final String TAG = "FileUtils";

    private static final String ZIP_FOLDER_NAME = "music/photo"; // zip 文件中的文件夹名称

    // 压缩文件或文件夹到 zip 文件
    public static String compressFilesToZip(Context context, List<String> filePaths) {
        // Fixed output path that is overwritten on each call. If the photo folder does not exist,
        // the FileOutputStream constructor throws and the exception is caught below.
        String zipFilePath = context.getFilesDir().getAbsolutePath() + "/photo/target.zip";
        try {
            FileOutputStream fos = new FileOutputStream(zipFilePath);
            ZipOutputStream zipOut = new ZipOutputStream(fos);
            for (String filePath : filePaths) {
                File fileToZip = new File(filePath);
                // Missing paths are logged and skipped rather than failing the whole archive.
                if (!fileToZip.exists()) {
                    DeviceLogger.info("FileUtilsFile does not exist: " + filePath);
                    continue;
                }
                if (fileToZip.isFile()) {
                    zipFile(fileToZip, zipOut);
                } else if (fileToZip.isDirectory()) {
                    zipDirectory(fileToZip, zipOut, "");
                }
            }
            zipOut.close();
            fos.close();

            DeviceLogger.info( "FileUtilsFiles compressed to: " + zipFilePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The path is returned even when an IOException stopped the write, so the return value
        // alone does not show success.
        return zipFilePath;
    }

    // 压缩文件到 zip 文件
    private static void zipFile(File fileToZip, ZipOutputStream zipOut) throws IOException {
        FileInputStream fis = new FileInputStream(fileToZip);
        // The entry name is the file name alone under ZIP_FOLDER_NAME, for example
        // "music/photo/a.bin". Two inputs with the same file name make putNextEntry throw
        // ZipException, which ends compression in the caller's catch.
        String fileName = ZIP_FOLDER_NAME + "/" + fileToZip.getName();
        ZipEntry zipEntry = new ZipEntry(fileName);
        zipOut.putNextEntry(zipEntry);

        byte[] bytes = new byte[1024];
        int length;
        // read returns -1 at end of file, which ends the loop; each chunk of up to 1024 bytes is
        // copied to the current entry.
        while ((length = fis.read(bytes)) >= 0) {
            zipOut.write(bytes, 0, length);
        }
        fis.close();
        zipOut.closeEntry();
    }

    // 压缩文件夹到 zip 文件
    private static void zipDirectory(File folder, ZipOutputStream zipOut, String parentFolder) throws IOException {
        // listFiles returns null for unreadable folders, which are skipped; subfolders are walked
        // recursively.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    zipFile(file, zipOut);
                } else if (file.isDirectory()) {
                    zipDirectory(file, zipOut, parentFolder + file.getName() + "/");
                }
            }
        }
    }

    // 获得文件路径上的文件夹路径
    public static String getFolderPath(String filePath) {
        // Returns everything before the last '/', so "a/b/c.png" gives "a/b". A path with no slash
        // gives an empty string.
        int lastSlashIndex = filePath.lastIndexOf('/');
        if (lastSlashIndex != -1) {
            return filePath.substring(0, lastSlashIndex);
        }
        return "";
    }

    // 指定路径图裁剪
    public static Bitmap cropAndScaleImage(String filePath, int targetSize) {
        // 加载图片并获取原始尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;

        // 计算裁剪比例
        float scale;
        // Scales by the shorter side so it becomes exactly targetSize. For 4000x3000 and a target
        // of 240, scale = 240/3000 = 0.08, which gives a 320x240 bitmap.
        if (originalWidth > originalHeight) {
            scale = (float) targetSize / originalHeight;
        } else {
            scale = (float) targetSize / originalWidth;
        }

        // 创建 Matrix 并设置缩放
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // 加载图片并进行裁剪和缩放
        options.inJustDecodeBounds = false;
        Bitmap originalBitmap = BitmapFactory.decodeFile(filePath, options);
        Bitmap croppedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight, matrix, true);

        // 裁剪中心区域
        int x = (croppedBitmap.getWidth() - targetSize) / 2;
        int y = (croppedBitmap.getHeight() - targetSize) / 2;
        return Bitmap.createBitmap(croppedBitmap, x, y, targetSize, targetSize);
    }

    public static String splitFileName(String filePath) {
        File file = new File(filePath);
        String fileName = file.getName();
        // Splits on every dot and keeps the first part, so "photo.v2.png" gives "photo". A name
        // without a dot gets "IMG_" followed by the current time in milliseconds.
        String[] fileNameArr = fileName.split("\\.");
        String cleanFileName = ""; // 默认值
        if (fileNameArr.length > 1) {
            cleanFileName = fileNameArr[0]; // 取第一个部分作为文件名
            DeviceLogger.info( "FileUtilssplitFileName==文件名:" + cleanFileName);
        } else {
            // 处理文件名格式不正确的情况
            DeviceLogger.info( "FileUtilssplitFileName==无法提取文件名");
            cleanFileName = "IMG_" + System.currentTimeMillis();
        }
        return cleanFileName;
    }

    public static String allChangeToBin(Context context, List<String> stringList, int targetSize) {
        Log.e("FileUtils", "come in === allChangeToBin==");
        List<String> binPathList = new ArrayList();
        try {
            for (int i = 0, size = stringList.size(); i < size; i++) {
                // Each photo produces two entries, in this order: PNG_<name>.bin at targetSize and
                // PRE_<name>.bin at targetSize/3 (integer division, so 240 gives 80). Each one
                // decodes the source file again.
                binPathList.add(QjsUtils.exportBin(QjsUtils.bitmapToByteArray(PhotoFileUtils.cropAndScaleImage(stringList.get(i), targetSize)), "PNG_" + PhotoFileUtils.splitFileName(stringList.get(i)) + ".bin", context));
                binPathList.add(QjsUtils.exportBin(QjsUtils.bitmapToByteArray(PhotoFileUtils.cropAndScaleImage(stringList.get(i), targetSize / 3)), "PRE_" + PhotoFileUtils.splitFileName(stringList.get(i)) + ".bin", context));
            }
            return compressFilesToZip(context, binPathList);
        } catch (Exception e) {
            Log.e("FileUtils", "IOException==IOException");
            // Any failure in cropping, exporting or zipping returns an empty string instead of a
            // path.
            return "";
        }
    }
}
