/*
 * An IntentService that pushes the ConnectionConfiguration from the "config" extra to the Wearable
 * Connection API. For each intent, on the service's worker thread, it builds and connects a
 * GoogleApiClient. It then calls putConfig until one call succeeds or 25 attempts have run, and
 * disconnects the client on every exit path.
 */
package com.google.android.clockwork.home.setup;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.ConnectionApi;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.TimeUnit;

public class ConnectionConfigService extends IntentService {
    public ConnectionConfigService() {
        super("ConnectionConfigService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i("ConnectConfigService", "onHandleIntent");
        ConnectionConfiguration connectionConfiguration = (ConnectionConfiguration) intent.getParcelableExtra("config");
        GoogleApiClient client = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
        Log.i("ConnectConfigService", "connect");
        // connect() returns without waiting, so the code relies on each blocking await below
        // rather than on a connection callback.
        client.connect();
        boolean succeeded = false;
        // The loop stops at the first success. At worst it runs 25 attempts of up to 15 seconds
        // each, which is 375 seconds of blocking.
        for (int attempt = 0; attempt < 25 && !succeeded; attempt++) {
            try {
                String valueOf = String.valueOf(connectionConfiguration);
                Log.i("ConnectConfigService", new StringBuilder(String.valueOf(valueOf).length() + 35).append("Attempt(").append(attempt).append(") to put config:").append(valueOf).toString());
                // Any status that is not a success, a timed-out wait included, counts as a failed
                // attempt, and the loop tries again.
                succeeded = ((Status) Wearable.ConnectionApi.putConfig(client, connectionConfiguration).await(15, TimeUnit.SECONDS)).isSuccess();
                String tag = "ConnectConfigService";
                String message = "Completed putting result. succeeded?:";
                String result = String.valueOf(succeeded ? "true" : "false");
                Log.i(tag, result.length() != 0 ? message.concat(result) : new String(message));
            } catch (Throwable e) {
                Log.i("ConnectConfigService", "disconnect");
                client.disconnect();
                throw e;
            }
        }
        // Reached both after a success and after 25 failures; the outcome appears only in the log.
        Log.i("ConnectConfigService", "disconnect");
        client.disconnect();
    }
}
