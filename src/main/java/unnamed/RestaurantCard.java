/*
 * Adapts one Bundle2 reservation to the Card interface for restaurant bookings. Views come from
 * RestaurantCardController's shared layouts, the bundle from its static argumentsFor, and the
 * timestamp from CompanionUtil.getTimestampMillis. Equality pairs a schema comparison of the
 * message with the controller's equals, and the hash mixes both.
 */
package unnamed;

import android.os.Bundle;
import com.google.protobuf.Protobuf;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

/**
 * A restaurant card wraps one Bundle2 and hands view building and the primary chip to its
 * controller.
 */
public final class RestaurantCard implements Card {
  private Bundle2 reservationInfo;

  private RestaurantCardController cardController;

  public RestaurantCard() {}

  /**
   * Only the reservation is null-checked; the controller is stored as given, and the no-argument
   * constructor leaves both fields null.
   */
  public RestaurantCard(Bundle2 reservationInfo, RestaurantCardController cardController) {
    if (reservationInfo == null) {
      throw new NullPointerException("Null reservationInfo");
    }
    this.reservationInfo = reservationInfo;
    this.cardController = cardController;
  }

  @Override
  public Bundle toBundle() {
    return RestaurantCardController.argumentsFor(reservationInfo);
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup parent) {
    return cardController.inflateView(inflater, parent, reservationInfo);
  }

  @Override
  public RemoteViews createRemoteViews(String packageName) {
    return cardController.buildRemoteViews(packageName, reservationInfo);
  }

  @Override
  public HeaderStyling getStyling() {
    return HeaderStyling.of(R.drawable.ic_restaurant_white_24dp, R.color.jovi_restaurant);
  }

  @Override
  public Suggestion getPrimaryItem() {
    return cardController.findPrimaryItem(reservationInfo);
  }

  @Override
  public long getTimestamp() {
    // Unlike the other cards, the time lookup is left wholly to CompanionUtil.
    return CompanionUtil.getTimestampMillis(reservationInfo);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RestaurantCard) {
      RestaurantCard that = (RestaurantCard) o;
      Bundle2 info = this.reservationInfo;
      Bundle2 otherInfo = that.reservationInfo;
      // Messages match if they are identical or of the same class and equal under their protobuf
      // schema; the controllers must also be equal.
      return (info == otherInfo
              || info.getClass() == otherInfo.getClass()
                  && Protobuf.INSTANCE.schemaFor(info).isEqual(info, otherInfo))
          && cardController.equals(that.cardController);
    }
    return false;
  }

  @Override
  public int hashCode() {
    Bundle2 info = this.reservationInfo;
    int infoHash;
    // Mutable messages are hashed every time; immutable ones cache their hash.
    if ((info.memoizedSerializedSize & 0x80000000) != 0) {
      infoHash = Protobuf.INSTANCE.schemaFor(info).computeHashCode(info);
    } else {
      infoHash = info.memoizedHashCode;
      // Zero marks an uncached hash, so a real hash of 0 is recomputed on every call.
      if (infoHash == 0) {
        infoHash = Protobuf.INSTANCE.schemaFor(info).computeHashCode(info);
        info.memoizedHashCode = infoHash;
      }
    }
    // With infoHash 5 the left part is (5 ^ 1000003) * 1000003, that is 1000006 * 1000003 wrapped
    // to int, before the controller's hash is XORed in.
    return (infoHash ^ 1000003) * 1000003 ^ cardController.hashCode();
  }

  @Override
  public String toString() {
    return "RestaurantCard{reservationInfo=" + reservationInfo.toString()
        + ", cardController=" + cardController.toString() + "}";
  }

}
