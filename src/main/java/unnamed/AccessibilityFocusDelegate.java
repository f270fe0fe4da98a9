package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerViewAccessibilityDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/** An accessibility delegate to re-focus the item below a group when applicable. */
final class AccessibilityFocusDelegate extends RecyclerViewAccessibilityDelegate {
  private final RecyclerView recyclerView;

  /**
   * Once set, this stays set for the delegate's lifetime, and every later focus event passes
   * straight through.
   */
  private boolean focusHandled;

  public AccessibilityFocusDelegate(RecyclerView recyclerView) {
    super(recyclerView);
    this.recyclerView = recyclerView;
  }

  @Override
  public final boolean onRequestSendAccessibilityEvent(
      ViewGroup host, View child, AccessibilityEvent event) {
    // Only the first ACCESSIBILITY_FOCUSED event that reaches this point is handled.
    if (focusHandled || event.getEventType() != AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
      return super.onRequestSendAccessibilityEvent(host, child, event);
    }

    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager == null) {
      return super.onRequestSendAccessibilityEvent(host, child, event);
    }

    // Handle focus on group.
    focusHandled = true;
    // By this point the flag is already set, so a first focus on a non-label item also ends any
    // redirecting.
    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
    if (!(viewHolder instanceof LabelViewHolder)) {
      return super.onRequestSendAccessibilityEvent(host, child, event);
    }

    // Looked up before focus is cleared. The result is null when the group is last or the next
    // position is not laid out.
    View viewAfterGroup = layoutManager.findViewByPosition(viewHolder.getPosition() + 1);

    // Stop the accessibility focus on current group.
    recyclerView.requestSendAccessibilityEvent(child, AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED));
    child.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);

    // Put accessibility focus to the first view below group if there is one.
    if (viewAfterGroup != null) {
      // Focus moves only when a laid-out item follows the group. Otherwise the group just loses
      // focus.
      recyclerView.requestSendAccessibilityEvent(
          viewAfterGroup,
          AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED));
      viewAfterGroup.performAccessibilityAction(
          AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    }
    // Returning false keeps the original focus event for the group from being sent on.
    return false;
  }
}
