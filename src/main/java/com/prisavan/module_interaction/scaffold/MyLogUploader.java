/*
 * Uploads one log in two blocking steps: the log bytes go up as a multipart file, and the URL the
 * server returns for that file is then posted with identifying fields (device and watch ids, crash
 * marker, account, customer code, locale). upload does not return until both remote calls finish,
 * and any failure reaches the caller as a RuntimeException. The private helpers build the pieces
 * of the deviceId string and the uploaded file name.
 */
package com.prisavan.module_interaction.scaffold;

import android.text.TextUtils;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UploadFileRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.StreamUtils;
import com.cydetro.android.scaffold.helper.SettingsHelper;
import com.cydetro.android.scaffold.support.logger.LogUploader;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyLogUploader implements LogUploader {

    @Override
    public void upload(String logName, InputStream logInputStream) {
        try {
            UploadFileRemote uploadRemote = RetrofitClient.retrofit().create(UploadFileRemote.class);

            // The whole stream is read into memory before the request is built, so memory use
            // grows with the log size.
            RequestBody fileBody = RequestBody.create(MultipartBody.FORM,
                    StreamUtils.copyToByteArray(logInputStream));
            // The form field is "file", and the file name drops every "yg_", e.g.
            // "yg_logger_crash.log" becomes "logger_crash.log".
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", renameFileName(logName), fileBody);

            // singleOrError turns an empty or multi-item response into an error, so blockingGet
            // either yields exactly one URL or throws into the catch below.
            String fileUrl = uploadRemote.uploadRecord(filePart)
                    .map(RemoteResponse::getData)
                    .map(e -> e.url)
                    .singleOrError()
                    .blockingGet();
            Map<String, Object> remoteParamsMap = new HashMap<>();
            remoteParamsMap.put("fileUrl", fileUrl);
            // Worked example: SSAID "abc", watch "W1" and a crash log give "abc / W1 / CRASH";
            // with no device and an ordinary log it is just "abc".
            remoteParamsMap.put("deviceId", SettingsHelper.INSTANCE.getSSAID() + findWatchId() + crashTag(logName));
            remoteParamsMap.put("account", findAccount());
            remoteParamsMap.put("customerCode", Environment.server().customer_code);
            remoteParamsMap.put("locale", ResourceUtils.getString(R.string.language));

            // Runs only after the file URL is known; the response body is ignored, so only success
            // or an error matters here.
            uploadRemote.postAppLogs(remoteParamsMap).blockingGet();
        } catch (Exception e) {
            // Wrapping lets the checked and unchecked failures of both calls leave through the
            // interface method unchanged in type.
            throw new RuntimeException(e);
        }
    }

    private String findAccount() {
        User user = SecurityContextHolder.getUser();
        // With no logged-in user the map gets a null account value rather than omitting the key.
        return user != null ? user.account : null;
    }

    /**
     * Prefers the currently connected device and falls back to the bound device. It returns ""
     * when neither has a non-empty id, otherwise " / " plus the id, ready to append.
     */
    private String findWatchId() {
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        String watchId = connectDevice != null ? connectDevice.deviceId : null;
        if (TextUtils.isEmpty(watchId)) {
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            watchId = bindDevice != null ? bindDevice.deviceId : null;
        }

        return TextUtils.isEmpty(watchId) ? "" : " / " + watchId;
    }

    private String crashTag(String logName) {
        // Uses contains, so any name that includes the marker is tagged as a crash, not only an
        // exact match.
        return logName.contains("yg_logger_crash") ? " / CRASH" : "";
    }

    private static String renameFileName(String fileName) {
        return fileName.replace("yg_", "");
    }
}
