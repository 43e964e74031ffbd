/*
 * Exposes download-task control and queries as a binder interface, so one process can start,
 * pause, cancel and inspect downloads that another process runs, using the standard AIDL Stub and
 * Proxy layout. A client gets an implementation from Stub.asInterface. In the service's own
 * process that returns the Stub itself. Anywhere else it returns a Proxy, which writes the
 * interface token and arguments into a Parcel and sends them under a numeric transaction code.
 * Stub.onTransact checks the token, reads the arguments back in the same order, calls the concrete
 * method and writes the result into a reply that the Proxy decodes. Both halves must agree exactly
 * on codes, argument order and encodings. When the remote side answers a code with false, the
 * Proxy can instead call a process-wide fallback that is installed once through
 * Stub.setDefaultImpl.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.depend.DownloadFileProvider;
import com.ss.android.socialbase.downloader.depend.DownloadListener;
import com.ss.android.socialbase.downloader.depend.IDownloadTaskListener;
import com.ss.android.socialbase.downloader.depend.NotificationClickCallback;
import com.ss.android.socialbase.downloader.depend.ProcessCallback;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.IDownloadProcessListener;

import java.util.List;

/**
 * Each method declares RemoteException because a Proxy call can fail in transport or rethrow an
 * error the service reported through the reply. Default declares it as well but never throws.
 * Besides these methods, every implementation must provide asBinder, inherited from IInterface,
 * which Proxy and Stub use to pass objects across as binders.
 */
public interface IDownloadAidlService extends IInterface {

    /**
     * Sent as transaction code 1. Only the listener's binder crosses the boundary, so the service
     * receives a handle it can call back through rather than the object itself, and a null
     * listener is sent as a null binder.
     */
    void registerListener(IDownloadProcessListener listener) throws RemoteException;

    /**
     * Code 2. The id is the only argument, written as a single int after the token, and the reply
     * carries nothing but the exception header.
     */
    void pauseDownload(int downloadId) throws RemoteException;

    /**
     * Code 3. The flag goes over the wire as an int after the id, so setResumeEnabled(7, true)
     * sends 7 and then 1.
     */
    void setResumeEnabled(int downloadId, boolean enable) throws RemoteException;

    /**
     * Code 4. The answer returns as an int, and the Proxy treats any nonzero value as true.
     */
    boolean isTaskRunning(int downloadId) throws RemoteException;

    /**
     * Code 5. Uses the same id-only request layout as pauseDownload and differs from it only in
     * the code.
     */
    void resumeDownload(int downloadId) throws RemoteException;

    /**
     * Code 6. Id-only request; because the call is synchronous, the caller blocks until the
     * service method returns or throws.
     */
    void cancelDownload(int downloadId) throws RemoteException;

    /**
     * Code 7. The request holds nothing but the interface token.
     */
    void pauseAll() throws RemoteException;

    /**
     * Code 8. This is the only method whose reply value is a long, so the Stub's writeLong must be
     * matched by readLong on the Proxy side.
     */
    long getTotalBytes(int downloadId) throws RemoteException;

    /**
     * Code 9. The status int passes through unchanged in both directions, so its meaning is
     * whatever the implementation assigns; Default reports 0.
     */
    int getStatus(int downloadId) throws RemoteException;

    /**
     * Code 10. Id in, boolean out, with the boolean encoded as an int 1 or 0.
     */
    boolean isDownloading(int downloadId) throws RemoteException;

    /**
     * Code 11. The result may be null, and null survives the round trip through the presence
     * marker written ahead of the object.
     */
    DownloadInfo getDownloadInfo(int downloadId) throws RemoteException;

    /**
     * Code 12. The name is a nullable string, and the result comes back as a typed list. A null
     * list from the service therefore arrives as null, not as an empty list.
     */
    List<DownloadInfo> getDownloadInfosByName(String name) throws RemoteException;

    /**
     * Code 13. Chunks come back as a typed list that the Proxy rebuilds with
     * DownloadChunk.CREATOR.
     */
    List<DownloadChunk> getSegments(int downloadId) throws RemoteException;

    /**
     * Code 14. The url is written before the path and the Stub reads them in that order, so
     * swapping the two writes would silently swap the arguments.
     */
    int getStatusByUrlAndPath(String url, String path) throws RemoteException;

    /**
     * Code 15. Same url-then-path request as getStatusByUrlAndPath, with a nullable DownloadInfo
     * behind a presence marker in the reply.
     */
    DownloadInfo getDownloadInfoByUrlAndPath(String url, String path) throws RemoteException;

    /**
     * Code 16. One nullable string in, a typed list of DownloadInfo out, which may itself be null.
     */
    List<DownloadInfo> getDownloadInfosByUrl(String url) throws RemoteException;

    /**
     * Code 17. Same wire layout as getDownloadInfosByUrl; only the code differs.
     */
    List<DownloadInfo> getDownloadInfosByMimeType(String mimeType) throws RemoteException;

    /**
     * Code 18. Takes a single string like getDownloadInfosByName, but under its own code.
     */
    List<DownloadInfo> getFinishedDownloadInfos(String name) throws RemoteException;

    /**
     * Code 19. No arguments beyond the token; the whole result must fit in one reply parcel.
     */
    List<DownloadInfo> getAllDownloadInfos() throws RemoteException;

    /**
     * Code 20. The urls travel as a string list, so a null list stays null and the elements keep
     * their order.
     */
    void pauseAllByUrls(List<String> urls) throws RemoteException;

    /**
     * Code 21. Uses the same string-list encoding as pauseAllByUrls.
     */
    void cancelAllByUrls(List<String> urls) throws RemoteException;

    /**
     * Code 22. The id is followed by the boolean written as an int.
     */
    void setMobileDownloadAllowed(int downloadId, boolean allowed) throws RemoteException;

    /**
     * Code 23. Id then a boolean as an int, the same shape as setMobileDownloadAllowed.
     */
    void setBackgroundDownload(int downloadId, boolean enable) throws RemoteException;

    /**
     * Code 24. Id-only request with no reply value.
     */
    void removeDownloadTask(int downloadId) throws RemoteException;

    /**
     * Code 25. Arguments go in declaration order: two ints, the listener's binder, another int and
     * a boolean as an int. The Proxy names these parameters differently, but only their position
     * matters on the wire.
     */
    void startDownloadWithCallback(int downloadId, int flag,
                                   DownloadListener callback,
                                   int priority, boolean autoRetry) throws RemoteException;

    /**
     * Code 26. Uses the same five-value layout as startDownloadWithCallback, so only the code
     * decides which of the two methods the Stub runs.
     */
    void startSubTaskWithCallback(int parentDownloadId, int childIndex,
                                  DownloadListener callback,
                                  int priority, boolean autoRetry) throws RemoteException;

    /**
     * Code 27. The startDownloadWithCallback layout followed by one more boolean written as an
     * int, six values in all.
     */
    void startDownloadWithCallbackAndFlag(int downloadId, int flag,
                                          DownloadListener callback,
                                          int priority, boolean autoRetry,
                                          boolean checkExisting) throws RemoteException;

    /**
     * Code 28. The info crosses behind a presence marker, so null can be passed, and the boolean
     * result comes back as an int.
     */
    boolean addDownloadInfo(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * Code 29, one of the two one-way methods. The Notification is parceled behind a presence
     * marker after the id, and the caller never learns whether the service handled it.
     */
    void showNotification(int notificationId, Notification notification) throws RemoteException;

    /**
     * Code 30, also one-way. It carries only a boolean written as an int.
     */
    void setForegroundMode(boolean enable) throws RemoteException;

    /**
     * Code 31. An argument-free query answered with a boolean as an int.
     */
    boolean hasActiveTasks() throws RemoteException;

    /**
     * Code 32. String in, typed DownloadInfo list out, with null possible on both sides.
     */
    List<DownloadInfo> getDownloadInfosByTag(String tag) throws RemoteException;

    /**
     * Code 33. Id in, boolean as an int out.
     */
    boolean isTaskCompleted(int downloadId) throws RemoteException;

    /**
     * Code 34. Id-only request; the reply holds only the exception header.
     */
    void resetTask(int downloadId) throws RemoteException;

    /**
     * Code 35. An argument-free boolean query, like hasActiveTasks.
     */
    boolean isIdle() throws RemoteException;

    /**
     * Code 36. The id is followed by the boolean written as 1 or 0.
     */
    void setResumeOnRestart(int downloadId, boolean enable) throws RemoteException;

    /**
     * Code 37. The int reply is passed through unchanged; Default reports 0.
     */
    int getRetryCount(int downloadId) throws RemoteException;

    /**
     * Code 38. A single chunk is sent behind a presence marker. There is no reply value, so the
     * caller cannot tell from the result whether it was stored.
     */
    void addSegment(DownloadChunk chunk) throws RemoteException;

    /**
     * Code 39. Same layout as addDownloadInfo: a nullable info in, a boolean as an int out.
     */
    boolean updateDownloadInfo(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * Code 40. Id in, boolean as an int out.
     */
    boolean isPending(int downloadId) throws RemoteException;

    /**
     * Code 41. Id-only request with no reply value.
     */
    void deleteDownloadFiles(int downloadId) throws RemoteException;

    /**
     * Code 42. Two ints followed by a long, so updateSegmentProgress(5, 2, 1024L) sends 5, 2 and
     * then 1024 as a 64-bit value.
     */
    void updateSegmentProgress(int downloadId, int chunkIndex, long currentBytes) throws RemoteException;

    /**
     * Code 43. Three ints and then a long, in declaration order.
     */
    void updateSegmentRange(int downloadId, int chunkIndex, int segIndex, long newRange) throws RemoteException;

    /**
     * Code 44. Four ints, all read back with readInt, so only their order tells them apart.
     */
    void updateSegmentStatus(int downloadId, int chunkIndex, int segIndex, int status) throws RemoteException;

    /**
     * Code 45. Id in, boolean as an int out.
     */
    boolean isCancelled(int downloadId) throws RemoteException;

    /**
     * Code 46. The request holds only the token.
     */
    void clearAllTasks() throws RemoteException;

    /**
     * Code 47. The id is followed by a typed list of chunks; an empty list sends a count of 0 and
     * a null list a count of -1.
     */
    void addSegments(int downloadId, List<DownloadChunk> chunks) throws RemoteException;

    /**
     * Code 48. Same id-plus-list layout as addSegments.
     */
    void updateSegments(int downloadId, List<DownloadChunk> chunks) throws RemoteException;

    /**
     * Code 49. Passes the callback as a binder, the same way registerListener passes its listener.
     */
    void registerDownloadMonitor(ProcessCallback callback) throws RemoteException;

    /**
     * Code 50. Two ints, with the id first.
     */
    void setTaskStatus(int downloadId, int status) throws RemoteException;

    /**
     * Code 51. The service replies with a binder, which the Proxy wraps through
     * IDownloadTaskListener.Stub.asInterface.
     */
    IDownloadTaskListener getTaskListener(int downloadId) throws RemoteException;

    /**
     * Code 52. The binder reply is wrapped through NotificationClickCallback.Stub.asInterface.
     */
    NotificationClickCallback getNotificationHandler(int downloadId) throws RemoteException;

    /**
     * Code 53. The id precedes the listener's binder on the wire.
     */
    void setTaskListener(int downloadId, IDownloadTaskListener listener) throws RemoteException;

    /**
     * Code 54. The binder reply is wrapped through DownloadFileProvider.Stub.asInterface.
     */
    DownloadFileProvider getDownloadRecorder(int downloadId) throws RemoteException;

    /**
     * Code 55. An argument-free boolean query.
     */
    boolean isServiceForeground() throws RemoteException;

    /**
     * Code 56. The id is followed by a long written with writeLong.
     */
    void setTaskTimeout(int downloadId, long timeoutMs) throws RemoteException;

    /**
     * Service-side base class. A service extends it and implements the interface methods, and the
     * binder framework delivers each incoming call to onTransact, which dispatches on the code.
     * The nested Proxy is the client half, and both halves share the DESCRIPTOR and code constants
     * declared here.
     */
    abstract class Stub extends Binder implements IDownloadAidlService {
        /**
         * Every Proxy call writes this token first, and every case of onTransact checks it with
         * enforceInterface. Both sides must use the identical string, or each call fails in
         * enforceInterface with a SecurityException.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
        /**
         * Transaction codes are part of the wire format shared by both processes. Renumbering one
         * breaks callers built against the old numbering.
         */
        static final int TRANSACTION_startDownloadWithCallbackAndFlag = 27;
        /**
         * The codes run from 1 to 56 without gaps, one for each interface method, in the order the
         * methods are declared; only their listing here is out of sequence.
         */
        static final int TRANSACTION_showNotification = 29;
        static final int TRANSACTION_setForegroundMode = 30;
        static final int TRANSACTION_isTaskRunning = 4;
        static final int TRANSACTION_pauseAllByUrls = 20;
        static final int TRANSACTION_getSegments = 13;
        static final int TRANSACTION_getStatus = 9;
        static final int TRANSACTION_getDownloadInfosByMimeType = 17;
        static final int TRANSACTION_updateDownloadInfo = 39;
        static final int TRANSACTION_cancelDownload = 6;
        static final int TRANSACTION_setResumeEnabled = 3;
        static final int TRANSACTION_isIdle = 35;
        static final int TRANSACTION_getDownloadInfosByTag = 32;
        /**
         * 1 equals IBinder.FIRST_CALL_TRANSACTION, the lowest code the framework leaves free for
         * user-defined calls.
         */
        static final int TRANSACTION_registerListener = 1;
        static final int TRANSACTION_getRetryCount = 37;
        static final int TRANSACTION_setResumeOnRestart = 36;
        static final int TRANSACTION_getStatusByUrlAndPath = 14;
        static final int TRANSACTION_setMobileDownloadAllowed = 22;
        static final int TRANSACTION_deleteDownloadFiles = 41;
        static final int TRANSACTION_isServiceForeground = 55;
        static final int TRANSACTION_addDownloadInfo = 28;
        static final int TRANSACTION_getDownloadRecorder = 54;
        static final int TRANSACTION_updateSegmentProgress = 42;
        static final int TRANSACTION_addSegment = 38;
        static final int TRANSACTION_resumeDownload = 5;
        static final int TRANSACTION_registerDownloadMonitor = 49;
        static final int TRANSACTION_setTaskStatus = 50;
        static final int TRANSACTION_getDownloadInfosByUrl = 16;
        static final int TRANSACTION_setTaskTimeout = 56;
        static final int TRANSACTION_removeDownloadTask = 24;
        static final int TRANSACTION_getDownloadInfosByName = 12;
        static final int TRANSACTION_isCancelled = 45;
        static final int TRANSACTION_updateSegments = 48;
        static final int TRANSACTION_getTaskListener = 51;
        static final int TRANSACTION_setBackgroundDownload = 23;
        static final int TRANSACTION_addSegments = 47;
        static final int TRANSACTION_isPending = 40;
        static final int TRANSACTION_clearAllTasks = 46;
        static final int TRANSACTION_getAllDownloadInfos = 19;
        static final int TRANSACTION_cancelAllByUrls = 21;
        static final int TRANSACTION_getNotificationHandler = 52;
        static final int TRANSACTION_isTaskCompleted = 33;
        static final int TRANSACTION_updateSegmentStatus = 44;
        static final int TRANSACTION_startSubTaskWithCallback = 26;
        static final int TRANSACTION_setTaskListener = 53;
        static final int TRANSACTION_getDownloadInfo = 11;
        static final int TRANSACTION_getTotalBytes = 8;
        static final int TRANSACTION_hasActiveTasks = 31;
        static final int TRANSACTION_resetTask = 34;
        static final int TRANSACTION_pauseDownload = 2;
        static final int TRANSACTION_isDownloading = 10;
        static final int TRANSACTION_updateSegmentRange = 43;
        static final int TRANSACTION_pauseAll = 7;
        static final int TRANSACTION_getDownloadInfoByUrlAndPath = 15;
        static final int TRANSACTION_getFinishedDownloadInfos = 18;
        static final int TRANSACTION_startDownloadWithCallback = 25;

        /**
         * Attaching this object under DESCRIPTOR lets queryLocalInterface in asInterface find it
         * when the caller shares the process. Every subclass passes through this constructor, so
         * each Stub instance is registered.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw IBinder into the interface, returning null for a null binder. When the
         * binder is a Stub in this process, queryLocalInterface returns that object and calls skip
         * parceling entirely. Any other binder, including one from another process, is wrapped in
         * a new Proxy on each call.
         */
        public static IDownloadAidlService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test covers a local object registered under the same descriptor that
            // does not implement this interface; such an object is also reached through a Proxy
            // rather than cast.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadAidlService)) {
                return new Proxy(binder);
            }
            return (IDownloadAidlService) queryLocalInterface;
        }

        /**
         * A Stub is its own binder, unlike the Proxy, which returns the remote binder it wraps.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads every request in exactly the order the matching Proxy method writes it. A Parcel
         * is a flat stream with no field names, so reading one value too few or too many shifts
         * every later field. writeNoException is reached only after the implementation returns
         * normally, and any result follows it, which is the order the Proxy's readException and
         * its following read expect.
         */
        public boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The standard query for the interface descriptor. It is answered without checking a
            // token.
            if (transactionCode == INTERFACE_TRANSACTION) {
                // The reply holds just the descriptor string, which lets a caller check which
                // interface this binder implements.
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                // Each case returns true to tell the framework the code was recognized; a code
                // with no case falls through to default.
                switch (transactionCode) {
                    case TRANSACTION_registerListener:
                        // enforceInterface consumes the token the Proxy wrote first and throws if
                        // it is not DESCRIPTOR, so every later read starts just after it. Every
                        // case below repeats this step before reading any argument.
                        data.enforceInterface(DESCRIPTOR);
                        // The listener arrives as a binder and is turned back into an interface by
                        // its own type's Stub before the implementation sees it.
                        registerListener(IDownloadProcessListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_pauseDownload:
                        data.enforceInterface(DESCRIPTOR);
                        pauseDownload(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setResumeEnabled:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the id is read before the
                        // flag, matching the Proxy's write order; every multi-argument case below
                        // relies on the same rule.
                        setResumeEnabled(data.readInt(), data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_isTaskRunning:
                        data.enforceInterface(DESCRIPTOR);
                        boolean result = isTaskRunning(data.readInt());
                        reply.writeNoException();
                        // Booleans travel as ints, true as 1 and false as 0, and the Proxy reads
                        // any nonzero value as true.
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    case TRANSACTION_resumeDownload:
                        data.enforceInterface(DESCRIPTOR);
                        resumeDownload(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_cancelDownload:
                        data.enforceInterface(DESCRIPTOR);
                        cancelDownload(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_pauseAll:
                        data.enforceInterface(DESCRIPTOR);
                        pauseAll();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getTotalBytes:
                        data.enforceInterface(DESCRIPTOR);
                        // The implementation runs on a binder thread of this process, not on the
                        // caller's thread, so a slow method keeps the synchronous caller blocked
                        // until it returns.
                        long totalBytes = getTotalBytes(data.readInt());
                        reply.writeNoException();
                        // A long takes eight bytes where the int replies take four, so the Proxy
                        // must read it with readLong to stay aligned.
                        reply.writeLong(totalBytes);
                        return true;
                    case TRANSACTION_getStatus:
                        data.enforceInterface(DESCRIPTOR);
                        int status = getStatus(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(status);
                        return true;
                    case TRANSACTION_isDownloading:
                        data.enforceInterface(DESCRIPTOR);
                        boolean downloading = isDownloading(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(downloading ? 1 : 0);
                        return true;
                    case TRANSACTION_getDownloadInfo:
                        data.enforceInterface(DESCRIPTOR);
                        DownloadInfo downloadInfo = getDownloadInfo(data.readInt());
                        reply.writeNoException();
                        // Nullable parcelable results are sent with a leading 1 or 0 presence
                        // marker. The Proxy reads that int before deciding whether to unparcel.
                        // writeToParcel gets PARCELABLE_WRITE_RETURN_VALUE, because this object is
                        // a return value.
                        if (downloadInfo != null) {
                            reply.writeInt(1);
                            downloadInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_getDownloadInfosByName:
                        data.enforceInterface(DESCRIPTOR);
                        // readString gives back null when the caller sent null, so the
                        // implementation can receive a null name.
                        List<DownloadInfo> infosByName = getDownloadInfosByName(data.readString());
                        reply.writeNoException();
                        // writeTypedList writes the element count, or -1 for a null list, then
                        // each element; the Proxy rebuilds the list with createTypedArrayList and
                        // the matching CREATOR.
                        reply.writeTypedList(infosByName);
                        return true;
                    case TRANSACTION_getSegments:
                        data.enforceInterface(DESCRIPTOR);
                        List<DownloadChunk> segments = getSegments(data.readInt());
                        reply.writeNoException();
                        reply.writeTypedList(segments);
                        return true;
                    case TRANSACTION_getStatusByUrlAndPath:
                        data.enforceInterface(DESCRIPTOR);
                        // The first readString is the url and the second the path, the order in
                        // which the Proxy writes them.
                        int status2 = getStatusByUrlAndPath(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(status2);
                        return true;
                    case TRANSACTION_getDownloadInfoByUrlAndPath:
                        data.enforceInterface(DESCRIPTOR);
                        // Same url-then-path read order as the previous case, followed by the same
                        // presence-marker reply as getDownloadInfo.
                        DownloadInfo infoByUrlAndPath = getDownloadInfoByUrlAndPath(data.readString(), data.readString());
                        reply.writeNoException();
                        if (infoByUrlAndPath != null) {
                            reply.writeInt(1);
                            infoByUrlAndPath.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_getDownloadInfosByUrl:
                        data.enforceInterface(DESCRIPTOR);
                        List<DownloadInfo> infosByUrl = getDownloadInfosByUrl(data.readString());
                        reply.writeNoException();
                        reply.writeTypedList(infosByUrl);
                        return true;
                    case TRANSACTION_getDownloadInfosByMimeType:
                        data.enforceInterface(DESCRIPTOR);
                        List<DownloadInfo> infosByMimeType = getDownloadInfosByMimeType(data.readString());
                        reply.writeNoException();
                        reply.writeTypedList(infosByMimeType);
                        return true;
                    case TRANSACTION_getFinishedDownloadInfos:
                        data.enforceInterface(DESCRIPTOR);
                        List<DownloadInfo> finishedInfos = getFinishedDownloadInfos(data.readString());
                        reply.writeNoException();
                        reply.writeTypedList(finishedInfos);
                        return true;
                    case TRANSACTION_getAllDownloadInfos:
                        data.enforceInterface(DESCRIPTOR);
                        List<DownloadInfo> allInfos = getAllDownloadInfos();
                        reply.writeNoException();
                        reply.writeTypedList(allInfos);
                        return true;
                    case TRANSACTION_pauseAllByUrls:
                        data.enforceInterface(DESCRIPTOR);
                        // createStringArrayList returns a new ArrayList, or null when the Proxy
                        // sent a null list.
                        pauseAllByUrls(data.createStringArrayList());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_cancelAllByUrls:
                        data.enforceInterface(DESCRIPTOR);
                        cancelAllByUrls(data.createStringArrayList());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setMobileDownloadAllowed:
                        data.enforceInterface(DESCRIPTOR);
                        setMobileDownloadAllowed(data.readInt(), data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setBackgroundDownload:
                        data.enforceInterface(DESCRIPTOR);
                        setBackgroundDownload(data.readInt(), data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_removeDownloadTask:
                        data.enforceInterface(DESCRIPTOR);
                        removeDownloadTask(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_startDownloadWithCallback:
                        data.enforceInterface(DESCRIPTOR);
                        // Five values are read in order: an int, an int, a binder, an int and an
                        // int turned into a boolean. The listener binder is wrapped by
                        // DownloadListener.Stub.asInterface before the call.
                        startDownloadWithCallback(data.readInt(), data.readInt(), DownloadListener.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_startSubTaskWithCallback:
                        data.enforceInterface(DESCRIPTOR);
                        // Reads the same five-value layout as the previous case; only the method
                        // it dispatches to differs.
                        startSubTaskWithCallback(data.readInt(), data.readInt(), DownloadListener.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_startDownloadWithCallbackAndFlag:
                        data.enforceInterface(DESCRIPTOR);
                        // Same layout as startDownloadWithCallback, with a second trailing
                        // boolean. A caller that sends only that layout here reads past the end of
                        // the data.
                        startDownloadWithCallbackAndFlag(data.readInt(), data.readInt(), DownloadListener.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0, data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addDownloadInfo:
                        data.enforceInterface(DESCRIPTOR);
                        // A leading 0 means the caller passed null, and no DownloadInfo is
                        // unparceled; otherwise CREATOR reads the object from the current
                        // position.
                        boolean addDownloadInfo = addDownloadInfo(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeInt(addDownloadInfo ? 1 : 0);
                        return true;
                    case TRANSACTION_showNotification:
                        // one-way call: no reply is written
                        data.enforceInterface(DESCRIPTOR);
                        // The id comes before the marker and the Notification, as the Proxy writes
                        // them. Nothing is written to the reply for this code, so whatever
                        // showNotification does is not reported back to the caller.
                        showNotification(data.readInt(), data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null);
                        return true;
                    case TRANSACTION_setForegroundMode:
                        // one-way call: no reply is written
                        data.enforceInterface(DESCRIPTOR);
                        // Same one-way pattern as showNotification, with a single boolean
                        // argument.
                        setForegroundMode(data.readInt() != 0);
                        return true;
                    case TRANSACTION_hasActiveTasks:
                        data.enforceInterface(DESCRIPTOR);
                        boolean hasActiveTasks = hasActiveTasks();
                        reply.writeNoException();
                        reply.writeInt(hasActiveTasks ? 1 : 0);
                        return true;
                    case TRANSACTION_getDownloadInfosByTag:
                        data.enforceInterface(DESCRIPTOR);
                        List<DownloadInfo> infosByTag = getDownloadInfosByTag(data.readString());
                        reply.writeNoException();
                        reply.writeTypedList(infosByTag);
                        return true;
                    case TRANSACTION_isTaskCompleted:
                        data.enforceInterface(DESCRIPTOR);
                        boolean isTaskCompleted = isTaskCompleted(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(isTaskCompleted ? 1 : 0);
                        return true;
                    case TRANSACTION_resetTask:
                        data.enforceInterface(DESCRIPTOR);
                        resetTask(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_isIdle:
                        data.enforceInterface(DESCRIPTOR);
                        boolean isIdle = isIdle();
                        reply.writeNoException();
                        reply.writeInt(isIdle ? 1 : 0);
                        return true;
                    case TRANSACTION_setResumeOnRestart:
                        data.enforceInterface(DESCRIPTOR);
                        setResumeOnRestart(data.readInt(), data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getRetryCount:
                        data.enforceInterface(DESCRIPTOR);
                        int retryCount = getRetryCount(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(retryCount);
                        return true;
                    case TRANSACTION_addSegment:
                        data.enforceInterface(DESCRIPTOR);
                        // The chunk is decoded behind a presence marker like the info in
                        // addDownloadInfo. The method has no result, so only the exception header
                        // is written.
                        addSegment(data.readInt() != 0 ? DownloadChunk.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_updateDownloadInfo:
                        data.enforceInterface(DESCRIPTOR);
                        // Decodes the info like addDownloadInfo and replies with the boolean as an
                        // int.
                        boolean updateInfo = updateDownloadInfo(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeInt(updateInfo ? 1 : 0);
                        return true;
                    case TRANSACTION_isPending:
                        data.enforceInterface(DESCRIPTOR);
                        boolean isPending = isPending(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(isPending ? 1 : 0);
                        return true;
                    case TRANSACTION_deleteDownloadFiles:
                        data.enforceInterface(DESCRIPTOR);
                        deleteDownloadFiles(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_updateSegmentProgress:
                        data.enforceInterface(DESCRIPTOR);
                        // The third value is read with readLong because the Proxy writes it with
                        // writeLong; the two ints before it are read in the Proxy's order.
                        updateSegmentProgress(data.readInt(), data.readInt(), data.readLong());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_updateSegmentRange:
                        data.enforceInterface(DESCRIPTOR);
                        // Three ints and then a long; for example updateSegmentRange(5, 2, 3,
                        // 4096L) is read back as 5, 2, 3 and 4096, in that order.
                        updateSegmentRange(data.readInt(), data.readInt(), data.readInt(), data.readLong());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_updateSegmentStatus:
                        data.enforceInterface(DESCRIPTOR);
                        // Four ints in a row, which nothing but their order distinguishes.
                        updateSegmentStatus(data.readInt(), data.readInt(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_isCancelled:
                        data.enforceInterface(DESCRIPTOR);
                        boolean isCancelled = isCancelled(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(isCancelled ? 1 : 0);
                        return true;
                    case TRANSACTION_clearAllTasks:
                        data.enforceInterface(DESCRIPTOR);
                        clearAllTasks();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addSegments:
                        data.enforceInterface(DESCRIPTOR);
                        // The id is read first and then the typed list; a count of -1 becomes a
                        // null list for the implementation.
                        addSegments(data.readInt(), data.createTypedArrayList(DownloadChunk.CREATOR));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_updateSegments:
                        data.enforceInterface(DESCRIPTOR);
                        updateSegments(data.readInt(), data.createTypedArrayList(DownloadChunk.CREATOR));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_registerDownloadMonitor:
                        data.enforceInterface(DESCRIPTOR);
                        // The callback binder is wrapped by ProcessCallback.Stub.asInterface
                        // before it reaches the implementation.
                        registerDownloadMonitor(ProcessCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setTaskStatus:
                        data.enforceInterface(DESCRIPTOR);
                        setTaskStatus(data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getTaskListener:
                        data.enforceInterface(DESCRIPTOR);
                        IDownloadTaskListener taskListener = getTaskListener(data.readInt());
                        reply.writeNoException();
                        // A listener is returned as its binder, so the Proxy side gets a handle to
                        // the same object in this process; a null result is sent as a null binder.
                        reply.writeStrongBinder(taskListener != null ? taskListener.asBinder() : null);
                        return true;
                    case TRANSACTION_getNotificationHandler:
                        data.enforceInterface(DESCRIPTOR);
                        NotificationClickCallback notificationHandler = getNotificationHandler(data.readInt());
                        reply.writeNoException();
                        reply.writeStrongBinder(notificationHandler != null ? notificationHandler.asBinder() : null);
                        return true;
                    case TRANSACTION_setTaskListener:
                        data.enforceInterface(DESCRIPTOR);
                        // The id is read before the listener binder, matching the Proxy's write
                        // order.
                        setTaskListener(data.readInt(), IDownloadTaskListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getDownloadRecorder:
                        data.enforceInterface(DESCRIPTOR);
                        DownloadFileProvider downloadRecorder = getDownloadRecorder(data.readInt());
                        reply.writeNoException();
                        reply.writeStrongBinder(downloadRecorder != null ? downloadRecorder.asBinder() : null);
                        return true;
                    case TRANSACTION_isServiceForeground:
                        data.enforceInterface(DESCRIPTOR);
                        boolean isServiceForeground = isServiceForeground();
                        reply.writeNoException();
                        reply.writeInt(isServiceForeground ? 1 : 0);
                        return true;
                    case TRANSACTION_setTaskTimeout:
                        data.enforceInterface(DESCRIPTOR);
                        // The id as an int, then the timeout as a long.
                        setTaskTimeout(data.readInt(), data.readLong());
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes not handled above go to Binder.onTransact, which answers the
                        // framework's own codes and returns false for unknown ones. The calling
                        // Proxy then sees transact return false and may turn to the fallback
                        // implementation.
                        return super.onTransact(transactionCode, data, reply, flags);
                }
            }
        }

        /**
         * Installs a process-wide fallback that every Proxy uses when transact returns false. Only
         * the first non-null implementation is kept: later calls, and any call with null, return
         * false and change nothing.
         */
        public static boolean setDefaultImpl(IDownloadAidlService impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the installed fallback, or null if none was set. Each Proxy method checks this
         * after transact to choose between the fallback and readException.
         */
        public static IDownloadAidlService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Client half of the contract. Each method obtains a data Parcel and a reply Parcel,
         * writes the token and arguments, sends them synchronously with flags 0 (the two one-way
         * methods excepted), then reads the exception header and the result. Both parcels are
         * recycled in a finally block, so they return to the pool even when transact or
         * readException throws.
         */
        private static class Proxy implements IDownloadAidlService {
            /**
             * Static, so one fallback is shared by all Proxy instances in the process; it is set
             * only through Stub.setDefaultImpl.
             */
            public static IDownloadAidlService sDefaultImpl;

            /**
             * The binder this proxy forwards to. It is set once by the constructor and never
             * changed.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            /**
             * Returns the wrapped remote binder, so passing a Proxy on through another interface
             * hands over a handle to the service itself rather than to this wrapper.
             */
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Writes the listener as a binder after the token. If transact returns false and a
             * fallback exists, the call goes to the fallback instead of reading a reply. Otherwise
             * readException rethrows any exception the service reported.
             */
            public void registerListener(IDownloadProcessListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean transact = mRemote.transact(TRANSACTION_registerListener, data, reply, 0);
                    // The fallback runs only when both conditions hold. If transact returned false
                    // and no fallback is set, control still goes to readException.
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().registerListener(listener);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the id after the token and waits for the service to return; the reply holds
             * only the exception header.
             */
            public void pauseDownload(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_pauseDownload, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().pauseDownload(taskId);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The boolean is written as 1 or 0 after the id, so setResumeEnabled(7, false) sends 7
             * and then 0.
             */
            public void setResumeEnabled(int taskId, boolean enabled) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    parcel.writeInt(enabled ? 1 : 0);
                    boolean transact = mRemote.transact(TRANSACTION_setResumeEnabled, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setResumeEnabled(taskId, enabled);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The local false is returned only when the try block finishes after reading the
             * reply. A fallback result is returned directly from inside the try, and the finally
             * block still recycles both parcels.
             */
            public boolean isTaskRunning(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean running = false;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_isTaskRunning, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isTaskRunning(taskId);
                    }
                    reply.readException();
                    // readException must come first because the reply begins with the exception
                    // header; reading the boolean first would take that header as the answer.
                    running = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return running;
            }

            /**
             * Same id-only request as pauseDownload, under code 5.
             */
            public void resumeDownload(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_resumeDownload, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().resumeDownload(taskId);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Id-only request under code 6; the caller blocks until the service finishes or
             * throws.
             */
            public void cancelDownload(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_cancelDownload, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().cancelDownload(taskId);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * No arguments, so the data parcel holds only the token.
             */
            public void pauseAll() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    boolean transact = mRemote.transact(TRANSACTION_pauseAll, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().pauseAll();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Returns from inside the try; the finally block recycles the parcels after readLong
             * has taken the value.
             */
            public long getTotalBytes(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_getTotalBytes, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTotalBytes(taskId);
                    }
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Returns the int exactly as the service wrote it, with no mapping on this side.
             */
            public int getStatus(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_getStatus, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getStatus(taskId);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same shape as isTaskRunning: the header first, then an int where nonzero means true.
             */
            public boolean isDownloading(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean downloading = false;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_isDownloading, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isDownloading(taskId);
                    }
                    reply.readException();
                    downloading = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return downloading;
            }

            /**
             * May return null, either because the service sent the 0 marker or because a fallback
             * returned null.
             */
            public DownloadInfo getDownloadInfo(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_getDownloadInfo, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDownloadInfo(taskId);
                    }
                    reply.readException();
                    // Mirrors the presence marker the Stub writes. A 0 gives null, with no
                    // parcel read.
                    return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The name may be null; writeString and readString carry null as its own value rather
             * than as an empty string.
             */
            public List<DownloadInfo> getDownloadInfosByName(String name) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(name);
                    boolean transact = mRemote.transact(TRANSACTION_getDownloadInfosByName, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDownloadInfosByName(name);
                    }
                    reply.readException();
                    // createTypedArrayList returns null if the service sent a null list, so
                    // callers must handle null as well as an empty list.
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Chunks are rebuilt with DownloadChunk.CREATOR into a new list created on this side.
             */
            public List<DownloadChunk> getSegments(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_getSegments, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSegments(taskId);
                    }
                    reply.readException();
                    return reply.createTypedArrayList(DownloadChunk.CREATOR);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The url is written before the path, so the Stub's first readString takes the url.
             */
            public int getStatusByUrlAndPath(String url, String path) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(url);
                    parcel.writeString(path);
                    boolean transact = mRemote.transact(TRANSACTION_getStatusByUrlAndPath, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getStatusByUrlAndPath(url, path);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same request layout as getStatusByUrlAndPath, with a nullable DownloadInfo behind a
             * presence marker in the reply.
             */
            public DownloadInfo getDownloadInfoByUrlAndPath(String url, String path) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(url);
                    parcel.writeString(path);
                    boolean transact = mRemote.transact(TRANSACTION_getDownloadInfoByUrlAndPath, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDownloadInfoByUrlAndPath(url, path);
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * One nullable string in, a typed list out, which may be null.
             */
            public List<DownloadInfo> getDownloadInfosByUrl(String url) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(url);
                    boolean transact = mRemote.transact(TRANSACTION_getDownloadInfosByUrl, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDownloadInfosByUrl(url);
                    }
                    reply.readException();
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Identical to getDownloadInfosByUrl apart from the code.
             */
            public List<DownloadInfo> getDownloadInfosByMimeType(String mimeType) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(mimeType);
                    boolean transact = mRemote.transact(TRANSACTION_getDownloadInfosByMimeType, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDownloadInfosByMimeType(mimeType);
                    }
                    reply.readException();
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Single-string request under code 18, decoded like the other list queries.
             */
            public List<DownloadInfo> getFinishedDownloadInfos(String name) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(name);
                    boolean transact = mRemote.transact(TRANSACTION_getFinishedDownloadInfos, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFinishedDownloadInfos(name);
                    }
                    reply.readException();
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Token-only request. The whole list arrives in one reply parcel, so it is bound by
             * the framework's limit on transaction size.
             */
            public List<DownloadInfo> getAllDownloadInfos() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    boolean transact = mRemote.transact(TRANSACTION_getAllDownloadInfos, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAllDownloadInfos();
                    }
                    reply.readException();
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * writeStringList records the count, or -1 for null, then each string, so the Stub
             * gets the same sequence back.
             */
            public void pauseAllByUrls(List<String> urls) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeStringList(urls);
                    boolean transact = mRemote.transact(TRANSACTION_pauseAllByUrls, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().pauseAllByUrls(urls);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same list encoding as pauseAllByUrls, under code 21.
             */
            public void cancelAllByUrls(List<String> urls) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeStringList(urls);
                    boolean transact = mRemote.transact(TRANSACTION_cancelAllByUrls, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().cancelAllByUrls(urls);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The id is followed by the boolean written as 1 or 0.
             */
            public void setMobileDownloadAllowed(int taskId, boolean allowed) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    parcel.writeInt(allowed ? 1 : 0);
                    boolean transact = mRemote.transact(TRANSACTION_setMobileDownloadAllowed, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setMobileDownloadAllowed(taskId, allowed);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same id-plus-boolean layout as setMobileDownloadAllowed, under code 23.
             */
            public void setBackgroundDownload(int taskId, boolean background) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    parcel.writeInt(background ? 1 : 0);
                    boolean transact = mRemote.transact(TRANSACTION_setBackgroundDownload, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setBackgroundDownload(taskId, background);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Id-only request under code 24.
             */
            public void removeDownloadTask(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_removeDownloadTask, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().removeDownloadTask(taskId);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Writes five values in the order the Stub reads them: taskId, subTaskId, the
             * listener's binder or null, priority, and the boolean as an int. The service gets a
             * binder through which it can call back into this process.
             */
            public void startDownloadWithCallback(int taskId, int subTaskId, DownloadListener listener, int priority, boolean backgroundFollow) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    parcel.writeInt(subTaskId);
                    parcel.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    parcel.writeInt(priority);
                    parcel.writeInt(backgroundFollow ? 1 : 0);
                    boolean transact = mRemote.transact(TRANSACTION_startDownloadWithCallback, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().startDownloadWithCallback(taskId, subTaskId, listener, priority, backgroundFollow);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The same bytes as startDownloadWithCallback would send; only code 26 makes the Stub
             * run the other method.
             */
            public void startSubTaskWithCallback(int taskId, int subTaskId, DownloadListener listener, int priority, boolean backgroundFollow) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    parcel.writeInt(subTaskId);
                    parcel.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    parcel.writeInt(priority);
                    parcel.writeInt(backgroundFollow ? 1 : 0);
                    boolean transact = mRemote.transact(TRANSACTION_startSubTaskWithCallback, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().startSubTaskWithCallback(taskId, subTaskId, listener, priority, backgroundFollow);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Adds checkExisting as a sixth value after backgroundFollow, matching the six reads
             * the Stub performs for code 27.
             */
            public void startDownloadWithCallbackAndFlag(int taskId, int subTaskId, DownloadListener listener, int priority, boolean backgroundFollow, boolean checkExisting) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    parcel.writeInt(subTaskId);
                    parcel.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    parcel.writeInt(priority);
                    parcel.writeInt(backgroundFollow ? 1 : 0);
                    parcel.writeInt(checkExisting ? 1 : 0);
                    boolean transact = mRemote.transact(TRANSACTION_startDownloadWithCallbackAndFlag, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().startDownloadWithCallbackAndFlag(taskId, subTaskId, listener, priority, backgroundFollow, checkExisting);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends the info behind a presence marker with flags 0, because here it is an argument
             * rather than a return value. A null info sends just the token and a 0, and the
             * service method is called with null.
             */
            public boolean addDownloadInfo(DownloadInfo info) throws RemoteException {
                boolean added = false;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        parcel.writeInt(1);
                        info.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    boolean transact = mRemote.transact(TRANSACTION_addDownloadInfo, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().addDownloadInfo(info);
                    }
                    reply.readException();
                    // The reply value follows the exception header and is read only after
                    // readException has returned.
                    added = reply.readInt() != 0;
                    return added;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * One-way call. With FLAG_ONEWAY no reply parcel is used and the method
             * returns without waiting for the service. Exceptions thrown by the remote
             * implementation never reach this caller.
             */
            public void showNotification(int taskId, Notification notification) throws RemoteException {
                // Only a data parcel is obtained, because a one-way transaction takes no reply.
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    if (notification != null) {
                        parcel.writeInt(1);
                        notification.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    boolean transact = mRemote.transact(TRANSACTION_showNotification, parcel, null, IBinder.FLAG_ONEWAY);
                    // The method ends here if the one-way send was accepted or no fallback is
                    // installed; the fallback runs only when transact returned false and one is
                    // set.
                    if (transact || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().showNotification(taskId, notification);
                } finally {
                    parcel.recycle();
                }
            }

            /**
             * One-way like showNotification: a single data parcel holding the boolean as 1 or 0,
             * no reply parcel, and no wait for the service.
             */
            public void setForegroundMode(boolean enabled) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(enabled ? 1 : 0);
                    boolean transact = mRemote.transact(TRANSACTION_setForegroundMode, parcel, null, IBinder.FLAG_ONEWAY);
                    if (transact || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().setForegroundMode(enabled);
                } finally {
                    parcel.recycle();
                }
            }

            /**
             * Token-only request whose reply is a boolean written as an int.
             */
            public boolean hasActiveTasks() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean active = false;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    boolean transact = mRemote.transact(TRANSACTION_hasActiveTasks, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().hasActiveTasks();
                    }
                    reply.readException();
                    active = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return active;
            }

            /**
             * The tag may be null, and the typed-list reply may be null as well.
             */
            public List<DownloadInfo> getDownloadInfosByTag(String tag) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(tag);
                    boolean transact = mRemote.transact(TRANSACTION_getDownloadInfosByTag, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDownloadInfosByTag(tag);
                    }
                    reply.readException();
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Id in; the reply is the header followed by an int where nonzero means true.
             */
            public boolean isTaskCompleted(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean completed = false;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_isTaskCompleted, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isTaskCompleted(taskId);
                    }
                    reply.readException();
                    completed = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return completed;
            }

            /**
             * Id-only request under code 34; the reply carries only the header.
             */
            public void resetTask(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_resetTask, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().resetTask(taskId);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Token-only request read like hasActiveTasks.
             */
            public boolean isIdle() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean idle = false;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    boolean transact = mRemote.transact(TRANSACTION_isIdle, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isIdle();
                    }
                    reply.readException();
                    idle = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return idle;
            }

            /**
             * The id is followed by the boolean written as 1 or 0.
             */
            public void setResumeOnRestart(int taskId, boolean resume) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    parcel.writeInt(resume ? 1 : 0);
                    boolean transact = mRemote.transact(TRANSACTION_setResumeOnRestart, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setResumeOnRestart(taskId, resume);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Returns the service's int unchanged once readException has passed.
             */
            public int getRetryCount(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_getRetryCount, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getRetryCount(taskId);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * A null chunk is sent as a single 0, so the service method receives null.
             */
            public void addSegment(DownloadChunk chunk) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (chunk != null) {
                        parcel.writeInt(1);
                        chunk.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    boolean transact = mRemote.transact(TRANSACTION_addSegment, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().addSegment(chunk);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same encoding as addDownloadInfo: a presence marker, the object with flags 0, and a
             * boolean reply.
             */
            public boolean updateDownloadInfo(DownloadInfo info) throws RemoteException {
                boolean updated = false;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        parcel.writeInt(1);
                        info.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    boolean transact = mRemote.transact(TRANSACTION_updateDownloadInfo, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().updateDownloadInfo(info);
                    }
                    reply.readException();
                    updated = reply.readInt() != 0;
                    return updated;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Id in, boolean out, following the same header-then-value order.
             */
            public boolean isPending(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean pending = false;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_isPending, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isPending(taskId);
                    }
                    reply.readException();
                    pending = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return pending;
            }

            /**
             * Id-only request under code 41; the caller waits until the service returns.
             */
            public void deleteDownloadFiles(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_deleteDownloadFiles, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().deleteDownloadFiles(taskId);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * updateSegmentProgress(5, 2, 1024L) writes the ints 5 and 2, then 1024 as a long,
             * matching the Stub's readInt, readInt, readLong.
             */
            public void updateSegmentProgress(int taskId, int segIndex, long currentBytes) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    parcel.writeInt(segIndex);
                    parcel.writeLong(currentBytes);
                    boolean transact = mRemote.transact(TRANSACTION_updateSegmentProgress, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().updateSegmentProgress(taskId, segIndex, currentBytes);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Three ints and then a long; this write order alone decides which value the Stub
             * passes as each parameter.
             */
            public void updateSegmentRange(int taskId, int chunkIndex, int segIndex, long newRange) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    parcel.writeInt(chunkIndex);
                    parcel.writeInt(segIndex);
                    parcel.writeLong(newRange);
                    boolean transact = mRemote.transact(TRANSACTION_updateSegmentRange, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().updateSegmentRange(taskId, chunkIndex, segIndex, newRange);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Four ints. Two of them written in the wrong order would go undetected, because the
             * Stub cannot tell them apart.
             */
            public void updateSegmentStatus(int taskId, int chunkIndex, int segIndex, int status) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    parcel.writeInt(chunkIndex);
                    parcel.writeInt(segIndex);
                    parcel.writeInt(status);
                    boolean transact = mRemote.transact(TRANSACTION_updateSegmentStatus, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().updateSegmentStatus(taskId, chunkIndex, segIndex, status);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Id in, boolean out, with the header read first.
             */
            public boolean isCancelled(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean cancelled = false;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_isCancelled, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isCancelled(taskId);
                    }
                    reply.readException();
                    cancelled = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return cancelled;
            }

            /**
             * Token-only request under code 46.
             */
            public void clearAllTasks() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    boolean transact = mRemote.transact(TRANSACTION_clearAllTasks, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().clearAllTasks();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The list is written after the id. An empty list sends count 0 and a null list count
             * -1, and the Stub rebuilds either case.
             */
            public void addSegments(int taskId, List<DownloadChunk> chunks) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    parcel.writeTypedList(chunks);
                    boolean transact = mRemote.transact(TRANSACTION_addSegments, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().addSegments(taskId, chunks);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same layout as addSegments, under code 48.
             */
            public void updateSegments(int taskId, List<DownloadChunk> chunks) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    parcel.writeTypedList(chunks);
                    boolean transact = mRemote.transact(TRANSACTION_updateSegments, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().updateSegments(taskId, chunks);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends the callback's binder, or null, the same way registerListener does.
             */
            public void registerDownloadMonitor(ProcessCallback callback) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    boolean transact = mRemote.transact(TRANSACTION_registerDownloadMonitor, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().registerDownloadMonitor(callback);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Two ints, with the id first.
             */
            public void setTaskStatus(int taskId, int status) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    parcel.writeInt(status);
                    boolean transact = mRemote.transact(TRANSACTION_setTaskStatus, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setTaskStatus(taskId, status);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The reply carries a binder, which IDownloadTaskListener.Stub.asInterface turns back
             * into an interface for the caller.
             */
            public IDownloadTaskListener getTaskListener(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_getTaskListener, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTaskListener(taskId);
                    }
                    reply.readException();
                    return IDownloadTaskListener.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Binder reply wrapped through NotificationClickCallback.Stub.asInterface.
             */
            public NotificationClickCallback getNotificationHandler(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_getNotificationHandler, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getNotificationHandler(taskId);
                    }
                    reply.readException();
                    return NotificationClickCallback.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The id first, then the listener's binder or null, matching the Stub's read order.
             */
            public void setTaskListener(int taskId, IDownloadTaskListener listener) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    parcel.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean transact = mRemote.transact(TRANSACTION_setTaskListener, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setTaskListener(taskId, listener);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Binder reply wrapped through DownloadFileProvider.Stub.asInterface.
             */
            public DownloadFileProvider getDownloadRecorder(int taskId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    boolean transact = mRemote.transact(TRANSACTION_getDownloadRecorder, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDownloadRecorder(taskId);
                    }
                    reply.readException();
                    return DownloadFileProvider.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Token-only request with a boolean reply, read after the header.
             */
            public boolean isServiceForeground() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean foreground = false;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    boolean transact = mRemote.transact(TRANSACTION_isServiceForeground, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isServiceForeground();
                    }
                    reply.readException();
                    foreground = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return foreground;
            }

            /**
             * The id and then the timeout as a long, passed through unchanged.
             */
            public void setTaskTimeout(int taskId, long timeout) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(taskId);
                    parcel.writeLong(timeout);
                    boolean transact = mRemote.transact(TRANSACTION_setTaskTimeout, parcel, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setTaskTimeout(taskId, timeout);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }
    }

    // No-op implementation: void methods do nothing, the others return null, false or 0
    class Default implements IDownloadAidlService {
        /**
         * Accepts the listener and keeps no reference, so no callbacks ever arrive through it.
         */
        @Override
        public void registerListener(IDownloadProcessListener listener) throws RemoteException {}

        @Override
        public void pauseDownload(int downloadId) throws RemoteException {}

        @Override
        public void setResumeEnabled(int downloadId, boolean enabled) throws RemoteException {}

        @Override
        public boolean isTaskRunning(int downloadId) throws RemoteException {
            // The answers of Default are fixed and never depend on the id passed.
            return false;
        }

        @Override
        public void resumeDownload(int downloadId) throws RemoteException {}

        @Override
        public void cancelDownload(int downloadId) throws RemoteException {}

        @Override
        public void pauseAll() throws RemoteException {}

        @Override
        public long getTotalBytes(int downloadId) throws RemoteException {
            // 0 for every id, the same result a caller would see for a task with no bytes.
            return 0L;
        }

        @Override
        public int getStatus(int downloadId) throws RemoteException {
            // 0 for every id; a caller cannot tell this apart from a real status of 0.
            return 0;
        }

        @Override
        public boolean isDownloading(int downloadId) throws RemoteException {
            return false;
        }

        @Override
        public DownloadInfo getDownloadInfo(int downloadId) throws RemoteException {
            // Returns null, the same value a Proxy produces when the service sends the 0 marker.
            return null;
        }

        @Override
        public List<DownloadInfo> getDownloadInfosByName(String name) throws RemoteException {
            // Returns null rather than an empty list, so code that relies on Default as a fallback
            // must null-check list results; every list query here does the same.
            return null;
        }

        @Override
        public List<DownloadChunk> getSegments(int downloadId) throws RemoteException {
            return null;
        }

        @Override
        public int getStatusByUrlAndPath(String url, String path) throws RemoteException {
            return 0;
        }

        @Override
        public DownloadInfo getDownloadInfoByUrlAndPath(String url, String path) throws RemoteException {
            return null;
        }

        @Override
        public List<DownloadInfo> getDownloadInfosByUrl(String url) throws RemoteException {
            return null;
        }

        @Override
        public List<DownloadInfo> getDownloadInfosByMimeType(String mimeType) throws RemoteException {
            return null;
        }

        @Override
        public List<DownloadInfo> getFinishedDownloadInfos(String name) throws RemoteException {
            return null;
        }

        @Override
        public List<DownloadInfo> getAllDownloadInfos() throws RemoteException {
            return null;
        }

        @Override
        public void pauseAllByUrls(List<String> urls) throws RemoteException {}

        @Override
        public void cancelAllByUrls(List<String> urls) throws RemoteException {}

        @Override
        public void setMobileDownloadAllowed(int downloadId, boolean allowed) throws RemoteException {}

        @Override
        public void setBackgroundDownload(int downloadId, boolean background) throws RemoteException {}

        @Override
        public void removeDownloadTask(int downloadId) throws RemoteException {}

        /**
         * Ignores the listener, so nothing will ever be reported through it; the
         * start-with-callback variants below behave the same.
         */
        @Override
        public void startDownloadWithCallback(int downloadId, int tag, DownloadListener listener, int notificationId, boolean backgroundDownload) throws RemoteException {}

        @Override
        public void startSubTaskWithCallback(int downloadId, int tag, DownloadListener listener, int notificationId, boolean backgroundDownload) throws RemoteException {}

        @Override
        public void startDownloadWithCallbackAndFlag(int downloadId, int tag, DownloadListener listener, int notificationId, boolean backgroundDownload, boolean finish) throws RemoteException {}

        /**
         * Reports that nothing was added.
         */
        @Override
        public boolean addDownloadInfo(DownloadInfo item) throws RemoteException {
            return false;
        }

        /**
         * Drops the notification without showing it.
         */
        @Override
        public void showNotification(int id, Notification notification) throws RemoteException {}

        @Override
        public void setForegroundMode(boolean foreground) throws RemoteException {}

        @Override
        public boolean hasActiveTasks() throws RemoteException {
            // Reports no active tasks whatever the state of any real service.
            return false;
        }

        @Override
        public List<DownloadInfo> getDownloadInfosByTag(String tag) throws RemoteException {
            return null;
        }

        @Override
        public boolean isTaskCompleted(int downloadId) throws RemoteException {
            return false;
        }

        @Override
        public void resetTask(int downloadId) throws RemoteException {}

        @Override
        public boolean isIdle() throws RemoteException {
            // Reports false here too, so isIdle and hasActiveTasks both answer false.
            return false;
        }

        @Override
        public void setResumeOnRestart(int downloadId, boolean enabled) throws RemoteException {}

        @Override
        public int getRetryCount(int downloadId) throws RemoteException {
            return 0;
        }

        @Override
        public void addSegment(DownloadChunk segment) throws RemoteException {}

        @Override
        public boolean updateDownloadInfo(DownloadInfo info) throws RemoteException {
            // Reports that nothing was updated, matching addDownloadInfo.
            return false;
        }

        @Override
        public boolean isPending(int downloadId) throws RemoteException {
            return false;
        }

        @Override
        public void deleteDownloadFiles(int downloadId) throws RemoteException {}

        @Override
        public void updateSegmentProgress(int downloadId, int segmentIndex, long progress) throws RemoteException {}

        @Override
        public void updateSegmentRange(int downloadId, int position, int segmentIndex, long totalBytes) throws RemoteException {}

        @Override
        public void updateSegmentStatus(int downloadId, int start, int end, int status) throws RemoteException {}

        @Override
        public boolean isCancelled(int downloadId) throws RemoteException {
            return false;
        }

        @Override
        public void clearAllTasks() throws RemoteException {}

        @Override
        public void addSegments(int downloadId, List<DownloadChunk> segments) throws RemoteException {}

        @Override
        public void updateSegments(int downloadId, List<DownloadChunk> segments) throws RemoteException {}

        @Override
        public void registerDownloadMonitor(ProcessCallback callback) throws RemoteException {}

        @Override
        public void setTaskStatus(int downloadId, int status) throws RemoteException {}

        @Override
        public IDownloadTaskListener getTaskListener(int downloadId) throws RemoteException {
            // No listener, so a caller gets null just as when the service sends a null binder.
            return null;
        }

        @Override
        public NotificationClickCallback getNotificationHandler(int downloadId) throws RemoteException {
            return null;
        }

        @Override
        public void setTaskListener(int downloadId, IDownloadTaskListener listener) throws RemoteException {}

        @Override
        public DownloadFileProvider getDownloadRecorder(int downloadId) throws RemoteException {
            return null;
        }

        @Override
        public boolean isServiceForeground() throws RemoteException {
            return false;
        }

        @Override
        public void setTaskTimeout(int downloadId, long timeout) throws RemoteException {}

        @Override
        public IBinder asBinder() {
            // Returns null because a Default has no binder, so it cannot be passed across a
            // process boundary. It can still be installed with setDefaultImpl, which only calls
            // its interface methods.
            return null;
        }
    }
}
