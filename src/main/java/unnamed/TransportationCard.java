/*
 * Adapts one Document to the Card interface for transit trips. Views and the primary chip come
 * from TransportationCardController, the bundle from its static argumentsFor, and the sort time
 * from the document's owner timestamp. Unlike the other cards, the header icon varies and is
 * chosen from the document's revision. Equality and hashing pair a schema comparison of the
 * document with the controller's own.
 */
package unnamed;

import com.google.protobuf.Protobuf;
import com.google.protobuf.Timestamp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

public final class TransportationCard implements Card {
  private Document transportationItem;

  private TransportationCardController cardController;

  public TransportationCard() {}

  /**
   * Only the document is null-checked; the controller is stored as given.
   */
  public TransportationCard(Document transportationItem,
      TransportationCardController cardController) {
    if (transportationItem == null) {
      throw new NullPointerException("Null transportationItem");
    }
    this.transportationItem = transportationItem;
    this.cardController = cardController;
  }

  @Override
  public Bundle toBundle() {
    return TransportationCardController.argumentsFor(transportationItem);
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup parent) {
    return cardController.inflateView(inflater, parent, transportationItem);
  }

  @Override
  public RemoteViews createRemoteViews(String packageName) {
    return cardController.buildRemoteViews(packageName, transportationItem);
  }

  @Override
  public HeaderStyling getStyling() {
    // AnimatorResources.mapDirectionToCode turns the revision into a type code and 0 is replaced
    // by 1, so a code of 0 shows type 1's icon while a code of 3 shows type 3's.
    int type = AnimatorResources.mapDirectionToCode(transportationItem.revision);
    return HeaderStyling.of(
        CompanionUtil.getIconForType(type == 0 ? 1 : type),
        R.color.jovi_transit);
  }

  @Override
  public Suggestion getPrimaryItem() {
    return cardController.findPrimaryItem(transportationItem);
  }

  @Override
  public long getTimestamp() {
    Timestamp owner = transportationItem.owner;
    // An unset owner uses the default Timestamp.
    return CompanionUtil.toMillis(owner == null ? Timestamp.DEFAULT_INSTANCE : owner);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportationCard) {
      TransportationCard that = (TransportationCard) o;
      Document item = this.transportationItem;
      Document otherItem = that.transportationItem;
      // Identical or schema-equal documents of one class, plus equal controllers, make equal
      // cards.
      return (item == otherItem
              || item.getClass() == otherItem.getClass()
                  && Protobuf.INSTANCE.schemaFor(item).isEqual(item, otherItem))
          && cardController.equals(that.cardController);
    }
    return false;
  }

  @Override
  public int hashCode() {
    Document item = this.transportationItem;
    int itemHash;
    // Mutable messages are hashed every time; immutable ones cache their hash.
    if ((item.memoizedSerializedSize & 0x80000000) != 0) {
      itemHash = Protobuf.INSTANCE.schemaFor(item).computeHashCode(item);
    } else {
      itemHash = item.memoizedHashCode;
      // A real hash of 0 cannot be told apart from an uncached one, so it is recomputed each time.
      if (itemHash == 0) {
        itemHash = Protobuf.INSTANCE.schemaFor(item).computeHashCode(item);
        item.memoizedHashCode = itemHash;
      }
    }
    return (itemHash ^ 1000003) * 1000003 ^ cardController.hashCode();
  }

  @Override
  public String toString() {
    return "TransportationCard{transportationItem=" + transportationItem.toString()
        + ", cardController=" + cardController.toString() + "}";
  }
}
