/*
 * Immutable event wrapping a received non-null WatchFaceStyle; equality and hash defer to the
 * style's own equals and hashCode.
 */
package com.google.android.clockwork.sysui.events;

import android.support.wearable.watchface.WatchFaceStyle;

import kotlin.jvm.internal.Intrinsics;

import unnamed.SysUiEvent;

public final class WatchFaceStyleReceivedEvent
  implements SysUiEvent
{
  public final WatchFaceStyle style;
  
  public WatchFaceStyleReceivedEvent(WatchFaceStyle style)
  {
    // A null style is refused with an exception, so hashCode can call it directly.
    Intrinsics.checkNotNullParameter(style, "style");
    this.style = style;
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof WatchFaceStyleReceivedEvent)) {
      return false;
    }
    WatchFaceStyleReceivedEvent event = (WatchFaceStyleReceivedEvent)object;
    // areEqual is a null-safe equals call on the two styles.
    return Intrinsics.areEqual(this.style, event.style);
  }
  
  public int hashCode()
  {
    return this.style.hashCode();
  }
  
  public String toString()
  {
    return "WatchFaceStyleReceivedEvent(style=" + this.style + ")";
  }
}
