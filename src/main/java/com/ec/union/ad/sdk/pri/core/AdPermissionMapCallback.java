/*
 * Works like AdPermissionCallback, but carries an extras map that goes unchanged to
 * requestAdWithExtras once permission is granted. A refused request reports error 103 to the
 * loader's listener, if one is set.
 */
package com.ec.union.ad.sdk.pri.core;

import com.ec.ke.shen.PermissionReqCallback;
import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.platform.ECAdError;

import java.util.Map;

class AdPermissionMapCallback implements PermissionReqCallback {

    final AdLoader loader;
    final String posId;
    final Map extras;

    AdPermissionMapCallback(AdLoader loader, String posId, Map extras) {
        this.loader = loader;
        this.posId = posId;
        this.extras = extras;
    }

    @Override
    public void onPermissionReqFail() {
        if(loader.adListener != null){
            loader.adListener.onAdFailed(new ECAdError(103, Ut.deCode("NiEuRYP45oz89Y3r0oDq84DZ54Dd3UmNytKNy9uC2MuA3/GC8c2C/+GD+OaM /PVEREQ=")));
        }
    }

    @Override
    public void onPermissionReqSuccess() {
        // With mapped ids, the id comes from loader.curPosId rather than the posId given at
        // construction.
        String rPosId = loader.isPosIdMapped() ? loader.getOriPosId(loader.curPosId) : posId;
        loader.requestAdWithExtras(rPosId, extras);
    }
}
