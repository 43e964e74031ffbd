/*
 * Shows a notice dialog through ECNoticeUtil, choosing its text when an activity is created and
 * showing it on the main thread. At application start it checks that the ECNoticeUtil class can be
 * loaded and reports success or error 112 to the init listener. On success it registers lifecycle
 * callbacks that record each resumed activity. onActivityCreate must run before showDialog,
 * because it records the activity and fills in the title, content, button text and entry flag. All
 * of this state is static, so every Entry instance shares it.
 */
package com.ec.union.ecdialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.platform.BaseEntry;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.recy.ecsic.ECNoticeUtil;

import org.json.JSONObject;

public class Entry extends BaseEntry {
    /**
     * The message code that handleMessage matches; any other code is ignored.
     */
    private static final int SHOW_TAG = 1;
    private static final long SHOW_DELAY = 200L;
    /**
     * Written both by onActivityCreate and by the resumed callback, and read only when the delayed
     * message runs. The dialog therefore attaches to whichever activity was recorded last at that
     * moment, not when showDialog was called.
     */
    private static Activity mActivity;
    private static String title;
    private static String content;
    private static String confirm;

    private static final String TITLE_DEF = "示例公司隐私政策";
    private static final String CONTENT_DEF = "<p>我们会遵循隐私政策收集、使用信息、但不会仅因同意本隐私政策而采用强制捆绑的方式收集信息。<br /> 本游戏需要获取读写设备上储存（用于读取和写入游戏进度)、读取手机状态信息(用于获取IMEI码以保证游戏奖励正常发放)等权限。上述权限均不会默认开启．只有经过您的同意才会在为实现功能或服务时使用。<br /> <br /> 请查看完整版<a href=\"http://www.game-portal.example/privacy.html\">《用户隐私协议》</a><br /> </p>";
    private static final String CONFIRM_DEF = "好的";

    /**
     * Stays false until onActivityCreate has run.
     */
    private static boolean needShowEntry;

    /**
     * Bound to the main looper, so the dialog is always built on the UI thread, whatever thread
     * calls showDialog. An exception from ECNoticeUtil is printed and dropped instead of reaching
     * the looper.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_TAG:
                    try {
                        ECNoticeUtil.showDialog(mActivity, title, content, false, false, confirm);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Only the resume hook does any work: it keeps mActivity pointing at the activity now in
     * front.
     */
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            Ut.logD("ac Name:" + activity.getClass().getName());
            mActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * Fills the base class's name, version and permission fields from Config, so they are set
     * before any lifecycle call.
     */
    public Entry() {
        super();
        sdkNm = Config.PLATFORM_NM;
        sdkVer = Config.PLATFORM_VER;
        sdkPermission = Config.PLATFORM_PERMISSION;
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onApplicationCreate() {
        // Resolves the main class by name through the context's class loader. A null result ends
        // start-up before the success callback and before the lifecycle callbacks are registered,
        // so mActivity is then set only by onActivityCreate.
        Class mainCls = Ut.getCls(mContext.getClassLoader(), Config.MAIN_CLS_NM);
        if (mainCls == null) {
            if (mInitListener != null) {
                String msg = Config.MAIN_CLS_NOT_EXIST;
                mInitListener.onFail(new ECAdError(112, msg));
            }
            return;
        }
        if (mInitListener != null) {
            mInitListener.onSuccess();
        }
        // Lifecycle callbacks can only be registered on an Application, so any other context type
        // skips tracking of resumed activities.
        if (mContext instanceof Application) {
            ((Application) mContext).registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
    }

    /**
     * Called when the configuration of the whole application changed. You can get
     * called at any time regardless of whether your Activity, Service, etc is
     * running.
     *
     * @param newConfig
     * @see android.content.ComponentCallbacks2#onConfigurationChanged(Configuration)
     */
    @Override
    public void onApplicationConfigurationChanged(Context context, Configuration newConfig) {

    }

    /**
     * This method is for use in emulated process environments. It will never
     * be called on a production Android device, where processes are removed by
     * simply killing them; no user code (including this callback) is executed
     * when doing so.
     */
    @Override
    public void onApplicationTerminate(Context context) {

    }

    /**
     * This is called when the overall system is running low on memory, and
     * actively running processes should trim their memory usage. Overrides the implementation of
     * {@link Application#onLowMemory()}
     */
    @Override
    public void onApplicationLowMemory(Context context) {

    }

    @Override
    public void onActivityCreate(Activity activity) {
        mActivity = activity;
        // A key present in the init params takes priority over the NoticeUt value; an empty
        // result from either falls back to the built-in default. Without init params the NoticeUt
        // values and the defaults are used.
        JSONObject initParams = mInitParams != null ? mInitParams : new JSONObject();
        title = initParams.has(Config.TITLE) ? initParams.optString(Config.TITLE) : NoticeUt.getTitle(mActivity);
        title = TextUtils.isEmpty(title) ? TITLE_DEF : title;
        content = initParams.has(Config.CONTENT) ? initParams.optString(Config.CONTENT) : NoticeUt.getContent(mActivity);
        content = TextUtils.isEmpty(content) ? CONTENT_DEF : content;
        confirm = initParams.has(Config.CONFIRM_TEXT) ? initParams.optString(Config.CONFIRM_TEXT) : NoticeUt.getConfirmText(mActivity);
        confirm = TextUtils.isEmpty(confirm) ? CONFIRM_DEF : confirm;
        // Unlike the three strings, this flag has no built-in fallback. optBoolean yields false
        // when the key holds a value that is not a boolean.
        needShowEntry = initParams.has(Config.IS_SHOW_ENTRY) ? initParams.optBoolean(Config.IS_SHOW_ENTRY) : NoticeUt.isShowEntry(mActivity);
    }

    /**
     * Returns without doing anything if no activity has been recorded yet. Each call posts its own
     * delayed message, so two calls within 200 ms cause two showDialog calls on ECNoticeUtil.
     */
    public static void showDialog() {
        Ut.logD("showDialog");
        if (mActivity == null) {
            Ut.logD("ac is nil.");
            return;
        }
        if (mHandler != null) {
            Ut.logD("showDialog send");
            mHandler.sendEmptyMessageDelayed(SHOW_TAG, SHOW_DELAY);
        } else {
            Ut.logD("handler is nil.");
        }
    }

    /**
     * Returns the flag from the most recent onActivityCreate, or false if that has not run yet.
     */
    public static boolean needShowEntry() {
        return needShowEntry;
    }

    @Override
    public void onDestroy(Activity activity) {
        // Clears the static NoticeUt.localJsObj reference whenever an activity is destroyed.
        NoticeUt.localJsObj = null;
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
