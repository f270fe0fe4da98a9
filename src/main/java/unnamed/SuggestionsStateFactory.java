/*
 * Fills the given SuggestionsState with a new SuggestionResolver and CategoryPicker and returns
 * that same object. Each call also registers the search box as a registry listener and records
 * sensor presence; JoviSuggestionsProducer calls it through a memoizing supplier.
 */
package unnamed;


import android.content.res.Resources;
import android.hardware.SensorManager;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

public final class SuggestionsStateFactory implements Supplier {

  public final SearchBoxController searchBox;
  public final SuggestionsState state;
  public final Resources resources;
  public final ImmutableList items;
  public final ElapsedTimes clock;

  public SuggestionsStateFactory(
      SearchBoxController searchBox,
      SuggestionsState state,
      Resources resources,
      ImmutableList items,
      ElapsedTimes clock) {
    this.searchBox = searchBox;
    this.state = state;
    this.resources = resources;
    this.items = items;
    this.clock = clock;
  }

  @Override
  public final Object get() {
    SearchBoxController searchBox = this.searchBox;
    SuggestionsState state = this.state;
    Resources resources = this.resources;
    ImmutableList items = this.items;
    ElapsedTimes clock = this.clock;
    SuggestionData config = JoviSuggestionsProducer.ADD_ACCOUNTS_CONFIG;
    searchBox.registry.addListener(searchBox);
    searchBox.hasSensor =
        searchBox.context.getSystemService(SensorManager.class).getDefaultSensor(21) != null;
    long createdAt = clock.getCreatedAt();
    state.cache = new SuggestionResolver(searchBox, resources);
    // The resolver must exist first, since the ranker takes its icon cache; the ranker is seeded
    // with the clock's creation time.
    state.ranker = new CategoryPicker(((SuggestionResolver) state.cache).iconCache, items, createdAt);
    return state;
  }
}
