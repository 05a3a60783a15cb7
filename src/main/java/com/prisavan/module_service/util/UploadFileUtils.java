/*
 * Static helpers that move files between the device and the file server. Uploads send a File as a
 * multipart part named "file" through the Retrofit upload service and return the URL from the
 * response data. parsePath turns a relative path into a full URL using the environment's base file
 * URL. The two downloadFile methods open an HttpURLConnection on the io scheduler, log request and
 * response headers, treat any status other than 200 as an error, and either buffer the whole body
 * or stream it to a file with progress. readFile and closeQuietly are local file helpers that
 * print errors instead of throwing them.
 */
package com.prisavan.module_service.util;

import android.text.TextUtils;

import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UploadFileRemote;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Iterator;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFileUtils {

    /**
     * The part carries the file's own name as its filename, and the emitted string is the url
     * field of the response data, so each server response maps to one URL.
     */
    public static Observable<String> uploadAsync(File file) {
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MultipartBody.FORM,
                        file
                );

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        return RetrofitClient.retrofit()
                .create(UploadFileRemote.class)
                .uploadRecord(body)
                .map(remoteResponse -> remoteResponse.getData().url);
    }

    public static String uploadSync(File file) {
        // singleOrError fails unless exactly one response is emitted, and blockingGet holds the
        // calling thread until then, rethrowing any upload error.
        return uploadAsync(file).singleOrError().blockingGet();
    }

    public static String parsePath(String shortPath) {
        if (!TextUtils.isEmpty(shortPath) && !shortPath.toLowerCase().startsWith("http")) {
            return Environment.server().base_file_url + shortPath;
        }
        return shortPath;
    }

    public static Single<ByteBuffer> downloadFile(String url) {

        // Every path through the lambda ends in exactly one onSuccess or onError call; failures
        // are never thrown to the subscriber directly.
        return Single.<ByteBuffer>create(source -> {
            try {
                DeviceLogger.info("【UploadFileUtils】 downloadFile : url = " + url);
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    DeviceLogger.info("【UploadFileUtils】 downloadFile : connect -> begin");
                    // Logged before connect(), so this lists only the request properties set so
                    // far, not headers the connection adds itself.
                    DeviceLogger.info("【UploadFileUtils】 获取请求头 :\n" + getReqeustHeader(connection));
                    // Timeouts must be set before connect() to apply; each allows 60 seconds, for
                    // connecting and for each read.
                    connection.setConnectTimeout(60 * 1000);
                    connection.setReadTimeout(60 * 1000);
                    connection.connect();
                    DeviceLogger.info("【UploadFileUtils】 downloadFile : connect -> end");
                    int responseCode = connection.getResponseCode();
                    DeviceLogger.info("【UploadFileUtils】 responseCode :" + responseCode);
                    DeviceLogger.info("【UploadFileUtils】 获得响应头 :\n" + getResponseHeader(connection));
                    // Only 200 counts as success; any other code, even another 2xx, becomes an
                    // IllegalStateException that the outer catch reports through onError.
                    if (HttpURLConnection.HTTP_OK == responseCode) {
                        try (InputStream inputStream = connection.getInputStream()) {
                            DeviceLogger.info("【UploadFileUtils】 downloadFile : readStream -> begin");
                            // The whole body is held in memory, so the buffer is as large as the
                            // downloaded file.
                            byte[] fileArray = StreamUtils.copyToByteArray(inputStream);
                            DeviceLogger.info("【UploadFileUtils】 downloadFile : readStream -> end : " + fileArray.length);
                            source.onSuccess(ByteBuffer.wrap(fileArray));
                        } catch (Exception e) {
                            DeviceLogger.error("【UploadFileUtils】 downloadFile catch error", e);
                            source.onError(e);
                        }
                    } else {
                        throw new IllegalStateException("responseCode = " + responseCode);
                    }
                } finally {
                    // Runs after both success and failure, releasing the connection before the
                    // outer catch reports any error.
                    connection.disconnect();
                }
            } catch (Exception e) {
                DeviceLogger.error("【UploadFileUtils】 downloadFile catch error", e);
                source.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Builds one "key:value" line per request property name, in the map's iteration order.
     */
    private static String getReqeustHeader(HttpURLConnection conn) {
        Iterator<?> it = conn.getRequestProperties().keySet().iterator();
        StringBuilder stringBuilder = new StringBuilder();
        while (it.hasNext()) {
            String key = (String) it.next();
            String value = conn.getRequestProperty(key);
            stringBuilder.append(key).append(":").append(value).append("\n");
        }
        return stringBuilder.toString();
    }

    private static String getResponseHeader(HttpURLConnection conn) {
        // With HttpURLConnection, index 0 usually has a null key and the status line as its value,
        // so the first logged line tends to read "null:HTTP/1.1 200 OK".
        int size = conn.getHeaderFields().size();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            String key = conn.getHeaderFieldKey(i);
            String value = conn.getHeaderField(i);
            stringBuilder.append(key).append(":").append(value).append("\n");
        }
        return stringBuilder.toString();
    }

    public static Observable<Float> downloadFile(String url, String saveFile) {
        return Observable.<Float>create(e -> {
            try {
                DeviceLogger.info("【UploadFileUtils】 downloadFile : url = " + url);
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                DeviceLogger.info("【UploadFileUtils】 downloadFile : connect -> begin");
                DeviceLogger.info("【UploadFileUtils】 获取请求头 :\n" + getReqeustHeader(connection));
                connection.connect();
                int responseCode = connection.getResponseCode();
                DeviceLogger.info("【UploadFileUtils】 responseCode :" + responseCode);
                DeviceLogger.info("【UploadFileUtils】 获得响应头 :\n" + getResponseHeader(connection));
                if (HttpURLConnection.HTTP_OK == responseCode) {

                    // Example: with 2048 bytes and 1024-byte reads, progress goes 0.5 then 1.0.
                    // Without a Content-Length header this is -1, and every emitted fraction is
                    // negative.
                    int fileLength = connection.getContentLength();

                    DeviceLogger.info("【UploadFileUtils】 fileLength :" + fileLength);
                    try (InputStream inputStream = connection.getInputStream()) {
                        FileOutputStream outputStream = new FileOutputStream(saveFile);
                        byte[] buffer = new byte[1024];
                        int length = 0;
                        int loaded = 0;
                        DeviceLogger.info("【UploadFileUtils】 downloadFile : readStream -> begin");
                        while ((length = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, length);
                            loaded += length;
                            // One progress value is emitted per chunk read, not per fixed
                            // percentage step.
                            e.onNext((float) loaded / fileLength);
                        }
                        outputStream.flush();
                        outputStream.close();
                        inputStream.close();
                        // Sent only after the output file is flushed and closed, so subscribers
                        // can open the saved file as soon as completion arrives.
                        e.onComplete();
                        DeviceLogger.info("【UploadFileUtils】 downloadFile : readStream -> success : ");
                    } catch (Exception ex) {
                        DeviceLogger.error("【UploadFileUtils】 downloadFile catch error", ex);
                        e.onError(ex);
                    }
                } else {
                    throw new IllegalStateException("responseCode = " + responseCode);
                }
            } catch (Exception ex) {
                DeviceLogger.error("【UploadFileUtils】 downloadFile catch error", ex);
                e.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取文件内容
     *
     * @return 文件的byte[]数据
     */
    public static byte[] readFile(File file) {
        // Stays null when the file cannot be opened or read, so callers must check for null
        // instead of catching an exception.
        byte[] data = null;
        RandomAccessFile fis = null;
        try
        {
            fis = new RandomAccessFile(file, "r");
            // The array is sized from the file's length at open time, and readFully must fill it
            // completely.
            data = new byte[(int) fis.length()];
            fis.readFully(data);
        }
        catch (Exception fnfe)
        {
            fnfe.printStackTrace();
        }
        finally
        {
            closeQuietly(fis);
        }

        return data;
    }

    public static void closeQuietly(Closeable closeable)
    {
        // A null argument is ignored, so callers may pass a reference that was never assigned, as
        // readFile does when opening fails.
        if (null == closeable) return;
        try
        {
            closeable.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
