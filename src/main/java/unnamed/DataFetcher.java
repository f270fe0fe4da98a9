package unnamed;

public interface DataFetcher {
  /**
   * Returns the card context for a data key; the missing-key case is left to implementations.
   */
  CardContext fetch(Tag tag);
}
