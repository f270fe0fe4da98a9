package unnamed;

import android.os.Bundle;
import android.support.wearable.view.SwipeDismissFrameLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Base fragment for preferences that will be dismissed by a swipe */
public class SwipeDismissFragment extends BasePreferenceFragment {

  private SwipeDismissFrameLayout swipeLayout;

  /**
   * Blocking descendants and clearing focus keeps input focus out of the list. Enabling focus
   * hands it back to the list view.
   */
  public final void setContentFocusable(boolean focusable) {
    if (focusable) {
      swipeLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
      swipeLayout.setFocusable(true);
      listView.requestFocus();
    } else {
      swipeLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
      swipeLayout.setFocusable(false);
      swipeLayout.clearFocus();
    }
  }

  /** A completed swipe hands over to onViewsReady, the hook the subclasses close or refocus in. */
  private final SwipeDismissFrameLayout.Callback dismissCallback =
      new SwipeDismissFrameLayout.Callback() {
        @Override
        public void onDismissed(SwipeDismissFrameLayout layout) {
          onViewsReady();
        }
      };

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
    swipeLayout = new SwipeDismissFrameLayout(getActivity());
    // Swipe events go to dismissCallback, which holds a reference to this fragment.
    swipeLayout.addCallback(dismissCallback);

    View content = super.onCreateView(inflater, swipeLayout, savedState);

    // Use the theme's background color for the swipe layout.
    TypedValue outValue = new TypedValue();
    // With resolveRefs set to true, outValue.data holds the resolved color rather than a resource
    // reference.
    getActivity()
        .getTheme()
        .resolveAttribute(android.R.attr.colorBackground, outValue, /* resolveRefs= */ true);
    swipeLayout.setBackgroundColor(outValue.data);

    swipeLayout.addView(content);

    // Explicit vertical paddings for the list.
    int verticalPadding = (int) getResources().getDimension(2131166673);
    // Left and right padding are reset to 0 here. Only the top and bottom get the dimension.
    listView.setPadding(0, verticalPadding, 0, verticalPadding);

    setDivider(null);

    return swipeLayout;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Focus is requested again on every resume, so the list takes input after the fragment
    // returns.
    listView.requestFocus();
  }

  public void onViewsReady() {}
}
