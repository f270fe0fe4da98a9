package unnamed;

import androidx.lifecycle.Observer;

/** Passes cards of the expected type on to a consumer and logs cards of any other type. */
public final class CardTypeChecker implements Observer {

  public final int cardType;
  public final CardConsumer consumer;

  public CardTypeChecker(int cardType, CardConsumer consumer) {
    this.cardType = cardType;
    this.consumer = consumer;
  }

  @Override
  public final void onChanged(Object input) {
    // A null input is dropped silently. A card of another type is only logged and never reaches
    // the consumer.
    CardConsumer consumer = this.consumer;
    int expectedCardType = this.cardType;
    // Any non-Card2 input throws ClassCastException here.
    Card2 card = (Card2) input;
    if (card != null) {
      int actualCardType = card.type;
      if (actualCardType == expectedCardType) {
        consumer.accept(card);
      } else {
        LogUtil.warn("RenderingUtil", "Expected card of type " + CompanionUtil.getCardTypeName(expectedCardType) + ", got card of type " + CompanionUtil.getCardTypeName(actualCardType));
      }
    }
  }
}
