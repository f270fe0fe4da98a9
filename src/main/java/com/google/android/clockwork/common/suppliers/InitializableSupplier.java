package com.google.android.clockwork.common.suppliers;

import android.content.Context;

import com.google.common.base.Preconditions;

/**
 * Holds one value for the process, set by the process's initializer and read everywhere after it.
 */
public class InitializableSupplier<T> {
    public final Object mLock = new Object();
    public T mValue;

    /** Sets the value; a later call replaces it. */
    public void init(T value) {
        Preconditions.checkNotNull(value, "Cannot initialize with a null value");
        synchronized (mLock) {
            mValue = value;
        }
    }

    /** The value; throws IllegalStateException while no initializer has set it. */
    public T get() {
        synchronized (mLock) {
            Preconditions.checkState(mValue != null, "Not initialized");
            return mValue;
        }
    }

    /** The value, or null while no initializer of the context's process has set it. */
    public T getOrNull(Context context) {
        synchronized (mLock) {
            return mValue;
        }
    }
}
