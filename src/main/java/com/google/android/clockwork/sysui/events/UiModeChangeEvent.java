/*
 * Immutable event announcing a display mode; the mode must be non-null and alone decides equality
 * and hash.
 */
package com.google.android.clockwork.sysui.events;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DisplayMode;
import unnamed.SysUiEvent;

public final class UiModeChangeEvent
  implements SysUiEvent
{
  public final DisplayMode uiMode;
  
  public UiModeChangeEvent(DisplayMode uiMode)
  {
    // Null is refused here, which lets hashCode call the mode without a check.
    Intrinsics.checkNotNullParameter(uiMode, "uiMode");
    this.uiMode = uiMode;
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof UiModeChangeEvent)) {
      return false;
    }
    UiModeChangeEvent event = (UiModeChangeEvent)object;
    // Modes are compared by reference with ==.
    return this.uiMode == event.uiMode;
  }
  
  public int hashCode()
  {
    return this.uiMode.hashCode();
  }
  
  public String toString()
  {
    return "UiModeChangeEvent(uiMode=" + this.uiMode + ")";
  }
}
