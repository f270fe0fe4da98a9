package unnamed;

import androidx.annotation.Nullable;

/**
 * An interface for determining whether two objects have differences as well as describing those
 * differences.
 */
public interface DiffChecker {
  void describeDiffs(
      IndentingPrinter printer,
      @Nullable Object left,
      @Nullable Object right,
      boolean ignoreUntestable);

  /**
   * Returns true when left and right differ. Either may be null.
   */
  boolean hasDiffs(@Nullable Object left, @Nullable Object right);
}
