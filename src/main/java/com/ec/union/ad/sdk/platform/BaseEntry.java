package com.ec.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import org.json.JSONObject;

/**
 * A platform plug-in as its host drives it: the host calls init, then onApplicationCreate, and
 * forwards the application and activity lifecycle.
 */
public abstract class BaseEntry {
    protected String sdkNm;
    protected String sdkVer;
    protected String[] sdkPermission;
    protected Context mContext;
    protected JSONObject mInitParams;
    protected InitListener mInitListener;

    public void init(Context context, JSONObject initParams, InitListener initListener) {
        mContext = context;
        mInitParams = initParams;
        mInitListener = initListener;
    }

    public abstract void onApplicationCreate();

    public abstract void onApplicationConfigurationChanged(Context mContext, Configuration newConfig);

    public abstract void onApplicationTerminate(Context mContext);

    public abstract void onApplicationLowMemory(Context context);

    public abstract void onActivityCreate(Activity activity);

    public abstract void onDestroy(Activity mActivity);

    public abstract void onStart(Activity mActivity);

    public abstract void onRestart(Activity mActivity);

    public abstract void onResume(Activity mActivity);

    public abstract void onPause(Activity mActivity);

    public abstract void onStop(Activity mActivity);

    public abstract void onNewIntent(Activity mActivity, Intent intent);

    public abstract void onConfigurationChanged(Activity mActivity, Configuration newConfig);

    public abstract void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data);

    public abstract void onRequestPermissionsResult(Activity mActivity, int requestCode, String[] permissions, int[] grantResults);
}
