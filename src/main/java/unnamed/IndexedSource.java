/*
 * A closable source whose elements are read by position, from 0 up to size.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface IndexedSource extends ReleasableSource {
  int size();

  @Nullable
  Object get(int index);
}
