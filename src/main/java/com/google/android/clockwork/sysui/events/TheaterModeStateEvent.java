/*
 * Immutable event holding whether theater mode is on, with value equality on that one flag.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class TheaterModeStateEvent
  implements SysUiEvent
{
  public final boolean inTheaterMode;
  
  public TheaterModeStateEvent(boolean inTheaterMode)
  {
    this.inTheaterMode = inTheaterMode;
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof TheaterModeStateEvent)) {
      return false;
    }
    TheaterModeStateEvent event = (TheaterModeStateEvent)object;
    // Instances built with the same flag are interchangeable.
    return this.inTheaterMode == event.inTheaterMode;
  }
  
  public int hashCode()
  {
    // Hash is 1 for true and 0 for false, so equal events always hash alike.
    if (this.inTheaterMode) {
      return 1;
    }
    return 0;
  }
  
  public String toString()
  {
    return "TheaterModeStateEvent(isInTheaterMode=" + this.inTheaterMode + ")";
  }
}
