// Stand-in for the watch's shared wearable platform library ("com.google.android.wearable", a device
// library no registry serves): its presence marks a watch; version 1, the first release, which offers no
// display obstruction API (SharedLibraryVersion reads it).
package com.google.android.wearable;

public final class WearableSharedLib {
  private WearableSharedLib() {}

  public static int version() {
    return 1;
  }
}
