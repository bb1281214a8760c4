package com.torvatix.yuuko.Bean.home;

/**
 * Read by IndexFragment; field names are the JSON keys.
 */
public class NoticeBean {
    private String content;
    private String detail;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
