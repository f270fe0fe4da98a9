/*
 * Adapts one Section to the Card interface for social events. Views and the primary chip come from
 * SocialEventCardController, the bundle from its static argumentsFor, and the sort time from the
 * section's item detail timestamp. Equality and hashing pair a protobuf schema comparison of the
 * section with the controller's equals and hashCode.
 */
package unnamed;

import com.google.protobuf.Protobuf;

import com.google.protobuf.Timestamp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

public final class SocialEventCard implements Card {
  private Section socialEventInfo;

  private SocialEventCardController cardController;

  public SocialEventCard() {}

  /**
   * Only the section is null-checked; the controller is stored as given.
   */
  public SocialEventCard(Section socialEventInfo, SocialEventCardController cardController) {
    if (socialEventInfo == null) {
      throw new NullPointerException("Null socialEventInfo");
    }
    this.socialEventInfo = socialEventInfo;
    this.cardController = cardController;
  }

  @Override
  public Bundle toBundle() {
    return SocialEventCardController.argumentsFor(socialEventInfo);
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup parent) {
    return cardController.inflateView(inflater, parent, socialEventInfo);
  }

  @Override
  public RemoteViews createRemoteViews(String packageName) {
    return cardController.buildRemoteViews(packageName, socialEventInfo);
  }

  @Override
  public HeaderStyling getStyling() {
    return HeaderStyling.of(R.drawable.ic_social_event_white_24dp, R.color.socialevent_header);
  }

  @Override
  public Suggestion getPrimaryItem() {
    return cardController.findPrimaryItem(socialEventInfo);
  }

  @Override
  public long getTimestamp() {
    // Unset item or detail messages become default instances, so the chain never dereferences
    // null.
    Item event = socialEventInfo.item;
    Timestamp detail = (event == null ? Item.DEFAULT_INSTANCE : event).detail;
    return CompanionUtil.toMillis(detail == null ? Timestamp.DEFAULT_INSTANCE : detail);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SocialEventCard) {
      SocialEventCard that = (SocialEventCard) o;
      Section info = this.socialEventInfo;
      Section otherInfo = that.socialEventInfo;
      // Reference equality short-circuits; otherwise class and schema equality decide, and the
      // controllers must match too.
      return (info == otherInfo
              || info.getClass() == otherInfo.getClass()
                  && Protobuf.INSTANCE.schemaFor(info).isEqual(info, otherInfo))
          && cardController.equals(that.cardController);
    }
    return false;
  }

  @Override
  public int hashCode() {
    Section info = this.socialEventInfo;
    int infoHash;
    // Mutable messages are hashed every time; immutable ones cache their hash.
    if ((info.memoizedSerializedSize & 0x80000000) != 0) {
      infoHash = Protobuf.INSTANCE.schemaFor(info).computeHashCode(info);
    } else {
      infoHash = info.memoizedHashCode;
      // Zero doubles as the uncomputed marker, so a section whose hash is 0 is rehashed on each
      // call.
      if (infoHash == 0) {
        infoHash = Protobuf.INSTANCE.schemaFor(info).computeHashCode(info);
        info.memoizedHashCode = infoHash;
      }
    }
    // The section hash is XORed with 1000003, multiplied by 1000003 with int overflow, then XORed
    // with the controller's hash.
    return (infoHash ^ 1000003) * 1000003 ^ cardController.hashCode();
  }

  @Override
  public String toString() {
    return "SocialEventCard{socialEventInfo=" + socialEventInfo.toString()
        + ", cardController=" + cardController.toString() + "}";
  }

}
