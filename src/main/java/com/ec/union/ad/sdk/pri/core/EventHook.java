package com.ec.union.ad.sdk.pri.core;

import com.ec.union.ad.sdk.Ut;

/**
 * Logs ad events, one debug line each.
 */
class EventHook {

    void log(AdEventType type, String msg) {
        // The line has the form "TYPE: msg", for example ON_AD_AT_CLICK: {"posId":"game_pos"}.
        Ut.logD(type + ": " + msg);
    }
}
