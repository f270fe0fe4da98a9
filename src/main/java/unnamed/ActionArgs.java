package unnamed;

import android.os.Bundle;

/** Opens the detail screen for a bundle of arguments; Shim does it for a delegate that is a Context. */
public interface ActionArgs {
  void openDetail(Bundle bundle);
}
