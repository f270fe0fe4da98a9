// Stand-in for the wearable support library's SwipeDismissPreferenceFragment (not served by any registry).
package android.support.wearable.internal.view;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A preference screen that is dismissed by a swipe to the right, as the watch's screens are.
 * A dismissing swipe calls onDismiss; by default that closes the activity.
 */
public class SwipeDismissPreferenceFragment extends PreferenceFragment {
  private boolean swipeable = true;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View content = super.onCreateView(inflater, container, savedInstanceState);
    GestureDetector detector =
        new GestureDetector(
            inflater.getContext(),
            new GestureDetector.SimpleOnGestureListener() {
              @Override
              public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (swipeable && down != null && velocityX > Math.abs(velocityY) * 2 && up.getX() > down.getX()) {
                  onDismiss();
                  return true;
                }
                return false;
              }
            });
    if (content != null) {
      content.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }
    return content;
  }

  public void setSwipeable(boolean swipeable) {
    this.swipeable = swipeable;
  }

  public boolean isSwipeable() {
    return swipeable;
  }

  /** Lets the list take the input focus, or keeps the focus off it while another screen is on top. */
  public void setFocusable(boolean focusable) {
    View view = getView();
    if (view == null) {
      return;
    }
    view.setFocusable(focusable);
    if (view instanceof ViewGroup) {
      ((ViewGroup) view).setDescendantFocusability(
          focusable ? ViewGroup.FOCUS_AFTER_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }
    if (focusable) {
      view.requestFocus();
    }
  }

  /** Called when the user swipes the screen away. */
  public void onDismiss() {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }
}
