/*
 * Checks AdLoader on a Robolectric activity: which permissions lead to a shown ad or to a 103
 * failure, which position id the ad is loaded with, and how a click is logged. The observed
 * outputs are the heard list, the content view's child count and the logged click lines.
 */
package com.ec.union.ad.sdk.pri.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;

import com.ec.union.ad.sdk.platform.AdListener;
import com.ec.union.ad.sdk.platform.ECAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Loads ads through AdLoader and the first commit's callbacks on a real activity, with the
 * ke.shen stand-in granting or refusing by the app's permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh activity whose
     * content view starts empty.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ViewGroup content = activity.findViewById(android.R.id.content);

    /** What the ad listener heard, in order. */
    private final List<String> heard = new ArrayList<>();
    /**
     * Records a failure as its code and message, for example "103 " followed by the message, so a
     * whole sequence can be compared at once.
     */
    private final AdListener listener = new AdListener() {
        @Override
        public void onAdShow() {
            heard.add("show");
        }

        @Override
        public void onAdFailed(ECAdError error) {
            heard.add(error.getCode() + " " + error.getMsg());
        }
    };

    /**
     * Tests that never call this, such as refusedLoadWithoutListenerEndsQuietly, run with neither
     * permission.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Clicks the last ad shown and returns the event lines logged since. */
    private List<String> clickAd() {
        // Clearing first leaves only this click's lines, and filtering on the enum name drops any
        // other log output.
        ShadowLog.clear();
        content.getChildAt(content.getChildCount() - 1).performClick();
        return ShadowLog.getLogs().stream().map(log -> log.msg)
                .filter(msg -> msg.contains(AdEventType.ON_AD_AT_CLICK.name())).collect(Collectors.toList());
    }

    /**
     * game_pos is mapped and loads as net_pos. other_pos is not in the map and loads under its own
     * id, and the second ad is added alongside the first, making two children.
     */
    @Test
    public void grantedLoadShowsTheAdForTheOriginalIdWhenMapped() {
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdLoader loader = new AdLoader(activity, listener, Map.of("game_pos", "net_pos"));

        loader.loadAd("game_pos");
        assertEquals(List.of("show"), heard);
        assertEquals(1, content.getChildCount());
        // The click line ends with the JSON of the id the ad was actually loaded with.
        assertTrue(clickAd().get(0).endsWith("{\"posId\":\"net_pos\"}"));

        loader.loadAd("other_pos");
        assertEquals(2, content.getChildCount());
        assertTrue(clickAd().get(0).endsWith("{\"posId\":\"other_pos\"}"));
    }

    @Test
    public void grantedLoadWithExtrasHandsThemToTheAd() {
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdLoader loader = new AdLoader(activity, listener, Map.of("game_pos", "net_pos"));

        loader.loadAd("game_pos", Map.of("scene", "shop"));
        assertEquals(List.of("show"), heard);
        // The extras map is carried into the click info next to the posId.
        assertTrue(clickAd().get(0).endsWith("{\"posId\":\"net_pos\",\"extras\":{\"scene\":\"shop\"}}"));

        // With a null map isPosIdMapped is false, so game_pos is used unchanged even though the
        // extras still pass through.
        new AdLoader(activity, listener, null).loadAd("game_pos", Map.of("scene", "shop"));
        assertTrue(clickAd().get(0).endsWith("{\"posId\":\"game_pos\",\"extras\":{\"scene\":\"shop\"}}"));
    }

    @Test
    public void refusedLoadReports103AndAddsNoAd() {
        // Only one of the two permissions is granted, and the test expects that to be refused.
        grant(Manifest.permission.READ_PHONE_STATE);
        // Expected failure message, compared as an exact string.
        String msg = "NiEuRYP45oz89Y3r0oDq84DZ54Dd3UmNytKNy9uC2MuA3/GC8c2C/+GD+OaM /PVEREQ=";

        new AdLoader(activity, listener, null).loadAd("game_pos");
        new AdLoader(activity, listener, null).loadAd("game_pos", Map.of("scene", "shop"));
        // Each refused load reports exactly once with no show, whether or not extras are given.
        assertEquals(List.of("103 " + msg, "103 " + msg), heard);
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void refusedLoadWithoutListenerEndsQuietly() {
        // With no permissions and no listener, the refusal must not throw and must not add a view.
        new AdLoader(activity, null, null).loadAd("game_pos");
        new AdLoader(activity, null, null).loadAd("game_pos", Map.of("scene", "shop"));
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void clickIsLoggedOnceAsAnEventWithTheClickInfo() {
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new AdLoader(activity, null, null).loadAd("game_pos");

        List<String> lines = clickAd();
        // A single click logs exactly one event line: the event name, a colon and a space, then
        // the click info JSON.
        assertEquals(1, lines.size());
        assertEquals("ON_AD_AT_CLICK: {\"posId\":\"game_pos\"}", lines.get(0));
    }
}
