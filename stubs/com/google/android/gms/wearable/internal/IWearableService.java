// Stand-in for the Play services wearable service's binder interface: only its client side
// (Stub.Proxy) is used, by the project's wearable API calls.
package com.google.android.gms.wearable.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseProxy;

public interface IWearableService extends IInterface {
    /** The service side; only its client proxy is used here. */
    final class Stub {
        private Stub() {}

        /** Sends calls to the wearable service's binder. */
        public static final class Proxy extends BaseProxy implements IWearableService {
            public Proxy(IBinder remote) {
                super(remote, "com.google.android.gms.wearable.internal.IWearableService");
            }
        }
    }
}
