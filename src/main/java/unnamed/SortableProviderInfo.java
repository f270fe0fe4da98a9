/*
 * Deprecated ProviderInfo2 whose title also serves as the name, with no subtitle and an initially
 * empty, mutable item list. Instances order by title.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class SortableProviderInfo extends ProviderInfo2 implements Comparable {
    public final List items;
    public final String title;

    public SortableProviderInfo(Drawable drawable, String title) {
        super(drawable, title, null);
        this.title = title;
        this.items = new ArrayList();
    }

    /**
     * Uses String.compareTo, so ordering is case-sensitive by UTF-16 code unit. A null argument
     * throws NullPointerException, and a null title on this instance would also throw.
     */
    @Override
    public final int compareTo(Object other) {
        SortableProviderInfo sortableProviderInfo = (SortableProviderInfo) other;
        if (sortableProviderInfo != null) {
            return this.title.compareTo(sortableProviderInfo.title);
        }
        throw new NullPointerException("Null object is not comparable.");
    }
}
