/*
 * Drives the notice-dialog plug-in in the host's call order, then loads and clicks one ad as the
 * game would. Each result is printed to standard output rather than asserted, so the run shows
 * what a host and a game observe.
 */
package com.ec.union;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import com.ec.union.ad.sdk.platform.AdListener;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.InitListener;
import com.ec.union.ad.sdk.pri.core.AdLoader;
import com.ec.union.ecdialog.Entry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Map;

/**
 * The README's example: a short host that runs the notice-dialog plug-in and the ad loader under
 * Robolectric. Run it with mvn -q test -Dtest=ExampleHost.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    @Test
    public void run() throws Exception {
        // As the plug-in's host.
        Entry entry = new Entry();
        // init is given the application, not an activity; EntryTest expects the title from these
        // params to win over the asset's title.
        entry.init(RuntimeEnvironment.getApplication(), new JSONObject().put("title", "Example notice"), new InitListener() {
            @Override
            public void onSuccess() {
                System.out.println("init: success");
            }

            @Override
            public void onFail(ECAdError error) {
                System.out.println("init: " + error);
            }
        });
        // Called after init, the order the plug-in is driven in.
        entry.onApplicationCreate();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Hands the plug-in an activity; without one, showDialog shows nothing, as EntryTest
        // checks.
        entry.onActivityCreate(activity);
        Entry.showDialog();
        // showDialog posts its work to the main looper with a delay. EntryTest finds nothing at
        // 199 ms and a dialog at 200 ms, so idling 200 ms on the paused looper runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Null if no dialog appeared, and the print lines below would then throw.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("dialog title: " + shadowOf(dialog).getTitle());
        System.out.println("dialog message: " + shadowOf(dialog).getMessage());
        System.out.println("dialog button: " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        System.out.println("needShowEntry: " + Entry.needShowEntry());

        // As the game.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both permissions were granted above; AdLoaderTest shows that with READ_PHONE_STATE alone
        // the load fails with 103 and adds no view.
        AdLoader loader = new AdLoader(activity, new AdListener() {
            @Override
            public void onAdShow() {
                System.out.println("ad: shown");
            }

            @Override
            public void onAdFailed(ECAdError error) {
                System.out.println("ad: " + error);
            }
        }, Map.of("banner", "net_banner_01"));
        // banner is in the map, so the ad is loaded for net_banner_01 and the click's event line
        // ends with that id.
        loader.loadAd("banner");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Cleared just before the click so that only lines logged by this click are filtered
        // below.
        ShadowLog.clear();
        // The last child of the content view is the ad that was just added.
        content.getChildAt(content.getChildCount() - 1).performClick();
        ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith("ON_AD_AT_CLICK"))
                .forEach(log -> System.out.println("event: " + log.msg));
    }
}
