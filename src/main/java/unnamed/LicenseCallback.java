/*
 * Callback with a name, per-item updates, a clear signal and a bulk list load.
 */
package unnamed;

import java.util.List;

public interface LicenseCallback {
  String getName();

  void onUpdate(MediaItemData jsonMap);

  void onClear();

  void onLoaded(List list);
}
