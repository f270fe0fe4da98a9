/*
 * Supplies restaurant cards' details through HomeHelper.buildAlarmCard and their detail-screen
 * arguments through ProtoDetailType, with RestaurantCard2 as the detail type.
 */
package unnamed;

import android.os.Bundle;

public final class RestaurantCardController extends CardController<Bundle2> {

  private final HomeHelper homeHelper;

  public RestaurantCardController(HomeHelper homeHelper, ChipListBinder presenter,
      Shim callback) {
    super(presenter, callback);
    this.homeHelper = homeHelper;
  }

  @Override
  public CardData loadDetails(Bundle2 reservationInfo, int flags) {
    return homeHelper.buildAlarmCard(reservationInfo, flags);
  }

  @Override
  public Bundle createArguments(Bundle2 carInfo) {
    return argumentsFor(carInfo);
  }

  public static Bundle argumentsFor(Bundle2 bundle) {
    return ProtoDetailType.createProtoBundle(RestaurantCard2.class, bundle);
  }
}
