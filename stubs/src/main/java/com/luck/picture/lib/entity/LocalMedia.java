/* Stand-in for PictureSelector v2 (not served here): one picked picture (original, compressed and cropped path). */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;

    public LocalMedia(String path) {
        this.path = path;
        this.compressPath = path;
        this.cutPath = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }
}
