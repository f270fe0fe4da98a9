package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.FilterReason;
import com.google.android.libraries.wear.wcs.contract.notification.FilteringData;

/** Filter decider for an incoming item. */
public interface NotificationFilter2 extends StateDumpable {
  /**
   * Filters an item.
   *
   * @return the reason for filtering the item
   */
  FilterReason filter(FilteringData data);
}
