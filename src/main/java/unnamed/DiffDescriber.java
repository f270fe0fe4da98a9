package unnamed;

import androidx.annotation.Nullable;

/**
 * An interface for describing the diffs between two objects.
 */
public interface DiffDescriber<T> {
  /**
   * Writes how left and right differ to printer. Either side may be null.
   */
  void describeDiffs(
      IndentingPrinter printer,
      @Nullable T left,
      @Nullable T right,
      boolean ignoreUntestable);
}
