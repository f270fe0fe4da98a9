/*
 * IOException subclass that carries the Play services status code and message from a failed add or
 * remove local capability call. fromResult builds one from such a result, and both capability
 * classes here throw or deliver it.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.CapabilityApiImpl$AddRemoveLocalCapabilityResultImpl;

import java.io.IOException;

/**
 * Exposes GmsCore-specific exception status info resulting from calls to CapabilityApi.
 */
public final class GmsCoreCapabilityApiException extends IOException {
    public final int statusCode;

    public GmsCoreCapabilityApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public static GmsCoreCapabilityApiException fromResult(Result result) {
        Status status;
        // Takes any Result but casts it, so only AddRemoveLocalCapabilityResultImpl values are
        // accepted.
        status = ((CapabilityApiImpl$AddRemoveLocalCapabilityResultImpl) result).status;
        return new GmsCoreCapabilityApiException(status.mStatusCode, status.mStatusMessage);
    }
}
