/*
 * Supplies car cards' details from HomeHelper.buildEventCard and their detail-screen arguments;
 * the shared view building lives in CardController.
 */
package unnamed;

import android.os.Bundle;

public final class CarCardController extends CardController<Handle> {

  private final HomeHelper homeHelper;

  public CarCardController(HomeHelper homeHelper, ChipListBinder presenter, Shim callback) {
    super(presenter, callback);
    this.homeHelper = homeHelper;
  }

  @Override
  public CardData loadDetails(Handle carInfo, int flags) {
    return homeHelper.buildEventCard(carInfo, flags);
  }

  @Override
  public final Bundle createArguments(Handle carInfo) {
    return argumentsFor(carInfo);
  }

  /**
   * Static so CarCard.toBundle can use it without a controller; the whole handle is serialized
   * with toByteArray into proto-detail-data.
   */
  public static Bundle argumentsFor(Handle envelope) {
    // The detail presenter is named by its class name, which is all the bundle carries.
    Bundle bundle = new Bundle();
    bundle.putString("data-detail-type", "unnamed.TripDetailPresenter");
    bundle.putByteArray("proto-detail-data", envelope.toByteArray());
    return bundle;
  }
}
