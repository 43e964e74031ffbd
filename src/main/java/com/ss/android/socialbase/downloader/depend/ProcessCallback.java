package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder monitor of the download process. It declares no calls of its own; the stub and proxy below let it be passed across a
 * binder.
 */
public interface ProcessCallback extends IInterface {

    abstract class Stub extends Binder implements ProcessCallback {
        /**
         * This equals the interface's full name. The peer in the other process must use the same
         * string, so change the two only together.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.ProcessCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process returns
            // it directly instead of wrapping it in a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for a null binder; the local object inside its own process, else a proxy.
         */
        public static ProcessCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return queryLocalInterface instanceof ProcessCallback ? (ProcessCallback) queryLocalInterface : new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The interface declares no calls, so the proxy holds only the remote binder.
         */
        private static class Proxy implements ProcessCallback {
            private final IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
