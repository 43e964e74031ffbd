/*
 * Callbacks reporting whether a plug-in's initialisation succeeded or failed with an error.
 */
package com.ec.union.ad.sdk.platform;

public interface InitListener {
    void onSuccess();

    void onFail(ECAdError error);
}
