/*
 * Holds the flag that records whether stream updates are paused and writes it out when state is
 * dumped. A static helper counts an adapter's items.
 */
package com.google.android.clockwork.home.module.stream;

import android.support.v7.widget.RecyclerView;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;

/** Holds whether stream updates are paused. */
public final class StreamUpdateHelper implements Dumpable {

  public boolean paused;

  // Dumpable

  @Override
  public void dumpState(IndentingPrintWriter pw, boolean verbose) {
    pw.printPair("paused", paused);
    pw.print("\n");
  }

  static int getRawNumItems(RecyclerView.Adapter adapter) {
    // A StreamAdapter reports its raw count through its listener; any other adapter uses
    // getItemCount.
    if (adapter instanceof StreamAdapter) {
      StreamAdapter streamAdapter = (StreamAdapter) adapter;
      return streamAdapter.adapterListener.getRawItemCount();
    }
    return adapter.getItemCount();
  }
}
