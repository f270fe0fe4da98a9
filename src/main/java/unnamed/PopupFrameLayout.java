/*
 * Content frame for a popup that dismisses its owner when a touch starts outside its bounds. It
 * offers key events to the owner before normal dispatch.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.ContentFrameLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;

final class PopupFrameLayout extends ContentFrameLayout {

	    public PopupFrameLayout(final PopupWindow2 owner, final Context context) {
	        super(context);
	        this.owner = owner;
	    }

	    @Override
	    public final boolean onInterceptTouchEvent(final MotionEvent event) {
	        // Action 0 is ACTION_DOWN. The 5-pixel margin tolerates touches just past the edge:
	        // with width 100, x=105 stays and x=106 dismisses. Returning true intercepts the
	        // gesture from child views.
	        if (event.getAction() == 0) {
	            final int x = (int) event.getX();
	            final int y = (int) event.getY();
	            if (x < -5 || y < -5 || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
	                owner.dismiss(owner.getOwnerItem(0), true);
	                return true;
	            }
	        }
	        return super.onInterceptTouchEvent(event);
	    }

	    @Override
	    public final boolean dispatchKeyEvent(final KeyEvent event) {
	        // Normal dispatch runs only when owner.handleKeyEvent returns false.
	        return owner.handleKeyEvent(event) || super.dispatchKeyEvent(event);
	    }

	    @Override
		public final void setBackgroundResource(final int resId) {
	        this.setBackgroundDrawable(ResourceDrawables.getDrawable(this.getContext(), resId));
	    }

		final PopupWindow2 owner;
	}
