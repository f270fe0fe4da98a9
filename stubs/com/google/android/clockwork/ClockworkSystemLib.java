// Stand-in for the clockwork system library's ClockworkSystemLib (outside code no registry
// serves): the version of the system library on the device. These machines have none, so it
// reports version 0 and callers take their no-system-library paths.
package com.google.android.clockwork;

public final class ClockworkSystemLib {
  private ClockworkSystemLib() {}

  public static int version() {
    return 0;
  }
}
