// Stand-in for the wearable support library's SharedLibraryVersion (not served by any registry).
package android.support.wearable.internal;

/** Version of the watch's shared wearable library ("com.google.android.wearable"). */
public final class SharedLibraryVersion {
  private SharedLibraryVersion() {}

  public static int version() {
    verifySharedLibraryPresent();
    return VersionHolder.VERSION;
  }

  public static void verifySharedLibraryPresent() {
    if (!PresenceHolder.PRESENT) {
      throw new IllegalStateException(
          "Could not find wearable shared library classes. Please add <uses-library"
              + " android:name=\"com.google.android.wearable\" android:required=\"false\" /> to the"
              + " application manifest");
    }
  }

  /** The library's version: read from its WearableSharedLib class, 0 when it has none. */
  public static final class VersionHolder {
    public static final int VERSION = readVersion();

    private static int readVersion() {
      try {
        Class<?> lib = Class.forName("com.google.android.wearable.WearableSharedLib");
        return (Integer) lib.getDeclaredMethod("version").invoke(null);
      } catch (ReflectiveOperationException | RuntimeException e) {
        return 0;
      }
    }
  }

  /** Whether the shared library is on the class path. */
  public static final class PresenceHolder {
    public static final boolean PRESENT = isPresent();

    private static boolean isPresent() {
      try {
        Class.forName("com.google.android.wearable.WearableSharedLib");
        return true;
      } catch (ClassNotFoundException e) {
        return false;
      }
    }
  }
}
