/*
 * Binds a parsed Bundle2 message to a restaurant detail layout: it fills the name, date, count and
 * tag text, shows the account name, and sets chips built by RestaurantActions and filtered through
 * the CardSelector. Absent submessages fall back to their default instances, so empty fields hide
 * their views through setTextOrHide.
 */
package unnamed;

import com.google.protobuf.Parser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.home.jovi.ui.restaurant.RestaurantDetailLayout;


import java.util.Date;
import java.util.TimeZone;

public final class RestaurantCard2 extends ProtoDetailType {
  private final HomeHelper helper;
  private final ChipListBinder chipBinder;
  private final CardSelector selector;

  public RestaurantCard2(
      ChipListBinder chipBinder, CardSelector selector, HomeHelper helper) {
    super(createParser(), 2131624163);
    this.chipBinder = chipBinder;
    this.selector = selector;
    this.helper = helper;
  }

  /**
   * One parser shared by all instances, the one the message itself hands out.
   */
  private static Parser createParser() {
    return Bundle2.DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final void bindView(View baseView, Object protoMsg) {
    Tag2 tag;
    Bundle2 bundle = (Bundle2) protoMsg;
    RestaurantDetailLayout view = (RestaurantDetailLayout) baseView.findViewById(2131428192);

    ViewGroup chipsContainer = (ViewGroup) view.findViewById(2131428345);
    // Points the chip binder at this layout's container before setChips runs at the end of this
    // method.
    chipBinder.setContainer(chipsContainer, LayoutInflater.from(baseView.getContext()));

    TextView nameText = view.nameText;
    ShipmentInfo shipment = bundle.shipment;
    if (shipment == null) {
      shipment = ShipmentInfo.defaultInstance;
    }
    CardTextUtil.setTextOrHide(nameText, shipment.title);

    TextView cuisineText = view.cuisineText;
    Context context = view.getContext();
    Item item = bundle.item;
    item = (item == null ? Item.DEFAULT_INSTANCE : item);
    String dateText;
    // A date is shown only when detail is set and name is non-empty. name serves as the time zone
    // ID, and TimeZone.getTimeZone falls back to GMT for IDs it does not know.
    if (item.detail != null && !item.name.isEmpty()) {
      Date itemDate = CompanionUtil.toDate(item.detail);
      TimeZone timeZone = TimeZone.getTimeZone(item.name);
      dateText = CardTextUtil.formatDateAndTimeAbbrev(context, itemDate, timeZone);
    } else {
      dateText = "";
    }
    CardTextUtil.setTextOrHide(cuisineText, dateText);

    TextView priceText = view.priceText;
    Context priceContext = view.getContext();
    int count = bundle.count;
    // Only positive counts are formatted: 3 goes into the string resource, while 0 or less gives
    // empty text and hides the view.
    CharSequence priceValue = count > 0
        ? priceContext.getString(2132018176, Integer.valueOf(count))
        : "";
    CardTextUtil.setTextOrHide(priceText, priceValue);

    TextView ratingText = view.ratingText;
    shipment = bundle.shipment;
    if (shipment == null) {
      shipment = ShipmentInfo.defaultInstance;
    }
    if (shipment.tag == null) {
      tag = Tag2.defaultInstance;
    } else {
      tag = shipment.tag;
    }
    CardTextUtil.setTextOrHide(ratingText, tag.text);

    TextView accountNameView = (TextView) view.findViewById(2131427487);
    helper.showAccountName(accountNameView);

    shipment = bundle.shipment;
    if (shipment == null) {
      shipment = ShipmentInfo.defaultInstance;
    }
    // buildActions receives the defaulted shipment, so it is never passed null.
    chipBinder.setChips(selector.filter2(RestaurantActions.buildActions(shipment)));
  }
}
