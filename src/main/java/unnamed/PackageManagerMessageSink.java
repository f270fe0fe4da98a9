/*
 * Snapshot consumer that null-checks its package manager and flag source when built and does
 * nothing with any object passed to accept.
 */
package unnamed;

import android.content.pm.PackageManager;
import com.google.common.base.Preconditions;

public final class PackageManagerMessageSink implements SnapshotMessageConsumer {
  public PackageManagerMessageSink(PackageManager pm, FlagSource flags) {
    Preconditions.checkNotNull(pm);
    Preconditions.checkNotNull(flags);
  }

  @Override
  public final void accept(Object obj) {}
}
