/*
 * Immutable event that records how the watch face picker was entered and whether the launch is a
 * tutorial. The constructor is private, so only the three shared constants exist, and callers
 * reuse them instead of allocating new events.
 */
package com.google.android.clockwork.sysui.events;

import java.util.Objects;

import unnamed.SysUiEvent;
import unnamed.EntryType;

public final class WatchFacePickerLaunchEvent
  implements SysUiEvent
{
  public static final WatchFacePickerLaunchEvent entryIntent = new WatchFacePickerLaunchEvent(EntryType.ENTRY_INTENT, false);
  public static final WatchFacePickerLaunchEvent entryLongPress = new WatchFacePickerLaunchEvent(EntryType.ENTRY_LONG_PRESS, false);
  /**
   * Tutorial launches reuse the long-press entry type with the tutorial flag set.
   */
  public static final WatchFacePickerLaunchEvent tutorial = new WatchFacePickerLaunchEvent(EntryType.ENTRY_LONG_PRESS, true);
  public final EntryType entryMethod;
  public final boolean isTutorial;
  
  private WatchFacePickerLaunchEvent(EntryType entryMethod, boolean isTutorial)
  {
    this.entryMethod = entryMethod;
    this.isTutorial = isTutorial;
  }
  
  public boolean equals(Object object)
  {
    if (object instanceof WatchFacePickerLaunchEvent)
    {
      WatchFacePickerLaunchEvent event = (WatchFacePickerLaunchEvent)object;
      // Events with equal entry type and tutorial flag are equal.
      if (this.entryMethod == event.entryMethod && this.isTutorial == event.isTutorial) {
        return true;
      }
    }
    return false;
  }
  
  public int hashCode()
  {
    // Objects.hash gives 31*(31 + entry hash) + 1231 for a tutorial, or 1237 otherwise.
    return Objects.hash(new Object[] { this.entryMethod, Boolean.valueOf(this.isTutorial) });
  }
  
  public String toString()
  {
    EntryType entryMethod = this.entryMethod;
    boolean isTutorial = this.isTutorial;
    return "WatchFacePickerLaunchEvent(entryMethod=" + entryMethod + ", isTutorial=" + isTutorial + ")";
  }
}
