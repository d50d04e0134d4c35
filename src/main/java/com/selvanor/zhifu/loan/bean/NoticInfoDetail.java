/*
 * Holds one notice's detail: the title, the publish time as a string, and the body as HTML text
 * that the caller must render. Nothing here parses or escapes that text.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 公告/新闻详情
 */
public class NoticInfoDetail implements Serializable {
    private String title;//标题
    private String content;//内容（html）
    private String timeadd;//发布时间

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimeadd() {
        return timeadd;
    }

    public void setTimeadd(String timeadd) {
        this.timeadd = timeadd;
    }

    @Override
    public String toString() {
        // Includes the whole HTML body, so the output grows with the length of the content.
        return "NoticInfoDetail{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", timeadd='" + timeadd + '\'' +
                '}';
    }
}
