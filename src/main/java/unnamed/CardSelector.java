package unnamed;

public interface CardSelector {
  jdt filter2(jdt inputCards);

  /**
   * num sets how many cards to take from inputCards.
   */
  jdt takeFirst(jdt inputCards, int num);

  jdt all();
}
