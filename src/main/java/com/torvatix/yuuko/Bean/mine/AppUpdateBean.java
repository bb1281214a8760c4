/*
 * Describes the result of an app update check: a public isUpdate flag and a nested UpdateInfoBean
 * holding a forced value, version code and name, release text and a download URL. isUpdate has a
 * setter but no getter, so code reads the public field directly, and it starts false. updateInfo
 * is null until set.
 */
package com.torvatix.yuuko.Bean.mine;

/**
 * Read by AboutActivity and MainActivity; field names are the JSON keys.
 */
public class AppUpdateBean {
    private UpdateInfoBean updateInfo;
    public boolean isUpdate;

    public UpdateInfoBean getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(UpdateInfoBean updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Read by MainActivity and AboutActivity.
     */
    public static class UpdateInfoBean {
        /**
         * forced is an int, not a boolean. No values are defined here, and an unset field reads 0.
         */
        private int forced;
        /**
         * versionCode is a String. Comparing it with an installed int code needs Integer.parseInt,
         * for example "12" to 12, because string comparison orders "9" after "12".
         */
        private String versionCode;
        private String versionName;
        private String versionInfo;
        /**
         * downloadUrl is stored as given; nothing here checks that it is present or well formed.
         */
        private String downloadUrl;

        public int getForced() {
            return forced;
        }

        public void setForced(int forced) {
            this.forced = forced;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionInfo() {
            return versionInfo;
        }

        public void setVersionInfo(String versionInfo) {
            this.versionInfo = versionInfo;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
