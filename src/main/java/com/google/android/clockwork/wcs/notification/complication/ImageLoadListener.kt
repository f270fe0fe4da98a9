/*
 * Completes a top notification complication once the image server delivers an image for the stream
 * item chosen by StreamItemsListener. Loads for an older revision than the chosen item are
 * ignored. If a large icon turns out to be missing, the listener drops its large icon streams and
 * registers again for the small icon. Any other result unregisters every stream of this listener
 * under the image server lock and sends long text data built by the controller, with a tap intent
 * for the chosen item.
 */
package com.google.android.clockwork.wcs.notification.complication

import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.RemoteException
import androidx.wear.complications.ComplicationProviderService.ComplicationRequestListener
import androidx.wear.complications.data.ComplicationText
import com.google.android.clockwork.common.logging.LogUtil
import com.google.android.clockwork.sysui.common.notification.imageserver.ImageStreamId
import com.google.android.clockwork.wcs.complications.providers.utils.PendingIntentBuilder
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.Listener
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.StreamImageSource

/**
 * Text, title and complication id are captured when the item is chosen, so the data sent after an
 * asynchronous load still matches that item.
 */
internal class ImageLoadListener(
    private val outer: TopNotificationProviderController,
    private val chosenStreamItem: StreamItem, private val listener: ComplicationRequestListener,
    private val notificationText: ComplicationText?,
    private val notificationTitle: ComplicationText?,
    private val complicationId: Int
) : Listener {

    override fun onLoad(bitmap: Bitmap?, imageType: ImageType,
                        streamImageSource: StreamImageSource) {
        LogUtil.logD(
                TAG, "@onLoad Bitmap non-null: %b, LargeIcon: %b, Revision: %d",
                bitmap != null, imageType == ImageType.LARGE_ICON,
                streamImageSource.currentRevision)

        // A load from a source revision older than the chosen item is dropped; for example, source
        // revision 2 against item revision 3 returns here, while 3 or higher goes on.
        if (streamImageSource.currentRevision < chosenStreamItem.id!!.revision) {
            return
        }

        if (bitmap == null && imageType == ImageType.LARGE_ICON) {
            // No large icon available: drop the large icon streams and fall back to the small icon.
            val imageServer = outer.imageServer
            // Large icon streams are collected first and unregistered in a second loop, so the
            // server's own set is not iterated while it is being changed; both loops run under the
            // server lock.
            synchronized(imageServer.lock) {
                val largeIconStreams = HashSet<ImageStreamId>()
                for (streamId in imageServer.streamsByListener.get(this) as Set<ImageStreamId>) {
                    if (streamId.type == ImageType.LARGE_ICON) {
                        largeIconStreams.add(streamId)
                    }
                }
                for (streamId in largeIconStreams) {
                    imageServer.unregisterListener(this, streamId)
                }
            }
            // Registration happens outside the lock. The next onLoad arrives with SMALL_ICON and
            // takes the else branch, so data is sent even if that bitmap is null too.
            outer.imageServer.register(this, ImageType.SMALL_ICON,
                    streamImageSource)
        } else {
            LogUtil.logD(TAG, "@onLoad Updating complication data")
            val imageServer = outer.imageServer
            synchronized(imageServer.lock) {
                // The set is copied before the loop, and every stream of this listener is
                // unregistered so no further loads reach it.
                for (streamId in HashSet<ImageStreamId>(imageServer.streamsByListener.get(this) as Set<ImageStreamId>)) {
                    imageServer.unregisterListener(this, streamId)
                }
            }

            try {
                // A null bitmap yields no icon, and createComplicationData then omits the small
                // image.
                val icon: Icon? = if (bitmap == null) null else Icon.createWithBitmap(bitmap)
                // imageType decides whether createComplicationData marks the image as PHOTO, for a
                // large icon, or as ICON.
                listener.onComplicationData(
                        outer.createComplicationData(
                                notificationText, notificationTitle, icon, imageType,
                                PendingIntentBuilder(outer.context, complicationId).buildNotificationTapPendingIntent(
                                        chosenStreamItem)))
            } catch (e: RemoteException) {
                LogUtil.logW(TAG, e, "Failed to send complication data.")
            }

        }
    }

    /**
     * Closed streams need no handling here; cleanup happens in onLoad.
     */
    override fun onStreamClosed(imageType: ImageType, streamItemId: StreamItemIdAndRevision) {

    }

    companion object {
        private const val TAG = "TopNotifController"
    }
}
