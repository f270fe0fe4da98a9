// Stand-in for the Play services audit recording client (no registry serves it). There is no
// audit service on these machines; the client only keeps the application context it was made for.
package com.google.android.gms.audit;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The audit client bound to one application context. */
public class InternalAuditClient implements AuditClient {
  public final Context context;

  public InternalAuditClient(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  /**
   * The call that writes the request's records on the audit service's client. No audit service
   * exists here, so the write fails as not connected.
   */
  public static RemoteCall<Api.AnyClient, TaskCompletionSource<Void>> logAuditRecordsCall(LogAuditRecordsRequest request) {
    return (client, completion) ->
        completion.setException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
            "No audit service for component " + request.componentId)));
  }
}
