package com.prisavan.module_service.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * @description: 文件压缩任务
 */
public class FileUtils {


    private static final String ZIP_FOLDER_NAME = "music/mp3";
    private static final String TAG = "FileUtils";

    // 压缩文件或文件夹列表为一个ZIP文件
    public static String compressFilesToZip(Context ctx, List<String> filePaths) throws Exception {
        // The name is fixed, so each call overwrites the previous target.zip.
        String zipFilePath = ctx.getFilesDir().getAbsolutePath() + "/" + "target.zip";
        FileOutputStream fos = null;
        ZipOutputStream zos = null;
        try {

            fos = new FileOutputStream(zipFilePath);
            zos = new ZipOutputStream(fos);

            // An empty list still produces a valid zip with no entries; missing paths are only
            // logged and skipped.
            for (String filePath : filePaths) {
                File file = new File(filePath);
                if (file.exists()) {
                    if (file.isFile()) {
                        zipFile(file, zos);
                    } else if (file.isDirectory()) {
                        zipDirectory(file, zos, "");
                    }
                } else {
                    DeviceLogger.info("FileUtilsFile does not exist: " + filePath);
                }
            }

            DeviceLogger.info("FileUtilsFiles compressed to: " + zipFilePath);


        } catch (Exception e) {

            // The original exception is rethrown after logging, and the finally block still closes
            // both streams.
            DeviceLogger.info("是否处于OTA状态==compressFilesToZip===catch");
            throw e;
        } finally {
            if (zos != null) {
                zos.closeEntry();
                zos.close();
            }
            if (fos != null) {
                fos.close();
            }
        }

        return zipFilePath;
    }

    // 压缩文件到ZIP流
    private static void zipFile(File file, ZipOutputStream zos) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            // Only the file name is used, so two inputs with the same name give the same entry
            // name, which ZipOutputStream rejects with a ZipException.
            String zipEntryName = ZIP_FOLDER_NAME + "/" + file.getName();
            ZipEntry zipEntry = new ZipEntry(zipEntryName);
            zos.putNextEntry(zipEntry);

            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                zos.write(buffer, 0, length);
            }
        }

    }

    // 压缩目录到ZIP流
    private static void zipDirectory(File directory, ZipOutputStream zos, String parentName) throws IOException {
        // listFiles returns null for an unreadable folder or on an I/O error, and that folder is
        // then skipped.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    zipFile(file, zos);
                } else if (file.isDirectory()) {
                    // Subfolders are walked recursively, but zipFile builds entry names from the
                    // file name alone, so depth doesn't show in the zip.
                    String newParentName = parentName + file.getName() + "/";
                    zipDirectory(file, zos, newParentName);
                }
            }
        }
    }

    // 获取文件夹路径工具方法
    public static String getFolderPath(String filePath) {
        // Only '/' is recognized: "a/b/c.mp3" gives "a/b", "/c.mp3" gives "" and "c.mp3" gives "".
        int lastSlashIndex = filePath.lastIndexOf('/');
        if (lastSlashIndex != -1) {
            return filePath.substring(0, lastSlashIndex);
        } else {
            return ""; // 如果找不到'/'，则表示文件没有文件夹路径
        }
    }

}
