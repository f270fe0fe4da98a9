/*
 * Holds the dependencies shared by StreamItemsListener and ImageLoadListener, including the
 * context, the image server and the summarizers. createComplicationData turns a text, title, icon
 * and tap action into long text data, promoting the title to the main text when the text would
 * render empty. updateValue is the change check behind stored notification identity: it writes a
 * setting only when it differs from the stored value.
 */
package com.google.android.clockwork.wcs.notification.complication

import android.app.PendingIntent
import android.content.Context
import android.graphics.drawable.Icon
import android.text.TextUtils
import androidx.wear.complications.data.ComplicationData
import androidx.wear.complications.data.ComplicationText
import androidx.wear.complications.data.LongTextComplicationData
import androidx.wear.complications.data.PlainComplicationText
import androidx.wear.complications.data.SmallImage
import androidx.wear.complications.data.SmallImageType
import com.google.android.clockwork.common.concurrent.IExecutors
import com.google.android.clockwork.common.time.MonotoneClock
import com.google.android.clockwork.home.complications.providers.summarizers.Summarizers
import com.google.android.clockwork.home.tmp.common.stream.client.StreamClient
import com.google.android.clockwork.sysui.common.notification.imageserver.ImageServer
import com.google.android.clockwork.wcs.complications.providers.utils.ComplicationProviderSettings
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType

class TopNotificationProviderController(
    private val clock: MonotoneClock,
    val context: Context,
    val imageServer: ImageServer,
    val client: StreamClient,
    val summarizers: Summarizers,
    val executors: IExecutors
) {

    /**
     * For example, an empty text with title "Mail" gives text "Mail" and no title; if both are
     * empty, the text is set to an empty string and there is no title.
     */
    internal fun createComplicationData(
        text: ComplicationText?, title: ComplicationText?, icon: Icon?,
        imageType: ImageType, tapAction: PendingIntent?
    ): ComplicationData {
        var mText = text
        var mTitle = title
        if (isComplicationTextEmpty(mText)) {
            if (isComplicationTextEmpty(mTitle)) {
                mText = PlainComplicationText.Builder("").build()
                mTitle = null
            } else {
                //mTitle is set in mText and hence mTitle is null
                mText = mTitle
                mTitle = null
            }
        }
        // mText is non-null here: it is either non-empty text, the promoted non-empty title, or
        // the built empty text.
        val builder = LongTextComplicationData.Builder(mText!!, ComplicationText.EMPTY)
                .setTapAction(tapAction)

        if (icon != null) {
            // A LARGE_ICON image is tagged as PHOTO and anything else as ICON.
            builder.setSmallImage(
                    SmallImage.Builder(icon, if (imageType === ImageType.LARGE_ICON)
                        SmallImageType.PHOTO
                    else
                        SmallImageType.ICON).build())
        }
        if (!isComplicationTextEmpty(mTitle)) {
            builder.setTitle(mTitle!!)
        }
        return builder.build()
    }

    /**
     * Emptiness is judged by rendering the text at the clock's current time, so time-dependent
     * text is tested as it would show now.
     */
    private fun isComplicationTextEmpty(text: ComplicationText?): Boolean {
        return (text == null
                || TextUtils.isEmpty(text.getTextAt(context, clock.currentTimeMs)))
    }

    companion object {
        /**
         * The comparison uses equals, so two nulls count as equal and write nothing; any
         * difference, including to null, is written, and the function then returns true.
         */
        fun updateValue(
            providerSettings: ComplicationProviderSettings, complicationId: Int,
            key: String, value: String?
        ): Boolean {
            if (providerSettings.getValue(complicationId, key) == value) {
                return false
            }
            providerSettings.setValue(complicationId, key, value)
            return true
        }
    }
}
