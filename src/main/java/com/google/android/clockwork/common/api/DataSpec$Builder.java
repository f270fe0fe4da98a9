/*
 * Abstract builder contract for DataSpec, with setters for the two flags, the sync schedule and
 * the reader and writer lists. build returns the finished DataSpec. No setter for path or
 * payloadType is declared here.
 */
package com.google.android.clockwork.common.api;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;

public abstract class DataSpec$Builder {

  public abstract void setIsPathPrefix(boolean isPathPrefix);

  public abstract void setAutoSyncSchedule(DataApi$AutoSyncSchedule autoSyncSchedule);

  public abstract void setIsOnDemandRefreshSupported(boolean isOnDemandRefreshSupported);

  public abstract void setReaders(App... readers);

  public abstract void setWriters(App... writers);

  public abstract DataSpec build();
}
