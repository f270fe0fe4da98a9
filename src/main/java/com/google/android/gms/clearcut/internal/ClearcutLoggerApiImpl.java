/*
 * Public log and flush entry points that hand work to the Google API client machinery. logEvent
 * wraps the builder in a method object, queues it as call type 2, and returns that same object as
 * the pending result. flush waits on a no-op read for up to 10 units of the caller's TimeUnit. It
 * returns true only if that read finishes in time and false on interrupt, timeout or failure.
 */
package com.google.android.gms.clearcut.internal;

import android.content.Context;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.clearcut.ClearcutLoggerApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ClearcutLoggerApiImpl extends GoogleApi implements ClearcutLoggerApi {

  public ClearcutLoggerApiImpl(Context context) {
    super(context, ClearcutLogger.API, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
  }

  @Override
  public final PendingResult logEvent(ClearcutLogger.LogEventBuilder logEventBuilder) {
    ClearcutLoggerApiImpl$LogEventMethodImpl logEventMethodImpl = new ClearcutLoggerApiImpl$LogEventMethodImpl(logEventBuilder, mWrapper);
    // Queuing is asynchronous, so the returned object may still be pending when the caller gets
    // it.
    super.doNonListenerCall(2, logEventMethodImpl);
    return logEventMethodImpl;
  }

  @Override
  public final boolean flush(TimeUnit timeUnit) {
    try
    {
      // Waits for a no-op call queued behind any pending log calls.
      Tasks.await(doRead(new TaskApiCall() {

        @Override
        protected final void doExecute(Api.AnyClient client, TaskCompletionSource taskcompletionsource)
        {
          taskcompletionsource.setResult(null);
        }
      }), 10L, timeUnit);
      return true;
    }
    catch(InterruptedException interruptedexception)
    {
      // The interrupt flag is restored so that callers up the stack still see it.
      Thread.currentThread().interrupt();
      return false;
    }
    catch(TimeoutException timeoutexception)
    {
      return false;
    }
    catch(ExecutionException executionexception)
    {
      return false;
    }
  }
}
