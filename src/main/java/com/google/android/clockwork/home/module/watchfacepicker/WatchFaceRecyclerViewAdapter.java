/*
 * Base RecyclerView adapter that holds the watch face list. Until setWatchFaces is called, or
 * after clear, it is cold: it reports minCount placeholder items, and getFaceAtPosition refuses
 * access. Changes to the list must run on the main thread.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class WatchFaceRecyclerViewAdapter extends RecyclerView.Adapter {

  public List watches = null;
  private final int minCount = 4;

  public void setWatchFaces(List list) {
    ThreadUtils.checkOnMainThread();
    // A short list is only warned about and is still accepted.
    if (list.size() < minCount) {
      int size = list.size();
      Log.w("WFPRecyclerAdapter", new StringBuilder(58).append("Number of faces is less than expected minimum: ").append(size).toString());
    }
    // Copied, so later changes to the caller's list do not reach the adapter.
    watches = new ArrayList<>(list);
    notifyDataSetChanged();
  }

  public void clear() {
    ThreadUtils.checkOnMainThread();
    Log.d("WFPRecyclerAdapter", "clear");
    if (watches != null) {
      watches = null;
      notifyDataSetChanged();
    }
  }

  public final int getItemCount() {
    if (watches == null) {
      // While cold, four placeholder rows are shown.
      return minCount;
    }
    return watches.size();
  }

  protected final boolean isCold() {
    return watches == null;
  }

  protected final WatchFaceInfo getFaceAtPosition(int position) {
    if (isCold()) {
      throw new UnsupportedOperationException("Cannot get faces during setup");
    }
    return (WatchFaceInfo) watches.get(position);
  }
}
