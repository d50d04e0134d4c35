/*
 * Holds enterprise verification data as public fields: three document image URLs as Strings and an
 * int status. toString quotes the URLs and prints the status bare.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * enterpriseinfo 实体类
 *
 */

public class EnterpriseInfo implements Serializable{
    public String sBusinessLicenseUrl;
    public String sIDCardUrl;
    public String sOpeningPermitUrl;
    public int iStatus;

    @Override
    public String toString() {
        return "EnterpriseInfo{" +
                "sBusinessLicenseUrl='" + sBusinessLicenseUrl + '\'' +
                ", sIDCardUrl='" + sIDCardUrl + '\'' +
                ", sOpeningPermitUrl='" + sOpeningPermitUrl + '\'' +
                ", iStatus=" + iStatus +
                '}';
    }
}
