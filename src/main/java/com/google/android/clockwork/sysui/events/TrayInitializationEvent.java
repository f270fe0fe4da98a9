/*
 * Immutable event carrying a non-null display mode; equality compares the mode by reference, and
 * the hash is the mode's own.
 */
package com.google.android.clockwork.sysui.events;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DisplayMode;
import unnamed.SysUiEvent;

public final class TrayInitializationEvent
  implements SysUiEvent
{
  public final DisplayMode uiMode;
  
  public TrayInitializationEvent(DisplayMode uiMode)
  {
    // Rejects a null mode with an exception at construction, so hashCode below never meets null.
    Intrinsics.checkNotNullParameter(uiMode, "uiMode");
    this.uiMode = uiMode;
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof TrayInitializationEvent)) {
      return false;
    }
    TrayInitializationEvent event = (TrayInitializationEvent)object;
    // Modes are compared with ==.
    return this.uiMode == event.uiMode;
  }
  
  public int hashCode()
  {
    return this.uiMode.hashCode();
  }
  
  public String toString()
  {
    return "TrayInitializationEvent(uiMode=" + this.uiMode + ")";
  }
}
