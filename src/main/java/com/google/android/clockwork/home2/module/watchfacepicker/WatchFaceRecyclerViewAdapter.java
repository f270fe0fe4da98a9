/*
 * Base adapter for a list of watch faces, which must be changed on the main thread. Before faces
 * arrive, or after clear, it is cold: it reports mMinCount items, four, while getFaceAtPosition
 * throws.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class WatchFaceRecyclerViewAdapter extends RecyclerView.Adapter {
  public List mWatches = null;
  public final int mMinCount;

  public WatchFaceRecyclerViewAdapter() {
    this.mMinCount = 4;
  }

  public void setWatchFaces(List<WatchFaceInfo> watches) {
    ThreadUtils.checkOnMainThread();
    int size = watches.size();
    if (size < this.mMinCount) {
      // Too few faces only cause a warning; the list is still used, and an empty one gives zero
      // items.
      Log.w("WFPRecyclerAdapter", new StringBuilder(58).append("Number of faces is less than expected minimum: ").append(size).toString());
    }
    // Copied so later changes to the caller's list do not reach the adapter without a notify.
    this.mWatches = new ArrayList(watches);
    notifyDataSetChanged();
  }

  public void clear() {
    ThreadUtils.checkOnMainThread();
    Log.d("WFPRecyclerAdapter", "clear");
    if (this.mWatches != null) {
      this.mWatches = null;
      notifyDataSetChanged();
    }
  }

  @Override
  public final int getItemCount() {
    return this.mWatches == null ? this.mMinCount : this.mWatches.size();
  }

  protected final boolean isCold() {
    return this.mWatches == null;
  }

  protected final WatchFaceInfo getFaceAtPosition(int position) {
    if (isCold()) {
      throw new UnsupportedOperationException("Cannot get faces during setup");
    }
    return (WatchFaceInfo) this.mWatches.get(position);
  }
}
