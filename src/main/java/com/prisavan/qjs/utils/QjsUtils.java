/*
 * Prepares files for the watch inside the app cache directory. In one flow, createQjsTmpDir resets
 * the per-id folders, writeMainJS and the exportBin overloads fill them with main.js and ezip
 * images converted by sifliEzipUtil, and packageQjs then zips qjs_temp/dyn into qjs_temp/output.
 * In a second flow, photos are cropped and scaled, each is converted to ezip under cache/photo,
 * and the results are zipped into photo/target.zip. Separate helpers pad data to a four-byte
 * boundary and append a CRC-32/MPEG-2 checksum.
 */
package com.prisavan.qjs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.sifli.ezip.sifliEzipUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class QjsUtils {


    private static final String TAG = "QjsUtils";
    private static byte[] bytes;
    private static byte[] sourceBytes;
    /**
     * Logs and returns Context.getCacheDir even when it is null. Every path in this class is built
     * under this directory.
     */
    private static File getCacheDir(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            Log.d("ExternalFilesDir", "Directory path: " + cacheDir.getAbsolutePath());
        } else {
            Log.e("ExternalFilesDir", "Failed to create directory");
        }
        return cacheDir;
    }

    /**
     * Returns cache/qjs_temp/dyn, the folder that packageQjs zips. It is not created here.
     */
    public static File qjsToZipFolder(String  id,Context context){
        File cacheDir =getCacheDir(context);
        File dirFile = new File(cacheDir, "qjs_temp/dyn");
        return dirFile;
    }
    /**
     * Creates cache/qjs_temp/output if it is missing and returns the zip path inside it. For
     * example, id "7" gives .../qjs_temp/output/JW_7.zip.
     */
    public static String qjsOutputPath(String  id,Context context){
        File cacheDir =getCacheDir(context);
        File dirFile = new File(cacheDir, "qjs_temp/output");
        if (!dirFile.exists()) {
            boolean r = dirFile.mkdirs();
        }
        return cacheDir.getAbsolutePath()+"/qjs_temp/output/JW_"+id+".zip";
    }
    /**
     * Paths relative to the cache directory. Both sit under qjs_temp/dyn/dynamic_app, so
     * packageQjs includes them. For id "7" they are qjs_temp/dyn/dynamic_app/qjs_wf/JW_7 and
     * .../qjs_aod/AOD_7.
     */
    public static String jwPath(String  id){
        return "qjs_temp/dyn/dynamic_app/qjs_wf/JW_"+id;
    }
    public static String aodPath(String  id){
        return "qjs_temp/dyn/dynamic_app/qjs_aod/AOD_"+id;
    }

    /**
     * Absolute form of jwPath. writeMainJS and writeByteArray write here when aod is false.
     */
    public static String jwAbsolutePath(String  id,Context context){
        String  relativePath = jwPath(id);
        File cacheDir =getCacheDir(context);
        return cacheDir.getAbsolutePath()+"/"+relativePath;

    }
    public static String aodAbsolutePath(String  id,Context context){
        String  relativePath = aodPath(id);
        File cacheDir =getCacheDir(context);
        return cacheDir.getAbsolutePath()+"/"+relativePath;
    }
    /**
     * Resets both per-id folders by deleting any old contents and then recreating them. Call this
     * before writeMainJS, writeByteArray or exportBin for the same id, because FileOutputStream
     * does not create missing parent folders. Returns false at the first mkdirs failure; by then
     * both folders have already been deleted.
     */
    public static boolean createQjsTmpDir(String  id,Context context) {
        // 定义要创建的文件夹的相对路径
        String  relativePath = jwPath(id);
        String aodPath = aodPath(id);

        File cacheDir =getCacheDir(context);
        File dirFile = new File(cacheDir, relativePath);
        // Deleting first matters because mkdirs returns false when the folder already exists.
        // Without it, a second call for the same id would report failure.
        deleteDirectory(dirFile);
        File aodDirFile = new File(cacheDir, aodPath);
        deleteDirectory(aodDirFile);

        // 创建文件夹
        if (!dirFile.mkdirs()) {
            Log.e(TAG, "createQjsTmpDir: "+ "失败|"+dirFile.getAbsolutePath());
            return false;
        }
        if (!aodDirFile.mkdirs()) {
            Log.e(TAG, "createQjsTmpDir: "+ "失败|"+aodDirFile.getAbsolutePath());
            return false;
        }

        Log.i(TAG, "createQjsTmpDir: "+ aodDirFile.getAbsolutePath());
        return  true;
    }

    /**
     * Depth-first: children are removed before the folder itself, because File.delete only removes
     * empty folders.
     */
    private static void deleteDirectory(File dirFile) {
        if (dirFile.exists()) {
            File[] files = dirFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        deleteDirectory(file);
                    } else {
                        boolean deleted = file.delete();
                        if (!deleted) {
                            Log.e(TAG, "deleteDirectory: "+ "删除文件失败|"+file.getAbsolutePath());
                        }
                    }
                }
            }
            dirFile.delete();
        }
    }


    public static void exportBin(Bitmap image,int color,boolean aod,boolean single, String name, String  id,Context context)  {
         // Tinting multiplies each channel by color/255. For 0xFFFFFF every factor is 1, so the
         // tint would change nothing and is skipped.
         if(color!=0xFFFFFF){
             image =changeBitmapColor(image,color);
         }
        byte[] source = bitmapToByteArray(image);

        Log.i(TAG, "exportBin: start, file size:" + source.length);
        Log.i(TAG, "exportBin: start, file content:" + byteArrayToHexString(source));
        // The format is always rgb565a. single selects 0 and otherwise 1 for the fourth pngToEzip
        // argument.
        byte[] bytesNew = sifliEzipUtil.pngToEzip(source, "rgb565a", 0, single?0:1, 1);
        Log.i(TAG, "exportBin: end");
        writeByteArray(bytesNew, name,aod,id,context);

    }

    /**
     * Produces two uppercase hex digits per byte, zero-padded. For example, bytes {0x0A, -1} give
     * "0AFF"; masking with 0xFF turns -1 into 255 before formatting.
     */
    public static String byteArrayToHexString(byte[] byteArray) {
        StringBuilder hexString = new StringBuilder(2 * byteArray.length);
        for (byte a : byteArray) {
            int b = a & 0xFF;
            if (b < 0x10) {
                hexString.append('0');
            }
            hexString.append(Integer.toHexString(b));
        }

        return hexString.toString().toUpperCase(Locale.US);
    }

    /**
     * Takes already-encoded image bytes instead of a Bitmap and writes through the same
     * writeByteArray naming. Empty input returns without creating a file.
     */
    public static void exportBin(byte[] source,int color,boolean aod,boolean single, String name, String  id,Context context){
        if(source.length==0){
            return;
        }
        byte[] bytesNew = sifliEzipUtil.pngToEzip(source, "rgb565a", 0, single?0:1, 1);
        writeByteArray(bytesNew, name,aod,id,context);

    }
    /*
    生成main.js
     */

    public static void writeMainJS(String content,boolean aod,String  id,Context  context) {
        OutputStream os =null;
        // Writes <dir>/JW_<id>_main.js, or AOD_<id>_main.js when aod is true, as UTF-8. The folder
        // must already exist (see createQjsTmpDir). IOExceptions are only logged, so the caller
        // cannot tell whether the file was written.
        String  dir = aod? aodAbsolutePath(id,context):jwAbsolutePath( id,context);
        String path = dir+"/"+(aod?"AOD_":"JW_")+id+"_main.js";
        Log.i(TAG, "writeMainJS: "+ path);
        try {
            os = new FileOutputStream(path);
            os.write(content.getBytes(StandardCharsets.UTF_8));
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            Log.e(TAG, "writeMainJS: "+e.getLocalizedMessage() );
        }
    }


    /**
     * Zips the whole qjs_temp/dyn tree and returns the output path, or null on any exception.
     * Entry names start with the folder name, for example
     * dyn/dynamic_app/qjs_wf/JW_7/JW_7_main.js.
     */
    public static String packageQjs( String  id,Context context){
        String outputPath = qjsOutputPath( id, context);
        File directoryToZip = qjsToZipFolder( id, context) ;
        File zipFile = new File(outputPath);
        try {
            FileOutputStream fos = new FileOutputStream(zipFile);
            ZipOutputStream zos = new ZipOutputStream(fos);
            addFolderToZip(directoryToZip, directoryToZip.getName(), zos);
            // Closing zos writes the zip's central directory; without it the archive would not be
            // readable.
            zos.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            outputPath=null;
        }
        return outputPath;
    }


    /**
     * Recursive walk: each subfolder extends the entry prefix, and each file becomes one entry
     * copied in 1 KB chunks. Folders get no entries of their own, so an empty folder does not
     * appear in the zip.
     */
    private static void addFolderToZip(File folder, String parentFolder, ZipOutputStream zos) throws Exception {
        File[] files = folder.listFiles();
        byte[] buffer = new byte[1024];
        for (File file : files) {
            if (file.isDirectory()) {
                addFolderToZip(file, parentFolder + "/" + file.getName(), zos);
                continue;
            }
            FileInputStream fis = new FileInputStream(file);
            ZipEntry zipEntry = new ZipEntry(parentFolder + "/" + file.getName());
            zos.putNextEntry(zipEntry);
            int len;
            while ((len = fis.read(buffer)) > 0) {
                zos.write(buffer, 0, len);
            }
            zos.closeEntry();
            fis.close();
        }

    }


    /**
     * Multiplies each RGB channel by the matching channel of color divided by 255, keeps alpha,
     * and draws the result into a new ARGB_8888 bitmap of the same size. For example, color
     * 0xFF8000 keeps red, scales green by 128/255 and zeroes blue, so a white pixel becomes about
     * (255, 128, 0).
     */
    public static Bitmap changeBitmapColor(Bitmap sourceBitmap, int color) {
        // 创建一个新的Bitmap对象
        Bitmap resultBitmap = Bitmap.createBitmap(
                sourceBitmap.getWidth(),
                sourceBitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        // 创建一个Canvas对象
        Canvas canvas = new Canvas(resultBitmap);

        // 创建一个ColorMatrix对象
        ColorMatrix colorMatrix = new ColorMatrix();

        // 获取传入颜色值的RGB值，并用它来构建ColorMatrix
        int red = Color.red(color);      // 获取颜色值中的红色部分
        int green = Color.green(color);  // 获取颜色值中的绿色部分
        int blue = Color.blue(color);    // 获取颜色值中的蓝色部分

        // 按传入颜色各通道的比例缩放原图的RGB，透明度不变
        colorMatrix.set(new float[]{
                red / 255.0f, 0, 0, 0, 0,
                0, green / 255.0f, 0, 0, 0,
                0, 0, blue / 255.0f, 0, 0,
                0, 0, 0, 1, 0});
        // 将ColorMatrix应用到ColorFilter
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);

        // 创建一个Paint对象，并设置其ColorFilter为上面创建的filter
        Paint paint = new Paint();
        paint.setColorFilter(filter);

        // 将sourceBitmap以新的颜色绘制到resultBitmap上
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);

        // 返回处理后的Bitmap
        return resultBitmap;
    }


    /**
     * Writes to <dir>/<prefix><id>_<name>. For example, name "bg.bin" with aod false and id 7
     * gives .../qjs_wf/JW_7/JW_7_bg.bin. Errors are only printed and the folder must already
     * exist.
     */
    public static void writeByteArray(byte[] bytes,String name,boolean aod,String id,Context context) {

        String  dir = aod?aodAbsolutePath(id,context):jwAbsolutePath(id,context);
        String path = dir+"/"+(aod?"AOD_":"JW_")+id+"_"+name;

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(path);
            outputStream.write(bytes);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns false without copying when the source is missing, is not a regular file, or cannot
     * be read. Otherwise it streams the file in 1 KB chunks, overwriting newPath, and turns any
     * exception into false.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                Log.e("copyFile", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("copyFile", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("copyFile", "copyFile:  oldFile cannot read.");
                return false;
            }

            FileInputStream fileInputStream = new FileInputStream(oldPath);    //读入原文件
            FileOutputStream fileOutputStream = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            int byteRead;
            while ((byteRead = fileInputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, byteRead);
            }
            fileInputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Android ignores the quality argument for PNG because PNG is lossless, so the 20 has no
        // effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG,20, stream);
        return stream.toByteArray();
    }
    /**
     * Reads a whole asset into memory. If an IOException occurs, the initial empty array is
     * returned rather than partial data.
     */
    public static byte[] bytesFromAsset(String fileName, Context context) {
        byte[] buffer = new byte[0];
        try {
            InputStream is = context.getAssets().open(fileName);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] tmp = new byte[1024];
            int i;
            while ((i = is.read(tmp)) != -1) {
                baos.write(tmp, 0, i);
            }
            buffer = baos.toByteArray();
            baos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * CRC-32/MPEG-2：多项式 0x04C11DB7，初值 0xFFFFFFFF，不反转，无结果异或
     */
    public static int getCrc(byte[]   source ){
        // Processes bits MSB-first. When the top bit is set, the left shift drops it and the XOR
        // with the polynomial reduces the value.
        int crc = 0xffffffff;

        for (int byData : source) {
            // Each byte is sign-extended to an int, but shifting left by 24 discards the extended
            // bits. A negative byte therefore contributes the same as its unsigned value: -1 and
            // 255 both give 0xFF000000.
            crc ^= (byData << 24);
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x80000000) != 0) {
                    crc = (crc << 1) ^ 0x04C11DB7;
                } else {
                    crc = crc << 1;
                }
            }
        }
        return crc;
    }

    /**
     * Pads source to a multiple of 4 bytes and appends its CRC as 4 little-endian bytes, so the
     * result is the padded length plus 4. For example, a 5-byte "a.js" gets three 0x20 bytes and
     * becomes 12 bytes, while a 4-byte input gets no padding and becomes 8. A null source returns
     * an empty array, and name is only read when padding is needed.
     */
    public static byte[] addCrc2Bytes(String name,byte[] source){
        if (source == null) {
            return  new byte[0];
        }
        int len = source.length;
        int mod = len % 4;
        byte[] paddedBytes = null;
        if (mod > 0) {
            int paddedLength = len + (4 - mod);
            paddedBytes = new byte[paddedLength];
            System.arraycopy(source, 0, paddedBytes, 0, len);
            // 补齐到4字节对齐：js文件用空格（0x20）填充，其他用0填充
            byte paddingByte = 0;
            boolean isJsTofill = name.toLowerCase().endsWith(".js");
            if(isJsTofill){
                paddingByte = 0x20;
            }
            for (int i = len; i < paddedBytes.length; i++) {
                paddedBytes[i] = paddingByte;
            }
            source =paddedBytes;
        }
        //init CRC source
        int crc = getCrc(source);
        // Little-endian order puts the CRC's low byte first in crcBytes. The log loop walks
        // backwards so that crcHex reads as the ordinary big-endian hex of crc.
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(crc);
        ((Buffer) byteBuffer).flip();
        // After flip, the position is 0 and the limit is 4, so remaining is 4 and get copies all
        // four CRC bytes.
        int size = byteBuffer.remaining();
        byte[] crcBytes = new byte[size];
        byteBuffer.get(crcBytes);
        StringBuilder crcHex = new StringBuilder();
        for (int i = crcBytes.length -  1; i >= 0; i --) {
            String hex = String.format("%02X", crcBytes[i]);
            crcHex.append(hex);
        }
        Log.i(TAG, name+"|crc: "+crcHex);

        byte[] result = new byte[source.length +  4];
        System.arraycopy(source, 0, result, 0 , source.length );
        System.arraycopy(crcBytes, 0, result, source.length, 4);
        return result;
    }


    public static byte[] convertFileToByteArray(String filePath)
            throws IOException
    {
        File file = new File(filePath);
        FileInputStream fis = new FileInputStream(file);
        // The whole file is taken with a single read call into an array sized from File.length.
        byte[] bytes = new byte[(int) file.length()];
        fis.read(bytes);
        fis.close();
        return bytes;
    }

//convert byte[] to ezip and write to file, return path
    public static String exportBin( byte[] source,String fileName,Context context)  {

        // Converts PNG bytes to ezip with the fourth argument fixed at 1 and writes them to
        // cache/photo/<fileName>. It creates the photo folder with a one-level mkdir directly
        // under the cache directory. Empty input returns "" and writes nothing; otherwise the path
        // is returned even if the write failed.
        Log.e(TAG, "source.length=="+source.length);

        if(source.length==0){
            Log.e(TAG, "source=="+0);
            return "";
        }

        byte[] bytesNew = sifliEzipUtil.pngToEzip(source, "rgb565a", 0, 1, 1);
        Log.e(TAG, "bytesNew=="+bytesNew.length);

        String photoDir = getCacheDir(context)+"/photo";

        File file = new File(photoDir);

        // 如果文件夹不存在，则创建文件夹
        if (!file.exists()) {
            boolean created = file.mkdir();
            if (created) {
                Log.e(TAG, "文件夹已创建成功");
            } else {
                Log.e(TAG, "无法创建文件夹");
            }
        }
        String path = getCacheDir(context)+"/photo/"+fileName;
        Log.e(TAG, "path=="+path);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(path);
            outputStream.write(bytesNew);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return path;
    }
    
//change photo to bin, return zip path
    public static String allChangeToBin(Context context, List<String>paths, int size){
        // For each path, writes a size×size image as PNG_<i>.bin and a size/3 thumbnail as
        // PRE_<i>.bin into cache/photo, then zips them all. For example, two paths with size 360
        // give PNG_0, PRE_0, PNG_1 and PRE_1, with 120×120 thumbnails. A failure on any image
        // returns "" at once, and .bin files already written stay in place.
        Log.e(TAG, "come in === allChangeToBin==");
        String resultPathPre;
        ArrayList<String> filePaths = new ArrayList<>();
        try {
            for (int index = 0; index < paths.size(); index++) {
                try{
                    Bitmap bitmap = cropAndScaleImage(paths.get(index), size);
                    byte[] bf = QjsUtils.bitmapToByteArray(bitmap);
                    String bfName = QjsUtils.splitFileName(paths.get(index));
                    // Output names come from the loop index rather than the source file name, so
                    // the zip entries are predictable: music/photo/PNG_0.bin,
                    // music/photo/PRE_0.bin, and so on.
                    String resultPath = QjsUtils.exportBin(bf,"PNG_"+index+".bin",context);
                    filePaths.add(resultPath);

                    Bitmap thumbnail = cropAndScaleImage(paths.get(index), size/3);
                    byte[] thumbnailBytes = QjsUtils.bitmapToByteArray(thumbnail);
                    String bfName2 = QjsUtils.splitFileName(paths.get(index));
                    resultPathPre = QjsUtils.exportBin(thumbnailBytes,"PRE_"+index+".bin",context);
                    Log.e(TAG, "=== allChangeToBin== resultPathPre==="+resultPathPre);
                    filePaths.add(resultPathPre);
                }catch (Exception e){
                    return "";
                }
            }
            String resultZipPath = compressFilesToZip(context, filePaths);
            return resultZipPath;
        }catch (Exception e){
            Log.e(TAG, "allChangeToBin==IOException");
            return "";
        }
    }

    /**
     * Cover-crop: scales by the larger of size/width and size/height so the shorter side becomes
     * size, then cuts a centered size×size square. For example, a 400×200 image with size 100
     * gives scale 0.5 (from 100/200), a 200×100 bitmap, and a crop starting at x 50, y 0.
     */
    public static Bitmap cropAndScaleImage(String imagePath, int size) {
        // 创建位图选项对象
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
        // scale can be computed before the full decode.
        options.inJustDecodeBounds = true;

        // 解码原始位图文件
        BitmapFactory.decodeFile(imagePath, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // 计算缩放比例
        float scale = Math.max((float) size / imageWidth, (float) size / imageHeight);

        // 创建矩阵对象
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // 解码原始位图文件，并根据矩阵进行缩放
        options.inJustDecodeBounds = false;
        Bitmap scaledBitmap = BitmapFactory.decodeFile(imagePath, options);
        scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, imageWidth, imageHeight, matrix, true);

        // 裁剪中心区域
        Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap, (scaledBitmap.getWidth() - size) / 2,
                (scaledBitmap.getHeight() - size) / 2, size, size);

        return croppedBitmap;
    }
    /**
     * Writes each listed file into cache/photo/target.zip as music/photo/<name>. Files inside
     * listed folders go in under the same prefix. Missing paths are logged and skipped, and the
     * zip path is returned even when an IOException stopped writing partway.
     */
    public static String compressFilesToZip(Context context, List<String> fileNamesToCompress) {

        String targetZipPath = getCacheDir(context) + "/photo/target.zip"; // Change this path as needed

        Log.e(TAG, "targetZipPath==targetZipPath=="+targetZipPath);

        try {
            FileOutputStream fos = new FileOutputStream(targetZipPath);
            ZipOutputStream zipOut = new ZipOutputStream(fos);

            for (String fileName : fileNamesToCompress) {
                File file = new File(fileName);
                if (file.exists()) {
                    if (file.isFile()) {
                        zipFile(file, zipOut);
                    } else if (file.isDirectory()) {
                        zipDirectory(file, zipOut, "");
                    }
                } else {
                    Log.e(TAG, "File does not exist: " + fileName);
                }
            }

            zipOut.close();
            fos.close();
            Log.e(TAG, "Files compressed to: " + targetZipPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return targetZipPath;
    }

    private static void zipFile(File fileToZip, ZipOutputStream zipOut) throws IOException {
        FileInputStream fis = new FileInputStream(fileToZip);
        // The entry name uses only the file name with a fixed prefix, so the source folder
        // structure is not kept in the zip.
        String zipEntryName = "music/photo/" + fileToZip.getName();
        ZipEntry zipEntry = new ZipEntry(zipEntryName);
        zipOut.putNextEntry(zipEntry);

        byte[] buffer = new byte[1024];
        int length;
        while ((length = fis.read(buffer)) != -1) {
            zipOut.write(buffer, 0, length);
        }

        fis.close();
        zipOut.closeEntry();
    }



    private static void zipDirectory(File folderToZip, ZipOutputStream zipOut, String parentFolder) throws IOException {
        File[] files = folderToZip.listFiles();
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


    /**
     * Returns the text before the first dot of the file name; for example, "IMG_01.v2.jpg" gives
     * "IMG_01". Because split drops trailing empty strings, "photo." or a name with no dot falls
     * back to IMG_ plus the current time in milliseconds. A name starting with a dot, such as
     * ".hidden", gives "".
     */
    public static String splitFileName(String path) {
        File file = new File(path);
        String fileName = file.getName();
        // 按"."分割文件名，取第一部分
        String[] parts = fileName.split("\\.");
        String extractedPart = "";
        if (parts.length > 1) {
            extractedPart = parts[0];
            Log.e(TAG, "文件名的特定部分: " + extractedPart);
        } else {
            extractedPart = "IMG_"+System.currentTimeMillis();
            Log.e(TAG, "无法提取文件名的特定部分");
        }
        return extractedPart;
    }



    /**
     * Unlike deleteDirectory, this deletes files at every depth but leaves the given folder and
     * all its subfolders in place, now empty. A plain file is deleted, and null does nothing.
     */
    public static void clearDirectory(File directory) {
        if (directory != null && directory.isDirectory()) {
            String[] children = directory.list();
            for (int i = 0; i < children.length; i++) {
                File file = new File(directory, children[i]);
                if (file.isDirectory()) {
                    clearDirectory(file);
                } else {
                    file.delete();
                }
            }
        } else if (directory != null && directory.isFile()) {
            directory.delete();
        }
    }

}
