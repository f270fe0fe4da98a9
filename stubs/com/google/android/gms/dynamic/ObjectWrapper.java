// Stand-in for the Play services client library's ObjectWrapper (not served): a binder that holds
// one object of this process, so that it can be passed as an IObjectWrapper and taken out again.
// Only a wrapper made in this process can be unwrapped; a remote one carries no object here.
package com.google.android.gms.dynamic;

import android.os.IBinder;

import com.google.android.aidl.BaseStub;

public final class ObjectWrapper extends BaseStub implements IObjectWrapper {
    private final Object wrapped;

    private ObjectWrapper(Object wrapped) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.wrapped = wrapped;
    }

    public static IObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    /** The object a local wrapper holds; null for null. */
    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        IBinder binder = wrapper.asBinder();
        if (binder instanceof ObjectWrapper) {
            return ((ObjectWrapper) binder).wrapped;
        }
        throw new IllegalArgumentException("Not a wrapper of this process: " + binder);
    }
}
