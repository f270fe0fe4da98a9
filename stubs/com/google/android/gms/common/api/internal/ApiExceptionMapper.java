// Stand-in for the Play services client library's ApiExceptionMapper: the usual mapper, failing
// tasks with an ApiException that carries the status.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

public class ApiExceptionMapper implements StatusExceptionMapper {
    public ApiExceptionMapper() {}

    @Override
    public Exception getException(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
