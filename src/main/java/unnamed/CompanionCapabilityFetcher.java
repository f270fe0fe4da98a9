/*
 * Looks up a companion node for the remote intent capability by blocking on the node client's
 * lookup future.
 */
package unnamed;

import java.time.Duration;

import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Shared helper class for searching for Companion Node and retrieve Capability information */
public final class CompanionCapabilityFetcher {
  private static final Duration timeout = Duration.ofSeconds(15L);

  public final Shim nodeClient;

  public CompanionCapabilityFetcher(Shim nodeClient) {
    this.nodeClient = nodeClient;
  }

  @Deprecated
  public final String getCompanionCapability() {
    // Waits at most 15 seconds and returns the first element the set's iterator yields, or null
    // when the set is empty, the wait times out, or the future fails or is interrupted.
    try {
      Set nodes =
          (Set) nodeClient.fetchPrefix("handle_remote_intent")
          .get(timeout.toMillis(), TimeUnit.MILLISECONDS);
      return !nodes.isEmpty() ? (String) nodes.iterator().next() : null;
    } catch (ExecutionException | InterruptedException | TimeoutException e) {
      LogUtil.warnWithThrowable("CompanionNode", e, "Failed to get capability");
      return null;
    }
  }
}
