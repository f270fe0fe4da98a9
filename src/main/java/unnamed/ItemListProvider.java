/*
 * Supplies a list of items as a raw-typed Guava immutable list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface ItemListProvider {
    ImmutableList getItems();
}
