/*
 * Decides whether two values differ by reference and then equals, and hands the description of any
 * difference to a DiffDescriber, by default the toString-based one.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class DiffReporter<T> implements DiffChecker<T> {

  private final DiffDescriber describer;

  public DiffReporter() {
    this(DefaultDiffDescriber.INSTANCE);
  }

  public DiffReporter(DiffDescriber<T> describer) {
    this.describer = describer;
  }

  @Override public final boolean hasDiffs(@Nullable Object left, @Nullable Object right) {
    // The same reference, including two nulls, is not a diff; a null left with a non-null right is
    // a diff.
    return left != right && (left == null || !left.equals(right));
  }

  @Override public final void describeDiffs(
      IndentingPrinter printer,
      @Nullable Object left,
      @Nullable Object right,
      boolean ignoreUntestable) {
    if (describer != null) {
      describer.describeDiffs(printer, left, right, ignoreUntestable);
    }
  }
}
