/*
 * Immutable event carrying an integer level, which alone decides equality and hashing.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class TrimMemoryEvent
  implements SysUiEvent
{
  public final int level;
  
  public TrimMemoryEvent(int level)
  {
    this.level = level;
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof TrimMemoryEvent)) {
      return false;
    }
    TrimMemoryEvent event = (TrimMemoryEvent)object;
    return this.level == event.level;
  }
  
  public int hashCode()
  {
    // The level is its own hash, e.g. level 20 hashes to 20, so equal levels always produce equal
    // hashes.
    return this.level;
  }
  
  public String toString()
  {
    return "TrimMemoryEvent(level=" + this.level + ")";
  }
}
