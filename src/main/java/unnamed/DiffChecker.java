package unnamed;

import androidx.annotation.Nullable;

/**
 * An interface for determining whether two objects have differences as well as describing those
 * differences.
 */
public interface DiffChecker<T> {
  void describeDiffs(
      IndentingPrinter printer,
      @Nullable T left,
      @Nullable T right,
      boolean ignoreUntestable);

  /**
   * Returns true when left and right differ. Either may be null.
   */
  boolean hasDiffs(@Nullable T left, @Nullable T right);
}
