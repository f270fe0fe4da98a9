/*
 * Integer property that exposes the list's ac field as an animatable vertical scroll position.
 */
package unnamed;

import android.support.wearable.view.WearableListView;
import android.util.Property;

public final class ScrollOffsetProperty extends Property<WearableListView, Integer> {
    public ScrollOffsetProperty() {
        super(Integer.class, "scrollVertically");
    }

    @Override
    public final Integer get(WearableListView wearableListView) {
        int i = WearableListView.ag;
        return wearableListView.ac;
    }

    @Override
    public final void set(WearableListView wearableListView, Integer num) {
        int intValue = num.intValue();
        int i = WearableListView.ag;
        // Scrolls by the difference from the stored value, then stores the new one; for example,
        // ac 100 set to 160 scrolls by 60.
        wearableListView.scrollBy(0, intValue - wearableListView.ac);
        wearableListView.ac = intValue;
    }
}
