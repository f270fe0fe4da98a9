/*
 * Checkable with an id, which is used to report which child changed.
 */
package unnamed;

import android.widget.Checkable;

public interface CheckableItem extends Checkable {
    int getId();
}
