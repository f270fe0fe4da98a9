package unnamed;

/** Consumes a card object. */
public interface CardConsumer {
    /**
     * CardTypeChecker calls this only with a non-null card of its expected type.
     */
    void accept(Card2 card);
}
