/*
 * Holds one image entry, a string and a cover flag, each read and written through a plain getter
 * and setter with no checks.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * imageBanner
 */

public class ImageBanner implements Serializable {
    private String sUrl;
    private boolean bIsCover;

    public String getsUrl() {
        return sUrl;
    }

    public void setsUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public boolean isbIsCover() {
        return bIsCover;
    }

    public void setbIsCover(boolean bIsCover) {
        this.bIsCover = bIsCover;
    }
}
