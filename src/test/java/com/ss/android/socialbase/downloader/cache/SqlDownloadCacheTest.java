/*
 * Tests the binder plumbing of the SQL download cache contract with a recording implementation on
 * the service side, reached through a proxy that asInterface builds. The proxy either goes across
 * remoteOf's forwarding binder or, when its transaction fails, calls the static default
 * implementation. One test drives every declared method through BinderCalls.checkEveryMethod.
 * Another checks that a callback's binder arrives as the same object. A third covers
 * setDefaultImpl and the fallback, and the last covers asInterface on null and on a local stub.
 */
package com.ss.android.socialbase.downloader.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import com.ss.android.socialbase.downloader.BinderCalls;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Calls the download cache through its proxy, across a binder that parcels every call, to an
 * implementation behind the stub as the download service would write it.
 */
@RunWith(RobolectricTestRunner.class)
public class SqlDownloadCacheTest {

    /** The service's side: each call is recorded and answered with the recorder's result. */
    static class RecordingCache extends SqlDownloadCache.SqlDownloadCacheStub {
        /**
         * Passed to checkEveryMethod, which presets its result before each call and reads name and
         * args after it.
         */
        final BinderCalls.Recorder rec = new BinderCalls.Recorder();

        @Override
        public void reset() {
            // The name given to call must be the Java method name, because checkEveryMethod
            // compares it with Method.getName().
            rec.call("reset");
        }

        @Override
        public boolean removeInfo(int i) {
            // Unboxed, so a boolean method needs a Boolean result preset; a null here would throw
            // before any reply is written.
            return (Boolean) rec.call("removeInfo", i);
        }

        @Override
        public DownloadInfo getInfo(int i) {
            return (DownloadInfo) rec.call("getInfo", i);
        }

        @Override
        public List<DownloadInfo> queryInfosByUrl(String str) {
            // Across remoteOf the list travels in the reply parcel, which is why checkEveryMethod
            // compares it through describe rather than by identity.
            return (List<DownloadInfo>) rec.call("queryInfosByUrl", str);
        }

        @Override
        public List<DownloadInfo> queryInfosByTag(String str) {
            return (List<DownloadInfo>) rec.call("queryInfosByTag", str);
        }

        @Override
        public List<DownloadInfo> queryInfosByStatus(String str) {
            return (List<DownloadInfo>) rec.call("queryInfosByStatus", str);
        }

        @Override
        public List<DownloadInfo> queryInfosByGroup(String str) {
            return (List<DownloadInfo>) rec.call("queryInfosByGroup", str);
        }

        @Override
        public List<DownloadInfo> getAllInfos() {
            return (List<DownloadInfo>) rec.call("getAllInfos");
        }

        @Override
        public List<DownloadChunk> getChunks(int i) {
            return (List<DownloadChunk>) rec.call("getChunks", i);
        }

        @Override
        public void deleteInfo(int i) {
            rec.call("deleteInfo", i);
        }

        @Override
        public void saveChunk(DownloadChunk downloadChunk) {
            rec.call("saveChunk", downloadChunk);
        }

        @Override
        public void replaceChunk(DownloadChunk downloadChunk) {
            rec.call("replaceChunk", downloadChunk);
        }

        @Override
        public void updateProgress(int i, int i2, long j) {
            // The long argument is sampled past the int range, so it fails the comparison unless
            // it crosses the parcel as a long.
            rec.call("updateProgress", i, i2, j);
        }

        @Override
        public void updateProgressWithSize(int i, int i2, int i3, long j) {
            rec.call("updateProgressWithSize", i, i2, i3, j);
        }

        @Override
        public void updateStatus(int i, int i2, int i3, int i4) {
            rec.call("updateStatus", i, i2, i3, i4);
        }

        @Override
        public DownloadInfo queryInfo(int i, int i2) {
            return (DownloadInfo) rec.call("queryInfo", i, i2);
        }

        @Override
        public boolean saveInfo(DownloadInfo downloadInfo) {
            return (Boolean) rec.call("saveInfo", downloadInfo);
        }

        @Override
        public boolean hasInfo(int i) {
            return (Boolean) rec.call("hasInfo", i);
        }

        @Override
        public boolean isFinished(int i) {
            return (Boolean) rec.call("isFinished", i);
        }

        @Override
        public void clearAll() {
            rec.call("clearAll");
        }

        @Override
        public DownloadInfo getInfoById(int i) {
            return (DownloadInfo) rec.call("getInfoById", i);
        }

        @Override
        public DownloadInfo queryInfoByKeys(int i, long j, String str, String str2) {
            // All four sampled values differ, so arguments read back in the wrong order show up as
            // mismatched text.
            return (DownloadInfo) rec.call("queryInfoByKeys", i, j, str, str2);
        }

        @Override
        public DownloadInfo queryInfoByKey(int i, long j) {
            return (DownloadInfo) rec.call("queryInfoByKey", i, j);
        }

        @Override
        public DownloadInfo getInfoByKey(int i, long j) {
            return (DownloadInfo) rec.call("getInfoByKey", i, j);
        }

        @Override
        public DownloadInfo getInfoByPid(int i) {
            return (DownloadInfo) rec.call("getInfoByPid", i);
        }

        @Override
        public DownloadInfo getInfoByTime(int i, long j) {
            return (DownloadInfo) rec.call("getInfoByTime", i, j);
        }

        @Override
        public DownloadInfo getInfoByGroup(int i, long j) {
            return (DownloadInfo) rec.call("getInfoByGroup", i, j);
        }

        @Override
        public DownloadInfo findInfo(int i, long j) {
            return (DownloadInfo) rec.call("findInfo", i, j);
        }

        @Override
        public DownloadInfo getLatestInfo(int i) {
            return (DownloadInfo) rec.call("getLatestInfo", i);
        }

        @Override
        public DownloadInfo getInfoByState(int i) {
            return (DownloadInfo) rec.call("getInfoByState", i);
        }

        @Override
        public boolean isEmpty() {
            return (Boolean) rec.call("isEmpty");
        }

        @Override
        public boolean isReady() {
            return (Boolean) rec.call("isReady");
        }

        @Override
        public void updateInfo(DownloadInfo downloadInfo) {
            rec.call("updateInfo", downloadInfo);
        }

        @Override
        public void saveChunks(int i, List<DownloadChunk> list) {
            // Sampled as a list of two chunks, or as null in the second pass.
            rec.call("saveChunks", i, list);
        }

        @Override
        public void replaceChunks(int i, List<DownloadChunk> list) {
            rec.call("replaceChunks", i, list);
        }

        @Override
        public void setCallback(DownloadCallback downloadCallback) {
            // aCallbackArrivesAsTheBinderSent checks the binder identity of what arrives here.
            rec.call("setCallback", downloadCallback);
        }
    }

    @Test
    public void everyCallReachesItsMethodAndReturnsItsResult() throws Exception {
        RecordingCache impl = new RecordingCache();
        // remoteOf hides impl's local interface, so this is a proxy that parcels each call rather
        // than impl itself.
        SqlDownloadCache proxy = SqlDownloadCache.SqlDownloadCacheStub.asInterface(BinderCalls.remoteOf(impl));
        // Only methods declared directly on SqlDownloadCache are driven.
        BinderCalls.checkEveryMethod(SqlDownloadCache.class, proxy, impl.rec);
    }

    @Test
    public void aCallbackArrivesAsTheBinderSent() throws Exception {
        RecordingCache impl = new RecordingCache();
        DownloadCallback callback = new DownloadCallback.Stub() {
        };
        SqlDownloadCache.SqlDownloadCacheStub.asInterface(BinderCalls.remoteOf(impl)).setCallback(callback);
        // Passes only if the binder reached the implementation as the same object the caller sent.
        assertSame(callback.asBinder(), ((DownloadCallback) impl.rec.args[0]).asBinder());
    }

    @Test
    public void aFailedTransactGoesToTheFirstDefaultImpl() throws Exception {
        RecordingCache fallback = new RecordingCache();
        // Null is refused, and a later non-null default can still be installed.
        assertFalse(SqlDownloadCache.SqlDownloadCacheStub.setDefaultImpl(null));
        assertTrue(SqlDownloadCache.SqlDownloadCacheStub.setDefaultImpl(fallback));
        // Once a default exists, later ones are refused and the first stays, as getDefaultImpl
        // then shows.
        assertFalse(SqlDownloadCache.SqlDownloadCacheStub.setDefaultImpl(new RecordingCache()));
        assertSame(fallback, SqlDownloadCache.SqlDownloadCacheStub.getDefaultImpl());

        DownloadInfo info = BinderCalls.info(7);
        fallback.rec.result = info;
        // A plain Binder handles no cache transaction, so the proxy's transact fails and it calls
        // the default implementation in process; that is why the very same info object comes back.
        assertSame(info, SqlDownloadCache.SqlDownloadCacheStub.asInterface(new Binder()).queryInfoByKey(3, 4L));
        // List.of on the args array lists its elements, giving "[3, 4]"; the long 4L prints as 4.
        assertEquals("queryInfoByKey[3, 4]", fallback.rec.name + List.of(fallback.rec.args));
    }

    @Test
    public void asInterfaceGivesNullForNullAndTheStubInItsOwnProcess() {
        RecordingCache impl = new RecordingCache();
        assertNull(SqlDownloadCache.SqlDownloadCacheStub.asInterface(null));
        // In its own process the stub is its own local interface, so no proxy is made.
        assertSame(impl, SqlDownloadCache.SqlDownloadCacheStub.asInterface(impl));
    }
}
