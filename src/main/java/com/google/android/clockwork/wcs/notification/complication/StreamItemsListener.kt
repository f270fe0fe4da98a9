/*
 * Turns the list of top-level stream items into data for a top notification complication. An empty
 * list clears the stored item and sends a "no notifications" text. Otherwise the first item that
 * has a summarizer is chosen; if none has one, NoDataComplicationData is sent. The chosen item's
 * identity fields are compared with values stored per complication, and null is sent when nothing
 * changed. A changed item is sent at once when an icon is already available or there is no image
 * loader; otherwise an ImageLoadListener is registered with the image server to finish
 * asynchronously.
 */
package com.google.android.clockwork.wcs.notification.complication

import android.os.RemoteException
import androidx.wear.complications.ComplicationProviderService.ComplicationRequestListener
import androidx.wear.complications.data.ComplicationText
import androidx.wear.complications.data.LongTextComplicationData
import androidx.wear.complications.data.NoDataComplicationData
import androidx.wear.complications.data.PlainComplicationText
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener
import com.google.android.clockwork.common.logging.LogUtil
import com.google.android.clockwork.wcs.notification.complication.summarizers.CalendarItemSummarizer
import com.google.android.clockwork.wcs.notification.complication.summarizers.ChronometerItemSummarizer
import com.google.android.clockwork.wcs.notification.complication.summarizers.InboxItemSummarizer
import com.google.android.clockwork.wcs.notification.complication.summarizers.MediaItemSummarizer
import com.google.android.clockwork.wcs.notification.complication.summarizers.MessagingItemSummarizer
import com.google.android.clockwork.wcs.notification.complication.summarizers.SimpleStreamItemSummarizer
import com.google.android.clockwork.wcs.notification.complication.summarizers.StreamItemSummarizer
import com.google.android.clockwork.home.complications.providers.summarizers.Summarizers
import com.google.android.clockwork.sysui.common.notification.notificationitem.StreamItemTypeUtil
import com.google.android.clockwork.wcs.complications.providers.utils.ComplicationProviderSettings
import com.google.android.clockwork.wcs.complications.providers.utils.PendingIntentBuilder
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.StreamImageSource
import com.google.android.wearable.app.R
import java.util.concurrent.Future

/**
 * Called when list of stream items are available. Initiates image load call if they think they need
 * to.
 */
internal class StreamItemsListener(
    private val outer: TopNotificationProviderController, streamItemsFuture: Future<List<TopLevelStreamItem>>,
    private val complicationId: Int, private val requestListener: ComplicationRequestListener
) : AbstractCwFutureListener<List<TopLevelStreamItem>>(
        "TopNotifController#doComplicationUpdateInternal", streamItemsFuture) {
    /**
     * Runs once the future resolves and always ends in exactly one listener call or one image
     * server registration.
     */
    override fun onSuccess(topLevelStreamItems: List<TopLevelStreamItem>) {
        if (topLevelStreamItems.isEmpty()) {
            // Clearing the stored id means the next summarizable item always counts as changed.
            clearStoredItem()
            try {
                requestListener.onComplicationData(
                        LongTextComplicationData.Builder(
                                PlainComplicationText.Builder(
                                        outer.context.getString(
                                                R.string.complications_top_notification_no_notifications)).build(),
                                ComplicationText.EMPTY).build())
            } catch (e: RemoteException) {
                LogUtil.logW(TAG, e, "Failed to send complication data.")
            }

            return
        }
        var chosenSummarizer: StreamItemSummarizer? = null
        var streamItem: StreamItem? = null

        // List order decides: the first item whose summarizer is non-null wins, and excluded items
        // are skipped.
        for (topLvlItem in topLevelStreamItems) {
            streamItem = topLvlItem.item
            chosenSummarizer = createSummarizer(outer.summarizers, streamItem)
            if (chosenSummarizer != null) {
                break
            }
        }
        // No item can be summarized.
        if (chosenSummarizer == null) {
            // After an unsuccessful loop streamItem still holds the last item tried, so it is
            // reset to make the NoData branch below run.
            streamItem = null
        }
        LogUtil.logD(
                TAG, "Summarizer class: %s",
                if (chosenSummarizer == null)
                    "none"
                else
                    chosenSummarizer.javaClass.canonicalName)
        if (streamItem == null) {
            clearStoredItem()
            try {
                requestListener.onComplicationData(
                        NoDataComplicationData())
            } catch (e: RemoteException) {
                LogUtil.logW(TAG, e, "Failed to send complication data.")
            }

            return
        }

        var isDataChanged = false
        val chosenStreamItem: StreamItem? = streamItem
        // chosenStreamItem cannot be null here, because a null streamItem has already returned.
        val streamItemId = chosenStreamItem!!.id
        val providerSettings = ComplicationProviderSettings(
                "wcs.notification.complications.TopNotificationProviderService", outer.context)

        if (streamItemId != null) {
            // Each updateValue writes only a differing value and reports true if it wrote. The
            // non-short-circuit or makes all five run; for example, a revision change from 3 to 4
            // alone sets isDataChanged.
            isDataChanged = isDataChanged or TopNotificationProviderController
                    .updateValue(
                            providerSettings, complicationId,
                            "top_notification_id",
                            streamItemId.id.toString())
            isDataChanged = isDataChanged or TopNotificationProviderController
                    .updateValue(
                            providerSettings, complicationId,
                            "top_notification_package_name",
                            streamItemId.packageName)
            isDataChanged = isDataChanged or TopNotificationProviderController
                    .updateValue(
                            providerSettings, complicationId,
                            "top_notification_tag",
                            streamItemId.tag)
            isDataChanged = isDataChanged or TopNotificationProviderController
                    .updateValue(
                            providerSettings, complicationId,
                            "top_notification_notif_key",
                            streamItemId.notifKey)
            isDataChanged = isDataChanged or TopNotificationProviderController
                    .updateValue(
                            providerSettings, complicationId,
                            "top_notification_revision",
                            streamItemId.revision.toString())
        } else {
            // Without an id, every stored value for these settings is wiped and an update is
            // forced.
            providerSettings.clearAll()
            isDataChanged = true
        }

        if (!isDataChanged) {
            LogUtil.logD(
                    TAG, "No update required for cId: %d streamItemId: %s", complicationId,
                    chosenStreamItem.id!!.toString())
            try {
                // For an unchanged item, the listener receives null in place of new data.
                requestListener.onComplicationData(null)
            } catch (e: RemoteException) {
                LogUtil.logW(TAG, e, "Failed to send complication data.")
            }

            return
        }

        // An icon from the summarizer takes priority; the image loader is used only when there is
        // no icon.
        val icon = chosenSummarizer!!.icon
        val thumb = chosenSummarizer.imageLoader

        val title = chosenSummarizer.title
        val text = chosenSummarizer.text

        val loadListener = ImageLoadListener(
                outer, chosenStreamItem, requestListener, text, title,
                complicationId)

        // With an icon, data is sent immediately as LARGE_ICON, which createComplicationData shows
        // as a PHOTO; with neither an icon nor a loader, it is sent with no image.
        if (thumb == null || icon != null) {
            try {
                requestListener.onComplicationData(
                        outer.createComplicationData(
                                text, title, icon, ImageType.LARGE_ICON,
                                PendingIntentBuilder(outer.context, complicationId).buildNotificationTapPendingIntent(
                                        chosenStreamItem)))
            } catch (e: RemoteException) {
                LogUtil.logW(TAG, e, "Failed to send complication data.")
            }

            return
        }

        // The image source is keyed by the item id; ImageLoadListener later compares revisions
        // against the chosen item.
        val source = StreamImageSource(chosenStreamItem.id, thumb)
        // A loader that claims a large icon starts with LARGE_ICON; ImageLoadListener falls back
        // to SMALL_ICON if that load yields no bitmap.
        if (thumb.hasLargeIcon()) {
            outer.imageServer.register(loadListener, ImageType.LARGE_ICON, source)
        } else {
            outer.imageServer.register(loadListener, ImageType.SMALL_ICON, source)
        }
    }

    override fun onFailure(t: Throwable) {
        // On failure nothing is sent to requestListener; the error is only logged.
        LogUtil.logE(TAG, t, "Failed to get top level stream items.")
    }

    /** Forgets the stored item so the next summarizable item is always sent. */
    private fun clearStoredItem() {
        // Only the id key is reset; the other stored keys stay, but one differing key is enough to
        // mark a change.
        TopNotificationProviderController.updateValue(ComplicationProviderSettings(
                "wcs.notification.complications.TopNotificationProviderService", outer.context),
                complicationId, "top_notification_id", "")
    }

    companion object {
        private const val TAG = "TopNotifController"

        /**
         * Items of type 11, and items of type 9 that have no media session token, are excluded
         * with null; all others get a summarizer.
         */
        private fun createSummarizer(
            summarizers: Summarizers,
            streamItem: StreamItem): StreamItemSummarizer? {
            val id = streamItem!!.id
            val data = streamItem.data

            val is_time_sensitive_type = StreamItemTypeUtil.hasType(id, data, 11)
            val is_time_sensitive_media =
                    StreamItemTypeUtil.hasType(id, data, 9) && data.mediaSessionToken == null
            // The checks run in a fixed order, so an item with several types gets the first match;
            // a type 9 item that has a token becomes MediaItemSummarizer only if types 10, 8 and 4
            // are all absent.
            if (is_time_sensitive_type || is_time_sensitive_media) {
                return null
            } else if (StreamItemTypeUtil.hasType(id, data, 10)) {
                return CalendarItemSummarizer(streamItem)
            } else if (StreamItemTypeUtil.hasType(id, data, 8)) {
                return ChronometerItemSummarizer(summarizers.context, streamItem)
            } else if (StreamItemTypeUtil.hasType(id, data, 4)) {
                return InboxItemSummarizer(streamItem)
            } else if (StreamItemTypeUtil.hasType(id, data, 9)) {
                return MediaItemSummarizer(summarizers.context, streamItem)
            } else if (StreamItemTypeUtil.hasType(id, data, 7)) {
                return MessagingItemSummarizer(streamItem)
            } else {
                // Any remaining item falls back to the simple summarizer, so only the excluded
                // cases return null.
                return SimpleStreamItemSummarizer(streamItem)
            }
        }
    }

}
