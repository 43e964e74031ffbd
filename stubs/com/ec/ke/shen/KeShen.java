/*
 * Stand-in for the ad network SDK, which this project does not hold and does not rebuild: the
 * permission request checks the two permissions that the notice names, and an ad is a plain
 * placeholder view.
 */
package com.ec.ke.shen;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

public class KeShen {

    public static void requestPermission(Activity activity, PermissionReqCallback callback) {
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionReqSuccess();
        } else {
            callback.onPermissionReqFail();
        }
    }

    public static View loadAd(Activity activity, final String posId, final Map extras, final ClickCallback callback) {
        TextView adView = new TextView(activity);
        adView.setText("AD");
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0, 102, 204));
        adView.setGravity(Gravity.CENTER);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick(new ClickInfo(posId, extras));
            }
        });
        return adView;
    }
}
