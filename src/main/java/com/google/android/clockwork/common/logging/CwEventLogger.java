package com.google.android.clockwork.common.logging;

import android.content.Context;

import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwCounterDimensions;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwEvent$CwNodeType;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A singleton for logging events to Clearcut.
 */
public abstract class CwEventLogger {
  /**
   * Volatile so an instance set on one thread is seen by getInstance on others. It must be set
   * before any call goes through getInstance.
   */
  public static volatile CwEventLogger instance;

  public abstract void flushCounters();

  /**
   * Blocking counterpart of flushCounters.
   */
  public abstract void flushCountersSync();

  public abstract boolean isLoggingEnabled();

  /** Sets the node type later events carry; loggers that stamp no node type ignore it. */
  public void setNodeType(Cw$CwEvent$CwNodeType nodeType) {}

  public abstract void logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(GeneratedMessageLite.Builder builder);

  public abstract void logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQ3ET1MOQB5DPQ4ATJ5DPQ76923DHKMARJK8LR6ARJK4HA7IS357CKLC___0(GeneratedMessageLite.Builder builder, CwClientEvents$ClientEvent$Type event);

  public void logEvent(Cw$CwEvent$Builder builder) {
    logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(builder);
  }

  public abstract void incrementCounter(ClearcutCounter counter);

  public abstract void incrementCounter(ClearcutCounter counter, Cw$CwCounterDimensions dimensions);

  public abstract void incrementCounter(CommonCounter counter);

  /**
   * Increments a histogram counter
   * @param histogramCounter The counter to increment
   * @param bucket The bucket instance to increment by
   * @param count The count to increment by
   */
  public abstract void incrementHistogram(
      HistogramCounter histogramCounter, final int bucket, final int count);

  /**
   * Creates a new timer for this counter.
   * @param timer the counter matching this timer
   * @return The new timer
   */
  public abstract CwTimer newTimer(TimerCounter timer);

  /**
   * The context is only null-checked. It does not choose which logger is returned.
   */
  public static CwEventLogger getInstance(Context context) {
    Preconditions.checkNotNull(context);
    return (CwEventLogger) Preconditions.checkNotNull(instance);
  }
}
