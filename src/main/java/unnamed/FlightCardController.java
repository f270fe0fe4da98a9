package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;

/**
 * Controller of the flight cards. Unlike CardController it loads no card data: the flight's chips
 * come from its text spans, and its detail bundle opens the flight detail binder.
 */
public final class FlightCardController {
  public final Object context;
  public final Object homeHelper;
  public final Object presenter;
  public final Object selector;
  public final Object detailTarget;

  public FlightCardController(Context context, HomeHelper homeHelper, ChipListBinder presenter,
      Object selector, Shim detailTarget) {
    this.context = context;
    this.homeHelper = homeHelper;
    this.presenter = presenter;
    this.selector = selector;
    this.detailTarget = detailTarget;
  }

  /** The first chip of the flight's text spans, or null when it has none. */
  public Suggestion findPrimaryItem(FlightReservation flight) {
    ImmutableList chips = ((CardSelector) selector).takeFirst(FlightTextSpans.buildSpans(flight), 1);
    return chips.isEmpty() ? null : (Suggestion) chips.get(0);
  }

  public static Bundle argumentsFor(FlightReservation flight) {
    return ProtoDetailType.createProtoBundle(FlightCardBinder.class, flight);
  }
}
