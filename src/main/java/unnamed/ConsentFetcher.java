/*
 * Asks Google Play services, through a GoogleApi client, whether the user has consented to system
 * logging, and maps the answer onto a three-valued ConsentState. One shared instance per context
 * comes from a SingletonProvider. fetchConsent builds a read call that requires the CONSENT
 * feature, blocks on its task and logs the outcome.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApi;
import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.internal.ConsentResponse;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Clientside access to the wearable consent API.
 */
public final class ConsentFetcher {

  private final GoogleApi gmsClient;
  private static final SingletonProvider LOG_CACHE =
          new SingletonProvider(SingletonFactories.CONSENT_FETCHER, "SysLogConsentFetcher");

  public ConsentFetcher(GoogleApi gmsClient) {
    this.gmsClient = gmsClient;
  }

  /**
   * Synchronized so concurrent callers reach the provider one at a time; the cast throws
   * ClassCastException if the provider's factory yields another type.
   */
  public static synchronized ConsentFetcher getInstance(Context context) {
    return (ConsentFetcher) LOG_CACHE.getInstance(context);
  }

  /**
   * Blocks the calling thread in Tasks.await, so it must not run on the main thread; failures of
   * the wait come back as UNKNOWN rather than as exceptions.
   */
  public final ConsentState fetchConsent() {
    GoogleApi gmsClient = this.gmsClient;
    TaskApiCall.Builder callBuilder = TaskApiCall.builder();
    callBuilder.execute = new GmsRemoteCall(6);
    callBuilder.features = new Feature[]{WearableFeatures.CONSENT};
    // doRead returns a Task at once; the blocking wait happens below.
    Task apiTask = gmsClient.doRead(callBuilder.build());
    try {
      ResultHolder consentBundle = (ResultHolder) Tasks.await(apiTask);
      // A null result and a response with hasConsent unset both count as no consent available.
      if (consentBundle != null && ((ConsentResponse) consentBundle.payload).hasConsent) {
          boolean consentResult = ((ConsentResponse) consentBundle.payload).consent;
          LogUtil
                  .debugLoggableFormat(
                          "SysLogConsentFetcher",
                          "Fetched the consent status for system logging from GMS consent client: %s",
                          consentResult
                  );
          // A stored true maps to CONSENTED and false to DECLINED.
          return consentResult ? ConsentState.CONSENTED : ConsentState.DECLINED;
      }

      LogUtil.debugLoggable("SysLogConsentFetcher", "No consent available");
      return ConsentState.UNKNOWN;
    } catch (ExecutionException | InterruptedException | CancellationException e) {
      // Task failure, interruption and cancellation all give UNKNOWN, the same value as having no
      // stored consent.
      LogUtil.errorWithThrowable("SysLogConsentFetcher", e, "Failed get consent info");
      return ConsentState.UNKNOWN;
    }
  }
}
