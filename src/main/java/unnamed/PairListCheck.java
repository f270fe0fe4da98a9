/*
 * Callback that returns a boolean decided from two ArrayLists.
 */
package unnamed;

import java.util.ArrayList;

interface PairListCheck {
    boolean test(ArrayList arrayList, ArrayList arrayList2);
}
