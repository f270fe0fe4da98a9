/*
 * Adapts one car Handle to the Card interface, so callers can render, bundle and sort it like any
 * other card. Rendering calls go to CarCardController's shared layouts, which rebuild the CardData
 * from the handle on each call. The bundle comes from the controller's static argumentsFor, so it
 * needs no controller instance. The timestamp walks envelope, item and detail, putting default
 * instances in place of unset levels.
 */
package unnamed;

import android.os.Bundle;
import com.google.protobuf.Timestamp;
import com.google.protobuf.Protobuf;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

/**
 * A car card wraps one Handle and hands view building and the primary chip to its controller;
 * equality covers both fields.
 */
public final class CarCard implements Card {
  private Handle carInfo;

  private CarCardController cardController;

  public CarCard() {}

  /**
   * Only the handle is null-checked; the controller is stored as given, and the no-argument
   * constructor leaves both fields null.
   */
  public CarCard(Handle carInfo, CarCardController cardController) {
    if (carInfo == null) {
      throw new NullPointerException("Null carInfo");
    }
    this.carInfo = carInfo;
    this.cardController = cardController;
  }

  @Override
  public Bundle toBundle() {
    return CarCardController.argumentsFor(carInfo);
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup parent) {
    return cardController.inflateView(inflater, parent, carInfo);
  }

  @Override
  public RemoteViews createRemoteViews(String packageName) {
    return cardController.buildRemoteViews(packageName, carInfo);
  }

  @Override
  public HeaderStyling getStyling() {
    return HeaderStyling.of(R.drawable.ic_directions_car_white_24dp, R.color.drive_card_header);
  }

  @Override
  public Suggestion getPrimaryItem() {
    return cardController.findPrimaryItem(carInfo);
  }

  @Override
  public long getTimestamp() {
    // Each unset level is replaced by its default instance, so an empty envelope yields toMillis
    // of the default Timestamp rather than a NullPointerException.
    Envelope5 event = carInfo.envelope;
    Item schedule = (event == null ? Envelope5.DEFAULT_INSTANCE : event).item;
    Timestamp detail = (schedule == null ? Item.DEFAULT_INSTANCE : schedule).detail;
    return CompanionUtil.toMillis(detail == null ? Timestamp.DEFAULT_INSTANCE : detail);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CarCard) {
      CarCard that = (CarCard) o;
      Handle info = this.carInfo;
      Handle otherInfo = that.carInfo;
      // Identical references short-circuit; otherwise the messages must be the same class and
      // equal field by field under their protobuf schema.
      return (info == otherInfo
              || info.getClass() == otherInfo.getClass()
                  && Protobuf.INSTANCE.schemaFor(info).isEqual(info, otherInfo))
          && cardController.equals(that.cardController);
    }
    return false;
  }

  @Override
  public int hashCode() {
    Handle info = this.carInfo;
    int infoHash;
    // Mutable messages are hashed every time; immutable ones cache their hash.
    if ((info.memoizedSerializedSize & 0x80000000) != 0) {
      infoHash = Protobuf.INSTANCE.schemaFor(info).computeHashCode(info);
    } else {
      infoHash = info.memoizedHashCode;
      // Zero doubles as the not-yet-computed marker, so a message whose real hash is 0 is rehashed
      // on every call.
      if (infoHash == 0) {
        infoHash = Protobuf.INSTANCE.schemaFor(info).computeHashCode(info);
        info.memoizedHashCode = infoHash;
      }
    }
    // Same mixing as HeaderStyling: with infoHash 0 the product wraps to -721379959 in int
    // arithmetic, which is then XORed with the controller's hash.
    return (infoHash ^ 1000003) * 1000003 ^ cardController.hashCode();
  }

  @Override
  public String toString() {
    return "CarCard{carInfo=" + carInfo.toString()
        + ", cardController=" + cardController.toString() + "}";
  }
}
