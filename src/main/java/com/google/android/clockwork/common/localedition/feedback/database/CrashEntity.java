/*
 * Holds one crash row as public fields; CrashDao_Impl binds each field to its column by position
 * and stores messagesToRemove as JSON text.
 */
package com.google.android.clockwork.common.localedition.feedback.database;

import java.util.List;

public final class CrashEntity {
  public int uid;

  public String exceptionClassName;

  public String throwFileName;

  public int throwLineNumber;

  public String throwClassName;

  public String throwMethodName;

  public List messagesToRemove;

  public String stackTrace;

  public String stackTraceHash;

  public long timestamp;
}
