/*
 * Holds a single shared object for callers to synchronize on.
 */
package com.google.android.libraries.stitch.binder;

final class BinderLocks {
    public final Object lock = new Object();
}
