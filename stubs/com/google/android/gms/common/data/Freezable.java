// Stand-in for the Play services client library's Freezable: data that can give a frozen
// (immutable, detached) copy of itself.
package com.google.android.gms.common.data;

public interface Freezable<T> {
    T freeze();
}
