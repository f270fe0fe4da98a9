/*
 * Contract for attaching an object to a given ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

public interface Attachable {
    void attach(ViewGroup viewGroup);
}
