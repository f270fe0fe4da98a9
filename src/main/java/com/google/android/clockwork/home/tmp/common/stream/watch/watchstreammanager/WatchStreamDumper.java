/*
 * Holds an Android context and a verbose flag in final fields for use when dumping stream state;
 * the constructor only stores the two values and does no other work.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager;

import android.content.Context;

/** Dumps stream state to facilitate debugging. */
public class WatchStreamDumper {

  public final Context context;
  public final boolean verbose;

  public WatchStreamDumper(Context context, boolean verbose) {
    this.context = context;
    this.verbose = verbose;
  }

}
