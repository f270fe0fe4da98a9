/*
 * Runs one consent load through CwAsyncTask, then in onPostExecute either delivers the result to
 * the callback or schedules another attempt. A state other than UNKNOWN is delivered at once. An
 * UNKNOWN result is retried while the retry config allows attempt + 1, by posting a
 * ConsentRetryTask built from this task to the main looper after a jittered exponential delay.
 * Once retries are not allowed, UNKNOWN is delivered. Each instance handles one attempt number,
 * and the convenience constructor starts at 0.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.concurrent.RetryConfig;
import com.google.android.clockwork.common.os.BuildUtils;
import javax.inject.Provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.common.concurrent.CwTaskName;
import com.google.common.base.Preconditions;
import java.io.IOException;
import java.util.Random;

public final class ConsentFetchTask extends CwAsyncTask {
   public final CwTaskName executor;
   public final ConsentDataItemFetcher fetcher;
   public final Random random;
   public final ValueCallback2 callback;
   public final Supplier configSupplier;
   public final int attempt;

   public ConsentFetchTask(CwTaskName executor, ConsentDataItemFetcher fetcher, Supplier configSupplier, Random random, int attempt, ValueCallback2 callback) {
      super(executor);
      Preconditions.checkNotNull(executor);
      this.executor = executor;
      Preconditions.checkNotNull(fetcher);
      this.fetcher = fetcher;
      Preconditions.checkNotNull(random);
      this.random = random;
      Preconditions.checkNotNull(callback);
      this.callback = callback;
      Preconditions.checkNotNull(configSupplier);
      this.configSupplier = configSupplier;
      this.attempt = attempt;
   }

   /**
    * First-attempt entry point. It builds the fetcher from the Context argument and
    * ConsentFetcher's shared instance, uses the Provider argument as the fetcher's watch flag, and
    * creates a fresh Random.
    */
   public ConsentFetchTask(String executorName, DataItemReader dataItemClient, ByteArrayPredicate consentStatusProvider, Supplier consentCallback, ValueCallback2 active, Context fetcher, Provider random) {
      this(new CwTaskName(executorName), new ConsentDataItemFetcher(fetcher, dataItemClient, consentStatusProvider, ConsentFetcher.getInstance(fetcher), random), consentCallback, new Random(), 0, active);
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      ConsentState consentState;
      // An attempt the config no longer allows ends as UNKNOWN without calling the fetcher, so
      // onPostExecute handles it like a failed load.
      if (!((RetryConfig)this.configSupplier.get()).shouldRetry(this.attempt)) {
         consentState = ConsentState.UNKNOWN;
         return consentState;
      }

      try {
         consentState = this.fetcher.load();
         return consentState;
      } catch (IOException e) {
         // An I/O failure becomes UNKNOWN, so it goes through the same retry decision as an
         // unknown consent.
         LogUtil.warn("ConsentFetchTask", "Failed to load consent after " + (this.attempt + 1) + " attempts.");
         return ConsentState.UNKNOWN;
      }
   }

   @Override
   protected final void onPostExecute(Object state) {
      ConsentState state2 = (ConsentState) state;
      if (state2 == ConsentState.UNKNOWN) {
         RetryConfig retryPolicy = (RetryConfig)this.configSupplier.get();
         // The number of the next attempt must be allowed; while it is not, UNKNOWN is final.
         if (retryPolicy.shouldRetry(this.attempt + 1)) {
            int retry = this.attempt + 1;
            Random random = this.random;
            boolean retryAllowed = false;
            // The retry number must be positive. Non-user builds confirm shouldRetry again before
            // computing the delay, while user builds skip that second check.
            Preconditions.checkArgument(retry > 0);
            if (!BuildUtils.IS_USER_BUILD) {
               if (retryPolicy.shouldRetry(retry)) {
                  retryAllowed = true;
               }
            } else {
               retryAllowed = true;
            }
            Preconditions.checkArgument(retryAllowed, "getRetryDelayMs called without checking shouldScheduleRetry");
            // Exponential backoff capped at the maximum delay, then jittered into [delay * (1 - fuzz), delay].
            double maxDelay = retryPolicy.maxDelayMs;
            double multiplier = retryPolicy.multiplier;
            // The exponent is retry - 1, so the first retry waits exactly the initial delay,
            // because multiplier^0 is 1.
            retry--;
            double growth = Math.pow(multiplier, retry);
            double baseDelay = retryPolicy.initialDelayMs;
            // With base 1000 ms, multiplier 2 and retry 3, growth is 2^2 = 4 and delay is 4000 ms
            // unless the maximum is lower. With fuzz 0.5 the posted delay then falls in [2000, 4000].
            double delay = Math.min(maxDelay, growth * baseDelay);
            float jitterFactor = retryPolicy.fuzz;
            double minDelay = (1 - jitterFactor) * delay;
            // nextFloat lies in [0, 1), so before rounding the delay is at least minDelay and
            // below delay. A fuzz of 0 makes minDelay equal delay and removes the jitter.
            double jitter = random.nextFloat();
            long delayMs = Math.round(minDelay + jitter * (delay - minDelay));
            LogUtil.info("ConsentFetchTask", "Retrying data item load in " + delayMs + " ms. Retry #" + (this.attempt + 1));
            (new Handler(Looper.getMainLooper())).postDelayed(new ConsentRetryTask(this), delayMs);
         } else {
            // Retries are exhausted, so the caller receives UNKNOWN as the final answer.
            this.callback.accept(ConsentState.UNKNOWN);
         }

      } else {
         // Any state other than UNKNOWN is final and is delivered without a retry.
         this.callback.accept(state2);
      }
   }
}
