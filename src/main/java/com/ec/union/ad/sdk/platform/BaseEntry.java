/*
 * Base of a platform plug-in: init stores the host's context, parameters and listener in protected
 * fields, and each subclass implements the application and activity hooks the host forwards.
 */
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
    /**
     * Name, version and permissions of the platform; nothing in this class assigns them, so a
     * subclass must set them itself.
     */
    protected String sdkNm;
    protected String sdkVer;
    protected String[] sdkPermission;
    /**
     * These three are null until init runs, so a subclass that reads them in onApplicationCreate
     * relies on the host calling init first.
     */
    protected Context mContext;
    protected JSONObject mInitParams;
    protected InitListener mInitListener;

    /**
     * Only records its arguments and never calls the listener; reporting success or failure is
     * left to the subclass, as EntryTest shows Entry doing.
     */
    public void init(Context context, JSONObject initParams, InitListener initListener) {
        mContext = context;
        mInitParams = initParams;
        mInitListener = initListener;
    }

    public abstract void onApplicationCreate();

    public abstract void onApplicationConfigurationChanged(Context context, Configuration newConfig);

    public abstract void onApplicationTerminate(Context context);

    public abstract void onApplicationLowMemory(Context context);

    public abstract void onActivityCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
