package com.selvanor.zhifu.loan.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 字符串编码转换。
 */
public class StringUtils {

    /**
     * Decodes a URL-encoded UTF-8 string (%XX escapes and '+') into plain text; text that is not
     * validly encoded comes back unchanged, and null stays null.
     */
    public static String utf8Togb2312(String str) {
        if (str == null) {
            return null;
        }
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * Percent-encodes every non-ASCII character as its UTF-8 bytes (%E4%B8%AD for 中); ASCII is
     * left as it is, so a URL keeps its structure.
     */
    public static String toUtf8String(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 128) {
                sb.append(c);
            } else {
                byte[] b;
                try {
                    b = String.valueOf(c).getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    b = new byte[0];
                }
                for (byte value : b) {
                    sb.append("%").append(String.format("%02X", value & 0xff));
                }
            }
        }
        return sb.toString();
    }
}
