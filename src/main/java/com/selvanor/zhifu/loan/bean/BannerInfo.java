/*
 * Serializable carrier for one banner: the image to show, its link and title, and its share
 * settings. Every field is a String with plain accessors, including the share flag, so readers
 * compare text rather than a boolean. Nothing here validates or completes a value.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 首页轮播图
 */
public class BannerInfo implements Serializable {
    private String image;//图片地址
    /**
     * Because the scheme is absent, anything that opens this link has to add a prefix first.
     */
    private String href;//跳转链接（不含 http://）
    private String title;//标题
    /**
     * Kept as text; which value means "share" is decided by the code that reads it.
     */
    private String is_share;//是否分享
    private String share_url;//分享的链接
    private String share_pic;//分享的logo
    private String share_title;//分享的标题
    private String share_desc;//分享的文字

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public void setShare_pic(String share_pic) {
        this.share_pic = share_pic;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order, each quoted; a null field prints as null.
        return "BannerInfo{" +
                "image='" + image + '\'' +
                ", href='" + href + '\'' +
                ", title='" + title + '\'' +
                ", is_share='" + is_share + '\'' +
                ", share_url='" + share_url + '\'' +
                ", share_pic='" + share_pic + '\'' +
                ", share_title='" + share_title + '\'' +
                ", share_desc='" + share_desc + '\'' +
                '}';
    }
}
