/*
 * Tests the binder plumbing of the download service contract with a recording service
 * implementation, reached through a proxy that asInterface builds. The proxy either goes across
 * remoteOf's forwarding binder or, when its transaction fails, calls the static default
 * implementation. The main test drives each declared method through BinderCalls.checkEveryMethod,
 * covering ints, longs, booleans, strings, models, lists, a Notification and callback binders in
 * both directions. The other tests pin the rules of setDefaultImpl, the fallback for list and void
 * calls, and asInterface on null and on a local stub.
 */
package com.ss.android.socialbase.downloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.os.Binder;

import com.ss.android.socialbase.downloader.BinderCalls;
import com.ss.android.socialbase.downloader.depend.DownloadFileProvider;
import com.ss.android.socialbase.downloader.depend.DownloadListener;
import com.ss.android.socialbase.downloader.depend.IDownloadTaskListener;
import com.ss.android.socialbase.downloader.depend.NotificationClickCallback;
import com.ss.android.socialbase.downloader.depend.ProcessCallback;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.IDownloadProcessListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Calls the download service through its proxy, across a binder that parcels every call, to an
 * implementation behind the stub as the service would write it.
 */
@RunWith(RobolectricTestRunner.class)
public class IDownloadAidlServiceTest {

    /** The service's side: each call is recorded and answered with the recorder's result. */
    static class RecordingService extends IDownloadAidlService.Stub {
        /**
         * Passed to checkEveryMethod, which presets result before each call and reads the recorded
         * name and args afterwards.
         */
        final BinderCalls.Recorder rec = new BinderCalls.Recorder();

        @Override
        public void registerListener(IDownloadProcessListener listener) {
            // Names passed to call must match the Java method names exactly, since
            // checkEveryMethod compares them with Method.getName().
            rec.call("registerListener", listener);
        }

        @Override
        public void pauseDownload(int downloadId) {
            rec.call("pauseDownload", downloadId);
        }

        @Override
        public void setResumeEnabled(int downloadId, boolean enable) {
            // Sampled booleans alternate, so a boolean read into the wrong place or dropped
            // changes the recorded text.
            rec.call("setResumeEnabled", downloadId, enable);
        }

        @Override
        public boolean isTaskRunning(int downloadId) {
            // Unboxed into a boolean, so the recorder's result must be a Boolean; sample returns
            // one for boolean even in its null pass.
            return (Boolean) rec.call("isTaskRunning", downloadId);
        }

        @Override
        public void resumeDownload(int downloadId) {
            rec.call("resumeDownload", downloadId);
        }

        @Override
        public void cancelDownload(int downloadId) {
            rec.call("cancelDownload", downloadId);
        }

        @Override
        public void pauseAll() {
            rec.call("pauseAll");
        }

        @Override
        public long getTotalBytes(int downloadId) {
            // Expects a Long; sample gives n * 3_000_000_000 for a long, above the int range, so a
            // reply read back as an int would not compare equal.
            return (Long) rec.call("getTotalBytes", downloadId);
        }

        @Override
        public int getStatus(int downloadId) {
            // Expects an Integer, which sample returns for int as the bare seed value.
            return (Integer) rec.call("getStatus", downloadId);
        }

        @Override
        public boolean isDownloading(int downloadId) {
            return (Boolean) rec.call("isDownloading", downloadId);
        }

        @Override
        public DownloadInfo getDownloadInfo(int downloadId) {
            // In the null pass the preset result is null, so this also covers a null DownloadInfo
            // reply.
            return (DownloadInfo) rec.call("getDownloadInfo", downloadId);
        }

        @Override
        public List<DownloadInfo> getDownloadInfosByName(String name) {
            return (List<DownloadInfo>) rec.call("getDownloadInfosByName", name);
        }

        @Override
        public List<DownloadChunk> getSegments(int downloadId) {
            // Answered with a list of two sampled chunks, or with null in the second pass.
            return (List<DownloadChunk>) rec.call("getSegments", downloadId);
        }

        @Override
        public int getStatusByUrlAndPath(String url, String path) {
            // Both strings are null in the second pass, while the int result is still a number.
            return (Integer) rec.call("getStatusByUrlAndPath", url, path);
        }

        @Override
        public DownloadInfo getDownloadInfoByUrlAndPath(String url, String path) {
            return (DownloadInfo) rec.call("getDownloadInfoByUrlAndPath", url, path);
        }

        @Override
        public List<DownloadInfo> getDownloadInfosByUrl(String url) {
            return (List<DownloadInfo>) rec.call("getDownloadInfosByUrl", url);
        }

        @Override
        public List<DownloadInfo> getDownloadInfosByMimeType(String mimeType) {
            return (List<DownloadInfo>) rec.call("getDownloadInfosByMimeType", mimeType);
        }

        @Override
        public List<DownloadInfo> getFinishedDownloadInfos(String name) {
            return (List<DownloadInfo>) rec.call("getFinishedDownloadInfos", name);
        }

        @Override
        public List<DownloadInfo> getAllDownloadInfos() {
            return (List<DownloadInfo>) rec.call("getAllDownloadInfos");
        }

        @Override
        public void pauseAllByUrls(List<String> urls) {
            // Sampled as two strings; if the list takes seed 4, its items are "s5" and "s6".
            rec.call("pauseAllByUrls", urls);
        }

        @Override
        public void cancelAllByUrls(List<String> urls) {
            rec.call("cancelAllByUrls", urls);
        }

        @Override
        public void setMobileDownloadAllowed(int downloadId, boolean allowed) {
            rec.call("setMobileDownloadAllowed", downloadId, allowed);
        }

        @Override
        public void setBackgroundDownload(int downloadId, boolean enable) {
            rec.call("setBackgroundDownload", downloadId, enable);
        }

        @Override
        public void removeDownloadTask(int downloadId) {
            rec.call("removeDownloadTask", downloadId);
        }

        @Override
        public void startDownloadWithCallback(int downloadId, int flag, DownloadListener callback, int priority, boolean autoRetry) {
            // The listener is a fresh DownloadListener stub, or null in the second pass, and
            // describe matches it only by binder identity.
            rec.call("startDownloadWithCallback", downloadId, flag, callback, priority, autoRetry);
        }

        @Override
        public void startSubTaskWithCallback(int parentDownloadId, int childIndex, DownloadListener callback, int priority, boolean autoRetry) {
            rec.call("startSubTaskWithCallback", parentDownloadId, childIndex, callback, priority, autoRetry);
        }

        @Override
        public void startDownloadWithCallbackAndFlag(int downloadId, int flag, DownloadListener callback, int priority, boolean autoRetry, boolean checkExisting) {
            // Six parameters of four kinds, so each must be read back in the order the proxy wrote
            // it for the descriptions to match.
            rec.call("startDownloadWithCallbackAndFlag", downloadId, flag, callback, priority, autoRetry, checkExisting);
        }

        @Override
        public boolean addDownloadInfo(DownloadInfo downloadInfo) {
            return (Boolean) rec.call("addDownloadInfo", downloadInfo);
        }

        @Override
        public void showNotification(int notificationId, Notification notification) {
            // sample sets only Notification.when, and describe compares only that field.
            rec.call("showNotification", notificationId, notification);
        }

        @Override
        public void setForegroundMode(boolean enable) {
            rec.call("setForegroundMode", enable);
        }

        @Override
        public boolean hasActiveTasks() {
            return (Boolean) rec.call("hasActiveTasks");
        }

        @Override
        public List<DownloadInfo> getDownloadInfosByTag(String tag) {
            return (List<DownloadInfo>) rec.call("getDownloadInfosByTag", tag);
        }

        @Override
        public boolean isTaskCompleted(int downloadId) {
            return (Boolean) rec.call("isTaskCompleted", downloadId);
        }

        @Override
        public void resetTask(int downloadId) {
            rec.call("resetTask", downloadId);
        }

        @Override
        public boolean isIdle() {
            return (Boolean) rec.call("isIdle");
        }

        @Override
        public void setResumeOnRestart(int downloadId, boolean enable) {
            rec.call("setResumeOnRestart", downloadId, enable);
        }

        @Override
        public int getRetryCount(int downloadId) {
            return (Integer) rec.call("getRetryCount", downloadId);
        }

        @Override
        public void addSegment(DownloadChunk chunk) {
            rec.call("addSegment", chunk);
        }

        @Override
        public boolean updateDownloadInfo(DownloadInfo downloadInfo) {
            return (Boolean) rec.call("updateDownloadInfo", downloadInfo);
        }

        @Override
        public boolean isPending(int downloadId) {
            return (Boolean) rec.call("isPending", downloadId);
        }

        @Override
        public void deleteDownloadFiles(int downloadId) {
            rec.call("deleteDownloadFiles", downloadId);
        }

        @Override
        public void updateSegmentProgress(int downloadId, int chunkIndex, long currentBytes) {
            rec.call("updateSegmentProgress", downloadId, chunkIndex, currentBytes);
        }

        @Override
        public void updateSegmentRange(int downloadId, int chunkIndex, int segIndex, long newRange) {
            rec.call("updateSegmentRange", downloadId, chunkIndex, segIndex, newRange);
        }

        @Override
        public void updateSegmentStatus(int downloadId, int chunkIndex, int segIndex, int status) {
            rec.call("updateSegmentStatus", downloadId, chunkIndex, segIndex, status);
        }

        @Override
        public boolean isCancelled(int downloadId) {
            return (Boolean) rec.call("isCancelled", downloadId);
        }

        @Override
        public void clearAllTasks() {
            rec.call("clearAllTasks");
        }

        @Override
        public void addSegments(int downloadId, List<DownloadChunk> chunks) {
            // Each chunk in the list has its own seed, so every id and offset differs.
            rec.call("addSegments", downloadId, chunks);
        }

        @Override
        public void updateSegments(int downloadId, List<DownloadChunk> chunks) {
            rec.call("updateSegments", downloadId, chunks);
        }

        @Override
        public void registerDownloadMonitor(ProcessCallback callback) {
            rec.call("registerDownloadMonitor", callback);
        }

        @Override
        public void setTaskStatus(int downloadId, int status) {
            rec.call("setTaskStatus", downloadId, status);
        }

        @Override
        public IDownloadTaskListener getTaskListener(int downloadId) {
            // Returns a callback: sample takes a fresh stub from BinderCalls' callback map, and
            // the reply must be backed by the same binder to match.
            return (IDownloadTaskListener) rec.call("getTaskListener", downloadId);
        }

        @Override
        public NotificationClickCallback getNotificationHandler(int downloadId) {
            return (NotificationClickCallback) rec.call("getNotificationHandler", downloadId);
        }

        @Override
        public void setTaskListener(int downloadId, IDownloadTaskListener listener) {
            rec.call("setTaskListener", downloadId, listener);
        }

        @Override
        public DownloadFileProvider getDownloadRecorder(int downloadId) {
            // Cast to DownloadFileProvider, one of the interfaces that sample can build.
            return (DownloadFileProvider) rec.call("getDownloadRecorder", downloadId);
        }

        @Override
        public boolean isServiceForeground() {
            return (Boolean) rec.call("isServiceForeground");
        }

        @Override
        public void setTaskTimeout(int downloadId, long timeoutMs) {
            // The timeout is sampled as a long past the int range.
            rec.call("setTaskTimeout", downloadId, timeoutMs);
        }
    }

    @Test
    public void everyCallReachesItsMethodAndReturnsItsResult() throws Exception {
        RecordingService impl = new RecordingService();
        // remoteOf hides impl's local interface, so asInterface returns a proxy that parcels each
        // call.
        IDownloadAidlService proxy = IDownloadAidlService.Stub.asInterface(BinderCalls.remoteOf(impl));
        // Only methods declared on IDownloadAidlService itself are driven.
        BinderCalls.checkEveryMethod(IDownloadAidlService.class, proxy, impl.rec);
    }

    @Test
    public void aFailedTransactGoesToTheFirstDefaultImpl() throws Exception {
        RecordingService fallback = new RecordingService();
        // Null is refused, and a later non-null default can still be installed.
        assertFalse(IDownloadAidlService.Stub.setDefaultImpl(null));
        assertTrue(IDownloadAidlService.Stub.setDefaultImpl(fallback));
        // A second default is refused and the first stays in place.
        assertFalse(IDownloadAidlService.Stub.setDefaultImpl(new RecordingService()));
        assertSame(fallback, IDownloadAidlService.Stub.getDefaultImpl());

        // A plain Binder handles none of the service's transactions, so each call on this proxy
        // falls back to the default implementation.
        IDownloadAidlService proxy = IDownloadAidlService.Stub.asInterface(new Binder());
        List<DownloadInfo> infos = List.of(BinderCalls.info(7));
        fallback.rec.result = infos;
        // The same list object comes back because the fallback is called in process and nothing is
        // parceled.
        assertSame(infos, proxy.getDownloadInfosByUrl("https://cdn.example/7"));
        assertEquals("getDownloadInfosByUrl[https://cdn.example/7]", fallback.rec.name + List.of(fallback.rec.args));

        // A void call takes the same fallback route.
        proxy.setForegroundMode(true);
        assertEquals("setForegroundMode[true]", fallback.rec.name + List.of(fallback.rec.args));
    }

    @Test
    public void asInterfaceGivesNullForNullAndTheStubInItsOwnProcess() {
        RecordingService impl = new RecordingService();
        assertNull(IDownloadAidlService.Stub.asInterface(null));
        // In its own process the stub is its own local interface, so asInterface returns it
        // unchanged.
        assertSame(impl, IDownloadAidlService.Stub.asInterface(impl));
    }
}
