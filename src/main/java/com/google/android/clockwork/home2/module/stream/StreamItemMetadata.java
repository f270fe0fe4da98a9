package com.google.android.clockwork.home2.module.stream;

import android.os.Bundle;

import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

/**
 * Holds metadata about a stream item.
 */
public final class StreamItemMetadata {
    /**
     * Whether the notification can eventually be hidey peeked (true)
     * or should stay visible (false).
     */
    public boolean mMayHideyPeek;

    /**
     * The corresponding StreamItem.
     */
    public final StreamItem mStreamItem;
    /**
     * Indicates whether this stream item was pushed down by another stream item.
     */
    public boolean mWasPushedDown = false;
    /**
     * Has this stream item been shown to the user?
     */
    public boolean mPreviewed = false;
    /**
     * If non-null, indicates it should be alerted.
     */
    public StreamAlertData mStreamAlertData;

    /**
     * A new item may hidey peek until something clears the flag.
     */
    public StreamItemMetadata(final StreamItem streamItem) {
        mMayHideyPeek = true;
        mStreamItem = streamItem;
    }

    /**
     * Indicates the stream item should always use hide-y peek mode,
     * as requested by the "can_peek" flag of its main page's custom display bundle.
     */
    public boolean shouldAlwaysHideyPeek() {
        // True only when the main page exists, has a custom display bundle, and its "can_peek" is
        // true. A missing page, bundle or key gives false.
        boolean alwaysHidey = false;
        final StreamletLogFactory streamItemPage = mStreamItem.data.getMainPage();
        final Bundle customData =
                streamItemPage == null ? null : streamItemPage.customDisplayBundle;
        final boolean canPeekBundle = (customData != null)
                && customData.getBoolean("can_peek", false);
        alwaysHidey |= canPeekBundle;
        return alwaysHidey;
    }

    /**
     * If the stream item is alerting, returns the alerting item.
     * Otherwise, return the raw underlying stream item.
     */
    public StreamItem getStreamItemForAlerting() {
        // While alerting, the alerting item is returned, which can differ from mStreamItem.
        if (mStreamAlertData != null) {
            return mStreamAlertData.alertingItem.item;
        }
        return mStreamItem;
    }

    public boolean isAlerting() {
        return mStreamAlertData != null;
    }

    @Override
    public String toString() {
        // The "shouldHideyPeek" label prints mMayHideyPeek, and alert data shows only as present
        // or absent.
        return String.format(
                "metadata[shouldHideyPeek=%b mWasPushedDown=%b mPreviewd=%b, mAlertData=%b]",
                mMayHideyPeek, mWasPushedDown, mPreviewed, mStreamAlertData != null);
    }

}
