/*
 * Fetches the consent on a background thread and hands it to a consumer in the post-execute
 * callback, retrying failed fetches with capped, randomized exponential backoff. Each retry is a
 * fresh task built from the same fetcher, supplier, random source and handler, with the attempt
 * count raised by one, and it is posted to the main looper after the delay. The handler receives a
 * single value per chain: either the fetched consent, or UNKNOWN once the retry config allows no
 * more attempts.
 */
package com.google.android.clockwork.common.logging.consentdataitem;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.concurrent.CwTaskName;
import com.google.android.clockwork.common.concurrent.RetryConfig;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.logging.policy.ReportingConsent;
import com.google.android.clockwork.common.os.BuildUtils;
import com.google.android.clockwork.common.reactive.Functions$Consumer;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.io.IOException;
import java.util.Random;

/** Task to fetch the usage reporting consent. */
public final class UsageReportingConsentFetchTask
    extends CwAsyncTask<Void, Void, UsageReportingConsentFetchTask$Result> {

  private static final String TAG = "ConsentFetchTask";
  public final CwTaskName name;
  public final ConsentDataItemFetcher fetcher;
  public final Supplier<RetryConfig> retryConfigSupplier;
  public final Functions$Consumer<ReportingConsent> resultHandler;

  /**
   * Number of fetches already made by earlier tasks in this retry chain; it is zero when the
   * public constructor is used.
   */
  public final int attemptsSoFar;
  public final Random randomForBackoff;

  public UsageReportingConsentFetchTask(
      String name,
      DataApiReader dataApiReader,
      Supplier<RetryConfig> retryConfigSupplier,
      Functions$Consumer<ReportingConsent> resultHandler) {
    // Starts a new chain at attempt zero with a fresh Random for backoff jitter.
    this(
        new CwTaskName(name),
        new ConsentDataItemFetcher(dataApiReader),
        retryConfigSupplier,
        new Random(),
        0,
        resultHandler);
  }

  UsageReportingConsentFetchTask(
      CwTaskName name,
      ConsentDataItemFetcher fetcher,
      Supplier<RetryConfig> retryConfigSupplier,
      Random randomForBackoff,
      int attemptsSoFar,
      Functions$Consumer<ReportingConsent> resultHandler) {
    super(name);
    this.name = Preconditions.checkNotNull(name);
    this.fetcher = Preconditions.checkNotNull(fetcher);
    this.randomForBackoff = Preconditions.checkNotNull(randomForBackoff);
    this.resultHandler = Preconditions.checkNotNull(resultHandler);
    this.retryConfigSupplier = Preconditions.checkNotNull(retryConfigSupplier);
    this.attemptsSoFar = attemptsSoFar;
  }

  private UsageReportingConsentFetchTask$Result fetchConsentResult() {
    UsageReportingConsentFetchTask$Result result;
    // The config is read anew from the supplier on each attempt; when attempts are used up, no
    // fetch is made and UNKNOWN is returned directly.
    if (!retryConfigSupplier.get().shouldRetry(attemptsSoFar)) {
      result = new UsageReportingConsentFetchTask$Result(ReportingConsent.UNKNOWN);
    } else {
      try {
        result = new UsageReportingConsentFetchTask$Result(fetcher.getReportingConsentSync());
      } catch (IOException ex) {
        Log.w(TAG, String.format("Failed to load consent after %s attempts.", attemptsSoFar + 1));
        // Null marks the failure so that onPostExecute decides on a retry; any other consent value
        // ends the chain.
        result = new UsageReportingConsentFetchTask$Result(null);
      }
    }
    return result;
  }

  @Override
  protected final UsageReportingConsentFetchTask$Result doInBackground(Void... unused) {
    return fetchConsentResult();
  }

  @Override
  protected final void onPostExecute(UsageReportingConsentFetchTask$Result result) {
    ReportingConsent consent = result.consent;
    if (consent != null) {
      resultHandler.consume(consent);
    } else {
      RetryConfig config = retryConfigSupplier.get();
      // The next attempt's number is what gets checked; for example, with attemptsSoFar at 2, the
      // config decides whether attempt 3 may run.
      if (config.shouldRetry(attemptsSoFar + 1)) {
        int attemptNumber = attemptsSoFar + 1;
        Preconditions.checkArgument(attemptNumber > 0);
        Preconditions.checkArgument(
            BuildUtils.IS_USER_BUILD || config.shouldRetry(attemptNumber),
            "getRetryDelayMs called without checking shouldScheduleRetry");
        // Exponential backoff capped at maxDelayMs, randomly reduced by up to the fuzz fraction.
        double maxDelay =
            Math.min(
                config.maxDelayMs,
                Math.pow(config.multiplier, attemptNumber - 1) * config.initialDelayMs);
        // With multiplier 2, initialDelayMs 1000, maxDelayMs 60000, fuzz 0.5 and attemptNumber 3,
        // maxDelay is min(60000, 4000) = 4000 and minDelay is 2000, so the delay falls between
        // 2000 and 4000 ms.
        double minDelay = (1.0F - config.fuzz) * maxDelay;
        long delay =
            Math.round(minDelay + randomForBackoff.nextFloat() * (maxDelay - minDelay));
        Log.i(TAG,
            String.format("Retrying data item load in %s ms. Retry #%s", delay, attemptsSoFar + 1));
        // The retry is posted on the main looper, so the new task is submitted from the main
        // thread after the delay rather than from this callback.
        new Handler(Looper.getMainLooper())
            .postDelayed(
                new Runnable() {
                  @Override
                  public void run() {
                    // The same fetcher, random source and handler are reused, so all attempts
                    // share that state and report to one consumer.
                    new UsageReportingConsentFetchTask(
                        name,
                        fetcher,
                        retryConfigSupplier,
                        randomForBackoff,
                        attemptsSoFar + 1,
                        resultHandler)
                        .submitBackground();
                  }
                },
                delay);
      } else {
        // Once retries are used up, the failure is reported as UNKNOWN, so the handler still gets
        // a value.
        resultHandler.consume(ReportingConsent.UNKNOWN);
      }
    }
  }
}
