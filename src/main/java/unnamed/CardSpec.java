package unnamed;

import com.google.common.collect.ImmutableMap;

/**
 * The extra values of a card, keyed by the key objects the card's producer and binder share. It is
 * immutable; equal specs hold equal keys and values.
 */
public final class CardSpec {
  private static final CardSpec EMPTY = new CardSpec(ImmutableMap.of());

  private final ImmutableMap values;

  public CardSpec(ImmutableMap values) {
    this.values = values;
  }

  public static CardSpec empty() {
    return EMPTY;
  }

  public static CardSpec of(Object key, Object value) {
    return new CardSpec(ImmutableMap.of(key, value));
  }

  /** The value for the key, or null when the card has none. */
  public final Object get(Object key) {
    return values.get(key);
  }

  public final Object getOrDefault(Object key, Object defaultValue) {
    Object value = values.get(key);
    return value != null ? value : defaultValue;
  }

  /** The value for the key; a card without it is an error of its producer. */
  public final Object getRequired(Object key) {
    Object value = values.get(key);
    if (value == null) {
      throw new IllegalArgumentException("Card has no value for " + key);
    }
    return value;
  }

  public final boolean has(Object key) {
    return values.containsKey(key);
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof CardSpec && values.equals(((CardSpec) other).values);
  }

  @Override
  public final int hashCode() {
    return values.hashCode();
  }

  @Override
  public final String toString() {
    return "CardSpec" + values;
  }
}
