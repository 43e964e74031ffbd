/*
 * Runs the notice plug-in Entry under Robolectric. It checks the init outcome reported to the
 * listener, which activity owns the dialog, and where each dialog text comes from: init params,
 * then the ecdialog.json asset, then built-in defaults. It also checks the 200 ms delay before the
 * dialog shows and that onDestroy drops the cached asset. Entry's and NoticeUt's static state is
 * cleared before each test.
 */
package com.ec.union.ecdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.InitListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the notice-dialog plug-in as its host does: init, onApplicationCreate, onActivityCreate,
 * then the game's static calls.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    /** What the init listener heard, in order. */
    private final List<String> heard = new ArrayList<>();
    /**
     * Collects init outcomes as strings, so a test can compare the whole sequence, for example a
     * single "success".
     */
    private final InitListener listener = new InitListener() {
        @Override
        public void onSuccess() {
            heard.add("success");
        }

        @Override
        public void onFail(ECAdError error) {
            heard.add(error.getCode() + " " + error.getMsg());
        }
    };

    /** An application whose class loader can't see the notice jar. */
    public static class NoNoticeJarApp extends Application {
        @Override
        public ClassLoader getClassLoader() {
            // A loader whose parent is the bootstrap loader finds no application classes, so
            // Entry's lookup of its main class fails.
            return new ClassLoader(null) {
            };
        }
    }

    /** A game activity whose app ships no ecdialog.json. */
    public static class NoAssetActivity extends Activity {
        @Override
        public AssetManager getAssets() {
            // The system resources' assets hold only framework files, so opening ecdialog.json
            // fails and NoticeUt falls back to an empty object.
            return Resources.getSystem().getAssets();
        }
    }

    /** Entry keeps the activity and texts in static fields; each test starts as a new process. */
    @Before
    public void resetStatics() throws Exception {
        // Reflection is needed because these statics are not reachable from the test. The names
        // must match Entry's field declarations, or getDeclaredField throws NoSuchFieldException.
        for (String name : new String[]{"mActivity", "title", "content", "confirm"}) {
            Field field = Entry.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field needShowEntry = Entry.class.getDeclaredField("needShowEntry");
        needShowEntry.setAccessible(true);
        // needShowEntry is a primitive boolean, so it is set to false; Field.set rejects null for
        // a primitive with IllegalArgumentException.
        needShowEntry.set(null, false);
        // Clearing the cache makes the next NoticeUt read load the asset again for this test.
        NoticeUt.localJsObj = null;
    }

    private Entry startEntry(Application application, String initParams) throws Exception {
        Entry entry = new Entry();
        // A null string passes null rather than an empty object, to cover the path with no params.
        entry.init(application, initParams == null ? null : new JSONObject(initParams), listener);
        entry.onApplicationCreate();
        return entry;
    }

    private static AlertDialog showAndWait() {
        Entry.showDialog();
        // Runs the main-looper tasks due within 200 ms, which is enough for showDialog's delayed
        // post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Null when no dialog has been shown during this test.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static Context ownerOf(AlertDialog dialog) {
        Context context = dialog.getContext();
        // A dialog's context is usually a wrapper such as ContextThemeWrapper. Unwrapping stops at
        // the first Activity, or at a context that is not a wrapper.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @Test
    public void initSucceedsAndTracksTheResumedActivity() throws Exception {
        Entry entry = startEntry(RuntimeEnvironment.getApplication(), "{\"title\": \"T\"}");
        assertEquals(List.of("success"), heard);

        entry.onActivityCreate(Robolectric.buildActivity(Activity.class).setup().get());
        // Built and resumed after the activity passed to onActivityCreate; the dialog belongs to
        // this later one, so Entry follows the resumed activity rather than the one it was handed.
        Activity resumedLater = Robolectric.buildActivity(Activity.class).setup().get();

        AlertDialog dialog = showAndWait();
        assertNotNull(dialog);
        assertSame(resumedLater, ownerOf(dialog));
    }

    @Test
    @org.robolectric.annotation.Config(application = NoNoticeJarApp.class)
    public void initFailsWith112WithoutTheNoticeJarAndRegistersNothing() throws Exception {
        startEntry(RuntimeEnvironment.getApplication(), "{}");
        // Code 112 with Config's message, and the test expects no success line before or after it.
        assertEquals(List.of("112 " + Config.MAIN_CLS_NOT_EXIST), heard);

        // An activity is created and resumed, yet no dialog appears, so the failed init left no
        // activity tracking in place.
        Robolectric.buildActivity(Activity.class).setup();
        assertNull(showAndWait());
    }

    @Test
    public void textsComeFromParamsThenAssetThenDefaults() throws Exception {
        Entry entry = startEntry(RuntimeEnvironment.getApplication(), "{\"title\": \"Param title\"}");
        entry.onActivityCreate(Robolectric.buildActivity(Activity.class).setup().get());

        AlertDialog dialog = showAndWait();
        // The title comes from the params. The message comes from the asset because the params
        // have no content. The button text is expected to be the default.
        assertEquals("Param title", shadowOf(dialog).getTitle().toString());
        assertEquals("Asset content", shadowOf(dialog).getMessage().toString());
        assertEquals("好的", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void withoutTheAssetEveryTextTakesItsDefault() throws Exception {
        Entry entry = startEntry(RuntimeEnvironment.getApplication(), "{}");
        // NoAssetActivity makes the asset unreadable, so with empty params each text takes its
        // default and needShowEntry stays false.
        entry.onActivityCreate(Robolectric.buildActivity(NoAssetActivity.class).setup().get());

        AlertDialog dialog = showAndWait();
        assertEquals("示例公司隐私政策", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("我们会遵循隐私政策收集"));
        assertEquals("好的", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(Entry.needShowEntry());
    }

    @Test
    public void withoutInitParamsTextsComeFromAssetThenDefaults() throws Exception {
        // With null params, the title and the needShowEntry value of true both come from the
        // asset.
        Entry entry = startEntry(RuntimeEnvironment.getApplication(), null);
        entry.onActivityCreate(Robolectric.buildActivity(Activity.class).setup().get());

        AlertDialog dialog = showAndWait();
        assertEquals("Asset title", shadowOf(dialog).getTitle().toString());
        assertEquals("好的", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertTrue(Entry.needShowEntry());
    }

    @Test
    public void showDialogWaits200msAndNeedsAnActivity() throws Exception {
        Entry entry = startEntry(RuntimeEnvironment.getApplication(), "{}");
        // Before any activity has been given, showDialog shows nothing even after the full wait.
        assertNull(showAndWait());

        entry.onActivityCreate(Robolectric.buildActivity(Activity.class).setup().get());
        Entry.showDialog();
        // At 199 ms nothing has been shown; one more millisecond reaches the 200 ms delay and the
        // dialog is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void needShowEntryTakesParamsOverAsset() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Empty params keep the asset's true value. A second start with is_show_entry false on the
        // same activity overrides it without any reset of the statics.
        startEntry(RuntimeEnvironment.getApplication(), "{}").onActivityCreate(activity);
        assertTrue(Entry.needShowEntry());

        startEntry(RuntimeEnvironment.getApplication(), "{\"is_show_entry\": false}").onActivityCreate(activity);
        assertFalse(Entry.needShowEntry());
    }

    @Test
    public void onDestroyDropsTheLocalConfig() throws Exception {
        Entry entry = startEntry(RuntimeEnvironment.getApplication(), "{}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        entry.onActivityCreate(activity);
        // onActivityCreate caused the asset to be read and cached.
        assertNotNull(NoticeUt.localJsObj);

        entry.onDestroy(activity);
        // onDestroy clears the cache, and the next getter reads the asset again and caches it
        // anew.
        assertNull(NoticeUt.localJsObj);
        assertEquals("Asset title", NoticeUt.getTitle(activity));
        assertNotNull(NoticeUt.localJsObj);
    }
}
