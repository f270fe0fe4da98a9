/*
 * A value type that places one card in the flattened card list: its group, the card, its index in
 * the group, its section, and its running index within that section. SurfaceRenderer builds these
 * through of, and the adapter and the decorations read them. equals and hashCode compare all five
 * fields.
 */
package unnamed;

/** Holds a card together with its indexing information. */
public final class IndexedCard {

  public CardGroup cardGroup;
  public Card card;
  public int positionInGroup;
  public int section;
  public int positionInSection;

  /**
   * Reads the card from the group's list, so cardIndexInGroup must lie within group.cards.
   */
  static IndexedCard of(
          CardGroup group, int cardIndexInGroup, int section, int itemPosInSection) {
    return new IndexedCard(group, (Card) group.cards.get(cardIndexInGroup),
            cardIndexInGroup, section, itemPosInSection);
  }

  /**
   * The fields are public and mutable, and equals, hashCode and toString dereference cardGroup and
   * card, so an instance from the no-arg constructor must have both set first.
   */
  public final boolean equals(Object object) {
    boolean value;
    if (object == this) {
      value = true;
    } else if (object instanceof IndexedCard) {
      IndexedCard indexedCard = (IndexedCard) object;
      if (cardGroup.equals(indexedCard.cardGroup)
          && card.equals(indexedCard.card)) {
        if (positionInGroup == indexedCard.positionInGroup && section == indexedCard.section && positionInSection == indexedCard.positionInSection) {
          value = true;
        } else {
          value = false;
        }
      } else {
        value = false;
      }
    } else {
      value = false;
    }
    return value;
  }

  public final int hashCode() {
    int hashCode = cardGroup.hashCode();
    int multiplier = 1000003;
    // Each field is XORed into the running value, which is then multiplied by 1000003, so field
    // order changes the hash.
    int c1 = (1000003 ^ hashCode) * multiplier ^ card.hashCode();
    int s2 = positionInGroup;
    hashCode = (c1 * multiplier ^ s2) * multiplier;
    s2 = section;
    // section is an enum number; 0 stands for a missing value and throws, as the enum's null would.
    if (s2 == 0) {
      throw null;
    }
    hashCode = (hashCode ^ s2) * multiplier;
    s2 = positionInSection;
    return s2^ hashCode;
  }

  public final String toString() {

      return
      new StringBuilder(183).append("IndexedCard{cardGroup=").append(cardGroup.toString()).append(", card=").append(card.toString()).append(", positionInGroup=").append(positionInGroup).append(", section=").append(CompanionUtil.getReminderTypeName(section)).append(", positionInSection=").append(positionInSection).append("}").toString();
  }

    public IndexedCard(CardGroup cardGroup, Card card, int positionInGroup, int section, int positionInSection) {
      super();

        if (cardGroup == null) {
            // A null group or card throws NullPointerException naming the field.
            throw new NullPointerException("Null cardGroup");
        }
        this.cardGroup = cardGroup;
        if (card == null) {
            throw new NullPointerException("Null card");
        } else {
            this.card = card;
            this.positionInGroup = positionInGroup;
            this.section = section;
            this.positionInSection = positionInSection;
            return;
        }
    }

    public IndexedCard() {
      super();
    }
}
