package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gets a list's scroll and generic motion events. While the list still settles from a fling,
 * rotary input stops that fling, so the crown takes over the scrolling at once.
 */
public final class EdgeScrollHelper {
    private final Context context;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            scrollState = newState;
        }
    };

    public final View.OnGenericMotionListener genericMotionListener = new View.OnGenericMotionListener() {
        @Override
        public boolean onGenericMotion(View view, MotionEvent event) {
            if (scrollState == RecyclerView.SCROLL_STATE_SETTLING
                    && event.getAction() == MotionEvent.ACTION_SCROLL
                    && event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
                ((RecyclerView) view).stopScroll();
            }
            return false;
        }
    };

    public EdgeScrollHelper(Context context) {
        this.context = context;
    }
}
