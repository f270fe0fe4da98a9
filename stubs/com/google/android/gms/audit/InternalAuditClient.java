// Stand-in for the Play services audit recording client (no registry serves it). There is no
// audit service on these machines; the client is a GoogleApi whose API client connects locally, and
// each write fails as not connected.
package com.google.android.gms.audit;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApi$zza;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The audit client bound to one application context. */
public class InternalAuditClient extends GoogleApi implements AuditClient {
  /** The audit API's client: there is no service to bind, so it is connected once asked. */
  static final class LocalAuditClient implements Api.Client {
    private boolean connected;

    @Override
    public void connect() {
      connected = true;
    }

    @Override
    public void disconnect() {
      connected = false;
    }

    @Override
    public boolean isConnected() {
      return connected;
    }
  }

  private static final Api.ClientKey<LocalAuditClient> CLIENT_KEY = new Api.ClientKey<>();

  private static final Api.AbstractClientBuilder<LocalAuditClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER =
      new Api.AbstractClientBuilder<LocalAuditClient, Api.ApiOptions.NoOptions>() {
        @Override
        public LocalAuditClient buildClient(Context context, Looper looper, ClientSettings settings,
            Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
          return new LocalAuditClient();
        }
      };

  public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Audit.API", CLIENT_BUILDER, CLIENT_KEY);

  public final Context context;

  public InternalAuditClient(Context context) {
    super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi$zza.zzaNy);
    this.context = mContext;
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
