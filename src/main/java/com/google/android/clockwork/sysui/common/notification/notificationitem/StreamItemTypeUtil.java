package com.google.android.clockwork.sysui.common.notification.notificationitem;

import android.os.Bundle;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

/** Utilities for classifying stream items by type. */
public final class StreamItemTypeUtil {

  /** Determines if a stream item has the given property type. */
  public static boolean hasType(
      StreamItemIdAndRevision id, StreamItemData data, int propertyType) {
    // Property types are 1-based.
    switch (propertyType - 1) {
      // Property type 4 holds only with more than one text line; a single line does not count.
      case 3:
        return data.getTextLines().size() > 1;
      case 6:
        return data.hasMessages();
      case 7:
        return data.getShowChronometer();
      case 8:
        return data.getIsMediaNotification();
      case 9:
        Bundle customDisplayData = data.getCustomDisplayBundle();
        // Display type 1 marks a custom display.
        return customDisplayData != null
            && customDisplayData.getInt("DISPLAY_TYPE", 0) == 1;
      // Property type 11 matches either home tutorial tag; a null tag never matches.
      case 10:
        return id.tag != null
            && (id.tag.equals("hometutorial")
                || id.tag.equals("hometutorial.postbutton"));
      // Property types 1, 2, 3, 5 and 6, and any value outside the handled set, report false.
      default:
        return false;
    }
  }
}
