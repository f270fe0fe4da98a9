/*
 * A Function with two modes chosen by kind. Kind 0 turns a ParameterizedSuggestion into a built
 * suggestion and reuses cached execution info when the cache allows. Any other kind builds a
 * DrawableGroup from the stored name and the context holder's item source. What first and second
 * hold depends on kind.
 */
package unnamed;

import com.google.common.base.Optional;



import java.util.function.Function;

/** Resolves a parameterized suggestion or creates a drawable group, depending on its kind. */
public final class CardFunction implements Function {

  private final int kind;
  public final Object first;
  public final Object second;

  @Override
    public final Object apply(Object paramObject) {
        // The fields are cast by kind, so kind 0 needs the producer/cache constructor and other
        // kinds the context/name constructor; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    ParameterizedSuggestion suggestion = (ParameterizedSuggestion) paramObject;
                    JoviSuggestionsProducer producer = (JoviSuggestionsProducer) this.first;
                    JoviSuggestionsHolder controller = new JoviSuggestionsHolder(producer);
                    int label = suggestion.data.label;
                    Optional labelParam = suggestion.labelParam;
                    SuggestionsCache cache = (SuggestionsCache) this.second;
                    String key = cache.keyFor(label, labelParam);
                    SuggestionExecutionInfo cached = cache.getCached(suggestion.data.executionInfo, suggestion.queryParam);
                    // Falls back to a fresh ResolvedAmbientExecutionInfo around the producer
                    // holder when nothing is cached or the suggestion data is not cacheable.
                    SuggestionExecutionInfo executionInfo =
                            cached == null || !cache.isCacheable(suggestion.data)
                                    ? new ResolvedAmbientExecutionInfo(controller)
                                    : cached;
                    SuggestionResultBuilder builder = SuggestionBuilder.builder();
                    builder.setLabel(key);
                    builder.executionInfo = executionInfo;
                    // The cache receives the builder, not the built result, before build() runs.
                    cache.cache(suggestion.data, builder);
                    return builder.build();
                }
            default:
                {
                    String name = (String) paramObject;
                    ItemSource itemSource = ((ContextHolder) this.first).owner.itemSource;
                    return new DrawableGroup((String) this.second, itemSource);
                }
        }
    }

  public CardFunction(JoviSuggestionsProducer producer, SuggestionsCache cache, int type) {
    this.kind = type;
    this.first = producer;
    this.second = cache;
  }

  public CardFunction(ContextHolder contextHolder, String name, int type) {
    this.kind = type;
    this.first = contextHolder;
    this.second = name;
  }
}
