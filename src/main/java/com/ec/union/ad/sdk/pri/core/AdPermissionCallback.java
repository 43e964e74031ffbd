/*
 * Turns the outcome of a permission request into an ad request on the owning AdLoader. On failure
 * it reports error 103 to the loader's listener, if one is set. On success it asks the loader to
 * request the ad.
 */
package com.ec.union.ad.sdk.pri.core;

import com.ec.ke.shen.PermissionReqCallback;
import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.platform.ECAdError;

class AdPermissionCallback implements PermissionReqCallback {

    final AdLoader loader;
    final String posId;

    AdPermissionCallback(AdLoader loader, String posId) {
        this.loader = loader;
        this.posId = posId;
    }

    @Override
    public void onPermissionReqFail() {
        if(loader.adListener != null){
            loader.adListener.onAdFailed(new ECAdError(103, Ut.deCode("NiEuRYP45oz89Y3r0oDq84DZ54Dd3UmNytKNy9uC2MuA3/GC8c2C/+GD+OaM /PVEREQ=")));
        }
    }

    @Override
    public void onPermissionReqSuccess() {
        // When the loader maps position ids, the stored posId is ignored and the original id for
        // loader.curPosId is requested instead.
        String rPosId = loader.isPosIdMapped() ? loader.getOriPosId(loader.curPosId) : posId;
        loader.requestAd(rPosId);
    }
}
