/*
 * Sends one commute request message to a connected phone for each intent it handles, on the
 * IntentService worker thread. onCreate resolves the message sender, phone-node finder and home
 * preferences from shared singletons before any intent arrives. onHandleIntent then looks up a
 * connected node with CommuteRpcs.PHONE_CAPABILITY and sends the path chosen by the intent's
 * request type, with an empty payload. When no phone is connected or the send throws IOException,
 * postFailureToMain runs a SendFailureRunnable on the main thread.
 */
package com.google.android.clockwork.home.tiles.providers.commute;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.Optional;

import com.google.android.clockwork.common.api.AutoValue_RpcSpec;
import com.google.android.clockwork.common.api.manager.CapabilityManager$ConnectionStateFilter;
import com.google.android.clockwork.common.gcore.wearable.MessageApiSender;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import unnamed.CommuteRpcs;
import unnamed.CommuteSetupRpcs;
import unnamed.DefaultRpcClient;
import unnamed.PhoneNodeFinder;
import unnamed.RpcClient;
import unnamed.SendFailureRunnable;

import com.google.common.base.Preconditions;

/**
 * {@link SendMessageService} sends RPC requests for the commute tile to the connected phone.
 */
public class SendMessageService extends IntentService {
  private MessageApiSender messageClient;
  private PhoneNodeFinder connectionManager;
  private SharedPreferences preferences;
  public RpcClient rpcClient;

  public SendMessageService() {
    super(SendMessageService.class.getSimpleName());
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    MessageApiSender messageClient =
        GmsWrappers.INSTANCE.get(getApplicationContext()).messageApiSender;
    PhoneNodeFinder connectionManager =
        (PhoneNodeFinder) PhoneNodeFinder.PROVIDER.get(getApplicationContext());
    SharedPreferences preferences =
        HomePrefs.INSTANCE.get(getApplicationContext());
    DefaultRpcClient rpcClient = new DefaultRpcClient(getApplicationContext());
    // checkNotNull makes onCreate throw NullPointerException if any lookup yielded null, so
    // onHandleIntent can use these fields without checks.
    this.messageClient = Preconditions.checkNotNull(messageClient);
    this.connectionManager = (PhoneNodeFinder) Preconditions.checkNotNull(connectionManager);
    this.preferences = (SharedPreferences) Preconditions.checkNotNull(preferences);
    this.rpcClient = (RpcClient) Preconditions.checkNotNull(rpcClient);
  }

  @Override
  protected final void onHandleIntent(Intent intent) {
    if (intent == null) {
      Log.e(SendMessageService.class.getSimpleName(), "Activity started with null intent.");
    } else {
      // Only nodes that are connected right now count. An empty Optional means no phone can take
      // the message, so the failure path runs and nothing is sent.
      Optional<String> connectedNode = connectionManager.findNodeId(
          CapabilityManager$ConnectionStateFilter.ONLY_CONNECTED, CommuteRpcs.PHONE_CAPABILITY);
      if (!connectedNode.isPresent()) {
        postFailureToMain();
        Log.w(SendMessageService.class.getSimpleName(),
            "Cannot send RPC request, phone device not connected.");
        return;
      }

      try {
        // A missing extra reads as 0. Like any value other than 1 or 2, it falls to the default
        // branch, which logs but posts no failure.
        switch (intent.getIntExtra(
            "extra_rpc_request_type", 0)) {
          case 1:
            String phoneNodeId = connectedNode.get();
            messageClient.sendMessage(phoneNodeId, ((AutoValue_RpcSpec) CommuteRpcs.DATA_REQUEST).path,
                MessageApiSender.EMPTY_PAYLOAD);
            break;
          case 2:
            // The flag is written with apply() before the send, so it stays true even when
            // sendMessage then throws.
            preferences.edit().putBoolean("commute_data_setup_requested", true).apply();
            String phoneNodeId2 = connectedNode.get();
            messageClient.sendMessage(phoneNodeId2,
                ((AutoValue_RpcSpec) CommuteSetupRpcs.SETUP_REQUEST).path, MessageApiSender.EMPTY_PAYLOAD);
            break;
          default:
            Log.e(SendMessageService.class.getSimpleName(), "Received unknown RPC type.");
        }
      } catch (IOException e) {
        Log.w(SendMessageService.class.getSimpleName(), "Failed to send RPC request.", e);
        postFailureToMain();
      }
    }
  }

  private final void postFailureToMain() {
    // A Handler bound to the main looper moves the failure callback off the worker thread; each
    // call builds its own Handler and keeps no state between failures.
    new Handler(Looper.getMainLooper()).post(new SendFailureRunnable(this));
  }
}
