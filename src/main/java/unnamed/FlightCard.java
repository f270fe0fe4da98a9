/*
 * Adapts one FlightReservation to the Card interface, building both its full and compact views
 * directly and reaching the controller's helper, chip binder, selector and context through casts.
 * The compact view shows the title, the subtitle, a departure time and a coloured status line, and
 * hides the status line when there is no status text. The timestamp prefers the status message's
 * items time over the settings' primary time. Equality and hashing follow the other cards: a
 * schema comparison of the message plus the controller.
 */
package unnamed;

import com.google.protobuf.Protobuf;
import com.google.protobuf.Timestamp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.google.android.clockwork.home.jovi.ui.transportation.FlightCardLayout;

import java.util.Date;

/**
 * Unlike the other cards, a flight card builds its own views instead of using CardController's
 * shared layouts. It reads its helpers from the FlightCardController fields.
 */
public final class FlightCard implements Card {
  private FlightReservation flightItem;

  private FlightCardController cardController;

  public FlightCard() {}

  /**
   * Only the reservation is null-checked; the controller may be null, and the no-argument
   * constructor leaves both fields null.
   */
  public FlightCard(FlightReservation flightItem, FlightCardController cardController) {
    if (flightItem == null) {
      throw new NullPointerException("Null flightItem");
    }
    this.flightItem = flightItem;
    this.cardController = cardController;
  }

  @Override
  public Bundle toBundle() {
    return FlightCardController.argumentsFor(flightItem);
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup parent) {
    FlightCardLayout view = (FlightCardLayout) inflater.inflate(R.layout.flight_card, parent,
        false);
    // The layout fills itself from the whole reservation using the controller's HomeHelper.
    view.bind(flightItem, (HomeHelper) cardController.homeHelper);

    // Unlike CardController.inflateView, the chip container is bound every time, even if no chips
    // result.
    ViewGroup container = (ViewGroup) view.findViewById(R.id.user_choices);
    ((ChipListBinder) cardController.presenter).setContainer(container, inflater);
    ((ChipListBinder) cardController.presenter).setChips(
        ((CardSelector) cardController.selector).takeFirst(
            FlightTextSpans.buildSpans(flightItem), 2));

    // Clicks go through the controller with the reservation and code 7 rather than the 8 that
    // CardController uses.
    view.setOnClickListener(new DispatchingClickListener(cardController, flightItem, 7));

    return view;
  }

  @Override
  public RemoteViews createRemoteViews(String packageName) {
    RemoteViews views = new RemoteViews(packageName, 2131624051);
    String title = flightItem.title;
    String subtitle = flightItem.subtitle;
    Date departureDate = CompanionUtil.getStartDate(flightItem);
    long departureOffset = CompanionUtil.getDurationMillis(flightItem);
    // The OrDefault lookups fall back to the departure date and offset just read, so those two
    // calls must come first.
    Date localDate = CompanionUtil.getStartDateOrDefault(flightItem, departureDate);
    long localOffset = CompanionUtil.getDurationOrDefault(flightItem, departureOffset);
    long time = localDate.getTime();
    // Start and end are the same instant, so a single time is formatted with the chosen offset.
    String timeText = ((HomeHelper) cardController.homeHelper)
        .formatUtcRange(time, time, localOffset, 524289);
    views.setTextViewText(2131427712, title);
    views.setTextViewText(2131427476, subtitle);
    views.setTextViewText(2131427713, timeText);

    FlightStatus geometry = flightItem.geometry;
    // ProtoEnums.mapFieldSize turns the status message's sequence into a status code; an unset
    // geometry reads the default instance.
    int statusCode = ProtoEnums.mapFieldSize(
        (geometry == null ? FlightStatus.DEFAULT_INSTANCE : geometry).sequence);
    // Zero is the unset value and falls back to the first status.
    int status = statusCode == 0 ? 1 : statusCode;
    String statusText = CompanionUtil.getStringForCode((Context) cardController.context, status);
    // Empty status text hides both status views; otherwise the text gets the colour resource for
    // the same code.
    if (statusText.isEmpty()) {
      views.setViewVisibility(2131427736, View.GONE);
      views.setViewVisibility(2131427864, View.GONE);
    } else {
      views.setTextViewText(2131427864, statusText);
      views.setTextColor(2131427864,
          ((Context) cardController.context).getColor(CompanionUtil.getColorForCode(status)));
    }
    // Same rule as CardController.buildRemoteViews: without a primary chip, the line2 and line3
    // views may take two lines each.
    if (cardController.findPrimaryItem(flightItem) == null) {
      views.setInt(R.id.line2, "setMaxLines", 2);
      views.setInt(R.id.line3, "setMaxLines", 2);
    }
    return views;
  }

  @Override
  public HeaderStyling getStyling() {
    return HeaderStyling.of(R.drawable.ic_flight_white_24dp, R.color.jovi_flight);
  }

  @Override
  public Suggestion getPrimaryItem() {
    return cardController.findPrimaryItem(flightItem);
  }

  @Override
  public long getTimestamp() {
    FlightStatus geometry = flightItem.geometry;
    // The items time wins when it is set; otherwise settings.primary is used, with default
    // instances standing in for unset messages.
    if ((geometry == null ? FlightStatus.DEFAULT_INSTANCE : geometry).items == null) {
      Settings3 settings = flightItem.settings;
      Timestamp primary =
          (settings == null ? Settings3.DEFAULT_INSTANCE : settings).primary;
      return CompanionUtil.toMillis(primary == null ? Timestamp.DEFAULT_INSTANCE : primary);
    } else {
      FlightStatus currentGeometry = flightItem.geometry;
      Timestamp items =
          (currentGeometry == null ? FlightStatus.DEFAULT_INSTANCE : currentGeometry).items;
      return CompanionUtil.toMillis(items == null ? Timestamp.DEFAULT_INSTANCE : items);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlightCard) {
      FlightCard that = (FlightCard) o;
      FlightReservation item = this.flightItem;
      FlightReservation otherItem = that.flightItem;
      // Same test as the other cards: the same reference, or the same class and schema-equal, plus
      // equal controllers.
      return (item == otherItem
              || item.getClass() == otherItem.getClass()
                  && Protobuf.INSTANCE.schemaFor(item).isEqual(item, otherItem))
          && cardController.equals(that.cardController);
    }
    return false;
  }

  @Override
  public int hashCode() {
    FlightReservation item = this.flightItem;
    int itemHash;
    // Mutable messages are hashed every time; immutable ones cache their hash.
    if ((item.memoizedSerializedSize & 0x80000000) != 0) {
      itemHash = Protobuf.INSTANCE.schemaFor(item).computeHashCode(item);
    } else {
      itemHash = item.memoizedHashCode;
      // A genuine hash of 0 looks uncomputed and is recomputed on each call.
      if (itemHash == 0) {
        itemHash = Protobuf.INSTANCE.schemaFor(item).computeHashCode(item);
        item.memoizedHashCode = itemHash;
      }
    }
    return (itemHash ^ 1000003) * 1000003 ^ cardController.hashCode();
  }

  @Override
  public String toString() {
    return "FlightCard{flightItem=" + flightItem.toString()
        + ", cardController=" + cardController.toString() + "}";
  }
}
