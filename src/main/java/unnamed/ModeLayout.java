/*
 * Maps each display mode to the screen edge it occupies, in two fixed arrangements: NORMAL puts
 * quick settings on top and the stream at the bottom, and the other swaps those two. Callers ask a
 * layout for a mode's edge flag, tray origin, or the accessibility scroll action or key code for
 * moving next or previous. Every lookup goes through positionOf, which rejects modes missing from
 * the map. Only the top and bottom edges yield an action or key code; left and right give null.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

public enum ModeLayout implements StateDumpable {

  /**
   * The second argument is the anchor, which in both layouts is the edge the stream occupies.
   */
  NORMAL(ImmutableMap.of(DisplayMode.MODE_QUICK_SETTINGS, Edge.TOP,
      DisplayMode.MODE_STREAM, Edge.BOTTOM,
      DisplayMode.MODE_JOVI, Edge.LEFT,
      DisplayMode.MODE_TILES, Edge.RIGHT), Edge.BOTTOM),
  STREAM_TOP_QSS_BOTTOM(ImmutableMap.of(DisplayMode.MODE_QUICK_SETTINGS, Edge.BOTTOM,
      DisplayMode.MODE_STREAM, Edge.TOP,
      DisplayMode.MODE_JOVI, Edge.LEFT,
      DisplayMode.MODE_TILES, Edge.RIGHT), Edge.TOP);

  ModeLayout(ImmutableMap positions, Edge edge) {
    this.positions = positions;
    this.enabled = true;
    this.anchor = edge;
  }

  private final ImmutableMap positions;

  public final boolean enabled;

  public final Edge anchor;

  @Override
  public final void dumpState(IndentingPrinter printer, boolean verbose) {
    // Only the constant's name is printed; the position map is not dumped.
    printer.printf("%s {", this.getClass().getSimpleName());
    printer.increaseIndent();
    printer.printKeyValue("mode", name());
    printer.println("}");
    printer.decreaseIndent();
  }

  public final int getFlag(DisplayMode mode) {
    return positionOf(mode).flag;
  }

  public final TrayEdge getOrigin(DisplayMode mode) {
    return positionOf(mode).origin;
  }

  public final AccessibilityNodeInfo.AccessibilityAction getNextAction(DisplayMode mode) {
    // Switches on the edge's ordinal, where 0 is TOP and 1 is BOTTOM. In NORMAL, quick settings
    // sits at TOP and gets scroll forward; in STREAM_TOP_QSS_BOTTOM it sits at BOTTOM and gets
    // scroll backward.
    switch (positionOf(mode).ordinal()) {
      case 0:
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD;
      case 1:
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD;
      default:
        return null;
    }
  }

  public final AccessibilityNodeInfo.AccessibilityAction getPrevAction(DisplayMode mode) {
    // Each result is the opposite of getNextAction for the same edge, so next and previous always
    // point in opposite directions.
    switch (positionOf(mode).ordinal()) {
      case 0:
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD;
      case 1:
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD;
      default:
        return null;
    }
  }

  public final Integer getNextKeyCode(DisplayMode mode) {
    // Key codes follow the same edge split: TOP yields 261 and BOTTOM 260, and getPrevKeyCode
    // swaps them. LEFT and RIGHT return null, so callers must handle a missing code.
    switch (positionOf(mode).ordinal()) {
      case 0:
        return 261;
      case 1:
        return 260;
      default:
        return null;
    }
  }

  public final Integer getPrevKeyCode(DisplayMode mode) {
    switch (positionOf(mode).ordinal()) {
      case 0:
        return 260;
      case 1:
        return 261;
      default:
        return null;
    }
  }

  private final Edge positionOf(DisplayMode mode) {
    // A mode with no position fails with IllegalArgumentException naming that mode, so every
    // public getter fails fast instead of returning a wrong edge.
    Preconditions
        .checkArgument(positions.containsKey(mode), "Could not fetch position info of the given "
        + "UI mode %s", mode);
    Edge position = (Edge) positions.get(mode);
    Preconditions.checkNotNull(position);
    return position;
  }
}
