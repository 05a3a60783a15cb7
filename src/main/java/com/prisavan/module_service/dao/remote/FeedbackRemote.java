/*
 * Declares a Retrofit endpoint that sends user feedback as a JSON body and reports the server's
 * reply as an RxJava Observable whose RemoteResponse carries no payload. Callers fill a
 * PostRequestBody through its setters, pass it to post, and the request is made once the returned
 * Observable is subscribed.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.core.http.RemoteResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 意见反馈接口
 */
public interface FeedbackRemote {

    /**
     * 提交反馈：内容、已上传图片的url及当前连接设备的信息
     */
    @POST("api/v1/feedbacks")
    Observable<RemoteResponse<Void>> post(@Body PostRequestBody requestBody);

    /** POST api/v1/feedbacks 的请求体；Jackson writes it through the getters. */
    class PostRequestBody {
        /**
         * Every field starts as null and no setter checks its argument, so any combination of
         * filled and empty fields can be sent.
         */
        private String content;
        /**
         * setFiles keeps the caller's list itself, so changes made to that list before the body is
         * serialized appear in the request.
         */
        private List<String> files;
        private String deviceId;
        private String deviceName;
        private String deviceType;
        private String deviceVersion;
        private String deviceBuild;
        private String deviceMac;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getFiles() {
            return files;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceVersion() {
            return deviceVersion;
        }

        public void setDeviceVersion(String deviceVersion) {
            this.deviceVersion = deviceVersion;
        }

        public String getDeviceBuild() {
            return deviceBuild;
        }

        public void setDeviceBuild(String deviceBuild) {
            this.deviceBuild = deviceBuild;
        }

        public String getDeviceMac() {
            return deviceMac;
        }

        public void setDeviceMac(String deviceMac) {
            this.deviceMac = deviceMac;
        }
    }
}
