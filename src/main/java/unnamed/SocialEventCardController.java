/*
 * Supplies social event cards' details through HomeHelper.buildWeatherCard and builds their
 * detail-screen arguments by hand, naming the detail binder and serializing the section.
 */
package unnamed;

import android.os.Bundle;

public final class SocialEventCardController extends CardController<Section> {

  private final HomeHelper homeHelper;

  public SocialEventCardController(HomeHelper homeHelper, ChipListBinder presenter,
      Shim callback) {
    super(presenter, callback);
    this.homeHelper = homeHelper;
  }

  @Override
  public CardData loadDetails(Section section, int flags) {
    return homeHelper.buildWeatherCard(section, flags);
  }

  @Override
  public Bundle createArguments(Section carInfo) {
    return argumentsFor(carInfo);
  }

  /**
   * Static so SocialEventCard.toBundle can call it without a controller; createArguments uses it
   * too, so both give the same keys.
   */
  public static Bundle argumentsFor(Section bundle) {
    // The detail binder is named by its class name, which is all the bundle carries.
    Bundle arguments = new Bundle();
    arguments.putString("data-detail-type", "unnamed.SocialEventDetailBinder");
    arguments.putByteArray("proto-detail-data", bundle.toByteArray());
    return arguments;
  }
}
