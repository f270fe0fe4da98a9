/*
 * Defines the back end that LogUtil forwards to. It covers the verbose, debug, info, warning,
 * error and wtf levels, printf-style overloads, Throwable overloads, and OrNotUser variants gated
 * by LogUtil.isDorNotUser. LogUtilInternalNoGlobalTag and LogUtilInternalWithGlobalTag implement
 * it.
 */
package com.google.android.clockwork.common.logging;

public abstract interface LogUtilInternal {
  public abstract void logD(String tag, String msg);

  public abstract void logDOrNotUser(String tag, String msg);

  /**
   * Takes no tag or message; both shown implementations supply a fixed tag and message themselves.
   */
  public abstract void logDOrNotUser(Throwable throwable);

  public abstract void logE(String tag, String msg);

  public abstract void logV(String tag, String msg);

  public abstract void logW(String tag, String msg);

  public abstract void logD(String tag, String msg, Object... args);

  public abstract void logDOrNotUser(String tag, String msg, Object... args);

  public abstract void logE(String tag, Throwable throwable, String msg);

  public abstract void logV(String tag, String msg, Object... args);

  public abstract void logW(String tag, Throwable throwable, String msg);

  public abstract void logD(String tag, Throwable throwable, String msg);

  public abstract void logI(String tag, String msg);

  public abstract void logWtf(String tag, String msg);

  @Deprecated
  public abstract void pLogDOrNotUser(String tag, String prefix, String msg, Object... args);

  @Deprecated
  public abstract void pLogW(String tag, String prefix, Throwable throwable, String msg, Object... args);

  /**
   * Has no tag parameter, so implementations choose a fixed one.
   */
  @Deprecated
  public abstract void pLogW(String prefix, String msg, Object... args);
}
