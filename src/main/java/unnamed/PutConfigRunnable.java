/*
 * Pushes a connection configuration through the GoogleApiClient held in client.h, retrying until
 * an attempt succeeds. Each attempt waits on a future for the call's task, so run() blocks its
 * thread until success, an interrupt, or all attempts have failed.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.TaskFutures;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.wearable.ConnectionConfiguration;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PutConfigRunnable extends NamedRunnable {
  private final hcj client;
  private final ConnectionConfiguration config;
  
  @Override
  public final void run() {
    boolean succeeded = false;
    // Up to 25 attempts, each waiting up to 15 seconds, so the loop can block for about 375
    // seconds. After an interrupt the flag is restored and the loop stops.
    for (int tries = 0; tries < 25 && !succeeded; tries++) {
      LogUtil.debugLoggableFormat(
          "ConnectConfigRunnable", "Attempt(%s) to put config:%s", tries, config);
      try {
        GoogleApiClient apiClient = client.h;
        // A new call is built for each attempt and enqueued. Its task is then turned into a future
        // so that get() can bound the wait.
        PutConfigCall call = new PutConfigCall(apiClient, config);
        apiClient.enqueue(call);
        TaskFutures.toFuture(CallTasks.toTask(call)).get(15L, TimeUnit.SECONDS);
        succeeded = true;
      } catch (ExecutionException | TimeoutException caught) {
        LogUtil.warnWithThrowable("ConnectConfigRunnable", caught, "putConfig attempt failed");
      } catch (InterruptedException caught) {
        LogUtil.warnWithThrowable("ConnectConfigRunnable", caught, "putConfig attempt failed");
        Thread.currentThread().interrupt();
        return;
      }
    }
  }
  public PutConfigRunnable(hcj client, ConnectionConfiguration config) {
    super("ConnectConfigRunnable");
      this.client = client;
      this.config = config;
    
  }
  
}
