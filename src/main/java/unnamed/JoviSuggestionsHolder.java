package unnamed;

/**
 * The jovi suggestions producer behind a resolved suggestion's execution (split from
 * MultiTargetHolder, whose JoviSuggestionsProducer constructor it was).
 */
public final class JoviSuggestionsHolder {
  public final Object a;

  public JoviSuggestionsHolder(JoviSuggestionsProducer producer) {
    a = producer;
  }
}
