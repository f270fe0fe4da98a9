/*
 * Pairs each screen edge with its tray origin and a distinct single-bit flag (1, 2, 4, 8).
 */
package unnamed;

public enum Edge {
  /**
   * Declaration order fixes the ordinals that ModeLayout switches on: TOP is 0 and BOTTOM is 1.
   */
  TOP(TrayEdge.FROM_TOP, 1),
  BOTTOM(TrayEdge.FROM_BOTTOM, 4),
  LEFT(TrayEdge.FROM_LEFT, 8),
  RIGHT(TrayEdge.FROM_RIGHT, 2);

  private Edge(TrayEdge origin, int flag) {
    this.origin = origin;
    this.flag = flag;
  }

  public final TrayEdge origin;

  public final int flag;
}
