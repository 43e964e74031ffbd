/*
 * loadAd records the position id and passes KeShen.requestPermission a callback that holds this
 * loader. The package-private helpers below are what those callbacks can reach. AdLoaderTest shows
 * that a granted load uses the mapped id when one exists and the game id otherwise, and that a
 * refused load reports 103.
 */
package com.ec.union.ad.sdk.pri.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ec.ke.shen.KeShen;
import com.ec.union.ad.sdk.platform.AdListener;

import java.util.Map;

/**
 * Loads an ad once the ad network's permission request is granted. posIdMap maps the game's
 * position ids to the ad network's original ids.
 */
public class AdLoader {

    final Activity activity;
    final AdListener adListener;
    final Map<String, String> posIdMap;
    final EventHook hook = new EventHook();
    /**
     * Overwritten on every loadAd call; isPosIdMapped tests this field rather than an argument.
     */
    String curPosId;

    public AdLoader(Activity activity, AdListener adListener, Map<String, String> posIdMap) {
        this.activity = activity;
        this.adListener = adListener;
        this.posIdMap = posIdMap;
    }

    public void loadAd(String posId) {
        curPosId = posId;
        KeShen.requestPermission(activity, new AdPermissionCallback(this, posId));
    }

    public void loadAd(String posId, Map extras) {
        curPosId = posId;
        KeShen.requestPermission(activity, new AdPermissionMapCallback(this, posId, extras));
    }

    /**
     * Returns false for a null map, so a loader built without a map never reports a mapping.
     */
    boolean isPosIdMapped() {
        return posIdMap != null && posIdMap.containsKey(curPosId);
    }

    String getOriPosId(String posId) {
        return posIdMap.get(posId);
    }

    void requestAd(String posId) {
        requestAdWithExtras(posId, null);
    }

    void requestAdWithExtras(String posId, Map extras) {
        // Each request adds one more child on top of android.R.id.content, and nothing here
        // removes earlier ones.
        View adView = KeShen.loadAd(activity, posId, extras, new AdClickListener(hook));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(adView);
        // The listener is optional; when it is null, onAdShow is skipped.
        if (adListener != null) {
            adListener.onAdShow();
        }
    }
}
