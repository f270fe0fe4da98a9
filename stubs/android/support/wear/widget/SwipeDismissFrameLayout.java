// Stand-in for the support library class android.support.wear.widget.SwipeDismissFrameLayout
// (com.android.support:wear is not served); hands on to androidx.wear.widget.SwipeDismissFrameLayout.
package android.support.wear.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Passes all swipe-dismiss behaviour to the androidx layout. Its Callback forwards each androidx
 * callback to a no-argument method and drops the layout argument that the support library's
 * callbacks receive.
 */
public class SwipeDismissFrameLayout extends androidx.wear.widget.SwipeDismissFrameLayout {

  /** Callers override the no-argument forms; the androidx calls are handed on to them. */
  public abstract static class Callback extends androidx.wear.widget.SwipeDismissFrameLayout.Callback {
    public void onSwipeStarted$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTR5C5P2UTR9CHJMAT1FADRMIS358HKN6RB9EDPKCSJ1DLIKOOBPDTQN8EP9AO______0() {}

    public void onSwipeCanceled$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTR5C5P2UTR9CHJMAT1FADRMIS358HKN6RB9EDPKCSJ1DLIKOOBPDTQN8EP9AO______0() {}

    public void onDismissed$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTR5C5P2UTR9CHJMAT1FADRMIS358HKN6RB9EDPKCSJ1DLIKOOBPDTQN8EP9AO______0() {}

    @Override
    public void onSwipeStarted(androidx.wear.widget.SwipeDismissFrameLayout layout) {
      onSwipeStarted$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTR5C5P2UTR9CHJMAT1FADRMIS358HKN6RB9EDPKCSJ1DLIKOOBPDTQN8EP9AO______0();
    }

    @Override
    public void onSwipeCanceled(androidx.wear.widget.SwipeDismissFrameLayout layout) {
      onSwipeCanceled$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTR5C5P2UTR9CHJMAT1FADRMIS358HKN6RB9EDPKCSJ1DLIKOOBPDTQN8EP9AO______0();
    }

    @Override
    public void onDismissed(androidx.wear.widget.SwipeDismissFrameLayout layout) {
      onDismissed$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTR5C5P2UTR9CHJMAT1FADRMIS358HKN6RB9EDPKCSJ1DLIKOOBPDTQN8EP9AO______0();
    }
  }

  public SwipeDismissFrameLayout(Context context) {
    super(context);
  }

  public SwipeDismissFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SwipeDismissFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
