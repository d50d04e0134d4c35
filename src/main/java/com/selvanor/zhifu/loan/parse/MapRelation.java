/*
 * Static lookup from code strings "1" to "3" to display labels; any other code returns null.
 */
package com.selvanor.zhifu.loan.parse;

import java.util.HashMap;
import java.util.Map;

public class MapRelation {

    public static final Map<String, String> REPAYMENT_MAP = new HashMap<String, String>(){{
        put("1", "等额本息");
        put("2", "付息还本");
        put("3", "本息到付");
    }};
}
