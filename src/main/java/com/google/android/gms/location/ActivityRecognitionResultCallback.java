/*
 * Base for API calls bound to ActivityRecognition.API. When a call fails, its Status itself serves
 * as the result.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class ActivityRecognitionResultCallback extends BaseImplementation.ApiMethodImpl {
    /**
     * Private, so subclasses can only reach it through the byte overload.
     */
    private ActivityRecognitionResultCallback(GoogleApiClient client) {
        super(ActivityRecognition.API, client);
    }

    // The byte parameter only selects this overload.
    public ActivityRecognitionResultCallback(GoogleApiClient client, byte unused) {
        this(client);
    }

    /**
     * Casts to Result, so any other argument throws ClassCastException.
     */
    @Override public final void setResult(Object arg) {
        super.setResult((Result) arg);
    }

    /**
     * The failure Status is returned directly as the Result.
     */
    @Override public final Result createFailedResult(Status status) {
        return status;
    }
}
