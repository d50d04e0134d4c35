/*
 * Maps the repayment method codes "1", "2" and "3" to their display labels in one shared static
 * lookup table.
 */
package com.selvanor.zhifu.loan.ui.main.parse;

import java.util.HashMap;
import java.util.Map;

public class MapRelation {

    /**
     * 1:等额本息，2付息还款，3本息到付
     */
    public static final Map<String, String> REPAYMENT_MAP = new HashMap<String, String>() {
        {
            put("1", "等额本息");
            put("2", "付息还款");
            put("3", "本息到付");
        }
    };
}
