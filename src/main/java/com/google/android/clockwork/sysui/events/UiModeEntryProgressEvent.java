/*
 * Mutable pooled event holding a display mode and a float progress. obtain() takes an instance
 * from a static pool of capacity two, or allocates one when the pool is empty, and fills in its
 * fields. After dispatch, eventRecyclerCallback clears obtained and returns the instance to the
 * pool. getProgress() throws once an instance has been recycled, so holders must not keep events
 * past dispatch.
 */
package com.google.android.clockwork.sysui.events;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.util.Pools;
import unnamed.LogUtil;
import unnamed.DisplayMode;
import unnamed.PostDispatchCallback;
import unnamed.TileHostListener;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

public final class UiModeEntryProgressEvent
  implements TileHostListener
{
  /**
   * Holds at most two idle events; releases beyond that are discarded.
   */
  public static final Pools.SimplePool eventPool = new Pools.SimplePool(2);
  public static final PostDispatchCallback eventRecyclerCallback = UiModeEntryProgressEvent$Companion$eventRecyclerCallback$1.INSTANCE;
  public boolean obtained;
  public DisplayMode mode;
  public float progress;
  
  // Pre-fills the pool with two events.
  static
  {
    // until(0, 2) yields 0 and 1, so two events are pooled.
    IntIterator iterator = RangesKt.until(0, 2).iterator();
    while (iterator.hasNext())
    {
      iterator.next();
      eventPool.release(new UiModeEntryProgressEvent());
    }
  }
  
  // Takes an event from the pool, or creates one if the pool is empty.
  public static final UiModeEntryProgressEvent obtain(DisplayMode mode, float progress)
  {
    Intrinsics.checkNotNullParameter(mode, "mode");
    UiModeEntryProgressEvent event = (UiModeEntryProgressEvent)eventPool.acquire();
    if (event == null)
    {
      LogUtil.debug("UiProgressEvent", "Event pool is empty, creating one...");
      event = new UiModeEntryProgressEvent();
    }
    // Reset to true so getProgress works on a reused instance, whose flag the recycler cleared.
    event.obtained = true;
    event.mode = mode;
    event.progress = progress;
    return event;
  }
  
  public UiModeEntryProgressEvent()
  {
    // Fresh instances start obtained, in watch-face mode at zero progress.
    this.obtained = true;
    this.mode = DisplayMode.MODE_WATCH_FACE;
    this.progress = 0.0F;
  }
  
  public final float getProgress()
  {
    if (!this.obtained)
    {
      throw new IllegalStateException("getProgress() called on recycled StreamEntryProgressEvent.");
    }
    return this.progress;
  }
  
  public boolean equals(Object object)
  {
    if (object instanceof UiModeEntryProgressEvent)
    {
      UiModeEntryProgressEvent event = (UiModeEntryProgressEvent)object;
      // All three fields must match, so a recycled event never equals a live one with the same
      // mode and progress.
      if (this.obtained == event.obtained && this.mode == event.mode && this.progress == event.progress) {
        return true;
      }
    }
    return false;
  }
  
  public int hashCode()
  {
    return Objects.hash(new Object[] { Boolean.valueOf(this.obtained), this.mode, Float.valueOf(this.progress) });
  }
  
  public String toString()
  {
    boolean obtained = this.obtained;
    DisplayMode mode = this.mode;
    float progress = this.progress;
    return "UiModeEntryProgressEvent(obtained=" + obtained + ", mode=" + mode + ", progress=" + progress + ")";
  }
}
