/*
 * Selects suggestion chips from a lazily built SuggestionsState shared by all methods; memoization
 * runs SuggestionsStateFactory once, on first access. takeFirst and filter2 resolve caller-given
 * items in order, while all() shuffles the ranker's categories and keeps up to three chips,
 * placing an add-accounts chip first when data is connected, no account is present and
 * JoviUtils.isDebug() is false.
 */
package unnamed;

import com.google.common.base.Optional;
import com.google.common.base.Supplier;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Trace;

import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.Collection;
import java.util.Collections;

public final class JoviSuggestionsProducer implements CardSelector {
    /**
     * A chip whose action fires the add-accounts intent, built once with a fixed label and icon.
     */
    public static final SuggestionData ADD_ACCOUNTS_CONFIG;

    static {
        SuggestionDataBuilder builder = SuggestionData.builder();
        builder.setLabel(2132018266);
        builder.setIconResource(2131231704);
        builder.executionInfo = ExecutionInfo.ofIntents(new Intent("com.google.android.clockwork.home.accounts.ADD_ACCOUNTS"));
        ADD_ACCOUNTS_CONFIG = builder.build();
    }

    private final Supplier stateProvider;
    private final SearchBoxController searchBox;
    private final ModeSource flags;
    private final ToggleState settings;
    public final Context context;
    private final Supplier suggestionsProvider;

    public JoviSuggestionsProducer(SuggestionsState state, SearchBoxController searchBox, Context context, Resources resources, ImmutableList items, ElapsedTimes clock, ModeSource flags, ToggleState settings) {
        this.searchBox = searchBox;
        this.context = context;
        // Memoized because each factory call registers a listener and builds a new resolver and
        // ranker.
        this.stateProvider = Suppliers.memoize(new SuggestionsStateFactory(searchBox, state, resources, items, clock));
        this.flags = flags;
        this.settings = settings;
        // The account prompt is the add-accounts chip, resolved against the same state.
        this.suggestionsProvider = Suppliers.compose(
                shared -> ((SuggestionResolver) ((SuggestionsState) shared).cache).resolve(ParameterizedSuggestion.of(ADD_ACCOUNTS_CONFIG)),
                this.stateProvider);
    }

    @Override
    public final ImmutableList takeFirst(ImmutableList items, int limit) {
        Trace.beginSection("JoviSuggestionsProducer.resolveSuggestions");
        SuggestionsState state = (SuggestionsState) this.stateProvider.get();
        // Refreshes the search box's search-app check before resolving.
        this.searchBox.checkSearchApp();
        Object cache = state.cache;
        ImmutableList suggestions;
        // When active, every item is resolved; otherwise unavailable items are dropped before the
        // limit, so it counts only present chips. Example: five items, limit 2, first unavailable,
        // gives the second and third.
        if (this.settings.active) {
            suggestions = (ImmutableList) items.stream().map(((SuggestionResolver) cache)::resolve).limit(limit).collect(ImmutableList.toImmutableList());
        } else {
            Stream stream = items.stream();
            Objects.requireNonNull(cache);
            suggestions = (ImmutableList) stream.map(((SuggestionResolver) cache)::resolveIfAvailable).filter(chip -> ((Optional) chip).isPresent()).limit(limit).map(chip -> ((Optional) chip).get()).collect(ImmutableList.toImmutableList());
        }
        Trace.endSection();
        return suggestions;
    }

    @Override
    public final ImmutableList all() {
        SuggestionsState state = (SuggestionsState) this.stateProvider.get();
        this.searchBox.checkSearchApp();
        CategoryPicker ranker = (CategoryPicker) state.ranker;
        SuggestionResolver resolver = (SuggestionResolver) state.cache;
        // Shuffles the ranker's own list in place, so each call yields a new order and the list
        // stays shuffled afterwards.
        Collections.shuffle(ranker.categories, ranker.random);
        // One chip is picked per category until three present chips are found.
        ImmutableList cards = ImmutableList.copyOf((Collection) ranker.categories.stream().map(category -> resolver.pickFrom(ranker, category)).filter(chip -> ((Optional) chip).isPresent()).map(chip -> ((Optional) chip).get()).limit(3L)
                .collect(Collectors.toList()));
        ModeState modeState = this.flags.getMode();
        if (modeState.dataConnected && !JoviUtils.isDebug()) {
            if (!modeState.accountPresent) {
                // Put the account prompt first while keeping the list size.
                ImmutableList.Builder builder = ImmutableList.builder();
                builder.add(this.suggestionsProvider.get());
                if (!cards.isEmpty()) {
                    // The last card yields its slot to the prompt: three cards become the prompt
                    // plus the first two, while no cards give the prompt alone.
                    builder.addAll(cards.subList(0, cards.size() - 1));
                }
                cards = builder.build();
            }
        }
        return cards;
    }

    @Override
    public final ImmutableList filter2(ImmutableList items) {
        // Integer.MAX_VALUE removes the limit, so only the availability rule filters items.
        return takeFirst(items, Integer.MAX_VALUE);
    }
}
