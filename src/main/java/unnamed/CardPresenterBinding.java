package unnamed;

/**
 * Ties a card type to the factory of the presenter that renders it. CardAdapter keys its view
 * types by these and asks the factory for a presenter per created holder.
 */
public final class CardPresenterBinding {
    public final int cardType;
    public final PresenterFactory factory;

    public CardPresenterBinding(int cardType, PresenterFactory factory) {
        this.cardType = cardType;
        this.factory = factory;
    }
}
