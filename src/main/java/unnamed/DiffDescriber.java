package unnamed;

import androidx.annotation.Nullable;

/**
 * An interface for describing the diffs between two objects.
 */
public interface DiffDescriber {
  /**
   * Writes how left and right differ to printer. Either side may be null.
   */
  void describeDiffs(
      IndentingPrinter printer,
      @Nullable Object left,
      @Nullable Object right,
      boolean ignoreUntestable);
}
