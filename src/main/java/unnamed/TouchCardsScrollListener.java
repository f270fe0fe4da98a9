package unnamed;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.clockwork.home.common.oobe.HintOverlay;
import com.google.android.clockwork.home.module.oobe.TouchCardsActivity;

/**
 * The touch tutorial screen's scroll listener: once the cards are scrolled to the very bottom, a
 * hint overlay (id 1, icon type 5, three quarters of the screen wide) is requested with a 1000 ms
 * delay. The activity's onPause clears the hint, so a later scroll to the bottom shows it again.
 */
public final class TouchCardsScrollListener implements View.OnScrollChangeListener {
    private final TouchCardsActivity activity;

    public TouchCardsScrollListener(TouchCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ScrollView scrollView = activity.scrollView;
        View last = scrollView.getChildAt(scrollView.getChildCount() - 1);
        // The bottom is reached when the last child's bottom meets the visible bottom edge.
        if (last.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) != 0) {
            return;
        }
        // Repeated scroll events at the bottom request the overlay once.
        if (activity.hintOverlay != null) {
            return;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        HintOverlay hintOverlay = new HintOverlay();
        hintOverlay.id = 1;
        hintOverlay.iconType = 5;
        hintOverlay.width = (int) (displaySize.x * 0.75);
        hintOverlay.height = ViewGroup.LayoutParams.MATCH_PARENT;
        activity.hintOverlay = hintOverlay;
        activity.serviceConnection.showWhenBound(activity, hintOverlay, 1000L);
    }
}
