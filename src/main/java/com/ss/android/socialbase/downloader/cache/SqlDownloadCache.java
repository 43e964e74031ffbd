/*
 * Stores and queries download records and their chunks across processes over Android Binder. The
 * interface lists the operations. The nested stub receives each transaction, decodes its
 * arguments, calls the matching method on a local implementation and encodes the result into the
 * reply. The nested proxy does the reverse for a caller holding only a remote binder. asInterface
 * chooses between the local object and a new proxy. Proxy and stub must agree on the descriptor
 * token, the transaction code of each method, and the order and types in which arguments and
 * results are written. When a transaction returns false, a static fallback registered once through
 * setDefaultImpl handles the call instead.
 */
package com.ss.android.socialbase.downloader.cache;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/**
 * Every method declares RemoteException because a proxy forwards the call to another process. An
 * implementation obtained locally through asInterface is called directly, and its arguments are
 * never parcelled.
 */
public interface SqlDownloadCache extends IInterface {
    /**
     * Sent with no arguments. The reply holds only the exception header, so the caller learns of
     * failure only through a rethrown exception.
     */
    void reset() throws RemoteException;

    /**
     * Sent with one int. The boolean result crosses the boundary as an int: the stub writes 1 or
     * 0, and the proxy treats any nonzero value as true.
     */
    boolean removeInfo(int i) throws RemoteException;

    /**
     * A null result is sent as a single 0 int. Otherwise the stub writes 1 and then the parcelled
     * DownloadInfo, and the proxy parses the object only after reading that marker.
     */
    DownloadInfo getInfo(int i) throws RemoteException;

    /**
     * The string is written as is, so a null argument reaches the implementation as null. The list
     * comes back through writeTypedList, and a null list is encoded as length -1, which the
     * proxy's createTypedArrayList turns back into null.
     */
    List<DownloadInfo> queryInfosByUrl(String str) throws RemoteException;

    /**
     * Same wire shape as queryInfosByUrl: one string in and a typed list out, with a null list
     * preserved as null.
     */
    List<DownloadInfo> queryInfosByTag(String str) throws RemoteException;

    /**
     * The status filter is passed as a string rather than an int, so the stub reads it with
     * readString; changing the type means changing both sides.
     */
    List<DownloadInfo> queryInfosByStatus(String str) throws RemoteException;

    /**
     * One string in and a typed list of DownloadInfo out, decoded by the proxy with the
     * DownloadInfo creator.
     */
    List<DownloadInfo> queryInfosByGroup(String str) throws RemoteException;

    /**
     * Takes no arguments. Through a proxy, the result is a list rebuilt from the reply parcel
     * rather than the implementation's own list instance.
     */
    List<DownloadInfo> getAllInfos() throws RemoteException;

    /**
     * The chunk list uses DownloadChunk's creator on the proxy side. Decoding it with
     * DownloadInfo's creator would misread every element.
     */
    List<DownloadChunk> getChunks(int i) throws RemoteException;

    /**
     * Unlike removeInfo, this returns nothing, so a caller that needs to know whether a record
     * existed has to use removeInfo.
     */
    void deleteInfo(int i) throws RemoteException;

    /**
     * A null chunk is allowed. The proxy writes a 0 marker, and the stub then leaves its chunk
     * variable null and passes that on.
     */
    void saveChunk(DownloadChunk downloadChunk) throws RemoteException;

    /**
     * Same null-marker encoding as saveChunk, with a different transaction code, so the stub
     * dispatches it to replaceChunk.
     */
    void replaceChunk(DownloadChunk downloadChunk) throws RemoteException;

    /**
     * Arguments go over the wire in declaration order as int, int, long. Reordering or retyping a
     * parameter requires matching edits to both the proxy's writes and the stub's reads.
     */
    void updateProgress(int i, int i2, long j) throws RemoteException;

    /**
     * Written as three ints followed by a long. The long must stay last, because the stub reads
     * the values in exactly that sequence.
     */
    void updateProgressWithSize(int i, int i2, int i3, long j) throws RemoteException;

    /**
     * Four ints, written and read in parameter order. The reply carries only the exception header.
     */
    void updateStatus(int i, int i2, int i3, int i4) throws RemoteException;

    /**
     * Both arguments are ints. Most other two-argument single-record lookups here take an int and
     * a long, so the parcel layout differs even though the result encoding is the same.
     */
    DownloadInfo queryInfo(int i, int i2) throws RemoteException;

    /**
     * The info uses the presence-marker encoding, and the boolean result comes back as a 1 or 0
     * int.
     */
    boolean saveInfo(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * One int in and a boolean out, encoded as an int in the reply.
     */
    boolean hasInfo(int i) throws RemoteException;

    /**
     * Same wire shape as hasInfo, with its own transaction code.
     */
    boolean isFinished(int i) throws RemoteException;

    /**
     * No arguments and no result beyond the exception header.
     */
    void clearAll() throws RemoteException;

    /**
     * One int in and a nullable DownloadInfo out, using the 1-then-object or lone-0 marker
     * convention.
     */
    DownloadInfo getInfoById(int i) throws RemoteException;

    /**
     * Written as int, long, string, string. It is the only single-record lookup that carries
     * strings, and either string may be null.
     */
    DownloadInfo queryInfoByKeys(int i, long j, String str, String str2) throws RemoteException;

    /**
     * Int then long in, nullable DownloadInfo out. getInfoByKey has the same signature but a
     * different transaction code, so the two reach different implementation methods.
     */
    DownloadInfo queryInfoByKey(int i, long j) throws RemoteException;

    /**
     * Same parameter layout as queryInfoByKey. Only the transaction code tells the stub which
     * method to call.
     */
    DownloadInfo getInfoByKey(int i, long j) throws RemoteException;

    /**
     * One int in and a nullable DownloadInfo out.
     */
    DownloadInfo getInfoByPid(int i) throws RemoteException;

    /**
     * Int then long in, with the same nullable result encoding as the other single-record lookups.
     */
    DownloadInfo getInfoByTime(int i, long j) throws RemoteException;

    /**
     * Int then long in, nullable DownloadInfo out.
     */
    DownloadInfo getInfoByGroup(int i, long j) throws RemoteException;

    /**
     * Int then long in, nullable DownloadInfo out.
     */
    DownloadInfo findInfo(int i, long j) throws RemoteException;

    /**
     * One int in and a nullable DownloadInfo out.
     */
    DownloadInfo getLatestInfo(int i) throws RemoteException;

    /**
     * One int in and a nullable DownloadInfo out. The existing comment on its reply marks the
     * written object as a return value.
     */
    DownloadInfo getInfoByState(int i) throws RemoteException;

    /**
     * No arguments. The boolean comes back as an int.
     */
    boolean isEmpty() throws RemoteException;

    /**
     * No arguments. The boolean comes back as an int, and any nonzero value reads as true on the
     * proxy side.
     */
    boolean isReady() throws RemoteException;

    /**
     * The info is sent with a presence marker, so null is transmitted and delivered to the
     * implementation as null.
     */
    void updateInfo(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * The int is written before the list, and the stub reads them in that order. Across processes
     * the implementation receives a freshly built list, not the caller's instance.
     */
    void saveChunks(int i, List<DownloadChunk> list) throws RemoteException;

    /**
     * Same layout as saveChunks, distinguished only by its transaction code.
     */
    void replaceChunks(int i, List<DownloadChunk> list) throws RemoteException;

    /**
     * Only the callback's binder crosses the boundary. The stub rebuilds a DownloadCallback from
     * it through DownloadCallback.Stub.asInterface.
     */
    void setCallback(DownloadCallback downloadCallback) throws RemoteException;

    /**
     * Subclasses implement the SqlDownloadCache methods. The base class turns each incoming
     * transaction into one call on them, and constructing an instance makes it both the binder
     * that other processes call and the local object asInterface returns.
     */
    static abstract class SqlDownloadCacheStub extends Binder implements SqlDownloadCache {
        /**
         * These transaction codes select the method in onTransact, and the proxy sends the same
         * constants. Each value must be unique and must stay identical in both processes, since
         * the code alone decides which method runs.
         */
        static final int TRANSACTION_clearAll = 20;
        static final int TRANSACTION_deleteInfo = 10;
        static final int TRANSACTION_findInfo = 28;
        static final int TRANSACTION_getAllInfos = 8;
        static final int TRANSACTION_getChunks = 9;
        static final int TRANSACTION_getInfo = 3;
        static final int TRANSACTION_getInfoById = 21;
        static final int TRANSACTION_getInfoByGroup = 27;
        static final int TRANSACTION_getInfoByKey = 24;
        static final int TRANSACTION_getInfoByPid = 25;
        static final int TRANSACTION_getInfoByState = 30;
        static final int TRANSACTION_getInfoByTime = 26;
        static final int TRANSACTION_getLatestInfo = 29;
        static final int TRANSACTION_hasInfo = 18;
        static final int TRANSACTION_isEmpty = 31;
        static final int TRANSACTION_isFinished = 19;
        static final int TRANSACTION_isReady = 32;
        static final int TRANSACTION_queryInfo = 16;
        static final int TRANSACTION_queryInfoByKey = 23;
        static final int TRANSACTION_queryInfoByKeys = 22;
        static final int TRANSACTION_queryInfosByGroup = 7;
        static final int TRANSACTION_queryInfosByStatus = 6;
        static final int TRANSACTION_queryInfosByTag = 5;
        static final int TRANSACTION_queryInfosByUrl = 4;
        static final int TRANSACTION_removeInfo = 2;
        static final int TRANSACTION_replaceChunk = 12;
        static final int TRANSACTION_replaceChunks = 35;
        static final int TRANSACTION_reset = 1;
        static final int TRANSACTION_saveChunk = 11;
        static final int TRANSACTION_saveChunks = 34;
        static final int TRANSACTION_saveInfo = 17;
        static final int TRANSACTION_setCallback = 36;
        static final int TRANSACTION_updateInfo = 33;
        static final int TRANSACTION_updateProgress = 13;
        static final int TRANSACTION_updateProgressWithSize = 14;
        static final int TRANSACTION_updateStatus = 15;
        /**
         * This token is written first in every proxy request and verified by enforceInterface
         * before any argument is read. It is also the key passed to attachInterface and
         * queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.db.ISqlDownloadCacheAidl";

        /**
         * Registering this object under DESCRIPTOR makes queryLocalInterface on its own binder
         * return it. That is how asInterface avoids a proxy inside the owning process.
         */
        public SqlDownloadCacheStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * For a binder from a service in another process, queryLocalInterface returns null, so a
         * new proxy wraps it. For the stub's own binder in its own process, the stub itself is
         * returned. A null binder yields null rather than a proxy.
         */
        public static SqlDownloadCache asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps a local object of some other type, registered under the
            // same descriptor, from being cast. Such an object gets wrapped in a proxy instead.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof SqlDownloadCache)) ? new SqlDownloadCacheProxy(iBinder) : (SqlDownloadCache) queryLocalInterface;
        }

        /**
         * A stub is its own binder, so handing it to writeStrongBinder or a service connection
         * exposes this object directly.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each handled case ends with return true after writing its reply. Unknown codes go to the
         * base Binder implementation, whose false result tells the proxy to try its fallback. In
         * every case writeNoException comes before any result value, so the proxy's readException
         * consumes the header first. Exceptions thrown by an implementation method propagate out
         * of this method rather than being written by these cases.
         */
        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            DownloadInfo result;
            // Starts null so that a request whose presence marker is 0 hands null to updateInfo or
            // saveInfo. Only the one case that runs may assign it.
            DownloadInfo downloadInfo = null;
            boolean removeInfo;
            DownloadInfo info;
            List<DownloadInfo> queryInfosByUrl;
            List<DownloadInfo> queryInfosByTag;
            List<DownloadInfo> queryInfosByStatus;
            List<DownloadInfo> queryInfosByGroup;
            List<DownloadInfo> allInfos;
            List<DownloadChunk> chunks;
            // Null by default for the same reason: a 0 marker from the proxy means no chunk
            // follows, and replaceChunk or saveChunk then receives null.
            DownloadChunk downloadChunk = null;
            boolean saveInfo;
            boolean hasInfo;
            boolean isFinished;
            boolean isEmpty;
            boolean isReady;
            // The cases appear in descending code order, but each one returns, so none falls
            // through into the next.
            switch (i) {
                case TRANSACTION_setCallback:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Reads the binder the proxy wrote with writeStrongBinder and converts it
                    // through the callback interface's own stub before passing it on.
                    setCallback(DownloadCallback.Stub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_replaceChunks:
                    parcel.enforceInterface(DESCRIPTOR);
                    // The int is read before the list, mirroring the proxy's write order.
                    // createTypedArrayList returns null when the proxy wrote a null list, so the
                    // implementation must accept a null list.
                    replaceChunks(parcel.readInt(), parcel.createTypedArrayList(DownloadChunk.CREATOR));
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_saveChunks:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Same decoding as replaceChunks. Only the transaction code differs.
                    saveChunks(parcel.readInt(), parcel.createTypedArrayList(DownloadChunk.CREATOR));
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_updateInfo:
                    parcel.enforceInterface(DESCRIPTOR);
                    // The int is a presence marker. 0 means the proxy sent null; any other value
                    // means a parcelled DownloadInfo follows immediately.
                    if (parcel.readInt() != 0) {
                        downloadInfo = DownloadInfo.CREATOR.createFromParcel(parcel);
                    }
                    updateInfo(downloadInfo);
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_isReady:
                    parcel.enforceInterface(DESCRIPTOR);
                    isReady = isReady();
                    parcel2.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false. The proxy reads this
                    // value only after readException has consumed the header.
                    parcel2.writeInt(isReady ? 1 : 0);
                    return true;
                case TRANSACTION_isEmpty:
                    parcel.enforceInterface(DESCRIPTOR);
                    isEmpty = isEmpty();
                    parcel2.writeNoException();
                    // Same boolean-as-int encoding as isReady.
                    parcel2.writeInt(isEmpty ? 1 : 0);
                    return true;
                case TRANSACTION_getInfoByState:
                    parcel.enforceInterface(DESCRIPTOR);
                    DownloadInfo infoByState = getInfoByState(parcel.readInt());
                    parcel2.writeNoException();
                    // Writes 1 and then the object, or a lone 0 for null. The proxy reads the
                    // marker first and parses a DownloadInfo only when it is nonzero.
                    if (infoByState != null) {
                        parcel2.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks this object as a return value.
                        infoByState.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getLatestInfo:
                    parcel.enforceInterface(DESCRIPTOR);
                    DownloadInfo latestInfo = getLatestInfo(parcel.readInt());
                    parcel2.writeNoException();
                    if (latestInfo != null) {
                        parcel2.writeInt(1);
                        // Written with the return-value flag, like every result object in this
                        // switch. Argument objects in the proxy are written with flag 0.
                        latestInfo.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case TRANSACTION_findInfo:
                    parcel.enforceInterface(DESCRIPTOR);
                    // findInfo and the later single-record cases share result. For this case the
                    // int must be read before the long, because that is the order the proxy writes
                    // them.
                    result = findInfo(parcel.readInt(), parcel.readLong());
                    parcel2.writeNoException();
                    if (result != null) {
                        parcel2.writeInt(1);
                        result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getInfoByGroup:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Int then long, read in the order the proxy's getInfoByGroup writes them.
                    result = getInfoByGroup(parcel.readInt(), parcel.readLong());
                    parcel2.writeNoException();
                    if (result != null) {
                        parcel2.writeInt(1);
                        result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getInfoByTime:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Same int-then-long layout as getInfoByGroup, dispatched by its own code.
                    result = getInfoByTime(parcel.readInt(), parcel.readLong());
                    parcel2.writeNoException();
                    if (result != null) {
                        parcel2.writeInt(1);
                        result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getInfoByPid:
                    parcel.enforceInterface(DESCRIPTOR);
                    // A single int argument. The null-or-object reply follows the shared marker
                    // convention.
                    result = getInfoByPid(parcel.readInt());
                    parcel2.writeNoException();
                    if (result != null) {
                        parcel2.writeInt(1);
                        result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getInfoByKey:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Same parcel layout as queryInfoByKey below. Only the transaction code routes
                    // it to getInfoByKey.
                    result = getInfoByKey(parcel.readInt(), parcel.readLong());
                    parcel2.writeNoException();
                    if (result != null) {
                        parcel2.writeInt(1);
                        result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case TRANSACTION_queryInfoByKey:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Int then long. Reading a second int here would misalign every following
                    // value.
                    result = queryInfoByKey(parcel.readInt(), parcel.readLong());
                    parcel2.writeNoException();
                    if (result != null) {
                        parcel2.writeInt(1);
                        result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case TRANSACTION_queryInfoByKeys:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the reads happen in int, long,
                    // string, string order, matching the proxy's writes. readString returns null
                    // where the proxy wrote a null string.
                    result = queryInfoByKeys(parcel.readInt(), parcel.readLong(), parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    if (result != null) {
                        parcel2.writeInt(1);
                        result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getInfoById:
                    parcel.enforceInterface(DESCRIPTOR);
                    // A single int argument, with the shared nullable reply encoding.
                    result = getInfoById(parcel.readInt());
                    parcel2.writeNoException();
                    if (result != null) {
                        parcel2.writeInt(1);
                        result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case TRANSACTION_clearAll:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Takes no arguments, so nothing is read after the token check.
                    clearAll();
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_isFinished:
                    parcel.enforceInterface(DESCRIPTOR);
                    // The int result of isFinished is written only after the exception header.
                    isFinished = isFinished(parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeInt(isFinished ? 1 : 0);
                    return true;
                case TRANSACTION_hasInfo:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Read one int, call hasInfo, and answer with 1 or 0.
                    hasInfo = hasInfo(parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeInt(hasInfo ? 1 : 0);
                    return true;
                case TRANSACTION_saveInfo:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Same presence marker as updateInfo. Here the boolean result is also written
                    // back after the header.
                    if (parcel.readInt() != 0) {
                        downloadInfo = DownloadInfo.CREATOR.createFromParcel(parcel);
                    }
                    saveInfo = saveInfo(downloadInfo);
                    parcel2.writeNoException();
                    parcel2.writeInt(saveInfo ? 1 : 0);
                    return true;
                case TRANSACTION_queryInfo:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Both arguments are read as ints, matching the proxy's two writeInt calls for
                    // queryInfo.
                    result = queryInfo(parcel.readInt(), parcel.readInt());
                    parcel2.writeNoException();
                    if (result != null) {
                        parcel2.writeInt(1);
                        result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case TRANSACTION_updateStatus:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Four ints, read in the same order as the proxy's updateStatus writes them.
                    updateStatus(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_updateProgressWithSize:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Three ints and then a long. The read order is fixed by argument evaluation
                    // order and must match the proxy.
                    updateProgressWithSize(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_updateProgress:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Two ints and then a long, as the proxy's updateProgress writes them.
                    updateProgress(parcel.readInt(), parcel.readInt(), parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_replaceChunk:
                    parcel.enforceInterface(DESCRIPTOR);
                    // A nonzero marker means a parcelled DownloadChunk follows; 0 leaves
                    // downloadChunk null.
                    if (parcel.readInt() != 0) {
                        downloadChunk = DownloadChunk.CREATOR.createFromParcel(parcel);
                    }
                    replaceChunk(downloadChunk);
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_saveChunk:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Same chunk marker handling as replaceChunk, dispatched to saveChunk.
                    if (parcel.readInt() != 0) {
                        downloadChunk = DownloadChunk.CREATOR.createFromParcel(parcel);
                    }
                    saveChunk(downloadChunk);
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_deleteInfo:
                    parcel.enforceInterface(DESCRIPTOR);
                    // No result is written beyond the exception header.
                    deleteInfo(parcel.readInt());
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_getChunks:
                    parcel.enforceInterface(DESCRIPTOR);
                    chunks = getChunks(parcel.readInt());
                    parcel2.writeNoException();
                    // writeTypedList records the length, or -1 for a null list, then each element.
                    // The proxy decodes this with createTypedArrayList and DownloadChunk's
                    // creator.
                    parcel2.writeTypedList(chunks);
                    return true;
                case TRANSACTION_getAllInfos:
                    parcel.enforceInterface(DESCRIPTOR);
                    allInfos = getAllInfos();
                    parcel2.writeNoException();
                    // Same typed-list encoding, decoded on the proxy side with DownloadInfo's
                    // creator.
                    parcel2.writeTypedList(allInfos);
                    return true;
                case TRANSACTION_queryInfosByGroup:
                    parcel.enforceInterface(DESCRIPTOR);
                    // One string in and a typed list out, the same shape as the three query cases
                    // that follow.
                    queryInfosByGroup = queryInfosByGroup(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeTypedList(queryInfosByGroup);
                    return true;
                case TRANSACTION_queryInfosByStatus:
                    parcel.enforceInterface(DESCRIPTOR);
                    queryInfosByStatus = queryInfosByStatus(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeTypedList(queryInfosByStatus);
                    return true;
                case TRANSACTION_queryInfosByTag:
                    parcel.enforceInterface(DESCRIPTOR);
                    queryInfosByTag = queryInfosByTag(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeTypedList(queryInfosByTag);
                    return true;
                case TRANSACTION_queryInfosByUrl:
                    parcel.enforceInterface(DESCRIPTOR);
                    queryInfosByUrl = queryInfosByUrl(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeTypedList(queryInfosByUrl);
                    return true;
                case TRANSACTION_getInfo:
                    parcel.enforceInterface(DESCRIPTOR);
                    // A single int argument. The reply uses the 1-then-object or lone-0
                    // convention.
                    info = getInfo(parcel.readInt());
                    parcel2.writeNoException();
                    if (info != null) {
                        parcel2.writeInt(1);
                        info.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case TRANSACTION_removeInfo:
                    parcel.enforceInterface(DESCRIPTOR);
                    // The boolean result is written as an int, which the proxy's removeInfo turns
                    // back into a boolean.
                    removeInfo = removeInfo(parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeInt(removeInfo ? 1 : 0);
                    return true;
                case TRANSACTION_reset:
                    parcel.enforceInterface(DESCRIPTOR);
                    // No arguments and no result value.
                    reset();
                    parcel2.writeNoException();
                    return true;
                // The binder interface transaction answers with the descriptor alone and, unlike
                // the other cases, reads no interface token and writes no exception header.
                case INTERFACE_TRANSACTION:
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes not listed here fall to the base class. A false result there makes the
                    // proxy's transact return false, which triggers its fallback path.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        /**
         * Accepts only the first non-null implementation. Later calls, and calls with null, return
         * false and leave the field unchanged. For example, setDefaultImpl(a) returns true, after
         * which setDefaultImpl(b) returns false and a remains. The field is static on the proxy
         * class, so one fallback serves every proxy in the process.
         */
        public static boolean setDefaultImpl(SqlDownloadCache sqlDownloadCache) {
            if (SqlDownloadCacheProxy.defaultImpl != null || sqlDownloadCache == null) {
                return false;
            }
            SqlDownloadCacheProxy.defaultImpl = sqlDownloadCache;
            return true;
        }

        /**
         * Returns null until setDefaultImpl succeeds. Proxy methods call this at each invocation,
         * so a fallback set later still applies to existing proxies.
         */
        public static SqlDownloadCache getDefaultImpl() {
            return SqlDownloadCacheProxy.defaultImpl;
        }

        /**
         * Each method takes a request parcel and a reply parcel from the pool, writes the token
         * and its arguments, and sends a blocking transaction. It then reads the exception header
         * and the result. If transact returns false while a fallback is set, the same call is made
         * on the fallback with the original arguments.
         */
        private static class SqlDownloadCacheProxy implements SqlDownloadCache {
            /**
             * Shared by all proxy instances and written only through setDefaultImpl in the stub.
             */
            public static SqlDownloadCache defaultImpl;
            /**
             * The binder of the remote stub. Every method sends its transaction to this object.
             */
            private IBinder remote;

            /**
             * Called only by asInterface, and only when the binder's local interface is missing or
             * of another type.
             */
            SqlDownloadCacheProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Returns the wrapped remote binder rather than this proxy, so passing the proxy on
             * hands over the same remote endpoint.
             */
            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Returns the same token the proxy writes at the start of each request.
             */
            public String getInterfaceDescriptor() {
                return SqlDownloadCacheStub.DESCRIPTOR;
            }

            /**
             * Both parcels are recycled in finally on every path, including the fallback branch
             * and exceptions from readException. A parcel must not be touched after recycle.
             */
            @Override
            public void reset() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // Flag 0 makes this a synchronous two-way call. readException runs when
                    // transact returns true, and also when it returns false with no fallback set.
                    // Only false with a fallback present delegates the call.
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_reset, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    getDefaultImpl().reset();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean removeInfo(int i) throws RemoteException {
                // Starts true and becomes false only when the reply int is 0. In the fallback
                // branch it is overwritten with the fallback's answer.
                boolean z = true;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    obtain.writeInt(i);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_removeInfo, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() == 0) {
                            z = false;
                        }
                    } else {
                        // The fallback receives the same int the caller passed, not a value read
                        // from a parcel.
                        z = getDefaultImpl().removeInfo(i);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                return z;
            }

            @Override
            public DownloadInfo getInfo(int i) throws RemoteException {
                // Stays null unless the reply marker is nonzero, so a null result from the stub
                // arrives here as null.
                DownloadInfo downloadInfo = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    obtain.writeInt(i);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_getInfo, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            // Parses from the reply only after the marker, which keeps the read
                            // position aligned with what the stub wrote.
                            downloadInfo = DownloadInfo.CREATOR.createFromParcel(obtain2);
                        }
                        return downloadInfo;
                    }
                    return getDefaultImpl().getInfo(i);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public List<DownloadInfo> queryInfosByUrl(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    obtain.writeString(str);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_queryInfosByUrl, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        // Returns null when the stub wrote a null list, and otherwise a new list
                        // built from the reply.
                        return obtain2.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    // The fallback is handed the original string, even when it is null.
                    return getDefaultImpl().queryInfosByUrl(str);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public List<DownloadInfo> queryInfosByTag(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    obtain.writeString(str);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_queryInfosByTag, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        // Same typed-list decoding as queryInfosByUrl.
                        return obtain2.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    return getDefaultImpl().queryInfosByTag(str);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public List<DownloadInfo> queryInfosByStatus(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    obtain.writeString(str);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_queryInfosByStatus, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        // Same typed-list decoding, with a null list preserved as null.
                        return obtain2.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    return getDefaultImpl().queryInfosByStatus(str);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public List<DownloadInfo> queryInfosByGroup(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    obtain.writeString(str);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_queryInfosByGroup, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        // Same typed-list decoding, with a null list preserved as null.
                        return obtain2.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    return getDefaultImpl().queryInfosByGroup(str);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getAllInfos() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_getAllInfos, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        // Builds a new list from the reply, so changes to it do not reach the
                        // implementation's data.
                        return obtain2.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    return getDefaultImpl().getAllInfos();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public List<DownloadChunk> getChunks(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    obtain.writeInt(i);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_getChunks, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        // Decoded with DownloadChunk's creator, matching the element type the stub
                        // wrote.
                        return obtain2.createTypedArrayList(DownloadChunk.CREATOR);
                    }
                    return getDefaultImpl().getChunks(i);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void deleteInfo(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    obtain.writeInt(i);
                    // On success only the exception header is read; a remote failure surfaces as
                    // an exception from readException.
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_deleteInfo, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    getDefaultImpl().deleteInfo(i);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void saveChunk(DownloadChunk downloadChunk) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // Writes the presence marker and then the chunk with flag 0, the flag for
                    // arguments, unlike the return-value flag the stub uses for results.
                    if (downloadChunk != null) {
                        obtain.writeInt(1);
                        downloadChunk.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_saveChunk, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    // The fallback receives the caller's own chunk object, not a copy taken from
                    // the parcel.
                    getDefaultImpl().saveChunk(downloadChunk);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void replaceChunk(DownloadChunk downloadChunk) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // Same presence-marker encoding as saveChunk, so null is transmitted rather
                    // than rejected.
                    if (downloadChunk != null) {
                        obtain.writeInt(1);
                        downloadChunk.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_replaceChunk, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    getDefaultImpl().replaceChunk(downloadChunk);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void updateProgress(int i, int i2, long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // Written as int, int, long. The stub's reads in its updateProgress case
                    // follow the same sequence.
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    obtain.writeLong(j);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_updateProgress, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    getDefaultImpl().updateProgress(i, i2, j);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void updateProgressWithSize(int i, int i2, int i3, long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // Three ints and then a long, in parameter order.
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    obtain.writeInt(i3);
                    obtain.writeLong(j);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_updateProgressWithSize, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    getDefaultImpl().updateProgressWithSize(i, i2, i3, j);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void updateStatus(int i, int i2, int i3, int i4) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // Four ints, in the order the stub's updateStatus case reads them.
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    obtain.writeInt(i3);
                    obtain.writeInt(i4);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_updateStatus, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    getDefaultImpl().updateStatus(i, i2, i3, i4);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public DownloadInfo queryInfo(int i, int i2) throws RemoteException {
                DownloadInfo downloadInfo = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // Two ints, matching the stub's two readInt calls for queryInfo.
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_queryInfo, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            downloadInfo = DownloadInfo.CREATOR.createFromParcel(obtain2);
                        }
                        return downloadInfo;
                    }
                    return getDefaultImpl().queryInfo(i, i2);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean saveInfo(DownloadInfo downloadInfo) throws RemoteException {
                // Starts true and becomes false only on a 0 reply int, the same scheme as
                // removeInfo.
                boolean z = true;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // Marker 1 followed by the info, or a lone 0 for null, which the stub turns
                    // back into null.
                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_saveInfo, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() == 0) {
                            z = false;
                        }
                    } else {
                        z = getDefaultImpl().saveInfo(downloadInfo);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                return z;
            }

            @Override
            public boolean hasInfo(int i) throws RemoteException {
                // Starts false and becomes true on any nonzero reply int.
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    obtain.writeInt(i);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_hasInfo, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return getDefaultImpl().hasInfo(i);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isFinished(int i) throws RemoteException {
                // Same decoding as hasInfo: false unless the reply int is nonzero.
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    obtain.writeInt(i);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_isFinished, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return getDefaultImpl().isFinished(i);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void clearAll() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // No arguments besides the token. The reply carries only the exception header.
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_clearAll, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    getDefaultImpl().clearAll();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public DownloadInfo getInfoById(int i) throws RemoteException {
                // Null unless the stub wrote a nonzero marker followed by an info.
                DownloadInfo downloadInfo = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    obtain.writeInt(i);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_getInfoById, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            downloadInfo = DownloadInfo.CREATOR.createFromParcel(obtain2);
                        }
                        return downloadInfo;
                    }
                    return getDefaultImpl().getInfoById(i);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public DownloadInfo queryInfoByKeys(int i, long j, String str, String str2) throws RemoteException {
                DownloadInfo downloadInfo = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // Written as int, long, string, string. writeString accepts null, so either
                    // string may be absent.
                    obtain.writeInt(i);
                    obtain.writeLong(j);
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_queryInfoByKeys, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            downloadInfo = DownloadInfo.CREATOR.createFromParcel(obtain2);
                        }
                        return downloadInfo;
                    }
                    return getDefaultImpl().queryInfoByKeys(i, j, str, str2);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public DownloadInfo queryInfoByKey(int i, long j) throws RemoteException {
                DownloadInfo downloadInfo = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // Int then long, the layout shared by the lookups that take a long second
                    // argument.
                    obtain.writeInt(i);
                    obtain.writeLong(j);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_queryInfoByKey, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            downloadInfo = DownloadInfo.CREATOR.createFromParcel(obtain2);
                        }
                        return downloadInfo;
                    }
                    return getDefaultImpl().queryInfoByKey(i, j);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public DownloadInfo getInfoByKey(int i, long j) throws RemoteException {
                DownloadInfo downloadInfo = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // Same layout as queryInfoByKey; the transaction code selects getInfoByKey on
                    // the stub.
                    obtain.writeInt(i);
                    obtain.writeLong(j);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_getInfoByKey, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            downloadInfo = DownloadInfo.CREATOR.createFromParcel(obtain2);
                        }
                        return downloadInfo;
                    }
                    return getDefaultImpl().getInfoByKey(i, j);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public DownloadInfo getInfoByPid(int i) throws RemoteException {
                DownloadInfo downloadInfo = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // One int, with the nullable result decoded through the marker.
                    obtain.writeInt(i);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_getInfoByPid, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            downloadInfo = DownloadInfo.CREATOR.createFromParcel(obtain2);
                        }
                        return downloadInfo;
                    }
                    return getDefaultImpl().getInfoByPid(i);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public DownloadInfo getInfoByTime(int i, long j) throws RemoteException {
                DownloadInfo downloadInfo = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // Int then long, then the marker and optional info in the reply.
                    obtain.writeInt(i);
                    obtain.writeLong(j);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_getInfoByTime, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            downloadInfo = DownloadInfo.CREATOR.createFromParcel(obtain2);
                        }
                        return downloadInfo;
                    }
                    return getDefaultImpl().getInfoByTime(i, j);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public DownloadInfo getInfoByGroup(int i, long j) throws RemoteException {
                DownloadInfo downloadInfo = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // Int then long, decoded on the stub side in the same order.
                    obtain.writeInt(i);
                    obtain.writeLong(j);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_getInfoByGroup, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            downloadInfo = DownloadInfo.CREATOR.createFromParcel(obtain2);
                        }
                        return downloadInfo;
                    }
                    return getDefaultImpl().getInfoByGroup(i, j);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public DownloadInfo findInfo(int i, long j) throws RemoteException {
                DownloadInfo downloadInfo = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // Int then long. A null reply marker yields null.
                    obtain.writeInt(i);
                    obtain.writeLong(j);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_findInfo, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            downloadInfo = DownloadInfo.CREATOR.createFromParcel(obtain2);
                        }
                        return downloadInfo;
                    }
                    return getDefaultImpl().findInfo(i, j);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public DownloadInfo getLatestInfo(int i) throws RemoteException {
                DownloadInfo downloadInfo = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // One int, with the result decoded only when the marker is nonzero.
                    obtain.writeInt(i);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_getLatestInfo, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            downloadInfo = DownloadInfo.CREATOR.createFromParcel(obtain2);
                        }
                        return downloadInfo;
                    }
                    return getDefaultImpl().getLatestInfo(i);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public DownloadInfo getInfoByState(int i) throws RemoteException {
                DownloadInfo downloadInfo = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // One int. The stub writes its result with the return-value flag noted in its
                    // existing comment.
                    obtain.writeInt(i);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_getInfoByState, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            downloadInfo = DownloadInfo.CREATOR.createFromParcel(obtain2);
                        }
                        return downloadInfo;
                    }
                    return getDefaultImpl().getInfoByState(i);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isEmpty() throws RemoteException {
                // Starts false and becomes true on a nonzero reply int.
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_isEmpty, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return getDefaultImpl().isEmpty();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isReady() throws RemoteException {
                // Same boolean decoding as isEmpty.
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_isReady, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return getDefaultImpl().isReady();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void updateInfo(DownloadInfo downloadInfo) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    // Marker 1 and the info, or a lone 0 for null. The stub's updateInfo case
                    // reads the same marker.
                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_updateInfo, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    getDefaultImpl().updateInfo(downloadInfo);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void saveChunks(int i, List<DownloadChunk> list) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    obtain.writeInt(i);
                    // writeTypedList writes -1 for a null list, and otherwise the count followed
                    // by each chunk. The stub rebuilds the list with createTypedArrayList.
                    obtain.writeTypedList(list);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_saveChunks, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    // The fallback gets the caller's original list instance rather than a
                    // parcelled copy.
                    getDefaultImpl().saveChunks(i, list);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void replaceChunks(int i, List<DownloadChunk> list) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    obtain.writeInt(i);
                    // Same list encoding as saveChunks, written after the int.
                    obtain.writeTypedList(list);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_replaceChunks, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    getDefaultImpl().replaceChunks(i, list);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setCallback(DownloadCallback downloadCallback) throws RemoteException {
                // Stays null for a null callback. writeStrongBinder then writes a null binder, and
                // the stub reads null back with readStrongBinder.
                IBinder iBinder = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(SqlDownloadCacheStub.DESCRIPTOR);
                    if (downloadCallback != null) {
                        // Only the binder is sent, so the remote side reaches the callback through
                        // its binder, not through this Java object.
                        iBinder = downloadCallback.asBinder();
                    }
                    obtain.writeStrongBinder(iBinder);
                    if (this.remote.transact(SqlDownloadCacheStub.TRANSACTION_setCallback, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    // The fallback receives the callback object itself rather than its binder.
                    getDefaultImpl().setCallback(downloadCallback);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * In this implementation every void method does nothing, every object or list lookup returns
     * null, every boolean query returns false, and asBinder returns null. Because it is nested in
     * an interface it is implicitly public and static, so it can be created without any binder.
     * Callers using it must handle null lists as well as null infos.
     */
    class DefaultSqlDownloadCache implements SqlDownloadCache {
        @Override
        public void clearAll() throws RemoteException {
        }

        @Override
        public void deleteInfo(int i) throws RemoteException {
        }

        @Override
        public DownloadInfo findInfo(int i, long j) throws RemoteException {
            // Returns null for every key, the same value the proxy produces when the stub's reply
            // marker is 0.
            return null;
        }

        @Override
        public List<DownloadInfo> getAllInfos() throws RemoteException {
            // Returns null rather than an empty list, so callers iterating the result must check
            // for null first.
            return null;
        }

        @Override
        public List<DownloadChunk> getChunks(int i) throws RemoteException {
            // Also returns null rather than an empty list.
            return null;
        }

        @Override
        public DownloadInfo getInfo(int i) throws RemoteException {
            return null;
        }

        @Override
        public DownloadInfo getInfoById(int i) throws RemoteException {
            return null;
        }

        @Override
        public DownloadInfo getInfoByGroup(int i, long j) throws RemoteException {
            return null;
        }

        @Override
        public DownloadInfo getInfoByKey(int i, long j) throws RemoteException {
            return null;
        }

        @Override
        public DownloadInfo getInfoByPid(int i) throws RemoteException {
            return null;
        }

        @Override
        public DownloadInfo getInfoByState(int i) throws RemoteException {
            return null;
        }

        @Override
        public DownloadInfo getInfoByTime(int i, long j) throws RemoteException {
            return null;
        }

        @Override
        public DownloadInfo getLatestInfo(int i) throws RemoteException {
            return null;
        }

        @Override
        public boolean hasInfo(int i) throws RemoteException {
            // Reports false for every id.
            return false;
        }

        @Override
        public boolean isEmpty() throws RemoteException {
            // Returns the same constant false as the other boolean queries here, whatever has been
            // stored.
            return false;
        }

        @Override
        public boolean isFinished(int i) throws RemoteException {
            return false;
        }

        @Override
        public boolean isReady() throws RemoteException {
            // Returns false, so a caller that waits for readiness on this implementation never
            // sees true.
            return false;
        }

        @Override
        public DownloadInfo queryInfo(int i, int i2) throws RemoteException {
            return null;
        }

        @Override
        public DownloadInfo queryInfoByKey(int i, long j) throws RemoteException {
            return null;
        }

        @Override
        public DownloadInfo queryInfoByKeys(int i, long j, String str, String str2) throws RemoteException {
            return null;
        }

        @Override
        public List<DownloadInfo> queryInfosByGroup(String str) throws RemoteException {
            return null;
        }

        @Override
        public List<DownloadInfo> queryInfosByStatus(String str) throws RemoteException {
            return null;
        }

        @Override
        public List<DownloadInfo> queryInfosByTag(String str) throws RemoteException {
            return null;
        }

        @Override
        public List<DownloadInfo> queryInfosByUrl(String str) throws RemoteException {
            return null;
        }

        @Override
        public boolean removeInfo(int i) throws RemoteException {
            // Returns false for every id, because nothing is ever stored.
            return false;
        }

        @Override
        public void replaceChunk(DownloadChunk downloadChunk) throws RemoteException {
        }

        @Override
        public void replaceChunks(int i, List<DownloadChunk> list) throws RemoteException {
        }

        @Override
        public void reset() throws RemoteException {
        }

        @Override
        public void saveChunk(DownloadChunk downloadChunk) throws RemoteException {
        }

        @Override
        public void saveChunks(int i, List<DownloadChunk> list) throws RemoteException {
        }

        @Override
        public boolean saveInfo(DownloadInfo downloadInfo) throws RemoteException {
            // Discards the info and returns false.
            return false;
        }

        @Override
        public void setCallback(DownloadCallback downloadCallback) throws RemoteException {
        }

        @Override
        public void updateInfo(DownloadInfo downloadInfo) throws RemoteException {
        }

        @Override
        public void updateProgress(int i, int i2, long j) throws RemoteException {
        }

        @Override
        public void updateProgressWithSize(int i, int i2, int i3, long j) throws RemoteException {
        }

        @Override
        public void updateStatus(int i, int i2, int i3, int i4) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            // No binder backs this object, so writing it with writeStrongBinder sends a null
            // binder.
            return null;
        }
    }
}
