// Stand-in for the vendor Play services wrapper library's GcoreResult: the outcome of a wrapped
// Play services call, success or failure with a status message.
package com.google.android.libraries.gcoreclient.common.api;

public interface GcoreResult {
    boolean isSuccess();

    String getStatusMessage();
}
