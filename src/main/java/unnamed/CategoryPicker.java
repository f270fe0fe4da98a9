/*
 * Holds what is needed to choose suggestions by category: the source cache, a mutable list of
 * every ActionCategory in declaration order, the given items grouped into ArrayLists keyed by
 * their category, and a Random whose seed fixes its sequence. A category with no items has no key
 * in the map.
 */
package unnamed;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Random;

public final class CategoryPicker {
    public final SuggestionsCache source;

    public final Map itemsByGroup;

    public final ArrayList categories;

    public final Random random;

    public CategoryPicker(SuggestionsCache source, Collection items, long randomSeed) {
        this.source = source;
        categories = new ArrayList<>(Arrays.asList(ActionCategory.values()));
        // Collectors.groupingBy throws if any item's category is null.
        itemsByGroup = (Map) items.stream()
                .collect(Collectors.groupingBy(item -> ((SuggestionData) item).category, Collectors.toCollection(ArrayList::new)));
        // The same seed always yields the same sequence of random values.
        random = new Random(randomSeed);
    }
}
