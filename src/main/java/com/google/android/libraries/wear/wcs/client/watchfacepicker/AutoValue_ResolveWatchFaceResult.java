/*
 * Immutable implementation that stores the resolved list and status and builds equality and
 * hashing from both. The list must not be null, and equality accepts any ResolveWatchFaceResult,
 * compared through its accessors.
 */
package com.google.android.libraries.wear.wcs.client.watchfacepicker;

import com.google.common.collect.ImmutableList;

import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;


// AutoValue Processor

final class AutoValue_ResolveWatchFaceResult extends ResolveWatchFaceResult {

  private final ImmutableList<WatchFaceInfo> watchFaceInfoList;

  private final int resolveStatus;

  public AutoValue_ResolveWatchFaceResult(
      ImmutableList<WatchFaceInfo> watchFaceInfoList,
      int resolveStatus) {
    // A null list is rejected here, so the accessors, equals and hashCode can use it without
    // checks.
    if (watchFaceInfoList == null) {
      throw new NullPointerException("Null watchFaceInfoList");
    }
    this.watchFaceInfoList = watchFaceInfoList;
    this.resolveStatus = resolveStatus;
  }

  @Override
  public ImmutableList<WatchFaceInfo> watchFaceInfoList() {
    return watchFaceInfoList;
  }

  @Override
  public int resolveStatus() {
    return resolveStatus;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Testing against the abstract type lets an instance equal another implementation with the
    // same list and status.
    if (o instanceof ResolveWatchFaceResult) {
      ResolveWatchFaceResult that = (ResolveWatchFaceResult) o;
      return this.watchFaceInfoList.equals(that.watchFaceInfoList())
           && (this.resolveStatus == that.resolveStatus());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For a list hash L and status s, the result is ((1*1000003) ^ L) * 1000003 ^ s, with int
    // overflow wrapping silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= watchFaceInfoList.hashCode();
    h$ *= 1000003;
    h$ ^= resolveStatus;
    return h$;
  }

}
