/*
 * Keeps a header TextView showing one stream item's header line, with a small icon drawn in front
 * of the text as an image span. The header text is a calendar start time, an inline title, or the
 * app name plus a relative time. The constructor builds a transparent placeholder icon and an
 * ImageServer listener. A loaded bitmap for the current streamItemId becomes the tinted header
 * icon, and a closed stream puts the placeholder back. streamItemId and streamItemData must be set
 * before setHeaderDrawable, or a non-ambient setDrawableTint, reads them.
 */
package com.google.android.clockwork.home.compactstream;

import android.graphics.Color;
import com.google.android.clockwork.home.streamitemutil.StreamTimeUtil;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.stream.imageserver.ImageServer;
import com.google.android.clockwork.common.stream.imageproviders.StreamImageSource;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.streamitemutil.StreamItemTypeUtil;
import com.google.android.clockwork.home.streamitemutil.CustomDisplayUtil;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

/**
 * Manages a header TextView: its contents (such as app name, timestamp) and the tinting logic of
 * its small icon.
 */
public final class ExpandTopNotificationIntent {
    public final TextView view;
    public final ImageServer imageServer;

    /**
     * Identify the item whose header is shown; the image callbacks compare incoming item ids
     * against streamItemId.
     */
    public StreamItemData streamItemData;
    public StreamItemIdAndRevision streamItemId;
    /**
     * The loaded small icon. It is null until a bitmap arrives and again after the stream closes,
     * so setDrawableTint then does nothing.
     */
    public BitmapDrawable drawable;
    /**
     * Read by setDrawableTint to choose between white and highlightColor.
     */
    public boolean ambientMode;
    public int highlightColor;
    /**
     * Both callbacks ignore events for any item other than streamItemId, so a reused header is not
     * overwritten by an earlier item's icon.
     */
    public final ImageServer.Listener imageListener;
    /**
     * A fully transparent drawable with the icon's bounds, so the text keeps the same offset
     * before any bitmap has loaded.
     */
    public final Drawable iconPlaceholder;
    /** Used to generate the top text line (usually containing the app name and the timestamp). */
    private final HeaderTextProvider headerTextProvider;

    public ExpandTopNotificationIntent(TextView textView, HeaderTextProvider textViewUpdater) {
        this.view = textView;
        headerTextProvider = textViewUpdater;

        Context context = textView.getContext();
        Resources resources = context.getResources();
        // One size is used for the placeholder and for every loaded bitmap, so the span's width
        // does not change when the icon arrives.
        int dimensionPixelSize = resources.getDimensionPixelSize(com.google.android.wearable.app.R.dimen.stream_small_icon_size);
        iconPlaceholder = new ColorDrawable(0);
        iconPlaceholder.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
        imageServer = (ImageServer) ImageServer.INSTANCE.get(context);
        imageListener = new ImageServer.Listener() {
            @Override
            public final void onLoad(Bitmap bitmap, ImageServer.ImageType type, StreamImageSource source) {
                // A late bitmap for an item no longer shown is dropped. The small icon is scaled to
                // the placeholder's size and tinted before it replaces the header icon.
                if (bitmap == null || streamItemId == null || !source.itemId.equals(streamItemId)) {
                    return;
                }
                // Kept in the field so later setDrawableTint calls, such as on an ambient change,
                // can retint the same icon.
                drawable = new BitmapDrawable(resources, bitmap);
                drawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
                // Tinting comes before the span is built, so the header never shows the untinted
                // bitmap.
                setDrawableTint();
                setHeaderDrawable(drawable);
            }

            @Override
            public final void onStreamClosed(StreamItemIdAndRevision itemId) {
                // The header falls back to the placeholder when the shown item's stream closes.
                if (itemId.equals(streamItemId)) {
                    drawable = null;
                    setHeaderDrawable(iconPlaceholder);
                }
            }
        };
    }

    /**
     * Ambient mode always tints white. Otherwise the highlight color is applied only if the
     * small icon is tintable, and any tint is cleared if it is not. This does nothing until a
     * drawable is set, and outside ambient mode it needs streamItemData.
     */
    final void setDrawableTint() {
        if (drawable != null) {
            if (ambientMode) {
                drawable.setTint(Color.WHITE);
            } else if (streamItemData.getMainPage().streamItemImageLoader.isSmallIconTintable()) {
                drawable.setTint(highlightColor);
            } else {
                drawable.setTintList(null);
            }
        }
    }

    /**
     * Rebuilds the whole header text on each call and puts the parameter in front of it. The
     * parameter shadows the drawable field, so passing iconPlaceholder shows the placeholder even
     * if a bitmap is stored.
     */
    final void setHeaderDrawable(Drawable drawable) {
        TextView textView = view;
        HeaderTextProvider textViewUpdater = headerTextProvider;
        Context context = textView.getContext();
        StreamItemIdAndRevision streamItemIdAndRevision = streamItemId;
        StreamItemData streamItemData2 = streamItemData;
        CompactStreamCard compactStreamCard = textViewUpdater.card;
        StreamletLogFactory mainPage = streamItemData2.getMainPage();
        CharSequence timeSinceString;
        // Calendar cards show the event's start time, built from the begin, end and allDay values
        // in the item's custom display bundle.
        if (StreamItemTypeUtil.hasType(streamItemIdAndRevision, streamItemData2, Cw$CwStreamletLog$CwCardType.CW_CALENDARD_CARD)) {
            EventInstance fromBundle = EventInstance.fromBundle(CustomDisplayUtil.getCustomDisplayDetailsBundle(mainPage));
            timeSinceString = StreamTimeUtil.getStartTimeString(fromBundle.begin, fromBundle.end, fromBundle.allDay, DateFormat.getTimeFormat(context), context);
        } else {
            // The inline title is used only when the flag is on and the card returns a non-null
            // title; otherwise the app name and time are used.
            CharSequence string = FeatureFlags.INSTANCE.get(context).isCompactStreamInlineTitleEnabled() ? compactStreamCard.getTitleText(mainPage) : null;
            if (string == null) {
                string = CompactStreamCard.getAppName(streamItemData2, context.getPackageManager());
                long postTime = streamItemData2.getPostTime();
                // A notification that sets showWhen uses its own when value; any other falls back
                // to the post time.
                long j = mainPage.showWhen ? mainPage.when : postTime;
                timeSinceString = StreamTimeUtil.getTimeSinceString(j, DateFormat.getTimeFormat(context), context);
                // A null or empty app name leaves only the time string, without the header_text
                // format.
                if (string != null && string.length() > 0) {
                    timeSinceString = context.getResources().getString(com.google.android.wearable.app.R.string.header_text, string, timeSinceString);
                }
            } else {
                timeSinceString = string;
            }
        }
        String valueOf = String.valueOf(timeSinceString);
        // Two leading spaces are added: the first is replaced by the icon span and the second
        // separates the icon from the text. For example, "Mail 5m" becomes "  Mail 5m" and the
        // span covers index 0 only.
        SpannableStringBuilder valueOf2 = SpannableStringBuilder.valueOf(new StringBuilder(valueOf.length() + 2).append(" ").append(" ").append(valueOf).toString());
        // Alignment 1 is ImageSpan's baseline alignment, and flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        valueOf2.setSpan(new ImageSpan(drawable, 1), 0, 1, 17);
        textView.setText(valueOf2);
    }

}
