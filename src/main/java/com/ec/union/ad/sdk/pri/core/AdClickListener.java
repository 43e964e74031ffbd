/*
 * Forwards each ad click reported through ClickCallback to the given EventHook, logging it as
 * ON_AD_AT_CLICK with the click info turned into JSON by Ut.toJson.
 */
package com.ec.union.ad.sdk.pri.core;

import com.ec.ke.shen.ClickCallback;
import com.ec.ke.shen.ClickInfo;
import com.ec.union.ad.sdk.Ut;

class AdClickListener implements ClickCallback {

    final EventHook hook;

    AdClickListener(EventHook hook){
        this.hook = hook;
    }

    @Override
    public void onClick(ClickInfo message) {
        hook.log(AdEventType.ON_AD_AT_CLICK, Ut.toJson(message));
    }
}
