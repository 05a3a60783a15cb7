/*
 * Plain data holder for app-upgrade information, with one nested record for Android and one for
 * iOS. Instances are filled and read only through public fields, since no parsing code lives here.
 * The three toString methods chain, so printing the outer object also prints both platform records
 * in full.
 */
package com.prisavan.module_service.bean;

public class AppUpgradeInfo {
    public String id;
    public String createTime;
    public String updateTime;
    public String name;
    public String remark;
    public String h5;
    public String customerCode;
    /**
     * Either platform record may be null, and the outer toString then prints the word null in its
     * place instead of throwing.
     */
    public AndroidVoDTO androidVo;
    public IosvoDTO iosvo;


    /**
     * Fields printed with surrounding single quotes show a null value as 'null', while createTime,
     * updateTime and h5 are printed bare and show null unquoted.
     */
    @Override
    public String toString() {
        return "UpdateApp{" +
                "id='" + id + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", name='" + name + '\'' +
                ", remark='" + remark + '\'' +
                ", h5=" + h5 +
                ", customerCode='" + customerCode + '\'' +
                ", androidVo=" + androidVo +
                ", iosvo=" + iosvo +
                '}';
    }

    /**
     * Android-side record. It has a separate download URL field for each store. version and
     * forceUpdateVersion are kept as independent strings, and nothing here compares them.
     */
    public static class AndroidVoDTO {
        public String id;
        /**
         * createTime, updateTime and remark are typed Object rather than String, so any value type
         * can be stored. toString prints them unquoted through that value's own toString.
         */
        public Object createTime;
        public Object updateTime;
        public String version;
        public String forceUpdateVersion;
        public String updateContentKey;
        public String updateContent;
        public Object remark;
        public String googlePlayUrl;
        public String qqUrl;
        public String huaweiUrl;
        public String xiaomiUrl;
        public String vivoUrl;
        public String oppoUrl;
        public String appId;

        @Override
        public String toString() {
            return "AndroidVoDTO{" +
                    "id='" + id + '\'' +
                    ", createTime=" + createTime +
                    ", updateTime=" + updateTime +
                    ", version='" + version + '\'' +
                    ", forceUpdateVersion='" + forceUpdateVersion + '\'' +
                    ", updateContentKey='" + updateContentKey + '\'' +
                    ", updateContent='" + updateContent + '\'' +
                    ", remark=" + remark +
                    ", googlePlayUrl='" + googlePlayUrl + '\'' +
                    ", qqUrl='" + qqUrl + '\'' +
                    ", huaweiUrl='" + huaweiUrl + '\'' +
                    ", xiaomiUrl='" + xiaomiUrl + '\'' +
                    ", vivoUrl='" + vivoUrl + '\'' +
                    ", oppoUrl='" + oppoUrl + '\'' +
                    ", appId='" + appId + '\'' +
                    '}';
        }
    }

    /**
     * iOS record with the same shape as the Android one, except that a single downloadUrl typed
     * Object replaces the per-store URL fields.
     */
    public static class IosvoDTO {
        public String id;
        public Object createTime;
        public Object updateTime;
        public String version;
        public String forceUpdateVersion;
        public String updateContentKey;
        public String updateContent;
        public Object remark;
        public Object downloadUrl;
        public String appId;

        @Override
        public String toString() {
            return "IosvoDTO{" +
                    "id='" + id + '\'' +
                    ", createTime=" + createTime +
                    ", updateTime=" + updateTime +
                    ", version='" + version + '\'' +
                    ", forceUpdateVersion='" + forceUpdateVersion + '\'' +
                    ", updateContentKey='" + updateContentKey + '\'' +
                    ", updateContent='" + updateContent + '\'' +
                    ", remark=" + remark +
                    ", downloadUrl=" + downloadUrl +
                    ", appId='" + appId + '\'' +
                    '}';
        }
    }
}
