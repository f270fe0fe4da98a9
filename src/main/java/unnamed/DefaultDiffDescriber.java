/*
 * Describes a difference as one line built from each side's toString, through a single shared
 * instance.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Describes diffs between objects with generic {@code toString()} implementations.
 */
public final class DefaultDiffDescriber implements DiffDescriber {

  public static final DefaultDiffDescriber INSTANCE = new DefaultDiffDescriber();

  private DefaultDiffDescriber() {}

  @Override public final void describeDiffs(
      IndentingPrinter printer,
      @Nullable Object left,
      @Nullable Object right,
      boolean ignoreUntestable) {
    String leftStr = left != null ? left.toString() : null;
    String rightStr = right != null ? right.toString() : null;

    // Nothing is printed when both sides are null; otherwise a null side shows as "(null)", so
    // left "a" with right null prints [a] vs [(null)].
    if (leftStr == null && rightStr == null) {
      return;
    }

    printer.println(String.format("[%s] vs [%s]",
        leftStr != null ? leftStr : "(null)",
        rightStr != null ? rightStr : "(null)"));
  }
}
