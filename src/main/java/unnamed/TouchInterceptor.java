package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Decides for a view group whether it takes a touch from its children. */
public interface TouchInterceptor {
    boolean onInterceptTouchEvent(View view, MotionEvent motionEvent);
}
