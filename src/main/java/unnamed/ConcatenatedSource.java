package unnamed;

import androidx.annotation.Nullable;
import com.google.common.collect.ImmutableList;

/**
 * An IndexedSource that concatenates a list of IndexedSource objects. Its size is the sum of the
 * sizes of all sources.
 *
 * <p><b>Careful:</b> This class:
 * <ul>
 *   <li>Does not make any defensive copies of passed in sources.</li>
 *   <li>If any of the passed in sources are closed or otherwise released, then this class will
 *   stop working as intended.</li>
 * </ul>
 */
public final class ConcatenatedSource implements IndexedSource {

  public ConcatenatedSource(ImmutableList sources) {
    this.sources = sources;
  }

  @Override
  public final int size() {
    int totalSize = 0;
    // Asks every source for its size on each call, so the cost grows with the number of sources.
    for (int i = 0, length = sources.size(); i < length; ++i) {
      totalSize += ((IndexedSource) sources.get(i)).size();
    }
    return totalSize;
  }

  @Nullable
  @Override
  public final Object get(int index) {
    // Subtracts each source's size until the index falls inside one. With sizes 3 and 5, index 4
    // becomes 1 in the second source. A negative index goes to the first source unchanged.
    ImmutableList list = sources;
    int remainingIndx = index;
    for (int i = 0, length = list.size(); i < length; ++i) {
      IndexedSource source = (IndexedSource) list.get(i);
      int nextSourceSize = source.size();
      if (remainingIndx < nextSourceSize) {
        return source.get(remainingIndx);
      }
      remainingIndx -= nextSourceSize;
    }
    // Reached when the index is at least the total size. The message holds the leftover index, not
    // the original.
    throw new IndexOutOfBoundsException(MessageFormatter.format(remainingIndx, "Invalid index "));
  }

  @Override
  public final void close() {
    // Closes every source, so this object owns their release.
    for (int i = 0, length = sources.size(); i < length; ++i) {
      ((IndexedSource) sources.get(i)).close();
    }
  }

  final ImmutableList sources;
}
