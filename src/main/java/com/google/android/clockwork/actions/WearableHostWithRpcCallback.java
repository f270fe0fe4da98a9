package com.google.android.clockwork.actions;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses a {@link WearableHost} to make RPCs between the host and remote
 * device. Each feature gets its own instance of this object by calling {@link
 * #getInstance(Context, String)}.
 *
 * <p>RPC callbacks must implement {@link RpcWithCallbackListener}. For example:
 *
 * <pre class="prettyprint">
 * instance.setRpcResultProvider(new RpcWithCallbackListener() {
 *   public void onRpcReceived(MessageEvent messageEvent,
 *       ResultCallback callback) {
 *     DataMap dataMap = DataMap.fromByteArray(messageEvent.getData());
 *     ...
 *     if (success) {
 *       DataMap data = new DataMap();
 *       ...
 *       if (callback != null) {
 *         callback.onResult(data);
 *       }
 *     }
 *   }
 * });
 * </pre>
 */
public final class WearableHostWithRpcCallback implements MessageApi.MessageListener {
  /**
   * Returns an instance of WearableHostWithRpcCallback for featureTag, which should be a unique
   * identifier for the feature.
   */
  public static WearableHostWithRpcCallback getInstance(Context context, String featureTag) {
    // The feature map is created once, on first use, by WearableHostWithRpcCallback$1.
    WearableHostWithRpcCallback$WearableHostFeatureMap wearableHostFeatureMap =
        (WearableHostWithRpcCallback$WearableHostFeatureMap) INSTANCE.get(context);
    return wearableHostFeatureMap.getForFeature(featureTag);
  }

  /**
   * Process incoming RPC's and send out results.
   */
  private RpcWithCallbackListener resultListener;

  /**
   * The underlying {@link WearableHost}.
   */
  public final WearableHost wearableHost;
  public final String featureTag;

  /**
   * Outstanding RPC's.
   */
  private final Object callbacksLock = new Object();
  /**
   * Maps an invocation id to the caller's callback until a reply, a send failure or the timeout
   * removes it.
   */
  private final SimpleArrayMap<String, ResultCallback> callbacks = new SimpleArrayMap<>();
  /**
   * Data listeners registered through DataListenerRegistration, guarded by dataListenersLock.
   */
  public final Object dataListenersLock = new Object();
  public final List dataListeners = new ArrayList();

  private final Object lock = new Object();
  private final PowerManager.WakeLock wakeLock;
  private final Handler handler;
  /**
   * Starts at -1 so the first id created is "0".
   */
  private int nextInvocationId = -1;

  private static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(
          new WearableHostWithRpcCallback$1(),
          "HostWithRpcCallback");

  /**
   * Error code: sending the RPC failed.
   */
  public static final int ERROR_IMMEDIATE = 0;

  /**
   * Error code: no result arrived before the timeout.
   */
  public static final int ERROR_TIMEOUT = 1;
  /**
   * Each RPC sent with a callback gets one timeout of this length, posted on the main-thread
   * handler.
   */
  private static final int RPC_TIMEOUT_MS = 5000;

  /**
   * Translates codes like {@link #ERROR_IMMEDIATE} into nice strings.
   */
  public static String translateErrorCode(int errorCode) {
    // Any code other than 0 or 1, including the -1 success marker used by sendResult, maps to "No
    // error".
    switch (errorCode) {
      case ERROR_IMMEDIATE:
        return "Send RPC failed";
      case ERROR_TIMEOUT:
        return "Timeout";
      default:
        return "No error";
    }
  }

  WearableHostWithRpcCallback(
      String featureTag, PowerManager powerManager, WearableHost wearableHost, Handler handler) {
    this.featureTag = (String) Preconditions.checkNotNull(featureTag);
    String valueOf = String.valueOf(this.featureTag);
    // The tag is "RpcReceived-" followed by the feature
    // tag, e.g. "RpcReceived-alarm".
    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, valueOf.length() != 0 ? "RpcReceived-".concat(valueOf) : new String("RpcReceived-"));
    this.wearableHost = wearableHost;
    this.handler = (Handler) Preconditions.checkNotNull(handler);
  }

  /**
   * See the example of {@link RpcWithCallbackListener}.
   */
  public final WearableHostWithRpcCallback setRpcResultProvider(RpcWithCallbackListener listener) {
    // Only one listener is kept, so a later call replaces the earlier one.
    if (resultListener != null) {
      Log.d("HostWithRpcCallback", "Overriding old result listener");
    }
    this.resultListener = listener;
    return this;
  }

  /**
   * Sends an RPC to a specific node.
   *
   * <p>If callback is non-null, it will be invoked with errors or results. If callback is null, no
   * results or errors will be reported, the send is fire-and-forget.
   *
   * @param callback to get results from the RPC.
   */
  public final void sendRpc(
      String nodeId, DataMap sendData, String path, final ResultCallback callback) {
    String invocationId = null;
    if (callback != null) {
      // The callback is stored before the timeout is posted and before the message is sent, so an
      // immediate failure or a fast reply always finds it.
      invocationId = createInvocationId();
      synchronized (callbacksLock) {
        callbacks.put(invocationId, callback);
      }
      // The timeout always fires. If the callback was already removed, sendResult only logs at
      // debug level.
      handler.postDelayed(new WearableHostWithRpcCallback$3(this, invocationId), RPC_TIMEOUT_MS);
      // This writes into the caller's DataMap, so the id travels in the payload and the receiver
      // can echo it back.
      sendData.putString("com.google.android.clockwork.actions.RpcWithCallback.invocation_id",
          invocationId);
    }
    // For fire-and-forget sends the id is null, so a send failure is only logged.
    WearableHostWithRpcCallback$SendRpcCallbackWithId pendingCallback =
        new WearableHostWithRpcCallback$SendRpcCallbackWithId(this, invocationId, nodeId);
    String pathWithFeature = WearableHostUtil.pathWithFeature(featureTag, path);
    // Measures the wall-clock milliseconds spent in the sendMessage call.
    long nanos1 = System.currentTimeMillis();
    WearableHost.setCallback(Wearable.MessageApi.sendMessage(
            WearableHost.getSharedClient(),
            nodeId,
            pathWithFeature,
            sendData.toByteArray()),
        pendingCallback);
    long nanos2 = System.currentTimeMillis();
    if (Log.isLoggable("HostWithRpcCallback", Log.DEBUG)) {
      long micros = nanos2 - nanos1;
      Log.d("HostWithRpcCallback", new StringBuilder(39).append("sendMessage took ").append(micros).append("ms").toString());
    }
  }

  /**
   * Same as {@link #sendRpc(String, DataMap, String, ResultCallback)}, sent to every node with the
   * given capability.
   *
   * @param callback to get results from the RPC.
   */
  public final void sendRpcToNodesWithCapability(String capability, final DataMap sendData, final String path,
      final ResultCallback callback) {
    // Sending happens asynchronously once the capability lookup completes.
    getCapability(capability, new WearableHostWithRpcCallback$2(this, capability, sendData, path, callback));
  }

  private final String createInvocationId() {
    synchronized (this.lock) {
      // 46656 is 36^3, so ids are one to three base-36 digits, "0" through "zzz". After "zzz" the
      // counter wraps back to "0".
      this.nextInvocationId = (this.nextInvocationId + 1) % 46656;
      return Integer.toString(this.nextInvocationId, 36);
    }
  }

  public static void getCapability(String capability,
      com.google.android.gms.common.api.ResultCallback<CapabilityApi.GetCapabilityResult> callback) {
    PendingResult<CapabilityApi.GetCapabilityResult> result = Wearable.CapabilityApi.getCapability(
        WearableHost.getSharedClient(), capability, 1);
    result.setResultCallback(callback);
  }

  /**
   * The RPC handler.
   *
   * <p>Results of earlier RPCs are passed to their callbacks; other messages go to the result
   * listener.
   */
  @Override
  public final void onMessageReceived(MessageEvent event) {
    // The wake lock covers only the synchronous handling here. The finally block releases it on
    // every path, including the early return and exceptions.
    wakeLock.acquire();
    try {
      DataMap data = DataMap.fromByteArray(event.getData());
      // Is this a result callback?
      DataMap result = data.getDataMap("com.google.android.clockwork.actions.RpcWithCallback.result");
      // A message carrying the result key is a reply to one of our RPCs. A reply without an
      // invocation id cannot be matched and is dropped.
      if (result != null) {
        String invocationId = data.getString("com.google.android.clockwork.actions.RpcWithCallback.invocation_id");
        if (invocationId == null) {
          return;
        }
        sendResult(invocationId, result, -1);
      } else {
        // It's a received RPC.
        RpcWithCallbackListener listener = resultListener;
        // The listener is read once, so the null check and the call see the same value even if it
        // is replaced concurrently.
        if (listener != null) {
          listener
              .onRpcReceived(event, new WearableHostWithRpcCallback$ResultCallbackSender(this, event));
        }
      }
    } finally {
      wakeLock.release();
    }
  }

  /**
   * Send the result of an RPC.
   *
   * @param invocationId id of the message that caused this result.
   * @param data result data.
   * @param errorCode or -1 if there is no error.
   */
  final void sendResult(String invocationId, DataMap data, int errorCode) {
    if (invocationId == null) {
      return;
    }
    ResultCallback callback;
    // Get and remove happen under one lock. Each callback is therefore invoked at most once, by
    // whichever of reply, send failure or timeout comes first.
    synchronized (callbacksLock) {
      callback = callbacks.get(invocationId);
      callbacks.remove(invocationId);
    }
    if (callback == null) {
      if (Log.isLoggable("HostWithRpcCallback", Log.DEBUG)) {
        String concat = invocationId.length() != 0 ? "couldn't find callback for id:".concat(invocationId) : new String("couldn't find callback for id:");
        Log.d("HostWithRpcCallback", concat);
      }
      return;
    }
    // -1 means success. Any other code goes to onError and the data is ignored.
    if (errorCode == -1) {
      callback.onResult(data);
    } else {
      callback.onError(errorCode);
    }
  }
}
