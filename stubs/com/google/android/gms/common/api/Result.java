// Stand-in for the Play services client library's call result: anything that carries a Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
