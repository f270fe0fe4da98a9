/*
 * Abstract value type describing a data spec: its path, payload class, sync schedule, reader and
 * writer lists, and an optional creator and converters. builder returns an
 * AutoValue_DataSpec$Builder with payloadType already filled. Callers must still set path and the
 * other required values before build, or build throws.
 */
package com.google.android.clockwork.common.api;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

public abstract class DataSpec {

  public abstract String getPath();

  public abstract boolean getIsPathPrefix();

  public abstract Class getPayloadType();

  public abstract DataApi$AutoSyncSchedule getAutoSyncSchedule();

  public abstract boolean getIsOnDemandRefreshSupported();

  public abstract ImmutableList getReaders();

  public abstract ImmutableList getWriters();

  public abstract App getLegacyCreator();

  protected abstract Function getToBytesConverter();

  protected abstract DataSpec$FromBytesConverter getFromBytesConverter();

  public static DataSpec$Builder builder(Class payloadType) {
    AutoValue_DataSpec$Builder builder = new AutoValue_DataSpec$Builder();
    builder.payloadType = payloadType;
    return builder;
  }
}
