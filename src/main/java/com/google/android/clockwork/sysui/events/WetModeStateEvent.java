/*
 * Immutable event holding whether wet mode is on; that flag alone decides equality, hash and text.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class WetModeStateEvent
  implements SysUiEvent
{
  public final boolean inWetMode;
  
  public WetModeStateEvent(boolean inWetMode)
  {
    this.inWetMode = inWetMode;
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof WetModeStateEvent)) {
      return false;
    }
    WetModeStateEvent event = (WetModeStateEvent)object;
    // Only the flag is compared.
    return this.inWetMode == event.inWetMode;
  }
  
  public int hashCode()
  {
    // True hashes to 1 and false to 0, matching equals exactly.
    if (this.inWetMode) {
      return 1;
    }
    return 0;
  }
  
  public String toString()
  {
    return "WetModeStateEvent(isInWetMode=" + this.inWetMode + ")";
  }
}
