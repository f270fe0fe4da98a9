/*
 * Forwards each logger call to the shared CwEventLogger instance, looked up on every call through
 * getInstance instead of being cached. This wrapper can therefore be built before that instance is
 * set, and it follows any later replacement. Any call made while the instance is unset throws
 * NullPointerException from the precondition check.
 */
package com.google.android.clockwork.common.logging;

import android.content.Context;

import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.common.logging.Cw$CwCounterDimensions;
import com.google.common.logging.Cw$CwEvent$CwNodeType;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Implementation of {@link CwEventLogger} that delegates all calls
 * to the actual {@link CwEventLogger} instance.
 */
public final class ForwardingCwEventLogger extends CwEventLogger {
  private final Context context;

  public ForwardingCwEventLogger(Context context) {
    // Keeps the application context rather than the caller's own, so holding this wrapper does not
    // keep that narrower context alive.
    this.context = context.getApplicationContext();
  }

  @Override
  public void setNodeType(Cw$CwEvent$CwNodeType nodeType) {
    // Forwarding matters here because the base setNodeType does nothing.
    getInstance(context).setNodeType(nodeType);
  }

  @Override
  public boolean isLoggingEnabled() {
    return CwEventLogger.getInstance(context).isLoggingEnabled();
  }

  @Override
  public void logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(
      GeneratedMessageLite.Builder body) {
    // Passes the builder through unchanged; the instance decides how it is sent.
    getInstance(context)
        .logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(body);
  }

  @Override
  public void logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQ3ET1MOQB5DPQ4ATJ5DPQ76923DHKMARJK8LR6ARJK4HA7IS357CKLC___0(
      GeneratedMessageLite.Builder body, CwClientEvents$ClientEvent$Type type) {
    getInstance(context)
        .logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQ3ET1MOQB5DPQ4ATJ5DPQ76923DHKMARJK8LR6ARJK4HA7IS357CKLC___0(body, type);
  }

  @Override
  public void incrementCounter(ClearcutCounter counter) {
    getInstance(context).incrementCounter(counter);
  }

  @Override
  public void incrementCounter(ClearcutCounter counter, Cw$CwCounterDimensions dimensions) {
    getInstance(context).incrementCounter(counter, dimensions);
  }

  @Override
  public void incrementCounter(CommonCounter counter) {
    getInstance(context).incrementCounter(counter);
  }

  @Override
  public void incrementHistogram(
      HistogramCounter histogramCounter, final int bucket, final int count) {

    getInstance(context).incrementHistogram(histogramCounter, bucket, count);
  }

  @Override
  public CwTimer newTimer(TimerCounter timer) {
    // The timer comes from the underlying logger, so stopping it records through that logger.
    return getInstance(context).newTimer(timer);
  }

  @Override
  public void flushCounters() {
    // Flush behaviour, asynchronous here and synchronous below, is left entirely to the instance.
    getInstance(context).flushCounters();
  }

  @Override
  public void flushCountersSync() {
    getInstance(context).flushCountersSync();
  }
}
