// Stand-in for the Play services client library's Releasable: a result that holds resources.
package com.google.android.gms.common.api;

public interface Releasable {
    void release();
}
