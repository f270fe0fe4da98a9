/*
 * Value object holding an immutable list of cards and their Styling, compared and hashed on both
 * fields.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.Objects;

public final class CardGroup {
  public ImmutableList cards;
  public Styling styling;

  public static CardGroup of(ImmutableList cards, Styling styling) {
    return new CardGroup(cards, styling);
  }

  @Override
  public final String toString() {
    return "CardGroup{"
        + "cards=" + cards.toString() + ", "
        + "styling=" + styling.toString()
        + "}";
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof CardGroup) {
      CardGroup other = (CardGroup) obj;
      // cards is compared with Objects.equals, but styling is dereferenced directly. A null
      // styling, which the constructor accepts, therefore throws NullPointerException in equals,
      // hashCode and toString.
      return Objects.equals(cards, other.cards)
          && styling.equals(other.styling);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= cards.hashCode();
    h$ *= 1000003;
    h$ ^= styling.hashCode();
    return h$;
  }

  public CardGroup(ImmutableList cards, Styling styling) {
    // Only cards is checked here. The no-argument constructor skips this check and leaves both
    // fields null.
    if (cards == null) {
      throw new NullPointerException("Null cards");
    }
    this.cards = cards;
    this.styling = styling;
  }

  public CardGroup() {
  }

}
