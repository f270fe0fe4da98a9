// Stand-in for the Play services client library's StatusExceptionMapper: turns the status of a
// failed call into the exception its task fails with.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionMapper {
    Exception getException(Status status);
}
