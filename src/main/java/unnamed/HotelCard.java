/*
 * Adapts one ItemMessage to the Card interface for hotel stays. Views and the primary chip come
 * from HotelCardController's shared layouts, the bundle from its static argumentsFor, and the
 * timestamp from the primary item's detail time. Equality and hashing pair a schema-based
 * comparison of the message with the controller's own equals and hashCode.
 */
package unnamed;

import com.google.protobuf.Protobuf;
import com.google.protobuf.Timestamp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

public final class HotelCard implements Card {
  private ItemMessage hotelItem;

  private HotelCardController cardController;

  public HotelCard() {}

  /**
   * Only the item is null-checked; the controller is stored as given.
   */
  public HotelCard(ItemMessage hotelItem, HotelCardController cardController) {
    if (hotelItem == null) {
      throw new NullPointerException("Null hotelItem");
    }
    this.hotelItem = hotelItem;
    this.cardController = cardController;
  }

  @Override
  public Bundle toBundle() {
    return HotelCardController.argumentsFor(hotelItem);
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup parent) {
    return cardController.inflateView(inflater, parent, hotelItem);
  }

  @Override
  public RemoteViews createRemoteViews(String packageName) {
    return cardController.buildRemoteViews(packageName, hotelItem);
  }

  @Override
  public HeaderStyling getStyling() {
    return HeaderStyling
        .of(R.drawable.ic_hotel_white_24dp, R.color.accommodation_card_header);
  }

  @Override
  public Suggestion getPrimaryItem() {
    return cardController.findPrimaryItem(hotelItem);
  }

  @Override
  public long getTimestamp() {
    // An unset primary or detail falls back to its default instance, so an empty message still
    // gives a time.
    Item primary = hotelItem.primary;
    Timestamp detail = (primary == null ? Item.DEFAULT_INSTANCE : primary).detail;
    return CompanionUtil.toMillis(detail == null ? Timestamp.DEFAULT_INSTANCE : detail);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HotelCard) {
      HotelCard that = (HotelCard) o;
      ItemMessage item = this.hotelItem;
      ItemMessage otherItem = that.hotelItem;
      // A match needs both an equal message, by reference or by class and schema, and an equal
      // controller.
      return (item == otherItem
              || item.getClass() == otherItem.getClass()
                  && Protobuf.INSTANCE.schemaFor(item).isEqual(item, otherItem))
          && cardController.equals(that.cardController);
    }
    return false;
  }

  @Override
  public int hashCode() {
    ItemMessage item = this.hotelItem;
    int itemHash;
    // Mutable messages are hashed every time; immutable ones cache their hash.
    if ((item.memoizedSerializedSize & 0x80000000) != 0) {
      itemHash = Protobuf.INSTANCE.schemaFor(item).computeHashCode(item);
    } else {
      itemHash = item.memoizedHashCode;
      // Zero means not yet cached, so a message that hashes to 0 is recomputed every time.
      if (itemHash == 0) {
        itemHash = Protobuf.INSTANCE.schemaFor(item).computeHashCode(item);
        item.memoizedHashCode = itemHash;
      }
    }
    // The message hash is mixed with the multiplier 1000003 and XORed with the controller's hash,
    // as HeaderStyling does with its two ints.
    return (itemHash ^ 1000003) * 1000003 ^ cardController.hashCode();
  }

  @Override
  public String toString() {
    return "HotelCard{hotelItem=" + hotelItem.toString()
        + ", cardController=" + cardController.toString() + "}";
  }
}
