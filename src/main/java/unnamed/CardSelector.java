/*
 * Selects cards from an immutable list: filtered, the first num, or all.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface CardSelector {
  ImmutableList filter2(ImmutableList inputCards);

  ImmutableList takeFirst(ImmutableList inputCards, int num);

  ImmutableList all();
}
