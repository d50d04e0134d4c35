/*
 * Holds one notice or news list row, with every value stored as a string: code, title, summary,
 * publish time, an external-link flag and its address.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 公告/新闻列表项
 */
public class NoticInfo implements Serializable {
    private String code;//公告编号
    private String title;//标题
    private String summary;//摘要
    private String timeadd;//发布时间
    /**
     * Because the flag is a string, it is compared as text. An unset value is null, so comparing
     * with the literal on the left avoids a NullPointerException.
     */
    private String islink;//"1" 为外链
    /**
     * Nothing here ties linkurl to islink; each is set on its own, so either can be present
     * without the other.
     */
    private String linkurl;//外链地址

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTimeadd() {
        return timeadd;
    }

    public void setTimeadd(String timeadd) {
        this.timeadd = timeadd;
    }

    public String getIslink() {
        return islink;
    }

    public void setIslink(String islink) {
        this.islink = islink;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    @Override
    public String toString() {
        return "NoticInfo{" +
                "code='" + code + '\'' +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", timeadd='" + timeadd + '\'' +
                ", islink='" + islink + '\'' +
                ", linkurl='" + linkurl + '\'' +
                '}';
    }
}
