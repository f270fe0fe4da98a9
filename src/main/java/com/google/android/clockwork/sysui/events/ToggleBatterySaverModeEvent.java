/*
 * Immutable event carrying a single showDialog flag, which alone decides equality, hashing and the
 * printed form.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class ToggleBatterySaverModeEvent
  implements SysUiEvent
{
  public final boolean showDialog;
  
  public ToggleBatterySaverModeEvent(boolean showDialog)
  {
    this.showDialog = showDialog;
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ToggleBatterySaverModeEvent)) {
      return false;
    }
    ToggleBatterySaverModeEvent event = (ToggleBatterySaverModeEvent)object;
    // Only the flag is compared.
    return this.showDialog == event.showDialog;
  }
  
  public int hashCode()
  {
    // Maps true to 1 and false to 0, keeping the hash consistent with equals.
    if (this.showDialog) {
      return 1;
    }
    return 0;
  }
  
  public String toString()
  {
    return "ToggleBatterySaverModeEvent(showDialog=" + this.showDialog + ")";
  }
}
