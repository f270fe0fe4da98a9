// Stand-in for the Play services client library's ResolvableApiException: an ApiException whose
// status carries a resolution the caller may start.
package com.google.android.gms.common.api;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }
}
