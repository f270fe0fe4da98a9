/*
 * Immutable event that pairs a stream type integer with a mute flag; equality and hashing use both
 * fields.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class StreamMuteChangeEvent
  implements SysUiEvent
{
  public final int streamType;
  public final boolean streamMute;
  
  public StreamMuteChangeEvent(int streamType, boolean streamMute)
  {
    this.streamType = streamType;
    this.streamMute = streamMute;
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof StreamMuteChangeEvent)) {
      return false;
    }
    StreamMuteChangeEvent event = (StreamMuteChangeEvent)object;
    // The type is checked first; both fields must match for the events to be equal.
    if (this.streamType != event.streamType) {
      return false;
    }
    return this.streamMute == event.streamMute;
  }
  
  public int hashCode()
  {
    // Weights the type by 31 and adds the mute bit, e.g. type 3 muted gives 3*31+1 = 94, and
    // unmuted gives 93.
    return this.streamType * 31 + (this.streamMute ? 1 : 0);
  }
  
  public String toString()
  {
    return "StreamMuteChangeEvent(streamType=" + this.streamType + ", isStreamMute=" + this.streamMute + ")";
  }
}
