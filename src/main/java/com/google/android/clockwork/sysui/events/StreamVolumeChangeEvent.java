/*
 * Immutable event that pairs a stream type with a volume level; both fields decide equality and
 * hashing.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class StreamVolumeChangeEvent
  implements SysUiEvent
{
  public final int streamType;
  public final int streamVolume;
  
  public StreamVolumeChangeEvent(int streamType, int streamVolume)
  {
    this.streamType = streamType;
    this.streamVolume = streamVolume;
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof StreamVolumeChangeEvent)) {
      return false;
    }
    StreamVolumeChangeEvent event = (StreamVolumeChangeEvent)object;
    // The type is checked before the volume; both must match.
    if (this.streamType != event.streamType) {
      return false;
    }
    return this.streamVolume == event.streamVolume;
  }
  
  public int hashCode()
  {
    // Weights the type by 31 and adds the volume, e.g. type 3 with volume 5 gives 98; very large
    // values wrap around in int arithmetic.
    return this.streamType * 31 + this.streamVolume;
  }
  
  public String toString()
  {
    return "StreamVolumeChangeEvent(streamType=" + this.streamType + ", streamVolume=" + this.streamVolume + ")";
  }
}
