package com.google.android.clockwork.home.streamitemutil;

import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

/** Tells which kind of stream card fits an item, as the card factories and their callers ask. */
public final class StreamItemTypeUtil {
    private StreamItemTypeUtil() {
    }

    /**
     * Whether the item has what the given card type shows, judged from its main page. A simple
     * stream card fits every item, so it serves as the fallback at the end of a factory list.
     */
    public static boolean hasType(
            StreamItemIdAndRevision id, StreamItemData data, Cw$CwStreamletLog$CwCardType type) {
        if (type == Cw$CwStreamletLog$CwCardType.CW_SIMPLE_STREAM_CARD) {
            return true;
        }
        if (type == Cw$CwStreamletLog$CwCardType.CW_OOBE_CARD) {
            // The home tutorial items are told apart by their tag.
            return id.tag != null
                    && (id.tag.equals("hometutorial") || id.tag.equals("hometutorial.postbutton"));
        }
        StreamletLogFactory page = data.getMainPage();
        if (page == null || type == null) {
            return false;
        }
        switch (type) {
            case CW_CALENDARD_CARD:
                // Display type 1 marks a calendar event's custom display.
                return CustomDisplayUtil.getCustomDisplayType(page) == 1;
            case CW_MEDIA_CARD:
                return page.mediaNotification;
            case CW_CHRONOMETER_CARD:
                return page.showChronometer;
            case CW_MESSAGING_CARD:
                return page.hasMessages();
            case CW_INBOX_CARD:
                // A single text line does not make an inbox.
                return page.textLines != null && page.textLines.length > 1;
            case CW_REMOTE_VIEWS_CARD:
                return page.hasCustomContentView && page.contentView != null;
            case CW_DISPLAY_INTENT_CARD:
                return page.displayIntent != null;
            case CW_BIG_PICTURE_CARD:
                return page.streamItemImageLoader.hasBigPicture();
            default:
                return false;
        }
    }
}
