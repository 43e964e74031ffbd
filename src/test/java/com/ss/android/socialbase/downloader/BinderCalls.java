/*
 * Gives the binder contract tests a shared harness. remoteOf puts a forwarding binder in front of
 * a stub so that asInterface yields a proxy, and checkEveryMethod then calls each declared method
 * of a contract through that proxy with values made by sample. The implementation's overrides pass
 * each call to a Recorder, which keeps the name and arguments and hands back the result that
 * checkEveryMethod preset. Both sides are rendered by describe and compared as text, so models
 * match by content and callbacks only by binder identity. The static seed and flag make sampled
 * values change from one call to the next.
 */
package com.ss.android.socialbase.downloader;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.cache.DownloadCallback;
import com.ss.android.socialbase.downloader.depend.DownloadFileProvider;
import com.ss.android.socialbase.downloader.depend.DownloadListener;
import com.ss.android.socialbase.downloader.depend.IDownloadTaskListener;
import com.ss.android.socialbase.downloader.depend.NotificationClickCallback;
import com.ss.android.socialbase.downloader.depend.ProcessCallback;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.IDownloadProcessListener;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Drives every method of a binder contract through its proxy and checks what the
 * implementation behind the stub received and what came back.
 */
public class BinderCalls {

    /** Records the last call that reached an implementation and answers it with result. */
    public static class Recorder {
        public String name;
        public Object[] args;
        public Object result;

        /**
         * Returns result unchanged, so it must be set before the call; an implementation that
         * unboxes it into a primitive throws on null.
         */
        public Object call(String name, Object... args) {
            this.name = name;
            this.args = args;
            return result;
        }
    }

    /**
     * Each supplier makes a fresh empty stub. Any type that none of sample's own branches handle
     * is looked up here, so every such parameter or return type must be a key.
     */
    private static final Map<Class<?>, Supplier<IInterface>> CALLBACKS = Map.of(
            DownloadCallback.class, () -> new DownloadCallback.Stub() {
            },
            DownloadListener.class, () -> new DownloadListener.Stub() {
            },
            IDownloadTaskListener.class, () -> new IDownloadTaskListener.Stub() {
            },
            NotificationClickCallback.class, () -> new NotificationClickCallback.Stub() {
            },
            ProcessCallback.class, () -> new ProcessCallback.Stub() {
            },
            DownloadFileProvider.class, () -> new DownloadFileProvider.Stub() {
            },
            IDownloadProcessListener.class, () -> new IDownloadProcessListener.Stub() {
            });

    /**
     * Raised by one on each sample call and never reset, so sampled numbers and ids differ from
     * call to call and a value that reached the wrong parameter shows up in the comparison.
     */
    private static int seed;
    /**
     * Flipped on each boolean sample, so consecutive booleans alternate.
     */
    private static boolean flag;

    /** A binder of another process: no local interface, and every call is parceled to stub. */
    public static IBinder remoteOf(final Binder stub) {
        return new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                // With no local interface, asInterface wraps this binder in the generated proxy
                // rather than returning a local object.
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Hands the parcels the proxy wrote to the stub's transact, so arguments are
                // unmarshalled by the stub and the result returns through the reply parcel.
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    /**
     * Calls each method of contract on proxy twice, with distinct values and then with null
     * objects, and checks that recorder saw the same call and that its result came back.
     */
    public static void checkEveryMethod(Class<?> contract, Object proxy, Recorder recorder) throws Exception {
        for (Method method : contract.getDeclaredMethods()) {
            // The second pass sends null for every argument that is not an int, long or boolean
            // and presets a null result on the same terms; primitives still get values.
            for (boolean nulls : new boolean[]{false, true}) {
                Type[] types = method.getGenericParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    args[i] = sample(types[i], nulls);
                }
                // Preset before the call because the implementation answers with recorder.result.
                recorder.result = method.getReturnType() == void.class ? null : sample(method.getGenericReturnType(), nulls);
                // Cleared so that a call that never reaches the implementation compares as "null"
                // plus stale arguments and fails, instead of matching the previous call.
                recorder.name = null;
                Object returned = method.invoke(proxy, args);
                // Example: getInfo with a sampled id of 12 must give "getInfo[12;]" on both sides,
                // since describe renders the argument list item by item.
                assertEquals(method.getName() + describe(Arrays.asList(args)), recorder.name + describe(Arrays.asList(recorder.args)));
                assertEquals(method.getName(), describe(recorder.result), describe(returned));
            }
        }
    }

    public static DownloadInfo info(int id) {
        // With id 7 this gives status 8 and total bytes 28_000_000_000, above the int range, so a
        // total cut to an int in the parcel would no longer compare equal.
        return new DownloadInfo(id, "name" + id, "https://cdn.example/" + id, "/sdcard/" + id, id + 1, id * 4_000_000_000L);
    }

    public static DownloadChunk chunk(int id) {
        // For id 2 the offsets are 8_000_000_000, 10_000_000_000 and 12_000_000_000; from id 1 up
        // all three exceed the int range.
        return new DownloadChunk(id, id + 1, id * 4_000_000_000L, id * 5_000_000_000L, id * 6_000_000_000L);
    }

    private static Object sample(Type type, boolean nulls) {
        // Taken before the type is checked, so booleans and null samples also use up a seed value.
        int n = ++seed;
        if (type == int.class) {
            return n;
        } else if (type == long.class) {
            // Scaled past the int range: n of 2 gives 6_000_000_000.
            return n * 3_000_000_000L;
        } else if (type == boolean.class) {
            flag = !flag;
            return flag;
        } else if (type == String.class) {
            return nulls ? null : "s" + n;
        } else if (nulls) {
            return null;
        } else if (type == DownloadInfo.class) {
            return info(n);
        } else if (type == DownloadChunk.class) {
            return chunk(n);
        } else if (type == Notification.class) {
            Notification notification = new Notification();
            notification.when = n;
            return notification;
        } else if (type instanceof ParameterizedType) {
            Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
            // Both items are sampled without nulls even in the null pass, so a list is either null
            // as a whole or holds two distinct items. Only the first type argument is read, which
            // fits List<T>.
            return new ArrayList<>(List.of(sample(item, false), sample(item, false)));
        }
        return CALLBACKS.get(type).get();
    }

    /** Values as text, so that what crossed a parcel compares with what was sent. */
    public static String describe(Object value) {
        // Models are rendered from the fields that info and chunk set, so a copy read back from a
        // parcel matches its original by content.
        if (value instanceof DownloadInfo) {
            DownloadInfo info = (DownloadInfo) value;
            return "info(" + info.getId() + "," + info.getName() + "," + info.getUrl() + ","
                    + info.getSavePath() + "," + info.getStatus() + "," + info.getTotalBytes() + ")";
        } else if (value instanceof DownloadChunk) {
            DownloadChunk chunk = (DownloadChunk) value;
            return "chunk(" + chunk.getId() + "," + chunk.getChunkIndex() + "," + chunk.getStartOffset() + ","
                    + chunk.getEndOffset() + "," + chunk.getCurrentOffset() + ")";
        } else if (value instanceof Notification) {
            return "notification(" + ((Notification) value).when + ")";
        } else if (value instanceof IInterface) {
            // Callbacks match only when the received interface is backed by the very binder that
            // was sent.
            return "binder@" + System.identityHashCode(((IInterface) value).asBinder());
        } else if (value instanceof List) {
            // Each item is followed by ';', e.g. two ints give "[3;4;]" and an empty list gives
            // "[]".
            StringBuilder text = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                text.append(describe(item)).append(';');
            }
            return text.append(']').toString();
        }
        // Covers numbers, booleans, strings and null, which becomes "null".
        return String.valueOf(value);
    }
}
