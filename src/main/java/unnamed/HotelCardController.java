/*
 * Supplies hotel cards' details through HomeHelper.buildTimeCard and their detail-screen arguments
 * through ProtoDetailType, with HotelDetailBinder as the detail type.
 */
package unnamed;

import android.os.Bundle;

public final class HotelCardController extends CardController<ItemMessage> {

  private final HomeHelper homeHelper;

  public HotelCardController(HomeHelper homeHelper, ChipListBinder presenter, Shim callback) {
    super(presenter, callback);
    this.homeHelper = homeHelper;
  }

  @Override
  public CardData loadDetails(ItemMessage hotelItem, int flags) {
    return homeHelper.buildTimeCard(hotelItem, flags);
  }

  /**
   * Delegates to the static form, so the card and the controller build the same bundle.
   */
  @Override
  public Bundle createArguments(ItemMessage carInfo) {
    return argumentsFor(carInfo);
  }

  public static Bundle argumentsFor(ItemMessage itemMessage) {
    return ProtoDetailType.createProtoBundle(HotelDetailBinder.class, itemMessage);
  }
}
