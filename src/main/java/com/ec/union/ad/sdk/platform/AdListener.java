/*
 * Callbacks through which an ad load reports that it was shown or that it failed.
 */
package com.ec.union.ad.sdk.platform;

public interface AdListener {
    void onAdShow();

    void onAdFailed(ECAdError error);
}
