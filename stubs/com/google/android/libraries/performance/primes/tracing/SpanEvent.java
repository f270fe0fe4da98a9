// Stand-in for the performance library's tracing SpanEvent (not served by any registry): one node of a
// recorded trace tree, with its name, start and end (-1 while unfinished), thread, kind and child spans.
package com.google.android.libraries.performance.primes.tracing;

import android.support.constraint.solver.IntEnumConstants;

import java.util.ArrayList;
import java.util.List;

public class SpanEvent {
  public String spanName;
  public long startMs;
  public long endMs = -1;
  public long threadId;
  public int spanType;
  public List children = new ArrayList();

  public boolean isThreadRootSpan() {
    return spanType == IntEnumConstants.THREAD_ROOT_SPAN;
  }
}
