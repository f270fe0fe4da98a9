/*
 * Styleable array read by WearLayoutParams: index 0 is the horizontal weight, index 1 the vertical
 * weight.
 */
package unnamed;

public final class LayoutAttrs {
  public static final int[] ATTRS = { 2130970626, 2130970627 };
}
