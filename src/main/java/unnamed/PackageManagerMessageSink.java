package unnamed;

import android.content.pm.PackageManager;

/**
 * Contributes nothing to the snapshot. The constructor arguments are not stored.
 */
public final class PackageManagerMessageSink implements SnapshotMessageConsumer {
  public PackageManagerMessageSink(PackageManager pm, FlagSource flags) {
    ios.z(pm);
    ios.z(flags);
  }

  @Override
  public final void accept(Object obj) {}
}
