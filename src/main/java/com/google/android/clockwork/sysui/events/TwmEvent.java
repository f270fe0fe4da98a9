/*
 * Immutable event carrying a startTwm flag, which alone drives equality, hashing and the printed
 * text.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class TwmEvent
  implements SysUiEvent
{
  public final boolean startTwm;
  
  public TwmEvent(boolean startTwm)
  {
    this.startTwm = startTwm;
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof TwmEvent)) {
      return false;
    }
    TwmEvent event = (TwmEvent)object;
    // Instances match when their flags match.
    return this.startTwm == event.startTwm;
  }
  
  public int hashCode()
  {
    // The hash is 1 when the flag is set, otherwise 0.
    if (this.startTwm) {
      return 1;
    }
    return 0;
  }
  
  public String toString()
  {
    return "TwmEvent(isStartTwm=" + this.startTwm + ")";
  }
}
