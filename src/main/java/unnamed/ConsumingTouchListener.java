/*
 * Consumes every touch by returning true, so the view it is set on does not get the events in its
 * own touch handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener
{
    /**
     * Shared instance. ItemTransitionListener installs it on the list while an item transition
     * runs.
     */
    public static final ConsumingTouchListener instance;
    private final int value;
    
    public ConsumingTouchListener(final int value) {
        this.value = value;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final int value = this.value;
        return true;
    }
    
    static {
        instance = new ConsumingTouchListener(0);
    }
}
