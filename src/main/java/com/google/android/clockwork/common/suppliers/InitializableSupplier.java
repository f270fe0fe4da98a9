package com.google.android.clockwork.common.suppliers;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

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

    /** Only the first initialization wins: a stored value is kept and this one goes unused. */
    public void initIfNeeded(T value) {
        Preconditions.checkNotNull(value, "Cannot initialize with a null value");
        synchronized (mLock) {
            if (mValue == null) {
                mValue = value;
            }
        }
    }

    /** As {@link #initIfNeeded(Object)}, but the supplier is only asked when nothing is stored. */
    public void initIfNeeded(Supplier<? extends T> supplier) {
        synchronized (mLock) {
            if (mValue == null) {
                mValue = Preconditions.checkNotNull(supplier.get(), "Cannot initialize with a null value");
            }
        }
    }

    public boolean isInitialized() {
        synchronized (mLock) {
            return mValue != null;
        }
    }

    /** The context is not needed to find the value; see {@link #get()}. */
    public T get(Context context) {
        return get();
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
