/*
 * Holds the red-packet count as one public int, shown by toString.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class RedpacketNum implements Serializable {
    public int redpacket_num; //红包个数
    @Override
    public String toString() {
        return "RedpacketNum{" +
                "redpacket_num=" + redpacket_num +
                '}';
    }
}
