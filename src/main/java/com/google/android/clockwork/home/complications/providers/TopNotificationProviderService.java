package com.google.android.clockwork.home.complications.providers;

import android.content.ComponentName;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationManager;
import android.support.wearable.complications.ComplicationText;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.DataKt;
import androidx.wear.complications.data.LongTextComplicationData;
import androidx.wear.complications.data.NoDataComplicationData;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;
import com.google.android.clockwork.common.stream.imageproviders.StreamImageSource;
import com.google.android.clockwork.common.stream.imageserver.ImageServer;
import com.google.android.clockwork.home.complications.providers.summarizers.CalendarItemSummarizer;
import com.google.android.clockwork.home.complications.providers.summarizers.ChronometerItemSummarizer;
import com.google.android.clockwork.home.complications.providers.summarizers.InboxItemSummarizer;
import com.google.android.clockwork.home.complications.providers.summarizers.MediaItemSummarizer;
import com.google.android.clockwork.home.complications.providers.summarizers.MessagingItemSummarizer;
import com.google.android.clockwork.home.complications.providers.summarizers.SimpleStreamItemSummarizer;
import com.google.android.clockwork.home.complications.providers.summarizers.StreamItemSummarizer;
import com.google.android.clockwork.home.complications.providers.summarizers.Summarizers;
import com.google.android.clockwork.home.streamitemutil.StreamItemTypeUtil;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

import dagger.Lazy;

import java.util.List;

import unnamed.ComplicationDataBuilder2;
import unnamed.LogUtil;
import unnamed.RecyclerItemDecoration;
import unnamed.TopNotificationProviderServiceBase;

/**
 * Complication that shows a summary of the top notification of the stream. StreamModule asks it
 * to update on every change of the stream. The controller builds the data in the wearable support
 * library's form; it is handed on in the form the provider base sends.
 */
public class TopNotificationProviderService extends TopNotificationProviderServiceBase {
    private static final String TAG = "TopNotifController";

    /** The stream manager (the stream client the controller reads). */
    public Lazy dependenciesProvider;
    /** The stream image server (the controller loads the item's icon through it). */
    public Lazy notificationsProvider;

    private TopNotificationProviderController controller;

    @Override
    public void onCreate() {
        super.onCreate();
        controller = new TopNotificationProviderController(this,
                (StreamClient) dependenciesProvider.get(),
                (ImageServer) notificationsProvider.get(),
                new Summarizers(this));
    }

    /** LONG_TEXT gets the top notification's summary; other kinds get no data. */
    @Override
    public final void onRequestData(ComplicationDataBuilder2 request, ComplicationProviderService.ComplicationRequestListener callback) {
        int complicationId = request.complicationId;
        if (request.complicationType != ComplicationType.LONG_TEXT) {
            send(callback, new NoDataComplicationData());
            return;
        }
        List<StreamItem> topLevelItems = controller.client.getTopLevelItems();
        if (topLevelItems.isEmpty()) {
            clearStoredItem(complicationId);
            send(callback, new LongTextComplicationData.Builder(
                    RecyclerItemDecoration.toPlainTextComplication(
                            getString(R.string.complications_top_notification_no_notifications)),
                    androidx.wear.complications.data.ComplicationText.EMPTY).build());
            return;
        }
        // The first item in stream order that can be summarized is shown.
        StreamItem chosenItem = null;
        StreamItemSummarizer summarizer = null;
        for (StreamItem item : topLevelItems) {
            summarizer = createSummarizer(controller.summarizers, item);
            if (summarizer != null) {
                chosenItem = item;
                break;
            }
        }
        if (chosenItem == null) {
            clearStoredItem(complicationId);
            send(callback, new NoDataComplicationData());
            return;
        }
        // Each field is compared and stored per complication; all are stored even after a change.
        ComplicationProviderSettings settings = new ComplicationProviderSettings(
                new ComponentName(this, TopNotificationProviderController.class), this);
        StreamItemIdAndRevision id = chosenItem.id;
        boolean changed = false;
        changed |= TopNotificationProviderController.updateValue(settings, complicationId, "top_notification_id", Integer.toString(id.id));
        changed |= TopNotificationProviderController.updateValue(settings, complicationId, "top_notification_package_name", id.packageName);
        changed |= TopNotificationProviderController.updateValue(settings, complicationId, "top_notification_tag", id.tag);
        changed |= TopNotificationProviderController.updateValue(settings, complicationId, "top_notification_notif_key", id.notifKey);
        changed |= TopNotificationProviderController.updateValue(settings, complicationId, "top_notification_revision", Long.toString(id.revision));
        if (!changed) {
            // Null leaves the shown data as it is.
            send(callback, null);
            return;
        }
        ComplicationText title = summarizer.getTitle();
        ComplicationText text = summarizer.getText();
        StreamItemImageLoader loader = summarizer.getImageLoader();
        if (loader == null || summarizer.getIcon() != null) {
            send(callback, DataKt.toApiComplicationData(controller.createComplicationData(
                    text, title, summarizer.getIcon(), ImageServer.ImageType.LARGE_ICON,
                    new PendingIntentBuilder(this, complicationId).buildNotificationTapPendingIntent(chosenItem))));
            return;
        }
        // The icon is loaded first; the listener sends the data once it arrives, falling back to
        // the small icon when there is no large one.
        TopNotificationImageListener listener = new TopNotificationImageListener(controller, chosenItem,
                new ComplicationManager(null) {
                    @Override
                    public void updateComplicationData(int id, android.support.wearable.complications.ComplicationData data) {
                        send(callback, DataKt.toApiComplicationData(data));
                    }
                },
                complicationId, text, title);
        controller.imageServer.register(listener,
                loader.hasLargeIcon() ? ImageServer.ImageType.LARGE_ICON : ImageServer.ImageType.SMALL_ICON,
                new StreamImageSource(chosenItem.id, 0, loader));
    }

    /** The preview is the provider's description text, for LONG_TEXT only. */
    @Override
    public final ComplicationData createComplicationData(ComplicationType complicationType) {
        if (complicationType != ComplicationType.LONG_TEXT) {
            return null;
        }
        return new LongTextComplicationData.Builder(
                RecyclerItemDecoration.toPlainTextComplication(
                        getText(R.string.top_notification_provider_service_complication_data)),
                androidx.wear.complications.data.ComplicationText.EMPTY).build();
    }

    /** Forgets the stored item so the next summarizable item is always sent. */
    private void clearStoredItem(int complicationId) {
        TopNotificationProviderController.updateValue(new ComplicationProviderSettings(
                new ComponentName(this, TopNotificationProviderController.class), this),
                complicationId, "top_notification_id", "");
    }

    private static void send(ComplicationProviderService.ComplicationRequestListener callback, ComplicationData data) {
        try {
            callback.onComplicationData(data);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable(TAG, e, "Failed to send complication data.");
        }
    }

    /**
     * Tutorial items and media items without a session are not summarized; the first matching
     * card type picks the summarizer, and any other item gets the simple one.
     */
    private static StreamItemSummarizer createSummarizer(Summarizers summarizers, StreamItem item) {
        StreamItemIdAndRevision id = item.id;
        boolean media = StreamItemTypeUtil.hasType(id, item.data, Cw$CwStreamletLog$CwCardType.CW_MEDIA_CARD);
        if (StreamItemTypeUtil.hasType(id, item.data, Cw$CwStreamletLog$CwCardType.CW_OOBE_CARD)
                || (media && item.data.getMainPage().mediaSessionToken == null)) {
            return null;
        } else if (StreamItemTypeUtil.hasType(id, item.data, Cw$CwStreamletLog$CwCardType.CW_CALENDARD_CARD)) {
            return new CalendarItemSummarizer(item);
        } else if (StreamItemTypeUtil.hasType(id, item.data, Cw$CwStreamletLog$CwCardType.CW_CHRONOMETER_CARD)) {
            return new ChronometerItemSummarizer(summarizers.context, item);
        } else if (StreamItemTypeUtil.hasType(id, item.data, Cw$CwStreamletLog$CwCardType.CW_INBOX_CARD)) {
            return new InboxItemSummarizer(item);
        } else if (media) {
            return new MediaItemSummarizer(summarizers.context, item);
        } else if (StreamItemTypeUtil.hasType(id, item.data, Cw$CwStreamletLog$CwCardType.CW_MESSAGING_CARD)) {
            return new MessagingItemSummarizer(item);
        }
        return new SimpleStreamItemSummarizer(item);
    }
}
