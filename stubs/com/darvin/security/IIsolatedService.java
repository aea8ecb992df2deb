// Stands in for the IIsolatedService AIDL interface of the isolated-process root check (no registry
// serves it): written by hand the way the AIDL tool writes one, a Binder stub plus a caller proxy.
package com.darvin.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IIsolatedService extends IInterface {

    /** True when signs of Magisk or an su binary are found on the device. */
    boolean isMagiskPresent() throws RemoteException;

    abstract class Stub extends Binder implements IIsolatedService {

        private static final String DESCRIPTOR = "com.darvin.security.IIsolatedService";
        static final int TRANSACTION_isMagiskPresent = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IIsolatedService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IIsolatedService) {
                return (IIsolatedService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_isMagiskPresent) {
                data.enforceInterface(DESCRIPTOR);
                boolean result = isMagiskPresent();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IIsolatedService {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isMagiskPresent() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isMagiskPresent, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
