/*
 * Supplies transit cards' details through HomeHelper.buildCalendarCard and their detail-screen
 * arguments through ProtoDetailType, with TransportationDetailBinder as the detail type.
 */
package unnamed;

import android.os.Bundle;

public final class TransportationCardController extends CardController<Document> {

  private final HomeHelper homeHelper;

  public TransportationCardController(HomeHelper homeHelper, ChipListBinder presenter,
      Shim callback) {
    super(presenter, callback);
    this.homeHelper = homeHelper;
  }

  @Override
  public CardData loadDetails(Document transportationItem, int flags) {
    return homeHelper.buildCalendarCard(transportationItem, flags);
  }

  @Override
  public Bundle createArguments(Document carInfo) {
    return argumentsFor(carInfo);
  }

  public static Bundle argumentsFor(Document document) {
    return ProtoDetailType.createProtoBundle(TransportationDetailBinder.class, document);
  }

}
