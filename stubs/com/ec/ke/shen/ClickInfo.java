/*
 * Stand-in for the ad network SDK's click info: the position id and the extras of the ad clicked.
 */
package com.ec.ke.shen;

import java.util.Map;

public class ClickInfo {
    private final String posId;
    private final Map extras;

    public ClickInfo(String posId, Map extras) {
        this.posId = posId;
        this.extras = extras;
    }
}
