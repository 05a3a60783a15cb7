/*
 * Declares the file upload and app log endpoints; an upload returns the stored file's URL in
 * UploadResponseBody.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.core.http.RemoteResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 文件上传接口
 */
public interface UploadFileRemote {
    /**
     * Sends the given part as a multipart request; the caller sets the part's name, file name and
     * content type.
     */
    @Multipart
    @POST("api/v1/files/upload")
    Observable<RemoteResponse<UploadResponseBody>> uploadRecord(@Part MultipartBody.Part file);


    @POST("api/v1/apps/logs")
    Single<RemoteResponse<Object>> postAppLogs(@Body Map<String, Object> appLogVo);

    class UploadResponseBody {
        public String url;
    }
}
