/*
 * Tracks subscribers that want companion connection status and turns the nodes reported for the
 * handle_remote_intent capability into a connection type and an enablement value for each of them.
 * The first subscribe starts a retried setup task, and CapabilityListenerCallback queries the
 * capability again once that task succeeds. Every subscribe also queries the capability at once,
 * and CapabilityInfoListener and IntentErrorHandler handle that query's outcome.
 * updateCapableNodes classifies a node set and pushes a newly built CompanionConnectionInfo to
 * each subscriber's callback, while onCapabilityChanged hands its work to the UI executor.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.wearable.CapabilityInfo;

import com.google.android.gms.wearable.CapabilityClient;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.inject.Provider;
import android.net.Uri;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.gms.wearable.internal.NodeParcelable;

import java.time.Duration;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ConnStatusController implements AmbientListener2, CapabilityClient.OnCapabilityChangedListener {
  public final CapabilityClient nodeClient;
  private final Provider platformSetting;
  private final ExecutorProvider executors;
  private static final Duration TIMEOUT;
  private static final BackoffPolicy RETRY_POLICY;
  public static final Uri HANDLE_INTENT_URI;
  /**
   * A CopyOnWriteArraySet, so updateCapableNodes iterates a snapshot; subscribe or unsubscribe
   * during a notification neither throws nor changes that pass, and adding the same handle twice
   * keeps one entry.
   */
  private final Set subscribers;

  @Override
  public final void subscribe(MultiTargetHolder handle) {
    // The emptiness check comes before the add, so only the first subscriber, or the first after
    // the set has emptied, starts the retried setup task.
    if (this.subscribers.isEmpty()) {
      ListenableFuture mainTask = RetryingFutures.retry(new DependencyProvider(this, 12), RETRY_POLICY, ResultPredicate.URI_EXCEPTION, this.executors.getScheduledExecutor());
      // The callback runs on the direct executor, that is on whichever thread completes the
      // future.
      mainTask.addListener(new CapabilityListenerCallback(this, mainTask), MoreExecutors.directExecutor());
    }
    this.subscribers.add(handle);
    // Each subscribe queries the capability immediately, so a new subscriber does not wait for the
    // setup task to finish.
    this.registerCapabilityCallback();
  }

  @Override
  public final void unsubscribe(MultiTargetHolder handle) {
    // An unknown handle only logs a warning; the set and the listener registration stay unchanged.
    if (!this.subscribers.contains(handle)) {
      LogUtil.warn("ConnStatusController",
          "Listener unsubscribed has not been subscribed to.");
    } else {
      this.subscribers.remove(handle);
      if (this.subscribers.isEmpty()) {
        // When the last subscriber leaves, nodeClient.removeListener is called with this controller.
        this.nodeClient.removeListener(this);
      }
    }
  }

  public final void registerCapabilityCallback() {
    // Filter 1 is CapabilityClient.FILTER_REACHABLE, so only reachable nodes offering
    // handle_remote_intent are returned.
    Task getAllCapabilityTask = this.nodeClient.getCapability("handle_remote_intent", 1);
    getAllCapabilityTask.addOnSuccessListener(new CapabilityInfoListener(this, 0));
    getAllCapabilityTask.addOnFailureListener(IntentErrorHandler.CONNECTION_STATUS);
  }

  public final void updateCapableNodes(Set newNodes) {
    String nodesText = "";
    String tag = "ConnStatusController";
    // A null set is still accepted: it logs an empty string and ends in state 0, which sends
    // enablement 0 and connection type 0.
    if (newNodes != null) {
      nodesText = newNodes.toString();
    }

    LogUtil.debugFormat(tag, "Update capable nodes: %s", nodesText);

    // state is 0 for a null set, 2 once a node is nearby, 3 if some node had hops below
    // Integer.MAX_VALUE, and 1 otherwise, including an empty set.
    byte state;
    label66: {
      if (newNodes == null) {
        state = 0;
      } else if (newNodes.isEmpty()) {
        state = 1;
      } else {
        byte uncertainNodes = 0;

        for (Object n : newNodes) {
          NodeParcelable candidate = (NodeParcelable) n;

          // When the setting is 2, nodes that are not nearby are logged and skipped.
          if (((Integer) this.platformSetting.get()).intValue() == 2) {
            if (!candidate.isNearby) {
              LogUtil.wtf("ConnStatusController", "The watch is connected with iOS companion through another node.");
              continue;
            }
          }

          NodeParcelable node = candidate;

          // The first nearby node ends the scan, whatever earlier nodes set.
          if (node.isNearby) {
            state = 2;
            break label66;
          }

          // Sets the flag when hops is below Integer.MAX_VALUE: nodes with hops of 5 and
          // Integer.MAX_VALUE give state 3; Integer.MAX_VALUE alone gives 1.
          uncertainNodes = ((byte) (uncertainNodes | (node.hops < Integer.MAX_VALUE ? 0 : 1) ^ 1));
        }

        // Example: a node with hops 3 that is not nearby, followed by a nearby node, gives state
        // 2; the hops-3 node alone gives state 3.
        state = (byte) (uncertainNodes != 0 ? 3: 1);
      }
    }

    byte newEnablement;
    // State 1 maps to enablement 1, states 2 and 3 map to enablement 2, and anything else maps to
    // 0; the connection type below keeps the state number.
    switch (state) {
      case 1:
        newEnablement = 1;
        break;
      case 2:
      case 3:
        newEnablement = 2;
        break;
      default:
        newEnablement = 0;
    }

    MultiTargetHolder controller;
    for (Object subscriber : this.subscribers) {
      controller = (MultiTargetHolder) subscriber;
      // Field a must hold a ConnectionInfoCallback, or the cast throws ClassCastException and the
      // subscribers after it get no update.
      Object target = controller.a;

      ConnectionInfoCallback callback = (ConnectionInfoCallback) target;
      // A new builder per subscriber, so no CompanionConnectionInfo instance is shared between
      // callbacks.
      JankConfigurationsBuilder infoBuilder = CompanionConnectionInfo.newBuilder();

      int enablement;
      switch (newEnablement) {
        case 1:
          enablement = 1;
          break;
        case 2:
          enablement = 2;
          break;
        default:
          enablement = 0;
      }

      infoBuilder.enablement(enablement);

      int connectionType;
      switch (state) {
        case 1:
          connectionType = 1;
          break;
        case 2:
          connectionType = 2;
          break;
        case 3:
          connectionType = 3;
          break;
        default:
          connectionType = 0;
      }

      infoBuilder.setConnectionType(connectionType);

      callback.accept(infoBuilder.buildConnection());
    }
  }

  @Override
  public final void onCapabilityChanged(CapabilityInfo capabilityInfo) {
    // Only schedules work on the UI executor, so the capability callback's thread returns at once.
    this.executors.getUiExecutor().execute(new NamedRunnable("ConnStatusController#onCapabilityChanged", new DeferredAction3(this, capabilityInfo, 17)));
  }

  public ConnStatusController(CapabilityClient nodeClient, Provider platformSetting, ExecutorProvider executors) {
    this.subscribers = new CopyOnWriteArraySet();
    this.nodeClient = nodeClient;
    this.platformSetting = platformSetting;
    this.executors = executors;
  }

  static {
    Duration timeout = Duration.ofSeconds(2L);
    TIMEOUT = timeout;
    // RETRY_POLICY is built from TIMEOUT, so it must be assigned after it; changing TIMEOUT also
    // changes the retry timing.
    BackoffPolicy retryPolicy = BackoffPolicy.exponential(TIMEOUT, 3.0D, 6);
    RETRY_POLICY = retryPolicy;
    Uri.Builder uriBuilder = new Uri.Builder();
    Uri uri = uriBuilder.scheme("wear").authority("*").path("handle_remote_intent").build();
    HANDLE_INTENT_URI = uri;
  }
}
